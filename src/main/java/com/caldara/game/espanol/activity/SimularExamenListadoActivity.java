package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.juegos.MySimularExamenListadoActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para simular el examen con la posibilidad de elegir la respuesta en un spinner.
 *
 */
public class SimularExamenListadoActivity extends MySimularExamenListadoActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// RespuestasActivity is the results screen shown after the simulated exam.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), RespuestasActivity.class);
	}
	
}
