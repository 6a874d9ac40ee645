package com.base.testOpos.persistence;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.base.testOpos.util.ParametrosApp;

/**
 * Estado de una ronda de preguntas: posición, aciertos, fallos, respuestas marcadas,
 * umbrales de aprobado/suspenso, nota y tiempo transcurrido.
 * Viaja entre pantallas en el extra "examen".
 */
public class Examen implements Serializable {

	private static final long serialVersionUID = 1L;

	private String textoAprobado;
	private String textoSuspendido;
	private double tantoPorCientoParaAprobar;

	private int numeroPreguntas;
	private int numeroPreguntasAacertarParaAprobar;
	private int numeroPreguntasAfallarParaSuspender;

	/** Pregunta actual, empezando en 1; 0 antes de empezar */
	private int numeroPreguntaActual;

	private int preguntasAcertadas;
	private int preguntasFalladas;
	private List<Integer> idsPreguntasFalladas;

	/** idPregunta -> respuesta marcada ("" = no contestada a propósito) */
	private Map<Integer, String> respuestas;

	private boolean terminado;
	private double nota;
	private List<Respuesta> listaSolucionesRespuesta;
	private int segundosTranscurridos;

	public Examen(String textoAprobado, String textoSuspendido, ParametrosApp parametrosApp) {
		this.textoAprobado = textoAprobado;
		this.textoSuspendido = textoSuspendido;
		this.tantoPorCientoParaAprobar = parametrosApp.getTantoPorCientoDePreguntasAacertarParaAprobar();
		this.idsPreguntasFalladas = new ArrayList<Integer>();
		this.respuestas = new HashMap<Integer, String>();
		this.listaSolucionesRespuesta = new ArrayList<Respuesta>();
		setNumeroPreguntas(0);
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	/**
	 * Fija el número de preguntas y calcula los umbrales:
	 * aprobar = techo(n * tanto por ciento / 100), al menos 1 y como mucho n;
	 * suspender = n - aprobar + 1 (a partir de ahí ya no se puede aprobar), al menos 1.
	 */
	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;

		int aprobar = (int) Math.ceil(numeroPreguntas * tantoPorCientoParaAprobar / 100.0 - 1e-9);
		if (aprobar > numeroPreguntas) {
			aprobar = numeroPreguntas;
		}
		setNumeroPreguntasAacertarParaAprobar(aprobar);
	}

	public int getNumeroPreguntasAacertarParaAprobar() {
		return numeroPreguntasAacertarParaAprobar;
	}

	/**
	 * Fija los aciertos necesarios para aprobar (al menos 1) y recalcula los fallos que suspenden.
	 */
	public void setNumeroPreguntasAacertarParaAprobar(int numeroPreguntasAacertarParaAprobar) {
		this.numeroPreguntasAacertarParaAprobar = Math.max(1, numeroPreguntasAacertarParaAprobar);
		this.numeroPreguntasAfallarParaSuspender = Math.max(1, numeroPreguntas - this.numeroPreguntasAacertarParaAprobar + 1);
	}

	public int getNumeroPreguntasAfallarParaSuspender() {
		return numeroPreguntasAfallarParaSuspender;
	}

	public int getNumeroPreguntaActual() {
		return numeroPreguntaActual;
	}

	public void setNumeroPreguntaActual(int numeroPreguntaActual) {
		this.numeroPreguntaActual = numeroPreguntaActual;
	}

	/**
	 * Pasa a la siguiente pregunta (puede superar el número de preguntas: así se detecta el final)
	 */
	public void aumentarNumeroPregunta() {
		numeroPreguntaActual++;
	}

	/**
	 * Vuelve a la pregunta anterior, sin bajar de 0
	 */
	public void disminuirNumeroPregunta() {
		if (numeroPreguntaActual > 0) {
			numeroPreguntaActual--;
		}
	}

	public int getPreguntasAcertadas() {
		return preguntasAcertadas;
	}

	public void setPreguntasAcertadas(int preguntasAcertadas) {
		this.preguntasAcertadas = preguntasAcertadas;
	}

	public void addPreguntaAcertada() {
		preguntasAcertadas++;
	}

	public int getPreguntasFalladas() {
		return preguntasFalladas;
	}

