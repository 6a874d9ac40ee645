package com.base.testOpos.activity;

/**
 * Pantalla cuyos elementos se pueden habilitar/deshabilitar (p. ej. mientras se muestra un panel)
 */
public interface InterfazHabilitarVistasSimple {

	void setEnabledElements(boolean enabled);
}
