package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Opción de la lista de tipos de test: texto del botón, descripción e icono (nombre del drawable).
 */
public class Boton implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nombre;
	private String descripcion;
	private String nombreImagen;

	public Boton(String nombre) {
		this(nombre, "", "");
	}

	public Boton(String nombre, String descripcion, String nombreImagen) {
		this.nombre = nombre;
		this.descripcion = descripcion;
		this.nombreImagen = nombreImagen;
	}

	public String getNombre() {
		return nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Nombre del drawable del icono, "" si no tiene
	 */
	public String getNombreImagen() {
		return nombreImagen;
	}

}
