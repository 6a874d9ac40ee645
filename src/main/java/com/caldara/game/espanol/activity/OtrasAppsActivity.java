package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyOtrasAppsActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla de otras App disponibles para descarga del usuario, lo ideal es que sean distintas en cada app del mismo publisher.
 *
 */
public class OtrasAppsActivity extends MyOtrasAppsActivity {

	/**
	 * Para instanciar la clase y crear la pantalla
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Supplies only the shared parameters singleton. The list of other apps comes from the
		// superclass.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
	}
	
}
