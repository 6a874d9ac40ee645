/*
 * Plain bean holding an id and an answer text; since the constructor sets the text to "",
 * getRespuesta never yields null unless null is set explicitly.
 */
package com.base.testOpos.persistence;

/**
 * Respuesta incorrecta (tabla RespuestasIncorrectas).
 */
public class RespuestaIncorrecta {

	private int id;
	private String respuesta;

	public RespuestaIncorrecta() {
		this.respuesta = "";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

}
