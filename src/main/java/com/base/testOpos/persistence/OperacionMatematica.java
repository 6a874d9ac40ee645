/*
 * Parses an arithmetic exercise such as "12x34" into its operator and terms, computes the answer
 * as a display string that uses ',' as the decimal mark, and derives a layout of square cells for
 * showing it. The constructor finds the operator, splits the terms, counts decimals and builds
 * resultado, which for multi-digit multiplication also holds the partial products joined by '_'.
 * Callers need setTamanoBoton before calculaPosicionesY and the X getters, since all of them read
 * tamanoBoton. getPosicionY then hands out the stored Y values one per call, in layout order.
 */
package com.base.testOpos.persistence;

import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class OperacionMatematica implements Serializable {
	
	public static final String CARACTER_SEPARADOR_DECIMAL_MATEMATICO = ".";
	public static final String CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE = ",";
	/**
	 * Placeholder cell written into results and padded terms; it holds the same text as
	 * OPERACION_MATEMATICA_MULTIPLICACION.
	 */
	public static final String CARACTER_VACIO = "x";
	/**
	 * Joins the lines of resultado: each partial product first, then the final answer last.
	 */
	public static final String SEPARADOR_LINEAS = "_";
	public static final String CARACTER_COMA_ESTRECHA = "coma_estrecha";

	private static final long serialVersionUID = 1L;
	public static final String OPERACION_MATEMATICA_SUMA = "+";
	public static final String OPERACION_MATEMATICA_RESTA = "-";
	public static final String OPERACION_MATEMATICA_DIVISION = ":";
	public static final String OPERACION_MATEMATICA_MULTIPLICACION = "x";
	/**
	 * Gap in pixels between cells, also used as extra slack in the size of the posicionesY array.
	 */
	public static final int MARGEN= 10;
	private int anchoPantalla;
	private int altoPantalla;
	/**
	 * Counts filled by calculaResultado; setTamanoBoton subtracts the filler and separator counts
	 * so only real cells size the grid.
	 */
	private int numeroCaracteresVacios;
	private int numeroComasDecimales;
	private int numeroCaracteresSeparadorLineas;
	private int posicionYinicio;
	private int tamanoBoton;
	private int numeroBotonesTotalesResultado;
	/**
	 * For + and - the largest decimal count among the terms; for x and : the sum of the terms'
	 * decimal counts.
	 */
	private int maximoNumeroDecimales;
	private String operacion;
	private List<String> terminos;
	private String resultado;
	private int numeroLineasDeCasillasResultados;
	private int numeroLineasDeCasillasTotales;
	/**
	 * Filled by calculaPosicionesY and read in sequence by getPosicionY through indiceY, which
	 * starts at -1.
	 */
	private int[] posicionesY;
	private int indiceY;
	
	
	public OperacionMatematica(String textoPregunta, int posicionYinicio, int anchoPantalla, int altoPantalla){
		this.anchoPantalla = anchoPantalla;
		this.altoPantalla = altoPantalla;
		this.posicionYinicio = posicionYinicio;
		numeroCaracteresVacios = 0;
		numeroComasDecimales = 0;
		numeroCaracteresSeparadorLineas = 0;
		numeroBotonesTotalesResultado = 0;
		// The first match wins in the order +, -, x, :, so a text holding several of these signs
		// takes the earliest one in that order.
		if(textoPregunta.contains(OPERACION_MATEMATICA_SUMA))
			operacion = OPERACION_MATEMATICA_SUMA;
		else if(textoPregunta.contains(OPERACION_MATEMATICA_RESTA))
			operacion = OPERACION_MATEMATICA_RESTA;
		else if(textoPregunta.contains(OPERACION_MATEMATICA_MULTIPLICACION))
			operacion = OPERACION_MATEMATICA_MULTIPLICACION;
		else if(textoPregunta.contains(OPERACION_MATEMATICA_DIVISION))
			operacion = OPERACION_MATEMATICA_DIVISION;		
		terminos = new ArrayList<String>();
		// Pattern.quote keeps + from acting as a regex quantifier; each piece is trimmed, so "3 +
		// 4" gives the terms "3" and "4".
		String[] cadenasAtratar = textoPregunta.split(Pattern.quote(operacion));
		for(int i=0;i<cadenasAtratar.length;i++){
			terminos.add(cadenasAtratar[i].replace(operacion, "").trim());
		}
		// Decimals must be counted before calculaResultado, which formats with that precision.
		calculaMaximoNumeroDecimales();
		resultado = "";
		calculaResultado();
		// One line per '_' plus the final line: "48_36x_408" gives 3.
		numeroLineasDeCasillasResultados = Utilidades.contarNumeroOcurrenciasDeUnaCadenaEnOtra(resultado, SEPARADOR_LINEAS)+1;
		// Three extra rows beyond the term and result lines; setTamanoBoton divides the free
		// height by this total.
		numeroLineasDeCasillasTotales = terminos.size()+numeroLineasDeCasillasResultados+3;
		indiceY = -1;
	}


	/**
	 * Writes entries in this order: one per term, the first divider, the row below it, then either
	 * the partial-product rows plus a second divider or a single result row, and finally one more
	 * row. getPosicionY must be called in that same order.
	 */
	public void calculaPosicionesY(){
		int posicionAuxiliarY = posicionYinicio;
		posicionesY = new int[numeroLineasDeCasillasTotales+MARGEN];
		//almacenamos las posiciones de todos los números.
		//Espacio entre la primera linea y la segunda del 20
		posicionAuxiliarY= posicionAuxiliarY + 20;
		//Ahora las colocamos las de las casillas de los términos
		int indice = -1;
		for (int i = 0; i < terminos.size(); i++) {
			posicionesY[++indice] = posicionAuxiliarY;
			posicionAuxiliarY = posicionAuxiliarY + getTamanoBoton()+MARGEN;
		}
		//Una vez que tenemos las coordenadas de las casillas de los términos toca colocar de las demás
		//La línea divisora
		posicionesY[++indice] = posicionAuxiliarY - getTamanoBoton() - MARGEN;
		posicionAuxiliarY = posicionAuxiliarY + MARGEN;posicionesY[++indice] = posicionAuxiliarY;
		//Ahora vamos a colocar los resultados parciales. Si los hay.
		if(resultado.contains(SEPARADOR_LINEAS)){
			// Jumps to below the whole block of result lines; the loop below then walks back up.
			posicionAuxiliarY = posicionAuxiliarY + getNumeroLineasDeCasillasResultados()*(getTamanoBoton()+MARGEN)+MARGEN;
			//El primero lo colocamos arriba para colocar el resultado parcial primero.
			int posicionYvariableAuxiliar = posicionAuxiliarY;
			String[] resultados = resultado.split(SEPARADOR_LINEAS);
			// Each line gets a Y one cell higher than the previous one, so the first line of
			// resultado receives the largest Y. Example: with cells of 80 and MARGEN 10, three
			// lines placed from Y 500 get 410, 320 and 230.
			for(String s: resultados){
				posicionYvariableAuxiliar = posicionYvariableAuxiliar - getTamanoBoton()-MARGEN;
				posicionesY[++indice] = posicionYvariableAuxiliar;
			}
			//Ahora añadiremos la segunda linea divisora, la de los parciales:
			posicionesY[++indice] = posicionAuxiliarY - getTamanoBoton() - 15;
		}
		else{
			posicionAuxiliarY = posicionAuxiliarY + MARGEN;
			posicionesY[++indice] = posicionAuxiliarY;
			posicionAuxiliarY = posicionAuxiliarY + getTamanoBoton();
		}
		posicionAuxiliarY = posicionAuxiliarY + getTamanoBoton();
		posicionesY[++indice] = posicionAuxiliarY;
	}
	
	/**
	 * Each call consumes the next entry. Calls beyond the filled entries return 0 from the slack
	 * slots, and calls past the array length throw ArrayIndexOutOfBoundsException. Only the
	 * constructor sets indiceY to -1.
	 */
	public int getPosicionY(){
		return posicionesY[++indiceY];
	}
	
	//Esta función nos devuelve el texto de la operación de mate en forma de palabra.
	public String getTextoOperacion(){
		return operacion.equals(OPERACION_MATEMATICA_SUMA)?"mas":(operacion.equals(OPERACION_MATEMATICA_RESTA)?"menos":(operacion.equals(OPERACION_MATEMATICA_MULTIPLICACION)?"multiplicar":(operacion.equals(OPERACION_MATEMATICA_DIVISION)?"dividir":"")));
	}
	/**
	 * Width of the grid in cells: the longest term or result line, plus two. For "12x34" the lines
	 * "48", "36x" and "408" and the 2-character terms give 3 + 2 = 5.
	 */
	public int getNumeroCaracteres(){
		int maxCaracteres=0;
		int i;
		for(i=0;i<terminos.size();i++){
			if(terminos.get(i).length()>maxCaracteres){
				maxCaracteres = terminos.get(i).length();
			}
		}
		String[] lineasResultado = resultado.split(SEPARADOR_LINEAS);
		for(i=0;i<lineasResultado.length;i++){
			int tamResultado = lineasResultado[i].length();
			if(tamResultado>maxCaracteres){
				maxCaracteres = tamResultado;
			}
		}
		maxCaracteres = maxCaracteres + 2;
		return maxCaracteres;
	}
	
	public int getPosicionXizquierda(){
		int numeroCaracteres = getNumeroCaracteres();
		// Centres a row of numeroCaracteres cells, each tamanoBoton plus MARGEN wide. Example:
		// width 1000, cell 80 and 5 cells give (1000 - 400 - 50) / 2 = 275.
		return (anchoPantalla-(tamanoBoton*numeroCaracteres)-(numeroCaracteres*MARGEN))/2;
	}
	public int getPosicionXorigen(){
		int posicionXizquierda = getPosicionXizquierda();		
		// X of the rightmost cell, mirroring the left margin: 1000 - 275 - 80 - 10 = 635 in the
		// example above.
		return anchoPantalla-posicionXizquierda-tamanoBoton-MARGEN;
	}
	public int getPosicionXorigenCasillasAmover(){
		// Same centring as getPosicionXizquierda, but counting only the movable result cells; the
		// halving is integer division before Math.round receives the value.
		int tamanoContenido = (tamanoBoton+MARGEN)*numeroBotonesTotalesResultado;
		int resultante = Math.round(((anchoPantalla)-tamanoContenido)/2);
		return anchoPantalla-resultante-tamanoBoton;
	}
	public void setTamanoBoton(int numeroBotonesTotales){
		//Una cosa es el número total de botones y otro cuáles formaran el resultado que habran de ser movibles.
		//Lo calculamos antes de establecer el tamaño de la casilla
		numeroBotonesTotalesResultado = numeroBotonesTotales-numeroCaracteresSeparadorLineas-numeroCaracteresVacios;
		// The cell is the smaller of the size that fits the row across the width and the size that
		// fits all rows in the height below posicionYinicio. Example: width 1000 with 10 cells
		// gives 90; height 1200, start 200 and 8 rows give (1200 - 200 - 80) / 8 = 115; 90 is
		// kept.
		int tamanoBotonConRespectoAlX = (anchoPantalla-numeroBotonesTotalesResultado*MARGEN)/numeroBotonesTotalesResultado;
		int tamanoBotonConRespectoAlY = (altoPantalla-posicionYinicio-(numeroLineasDeCasillasTotales*MARGEN))/numeroLineasDeCasillasTotales;
		if(tamanoBotonConRespectoAlX<tamanoBotonConRespectoAlY){
			
			tamanoBoton = tamanoBotonConRespectoAlX;
		}else{
			
			tamanoBoton = tamanoBotonConRespectoAlY;
		}
	}
	public int getAnchoLineaDivisoria(){
		// Spans the row between the equal left and right margins.
		return anchoPantalla-getPosicionXizquierda()*2;
	}

	/**
	 * Reads terms 0 and 1 up front, so at least two terms are needed. + sums every term, while -,
	 * x and : use only the first two. NumberFormat in the US locale writes ',' for grouping and
	 * '.' for decimals, so each branch strips commas and then turns '.' into ','. Example: 12.5 +
	 * 3.25 with two decimals gives "15.75" and then "15,75".
	 */
	public void calculaResultado(){
		Double valorPrimerTermino = convertirStringADouble(terminos.get(0));
		Double valorSegundoTermino = convertirStringADouble(terminos.get(1));
		if(operacion.equals(OPERACION_MATEMATICA_SUMA)){
			//Al sumar primero sumamos todo y ya manipularemos el decimal.
			double suma =0;
			for(int i=0;i<terminos.size();i++){
				double termino = convertirStringADouble(terminos.get(i));
				suma=suma+termino;
			}
			resultado = convertirDoubleAString(suma);
			resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE,"");
			resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_MATEMATICO, CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE);
		}
		else if(operacion.equals(OPERACION_MATEMATICA_RESTA)){
			double resta = valorPrimerTermino - valorSegundoTermino;
			resultado = convertirDoubleAString(resta);
			resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE,"");
			resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_MATEMATICO, CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE);
		}
		else if(operacion.equals(OPERACION_MATEMATICA_MULTIPLICACION)){
			// The dot is removed so the first term is multiplied as a whole number, and the
			// partial products carry no decimal mark.
			String primerTermino = terminos.get(0).replace(CARACTER_SEPARADOR_DECIMAL_MATEMATICO, "");
			String segundoTermino = terminos.get(1);
			// Partial products are built only when the second term has more than one character,
			// walking its digits from the rightmost. Each digit adds one line: its product with
			// the first term (or one '0' per character of the first term when the digit is 0),
			// then one filler per place already done, then '_'. Example: "12x34" yields "48_" and
			// then "36x_".
			if(segundoTermino.length()>1){
				double numeroX = 0;
				for(int i=segundoTermino.length()-1;i>=0;i--){
					String caracter = segundoTermino.substring(i, i+1);
					if(!caracter.equals(CARACTER_SEPARADOR_DECIMAL_MATEMATICO)){
						int valor = Integer.parseInt(caracter);
						if(valor==0){
							//Esta parte hay que repasarla porque habría que colocar los 0 necesarios en función del primer número.
							for(int j=0;j<primerTermino.length();j++){
								resultado = resultado + "0";
							}
						}else{
							int valorCalculado = valor*Integer.parseInt(primerTermino);
							resultado = resultado + valorCalculado;
						}
						// numeroX counts the digits already processed and so gives the place
						// shift.
						for(int j=0;j<numeroX;j++){
							resultado = resultado + CARACTER_VACIO;
							numeroCaracteresVacios++;
						}
						numeroX++;
						resultado = resultado + SEPARADOR_LINEAS;
						resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_MATEMATICO, "");
						numeroCaracteresSeparadorLineas++;
					}
				}
			}	
			double resultadoFinal = valorPrimerTermino * valorSegundoTermino;
			String cadenaResultadofinal = convertirDoubleAString(resultadoFinal);
			cadenaResultadofinal = cadenaResultadofinal.replace(CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE,"");
			cadenaResultadofinal = cadenaResultadofinal.replace(CARACTER_SEPARADOR_DECIMAL_MATEMATICO, CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE);
			// Appended after the partial lines so the final product is the last '_' segment:
			// "48_36x_408".
			resultado = resultado + cadenaResultadofinal;
		}
		else if(operacion.equals(OPERACION_MATEMATICA_DIVISION)){
			double division = valorPrimerTermino / valorSegundoTermino;
			resultado = convertirDoubleAString(division);
			resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE,"");
			resultado = resultado.replace(CARACTER_SEPARADOR_DECIMAL_MATEMATICO, CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE);
		}
		//Ahora comprobaremos si necesitamos añadir algún 0.
		if(maximoNumeroDecimales>0){
			int indice = resultado.indexOf(CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE);
			if(indice<0){
				resultado = resultado + CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE;
				for(int j=0;j<maximoNumeroDecimales;j++){
					resultado = resultado + "0";
				}
			}
		}
		numeroComasDecimales = Utilidades.contarNumeroOcurrenciasDeUnaCadenaEnOtra(resultado,CARACTER_SEPARADOR_DECIMAL_IMPRIMIBLE);
	}
	public int getNumeroCaracteresRelleno(){
		// Thresholds on the full resultado length, separators and fillers included: "3,0" (3
		// characters) gives 4, a 15-character string gives 2, and 20 or more gives 0.
		if(resultado.length()<3)
			return 6;
		else if(resultado.length()<8)
			return 4;
		else if(resultado.length()<15)
			return 3;
		else if(resultado.length()<20)
			return 2;
		else
			return 0;
	}
	public int getTamanoBoton() {
		return tamanoBoton;
	}
	/**
	 * Pads only + and - terms with filler cells up to maximoNumeroDecimales decimal places: with a
	 * maximum of 2, "3.5" becomes "3.5x" and "7" becomes "7xx". Other operations return the terms
	 * unchanged.
	 */
	public List<String> getTerminosImprimibles(){
		List<String> terminosImprimibles = new ArrayList<String>();
		for(int i=0;i<terminos.size();i++){
			String termino = terminos.get(i);
			//Solamente añadiremos ceros en las sumas y restas que es cuando hay que tener en cuenta
			//obligatoriamente los ceros.
			if(operacion.equals(OPERACION_MATEMATICA_SUMA) || operacion.equals(OPERACION_MATEMATICA_RESTA)){
				int indice = termino.indexOf(CARACTER_SEPARADOR_DECIMAL_MATEMATICO);
				int numeroDecimalesTemporal = indice<0 ? 0 : termino.length()-indice-1;
				for(int j=numeroDecimalesTemporal;j<maximoNumeroDecimales;j++)
					termino = termino + CARACTER_VACIO;
			}
			terminosImprimibles.add(termino);
		}
		return terminosImprimibles;
	}
	/**
	 * Runs before calculaResultado. The == comparisons hold because operacion is only ever
	 * assigned one of the constant strings. Example: "1.25" and "0.5" give 2 for + but 3 for x.
	 */
	private void calculaMaximoNumeroDecimales(){
		maximoNumeroDecimales=0;
		for(int i=0;i<terminos.size();i++){
			String termino = terminos.get(i);
			int indice = termino.indexOf(CARACTER_SEPARADOR_DECIMAL_MATEMATICO);
			//No calcularemos los decimales si no hay ninguno en ese término.
			if(indice!=-1){
				int numeroDecimalesTemporal = termino.length()-indice-1;
				if(operacion== OPERACION_MATEMATICA_SUMA || operacion== OPERACION_MATEMATICA_RESTA){
					if(numeroDecimalesTemporal>maximoNumeroDecimales){
						maximoNumeroDecimales = numeroDecimalesTemporal;
					}
				}
				else{
					maximoNumeroDecimales = maximoNumeroDecimales + numeroDecimalesTemporal;
				}
			}
		}
	}
	public String getResultado() {
		return resultado;
	}
	public int getNumeroLineasDeCasillasResultados() {
		return numeroLineasDeCasillasResultados;
	}
	public int getNumeroCaracteresVacios() {
		return numeroCaracteresVacios;
	}
	public int getNumeroComasDecimales() {
		return numeroComasDecimales;
	}
	public String convertirDoubleAString(double entrada){
		// The US locale fixes '.' as the decimal mark and ',' as grouping, which the callers'
		// replacements depend on. Outside division the cap is exactly maximoNumeroDecimales, so 0
		// prints whole numbers.
		NumberFormat nf = NumberFormat.getInstance(Locale.US);
		//El cociente de una división puede tener más decimales que sus términos
		nf.setMaximumFractionDigits(operacion.equals(OPERACION_MATEMATICA_DIVISION) ? Math.max(maximoNumeroDecimales, nf.getMaximumFractionDigits()) : maximoNumeroDecimales);
		return nf.format(entrada);
	}
	public double convertirStringADouble(String entrada){
		// Expects '.' as the decimal mark, as in the raw terms; a non-numeric term throws
		// NumberFormatException.
		return Double.parseDouble(entrada);
	}
}
