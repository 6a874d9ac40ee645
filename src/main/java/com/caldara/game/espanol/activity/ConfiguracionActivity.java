package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyConfiguracionActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla de configuracion del usuario
 *
 */
public class ConfiguracionActivity extends MyConfiguracionActivity {

	/**
	 * Para instanciar la clase y crear el activity en posicion totalmente activa desde el arranque
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The configuration screen needs only the shared parameters singleton.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
	}
	
}
