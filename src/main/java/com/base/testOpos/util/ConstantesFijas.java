/*
 * Compile-time constants shared by the app: settings keys (the Configuracion_ strings), table
 * names, server paths and messages, plus integer codes for app type, ad type, answer mode, screen
 * sections and game type. Only getUrlServidor computes anything, joining a server base to one of
 * the urlConnect paths. Static final strings and primitives set from literals are inlined into the
 * classes that read them, so a changed value takes effect only after every caller is recompiled.
 */
package com.base.testOpos.util;

public class ConstantesFijas {		
	
	/**
	 * The key is the string value, not the field name, and the two follow no single pattern.
	 * Configuracion_reproducirSonido keeps its prefix in the value, while
	 * Configuracion_numeroPreguntas becomes just numeroPreguntas, so check the value before
	 * renaming or reusing a key.
	 */
	public final static String Configuracion_mostrar_mensaje_publicidad = "mostrar_mensaje_publicidad";
	  
	/**
	 * This is a constant, not a stored setting. Unlike Configuracion_version_completa, which only
	 * names a key, this value cannot change at run time.
	 */
	public final static boolean activarProcesoAutorizadoVersionCompleta = false;
	/**
	 * Table names come in four pairs: statistics, questions, topics and topic tests. Each pair has
	 * one pronunciation name and one translation name.
	 */
	public final static String nombreTablaEstadisticasTemaTestPronunciacionIngles = "TemaTest_EstadisticasPronunciacion";
	public final static String nombreTablaEstadisticasTemaTestTraducirIngles = "TemaTest_EstadisticasTraducir";
	public final static String nombreTablaPreguntaPronunciacionIngles = "PreguntasPronunciacion";
	public final static String nombreTablaPreguntaTraducirIngles = "PreguntasTraducir";
	public final static String nombreTablaTemaPronunciacionIngles = "TemasPronunciacion";
	public final static String nombreTablaTemaTestPronunciacionIngles = "TemaTestPronunciacion";
	public final static String nombreTablaTemaTestTraducirIngles = "TemaTestTraducir";
	public final static String nombreTablaTemaTraducirIngles = "TemasTraducir";
	public final static String Configuracion_version_completa = "version_completa";
	public final static String Configuracion_numeroPreguntas = "numeroPreguntas";
	public final static String Configuracion_reproducirSonido = "Configuracion_reproducirSonido";
	public final static String Configuracion_tiempo = "Configuracion_tiempo";
	public final static String Configuracion_tamano_letra = "Configuracion_tamano_letra";
	public final static String Configuracion_modoContestarSimularExamen = "modoContestarSimularExamen";	
	public final static String Configuracion_textoInstrucciones1 = "textoInstrucciones1";
	public final static String Configuracion_textoInstrucciones2 = "textoInstrucciones2";
	public final static String Configuracion_mi_ultima_puntuacion = "mi_ultima_puntuacion";
	public final static String Configuracion_mi_mejor_puntuacion = "mi_mejor_puntuacion";
	public final static String Configuracion_versionBD = "versionBD";
	public final static String Configuracion_ultimaFechactualizada = "ultimaFechactualizada";
	public final static String Configuracion_ultimoIDactualizado = "ultimoIDactualizado";
	public final static String Configuracion_allowLicense = "allowLicense";
	public final static String Configuracion_ordenarPreguntas = "ordenarPreguntas";
	public final static String Configuracion_actualizarBD = "actualizarBD";
	public final static String Configuracion_idioma = "idioma";
	public final static String Configuracion_mayusculasMinusculas = "mayusculasMinusculas";
	public final static String Configuracion_fechaInstalacionAplicacion = "fechaInstalacionAplicacion";
	public final static String Configuracion_mostrar_AppEnlacesPantallaPrincipal = "mostrar_AppEnlacesPantallaPrincipal";
	public final static String Configuracion_milisegundos_espera_carga_frame = "milisegundos_espera_carga_frame";
	public final static String Configuracion_tipo_publicidad = "tipo_publicidad";
	public final static String Configuracion_admob_banner = "admob_banner";
	public final static String Configuracion_admob_inter = "admob_inter";
	/**
	 * The adUnit strings are keys, while the _className strings below hold plain class names.
	 * Renaming an activity does not update these literals, so each must be edited by hand to
	 * match.
	 */
	public final static String Configuracion_admob_banner_principal_adUnit = "admob_banner_principal";
	public final static String Configuracion_admob_inter_pregunta_adUnit = "admob_inter_pregunta";
	public final static String Configuracion_admob_inter_simularExamenListado_adUnit = "admob_inter_simularExamenListado";
	public final static String Configuracion_admob_inter_pregunta_className = "PreguntaActivity";
	public final static String Configuracion_admob_inter_simularExamenListado_className = "SimularExamenListadoActivity";
	public final static String Configuracion_admob_banner_principal_className = "PrincipalActivity";
	public final static String Configuracion_admob_video_recompensado_adUnit = "admob_video_recompensado";	
	public final static String Configuracion_publicidad_filtrar_por_location = "publicidad_filtrar_por_location";
	public final static String Configuracion_designed_for_families = "designed_for_families";
	public final static String Configuracion_ultimaFechaClickBanner = "ultimaFechaClickBanner";
	public final static String Configuracion_ultimaFechaClickIntersticial = "ultimaFechaClickIntersticial";
	public final static String Configuracion_ultimaFechaClickVideo = "ultimaFechaClickVideo";
	
