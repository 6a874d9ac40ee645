package com.base.testOpos.util;

/**
 * @see Descripción
 * Parámetros de la aplicación para el modo competición
 * 
 * */
public class ParametrosAppCompeticion extends ParametrosApp{
	
	/**
	 * 
	 * @see Implementacion Serializable
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * @see Actualizar Ranking
	 */
	private boolean actualizarRanking=true;
	
	/**
	 * @see URLConectListRanking
	 */
	private String urlConnectListRanking = "";
	
	/**
	 * @see urlConnectAddRanking
	 */
	private String urlConnectAddRanking = "";
	
	/**
	 * @see urlConnectIsOnRanking
	 */
	private String urlConnectIsOnRanking = "";
	
	/**
	 * @see Numero de puntos a restar en las preguntas falladas
	 */
	private int numeroPuntosArestar=0;
	
	/**
	 * @see NumeroSegundosMaximoContestar
	 */
	private int numeroSegundosMaximoContestar=0;
	
	/**Selección de las fotos de fondo de las preguntas*/
	private ResourcesFotosBase resourcesFotosBase;
	
	/**
	 * Defaults to 5 points per question until the setter is called. Nothing here checks the range,
	 * so zero or negative values are kept as given.
	 */
	private int puntosPorPregunta = 5;

	/**
	 * @see Nombre del equipo sin espacios y corto
	 */
	private String nombreEquipoCortoSinEspacios = "";
	

	/**
	 * @see Getters y Setters
	 */
	public boolean isActualizarRanking() {
		return actualizarRanking;
	}
	
	public void setActualizarRanking(boolean actualizarRanking) {
		this.actualizarRanking = actualizarRanking;
	}

	public String getUrlConnectListRanking() {
		return urlConnectListRanking;
	}

	public void setUrlConnectListRanking(String urlConnectListRanking) {
		this.urlConnectListRanking = urlConnectListRanking;
	}

	public String getUrlConnectAddRanking() {
		return urlConnectAddRanking;
	}

	public void setUrlConnectAddRanking(String urlConnectAddRanking) {
		this.urlConnectAddRanking = urlConnectAddRanking;
	}

	public String getUrlConnectIsOnRanking() {
		return urlConnectIsOnRanking;
	}

	public void setUrlConnectIsOnRanking(String urlConnectIsOnRanking) {
		this.urlConnectIsOnRanking = urlConnectIsOnRanking;
	}

	public int getNumeroPuntosArestar() {
		return numeroPuntosArestar;
	}

	/**
	 * Stored as given, with no sign or range check. The default of 0 means wrong answers take away
	 * no points.
	 */
	public void setNumeroPuntosArestar(int numeroPuntosArestar) {
		this.numeroPuntosArestar = numeroPuntosArestar;
	}

	public int getNumeroSegundosMaximoContestar() {
		return numeroSegundosMaximoContestar;
	}

	/**
	 * Stored as given. The default of 0 holds until a value is set.
	 */
	public void setNumeroSegundosMaximoContestar(int numeroSegundosMaximoContestar) {
		this.numeroSegundosMaximoContestar = numeroSegundosMaximoContestar;
	}

	public ResourcesFotosBase getResourcesFotosBase() {
		return resourcesFotosBase;
	}

	/**
	 * The field starts null, so getResourcesFotosBase returns null until this setter is called.
	 */
	public void setResourcesFotosBase(ResourcesFotosBase resourcesFotosBase) {
		this.resourcesFotosBase = resourcesFotosBase;
	}

	public int getPuntosPorPregunta() {
		return puntosPorPregunta;
	}

	public void setPuntosPorPregunta(int puntosPorPregunta) {
		this.puntosPorPregunta = puntosPorPregunta;
	}

	public String getNombreEquipoCortoSinEspacios() {
		return nombreEquipoCortoSinEspacios;
	}

	/**
	 * Stored as given. Nothing here enforces that the name is short or has no spaces.
	 */
	public void setNombreEquipoCortoSinEspacios(String nombreEquipoCortoSinEspacios) {
		this.nombreEquipoCortoSinEspacios = nombreEquipoCortoSinEspacios;
	}
}
