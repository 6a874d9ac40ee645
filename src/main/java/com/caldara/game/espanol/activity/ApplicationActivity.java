package com.caldara.game.espanol.activity;

import com.base.testOpos.activity.MyApplication;
import com.caldara.game.espanol.util.UtilParametrosApp;

public class ApplicationActivity extends MyApplication {

	/**
	 * @see
	 *  Importante para rellenar el objeto parametrosApp.
	 */
	@Override
	public void onCreate() {
		// Hands the shared parameters singleton to MyApplication when the process starts.
		super.onCreate(UtilParametrosApp.getMiInstancia());
	}

}
