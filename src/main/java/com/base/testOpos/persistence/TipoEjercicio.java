/*
 * Serializable exercise type with an id, a label and the list of Ejercicio items it groups. It
 * also declares three public static int codes, 1 to 3.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TipoEjercicio implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static int TIPO_EJERCICIO_PALABRA_CORRECTA = 1;
	public static int TIPO_EJERCICIO_PALABRA_INCORRECTA = 2;
	public static int TIPO_EJERCICIO_INDICA_NUMERO_PALABRAS_INCORRECTAS = 3;
	
	private Integer idTipoEjercicio;
	private String tipoEjercicio;
	private List<Ejercicio> ejercicios;
	
	public TipoEjercicio() {
		this.ejercicios = new ArrayList<Ejercicio>();
	}
	/**
	 * Calls this() first, so the exercise list starts empty rather than null.
	 */
	public TipoEjercicio(int idTipoEjercicio, String tipoEjercicio) {
		this();
		this.idTipoEjercicio = idTipoEjercicio;
		this.tipoEjercicio = tipoEjercicio;
	}

	public Integer getIdTipoEjercicio() {
		return idTipoEjercicio;
	}

	public void setIdTipoEjercicio(Integer idTipoEjercicio) {
		this.idTipoEjercicio = idTipoEjercicio;
	}

	public String getTipoEjercicio() {
		return tipoEjercicio;
	}

	public void setTipoEjercicio(String tipoEjercicio) {
		this.tipoEjercicio = tipoEjercicio;
	}
	public List<Ejercicio> getEjercicios() {
		return ejercicios;
	}
	public void setEjercicios(List<Ejercicio> ejercicios) {
		this.ejercicios = ejercicios;
	}
	
	/**
	 * Scans the list and stops at the first exercise whose isActivo is true. An empty list gives
	 * false. The list must not be null.
	 */
	public boolean isAlgunEjercicioActivo() {
		boolean activo = false;
		for (int i = 0; i < this.ejercicios.size() && !activo; i++) {
			if (this.ejercicios.get(i).isActivo()) activo = true;
		}
		return activo;
	}

}
