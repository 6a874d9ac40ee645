package com.base.testOpos.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.base.testOpos.persistence.Pregunta;

import java.util.Iterator;

/**
 * @see Clase que sirve para poner fotos de fondo a las preguntas. 
 * 
 * */
@SuppressLint("DefaultLocale")
public class ResourcesFotosBase{
	
	
	/**
	 * @see Método que se usa para poner
	 * La foto exacta (comparando el nombre de la imagen de la pregunta) o, si la pregunta
	 * 		no tiene imagen, la foto cuyo nombre esté contenido en el texto de la pregunta.
	 * 		Si no se encuentra ninguna, se elige una foto aleatoria.
	 * 
	 * 	@param applicationContext
	 * 	@param pregunta
	 * @return Id de la imagen a poner
	 *   
	 */
	public int getImageResource(Context applicationContext,
			Pregunta pregunta, ResourcesFotos resourcesFotos, ParametrosAppCompeticion parametrosApp) {
		// A result of 0 means no image. This happens in football mode when tema is outside 1 to 5,
		// or when nothing matches and the random list is empty.
		int imageResource=0;

		/**Si es tipo gamificada se elige la silueta según el tema y el id de la pregunta*/
		if (parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_COMPETICION_FUTBOL)
		{
			// Tema picks the silhouette family and the id remainder picks the variant. For
			// example, id 7 gives 7 % 3 = 1, so silueta_jugador2. A negative id gives a negative
			// remainder and falls to the last branch.
			if (pregunta.getTema() == 1) {
				
				if (pregunta.getIdPregunta() % 3 == 0) {
					// Map.get returns null for a missing key, and unboxing it into int throws
					// NullPointerException. Every silhouette name used below must be present in
					// mapa1.
					imageResource = resourcesFotos.getMapa1().get("silueta_jugador1");
				} else if (pregunta.getIdPregunta() % 3 == 1) {
					imageResource = resourcesFotos.getMapa1().get("silueta_jugador2");
				} else {
					imageResource = resourcesFotos.getMapa1().get("silueta_jugador3");
				}
				
			}
			else if (pregunta.getTema() == 2) {
				
				if (pregunta.getIdPregunta() % 2 == 0) {
					imageResource = resourcesFotos.getMapa1().get("silueta_entrenador1");
				} else {
					imageResource = resourcesFotos.getMapa1().get("silueta_entrenador2");
				}
				
			}
			else if (pregunta.getTema() == 3) {
				
				if (pregunta.getIdPregunta() % 3 == 0) {
					imageResource = resourcesFotos.getMapa1().get("silueta_trofeo1");
				} else if (pregunta.getIdPregunta() % 3 == 1) {
					imageResource = resourcesFotos.getMapa1().get("silueta_trofeo2");
				} else {
					imageResource = resourcesFotos.getMapa1().get("silueta_trofeo3");
				}
				
			}
			else if (pregunta.getTema() == 4) {
				
				if (pregunta.getIdPregunta() % 2 == 0) {
					imageResource = resourcesFotos.getMapa1().get("silueta_presidente1");
				} else {
					imageResource = resourcesFotos.getMapa1().get("silueta_presidente2");
				}
				
			}
			else if (pregunta.getTema() == 5) {
				imageResource = resourcesFotos.getMapa1().get("silueta_europa");
			}
		}
		else
		{
			/**Comprobamos que el nombre de la imagen contenida en el tag 'imagen' de la pregunta
			 * coincide con el nombre de la imagen*/
			if (pregunta.getImagen().equals(""))
			{
				// The loop stops at the first match because the condition checks imageResource ==
				// 0. HashMap order is unspecified, so when several names appear in the text, which
				// one wins is not fixed. An entry whose id is 0 does not stop the search.
				for(Iterator<String> iter = resourcesFotos.getMapa1().keySet().iterator(); iter.hasNext() && imageResource==0; )
				{
					String nombreImagenTxt = iter.next();
					// The text is lowercased with the default locale and the keys are not, so keys
					// must already be lowercase to match.
					if (pregunta.getPregunta().toLowerCase().contains(nombreImagenTxt))
					{
						imageResource = resourcesFotos.getMapa1().get(nombreImagenTxt);
					}
				}
			}
			else
			{
				for(Iterator<String> iter = resourcesFotos.getMapa1().keySet().iterator(); iter.hasNext() && imageResource==0; )
				{
					String nombreImagenTxt = iter.next();
					// Exact match against the lowercased image name, so keys with capitals never
					// match here.
					if (nombreImagenTxt.equals(pregunta.getImagen().toLowerCase()))
					{
						imageResource = resourcesFotos.getMapa1().get(nombreImagenTxt);
					}
				}
			}
			
			/**Comprobamos con las imágenes del segundo mapa*/
			for(Iterator<String> iter = resourcesFotos.getMapa2().keySet().iterator(); iter.hasNext() && imageResource==0; )
			{
				// Reached only if mapa1 gave nothing. It always matches against the question text,
				// even when the question names an image.
				String nombreImagenTxt = iter.next();
				if (pregunta.getPregunta().toLowerCase().contains(nombreImagenTxt))
				{
					imageResource = resourcesFotos.getMapa2().get(nombreImagenTxt);
				}
			}
			
			
			// The size check keeps get from being called on an empty list, which would throw.
			if (imageResource==0 && resourcesFotos.getValoresAleatorios().size()!=0)
			{
				/**
				 * Asignamos foto aleatoria.
				 * */
				int posAleatorio = (int) (Math.random() * resourcesFotos.getValoresAleatorios().size());
				// Math.random() is in [0, 1), so the index is 0 to size - 1. For example, size 4
				// and 0.9 give index 3.
				imageResource = resourcesFotos.getValoresAleatorios().get(posAleatorio);
			}
		}
	
		return imageResource;
	}
}
