package com.base.testOpos.activity;

import android.app.Activity;

import com.base.testOpos.persistence.Examen;

import java.io.Serializable;
import java.util.Map;

/**
 * Lo que MyInterstitialBase necesita de la pantalla de juego: mostrar el "cargando",
 * saber si el test ha terminado, el examen y abrir la pantalla de respuestas.
 */
public interface InterfaceInterstitialBase {

	void lanzarCargando();

	boolean getTestTerminado();

	Examen getExamen();

	void cargarActivity(Activity activity, Class<?> myClass, Map<String, Serializable> datos, String mensaje);
}
