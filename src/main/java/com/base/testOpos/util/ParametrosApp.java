/*
 * Holds one app's configuration as a Serializable bean: name and acronym, language, database
 * version, which configuration buttons and banners to show, update switches, ad and analytics
 * identifiers, pass percentage, questions per test and question-image layout. Fields start from
 * their initializer defaults, or from Java's zero values where there is none. Each field has a
 * plain getter and setter with no checks or side effects, so a setter stores exactly what it
 * receives. PanelesLayout.mostrarPanelLayout takes an instance as one of its parameters.
 */
package com.base.testOpos.util;

import java.io.Serializable;

public class ParametrosApp implements Serializable {

	/**
	 * A fixed UID lets serialization read instances written before compatible field additions, and
	 * changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String nombreApp;
	/**
	 * nombreApp and siglasAPPPro have no initializer, so their getters return null until set. The
	 * ad and analytics strings below start empty instead.
	 */
	private String siglasAPPPro;
	/** Enlace a la versión para PC en la tienda de Microsoft */
	private String rutaMicrosoftApp = "";

	private String idioma; // ES, EN...

	/**
	 * Zero until set; this class never compares or increments it.
	 */
	private int versionBD;

	/**
	 * False until set, like the ver* flags below that have no initializer.
	 */
	private boolean contieneExamenes;

	/**
	 * playStoreSubido and tipoAplicacion both default to 1, and their setters accept any int.
	 */
	private int playStoreSubido= 1;

	private int tipoAplicacion = 1;

	private boolean mostrarNotaExamen = false; // Para mostrar la nota del examen

	private boolean verConfiguracionDesordenarPreguntas; // Para ver el botón de configuración desordenar preguntas

	private boolean verConfiguracionReiniciarEstados; // Para ver el botón de configuración reiniciar estados de
														// preguntas.

	private boolean verConfiguracionNumeroPreguntas; // Para ver el botón de configuración número de preguntas

	private boolean verConfiguracionTiempo; // Para ver el botón de configuración del tiempo en los Test

	private boolean verConfiguracionTamanoLetra; // Para ver el botón de configuración del tamaño de letra

	/**
	 * All ver* flags, including this one, default to false until a setter turns them on.
	 */
	private boolean verModoContestarSimularExamen;

	/**
	 * Expressed on a 0–100 scale, not as a fraction of 1. If applied to the default 20 questions
	 * per test, 90.0 means 18 correct answers.
	 */
	private double tantoPorCientoDePreguntasAacertarParaAprobar = 90.0;

	private boolean tieneCategoriaTemas = true;

	/**
	 * Defaults to 20, and the setter stores any int, including zero or negative values.
	 */
	private int numeroPreguntasPorTest = 20;
	/**
	 * This field is public and also has the accessor pair isImpugnarPregunta and
	 * setImpugnarPregunta, so direct writes and the setter change the same value.
	 */
	public boolean impugnarPregunta = true;

	/**
	 * The three update switches default to true and are separate from forzarActualizacionDiaria,
	 * which defaults to false.
	 */
	private boolean actualizarApps = true;
	private boolean actualizarPreguntas = true;
	private boolean actualizarConfiguraciones = true;

	/**
	 * These identifiers start as empty strings rather than null, so they are non-null until a
	 * setter stores null.
	 */
	private String myInterstitialUnitIdGooglePlay = "";
	private String propertyIdAnalytic = "";

	private boolean cargarPubliInterAlfinal = false; // Cargar la publicidad intersticial al final

	private boolean cargarVideoRecompensado = false; // Cargar el vídeo recompensado

	/**
	 * Empty by default, like the ad identifiers above.
	 */
	private String applicationCode = "";

	/**
	 * Each banner flag defaults to true and is independent, so switching one off leaves the rest
	 * unchanged.
	 */
	private boolean cargarBannerPrincipal = true;
	private boolean cargarBannerEligeExamenReal = true;
	private boolean cargarBannerEligeModo = true;
	private boolean cargarBannerEligeTema = true;
	private boolean cargarBannerEligeTemaSimularExamen = true;
	private boolean cargarBannerEligeTest = true;
	private boolean cargarBannerEligeTestPorTema = true;
	private boolean cargarBannerEligeTipoTest = true;

	/**
	 * All of these layout flags default to true except mostrarEfectosPregunta, which starts false.
	 */
	private boolean ordenarTablaTemaPorId = true; // Ordena los temas por identificador

	private boolean botonPrincipalConTransparencia = true; // Botones principales de fondo transparente

	private boolean botoneraInferiorAlCentro = true; // Centra la botonera inferior

