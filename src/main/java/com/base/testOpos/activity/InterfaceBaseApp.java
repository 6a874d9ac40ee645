package com.base.testOpos.activity;

/**
 * Lo que FrameExt necesita de una pantalla: mostrar/ocultar el "cargando" y el tamaño de pantalla
 */
public interface InterfaceBaseApp {

	void lanzarCargando();

	void pararCargando();

	int getAnchoPantalla();

	int getAltoPantalla();

	boolean isOrientationPortrait();
}
