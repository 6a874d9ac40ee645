/*
 * Applies night-mode background and text colors from resources to views, and sets the alpha of
 * view backgrounds. Overloads that take an id look the view up in the activity and hand it to the
 * View overload, which does nothing when the view is null. The transparency helpers pick an alpha
 * from the constants and call setTransparencia only after checking that the view and its
 * background are non-null.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.testOpos.R;

public class UtilidadesNocturno {
	
	/**
	 * Alpha values on the 0 to 255 drawable scale, where 255 is fully opaque and lower is more
	 * see-through, so 100 is more transparent than 200.
	 */
	public static int VALOR_TRANSPARENCIA = 100;
	public static int VALOR_TRANSPARENCIA_MENOR = 200;
	public static int VALOR_SIN_TRANSPARENCIA = 255;

	public static void setColorPrincipal1Nocturno(Activity activity, int idView) {
		setColorPrincipal1Nocturno(activity, activity.findViewById(idView));
	}
	
	public static void setColorPrincipal1Nocturno(Activity activity, View view) {
		if(view != null)
			view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_principal1_nocturno));
	}
	
	public static void setColorPrincipal2Nocturno(Activity activity, int idView) {
		setColorPrincipal2Nocturno(activity, activity.findViewById(idView));
	}
	
	public static void setColorPrincipal2Nocturno(Activity activity, View view) {
		if(view != null)
			view.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_principal2_nocturno));
	}
	
	/**
	 * Searches for idLayout below the given view, not the activity, and has no null check, so that
	 * id must exist inside view.
	 */
	public static void setColorPrincipal2Nocturno(Activity activity, View view, int idLayout) {
		view.findViewById(idLayout).setBackgroundColor(ContextCompat.getColor(activity, R.color.color_principal2_nocturno));
	}
	
	public static void setColorSecundario1Nocturno(Activity activity, View v) {
		v.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_secundario1_nocturno));
	}
	
	public static void setTextViewColorNocturno(Activity activity, int idTextView) {
		setTextViewColorNocturno(activity, (TextView) activity.findViewById(idTextView));
	}
	
	public static void setTextViewColorNocturno(Activity activity, TextView textView) {
		if(textView != null)
			textView.setTextColor(activity.getResources().getColorStateList(R.color.estado_negro_nocturno));
	}
	
	/**
	 * The alpha goes on the background drawable only, not the view's content; the background must
	 * be non-null, which the two callers below check first.
	 */
	public static void setTransparencia(View view, int valor) {
		view.getBackground().setAlpha(valor);
	}
	
	public static void setTransparenciaMenor(View view, boolean comprobarPreferencias) {
		if(view != null && view.getBackground() != null) {
			if(comprobarPreferencias)
				setTransparencia(view, VALOR_TRANSPARENCIA_MENOR);
			else
				setTransparencia(view, VALOR_SIN_TRANSPARENCIA);
		}
	}
	
	public static void setTransparenciaDefecto(View view, boolean modoBasico) {
		if(view != null && view.getBackground() != null) {
			if(modoBasico)
				setTransparencia(view, VALOR_TRANSPARENCIA);
			else
				setTransparencia(view, VALOR_SIN_TRANSPARENCIA);
		}
	}

}