	private boolean mostrarEfectosPregunta = false; // Mostrar efectos en pregunta acertada o fallada

	private boolean botonPrincipalBackgroundSecundario = true; // Pone el color de background secundario en los botones principales

	private boolean botonTestAlCentro = true; // Centra los botones de test

	private boolean forzarActualizacionDiaria = false;

	private boolean isPrimeraLetraEnMayusculas = true; // Para poner las siglas ,nombres - Apellidos con primera letra en
														// mayúsculas

	public static int ORIENTACION_IMAGEN_PREGUNTA_ARRIBA = 1;
	/**
	 * Being static, these four constants are not written when an instance is serialized; only
	 * orientacionImagenPregunta travels with the object.
	 */
	public static int ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA = 2;
	public static int ORIENTACION_IMAGEN_PREGUNTA_DERECHA = 3;
	public static int ORIENTACION_IMAGEN_PREGUNTA_ABAJO = 4;

	/**
	 * Holds one of the four ORIENTACION_IMAGEN_PREGUNTA values and defaults to 1. The setter does
	 * not check that the int given is one of them.
	 */
	private int orientacionImagenPregunta = ORIENTACION_IMAGEN_PREGUNTA_ARRIBA;

	/**
	 * Starts as "imagen_", and setPrefijoImagen replaces it as given, empty string included.
	 */
	private String prefijoImagen = "imagen_";

	
	/**
	 * Returns an empty string until set.
	 */
	public String getMyInterstitialUnitIdGooglePlay() {
		return myInterstitialUnitIdGooglePlay;
	}

	public void setMyInterstitialUnitIdGooglePlay(String myInterstitialUnitIdGooglePlay) {
		this.myInterstitialUnitIdGooglePlay = myInterstitialUnitIdGooglePlay;
	}

	public int getPlayStoreSubido() {
		return playStoreSubido;
	}

	public void setPlayStoreSubido(int playStoreSubido) {
		this.playStoreSubido = playStoreSubido;
	}

	public String getNombreApp() {
		return nombreApp;
	}

	public void setNombreApp(String nombreApp) {
		this.nombreApp = nombreApp;
	}

	public String getRutaMicrosoftApp() {
		return rutaMicrosoftApp;
	}

	public void setRutaMicrosoftApp(String rutaMicrosoftApp) {
		this.rutaMicrosoftApp = rutaMicrosoftApp;
	}

	public String getSiglasAPPPro() {
		return siglasAPPPro;
	}

	public void setSiglasAPPPro(String siglasAPPPro) {
		this.siglasAPPPro = siglasAPPPro;
	}

	public boolean isContieneExamenes() {
		return contieneExamenes;
	}

	public void setContieneExamenes(boolean contieneExamenes) {
		this.contieneExamenes = contieneExamenes;
	}

	public int getVersionBD() {
		return versionBD;
	}

	public void setVersionBD(int versionBD) {
		this.versionBD = versionBD;
	}

	/**
	 * Null until set; the setter keeps whatever code it receives, without checking case or length.
	 */
	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public boolean isVerConfiguracionDesordenarPreguntas() {
		return verConfiguracionDesordenarPreguntas;
	}

	public void setVerConfiguracionDesordenarPreguntas(boolean verConfiguracionDesordenarPreguntas) {
		this.verConfiguracionDesordenarPreguntas = verConfiguracionDesordenarPreguntas;
	}

	public boolean isVerModoContestarSimularExamen() {
		return verModoContestarSimularExamen;
	}

	public void setVerModoContestarSimularExamen(boolean verModoContestarSimularExamen) {
		this.verModoContestarSimularExamen = verModoContestarSimularExamen;
	}

	public boolean isVerConfiguracionReiniciarEstados() {
		return verConfiguracionReiniciarEstados;
	}

	public void setVerConfiguracionReiniciarEstados(boolean verConfiguracionReiniciarEstados) {
		this.verConfiguracionReiniciarEstados = verConfiguracionReiniciarEstados;
	}

	public boolean isVerConfiguracionNumeroPreguntas() {
		return verConfiguracionNumeroPreguntas;
	}

	public void setVerConfiguracionNumeroPreguntas(boolean verConfiguracionNumeroPreguntas) {
		this.verConfiguracionNumeroPreguntas = verConfiguracionNumeroPreguntas;
	}

	public boolean isVerConfiguracionTiempo() {
		return verConfiguracionTiempo;
	}

	public void setVerConfiguracionTiempo(boolean verConfiguracionTiempo) {
		this.verConfiguracionTiempo = verConfiguracionTiempo;
	}