	public void setPreguntasFalladas(int preguntasFalladas) {
		this.preguntasFalladas = preguntasFalladas;
	}

	public void addPreguntaFallada() {
		preguntasFalladas++;
	}

	/**
	 * Preguntas ni acertadas ni falladas (en blanco o sin contestar) al terminar;
	 * -1 mientras el examen no ha terminado (la línea no se muestra).
	 */
	public int getPreguntasEnBlanco() {
		if (!terminado) {
			return -1;
		}
		return Math.max(0, numeroPreguntas - preguntasAcertadas - preguntasFalladas);
	}

	/**
	 * Anota el id de una pregunta fallada (sin repetir)
	 */
	public void addIdPreguntaFallada(Integer idPregunta) {
		if (idPregunta != null && !idsPreguntasFalladas.contains(idPregunta)) {
			idsPreguntasFalladas.add(idPregunta);
		}
	}

	/**
	 * true si la pregunta ya se ha fallado en esta ronda
	 */
	public boolean isFallo(Integer idPregunta) {
		return idsPreguntasFalladas.contains(idPregunta);
	}

	/**
	 * Ids de las preguntas falladas separados por ", " ("" si no hay ninguna)
	 */
	public String getIdsPreguntasFalladas() {
		StringBuilder ids = new StringBuilder();
		for (Integer id : idsPreguntasFalladas) {
			if (ids.length() > 0) {
				ids.append(", ");
			}
			ids.append(id);
		}
		return ids.toString();
	}

	/**
	 * Marca la respuesta de una pregunta; null la desmarca.
	 * Con permitirCambiar a false se conserva la primera respuesta dada
	 * (en PreguntaActivity cuenta el primer intento).
	 */
	public void setRespuesta(Integer idPregunta, String respuesta, boolean permitirCambiar) {
		if (!permitirCambiar && respuestas.containsKey(idPregunta)) {
			return;
		}
		if (respuesta == null) {
			respuestas.remove(idPregunta);
		} else {
			respuestas.put(idPregunta, respuesta);
		}
	}

	/**
	 * Respuesta marcada; la cadena "null" si la pregunta no se ha contestado
	 */
	public String getRespuesta(Integer idPregunta) {
		return String.valueOf(respuestas.get(idPregunta));
	}

	public boolean isPreguntaContestada(Integer idPregunta) {
		return respuestas.containsKey(idPregunta);
	}

	/**
	 * true si la respuesta marcada para la pregunta es la indicada
	 */
	public boolean isRespuestaMarcada(int idPregunta, String respuesta) {
		return respuesta != null && respuesta.equals(respuestas.get(idPregunta));
	}

	/**
	 * Respuestas marcadas (su tamaño es el número de preguntas contestadas)
	 */
	public Map<Integer, String> getRespuestas() {
		return respuestas;
	}

	public boolean isTerminado() {
		return terminado;
	}

	public void setTerminado(boolean terminado) {
		this.terminado = terminado;
	}

	/**
	 * Aprobado si los aciertos llegan al mínimo para aprobar
	 */
	public boolean isAprobado() {
		return preguntasAcertadas >= numeroPreguntasAacertarParaAprobar;
	}

	/**
	 * Nota bruta: +1 por acierto y la penalización de cada fallo
	 */
	public void setNota(double nota) {
		this.nota = nota;
	}

	/**
	 * Nota sobre 100 con dos decimales como mucho
	 */
	public String getNotaFormateada() {
		double notaSobre100 = 0;
		if (numeroPreguntas > 0) {
			notaSobre100 = nota * 100 / numeroPreguntas;
		}
		return new DecimalFormat("0.##").format(notaSobre100);
	}

	public List<Respuesta> getListaSolucionesRespuesta() {
		return listaSolucionesRespuesta;
	}

	public void setListaSolucionesRespuesta(List<Respuesta> listaSolucionesRespuesta) {
		this.listaSolucionesRespuesta = listaSolucionesRespuesta;
	}

	public int getSegundosTranscurridos() {
		return segundosTranscurridos;
	}

	public void setSegundosTranscurridos(int segundosTranscurridos) {
		this.segundosTranscurridos = segundosTranscurridos;
	}

}
