/*
 * Holds the per-build settings of one quiz app as static final fields: feature switches for exams
 * and the settings screen, update and ad behaviour, layout effects, and the language, name,
 * database path and schema version. Because the boolean, int and String fields are compile-time
 * constants, they are inlined into any class that reads them, so changing a value needs those
 * classes recompiled.
 */
package com.caldara.game.espanol.util;

public class Constantes {

    /**
     * Most values below are repeated as literals in UtilParametrosApp, so a change here must also
     * be made there to keep the two in step.
     */
    public static final int tipoAplicacion = 2;



    //-------- DATOS APPP -------------
    public static final boolean contieneExamenes = false;
    //---- algunas opciones de configuracion---------
    public static final boolean verConfiguracionDesordenarPreguntas = true;
    public static final boolean verConfiguracionReiniciarEstados = true;
    public static final boolean verConfiguracionNumeroPreguntas = false;
    public static final boolean verConfiguracionTiempo = true;
    public static final boolean mostrarNotaExamen = false;
    //-------------------MENSAJES EN LA APP------------
    public static final boolean actualizarApps = true;
    public static final boolean actualizarPreguntas = false;
    public static final int playStoreSubido = 2;
    public static final boolean cargarPubliInterAlfinal = true;

    //--------------------ANALYTIC ---------------------------
    public static final String propertyIdAnalytic = "UA-XXXXXXXX-X"; //Tracking id/Analytics id
    // ------------------GOOGLE ADMOB -----------
    public static final String applicationCode = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    // ---------------ACTIVAR EFECTOS PARA LA APLICACION------------
    public static final boolean botonPrincipalConTransparencia = false;
    public static final boolean botoneraInferiorAlCentro = false;
    public static final boolean mostrarEfectosPregunta = true;
    public static final String idioma = "es";
    public static final String pathDB = "/data/data/com.test.biblia.espanol/databases/";
    public static final String nombreApp = "El gran juego de la biblia";
    public static final String siglasAPPPro = "BIBesp2";
    public static final int versionBD = 29;


}
