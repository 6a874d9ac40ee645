package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.juegos.MyPreguntaActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;
import com.caldara.game.espanol.util.UtilParametrosPersonajes;

/**
 * Pantalla de pregunta cuando se decide que sea por pantallas ó listado de opciones correctas/incorrectas.
 *
 */
public class PreguntaActivity extends MyPreguntaActivity {

	/**
	 * Importante, que se rellene el objeto parametrosApp en el método onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passes two parameter singletons, the general one and the Personajes one, and
		// RespuestasActivity as the results screen.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), UtilParametrosPersonajes.getMiInstancia(), RespuestasActivity.class);
	}
	
}
