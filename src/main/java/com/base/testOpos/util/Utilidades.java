/*
 * Static helpers for an Android app's screens: they look up resources by name, attach a drawable
 * to one side of a Button or TextView at a given pixel size, build date and text strings, and pick
 * the UI language. Icon sizes come from the screen size. setIcono and its wrappers take the
 * shorter side from getTamanoRecuadro, divide it, and pass the result to the side-specific
 * setters, which set the drawable's bounds and then call setCompoundDrawables. Configuration is
 * read and written through ConfiguracionDAO and ConfiguracionActivityAcciones, and a new instance
 * is built on each call. Apart from its public static fields, the class keeps no state.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.ConfiguracionDAO;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utilidades {

	public static String type="com.google";
	
	public static String name="usuario@correo.example";
	
	/**
	 * setIcono compares these four codes by value, and any other int makes it do nothing.
	 */
	public static int orientacionIconoIzquierda = 1;
	public static int orientacionIconoDerecha = 2;
	public static int orientacionIconoArriba = 3;
	public static int orientacionIconoAbajo = 4;
	
	/**
	 * Reads versionCode from this app's own package info. If the package manager cannot find that
	 * package name, the stack trace is printed and 0 is returned.
	 */
	public static int getVersionCode(Context activity){
		
		int versionCode = 0;
		
		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
		    versionCode = pInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionCode;
		
	}
	
	public static String getFechaActual(){
		
		String fechaActual;
		
		Calendar c = Calendar.getInstance();
		
		// Calendar.MONTH counts from zero, hence the +1. No field is zero-padded, so day 5 of the
		// third month gives "5/3/" followed by the year. The result only compares equal to strings
		// built the same way.
		fechaActual = c.get(Calendar.DATE)+"/"+(c.get(Calendar.MONTH)+1)+"/"+c.get(Calendar.YEAR);
		
		return fechaActual;
		
	}	
	
	public static boolean isHoySeHaInstaladoLaAplicacion(Context activity){
		
		// Concatenating with "" turns a null value into the text "null", so equals cannot throw
		// here. A match needs the stored value to be in the same unpadded day/month/year form as
		// getFechaActual.
		String fechaInstalacionAplicacion = ""+new ConfiguracionDAO(activity).getConfiguracion("fechaInstalacionAplicacion").getValor();
		return fechaInstalacionAplicacion.equals(getFechaActual());
		
	}	
	
	public static int getImagen(Context activity, String imagen){
		// getIdentifier returns 0 when the app's package has no drawable with that name.
		return activity.getResources().getIdentifier(imagen, "drawable", activity.getPackageName());
	}
	
	public static void setBotonConImagenAlaIzquierda(Context activity, Button button, String imagen){
		int imgIzquierdo = activity.getResources().getIdentifier(imagen, "drawable", activity.getPackageName());
		// The drawable keeps its intrinsic size, unlike the overloads below, which can set
		// explicit bounds.
		button.setCompoundDrawablesWithIntrinsicBounds(imgIzquierdo, 0, 0, 0);
	}

	public static void setBotonConImagenAlaIzquierda(Button button, Drawable imgIzquierdo, int anchoYalto){
		setBotonConImagenAlaIzquierda(button, imgIzquierdo, anchoYalto, anchoYalto);
	}
	
	/**
	 * If either argument is null, this prints a message and stops. A non-positive width or height
	 * leaves the drawable's current bounds as they are. setCompoundDrawables draws with whatever
	 * bounds the drawable already has, so a drawable that was never bounded can show at zero size.
	 */
	public static void setBotonConImagenAlaIzquierda(Button button, Drawable imgIzquierdo, int anchura, int altura){
		
		if (button == null || imgIzquierdo==null){
			System.out.println("No existe imagen");
			return;
		}
		
		if (anchura > 0 && altura > 0)
			imgIzquierdo.setBounds(0, 0, anchura, altura);
		
		button.setCompoundDrawables(imgIzquierdo, null, null, null);

	}

	public static void setBotonConImagenAlaIzquierda(TextView textView, Drawable imgIzquierdo, int anchoYalto){
		setBotonConImagenAlaIzquierda(textView, imgIzquierdo, anchoYalto, anchoYalto);
	}
	
	/**
	 * Same as the Button overload but silent on null. Button extends TextView, so arguments typed
	 * as Button resolve to the Button variant.
	 */
	public static void setBotonConImagenAlaIzquierda(TextView textView, Drawable imgIzquierdo, int anchura, int altura){
		
		if (textView == null || imgIzquierdo==null)
			return;
		
		if (anchura > 0 && altura > 0)
			imgIzquierdo.setBounds(0, 0, anchura, altura);
		
		textView.setCompoundDrawables(imgIzquierdo, null, null, null);
		
	}
	
	public static void setBotonConImagenAlaDerecha(Button button, Drawable imgDerecho, int anchoYalto){
		setBotonConImagenAlaDerecha(button, imgDerecho, anchoYalto, anchoYalto);
	}
	
	/**
	 * Right-side variant with the same null and size rules. The drawable goes in the third of the
	 * left, top, right, bottom slots.
	 */
	public static void setBotonConImagenAlaDerecha(Button button, Drawable imgDerecho, int anchura, int altura){
		
		if (button == null || imgDerecho==null)
			return;
		
		if (anchura > 0 && altura > 0)
			imgDerecho.setBounds(0, 0, anchura, altura);
		
		button.setCompoundDrawables(null, null, imgDerecho, null);
		
	}	
	
	public static void setBotonConImagenAlaDerecha(TextView textView, Drawable imgDerecho, int anchoYalto){
		setBotonConImagenAlaDerecha(textView, imgDerecho, anchoYalto, anchoYalto);
	}
	
	public static void setBotonConImagenAlaDerecha(TextView textView, Drawable imgDerecho, int anchura, int altura){
		
		if (textView == null || imgDerecho==null)
			return;
		
		if (anchura > 0 && altura > 0)
			imgDerecho.setBounds(0, 0, anchura, altura);
		
		textView.setCompoundDrawables(null, null, imgDerecho, null);
		
	}	
	
	public static void setBotonConImagenArriba(Button button, Drawable imgArriba, int anchoYalto){
		setBotonConImagenArriba(button, imgArriba, anchoYalto, anchoYalto);
	}
	
	/**
	 * Top variant: the drawable fills the second slot.
	 */
	public static void setBotonConImagenArriba(Button button, Drawable imgArriba, int anchura, int altura){
		
		if (button == null || imgArriba==null)
			return;
		
		if (anchura > 0 && altura > 0)
			imgArriba.setBounds(0, 0, anchura, altura);
		
		button.setCompoundDrawables(null, imgArriba, null, null);
		
	}
	
	public static void setBotonConImagenArriba(TextView textView, Drawable imgArriba, int anchoYalto){
		setBotonConImagenArriba(textView, imgArriba, anchoYalto, anchoYalto);
	}
	
	public static void setBotonConImagenArriba(TextView textView, Drawable imgArriba, int anchura, int altura){
		
		if (textView == null || imgArriba==null)
			return;
		
		 if (anchura > 0 && altura > 0)
			imgArriba.setBounds(0, 0, anchura, altura);
		 
		textView.setCompoundDrawables(null, imgArriba, null, null);
		
	}	
	
	public static void setBotonConImagenAbajo(Button button, Drawable imgAbajo, int anchoYalto){
		setBotonConImagenAbajo(button, imgAbajo, anchoYalto, anchoYalto);
	}
	
	/**
	 * Bottom variant, fourth slot. Only a Button overload exists for the bottom side.
	 */
	public static void setBotonConImagenAbajo(Button button, Drawable imgAbajo, int anchura, int altura){
		
		if (button == null || imgAbajo==null)
			return;
		
		if (anchura > 0 && altura > 0)
			imgAbajo.setBounds(0, 0, anchura, altura);
		
		button.setCompoundDrawables(null, null, null, imgAbajo);
		
	}	
	
	public static int getIdView(Context activity, String views){
		return activity.getResources().getIdentifier(views, "id", activity.getPackageName());
	}
	
	public static int getIdDrawable(Context activity, String nombreDrawable){
		// Only this lookup trims the name. getImagen and getIdView pass theirs unchanged.
		return activity.getResources().getIdentifier(nombreDrawable.trim(), "drawable", activity.getPackageName());
	}
	
	public static Drawable getDrawable(Context activity, String nombreDrawable){
		// A name that matches no drawable gives id 0, and getDrawable then throws
		// Resources.NotFoundException.
		return activity.getResources().getDrawable(getIdDrawable(activity,nombreDrawable));
	}

	public static DisplayMetrics getScreenTam(Activity activity){
		DisplayMetrics display= new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(display);
		return display;
	}
	
	public static void mostrarAppEnlaces(Context activity){
		
		try {
			
			// Fecha de generacion del apk
			Date d = new Date(1537506579881L);
			
			Calendar c = Calendar.getInstance();
		    
			c.setTimeInMillis(d.getTime());
			                
			String fechaApk   = c.get(Calendar.DATE)+"/"+(c.get(Calendar.MONTH)+1)+"/"+c.get(Calendar.YEAR);
			String fechaActual = getFechaActual();
			
		    // The links flag is turned off only when today's unpadded date equals the date of the
		    // fixed timestamp above, and turned on on any other day. Any exception in the block
		    // also turns it off.
		    if( fechaApk.equals(fechaActual))
		    	new ConfiguracionActivityAcciones(activity).setMostrarAppEnlacesPantallaPrincipal(false);
		    else
		    	new ConfiguracionActivityAcciones(activity).setMostrarAppEnlacesPantallaPrincipal(true);		
					
		} catch (Exception e) {
			e.printStackTrace();
			new ConfiguracionActivityAcciones(activity).setMostrarAppEnlacesPantallaPrincipal(false);
		}		
		
	}	
	
	public static int getNumberVersion(String cadena){
		
		// Dots become hyphens so that both separators split the same way, and the last piece is
		// parsed. Example: "1.2-35" becomes ["1","2","35"] and returns 35. A trailing separator is
		// ignored because split drops trailing empty pieces, so "1.2." returns 2. A last piece
		// that is not a number throws NumberFormatException.
		String[] versiones=cadena.trim().replace(".", "-").split("-");
		
		int version = Integer.valueOf(versiones[versiones.length-1]);
		
		return version;
		
	}
	
	public static void setEstablecerIdioma(Context activity){
		
		 Resources res = activity.getResources();
		 DisplayMetrics dm = res.getDisplayMetrics();
		 Configuration conf = res.getConfiguration();
		 
		 ConfiguracionActivityAcciones configuracionActivityAcciones =   new ConfiguracionActivityAcciones(activity);
		 
		 String idioma=""+configuracionActivityAcciones.getIdioma();
		 
		 // Only an empty stored language starts detection. The language found is saved, so later
		 // calls skip this branch.
		 if(idioma.equals("")){
			 
			 // Locale's string form looks like "pt_BR", and the part before "_" gives "pt".
			 idioma=    (""+conf.locale ).split("_")[0].toLowerCase();
			 
			 // Any language other than these eight falls back to "en".
			 if(	!idioma.equals("es") 
				&& !idioma.equals("en") 
				&& !idioma.equals("pt") 
				&& !idioma.equals("de") 
				&& !idioma.equals("id") 
				&& !idioma.equals("it") 
				&& !idioma.equals("ru") 
				&& !idioma.equals("tr")
				)
			 
				idioma="en";
			 
			 configuracionActivityAcciones.setIdioma(idioma);
		 }
		  
 		 // Writes the chosen language into the context's Resources configuration, so strings
 		 // looked up after this use it.
 		 conf.locale = new Locale(idioma);		
		 res.updateConfiguration(conf, dm);
		 
	}

	public static void escalarView(View view,int nuevoAncho, int nuevoAlto){
		
		// The cast needs LinearLayout parameters. A view whose LayoutParams are of another type
		// throws ClassCastException.
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
		
		param.width =  nuevoAncho;
		
		param.height=  nuevoAlto;
		
		param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		
		view.setLayoutParams(param); 
		
		view.requestLayout();		
		
	}
	
	public static int getNumeroAzar(int nPreguntas, int comienzaEn){
		// Math.random is in [0,1), so the result runs from comienzaEn to comienzaEn+nPreguntas-1.
		// Example: 10 and 1 give a value from 1 to 10.
		int numRandom = (int)Math.floor(Math.random()*nPreguntas)+comienzaEn;
		// A result of exactly -1 becomes 0, for example nPreguntas 0 with comienzaEn -1. Other
		// negative results are returned as they are.
		if(numRandom==-1) numRandom=0;
		return numRandom;
	}  
	
	public static void cargarIconoApp(Activity activity, TextView textView,int anchoPantalla,int altoPantalla){
		
		int id = activity.getResources().getIdentifier("icono", "drawable", activity.getPackageName());
		
		// The icon is one eighth of the shorter screen side. For 1080 by 1920 that is 135 pixels.
		// A result of 0 leaves the bounds unset.
		int tamano = getTamanoRecuadro(anchoPantalla, altoPantalla)/8;
		
		Drawable icono = activity.getResources().getDrawable(id);
		
		if(tamano > 0)
			icono.setBounds(0, 0, tamano, tamano);
		
		textView.setCompoundDrawables(icono, null, null, null);
		
	}
	
	public static void setIconoReiniciarEstados(Activity activity,int anchoPantalla,int altoPantalla){
		
		// One fifteenth of the shorter side, so 1080 gives 72 pixels.
		int tamano = getTamanoRecuadro(anchoPantalla, altoPantalla)/15;
		
		Button buttonReiniciarEstados = (Button) activity.findViewById(R.id.buttonReiniciarEstados);
		setBotonConImagenAlaIzquierda(buttonReiniciarEstados,getDrawable(activity, "icono_actualizar"), tamano);
		
	}	
	
	public static void setIconoShare(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		// These wrappers place their icon on the right, except setIconoFlechaIzquierda, which
		// places it on the left.
		setIcono(activity, button, "icono_share", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIconoAltavoz(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "altavoz_on", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}	
	
	public static void setIconoTest(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_test", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIconoPlay(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_play", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIconoPausa(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_pausa", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIconoContinuar(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_continuar", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIconoFin(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_fin", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIconoFlechaIzquierda(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_flecha_izquierda", anchoPantalla, altoPantalla, orientacionIconoIzquierda);
	}
	
	public static void setIconoFlechaDerecha(Activity activity, Button button,int anchoPantalla,int altoPantalla){
		setIcono(activity, button, "icono_flecha_derecha", anchoPantalla, altoPantalla, orientacionIconoDerecha);
	}
	
	public static void setIcono(Activity activity, Button button,String nombreIcono,int anchoPantalla,int altoPantalla, int orientacionIcono){
		
		// One tenth of the shorter side. For 720 by 1280 that is 72 pixels. Each branch fetches
		// the drawable by name through getDrawable.
		int tamano = getTamanoRecuadro(anchoPantalla, altoPantalla)/10;
		
		if(orientacionIcono == orientacionIconoIzquierda){
			setBotonConImagenAlaIzquierda(button,getDrawable(activity, nombreIcono), tamano);
		}
		else if(orientacionIcono == orientacionIconoDerecha){
			setBotonConImagenAlaDerecha(button,getDrawable(activity, nombreIcono), tamano);
		}	
		else if(orientacionIcono == orientacionIconoArriba){
			setBotonConImagenArriba(button,getDrawable(activity, nombreIcono), tamano);
		}	
		else if(orientacionIcono == orientacionIconoAbajo){
			setBotonConImagenAbajo(button,getDrawable(activity, nombreIcono), tamano);
		}		
		
	}
	
	public static int getTamanoRecuadro(int anchoPantalla,int altoPantalla){
		
		int tamano;
		
		// Returns the shorter side, so sizes stay the same when width and height swap. 1920 by
		// 1080 gives 1080. Equal sides return the width.
		if(anchoPantalla > altoPantalla) tamano = altoPantalla;
		else tamano = anchoPantalla;		
		
		return tamano;
	}
	
	public static String convertirCadenaAimagen(String cadena){

		// Lowercasing comes first so that uppercase accented letters and ".PNG" or ".JPG" are
		// caught by the lowercase replacements below. Example: "Señal Ámbar.PNG" becomes
		// "senal_ambar".
		cadena=cadena.toLowerCase();

		cadena=cadena.replace("á", "a");
		cadena=cadena.replace("é", "e");
		cadena=cadena.replace("í", "i");
		cadena=cadena.replace("ó", "o");
		cadena=cadena.replace("ú", "u");
		cadena=cadena.replace(".jpg", "");
		cadena=cadena.replace(".png", "");
		cadena=cadena.replace(" ", "_");
		cadena=cadena.replace("ñ", "n");
		cadena=cadena.replace("ü", "u");
		
		return cadena;
		
	}
	
	/**
	 * Nombre del drawable con el rótulo de una pregunta: minúsculas, sin acentos, "_" por espacios y sin . : , ¿ ?
	 */
	public static String getRutaImagenRotuloPregunta(String textoPregunta){
		// Trimming first stops leading and trailing spaces from becoming underscores. Example:
		// "¿Qué es?" becomes "¿qué_es?", then "¿que_es?", and after the removals "que_es".
		return convertirCadenaAimagen(textoPregunta.trim()).replace(".", "").replace(":", "").replace(",", "").replace("¿", "").replace("?", "");
	}
	
	public static void setTextoFormateado(TextView textView, String texto, boolean primeraLetraEnMayuscula){
		// The text is parsed as HTML and gets a non-breaking space in front, so "hola" with
		// capitalisation on shows as " Hola". An empty string skips capitalisation.
		textView.setText(Html.fromHtml("&nbsp;"+((primeraLetraEnMayuscula && texto.length()>0)?texto.substring(0,1).toUpperCase()+texto.substring(1, texto.length()):texto)));
	}
	
	public static void setTextoFormateado(Button button, String texto, boolean primeraLetraEnMayuscula){
		// Same formatting as the TextView overload, applied to a Button.
		button.setText(Html.fromHtml("&nbsp;"+((primeraLetraEnMayuscula && texto.length()>0)?texto.substring(0,1).toUpperCase()+texto.substring(1, texto.length()):texto)));
	}	
	
	public static int contarNumeroOcurrenciasDeUnaCadenaEnOtra(String cadenaOriginal, String cadenaAbuscar){
		
		int contador = 0, posicion;
		
		posicion = cadenaOriginal.indexOf(cadenaAbuscar);
		
		while(posicion != -1){

			contador++;

	      // Each search restarts one character after the last match, so overlapping matches count:
	      // "aa" occurs 3 times in "aaaa".
	      posicion = cadenaOriginal.indexOf(cadenaAbuscar, posicion + 1);
		}
		
		return contador;
    }	

}
