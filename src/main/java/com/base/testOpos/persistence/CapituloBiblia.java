/*
 * Serializable holder for one chapter's id, theme id, chapter number, question count and state,
 * with no logic beyond its getters and setters.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

public class CapituloBiblia  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private int idCapituloBiblia;
	
	private int idTema;
	
	private int capitulo;
	
	private int numeroPreguntas;
	
	private int estado;
	
	/**
	 * estado is set to 0 here; the other constructor leaves it at the int default, which is also
	 * 0.
	 */
	public CapituloBiblia(){
		this.estado=0;
	}

	public CapituloBiblia(int capitulo){
		this.capitulo=capitulo;
	}
	
	public int getIdCapituloBiblia(){
		return idCapituloBiblia;
	}
	
	public void setIdCapituloBiblia(int idCapituloBiblia){
		this.idCapituloBiblia=idCapituloBiblia;
	}
	
	public int getIdTema(){
		return idTema;
	}
	
	public void setIdTema(int idTema){
		this.idTema=idTema;
	}

	public int getCapitulo() {
		return capitulo;
	}
	
	public void setCapitulo(int capitulo) {
		this.capitulo = capitulo;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}
	
	public int getEstado() {
		return estado;
	}
	
	public void setEstado(int estado) {
		this.estado = estado;
	}
	
}
