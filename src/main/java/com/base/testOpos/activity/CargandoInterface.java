package com.base.testOpos.activity;

import android.app.Activity;

/**
 * La pantalla de carga
 */
public interface CargandoInterface {

	Activity getActivity();
}
