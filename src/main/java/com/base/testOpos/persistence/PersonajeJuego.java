/*
 * Sizes and places a game character drawn as the background image of a Button inside a
 * RelativeLayout, and plays mood animations on it. setOrientacion must come before one of the
 * generar methods, which read it to pick the left or right side. The image ids must be set before
 * any publicar animation runs. Each mood uses a RotateAnimation from 0 to 0 degrees as a timer
 * whose listener swaps the background image, and the sad and happy moods end by falling back to
 * the idle loop.
 */
package com.base.testOpos.persistence;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class PersonajeJuego{
	public static final int ORIENTACION_IZQUIERDA = 1;
	public static final int ORIENTACION_DERECHA = 2;
	/**
	 * Passed to publicarPersonajeMuyFeliz, this also adds the slide and the scale; at 200 ms per
	 * repeat, the switch to idle comes only after 10000 repeats.
	 */
	public static final int INFINITAS_REPETICIONES = 10000;

	private int anchoPantalla;
	private int alturaPersonaje;
	private int anchoPersonaje;
	private int posicionXpersonaje;
	private int posicionYpersonaje;
	private Button buttonPersonaje;
	private int orientacion;
	/**
	 * Shared with the listener in publicarPersonajeMuyFeliz, which resets it to 0 on each call.
	 */
	private int numeroRepeticionesAnimaciones=0;
	
	// Parámetros de las imágenes:
	private int idImagenPersonajeFeliz01;
	private int idImagenPersonajeFeliz02;
	private int idImagenPersonajeParado01;
	private int idImagenPersonajeParado02;
	private int idImagenPersonajeTriste;
	
	/**
	 * Small variant: one ninth of the screen width, 10 pixels in from the top corner of the chosen
	 * side. Any orientation other than ORIENTACION_IZQUIERDA, including the default 0, goes right.
	 * Example: width 900 gives a character 100 wide at x 790.
	 */
	public void generarPersonajeJuegoPequeno(Context context, int anchoPantalla, int altoPantalla, int altoPersonaje) {
		this.anchoPantalla = anchoPantalla;
		anchoPersonaje = anchoPantalla / 9;
		alturaPersonaje = altoPersonaje;
		if (ORIENTACION_IZQUIERDA == orientacion) {
			posicionXpersonaje = 10;
			posicionYpersonaje = 10;
		}
		else {
			posicionXpersonaje = anchoPantalla - anchoPersonaje - 10;
			posicionYpersonaje = 10;
		}
		this.buttonPersonaje = new Button(context);
	}


	/**
	 * Width is one fifth and height two thirds of the screen, anchored at the bottom. The third
	 * uses integer division first: a height of 1000 gives 333 * 2 = 666, so y is 334. Each call
	 * creates a new Button, replacing any earlier one.
	 */
	public void generarPersonajeJuegoGrande(Context context, int anchoPantalla, int altoPantalla) {
		this.anchoPantalla = anchoPantalla;
		anchoPersonaje = anchoPantalla / 5;
		alturaPersonaje = (altoPantalla / 3) * 2;
		if (ORIENTACION_IZQUIERDA == orientacion) {
			posicionXpersonaje = 0;
			posicionYpersonaje = altoPantalla - alturaPersonaje;
		}
		else {
			posicionXpersonaje = anchoPantalla - anchoPersonaje;
			posicionYpersonaje = altoPantalla - alturaPersonaje;
		}
		this.buttonPersonaje = new Button(context);
	}
	
	/**
	 * Same sizing and placement as generarPersonajeJuegoGrande.
	 */
	public void generarPersonajeJuego(Context context, int anchoPantalla, int altoPantalla) {
		this.anchoPantalla = anchoPantalla;
		anchoPersonaje = anchoPantalla / 5;
		alturaPersonaje = (altoPantalla / 3) * 2;
		if (ORIENTACION_IZQUIERDA == orientacion) {
			posicionXpersonaje = 0;
			posicionYpersonaje = altoPantalla - alturaPersonaje;
		}
		else {
			posicionXpersonaje = anchoPantalla - anchoPersonaje;
			posicionYpersonaje = altoPantalla - alturaPersonaje;
		}
		this.buttonPersonaje = new Button(context);
	}
	
	public Button getButtonPersonaje(){
		return this.buttonPersonaje;
	}

	public void publicarCoordenadas() {
		// The button must already hold RelativeLayout.LayoutParams, as it does once added to a
		// RelativeLayout; other layout params make the cast fail.
		RelativeLayout.LayoutParams layoutParamsPersonaje = (RelativeLayout.LayoutParams) this.buttonPersonaje.getLayoutParams();
		layoutParamsPersonaje.leftMargin = posicionXpersonaje;
		layoutParamsPersonaje.topMargin = posicionYpersonaje;
		layoutParamsPersonaje.width = anchoPersonaje;
		layoutParamsPersonaje.height = alturaPersonaje;
		buttonPersonaje.setLayoutParams(layoutParamsPersonaje);
		buttonPersonaje.requestLayout();
	}
	public void traerPersonajeAlFrente(){
		// Publishing again afterwards reapplies the stored position and size.
		this.buttonPersonaje.bringToFront();
		publicarCoordenadas();
	}
	
	
	/**
	 * Idle loop that repeats without end, showing idle image 01 for 5000 ms and image 02 for 1000
	 * ms in turn. It flips sentidoOriginal on each repeat and sets the duration of the next cycle.
	 * It is attached with setAnimation, like the sad and happy moods, while the Muy moods use
	 * startAnimation.
	 */
	public void publicarPersonajeParado() {
		RotateAnimation rotate = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(5000);
		rotate.setFillAfter(true);	
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		
		rotate.setAnimationListener(new Animation.AnimationListener() {
			
			boolean sentidoOriginal = true;

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeParado01);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				sentidoOriginal = !sentidoOriginal;
				if (sentidoOriginal) {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeParado01);
					rotate.setDuration(5000);
				}
				else {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeParado02);
					rotate.setDuration(1000);
				}
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {				
			}
		});
		buttonPersonaje.setAnimation(rotate);
	}
	
	public void publicarPersonajeTriste() {
		// Shows the sad image for one second, then hands over to the idle loop when the animation
		// ends.
		final RotateAnimation rotate = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(1000);
		rotate.setFillAfter(true);	
		rotate.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeTriste);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {	
				publicarPersonajeParado();
			}
		});
		buttonPersonaje.setAnimation(rotate);
	}

	public void publicarPersonajeMuyTriste() {
		// Slide distance to the right: half the screen width less the character width, so width
		// 1000 and character 200 give 300 pixels.
		int moverHasta = anchoPantalla / 2 - anchoPersonaje;

		TranslateAnimation translate = new TranslateAnimation(0.0f, moverHasta, 0.0f, 0.0f);
		translate.setFillAfter(true);
		translate.setDuration(1000);

		// Holds the sad image over a ten-second timer, while the slide and the growth take one
		// second each.
		final RotateAnimation rotate = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(10000);
		rotate.setFillAfter(true);
		rotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeTriste);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {				
			}
		});

		// Grows by 25 percent, pivoted at the bottom-right corner of the button.
		ScaleAnimation scale = new ScaleAnimation((float) 1, (float) 1.25, (float) 1, (float) 1.25, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
		scale.setDuration(1000);

		AnimationSet animaciones = new AnimationSet(false); // false means don't share interpolators
		animaciones.addAnimation(rotate);
		animaciones.addAnimation(translate);
		animaciones.addAnimation(scale);
		buttonPersonaje.startAnimation(animaciones);
	}

	public void publicarPersonajeFeliz() {
		// One second of happy image 01, then the idle loop.
		RotateAnimation rotate = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(1000);
		rotate.setFillAfter(true);
		
		rotate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {	
				publicarPersonajeParado();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz01);
			}
		});
		buttonPersonaje.setAnimation(rotate);
	}

	/**
	 * Flips between the two happy images every 200 ms. After topeNumeroRepeticiones repeats, the
	 * idle loop is attached; with 5, that is about one second. Only the exact count matches, so a
	 * limit of 0 or less is never reached.
	 */
	public void publicarPersonajeMuyFeliz(final int topeNumeroRepeticiones) {
		int moverHasta = anchoPantalla / 2 - anchoPersonaje;

		TranslateAnimation translate = new TranslateAnimation(0.0f, moverHasta, 0.0f, 0.0f);
		translate.setFillAfter(true);
		translate.setDuration(1000);

		numeroRepeticionesAnimaciones = 0;

		final RotateAnimation rotate = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(200);
		rotate.setFillAfter(true);
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		
		rotate.setAnimationListener(new Animation.AnimationListener() {

			boolean sentidoOriginal = true;

			@Override
			public void onAnimationEnd(Animation animation) {
				publicarPersonajeParado();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				numeroRepeticionesAnimaciones = numeroRepeticionesAnimaciones + 1;
				sentidoOriginal = !sentidoOriginal;
				if (sentidoOriginal) {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz01);
				}
				else {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz02);
				}
				if (numeroRepeticionesAnimaciones == topeNumeroRepeticiones) {
					publicarPersonajeParado();
				}
			}

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz01);
			}
		});

		ScaleAnimation scale = new ScaleAnimation((float) 1, (float) 1.25, (float) 1, (float) 1.25, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
		scale.setDuration(1000);

		AnimationSet animaciones = new AnimationSet(false); // false means don't share interpolators

		animaciones.addAnimation(rotate);

		// Slide and growth are added only in the INFINITAS_REPETICIONES case; any other limit
		// plays the flicker in place.
		if (topeNumeroRepeticiones == INFINITAS_REPETICIONES) {
			animaciones.addAnimation(translate);
			animaciones.addAnimation(scale);
		}
		buttonPersonaje.startAnimation(animaciones);
	}

	/**
	 * Read only by the generar methods, so it must be set before them.
	 */
	public void setOrientacion(int orientacion) {
		this.orientacion = orientacion;
	}

	public void setIdImagenPersonajeFeliz01(int idImagenPersonajeFeliz01) {
		this.idImagenPersonajeFeliz01 = idImagenPersonajeFeliz01;
	}

	public void setIdImagenPersonajeFeliz02(int idImagenPersonajeFeliz02) {
		this.idImagenPersonajeFeliz02 = idImagenPersonajeFeliz02;
	}

	public void setIdImagenPersonajeParado01(int idImagenPersonajeParado01) {
		this.idImagenPersonajeParado01 = idImagenPersonajeParado01;
	}

	public void setIdImagenPersonajeParado02(int idImagenPersonajeParado02) {
		this.idImagenPersonajeParado02 = idImagenPersonajeParado02;
	}

	public void setIdImagenPersonajeTriste(int idImagenPersonajeTriste) {
		this.idImagenPersonajeTriste = idImagenPersonajeTriste;
	}
}
