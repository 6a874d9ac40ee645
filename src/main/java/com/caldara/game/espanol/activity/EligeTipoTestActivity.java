package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.caldara.game.base.activity.MyEligeTipoTestActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * @see
 * Pantalla que permite elegir el tipo de test para hacer TEST BIBLIA: AT, NT, PERSONAJES,
 * CITAS BIBLIA y PREGUNTAS GENERALES, Es la pantalla 2º de la app
 *
 */
public class EligeTipoTestActivity extends MyEligeTipoTestActivity {
	
	/**
	 * @see
	 * Para instanciar la clase y crear el activity en posicion totalmente activa desde el arranque
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order must match the parameters: theme chooser, test by theme, no-ads screen. All
		// three are Class<?>, so a swap still compiles.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), 
				EligeTemaActivity.class, EligeTestPorTemaActivity.class, VersionSinPublicidadBannerActivity.class);
	}
	
}
