package com.base.testOpos.util;

import android.content.Context;

/**
 * Imágenes de las respuestas por su nombre
 */
public class FotosColeccion {

	/**
	 * Id del drawable de una respuesta con imagen (0 si no existe).
	 * El nombre se normaliza como en la pantalla de preguntas (minúsculas, sin acentos
	 * ni extensión, espacios a "_").
	 */
	public static int getImagen(Context context, String nombreImagen) {
		if (nombreImagen == null) {
			return 0;
		}
		return Utilidades.getImagen(context, Utilidades.convertirCadenaAimagen(nombreImagen.trim()));
	}

}
