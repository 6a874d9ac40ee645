/*
 * Serializable data holder for one test row: its ids, a string of question ids, an active flag, a
 * start/end file pair, a display name, a number, a state and a question count. The two
 * constructors give different defaults, getNombreTest fills in and keeps a name when none was set,
 * and getActivo gives the flag as an int.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

public class Test implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Integer idRelacion;
	private Integer idTema;
	private String idsPregunta;
	private boolean activo;
	private int ficheroComienzo;
	private int ficheroFin;
	private String nombreTest;
	private Integer numeroTest;
	private Integer idTest;
	private Integer idTipoTest;
	private Integer estado;
	private Integer numeroPreguntas;
	
	/**
	 * Sets -1 in ficheroComienzo, ficheroFin and numeroTest as "unset" markers. idTest, estado and
	 * numeroPreguntas stay null.
	 */
	public Test() {
		this.activo = true;
		this.ficheroComienzo = -1;
		this.ficheroFin = -1;
		this.nombreTest = "";
		this.numeroTest = -1;
	}
	
	/**
	 * numeroTest is copied from idTest, so getNombreTest shows the id. ficheroComienzo and
	 * ficheroFin keep the int default 0 here, not -1.
	 */
	public Test(int idTest, int idTipoTest, int numeroPreguntas) {
		this.idTest = idTest;
		this.numeroTest = idTest;
		this.idTipoTest = idTipoTest;
		this.numeroPreguntas = numeroPreguntas;
		this.nombreTest = "";
		this.estado = 0;
		this.activo = true;
	}

	public Integer getIdRelacion() {
		return idRelacion;
	}

	public void setIdRelacion(Integer idRelacion) {
		this.idRelacion = idRelacion;
	}

	public Integer getIdTest() {
		return idTest;
	}

	public void setIdTest(Integer idTest) {
		this.idTest = idTest;
	}

	public Integer getIdTema() {
		return idTema;
	}

	public void setIdTema(Integer idTema) {
		this.idTema = idTema;
	}

	public void setNombreTest(String nombreTest) {
		this.nombreTest = nombreTest;
	}

	/**
	 * Only runs when the name is the empty string, and it stores what it builds. Later changes to
	 * the ids do not rename it. With numeroTest -1 and idTest 7 it gives "Test 7"; with numeroTest
	 * 3 it gives "Test 3". The comparison unboxes numeroTest, so numeroTest must not be null when
	 * the name is empty.
	 */
	public String getNombreTest() {
		if (nombreTest.equals("")) {
			if (this.getNumeroTest() == -1) {
				nombreTest = "Test " + this.getIdTest();	
			} else {
				nombreTest = "Test " + this.getNumeroTest();
			}			
		}
		return nombreTest;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	public Integer getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(Integer numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}
	
	/**
	 * Integer form of activo: 1 when true, 0 when false.
	 */
	public int getActivo() {
		if (activo) {
			return 1;
		} else {
			return 0;
		}
	}

	public int getFicheroComienzo() {
		return ficheroComienzo;
	}

	public void setFicheroComienzo(int ficheroComienzo) {
		this.ficheroComienzo = ficheroComienzo;
	}

	public int getFicheroFin() {
		return ficheroFin;
	}

	public void setFicheroFin(int ficheroFin) {
		this.ficheroFin = ficheroFin;
	}

	public String getIdsPregunta() {
		return idsPregunta;
	}

	public void setIdsPregunta(String idsPregunta) {
		this.idsPregunta = idsPregunta;
	}

	public Integer getIdTipoTest() {
		return idTipoTest;
	}

	public void setIdTipoTest(Integer idTipoTest) {
		this.idTipoTest = idTipoTest;
	}

	public Integer getNumeroTest() {
		return numeroTest;
	}

	public void setNumeroTest(Integer numeroTest) {
		this.numeroTest = numeroTest;
	}

}
