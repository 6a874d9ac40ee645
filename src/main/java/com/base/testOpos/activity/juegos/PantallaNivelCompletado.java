/*
 * Builds the end-of-level screen on capaContenido. It adds a full-screen rotating aspas image,
 * green when solved and red otherwise, and a passed or failed banner that scales over four
 * seconds. Fireworks appear only on success, and finally the characters are brought forward. The
 * rotation repeats indefinitely, and its listener calls hacerAlFinalizarJuego on the third repeat,
 * about three seconds in. Screen sizes come from the passed InterfazHabilitarVistas.
 */
package com.base.testOpos.activity.juegos;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.util.EfectosImagen;
import com.base.testOpos.util.Utilidades;

import java.util.List;

public class PantallaNivelCompletado 
{	
	public static void mostrarPersonajeAlFinDeJuego(final InterfazHabilitarVistas habilitarVistas, Activity activity, RelativeLayout capaContenido, boolean esSolucionado, List<PersonajeJuego> personajesJuegos)
	{		
		// Mostramos las aspas
		ImageView imagenViewAspas = new ImageView(activity);
		if(esSolucionado)
		{
			imagenViewAspas.setImageResource(Utilidades.getIdDrawable(activity, "imagen_aspas_verde"));
		}
		else
		{
			imagenViewAspas.setImageResource(Utilidades.getIdDrawable(activity, "imagen_aspas_rojo"));
		}		
		// Half turn per second about the image centre. The infinite repeat keeps it spinning while
		// the callback waits for the repeat count.
		RotateAnimation rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000); // 1000 = 1seg;
		rotate.setFillAfter(true);
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setAnimationListener(new Animation.AnimationListener()
		{
			// Reset when the animation starts. It keeps counting past 3, so the callback fires
			// only on the third repeat of a run.
			private int numeroRepeticiones;
			
			@Override
			public void onAnimationEnd(Animation animation)
			{				
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				numeroRepeticiones++;
				if(numeroRepeticiones == 3)
				{
					habilitarVistas.hacerAlFinalizarJuego();
				}
			}

			@Override
			public void onAnimationStart(Animation animation)
			{
				numeroRepeticiones = 0;
			}			
		});
		imagenViewAspas.setAnimation(rotate);
		// Parametros locales de las aspas
		RelativeLayout.LayoutParams layoutParamsAspas = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pinned to the parent's top-left with width and height set to the screen size, so the
		// image covers the whole layout.
		layoutParamsAspas.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		layoutParamsAspas.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		layoutParamsAspas.leftMargin = 0;
		layoutParamsAspas.topMargin = 0;
		layoutParamsAspas.width = habilitarVistas.getScreenWidth();
		layoutParamsAspas.height = habilitarVistas.getScreenHeight();
        imagenViewAspas.setLayoutParams(layoutParamsAspas);
        imagenViewAspas.requestLayout();
        capaContenido.addView(imagenViewAspas);
        
        // Mostramos el texto Nivel Superado/No Superado
        ImageView imagenViewTextoNivel = new ImageView(activity);
		if(esSolucionado)
		{
			imagenViewTextoNivel.setImageResource(Utilidades.getIdDrawable(activity, "imagen_texto_nivel_superado"));
		}
		else
		{
			imagenViewTextoNivel.setImageResource(Utilidades.getIdDrawable(activity, "imagen_texto_nivel_no_superado"));
		}		
        // Parametros locales del mensaje        
        RelativeLayout.LayoutParams layoutParamsTextoNivel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTextoNivel.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParamsTextoNivel.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsTextoNivel.leftMargin = 0;
        // The banner spans the full width and a fifth of the height, starting 25 px from the top.
        layoutParamsTextoNivel.topMargin = 25;
        layoutParamsTextoNivel.width = habilitarVistas.getScreenWidth();
        layoutParamsTextoNivel.height = habilitarVistas.getScreenHeight()/5;
        imagenViewTextoNivel.setLayoutParams(layoutParamsTextoNivel);
        // Over 4 s, x shrinks from 110% to 100% and y grows from 100% to 125%, pivoting on the
        // bottom-right corner. Without fillAfter, the banner returns to normal size when it ends.
        ScaleAnimation scale = new ScaleAnimation(1.1f, 1f, 1f, 1.25f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scale.setDuration(4000); // 4000 = 4seg;
        imagenViewTextoNivel.setAnimation(scale);
        imagenViewTextoNivel.requestLayout();
        capaContenido.addView(imagenViewTextoNivel);       
        
        // Mostrar efecto fuegos artificiales
        if(esSolucionado)
        {
        	EfectosImagen.crearEfectoFuegosArtificiales(activity, habilitarVistas.getScreenWidth(), habilitarVistas.getScreenHeight());
        }
        // Ponemos las imagenes de los personajes delante;
        for(int i = 0; i < personajesJuegos.size(); i++)
        {
        	personajesJuegos.get(i).traerPersonajeAlFrente();
        }       
	}
}
