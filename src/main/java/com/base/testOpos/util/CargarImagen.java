/*
 * Shows an image resource on a button as a compound drawable. Its size comes from half the screen
 * width and its side from an orientation constant. The three-argument overload takes the
 * orientation from ParametrosApp and delegates to the four-argument one. The width and height are
 * fields that every call overwrites. isNumeric is a standalone helper.
 */
package com.base.testOpos.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

public class CargarImagen {

	private Context context;
	private ParametrosApp parametrosApp;
	private int anchoImagen;
	private int altoImagen;
	private Map<String, Bitmap> mapaImagenes;

	public CargarImagen(Context context, ParametrosApp parametrosApp) {
		this.context=context;
		this.parametrosApp=parametrosApp;
		mapaImagenes=new HashMap<String, Bitmap>();
	}

	public void cargarImagen(Button buttonPregunta, String rutaImagen, int anchoImagenPantalla){
		int orientacionImagenPregunta=parametrosApp.getOrientacionImagenPregunta();
		cargarImagen(buttonPregunta, rutaImagen, anchoImagenPantalla, orientacionImagenPregunta);
	}
	
	public void cargarImagen(Button buttonPregunta, String rutaImagen, int anchoImagenPantalla, int orientacionImagenPregunta){
		Drawable drawable;
		String nombreImagen;
		int id;
		
		// Existing drawables are cleared first, so a reused button shows no leftover image when
		// the new path is empty or not found.
		buttonPregunta.setCompoundDrawables(null, null, null, null);
		
		// An empty string or the literal "null" means no image. Visibility is left untouched in
		// that case.
		if(!rutaImagen.equals("") && !rutaImagen.equals("null")) {
			// For a screen width of 1080, the image width is 540. Left or right orientation halves
			// that to 270, and the height becomes 270*2/3 = 180. Top or bottom orientation gives
			// 540×360.
			anchoImagen=anchoImagenPantalla / 2;
			if(orientacionImagenPregunta== ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA){
				anchoImagen=anchoImagen/2;
				altoImagen=anchoImagen;
			}
			else if(orientacionImagenPregunta== ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_DERECHA){
				anchoImagen=anchoImagen/2;
				altoImagen=anchoImagen;
			}

			// This overwrites the heights set just above, so the height is always two thirds of
			// the width.
			altoImagen=anchoImagen*2/3;
			nombreImagen=Utilidades.convertirCadenaAimagen(rutaImagen);
			id=Utilidades.getIdDrawable(context, nombreImagen);
			
			// The button is made visible only when the resource id resolves. An orientation
			// outside the four constants leaves it visible with no drawable.
			if (id>0) {
				buttonPregunta.setVisibility(View.VISIBLE);
				
				drawable=Utilidades.getDrawable(context, nombreImagen);
				
				if (orientacionImagenPregunta==ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA){
					Utilidades.setBotonConImagenAlaIzquierda(buttonPregunta, drawable, anchoImagen, altoImagen);
				}
				else if(orientacionImagenPregunta==ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_DERECHA){
					Utilidades.setBotonConImagenAlaDerecha(buttonPregunta, drawable, anchoImagen, altoImagen);
				}
				else if(orientacionImagenPregunta==ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ARRIBA){
					Utilidades.setBotonConImagenArriba(buttonPregunta, drawable, anchoImagen, altoImagen);
				}
				else if(orientacionImagenPregunta==ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ABAJO){
					Utilidades.setBotonConImagenAbajo(buttonPregunta, drawable, anchoImagen, altoImagen);
				}
			}
			else{				
				System.out.println("Esta imagen online debe estar estática");
			}
			
		}		
	}

	/**
	 * Returns true for any string Double.parseDouble accepts, such as "3.5", "1e3", "NaN" or " 7 "
	 * with surrounding spaces. A null argument throws NullPointerException, which is not caught.
	 */
	public boolean isNumeric(String cadena){
		boolean resultado;

		try {
			Double.parseDouble(cadena);
			resultado = true;
		} catch (NumberFormatException excepcion) {
			resultado = false;
		}

		return resultado;
	}
	
}
