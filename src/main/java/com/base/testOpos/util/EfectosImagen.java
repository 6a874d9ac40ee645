/*
 * Static helpers that start Android view animations. Each builds an Animation, sets its duration,
 * repeat and fill options, and calls startAnimation, with no shared state.
 * crearEfectoFuegosArtificiales also creates a grid of star images through MyJuegoBase.crearImagen
 * and gives each a spin and growth of random length that repeat without end.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.base.testOpos.activity.juegos.MyJuegoBase;

public class EfectosImagen {
	
	
	/*
	 * Agita la vista en forma de balanceo
	 * inclinación en grados
	 */
	public static void efectoVibracion (View v, int inclinacion){
		
		RotateAnimation rotate;
		
		// The view pivots at its centre (0.5 of its own size), so inclinacion 5 swings it from -5
		// to 5 degrees.
		rotate = new RotateAnimation(
				-inclinacion, // from
				inclinacion,  // to
				Animation.RELATIVE_TO_SELF, // type
				0.5f, // value
				Animation.RELATIVE_TO_SELF, // type
				0.5f); // value
		rotate.setDuration(50);
		rotate.setFillAfter(true);						
		// Each 50 ms sweep reverses, so a full back-and-forth takes 100 ms and repeats until the
		// animation is cleared.
		rotate.setRepeatCount(Animation.INFINITE);	// infinitivo
		rotate.setRepeatMode(Animation.REVERSE); // va y viene		
		v.startAnimation(rotate);
	}
	
	
	
	/*
	 * Efecto de crecer la vista desde cero
	 * aumento: escala final
	 */
	public static void efectoVistaMiniAumentada(View v, int aumento){
		
		ScaleAnimation scal;
		
		// aumento is the end scale, so 2 grows the view from nothing to double size over 400 ms.
		// The repeat count stays 0 and fill-after is unset, so it plays once and the view snaps
		// back to normal size.
		scal = new ScaleAnimation(
		        0,aumento,	// scalex start and end
		        0,aumento,     // scaley start and end
		        Animation.RELATIVE_TO_SELF,
		        .5f,                                      
		        Animation.RELATIVE_TO_SELF,
		        .5f);

		scal.setDuration(400);		
		scal.setRepeatMode(Animation.RESTART);
		v.startAnimation(scal);	
	}
	

	
	public static void rotateImage(View view){
	    RotateAnimation rotate;	     	     
	    rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	    rotate.setDuration(10000);
	    view.startAnimation(rotate);
	}
	
	public static void alphaImage(View view){
	    AlphaAnimation alphaAnim;
	    alphaAnim = new AlphaAnimation(0.2f, 1f);
	    alphaAnim.setDuration(10000);
	    // The fade from 0.2 to full opacity starts after a 5 s offset and lasts 10 s, ending 15 s
	    // after the call. Fill-after keeps the view opaque.
	    alphaAnim.setStartOffset(5000);
	    alphaAnim.setFillAfter(true);
	    view.startAnimation(alphaAnim);
	}
	
	public static void efectoDeInvisibleAVisible(View view){
	    AlphaAnimation alphaAnim;
	    alphaAnim = new AlphaAnimation(0f, 1f);
	    alphaAnim.setDuration(750);
	    alphaAnim.setFillAfter(true);
	    view.startAnimation(alphaAnim);
	}
	
	public static void translateImage(View view){
	    Animation animTranslate;
	    // These are absolute pixels, so the view slides 500 px left over 10 s, though its layout
	    // position does not change.
	    animTranslate = new TranslateAnimation(0f,-500f,0f,0f); 
	    animTranslate .setDuration(10000);
	    animTranslate .setFillAfter(true); 
	    view.startAnimation(animTranslate);
	}
	
	public static void scaleImage(View view, int duracion, boolean repetirInfinitivasVeces){
	    ScaleAnimation scal;	     	     
	    scal = new ScaleAnimation(
	                0, 1,	// scalex start and end
	                0, 1,   // scaley start and end
	                Animation.RELATIVE_TO_SELF,
	                .5f,                                      
	                Animation.RELATIVE_TO_SELF,
	                .5f);

	    scal.setDuration(duracion); 	   	    
	    scal.setRepeatMode(Animation.RESTART);
	    
	    if (repetirInfinitivasVeces)
	    	scal.setRepeatCount(Animation.INFINITE);
	    
	    view.startAnimation(scal);
	}
	
	public static void crearEfectoFuegosArtificiales(Activity activity, int anchoImage, int altoImage){

		// Cells are a fifth of the width and height, but x runs 0 to 6 and y 0 to 5, giving 42
		// stars. With anchoImage 500, cells are 100 px and column 6 starts at 600.
		int cuadriculaX = anchoImage / 5;
		int cuadriculaY = altoImage / 5;
		int anchoMaximoImagen = anchoImage/15;
		// The star height also derives from anchoImage, so each star is square; a width of 500
		// gives 33 by 33.
		int altoMaximoImagen = anchoImage/15;
		

		for (int x=0; x<=6; x++){
			int posicionX;
			
			for (int y=0; y<=5; y++){
				int posicionY;
				int idEstrella = Utilidades.getIdDrawable(activity, "estrella_amarilla");
				int duracion = Utilidades.getNumeroAzar(2500, 400);		
				posicionX = Utilidades.getNumeroAzar(anchoMaximoImagen, 0);
				posicionY = Utilidades.getNumeroAzar(altoMaximoImagen, 0);

				// Each star sits at its cell offset plus a random offset from
				// Utilidades.getNumeroAzar, which takes the star size as an argument.
				ImageView miImageView = MyJuegoBase.crearImagen(activity, idEstrella, posicionX + (cuadriculaX*x), posicionY + (cuadriculaY*y), anchoMaximoImagen, altoMaximoImagen);

				RotateAnimation rotate;	     	     
				rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				rotate.setDuration(duracion);
				rotate.setRepeatMode(Animation.RESTART);
				rotate.setRepeatCount(RotateAnimation.INFINITE);

				ScaleAnimation scal;		     	     
				scal = new ScaleAnimation(
						0, 2,	// scalex start and end
						0, 2,   // scaley start and end
						Animation.RELATIVE_TO_SELF,
						.5f,                                      
						Animation.RELATIVE_TO_SELF,
						.5f);

				scal.setDuration(duracion);
				scal.setRepeatMode(Animation.RESTART);
				scal.setRepeatCount(RotateAnimation.INFINITE);

				// Passing false lets rotate and scale keep their own interpolators. Both share
				// duracion and repeat forever, so each star spins while growing to twice its size,
				// and the two restart together.
				AnimationSet s = new AnimationSet(false);
				s.addAnimation(rotate);
				s.addAnimation(scal);    
				miImageView.startAnimation(s);
				
			}			
		}
	}
	
}
