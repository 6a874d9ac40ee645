/*
 * Builds a fresh list of playable characters on every call; it currently holds one character
 * facing left, with two idle frames, two happy frames and one sad image taken from drawable
 * resources.
 */
package com.caldara.game.espanol.util;

import com.base.testOpos.persistence.PersonajeJuego;
import com.caldara.game.espanol.R;

import java.util.ArrayList;
import java.util.List;

public class UtilParametrosPersonajes {

	public static List<PersonajeJuego> getMiInstancia() {
		List<PersonajeJuego> personajesJuego = new ArrayList<>();

		PersonajeJuego personajeJesus = new PersonajeJuego();
		personajeJesus.setOrientacion(PersonajeJuego.ORIENTACION_IZQUIERDA);
		personajeJesus.setIdImagenPersonajeParado01(R.drawable.personaje_jesus_parado01);
		personajeJesus.setIdImagenPersonajeParado02(R.drawable.personaje_jesus_parado02);
		personajeJesus.setIdImagenPersonajeFeliz01(R.drawable.personaje_jesus_feliz01);
		personajeJesus.setIdImagenPersonajeFeliz02(R.drawable.personaje_jesus_feliz02);
		personajeJesus.setIdImagenPersonajeTriste(R.drawable.personaje_jesus_triste01);

		personajesJuego.add(personajeJesus);

		return personajesJuego;

	}

}
