package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyRespuestasActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Muestra las respuestas correctas e incorrectas del juego Test.
 *
 */
public class RespuestasActivity extends MyRespuestasActivity {

	/**
	 * Supplies only the shared parameters singleton to the answers screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
	}
	
}
