package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyEligeModoEstadisticaActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para elegir el modo de juego de test.
 *
 */
public class EligeModoActivity extends MyEligeModoEstadisticaActivity {

	/**
	 * @see
	 * Importante para rellenar el objeto parametrosApp.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The four classes are positional and all Class<?>, so swapping two compiles but opens the
		// wrong screen.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), 
				CargarInterstitialActivity.class, PreguntaActivity.class, SimularExamenListadoActivity.class, VersionSinPublicidadInterActivity.class); 
	}
	
}
