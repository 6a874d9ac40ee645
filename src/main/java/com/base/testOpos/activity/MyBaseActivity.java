package com.base.testOpos.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.util.ParametrosApp;

/**
 * Base de las pantallas que no son listas: pantalla completa y sin título, como MyListActivity
 */
public class MyBaseActivity extends Activity {

	/**
	 * Both the feature and the flags are set before super.onCreate. requestWindowFeature fails
	 * once content has been added.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {

		//Para quitar la barra de notificaciones
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
	}

}
