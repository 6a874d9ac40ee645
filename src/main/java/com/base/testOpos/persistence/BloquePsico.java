package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Bloque de temas de los test psicotécnicos; la carpeta es el prefijo de la ruta de sus ficheros.
 */
public class BloquePsico implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer idBloque;
	private String bloque;
	private String carpeta;

	public BloquePsico() {
		this.bloque = "";
		this.carpeta = "";
	}

	public Integer getIdBloque() {
		return idBloque;
	}

	public void setIdBloque(Integer idBloque) {
		this.idBloque = idBloque;
	}

	public String getBloque() {
		return bloque;
	}

	public void setBloque(String bloque) {
		this.bloque = bloque;
	}

	public String getCarpeta() {
		return carpeta;
	}

	public void setCarpeta(String carpeta) {
		this.carpeta = carpeta;
	}

}
