/*
 * Shows overlays on an Activity by adding views straight into its content frame with
 * addContentView, then placing them with FrameLayout margins worked out from the screen size.
 * mostrarPanelLayout disables the caller's views through InterfazHabilitarVistas and shows a
 * titled message panel. Its button re-enables the views, hides the panel and then hands control to
 * the caller's listener. mostrarDedoJuego plays a result image through shake, slide and grow
 * animations, then calls hacerAlFinalizarJuego. getButtonIcono sizes a drawable onto a button's
 * left side, and the panel also uses it for its icon.
 */
package com.base.testOpos.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.juegos.InterfazHabilitarVistas;

@SuppressLint("DefaultLocale")
public class PanelesLayout {


	public static void mostrarLayoutBienvenida(InterfazHabilitarVistas interfazHabilitarVistas,
			Activity activity, String tipoTest, String mensajeAlerta) {

	}


	/**
	 * titulo must be non-null because it is edited before any check. iconoResultado -1 hides the
	 * icon button, and a null accionArealizar makes the button only close the panel.
	 */
	public static void mostrarPanelLayout(Activity activity, InterfazHabilitarVistas interfazHabilitarVistas,
			String titulo, String mensaje, String nombreBoton, boolean isOrientationPortrait, int screenWidthTest,
			int screenHeightTest, int iconoResultado, android.view.View.OnClickListener accionArealizar,
			ParametrosApp parametrosApp) {

		// A null interface is allowed, and then views are neither disabled now nor re-enabled on
		// close.
		if (interfazHabilitarVistas != null)
			interfazHabilitarVistas.setEnabledElements(false);

		// Hyphens are dropped and line breaks become colons before bolding, so "Tema-1<br>Nota"
		// shows as "Tema1: Nota".
		titulo = titulo.replace("-", "");
		titulo = titulo.replace("<br>", ": ");

		final LayoutInflater inflater = LayoutInflater.from(activity);

		final LinearLayout panel_informacion = (LinearLayout) inflater.inflate(R.layout.layout_panel_informacion, null);

		LinearLayout layoutContenido = ((LinearLayout) panel_informacion.findViewById(R.id.layoutContenido));
		layoutContenido.setBackgroundColor(Color.WHITE);

		TextView textTitulo = (TextView) panel_informacion.findViewById(R.id.textTitulo);
		textTitulo.setText(Html.fromHtml("<b>" + titulo + "</b>"));
		textTitulo.setTextSize(22);

		Button b = (Button) panel_informacion.findViewById(R.id.buttonIcono);

		// With a box size tamano of 300 from Utilidades, the icon's bounds are 75 wide by 100
		// tall.
		if (iconoResultado != -1) {
			int tamano = Utilidades.getTamanoRecuadro(screenWidthTest, screenHeightTest);
			int anchoImagen = tamano / 4;
			int altoImagen = tamano / 3;

			PanelesLayout.getButtonIcono(activity, b, iconoResultado, anchoImagen, altoImagen, false);
			b.setVisibility(View.VISIBLE);

			b.setBackgroundColor(Color.WHITE);

		} else
			b.setVisibility(View.GONE);

		TextView textMensaje = (TextView) panel_informacion.findViewById(R.id.textMensaje);
		textMensaje.setText(Html.fromHtml(mensaje));

		// b is reused: from here on it is the action button, not the icon button.
		b = (Button) panel_informacion.findViewById(R.id.botonAccion);
		b.setBackgroundColor(activity.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());

		// The left image gets a tenth of the screen width in portrait and a fifteenth in
		// landscape, e.g. 108 px on a 1080 px portrait screen.
		if (isOrientationPortrait)
			Utilidades.setBotonConImagenAlaIzquierda(b, Utilidades.getDrawable(activity, "ok"), screenWidthTest / 10);
		else
			Utilidades.setBotonConImagenAlaIzquierda(b, Utilidades.getDrawable(activity, "ok"), screenWidthTest / 15);

		// Views are re-enabled and the panel hidden before the caller's action runs, so that
		// action already sees an unblocked screen.
		android.view.View.OnClickListener onClickAccion = new android.view.View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				if (interfazHabilitarVistas != null)
					interfazHabilitarVistas.setEnabledElements(true);

				panel_informacion.setVisibility(View.GONE);

				if (accionArealizar != null) {
					// Delega la acción en el propio panel
					panel_informacion.setOnClickListener(accionArealizar);

					// performClick runs the listener synchronously with the panel as its view
					// argument, even though the panel is now GONE.
					panel_informacion.performClick();
				}
			}
		};

		b.setOnClickListener(onClickAccion);
		b.setText("    " + Html.fromHtml("<b>" + nombreBoton + "</b>"));
		b.setTypeface(null, Typeface.BOLD);

		panel_informacion.setVisibility(View.VISIBLE);
		// The content frame converts these LinearLayout params into FrameLayout ones, which is why
		// the cast below holds.
		activity.addContentView(panel_informacion, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panel_informacion.getLayoutParams();

		// On a 1080×1920 portrait screen, leftMargin is 108, topMargin is 384 and width is 1080 −
		// 216 = 864. On 1920×1080 landscape they are 274, 135 and 1372, so the panel stays
		// horizontally centred.
		if (isOrientationPortrait) {
			layoutParams.leftMargin = screenWidthTest / 10;
			layoutParams.topMargin = screenHeightTest / 5;
			layoutParams.width = screenWidthTest - layoutParams.leftMargin * 2;
		} else {
			layoutParams.leftMargin = screenWidthTest / 7;
			layoutParams.topMargin = screenHeightTest / 8;
			layoutParams.width = screenWidthTest - layoutParams.leftMargin * 2;
		}

		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

		panel_informacion.setLayoutParams(layoutParams);
		panel_informacion.requestLayout();
	}


	/**
	 * interfazHabilitarVistas must be non-null; it is used unchecked for disabling, screen size
	 * and the end callback.
	 */
	public static void mostrarDedoJuego(InterfazHabilitarVistas interfazHabilitarVistas, Activity activity, boolean esSolucionado) {

		interfazHabilitarVistas.setEnabledElements(false);

		int idImagen = Utilidades.getIdDrawable(activity, "juego_acertado");

		if (!esSolucionado)
			idImagen = Utilidades.getIdDrawable(activity, "juego_fallado");

		final ImageView imagenView = new ImageView(activity);
		imagenView.setImageResource(idImagen);

		activity.addContentView(imagenView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imagenView.getLayoutParams();

		// The image is a square half the screen height on a side, starting at the left edge; on
		// 1080×1920 it is 960×960 at top 480.
		final int anchoImagen = interfazHabilitarVistas.getScreenHeight() / 2;
		final int altoImagen = interfazHabilitarVistas.getScreenHeight() / 2;

		layoutParams.leftMargin = 0;
		layoutParams.topMargin = interfazHabilitarVistas.getScreenHeight() / 4;
		layoutParams.width = anchoImagen;
		layoutParams.height = altoImagen;

		imagenView.setLayoutParams(layoutParams);

		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

		// The image shakes between −3 and 3 degrees every 50 ms, forever, until startAnimation
		// below replaces the set.
		final RotateAnimation rotate = new RotateAnimation(-3, 3, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(50);
		rotate.setFillAfter(true);

		rotate.setRepeatCount(RotateAnimation.INFINITE);
		rotate.setRepeatMode(RotateAnimation.REVERSE);

		// On 1080×1920, x = 540 − 480 = 60. For a square half the height tall, destinoY equals the
		// starting topMargin, so only x moves.
		final int destinoXImagen = interfazHabilitarVistas.getScreenWidth() / 2 - anchoImagen / 2;

		final int destinoYImagen = interfazHabilitarVistas.getScreenHeight() / 2 - altoImagen / 2;

		final TranslateAnimation translate = new TranslateAnimation(0, destinoXImagen, 0, 0);
		translate.setDuration(1000);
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

				// A translate moves only the drawing, not the layout, so the margins are set to
				// the destination to keep the image there.
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imagenView.getLayoutParams();

				layoutParams.leftMargin = destinoXImagen;
				layoutParams.topMargin = destinoYImagen;

				layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

				imagenView.setLayoutParams(layoutParams);


				// Starting this grow (1 to 6 about the centre, 1250 ms) replaces the running set,
				// which also stops the shake.
				ScaleAnimation scal = new ScaleAnimation(1, 6, 1, 6, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scal.setDuration(1250);
				scal.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						imagenView.setVisibility(View.GONE);
						interfazHabilitarVistas.hacerAlFinalizarJuego();

					}
				});

				imagenView.startAnimation(scal);
			}
		});

		// With false, each child keeps its own interpolator, so the shake and the slide run
		// together at different speeds.
		AnimationSet s = new AnimationSet(false);
		s.addAnimation(rotate);
		s.addAnimation(translate);

		imagenView.startAnimation(s);



		imagenView.requestLayout();


	}

	/**
	 * Returns the button it was given. Only icono > 0 sets a drawable; setBounds is needed because
	 * setCompoundDrawables draws with the drawable's current bounds.
	 */
	public static Button getButtonIcono(Activity activity, Button b, int icono, int width, int height,
			boolean mostrarMovimiento) {
		if (icono > 0) {
			Drawable d1 = activity.getResources().getDrawable(icono);
			d1.setBounds(0, 0, width, height); // set the image size
			b.setCompoundDrawables(d1, null, null, null);

		}

		if (mostrarMovimiento) {

			// Moves the button 50 px down over 300 ms, repeating in the default restart mode, so
			// it jumps back to the top each cycle.
			TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 50);
			animation.setDuration(300);
			animation.setFillAfter(true);
			animation.setRepeatCount(RotateAnimation.INFINITE);

			b.setAnimation(animation);
		}

		return b;
	}


}