	public boolean isVerConfiguracionTamanoLetra() {
		return verConfiguracionTamanoLetra;
	}

	public void setVerConfiguracionTamanoLetra(boolean verConfiguracionTamanoLetra) {
		this.verConfiguracionTamanoLetra = verConfiguracionTamanoLetra;
	}

	public boolean isMostrarNotaExamen() {
		return mostrarNotaExamen;
	}

	public void setMostrarNotaExamen(boolean mostrarNotaExamen) {
		this.mostrarNotaExamen = mostrarNotaExamen;
	}

	public boolean isTieneCategoriaTemas() {
		return tieneCategoriaTemas;
	}

	public void setTieneCategoriaTemas(boolean tieneCategoriaTemas) {
		this.tieneCategoriaTemas = tieneCategoriaTemas;
	}

	/**
	 * Reads the same field as getMyInterstitialUnitIdGooglePlay and has no setter of its own, so
	 * setMyInterstitialUnitIdGooglePlay changes what both return.
	 */
	public String getMyInterstitialUnitId() {
		return myInterstitialUnitIdGooglePlay;
	}

	public int getNumeroPreguntasPorTest() {
		return numeroPreguntasPorTest;
	}

	public void setNumeroPreguntasPorTest(int numeroPreguntasPorTest) {
		this.numeroPreguntasPorTest = numeroPreguntasPorTest;
	}

	public boolean isActualizarApps() {
		return actualizarApps;
	}

	public void setActualizarApps(boolean actualizarApps) {
		this.actualizarApps = actualizarApps;
	}

	public boolean isActualizarPreguntas() {
		return actualizarPreguntas;
	}

	public void setActualizarPreguntas(boolean actualizarPreguntas) {
		this.actualizarPreguntas = actualizarPreguntas;
	}

	public boolean isActualizarConfiguraciones() {
		return actualizarConfiguraciones;
	}

	public void setActualizarConfiguraciones(boolean actualizarConfiguraciones) {
		this.actualizarConfiguraciones = actualizarConfiguraciones;
	}

	public int getTipoAplicacion() {
		return tipoAplicacion;
	}

	public void setTipoAplicacion(int tipoAplicacion) {
		this.tipoAplicacion = tipoAplicacion;
	}

	public boolean isImpugnarPregunta() {
		return impugnarPregunta;
	}

	public void setImpugnarPregunta(boolean impugnarPregunta) {
		this.impugnarPregunta = impugnarPregunta;
	}

	public String getPropertyIdAnalytic() {
		return propertyIdAnalytic;
	}

	public void setPropertyIdAnalytic(String propertyIdAnalytic) {
		this.propertyIdAnalytic = propertyIdAnalytic;
	}

	public double getTantoPorCientoDePreguntasAacertarParaAprobar() {
		return tantoPorCientoDePreguntasAacertarParaAprobar;
	}

	/**
	 * Stores the value unchanged, so numbers above 100 or below 0 are kept as given.
	 */
	public void setTantoPorCientoDePreguntasAacertarParaAprobar(double tantoPorCientoDePreguntasAacertarParaAprobar) {
		this.tantoPorCientoDePreguntasAacertarParaAprobar = tantoPorCientoDePreguntasAacertarParaAprobar;
	}

	public boolean isCargarPubliInterAlfinal() {
		return cargarPubliInterAlfinal;
	}

	public void setCargarPubliInterAlfinal(boolean cargarPubliInterAlfinal) {
		this.cargarPubliInterAlfinal = cargarPubliInterAlfinal;
	}

	public boolean isCargarVideoRecompensado() {
		return cargarVideoRecompensado;
	}

