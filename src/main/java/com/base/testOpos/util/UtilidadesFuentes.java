/*
 * Applies a TrueType font from the app assets to a text view or button; an empty font name leaves
 * the current typeface unchanged.
 */
package com.base.testOpos.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

public class UtilidadesFuentes {


	// Fuentes.
	public static final String VTCSundaykomixBold = "VTCSundaykomixBold.ttf";
	public static final String VENTURA_BOLD = "ventura_bold.ttf";

	public static void setFuente(Context contexto, TextView txt, String fuente) {
		if (!fuente.equals("")) {
			// A new Typeface is loaded from assets on every call.
			txt.setTypeface(Typeface.createFromAsset(contexto.getAssets(), fuente));
		}

	}
	
	public static void setFuente(Context contexto, Button txt, String fuente) {
		if (!fuente.equals("")) {
			txt.setTypeface(Typeface.createFromAsset(contexto.getAssets(), fuente));
		}
	}

}
