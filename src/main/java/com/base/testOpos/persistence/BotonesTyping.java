package com.base.testOpos.persistence;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the text to type, one piece per formatted character, plus filler pieces whose letters need
 * not be in the text.
 */
@SuppressLint("DefaultLocale")
public class BotonesTyping  implements Serializable {


	private static final long serialVersionUID = 1L;
	
	/**
	 * cuando el carácter de la cadena de texto sea espacio en blanco se indica que se trate como un hueco oculto
	 * y se rellena con este texto
	 */
	public static String ESPACIO_EN_BLANCO="en_blanco";
	
	/**
	 * texto que hay que escribir en el sinóptico
	 */
	private String texto;
	
	/**
	 * botones con las letras del texto. 
	 * Tendrá el mismo número de botones que letras existan en la palabra
	 */	
	private List<BotonTyping> botonesTyping=new ArrayList<BotonTyping>();
	
	/**
	 * botones que se agregan como relleno. 
	 * Los valores de estos botones no tienen por qué estar en el texto
	 */	
	private List<BotonTyping> botonesDeRelleno=new ArrayList<BotonTyping>();
	
	private String textoRelleno;
	
	/**
	 * número de letras totales del texto
	 */
	private int numeroPiezas;
	
	public BotonesTyping(){
		
	}
	
	/**
	 * Both strings are lower-cased and trimmed before digraphs are replaced, because the
	 * replacements only match lower case. Null arguments throw.
	 */
	public BotonesTyping(String texto,String textoRelleno){
		this();
		this.texto=formateaCadena(texto.toLowerCase().trim());
		this.textoRelleno=formateaCadena(textoRelleno.toLowerCase().trim());	
	}
	
	public String getTexto(){
		return texto;
	}
	
	public void setTexto(String texto){
		this.texto=texto;
	}
	
	public void addBotonTyping(BotonTyping botonTyping){
		botonesTyping.add(botonTyping);		
	}
	
	public void addBotonDeRelleno(BotonTyping botonTyping){
		botonesDeRelleno.add(botonTyping);		
	}
	
	/**
	 * crea cada uno de los botones correspondiente a cada letra del texto
	 */
	public void crearBotonesTyping(){
		// The count is taken after digraph replacement, so "carro", formatted as "ca$o", gives 4
		// pieces with ids 0 to 3.
		this.numeroPiezas=texto.length(); 		
		
		for (int i=0;i<numeroPiezas;i++){
			String letra=texto.substring(i, i+1);
			//los elementos raros que no funcionan bien los limpiamos
			letra=formatearCaracter(letra.toLowerCase());
			addBotonTyping(new BotonTyping(i, letra,0, 0, 0, 0));
		}
		
		generarBotonesDeRelleno();
		
	}
	
	/**
	 * generar botones de relleno
	 */
	public void generarBotonesDeRelleno(){
		for (int i=0;i<textoRelleno.length();i++){
			String caracter=textoRelleno.substring(i, i+1);
			caracter=formatearCaracter(caracter.toLowerCase());			
			// Filler ids continue after the text ids, so the two sets never clash. This relies on
			// numeroPiezas already being set by crearBotonesTyping. Calling it again appends
			// duplicates.
			addBotonDeRelleno(new BotonTyping(numeroPiezas+i,caracter, 0, 0, 0, 0));
		}		
	}
	
	/**
	 * devuelve botones de relleno
	 */
	public List<BotonTyping> getBotonesDeRelleno(){
		return this.botonesDeRelleno;
	}
	
	/**
	 * devuelve botones typing
	 */
	public List<BotonTyping> getBotonesTyping(){
		return this.botonesTyping;
	}
	
	/**
	 * indica el número de botones totales
	 */
	public int numeroBotonesTotales(){
		
		return this.botonesDeRelleno.size()+this.botonesTyping.size();
	}
	
	/**
	 * Se indica todos los botones totales
	 */
	public List<BotonTyping> getBotonesTotales(){
		
		List<BotonTyping> botonesTotales=new ArrayList<BotonTyping>(); 
		botonesTotales.addAll(botonesTyping);		
		botonesTotales.addAll(botonesDeRelleno);		
		return botonesTotales;
	}
	
	/**
	 * indica el número de letras totales de la palabra
	 */
	public int getNumeroLetras(){
		// Spaces are not counted and each digraph marker counts as one letter. For example, "el
		// carro" becomes "el ca$o", which gives 6.
		return texto.replace(" ", "").length();
	}
	
	/**
	 * Turns one character or marker into the name used for its piece, e.g. "$" becomes "doble_r"
	 * and "ñ" becomes "ene". Characters not listed come back unchanged.
	 */
	public String formatearCaracter(String letra) { //casos especiales por los carecteres Ã
		if (letra.equals("-")){
			letra="guion";
		}else if (letra.equals("ñ")){
			letra="ene";
		}else if (letra.equals("á")){
			letra="a_tilde";
		}else if (letra.equals("é")){
			letra="e_tilde";
		}else if (letra.equals("í")){
			letra="i_tilde";
		}else if (letra.equals("ó")){
			letra="o_tilde";
		}else if (letra.equals("ú")){
			letra="u_tilde";
		}else if (letra.equals("ü")){
			letra="u_dieresis";
		}else if (letra.equals("ç")){
			letra="c_rabo";
		}else if (letra.equals("ã")){
			letra="a_tilde_portugues";
		}else if (letra.equals("â")){
			letra="a_acento_circunflejo";
		}else if (letra.equals("ê")){
			letra="e_acento_circunflejo";
		}else if (letra.equals("õ")){
			letra="o_tilde_portugues";
		}else if (letra.equals("%")){
			letra="sin_h";
		}else if (letra.equals("$")){
			letra="doble_r";
		}else if (letra.equals("º")){
			letra="doble_l";
		}else if (letra.equals("ª")){
			letra="gu";
		}else if (letra.equals("|")){
			letra="guu";
		}else if (letra.equals("@")){
			letra="qu";
		}else if (letra.equals("#")){
			letra="cc";
		}else if (letra.equals(".")){
			letra="punto";
		}else if (letra.equals("!")){
			letra="signo_exclamacion_cierre";
		}else if (letra.equals("¡")){
			letra="signo_exclamacion_apertura";
		}else if (letra.equals("?")){
			letra="signo_interrogacion_cierre";
		}else if (letra.equals("¿")){
			letra="signo_interrogacion_apertura";
		}else if (letra.equals(")")){
			letra="parentesis_cierre";
		}else if (letra.equals("'")){
			letra="comilla_superior";
		}else if (letra.equals("/")){
			letra="barra_inclinada";
		}else if (letra.equals("(")){
			letra="parentesis_apertura";
		}else if (letra.equals(",")){
			letra="coma_estrecha";
		}else if (letra.equals("")){
			letra=ESPACIO_EN_BLANCO;
		}
		
		return letra;
	}
	
	/**
	 * formatea los caracteres para que pueda leerlos la base de datos
	 */
	public static String formateaCadena(String cadena){
		// Replaces each digraph with a single marker character so it becomes one piece. For
		// example, "guerra" becomes "ªe$a". A literal $, %, º, ª, |, @ or # in the input cannot be
		// told apart from a marker.
		return cadena.replace("sin h", "%").
				replace("rr", "$").
				replace("ll", "º").
				replace("gu", "ª").
				replace("gü", "|").
				replace("qu", "@").
				replace("cc", "#");		
	}

}
