/*
 * Serializable description of a test type: its id and name, the tema and bloque ids, a
 * description, one or two folder paths, a folder count, a summary flag, a question-id range and a
 * state. Four constructors fill it. The first takes plain ids and the folder as given. The other
 * three take Tema and BloquePsico objects, copy their ids, and build each folder path as bloque
 * folder + tema folder + the given part. The last of them also puts a language prefix in front.
 * numeroPreguntas, idPreguntaInicio and idPreguntaFinal are never set by a constructor and keep
 * their defaults until their setters are called.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

public class TipoTestPsico implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer idTipoTest;
	private String tipoTest;
	private Integer idTema;
	private Integer idBloque;
	private String descripcion;
	private String carpeta;
	private String carpeta2;
	private int numeroPreguntas;
	private boolean resumen;
	private Integer idPreguntaInicio;
	private Integer idPreguntaFinal;
	private int numeroCarpetasTest;
	private int estado;
	
	/**
	 * Leaves every field at its Java default: null references, 0 ints and resumen false.
	 */
	public TipoTestPsico() {
		
	}
	
	/**
	 * Stores carpeta exactly as passed, with no bloque or tema prefix. estado starts at 0.
	 */
	public TipoTestPsico(Integer idTipoTest, String tipoTest, Integer idTema,
			Integer idBloque, String descripcion, String carpeta,
			int numeroCarpetasTest, boolean resumen) {
		this.idTipoTest = idTipoTest;
		this.tipoTest = tipoTest;
		this.idTema = idTema;
		this.idBloque = idBloque;
		this.descripcion = descripcion;
		this.carpeta = carpeta;
		this.numeroCarpetasTest = numeroCarpetasTest;
		this.resumen = resumen;
		this.estado = 0;
	}
	
	/**
	 * tema and bloque must not be null. The path pieces are joined with no separator, so any
	 * slashes must already be inside them. For example bloque "B/", tema "T/" and carpeta "x" give
	 * "B/T/x".
	 */
	public TipoTestPsico(Integer idTipoTest, String tipoTest, Tema tema, BloquePsico bloque, String descripcion, String carpeta,
			int numeroCarpetasTest, boolean resumen) {
		this.idTipoTest = idTipoTest;
		this.tipoTest = tipoTest;
		this.idTema = tema.getIdTema();
		this.idBloque = bloque.getIdBloque();
		this.descripcion = descripcion;
		this.carpeta = bloque.getCarpeta()+tema.getCarpeta()+carpeta;
		this.numeroCarpetasTest = numeroCarpetasTest;
		this.resumen = resumen;
		this.estado = 0;
	}
	
	/**
	 * Builds carpeta and carpeta2 from the same bloque+tema prefix, so the two paths differ only
	 * in their last part. This is the only constructor that sets carpeta2; the others leave it
	 * null.
	 */
	public TipoTestPsico(Integer idTipoTest, String tipoTest, Tema tema, BloquePsico bloque, String descripcion, String carpeta1, String carpeta2,
			int numeroCarpetasTest, boolean resumen) {
		this.idTipoTest = idTipoTest;
		this.tipoTest = tipoTest;
		this.idTema = tema.getIdTema();
		this.idBloque = bloque.getIdBloque();
		this.descripcion = descripcion;
		this.carpeta = bloque.getCarpeta()+tema.getCarpeta()+carpeta1;
		this.carpeta2 = bloque.getCarpeta()+tema.getCarpeta()+carpeta2;
		this.numeroCarpetasTest = numeroCarpetasTest;
		this.resumen = resumen;
		this.estado = 0;
	}
	
	/**
	 * Puts "DatosPorTest/" + idioma + "/" in front of the bloque+tema+carpeta path. With idioma
	 * "es", bloque "B/", tema "T/" and carpeta "x" the result is "DatosPorTest/es/B/T/x".
	 */
	public TipoTestPsico(String idioma, Integer idTipoTest, String tipoTest, Tema tema, BloquePsico bloque, String descripcion, String carpeta,
			int numeroCarpetasTest, boolean resumen) {
		this.idTipoTest = idTipoTest;
		this.tipoTest = tipoTest;
		this.idTema = tema.getIdTema();
		this.idBloque = bloque.getIdBloque();
		this.descripcion = descripcion;
		this.carpeta = "DatosPorTest/"+idioma+"/"+bloque.getCarpeta()+tema.getCarpeta()+carpeta;
		this.numeroCarpetasTest = numeroCarpetasTest;
		this.resumen = resumen;
		this.estado = 0;
	}

	public Integer getIdTipoTest() {
		return idTipoTest;
	}

	public void setIdTipoTest(Integer idTipoTest) {
		this.idTipoTest = idTipoTest;
	}

	public String getTipoTest() {
		return tipoTest;
	}

	public void setTipoTest(String tipoTest) {
		this.tipoTest = tipoTest;
	}

	public Integer getIdTema() {
		return idTema;
	}

	public void setIdTema(Integer idTema) {
		this.idTema = idTema;
	}

	public Integer getIdBloque() {
		return idBloque;
	}

	public void setIdBloque(Integer idBloque) {
		this.idBloque = idBloque;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getCarpeta() {
		return carpeta;
	}

	public void setCarpeta(String carpeta) {
		this.carpeta = carpeta;
	}

	public String getCarpeta2() {
		return carpeta2;
	}

	public void setCarpeta2(String carpeta2) {
		this.carpeta2 = carpeta2;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	public boolean isResumen() {
		return resumen;
	}

	public void setResumen(boolean resumen) {
		this.resumen = resumen;
	}
	
	/**
	 * Integer form of resumen: 1 when true, 0 when false.
	 */
	public int getIntResumen() {
		if (this.resumen) {
			return 1;
		} else {
			return 0;
		}
		
	}

	public Integer getIdPreguntaInicio() {
		return idPreguntaInicio;
	}

	public void setIdPreguntaInicio(Integer idPreguntaInicio) {
		this.idPreguntaInicio = idPreguntaInicio;
	}

	public Integer getIdPreguntaFinal() {
		return idPreguntaFinal;
	}

	public void setIdPreguntaFinal(Integer idPreguntaFinal) {
		this.idPreguntaFinal = idPreguntaFinal;
	}

	public int getNumeroCarpetasTest() {
		return numeroCarpetasTest;
	}

	public void setNumeroCarpetasTest(int numeroCarpetasTest) {
		this.numeroCarpetasTest = numeroCarpetasTest;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	

}
