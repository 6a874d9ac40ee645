package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyPrincipalActivity;
import com.caldara.game.espanol.R;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla principal de la App JUEGO BIBLIA: AT, NT y TEST POR SECCIONES
 *
 */


public class PrincipalActivity extends MyPrincipalActivity {

	/**
	 * Para instanciar la clase y crear la pantalla
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The four destinations are positional Class<?> values. The background is set after
		// super.onCreate, once the layout exists.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeTipoTestActivity.class, 
				OtrasAppsActivity.class, ConfiguracionActivity.class, VersionSinPublicidadBannerActivity.class);
		
        //Background
        findViewById(R.id.background).setBackgroundResource(R.drawable.background);
	}

}
