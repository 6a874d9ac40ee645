package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BotonesTyping2 implements Serializable {
	
	public static String CARACTER_GUION_BAJO = "guion_bajo";
	public static String ESPACIO_EN_BLANCO = "en_blanco";
	
	private String texto;
	private String textoRelleno;
	private List<String> botonesTyping = new ArrayList<String>();
	private List<String> botonesDeRelleno = new ArrayList<String>();
	private List<String> botonesTotales = new ArrayList<String>();
	
	
	/**
	 * 
	 * @param textoDeBotonesTyping : la cadena de caracteres sobre la que trabajara, por ejemplo: "cavidad cuadriforme"
	 * @param textoRelleno : los caracteres de los botones de relleno
	 */
	public BotonesTyping2(String textoDeBotonesTyping, String textoRelleno){
		
		// Lowercasing and trimming run before the digraph swap, so " Perro " becomes "pe$o". Each
		// key then stands for one button.
		this.texto = convierteGrupoLetrasEnClave(textoDeBotonesTyping.toLowerCase().trim());
		
		this.textoRelleno = convierteGrupoLetrasEnClave(textoRelleno.toLowerCase().trim());
	}

	public String getTexto() {
		return texto;
	}


	public void setTexto(String texto) {
		this.texto = texto;
	}


	public void addBotonTyping(String letra){
		botonesTyping.add(letra);
	}
	
	
	public void addBotonDeRelleno(String letraRelleno){
		botonesDeRelleno.add(letraRelleno);
	}
	
	
	/**
	 * The lists are only appended to, never cleared, so calling this twice duplicates every
	 * button.
	 */
	public void crearBotonesTyping(){

		// Every substring here is one character long. Digraphs were already folded into single
		// keys by the constructor.
		for(int i = 0; i < texto.length(); i ++){
			
			String caracterProcedenteDeLetraFormadaPorDosLetrasODigrafo = texto.substring(i, i + 1);

			if(caracterProcedenteDeLetraFormadaPorDosLetrasODigrafo.equals("")){

				//No necesita aniadir nada
			}else{
				// Typing buttons store the image name ("$" becomes "doble_r"), while fill buttons
				// store the raw key.
				addBotonTyping(convierteClaveACaracter(caracterProcedenteDeLetraFormadaPorDosLetrasODigrafo.toLowerCase()));
			}
		}
		
		generarBotonesDeRelleno();

		generarBotonesTotales();
	}
	
	public void generarBotonesDeRelleno(){

		// The fill text went through the digraph swap but not through convierteClaveACaracter, so
		// keys such as "$" stay as they are.
		for(int i = 0; i < textoRelleno.length(); i ++){
			
			addBotonDeRelleno(textoRelleno.substring(i, i + 1).toLowerCase());
		}
	}

	public void generarBotonesTotales(){
		
		// Typing buttons go first and fill buttons after; the shuffle below mixes them.
		botonesTotales.addAll(botonesTyping);

		botonesTotales.addAll(botonesDeRelleno);

		/*
		 * Ordeno aleatoriamente la lista de botones totales para que los botones que completan la
		 * palabra no vayan en orden de tal manera que tenga que pulsar los primeros.
		 */
		desordenarListaBotonesTotales();
	}

	/**
	 * This returns the internal list itself, so changes made by the caller affect this object.
	 */
	public List<String> getBotonesTotales() {
		return botonesTotales;
	}
	

	/**
	 * Counted from the two source lists, so the value is correct even before generarBotonesTotales
	 * has run.
	 */
	public int numeroBotonesTotales(){

		return botonesDeRelleno.size() + botonesTyping.size();
	}


	/**
	 * Convierte la clave de los mapas en la cadena para encontrar la imagen
	 */
	public static String convierteClaveACaracter(String key){
		
		String cadena = key;
		
		if(cadena.equals("-")){
			
			cadena = "guion";

		}else if(cadena.equals("_")){

			cadena = CARACTER_GUION_BAJO;

		}else if(cadena.equals("ñ")){

			cadena = "ene";

		}else if(cadena.equals("á")){

			cadena = "a_tilde";

		}else if(cadena.equals("é")){

			cadena = "e_tilde";

		}else if(cadena.equals("í")){

			cadena = "i_tilde";

		}else if(cadena.equals("ó")){

			cadena = "o_tilde";

		}else if(cadena.equals("ú")){

			cadena = "u_tilde";

		}else if(cadena.equals("ü")){

			cadena = "u_dieresis";

		}else if(cadena.equals("ç")){

			cadena = "c_rabo";

		}else if(cadena.equals("ã")){

			cadena = "a_tilde_portugues";

		}else if(cadena.equals("â")){

			cadena = "a_acento_circunflejo";

		}else if(cadena.equals("ê")){

			cadena = "e_acento_circunflejo";

		}else if(cadena.equals("õ")){

			cadena = "o_tilde_portugues";

		}else if(cadena.equals("%")){ //sin h

			cadena = "sin_h";

		}else if(cadena.equals("$")){ //rr
			
			cadena = "doble_r";
			
		}else if(cadena.equals("º")){ //ll

			cadena = "doble_l";

		}else if(cadena.equals("ª")){ //gu

			cadena = "gu";

		}else if(cadena.equals("|")){ //güe güi

			cadena = "guu";

		}else if(cadena.equals("@")){ 

			cadena = "qu";

		}else if(cadena.equals("#")){ //cc

			cadena = "cc";
			
		}else if(cadena.equals(".")){ //punto

			cadena = "punto";
			
		}else if(cadena.equals("ô")){ //o_acento_circunflejo

			cadena = "o_acento_circunflejo";

		}else if(cadena.equals("´")){ //tilde

			cadena = "tilde";

		}else if(cadena.equals(",")){ //coma

			cadena = "coma";

		}else if(cadena.equals(";")){ //punto_coma

			cadena = "punto_coma";

		}else if(cadena.equals("")){ //espacio

			cadena = ESPACIO_EN_BLANCO;

		}else if(cadena.equals("(")){ //parentesis_apertura

			cadena = "parentesis_apertura";

		}else if(cadena.equals(")")){ //parentesis_cierre

			cadena = "parentesis_cierre";

		}else if(cadena.equals("¡")){ //exclamacion_apertura

			cadena = "signo_exclamacion_apertura";

		}else if(cadena.equals("!")){ //exclamacion_cierre

			cadena = "signo_exclamacion_cierre";

		}else if(cadena.equals("¿")){ //interrogacion_apertura

			cadena = "signo_interrogacion_apertura";

		}else if(cadena.equals("?")){ //interrogacion_cierre

			cadena = "signo_interrogacion_cierre";	
		}else if(cadena.equals(":")){

			cadena = "dos_puntos";
		
		}else if(cadena.equals("\"")){

			cadena = "dos_comillas";
			
		}else if(cadena.equals("'")){

			cadena = "comilla_superior";

		}else if(cadena.equals("{")){ //espacio en blanco

			cadena = ESPACIO_EN_BLANCO;

		}else if(cadena.equals("/")){

			cadena = "barra_inclinada";
		}
		
		return cadena;
	}
	
	/**
	 * Reemplaza todas las apariciones de una cadena de dos letras, digrafos, para convertirlo en un caracter que sea facilmente identificable
	 * para poder crear un mapa, ya que otra manera no sera posible diferenciar cuando se agrega un "rr" por ejemplo al mapa de si son dos "r" sola.
	 */
	public static String convierteGrupoLetrasEnClave(String texto){
		
		return texto.toLowerCase().replace("sin h","%").replace("rr", "$").replace("ll", "º").replace("gu", "ª").replace("gü", "|").replace("qu", "@").replace("cc", "#").replace(" ", "{");
	}
	
	/**
	 * Obtiene el nombre de la imagen del boton
	 */
	public String getNombreImagenBoton(String caracter){
		
		String tipoImagenBoton = "letra";
		String nombreImagenBoton;
		
		//Si no es un numero utiliza una letra
		if (!caracter.equals("0") && !caracter.equals("1") && !caracter.equals("2") && !caracter.equals("3")&& !caracter.equals("4")
			&& !caracter.equals("5") && !caracter.equals("6") && !caracter.equals("7")&& !caracter.equals("8")&& !caracter.equals("9")) {
			
			nombreImagenBoton =  tipoImagenBoton + "_" + BotonesTyping2.convierteClaveACaracter(caracter);
		}else{
			
			nombreImagenBoton = "numero" + "_" + caracter;	
		}
		
		return nombreImagenBoton;
	}

	/**
	 * Fisher-Yates shuffle. Each position i swaps with a random index in [0, i], and an empty list
	 * is left unchanged.
	 */
	private void desordenarListaBotonesTotales(){

		for(int i = this.botonesTotales.size() - 1; i >= 0; i --){
			int posicionAleatoria = (int)Math.floor(Math.random() * (i + 1));
			String temporal = this.botonesTotales.get(i); 
			this.botonesTotales.set(i, this.botonesTotales.get(posicionAleatoria));
			this.botonesTotales.set(posicionAleatoria, temporal);
		}
	}
}
