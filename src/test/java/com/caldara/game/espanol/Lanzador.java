package com.caldara.game.espanol;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranca la app bajo Robolectric y escribe los textos de la pantalla a la que llega.
 * Con la propiedad servidorApps la abre otra vez como al día siguiente, el primero en que pide al servidor.
 * No forma parte de las pruebas: mvn -q test -Dtest=Lanzador
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

	@Test
	public void lanzar() {
		// The first start never asks the server; only a start on the following day fetches from
		// it.
		escribir(Arranque.arrancar());
		// Only the presence of the property matters here. Elsewhere its value is read as the
		// server's address.
		if (System.getProperty("servidorApps") != null) {
			ArranqueTest.pasarAlDiaSiguiente();
			System.out.println("== Al día siguiente");
			escribir(Arranque.arrancar());
		}
	}

	private static void escribir(Activity pantalla) {
		System.out.println("== " + pantalla.getClass().getSimpleName());
		for (String texto : Arranque.textos(pantalla)) {
			System.out.println(texto);
		}
	}
}
