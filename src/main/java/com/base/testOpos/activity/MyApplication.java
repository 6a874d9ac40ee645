package com.base.testOpos.activity;

import android.app.Application;

import com.base.testOpos.util.ParametrosApp;

/**
 * Aplicación base: guarda el objeto parametrosApp de la app
 */
public class MyApplication extends Application {

	private ParametrosApp parametrosApp;

	public void onCreate(ParametrosApp parametrosApp) {
		super.onCreate();
		this.parametrosApp = parametrosApp;
	}
}
