package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyEligeTestActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

/**
 * Pantalla para elegir el test a partir de la pantalla PRINCIPAL
 *
 */
public class EligeTestActivity extends MyEligeTestActivity {

	/**
	 * Para instanciar la clase y crear la pantalla
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// EligeModoActivity is the next screen after choosing a test here.
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), EligeModoActivity.class);

	}
	
}
