package com.base.testOpos.persistence;

/**
 * Par clave/valor de la tabla Configuracion.
 * Si la clave no existe en la BD el valor queda a null.
 */
public class Configuracion {

	private String clave;
	private String valor;

	public Configuracion() {
		this.clave = null;
		this.valor = null;
	}

	public Configuracion(String clave, String valor) {
		this.clave = clave;
		this.valor = valor;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

}
