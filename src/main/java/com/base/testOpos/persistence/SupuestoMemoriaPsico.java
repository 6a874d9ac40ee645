/*
 * Serializable bean grouping a memory text with its Pregunta list; callers read the list through
 * getPreguntas and fill it in place.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Supuesto de memoria (texto a memorizar) con las preguntas asociadas a él.
 */
public class SupuestoMemoriaPsico implements Serializable {

	private static final long serialVersionUID = 1L;
	private int idSupuestoMemoria;
	private String textoSupuestoMemoria;
	private List<Pregunta> preguntas;

	/**
	 * The empty text and empty mutable list let callers add questions without a null check;
	 * setPreguntas stores the given reference, so later changes to that list show here.
	 */
	public SupuestoMemoriaPsico() {
		this.textoSupuestoMemoria = "";
		this.preguntas = new ArrayList<Pregunta>();
	}

	public int getIdSupuestoMemoria() {
		return idSupuestoMemoria;
	}

	public void setIdSupuestoMemoria(int idSupuestoMemoria) {
		this.idSupuestoMemoria = idSupuestoMemoria;
	}

	public String getTextoSupuestoMemoria() {
		return textoSupuestoMemoria;
	}

	public void setTextoSupuestoMemoria(String textoSupuestoMemoria) {
		this.textoSupuestoMemoria = textoSupuestoMemoria;
	}

	public List<Pregunta> getPreguntas() {
		return preguntas;
	}

	public void setPreguntas(List<Pregunta> preguntas) {
		this.preguntas = preguntas;
	}

}
