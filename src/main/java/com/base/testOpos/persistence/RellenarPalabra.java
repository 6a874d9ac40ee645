/*
 * Splits a question's answer text into at most four display lines of key characters for the typing
 * and complete-the-word games, and collects filler text for the second game. The constructor
 * chooses which Pregunta fields to read from tipoJuego and runs dividirCadena once. Each line
 * holds words joined by the "{" space key and has no trailing separator. Digraphs are already
 * collapsed into single key characters, so all lengths here count keys, not letters.
 */
package com.base.testOpos.persistence;

import com.base.testOpos.util.ConstantesFijas;

import java.io.Serializable;

public class RellenarPalabra implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Per-line limit on the combined length of a line and the next word, counted in key
	 * characters. Four times this value only prints a warning.
	 */
	public int TAMANO_MAX_CADENA_ACONSEJABLE = 20;
	
	private int tipoJuego;
	
	private String caracteresPalabraOriginal;
	
	private String caracteresPalabraRespuesta01;
	private String caracteresPalabraRespuesta02;
	private String caracteresPalabraRespuesta03;
	private String caracteresPalabraRespuesta04;
	
	private String textoRelleno; 
	
	
	public RellenarPalabra(Pregunta pregunta, int tipoJuego){
		
		this.tipoJuego = tipoJuego;
		
		caracteresPalabraRespuesta01 = ""; 
		caracteresPalabraRespuesta02 = ""; 
		caracteresPalabraRespuesta03 = ""; 
		caracteresPalabraRespuesta04 = ""; 
		
		textoRelleno = "";
		
		// For any tipoJuego that is neither branch, caracteresPalabraOriginal stays null and all
		// four lines and textoRelleno stay empty.
		if(tipoJuego == ConstantesFijas.TIPOJUEGO_TYPING){
			
			caracteresPalabraOriginal = pregunta.getPregunta2().toLowerCase();
			
			dividirCadena(BotonesTyping2.convierteGrupoLetrasEnClave(pregunta.getRespuesta().toLowerCase()));
			
		}else if(tipoJuego == ConstantesFijas.TIPOJUEGO_COMPLETAR_PALABRA){
			
			caracteresPalabraOriginal = pregunta.getPregunta().toLowerCase();
			
			dividirCadena(BotonesTyping2.convierteGrupoLetrasEnClave(pregunta.getPregunta2().toLowerCase()));
			
			// The filler is respuestaA followed by each of B, C and D that is not null, joined
			// with no separator.
			textoRelleno = pregunta.getRespuestaA();
			
			if(pregunta.getRespuestaB() != null){
				
				textoRelleno += pregunta.getRespuestaB();
			}
			
			if(pregunta.getRespuestaC() != null){
				
				textoRelleno += pregunta.getRespuestaC();
			}
			
			if(pregunta.getRespuestaD() != null){
				
				textoRelleno += pregunta.getRespuestaD();
			}
		}
	}
	
	private void dividirCadena(String palabra){
		
		/*
		 * Si la cadena termina en un punto se lo quito, para ello compruebo si el ultimo caracter es un punto y si
		 * es asi compruebo si el penultimo tambien lo es en cuyo caso no hago nada, osea no lo quito ya que se trata
		 * de expresiones suspensivas.
		 */
		boolean ultimoCaracteresEsUnPunto = (palabra.charAt(palabra.length() - 1) + "").equals(".");
		
		// The final period is only removed when the character before it is not also a period, so
		// "etc." loses its dot but "pues..." keeps all three.
		if(ultimoCaracteresEsUnPunto && 
				!(palabra.charAt(palabra.length() - 2) + "").equals(".")){

			palabra = palabra.substring(0, palabra.length() - 1);
		}
		
		if(palabra.length() > TAMANO_MAX_CADENA_ACONSEJABLE * 4){

			System.out.println("Error, cadena demasiado larga");
		}
			
		// Turns the "{" space keys back into real spaces so split can cut the text into words.
		// Each word is then re-joined with "{" as it is placed.
		palabra = palabra.replace(BotonesTyping2.convierteGrupoLetrasEnClave(" "), " ");
		String[] lineas = palabra.split(" ");
		
		int i = 0;
		int linea = 1;

		while (i < lineas.length) {
			
			if(linea == 1){
			
				// The check leaves out the "{" appended next, so a line can reach 21 characters
				// before its trailing key is removed.
				if((caracteresPalabraRespuesta01 + lineas[i]).length() <= TAMANO_MAX_CADENA_ACONSEJABLE){
					caracteresPalabraRespuesta01 += lineas[i] + BotonesTyping2.convierteGrupoLetrasEnClave(" ");
				
				}else{
					linea ++;
				}
			}
			
			if(linea == 2){
				
				if((caracteresPalabraRespuesta02 + lineas[i]).length() <= TAMANO_MAX_CADENA_ACONSEJABLE){
					caracteresPalabraRespuesta02 += lineas[i] + BotonesTyping2.convierteGrupoLetrasEnClave(" ");
				
				}else{
					
					linea ++;
				}	
			}

			if(linea == 3){

				if((caracteresPalabraRespuesta03 + lineas[i]).length() <= TAMANO_MAX_CADENA_ACONSEJABLE){
					caracteresPalabraRespuesta03 += lineas[i] + BotonesTyping2.convierteGrupoLetrasEnClave(" ");

				}else{

					linea ++;
				}	
			}

			if(linea == 4){

				if((caracteresPalabraRespuesta04 + lineas[i]).length() <= TAMANO_MAX_CADENA_ACONSEJABLE){
					caracteresPalabraRespuesta04 += lineas[i] + BotonesTyping2.convierteGrupoLetrasEnClave(" ");

				}else{

					linea ++;
				}
			}

			i++;
		}
		
		/*
		 * Elimino el espacio en blanco si procede para que no se genere una casilla fantasma si no hay otra palabra que pueda
		 * asignar automaticamente
		 */
		if(!caracteresPalabraRespuesta04.equals("")){
			caracteresPalabraRespuesta04 = quitarUltimoEspacioEnBlanco(caracteresPalabraRespuesta04);
		}
		
		if(!caracteresPalabraRespuesta03.equals("")){
			caracteresPalabraRespuesta03 = quitarUltimoEspacioEnBlanco(caracteresPalabraRespuesta03);
		}
		
		if(!caracteresPalabraRespuesta02.equals("")){
			caracteresPalabraRespuesta02 = quitarUltimoEspacioEnBlanco(caracteresPalabraRespuesta02);
		}
		
		if(!caracteresPalabraRespuesta01.equals("")){
			caracteresPalabraRespuesta01 = quitarUltimoEspacioEnBlanco(caracteresPalabraRespuesta01);
		}
	}
	
	/**
	 * Elimina el ultimo espacio de la cadena si existe:
	 * Ejemplo: "cadena con espacio al final "
	 * @return cadena sin espacio sin el ultimo carater
	 */
	private String quitarUltimoEspacioEnBlanco(String cadenaAdepurar){
		
		// Compares the last character with the "{" space key, not with a real space.
		if ( (cadenaAdepurar.charAt(cadenaAdepurar.length() - 1) + "").equals(BotonesTyping2.convierteGrupoLetrasEnClave(" "))){

			return cadenaAdepurar.substring(0, cadenaAdepurar.length() - 1);

		}else{
			
			return cadenaAdepurar;
		}
	}

	public String getCaracteresPalabraOriginal() {
		return caracteresPalabraOriginal;
	}

	public String getCaracteresPalabraRespuesta01() {
		return caracteresPalabraRespuesta01;
	}

	public String getCaracteresPalabraRespuesta02() {
		return caracteresPalabraRespuesta02;
	}

	public String getCaracteresPalabraRespuesta03() {
		return caracteresPalabraRespuesta03;
	}

	public String getCaracteresPalabraRespuesta04() {
		return caracteresPalabraRespuesta04;
	}

	public String getTextoRelleno() {
		return textoRelleno;
	}

	/**
	 * Returns the longest of the four lines in key characters, so "ca$o" counts 4 even though the
	 * word "carro" has 5 letters.
	 */
	public int getTamanoMaxCaracteresLinea() {
		
		int maximoNumeroCaracteresEnLinea = this.caracteresPalabraRespuesta01.length();
		
		if(caracteresPalabraRespuesta02.length() > maximoNumeroCaracteresEnLinea){
			
			maximoNumeroCaracteresEnLinea = caracteresPalabraRespuesta02.length();
		}
		
		if(caracteresPalabraRespuesta03.length() > maximoNumeroCaracteresEnLinea){
			
			maximoNumeroCaracteresEnLinea = caracteresPalabraRespuesta03.length();
		}
		
		if(caracteresPalabraRespuesta04.length() > maximoNumeroCaracteresEnLinea){
			
			maximoNumeroCaracteresEnLinea = caracteresPalabraRespuesta04.length();
		}
		
		return maximoNumeroCaracteresEnLinea;
	}
}
