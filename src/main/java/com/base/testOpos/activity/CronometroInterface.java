package com.base.testOpos.activity;

import android.content.Context;

/**
 * Pantalla que usa CronometroImagenes: contexto, aviso de cada segundo y fin por tiempo agotado
 */
public interface CronometroInterface {

	Context getMyContext();

	void actualizaSegundosTranscurridos(int segundosTranscurridos);

	void terminar();
}
