/*
 * Builds a new ParametrosApp on every call and fills it with this app's settings, mostly the same
 * literal values that Constantes declares, while the store and application type come from
 * ConstantesFijas instead. Nothing is cached, so each caller gets its own object and changes made
 * to it are not seen by other callers.
 */
package com.caldara.game.espanol.util;

import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;

public class UtilParametrosApp {

    public static ParametrosApp getMiInstancia(){

        ParametrosApp miInstancia = new ParametrosApp();

        miInstancia.setNombreApp("El gran juego de la biblia");
        miInstancia.setSiglasAPPPro("BIBesp2");
        miInstancia.setContieneExamenes(false);
        miInstancia.setVersionBD(29);
        miInstancia.setIdioma("es");

        miInstancia.setVerConfiguracionDesordenarPreguntas(true);
        miInstancia.setVerConfiguracionReiniciarEstados(true);


        miInstancia.setVerConfiguracionNumeroPreguntas(false);
        miInstancia.setVerConfiguracionTiempo(true);

        miInstancia.setMostrarNotaExamen(false);

        miInstancia.setActualizarApps(true);
        miInstancia.setActualizarPreguntas(false);

        miInstancia.setPlayStoreSubido(ConstantesFijas.PLAY_STORE_OCIO_GOOGLE_PLAY);
        miInstancia.setTipoAplicacion(ConstantesFijas.TIPO_APLICACION_BIBLIA);

        // setImpugnarPregunta has no matching field in Constantes, so this value is set only here.
        miInstancia.setImpugnarPregunta(false);


        miInstancia.setPropertyIdAnalytic("UA-XXXXXXXX-X");

        miInstancia.setCargarPubliInterAlfinal(true);
        miInstancia.setApplicationCode("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");


        miInstancia.setBotonPrincipalConTransparencia(false);
        miInstancia.setBotoneraInferiorAlCentro(false);

        miInstancia.setMostrarEfectosPregunta(true);

        return  miInstancia;

    }

}