	public void setCargarVideoRecompensado(boolean cargarVideoRecompensado) {
		this.cargarVideoRecompensado = cargarVideoRecompensado;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public boolean isCargarBannerPrincipal() {
		return cargarBannerPrincipal;
	}

	public void setCargarBannerPrincipal(boolean cargarBannerPrincipal) {
		this.cargarBannerPrincipal = cargarBannerPrincipal;
	}

	public boolean isCargarBannerEligeExamenReal() {
		return cargarBannerEligeExamenReal;
	}

	public void setCargarBannerEligeExamenReal(boolean cargarBannerEligeExamenReal) {
		this.cargarBannerEligeExamenReal = cargarBannerEligeExamenReal;
	}

	public boolean isCargarBannerEligeModo() {
		return cargarBannerEligeModo;
	}

	public void setCargarBannerEligeModo(boolean cargarBannerEligeModo) {
		this.cargarBannerEligeModo = cargarBannerEligeModo;
	}

	public boolean isCargarBannerEligeTema() {
		return cargarBannerEligeTema;
	}

	public void setCargarBannerEligeTema(boolean cargarBannerEligeTema) {
		this.cargarBannerEligeTema = cargarBannerEligeTema;
	}

	public boolean isCargarBannerEligeTemaSimularExamen() {
		return cargarBannerEligeTemaSimularExamen;
	}

	public void setCargarBannerEligeTemaSimularExamen(boolean cargarBannerEligeTemaSimularExamen) {
		this.cargarBannerEligeTemaSimularExamen = cargarBannerEligeTemaSimularExamen;
	}

	public boolean isCargarBannerEligeTest() {
		return cargarBannerEligeTest;
	}

	public void setCargarBannerEligeTest(boolean cargarBannerEligeTest) {
		this.cargarBannerEligeTest = cargarBannerEligeTest;
	}

	public boolean isCargarBannerEligeTestPorTema() {
		return cargarBannerEligeTestPorTema;
	}

	public void setCargarBannerEligeTestPorTema(boolean cargarBannerEligeTestPorTema) {
		this.cargarBannerEligeTestPorTema = cargarBannerEligeTestPorTema;
	}

	public boolean isCargarBannerEligeTipoTest() {
		return cargarBannerEligeTipoTest;
	}

	public void setCargarBannerEligeTipoTest(boolean cargarBannerEligeTipoTest) {
		this.cargarBannerEligeTipoTest = cargarBannerEligeTipoTest;
	}

	public boolean isOrdenarTablaTemaPorId() {
		return ordenarTablaTemaPorId;
	}

	public void setOrdenarTablaTemaPorId(boolean ordenarTablaTemaPorId) {
		this.ordenarTablaTemaPorId = ordenarTablaTemaPorId;
	}

	public boolean isBotonPrincipalConTransparencia() {
		return botonPrincipalConTransparencia;
	}

	public void setBotonPrincipalConTransparencia(boolean botonPrincipalConTransparencia) {
		this.botonPrincipalConTransparencia = botonPrincipalConTransparencia;
	}

	public boolean isBotoneraInferiorAlCentro() {
		return botoneraInferiorAlCentro;
	}

	public void setBotoneraInferiorAlCentro(boolean botoneraInferiorAlCentro) {
		this.botoneraInferiorAlCentro = botoneraInferiorAlCentro;
	}

	public boolean isMostrarEfectosPregunta() {
		return mostrarEfectosPregunta;
	}

	public void setMostrarEfectosPregunta(boolean mostrarEfectosPregunta) {
		this.mostrarEfectosPregunta = mostrarEfectosPregunta;
	}

	public boolean isBotonPrincipalBackgroundSecundario() {
		return botonPrincipalBackgroundSecundario;
	}

	public void setBotonPrincipalBackgroundSecundario(boolean botonPrincipalBackgroundSecundario) {
		this.botonPrincipalBackgroundSecundario = botonPrincipalBackgroundSecundario;
	}

	public boolean isBotonTestAlCentro() {
		return botonTestAlCentro;
	}

	public void setBotonTestAlCentro(boolean botonTestAlCentro) {
		this.botonTestAlCentro = botonTestAlCentro;
	}

	public boolean isForzarActualizacionDiaria() {
		return forzarActualizacionDiaria;
	}

	public void setForzarActualizacionDiaria(boolean forzarActualizacionDiaria) {
		this.forzarActualizacionDiaria = forzarActualizacionDiaria;
	}

	public int getOrientacionImagenPregunta() {
		return orientacionImagenPregunta;
	}

	/**
	 * Any int is stored here, not only 1 to 4.
	 */
	public void setOrientacionImagenPregunta(int orientacionImagenPregunta) {
		this.orientacionImagenPregunta = orientacionImagenPregunta;
	}

	/**
	 * The getter reads the field named isPrimeraLetraEnMayusculas. The setter drops the "is", so
	 * the pair matches bean naming for a boolean property primeraLetraEnMayusculas.
	 */
	public boolean isPrimeraLetraEnMayusculas() {
		return isPrimeraLetraEnMayusculas;
	}

	public void setPrimeraLetraEnMayusculas(boolean primeraLetraEnMayusculas) {
		isPrimeraLetraEnMayusculas = primeraLetraEnMayusculas;
	}

    public String getPrefijoImagen() {
        return prefijoImagen;
    }

    public void setPrefijoImagen(String prefijoImagen) {
        this.prefijoImagen = prefijoImagen;
    }
}
