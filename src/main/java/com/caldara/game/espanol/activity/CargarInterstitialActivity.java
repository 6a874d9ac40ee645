package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyCargarInterstitialActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para cargar el Interstitial (full screen) nada más cargar los parámetros
 *
 */
public class CargarInterstitialActivity extends MyCargarInterstitialActivity {

	/**
	 * Para instanciar la clase y crear la pantalla
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Only supplies the shared parameters singleton to the interstitial screen.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
	}
	
}
