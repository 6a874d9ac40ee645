package com.base.testOpos.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.base.testOpos.R;
import com.base.testOpos.activity.juegos.MyJuegoBase;
import com.base.testOpos.persistence.ElementoMapa;

/**
 * Efectos visuales de las pantallas de preguntas
 */
public class UtilidadesEfectosEspeciales {

	private Activity activity;

	public UtilidadesEfectosEspeciales(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Aumenta la vista un 20% y la devuelve a su tamaño (300 ms en total)
	 */
	public static void aplicarEfectoAumentantivo(View v) {
		if (v == null) {
			return;
		}
		ScaleAnimation scale = new ScaleAnimation(
				1f, 1.2f,	// scalex start and end
				1f, 1.2f,	// scaley start and end
				Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		scale.setDuration(150);
		scale.setRepeatCount(1);
		scale.setRepeatMode(Animation.REVERSE); // va y vuelve
		v.startAnimation(scale);
	}

	/**
	 * Lleva un icono de acierto desde la respuesta pulsada (origen) hasta el contador
	 * de aciertos (destino). Las coordenadas son de pantalla (getLocationOnScreen).
	 */
	public void mostrarSolucionParcialCorrecta1opcion(ElementoMapa origen, ElementoMapa destino) {

		// El icono tiene el tamaño del destino (o la altura del origen si el destino aún no tiene tamaño)
		int lado = Math.min(destino.getAncho(), destino.getAltura());
		if (lado <= 0) {
			lado = origen.getAltura();
		}
		if (lado <= 0) {
			return;
		}

		// Pasar de coordenadas de pantalla a coordenadas de la capa de contenido
		int[] posicionContenido = new int[2];
		View contenido = activity.findViewById(android.R.id.content);
		if (contenido != null) {
			contenido.getLocationOnScreen(posicionContenido);
		}

		int origenX = origen.getPosicionX() + origen.getAncho() / 2 - lado / 2 - posicionContenido[0];
		int origenY = origen.getPosicionY() + origen.getAltura() / 2 - lado / 2 - posicionContenido[1];
		int destinoX = destino.getPosicionX() + destino.getAncho() / 2 - lado / 2 - posicionContenido[0];
		int destinoY = destino.getPosicionY() + destino.getAltura() / 2 - lado / 2 - posicionContenido[1];

		final ImageView imagen = MyJuegoBase.crearImagen(activity, R.drawable.ic_resp_correcta_mini, origenX, origenY, lado, lado);

		TranslateAnimation translate = new TranslateAnimation(0, destinoX - origenX, 0, destinoY - origenY);
		translate.setDuration(800);
		translate.setFillAfter(true);
		translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imagen.setVisibility(View.GONE);
				// Quitar la imagen fuera del pase de dibujo
				imagen.post(new Runnable() {
					@Override
					public void run() {
						imagen.clearAnimation();
						if (imagen.getParent() instanceof ViewGroup) {
							((ViewGroup) imagen.getParent()).removeView(imagen);
						}
					}
				});
			}
		});
		imagen.startAnimation(translate);
	}

}
