package com.base.testOpos.persistence;

import android.content.Context;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;

/**
 * Resultado de un test realizado (una fila de las tablas *_Estadisticas).
 * El nombre del test no se guarda en la BD, sólo viaja para mostrarse.
 */
public class Estadistica implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private int idRelacion;
	private int aciertos;
	private int fallos;
	private String fecha;
	private String preguntasFalladas;
	private String nombreTest;

	public Estadistica() {
		this.id = 0;
		this.idRelacion = 0;
		this.aciertos = 0;
		this.fallos = 0;
		this.fecha = "";
		this.preguntasFalladas = "";
		this.nombreTest = "";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIdRelacion() {
		return idRelacion;
	}

	public void setIdRelacion(int idRelacion) {
		this.idRelacion = idRelacion;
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

	/**
	 * Ids de las preguntas falladas separados por ", " o "" si no hay ninguna (nunca null)
	 */
	public String getPreguntasFalladas() {
		return preguntasFalladas;
	}

	public void setPreguntasFalladas(String preguntasFalladas) {
		if (preguntasFalladas == null) {
			this.preguntasFalladas = "";
		} else {
			this.preguntasFalladas = preguntasFalladas;
		}
	}

	public String getNombreTest() {
		return nombreTest;
	}

	public void setNombreTest(String nombreTest) {
		this.nombreTest = nombreTest;
	}

	/**
	 * Texto HTML con las preguntas acertadas y falladas
	 * @param context para obtener los textos
	 * @return p.e. "Preguntas acertadas: <b>7</b>, Preguntas falladas: <b>3</b>"
	 */
	public String getResultado(Context context) {
		return context.getString(R.string.PreguntasAcertadas) + ": <b>" + aciertos + "</b>, "
				+ context.getString(R.string.PreguntasFalladas) + ": <b>" + fallos + "</b>";
	}

	/**
	 * Igual que getResultado pero precedido de la fecha en que se hizo el test
	 * @param context para obtener los textos
	 * @return texto HTML con la fecha, los aciertos y los fallos
	 */
	public String getResultadoConFecha(Context context) {
		return fecha + " - " + getResultado(context);
	}

	/**
	 * Indica si con los aciertos de esta estadística se aprobó el test
	 * @param numeroPreguntas número de preguntas del test
	 * @param parametrosApp para obtener el tanto por ciento a acertar para aprobar
	 * @return true si los aciertos llegan al mínimo para aprobar
	 */
	public boolean isAprobado(int numeroPreguntas, ParametrosApp parametrosApp) {
		double minimoAciertos = numeroPreguntas * parametrosApp.getTantoPorCientoDePreguntasAacertarParaAprobar() / 100;
		return aciertos >= minimoAciertos;
	}

}
