package com.base.testOpos.activity.juegos;

import com.base.testOpos.activity.InterfazHabilitarVistasSimple;

/**
 * Pantalla de juego: además de habilitar vistas, sabe qué hacer al acabar y el tamaño de pantalla
 */
public interface InterfazHabilitarVistas extends InterfazHabilitarVistasSimple {

	void hacerAlFinalizarJuego();

	int getScreenWidth();

	int getScreenHeight();
}