	public final static String myIdMmedia_testOpos = "YOUR_MMEDIA_APP_ID";
	
	public final static String IP_Server = "www.servidor-apps.example";
	public final static String TEXTO_SIN_ENCRIPTAR = "";	
	public final static String nombreBD = "temp_kakjdfiu_1lkjsdaf.mp3";
	public final static String nombreBDpreguntas = "temp_kakjdfiu_2lkjsdaf.mp3";
	public final static String rutaDescarga = "/servidorapps/db/";
	public final static String errorConexionBD = "Error: No tienes conexión a internet o no hay conexión con el servidor de datos";
	public final static String rutaIconosApps = "http://www.servidor-apps.example/iconosApps/png/";
	
	// Identificadores de aplicación en Google Play
	public final static int PLAY_STORE_OPOS_GOOGLE_PLAY = 1;
	/**
	 * The codes are neither contiguous nor in source order: 1 to 5, then 12, 13, and 11 declared
	 * last. This group does not use 6 to 10.
	 */
	public final static int PLAY_STORE_OCIO_GOOGLE_PLAY = 2;
	public final static int PLAY_STORE_DGT_GOOGLE_PLAY = 3;
	public final static int PLAY_STORE_INGLES_GOOGLE_PLAY = 4;
	public final static int PLAY_STORE_MEDICINA_GOOGLE_PLAY = 5;

	public final static int PLAY_STORE_PRIMARIA_MATEMATICAS_GOOGLE_PLAY = 12;
	public final static int PLAY_STORE_PRIMARIA_LENGUAJE_GOOGLE_PLAY = 13;
	public final static int PLAY_STORE_INFANTIL_GOOGLE_PLAY = 11;

	
	public final static String urlDestinoOpera = "https://apps.opera.com/es_es/";
	public final static String urlConnectListApps = "/Apps/getListAppsYenlaces.php";
    public final static String urlConnectListConfiguracionesPubli = "/Apps/getConfiguracionesPubli.php";
	public final static String urlConnectListPreguntasActualizadas = "/PreguntasActualizadas/getPreguntasActualizadas.php";

