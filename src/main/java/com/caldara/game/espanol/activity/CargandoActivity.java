package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.caldara.game.base.activity.MyCargandoActivity;
import com.caldara.game.espanol.R;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para cargar el estado de carga y los recursos de la aplicación, es la 1º pantalla que cargará al abrir la app.
 */
public class CargandoActivity extends MyCargandoActivity {

	/**
	 * Para instanciar la clase y crear la pantalla
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// PrincipalActivity is the next screen. The findViewById call below relies on
		// super.onCreate having set the content view.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), PrincipalActivity.class);
		
        //Background
        findViewById(R.id.background).setBackgroundResource(R.drawable.background);
	}

}
