package com.base.testOpos.persistence;

import android.content.Context;

import com.base.testOpos.util.Grafics;

/**
 * Corrección de una pregunta recibida del servidor: texto original para localizarla y texto modificado.
 * Los textos se guardan en claro y los getters los devuelven cifrados con Grafics, igual que
 * están las columnas de la tabla Preguntas, para poder buscarlos y guardarlos directamente.
 * La respuesta correcta (a, b, c o d) se devuelve sin cifrar.
 */
public class PreguntaActualizada {

	// Valor que se guarda en la BD cuando una pregunta no tiene respuesta D
	private static final String SIN_RESPUESTA = "null";

	private Grafics grafics;
	private int idPreguntaActualizada;
	private String preguntaOriginal;
	private String respuestaAOriginal;
	private String respuestaBOriginal;
	private String respuestaCOriginal;
	private String respuestaDOriginal;
	private String preguntaModificada;
	private String respuestaAModificada;
	private String respuestaBModificada;
	private String respuestaCModificada;
	private String respuestaDModificada;
	private String respuestaCorrecta;

	public PreguntaActualizada(Context context) {
		this.grafics = new Grafics(context);
		this.respuestaDOriginal = "";
		this.respuestaDModificada = "";
	}

	/**
	 * Cifra el texto como en la BD; null se trata como texto vacío
	 */
	private String cifrar(String texto) {
		if (texto == null) {
			return grafics.set("");
		}
		return grafics.set(texto);
	}

	/**
	 * Indica si el texto representa una respuesta inexistente
	 */
	private static boolean isVacia(String texto) {
		return texto == null || texto.trim().equals("") || texto.trim().equals(SIN_RESPUESTA);
	}

	public int getIdPreguntaActualizada() {
		return idPreguntaActualizada;
	}

	public void setIdPreguntaActualizada(int idPreguntaActualizada) {
		this.idPreguntaActualizada = idPreguntaActualizada;
	}

	public String getPreguntaOriginal() {
		return cifrar(preguntaOriginal);
	}

	public void setPreguntaOriginal(String preguntaOriginal) {
		this.preguntaOriginal = preguntaOriginal;
	}

	public String getRespuestaAOriginal() {
		return cifrar(respuestaAOriginal);
	}

	public void setRespuestaAOriginal(String respuestaAOriginal) {
		this.respuestaAOriginal = respuestaAOriginal;
	}

	public String getRespuestaBOriginal() {
		return cifrar(respuestaBOriginal);
	}

	public void setRespuestaBOriginal(String respuestaBOriginal) {
		this.respuestaBOriginal = respuestaBOriginal;
	}

	public String getRespuestaCOriginal() {
		return cifrar(respuestaCOriginal);
	}

	public void setRespuestaCOriginal(String respuestaCOriginal) {
		this.respuestaCOriginal = respuestaCOriginal;
	}

	/**
	 * Respuesta D original cifrada; "" (nunca null) si la pregunta no tiene respuesta D
	 */
	public String getRespuestaDOriginal() {
		if (isVacia(respuestaDOriginal)) {
			return "";
		}
		return cifrar(respuestaDOriginal);
	}

	public void setRespuestaDOriginal(String respuestaDOriginal) {
		this.respuestaDOriginal = respuestaDOriginal;
	}

	public String getPreguntaModificada() {
		return cifrar(preguntaModificada);
	}

	public void setPreguntaModificada(String preguntaModificada) {
		this.preguntaModificada = preguntaModificada;
	}

	public String getRespuestaAModificada() {
		return cifrar(respuestaAModificada);
	}

	public void setRespuestaAModificada(String respuestaAModificada) {
		this.respuestaAModificada = respuestaAModificada;
	}

	public String getRespuestaBModificada() {
		return cifrar(respuestaBModificada);
	}

	public void setRespuestaBModificada(String respuestaBModificada) {
		this.respuestaBModificada = respuestaBModificada;
	}

	public String getRespuestaCModificada() {
		return cifrar(respuestaCModificada);
	}

	public void setRespuestaCModificada(String respuestaCModificada) {
		this.respuestaCModificada = respuestaCModificada;
	}

	/**
	 * Respuesta D modificada cifrada; "null" (como en la BD) si la pregunta no tiene respuesta D
	 */
	public String getRespuestaDModificada() {
		if (isVacia(respuestaDModificada)) {
			return SIN_RESPUESTA;
		}
		return cifrar(respuestaDModificada);
	}

	public void setRespuestaDModificada(String respuestaDModificada) {
		this.respuestaDModificada = respuestaDModificada;
	}

	/**
	 * Letra de la respuesta correcta (a, b, c o d), sin cifrar
	 */
	public String getRespuestaCorrecta() {
		return respuestaCorrecta;
	}

	public void setRespuestaCorrecta(String respuestaCorrecta) {
		this.respuestaCorrecta = respuestaCorrecta;
	}

}
