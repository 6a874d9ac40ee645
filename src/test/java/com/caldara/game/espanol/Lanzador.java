package com.caldara.game.espanol;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranca la app bajo Robolectric y escribe los textos de la pantalla a la que llega.
 * No forma parte de las pruebas: mvn -q test -Dtest=Lanzador
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

	@Test
	public void lanzar() {
		Activity pantalla = Arranque.arrancar();
		System.out.println("== " + pantalla.getClass().getSimpleName());
		for (String texto : Arranque.textos(pantalla)) {
			System.out.println(texto);
		}
	}
}
