/*
 * Holds one player's ranking entry as a serializable bean: plain getters and setters over an id,
 * name, points, hits, misses and a date kept as text, with no validation.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Puntuación de un jugador en el ranking (tabla Ranking).
 */
public class Ranking implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String nombre;
	private int puntos;
	private int aciertos;
	private int fallos;
	private String fecha;

	/**
	 * Name and date start as empty strings, not null, so a new entry can be shown or stored before
	 * they are set; the numbers start at zero.
	 */
	public Ranking() {
		this.nombre = "";
		this.fecha = "";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getPuntos() {
		return puntos;
	}

	public void setPuntos(int puntos) {
		this.puntos = puntos;
	}

	public int getAciertos() {
		return aciertos;
	}

	public void setAciertos(int aciertos) {
		this.aciertos = aciertos;
	}

	public int getFallos() {
		return fallos;
	}

	public void setFallos(int fallos) {
		this.fallos = fallos;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

}