	/**
	 * URL de un servicio (urlConnect*) del servidor de apps; la propiedad de sistema "servidorApps"
	 * (p. ej. http://127.0.0.1:8080) apunta a otro servidor
	 */
	public static String getUrlServidor(String servicio) {
		// The property value replaces scheme and host together and is joined as is. It must carry
		// its own scheme and no trailing slash, or the result gets a double slash before the
		// service path. A null servicio is appended as the text null.
		return System.getProperty("servidorApps", "https://" + IP_Server) + servicio;
	}
	public final static String rutaVersionBibliaEspanyol = "com.base.biblia.game.espanol";
	public final static String rutaVersionBibliaPortugues = "com.test.biblia.portugues";
	public final static String rutaVersionBibliaIngles = "com.test.biblia.ingles";
	public final static String resultadoBDCorrecto = "Correcto";
	public final static String resultadoBDError = "Error";
	/**
	 * DesignerButtonApp.cargarIconoApp puts PREFIJO_ICONO_APP in front of an icon name to form a
	 * drawable name, so an icon named casa.png is looked up as icono_app_casa.
	 */
	public final static String PREFIJO_IMAGEN = "imagen_";
	public final static String PREFIJO_ICONO_APP = "icono_app_";
	public final static String resultadoBDNoEsDeLos50Primeros = "No es de los 50 primeros";
	public final static String email = "contacto@servidor-apps.example";
	public final static boolean marcarRespuestaCorrecta = false;
	
	/**
	 * These are two-letter ISO 639-1 language codes.
	 */
	public final static String IDIOMA_ESPANYA = "es";
	public final static String IDIOMA_INGLES = "en";
	public final static String IDIOMA_ITALIANO = "it";
	public final static String IDIOMA_ALEMAN = "de";
	public final static String IDIOMA_TURCO = "tr";
	public final static String IDIOMA_INDONESIO = "id";
	public final static String IDIOMA_RUSO = "ru";
	public final static String IDIOMA_PORTUGUES = "pt";
	
	
	// Tipo Aplicación
	public final static int TIPO_APLICACION_INGLES = 5;
	/**
	 * The eight app types use each value from 1 to 8 exactly once, declared out of numeric order
	 * (INGLES is 5, BIBLIA is 2). A new type needs 9 or above.
	 */
	public final static int TIPO_APLICACION_OPOS = 1;
	public final static int TIPO_APLICACION_COMPETICION = 3;
	public final static int TIPO_APLICACION_COMPETICION_FUTBOL = 4;
	public final static int TIPO_APLICACION_PSICO = 6;
	public final static int TIPO_APLICACION_ORTOGRAFIA = 7;
	public final static int TIPO_APLICACION_BIBLIA = 2;
	public final static int TIPO_APLICACION_APRENDE_BIBLIA = 8;
	
	// Tipo Publicidad
	public final static int TIPO_PUBLICIDAD_ADMOB = 1;
	public final static int TIPO_PUBLICIDAD_REVMOB = 2;
	public final static int TIPO_PUBLICIDAD_LEADBOLTADS = 3;
	
	// Modo de opetacionesmatemáticas en función modoContestarSimularExamen
	public final static int MODO_PREGUNTA_RESPUESTA = 1;
	/**
	 * Answer-mode codes form a separate scale from the TIPOJUEGO codes. Completing a word is 3
	 * here but 14 there, and a maths operation is 4 here but 13 there, so the two scales must not
	 * be interchanged.
	 */
	public final static int MODO_EXAMEN = 2;
	public final static int MODO_COMPLETAR_PALABRA = 3;
	public final static int MODO_OPERACION_MATEMATICA = 4;
		
	
	// TIPO ORTOGRAFIA
	public final static int SECCION_ORTOGRAFIA_TEST_VARIADOS = 1;
	/**
	 * Each SECCION group restarts at 1, so a section value means something only together with its
	 * app type. The value 1 is SECCION_ORTOGRAFIA_TEST_VARIADOS, SECCION_PSICO_TEST_NORMAL,
	 * SECCION_INGLES_TEST, SECCION_TEST or SECCION_BIBLIA_ANTIGUO_TESTAMENTO, depending on the
	 * group.
	 */
	public final static int SECCION_ORTOGRAFIA_TEST_POR_TEMAS = 2;
	public final static int SECCION_ORTOGRAFIA_TEST_DICTADOS = 3;
	public final static int SECCION_ORTOGRAFIA_TEST_EJERCICIOS = 4;
	
	
	// TIPO PSICO
	public final static int SECCION_PSICO_TEST_NORMAL = 1;
	public final static int SECCION_PSICO_TEST_PREGUNTAS_FALLADAS = 2;
	public final static int SECCION_PSICO_TEST_REPASAR_TEMA = 3;
	public final static int SECCION_PSICO_TEST_RETENCION_MEMORIA = 4;
	public final static int SECCION_PSICO_SIMULAR_EXAMEN = 5;
		
