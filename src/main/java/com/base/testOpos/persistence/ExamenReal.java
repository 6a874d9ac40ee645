package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Examen real de convocatorias anteriores (tabla ExamenesReales).
 * Estado: 0 no visto, 1 visto, 2 realizado.
 */
public class ExamenReal implements Serializable {

	private static final long serialVersionUID = 1L;
	private int idExamen;
	private String examenReal;
	private int numeroPreguntas;
	private Integer estado;
	private boolean activo;

	public ExamenReal() {
		this.examenReal = "";
		this.estado = 0;
		this.activo = true;
	}

	public int getIdExamen() {
		return idExamen;
	}

	public void setIdExamen(int idExamen) {
		this.idExamen = idExamen;
	}

	public String getExamenReal() {
		return examenReal;
	}

	public void setExamenReal(String examenReal) {
		this.examenReal = examenReal;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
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
