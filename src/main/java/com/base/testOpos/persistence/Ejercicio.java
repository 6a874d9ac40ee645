package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Ejercicio de un tipo de ejercicio (tabla de ejercicios). Estado: 0 no visto, 1 visto, 2 realizado.
 */
public class Ejercicio implements Serializable {

	private static final long serialVersionUID = 1L;
	private int idEjercicio;
	private int ejercicio;
	private int idTipoEjercicio;
	private int estado;
	private int numeroPreguntas;
	private boolean activo;

	public Ejercicio() {
		this.estado = 0;
		this.activo = true;
	}

	public int getIdEjercicio() {
		return idEjercicio;
	}

	public void setIdEjercicio(int idEjercicio) {
		this.idEjercicio = idEjercicio;
	}

	/**
	 * Número del ejercicio dentro de su tipo
	 */
	public int getEjercicio() {
		return ejercicio;
	}

	public void setEjercicio(int ejercicio) {
		this.ejercicio = ejercicio;
	}

	public int getIdTipoEjercicio() {
		return idTipoEjercicio;
	}

	public void setIdTipoEjercicio(int idTipoEjercicio) {
		this.idTipoEjercicio = idTipoEjercicio;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	/**
	 * Valor del campo activo tal como se guarda en la BD
	 * @return 1 si está activo, 0 en caso contrario
	 */
	public int getActivo() {
		if (activo) {
			return 1;
		} else {
			return 0;
		}
	}

}