	// TIPO INGLES
	public final static int SECCION_INGLES_TEST = 1;
	public final static int SECCION_INGLES_TRADUCIR_VOCABULARIO = 2;
	public final static int SECCION_INGLES_TRADUCIR_FRASES = 3;
	public final static int SECCION_INGLES_PRONUNCIACION_ESPANOL = 4;
	public final static int SECCION_INGLES_PRONUNCIACION_INGLES = 5;
	
	
	
	// TIPO VENTANA A MOSTRAR EN LA PANTALLA PRINCIPAL
	public final static int SECCION_TEST = 1;
	public final static int SECCION_TEMATEST = 2;
	public final static int SECCION_EXAMEN_REAL = 3;
	public final static int SECCION_SIMULAREXAMEN = 4;
	public final static int SECCION_EXAMEN_DE_FALLOS = 5;
	
	// TIPO VENTANA A MOSTRAR EN LA PANTALLA PRINCIPAL DE LA BIBLIA
	public final static int SECCION_BIBLIA_ANTIGUO_TESTAMENTO = 1;
	public final static int SECCION_BIBLIA_NUEVO_TESTAMENTO = 2;
	public final static int SECCION_BIBLIA_PERSONAJES_BIBLICOS = 3;
	public final static int SECCION_BIBLIA_CITAS_BIBLICAS = 4;
	public final static int SECCION_BIBLIA_PREGUNTAS_GENERALES = 5;

	// TIPO DE JUEGO
	public final static int TIPOJUEGO_ENCUENTRA_LAS_PAREJAS = 1;
	/**
	 * Game types run without gaps from 1 to 15, so the next one takes 16.
	 */
	public final static int TIPOJUEGO_ENCUENTRA_LAS_DIFERENCIAS = 2;
	public final static int TIPOJUEGO_PUZZLES_MOVE = 3;
	public final static int TIPOJUEGO_PUZZLES_ROTATORIO = 4;
	public final static int TIPOJUEGO_RELACION_ELEMENTOS = 5;
	public final static int TIPOJUEGO_OBJETOS_OCULTOS = 6;
	public final static int TIPOJUEGO_PREGUNTAS = 7;
	public final static int TIPOJUEGO_PUZZLES_EXPERTO = 8;
	public final static int TIPOJUEGO_CUAL_ES_IMAGEN = 9;
	public final static int TIPOJUEGO_LISTENING = 10;
	public final static int TIPOJUEGO_PREGUNTAS_ARCADE = 11;
	public final static int TIPOJUEGO_TYPING = 12;
	public final static int TIPOJUEGO_OPERACION_MATEMATICA = 13;
	public final static int TIPOJUEGO_COMPLETAR_PALABRA = 14;
	public final static int TIPOJUEGO_PREGUNTAS_CON_IMAGENES_EN_RESPUESTAS = 15;


	
	
	/**
	 * This is a fixed 20 per test. Nothing in this class links it to the
	 * Configuracion_numeroPreguntas key, which only names a setting.
	 */
	public final static int numeroPreguntasPorTest = 20;

}
