package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Dictado de ortografía (tabla de dictados). Estado: 0 no visto, 1 visto, 2 realizado.
 */
public class DictadoOrtografia implements Serializable {

	private static final long serialVersionUID = 1L;
	private int idDictado;
	private String dictado;
	private int estado;
	private int numeroPreguntas;
	private boolean activo;

	public DictadoOrtografia() {
		this.dictado = "";
		this.estado = 0;
		this.activo = true;
	}

	public int getIdDictado() {
		return idDictado;
	}

	public void setIdDictado(int idDictado) {
		this.idDictado = idDictado;
	}

	public String getDictado() {
		return dictado;
	}

	public void setDictado(String dictado) {
		this.dictado = dictado;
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
