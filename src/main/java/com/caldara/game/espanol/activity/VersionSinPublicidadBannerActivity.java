package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyVersionSinPublicidadBannerActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para seleccionar el test a comprar sin publicidad y con test extra.
 *
 */
public class VersionSinPublicidadBannerActivity extends MyVersionSinPublicidadBannerActivity {

	/**
	 * Para instanciar la clase y crear el activity en posicion totalmente activa desde el arranque
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The banner variant of the no-ads screen, opened from the main and type screens.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
	}
}
