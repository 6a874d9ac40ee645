/*
 * Builds the HTML texts and the floating information panel for the start and end of a test.
 * mostrarPanelLayout disables the caller's views through the interface, then inflates a panel with
 * a title, an optional animated icon, an HTML message and an action button. It lays the panel over
 * the activity content and sizes it from the screen dimensions. Pressing the button re-enables the
 * views, hides the panel and then runs the optional listener. The night-mode overload has to run
 * after the base method, because it recolours whatever view was added last to the content. The
 * message methods return HTML built from string resources, and the icon choice depends only on
 * whether the exam is passed.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;

public class TestActivityAcciones {

	/**
	 * Used for string resources, for reading the configured time and for the connectivity service.
	 */
	private Context context;

	public TestActivityAcciones(Context context) {
		this.context = context;
	}

	/**
	 * Muestra un panel informativo con titulo, mensaje, icono opcional y un boton de accion
	 * 
	 * @param titulo
	 * @param mensaje
	 */
	public void mostrarPanelLayout(final Activity activity, final InterfazHabilitarVistasSimple interfazHabilitarVistas, String titulo, String mensaje,
			String tituloBotonAccion, boolean isOrientationPortrait, int screenWidth, int screenHeight, int iconoResultado, final View.OnClickListener accionArealizar) {

		// The views stay disabled while the panel is shown; only the action button's listener
		// enables them again.
		interfazHabilitarVistas.setEnabledElements(false);// no dejar ninguno de los botones disponibles ninguno

		// Hyphens are dropped everywhere, even inside words, and line breaks become a colon
		// separator, so "Test-1<br>Result" becomes "Test1: Result".
		final String tituloLimpio = titulo.replace("-", "").replace("<br>", ": ");

		// =============================
		// Inicializar
		// =============================
 
		LayoutInflater inflater = LayoutInflater.from(activity);
		final LinearLayout panel_informacion = (LinearLayout) inflater.inflate(R.layout.layout_panel_informacion, null);

		// =============================
		// Poner Colores
		// =============================

		LinearLayout layoutContenido = (LinearLayout) panel_informacion.findViewById(R.id.layoutContenido);
		layoutContenido.setBackgroundColor(Color.WHITE);

		// =============================
		// Titulo
		// =============================

		TextView textTitulo = (TextView) panel_informacion.findViewById(R.id.textTitulo);

		textTitulo.setText(Html.fromHtml("<b>" + tituloLimpio + "</b>"));
		// Five points smaller than getTamanoTitulo returns; a 25-character title gets 27, so it is
		// drawn at 22.
		textTitulo.setTextSize(getTamanoTitulo(tituloLimpio) - 5);

		// =============================
		// Icono
		// =============================
		Button buttonIcono = (Button) panel_informacion.findViewById(R.id.buttonIcono);

		// -1 means no icon; GONE removes the button from the layout so it takes no space.
		if (iconoResultado != -1) {
			// Returns the same button, now carrying the drawable and an endlessly repeating slide
			// animation.
			buttonIcono = getButtonIcono(activity, buttonIcono, iconoResultado, isOrientationPortrait, screenWidth, screenHeight);
			buttonIcono.setVisibility(View.VISIBLE);
			buttonIcono.setBackgroundColor(Color.WHITE);
		} else {
			buttonIcono.setVisibility(View.GONE);
		}

		// =============================
		// Mensaje
		// =============================

		TextView textMensaje = (TextView) panel_informacion.findViewById(R.id.textMensaje);
		textMensaje.setText(Html.fromHtml(mensaje));

		// =============================
		// Boton Aceptar
		// =============================

		Button botonAccion = (Button) panel_informacion.findViewById(R.id.botonAccion);

		// The colour is read as the default colour of the green colour resource.
		int colorBotonAccion = activity.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor();
		botonAccion.setBackgroundColor(colorBotonAccion);

		if (isOrientationPortrait) {
			// The image on the button is sized to a tenth of the screen width in portrait and a
			// fifteenth in landscape, so a 1080 px width gives 108 or 72.
			Utilidades.setBotonConImagenAlaIzquierda(botonAccion, Utilidades.getDrawable(activity, "ok"), screenWidth / 10);
		} else {
			Utilidades.setBotonConImagenAlaIzquierda(botonAccion, Utilidades.getDrawable(activity, "ok"), screenWidth / 15);
		}

		// The order is re-enable, hide, then act. The caller's listener runs by attaching it to
		// the panel and calling performClick, so it receives the hidden panel as the clicked view.
		// With a null listener, only the first two steps happen. The panel is only hidden, not
		// removed from the hierarchy.
		View.OnClickListener onClickAccion = new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				interfazHabilitarVistas.setEnabledElements(true);
				panel_informacion.setVisibility(View.GONE);
				if (accionArealizar != null) {
					panel_informacion.setOnClickListener(accionArealizar);
					panel_informacion.performClick();
				}
			}
		};

		botonAccion.setOnClickListener(onClickAccion);

		// Concatenating the Spanned with a String turns it into plain text, so the bold tag is
		// lost; the bold look comes from setTypeface. The leading spaces keep the text away from
		// the left image.
		botonAccion.setText("    " + Html.fromHtml("<b>" + tituloBotonAccion + "</b>"));
		botonAccion.setTypeface(null, Typeface.BOLD);

		panel_informacion.setVisibility(View.VISIBLE);
		// The panel is added on top of the existing content. The cast below depends on its parent
		// storing FrameLayout.LayoutParams for it.
		activity.addContentView(panel_informacion, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// ===================================
		// Posicionar el panel de información
		// ====================================
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel_informacion.getLayoutParams();

		// Width is the screen minus two left margins, which centres the panel horizontally.
		// Portrait 1080x1920 gives left 108, top 384 and width 864; landscape 1920x1080 gives left
		// 320, top 154 and width 1280.
		if (isOrientationPortrait) {
			lp.leftMargin = screenWidth / 10;
			lp.topMargin = screenHeight / 5;
			lp.width = screenWidth - (lp.leftMargin * 2);
		} else {
			lp.leftMargin = screenWidth / 6;
			lp.topMargin = screenHeight / 7;
			lp.width = screenWidth - (lp.leftMargin * 2);
		}

		// Anchoring to the top-left makes the margins count from that corner.
		lp.gravity = Gravity.TOP | Gravity.LEFT;

		panel_informacion.setLayoutParams(lp);
		panel_informacion.requestLayout();
	}

	/**
	 * Igual que el anterior; en modo nocturno pone el fondo y los textos del panel con los colores nocturnos
	 */
	public void mostrarPanelLayout(final Activity activity, final InterfazHabilitarVistasSimple interfazHabilitarVistas, String titulo, String mensaje,
			String tituloBotonAccion, boolean isOrientationPortrait, int screenWidth, int screenHeight, int iconoResultado, final View.OnClickListener accionArealizar, boolean isModoNocturno) {

		mostrarPanelLayout(activity, interfazHabilitarVistas, titulo, mensaje, tituloBotonAccion, isOrientationPortrait, screenWidth, screenHeight, iconoResultado, accionArealizar);

		// This relies on the base call having just appended the panel as the last child of the
		// content view.
		if (isModoNocturno) {
			// El panel recién añadido con addContentView es el último hijo del contenido de la actividad
			ViewGroup contenido = (ViewGroup) activity.findViewById(android.R.id.content);
			View panel_informacion = contenido.getChildAt(contenido.getChildCount() - 1);
			UtilidadesNocturno.setColorPrincipal2Nocturno(activity, panel_informacion, R.id.layoutContenido);
			UtilidadesNocturno.setTextViewColorNocturno(activity, (TextView) panel_informacion.findViewById(R.id.textTitulo));
			UtilidadesNocturno.setTextViewColorNocturno(activity, (TextView) panel_informacion.findViewById(R.id.textMensaje));
		}
	}

	public String getMensajeBienvenida(int numeroPreguntas, Examen examen, Estadistica estadistica, Boolean interCargado, boolean isSimularExamen) {

		// -1 means no time line is shown; only a simulated exam reads a configured time.
		int tiempoMinutos = -1;

		if (isSimularExamen) {
			ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(context);
			tiempoMinutos = configuracionActivityAcciones.getTiempo();
		}
		
		StringBuffer mensaje = new StringBuffer();

		String textoTiempo = "";
		// The singular resource is used only for exactly 1 minute; 30 gives "30 " followed by the
		// plural resource.
		if (tiempoMinutos != -1) {
			if (tiempoMinutos == 1) {
				textoTiempo = tiempoMinutos + " " + context.getString(R.string.minuto);
			} else {
				textoTiempo = tiempoMinutos + " " + context.getString(R.string.minutos);
			}
		}

		if (!textoTiempo.equals("")) {
			mensaje.append("- " + context.getString(R.string.Tienes) + " <b>" + textoTiempo + "</b>.<br>");
		}
		mensaje.append("- " + context.getString(R.string.NumeroDePreguntas) + ": <b>" + numeroPreguntas + "</b>.<br>");

		// The pass threshold is added only when no statistics are given; examen must be non-null
		// in that case.
		if (estadistica == null) {
			mensaje.append("- " + context.getString(R.string.ParaAprobarElTestDebesAcertar) + ": <b>" + examen.getNumeroPreguntasAacertarParaAprobar() + " "
					+ context.getString(R.string.preguntas) + "</b>.<br><br>");
		}

		// interCargado is unboxed here, so it must not be null. Connectivity is checked only when
		// it is false, and a warning line is added if no network is connected.
		if (!interCargado) {
			boolean conexionInternet = verificaConexion(context);
			if (!conexionInternet) {
				mensaje.append("- " + context.getString(R.string.AvisoNoConexionAInternet) + "<br>");
			}
		}
		// The message always ends with the bold good-luck line wrapped in inverted and normal
		// double exclamation marks.
		mensaje.append("       " + "<b>\u00a1\u00a1  " + context.getString(R.string.Suerte) + " !!" + "</b> ");

		return mensaje.toString();
	}

	/**
	 * For example, 7, 3, -1, "70" and true give the correct and failed lines, skip the blank line,
	 * and end with the grade label and "<b>70</b> sobre 100.".
	 */
	public String getMensajeFinPartida(int preguntasAcertadas, int preguntasFalladas, int preguntasEnBlanco, String notaFormateada, boolean mostrarNota) {

		String mensaje = context.getString(R.string.PreguntasAcertadas) + ": <b>" + preguntasAcertadas + "</b><br>";
		mensaje = mensaje + context.getString(R.string.PreguntasFalladas) + ": <b>" + preguntasFalladas + "</b><br>";

		// -1 means blank answers are not counted, so their line is left out.
		if (preguntasEnBlanco != -1) {
			mensaje = mensaje + context.getString(R.string.PreguntasEnBlanco) + ": <b>" + preguntasEnBlanco + "</b><br>";
		}

		if (mostrarNota) {
			mensaje = mensaje + context.getString(R.string.Nota) + ": <b>" + notaFormateada + "</b> sobre 100.";
		}

		return mensaje;
	}

	/**
	 * The choice depends only on examen.isAprobado.
	 */
	public int getIconoResultado(Examen examen, ParametrosApp parametrosApp) {

		int iconoResultado;
		if (examen.isAprobado()) {
			iconoResultado = R.drawable.ic_resp_correcta;
		} else {
			iconoResultado = R.drawable.ic_resp_incorrecta;
		}

		return iconoResultado;
	}

	/**
	 * Returns true if any network from getAllNetworkInfo is in the CONNECTED state. The loop keeps
	 * going after a match without changing the result, and an empty array gives false.
	 */
	public boolean verificaConexion(Context ctx) {
		boolean bConectado = false;
		ConnectivityManager connec = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No sólo wifi, también GPRS
		NetworkInfo[] redes = connec.getAllNetworkInfo();
		for (int i = 0; i < redes.length; i++) {
			// ¿Tenemos conexión? ponemos a true
			if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
				bConectado = true;
			}
		}
		return bConectado;
	}

	/**
	 * Calcula el tamaño en función del num. chars
	 * 
	 * @param titulo
	 * @return
	 */
	public int getTamanoTitulo(String titulo) {
		// The thresholds are strict: 41 characters give 21, 40 give 24, and 10 or fewer give 32.
		int tamano;
		if (titulo.length() > 40) {
			tamano = 21;
		} else if (titulo.length() > 30) {
			tamano = 24;
		} else if (titulo.length() > 20) {
			tamano = 27;
		} else if (titulo.length() > 10) {
			tamano = 30;
		} else {
			tamano = 32;
		}

		return tamano;
	}

	/**
	 * Pone el icono en el boton y le aplica una animacion de desplazamiento repetida
	 */
	public Button getButtonIcono(Activity activity, Button boton, int iconoResultado, boolean isOrientationPortrait, int anchoPantalla, int altoPantalla) {

		if (iconoResultado != -1) {
			// The icon is a fifth of the box wide and a quarter of it high, so a 500 box gives
			// 100x125. setBounds is needed because setCompoundDrawables uses the bounds as they
			// are.
			int tamanoRecuadro = Utilidades.getTamanoRecuadro(anchoPantalla, altoPantalla);
			int anchoImagen = tamanoRecuadro / 5;
			int altoImagen = tamanoRecuadro / 4;
			Drawable drawable = activity.getResources().getDrawable(iconoResultado);
			drawable.setBounds(0, 0, anchoImagen, altoImagen);
			boton.setCompoundDrawables(drawable, null, null, null);
		}

		// The button slides 50 px down over 300 ms and keeps its end position, and a repeat count
		// of -1 makes it repeat forever. setAnimation only attaches the animation; it plays as the
		// button is drawn.
		TranslateAnimation translate = new TranslateAnimation(0, 0, 0, 50);
		translate.setDuration(300);
		translate.setFillAfter(true);
		translate.setRepeatCount(-1);

		boton.setAnimation(translate);

		return boton;
	}

}
