/*
 * Plain bean pairing an id with an answer text; the text starts as an empty string, so
 * getRespuesta returns "" rather than null until it is set.
 */
package com.base.testOpos.persistence;

/**
 * Respuesta correcta (tabla RespuestasCorrectas).
 */
public class RespuestaCorrecta {

	private int id;
	private String respuesta;

	public RespuestaCorrecta() {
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
