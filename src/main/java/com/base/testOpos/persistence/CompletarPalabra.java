package com.base.testOpos.persistence;

/**
 * Datos y geometría de una pregunta del juego "completar palabra" (tipoJuego 14).
 * Como en RellenarPalabra: pregunta = enunciado, pregunta2 = palabra con huecos "_",
 * respuesta = opción correcta (lo que va en el hueco), respuestaA..D = opciones.
 * Las casillas se colocan de derecha a izquierda, separadas por MARGEN.
 */
public class CompletarPalabra {

	private static final String CARACTER_HUECO = "_";
	private static final int MARGEN = 10;
	/** Número mínimo de columnas con el que se calcula el tamaño de la casilla (evita casillas enormes) */
	private static final int NUMERO_MINIMO_CASILLAS = 6;
	/** Separaciones verticales de la pantalla: barra-enunciado, enunciado-palabra, palabra-opciones */
	private static final int ESPACIO_VERTICAL_FIJO = 20 + 20 + 20;

	private int anchoPantalla;
	private int altoPantalla;
	private int posicionYinicio;
	private int tamanoBoton;
	private String palabra;
	private String respuestaCorrecta;
	private String respuestasIncorrectas;

	public CompletarPalabra(Pregunta pregunta, int anchoPantalla, int altoPantalla, int posicionYinicio) {
		this.anchoPantalla = anchoPantalla;
		this.altoPantalla = altoPantalla;
		this.posicionYinicio = posicionYinicio;
		palabra = pregunta.getPregunta2() == null ? "" : pregunta.getPregunta2().toLowerCase().trim();
		respuestaCorrecta = esOpcionValida(pregunta.getRespuesta()) ? formatear(pregunta.getRespuesta()) : "";
		respuestasIncorrectas = "";
		String[] opciones = {pregunta.getRespuestaA(), pregunta.getRespuestaB(), pregunta.getRespuestaC(), pregunta.getRespuestaD()};
		for (String opcion : opciones) {
			if (esOpcionValida(opcion) && !formatear(opcion).equals(respuestaCorrecta))
				respuestasIncorrectas += formatear(opcion);
		}
		tamanoBoton = 0;
	}

	private static boolean esOpcionValida(String opcion) {
		return opcion != null && !opcion.trim().equals("") && !opcion.equals("null");
	}

	/**
	 * Pasa una opción a la forma de BotonesTyping (minúsculas, grupos de letras en una sola clave),
	 * cada opción por separado para que no se junten letras de opciones distintas
	 */
	private static String formatear(String opcion) {
		return BotonesTyping.formateaCadena(opcion.toLowerCase().trim());
	}

	/**
	 * Número de casillas que BotonesTyping creará para la cadena sin contar los espacios (no se pintan)
	 */
	private static int contarCasillas(String cadena) {
		return BotonesTyping.formateaCadena(cadena.toLowerCase().trim()).replaceAll("\\s", "").length();
	}

	/**
	 * Número de casillas movibles: la correcta más las de relleno
	 */
	private int getNumeroBotonesOpciones() {
		return contarCasillas(respuestaCorrecta) + contarCasillas(respuestasIncorrectas);
	}

	/**
	 * Calcula el tamaño de la casilla para que quepan en el ancho las letras de la palabra
	 * (y las opciones) y en el alto el enunciado, la palabra, un hueco y las opciones.
	 * Se llama con el número de letras de la palabra.
	 */
	public void setTamanoBoton(int numeroLetras) {
		int numeroColumnas = Math.max(NUMERO_MINIMO_CASILLAS, Math.max(numeroLetras, getNumeroBotonesOpciones()));
		int tamanoBotonConRespectoAlX = (anchoPantalla - (numeroColumnas + 1) * MARGEN) / numeroColumnas;
		// Alto del enunciado en el peor caso (texto largo sin imagen, MyCompletarPalabraActivity.generarEnunciadoTermino)
		int alturaEnunciado = ((anchoPantalla / 10) * 7) / 8 + 20;
		int tamanoBotonConRespectoAlY = (altoPantalla - posicionYinicio - ESPACIO_VERTICAL_FIJO - alturaEnunciado - MARGEN) / 3;
		tamanoBoton = Math.max(1, Math.min(tamanoBotonConRespectoAlX, tamanoBotonConRespectoAlY));
	}

	public int getTamanoBoton() {
		return tamanoBoton;
	}

	/**
	 * X de la casilla de más a la derecha de una fila de casillas centrada en la pantalla
	 */
	private int getPosicionXorigen(int numeroCasillas) {
		int n = Math.max(1, numeroCasillas);
		int anchoFila = n * tamanoBoton + (n - 1) * MARGEN;
		int posicionXizquierda = (anchoPantalla - anchoFila) / 2;
		return posicionXizquierda + (n - 1) * (tamanoBoton + MARGEN);
	}

	/**
	 * X de la última letra de la palabra (se pinta de derecha a izquierda)
	 */
	public int getPalabraPosicionXorigen() {
		return getPosicionXorigen(palabra.length());
	}

	/**
	 * X de la última opción a mover (se pintan de derecha a izquierda)
	 */
	public int getOpcionesPosicionXorigen() {
		return getPosicionXorigen(getNumeroBotonesOpciones());
	}

	/**
	 * Palabra con los huecos marcados con "_"
	 */
	public String getPalabra() {
		return palabra;
	}

	/**
	 * Letra (o grupo de letras) que completa el hueco, en la forma de BotonesTyping
	 */
	public String getRespuestaCorrecta() {
		return respuestaCorrecta;
	}

	/**
	 * Opciones incorrectas seguidas, como letras de relleno de BotonesTyping
	 */
	public String getRespuestasIncorrectas() {
		return respuestasIncorrectas;
	}
}
