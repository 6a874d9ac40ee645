package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyEligeTestPorTemaActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para elegir el tema del test
 *
 */
public class EligeTestPorTemaActivity extends MyEligeTestPorTemaActivity {

	/**
	 * Para instanciar la clase y crear la pantalla
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Positional Class<?> arguments: mode chooser, interstitial, question screen. A swap is
		// not caught when compiling.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), 
				EligeModoActivity.class, CargarInterstitialActivity.class, PreguntaActivity.class);
	}
	
}
