/*
 * Builds the PC-version screen by passing the app's parameter instance to the base activity's
 * two-argument onCreate.
 */
package com.caldara.game.espanol.activity;

import android.os.Bundle;

import com.base.testOpos.activity.MyPantallaVersionPCActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

public class PantallaVersionPCActivity extends MyPantallaVersionPCActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
	}
	
}
