package com.base.testOpos.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;

/**
 * Cuenta atrás del modo examen dibujada con imágenes (mm:ss) en cinco botones.
 * Cada tick del Chronometer cuenta un segundo; el límite son los minutos de la
 * configuración (Configuracion_tiempo). En verde y, en el último minuto, en rojo.
 * Al llegar a 0 llama una sola vez a terminar().
 */
public class CronometroImagenes implements Chronometer.OnChronometerTickListener {

	private CronometroInterface cronometroInterface;
	private Context context;

	private Button buttonMinutosDecena;
	private Button buttonMinutosUnidades;
	private Button buttonDosPuntos;
	private Button buttonSegundosDecenas;
	private Button buttonSegundosUnidades;

	private int segundosLimite;
	private int segundosTranscurridos;
	/**
	 * Set once when the count reaches zero. Later ticks are ignored, so terminar() runs only once.
	 */
	private boolean tiempoAgotado;

	public CronometroImagenes(CronometroInterface cronometroInterface, Button buttonMinutosDecena, Button buttonMinutosUnidades,
			Button buttonDosPuntos, Button buttonSegundosDecenas, Button buttonSegundosUnidades, int anchoPantalla, int altoPantalla) {

		this.cronometroInterface = cronometroInterface;
		this.context = cronometroInterface.getMyContext();
		this.buttonMinutosDecena = buttonMinutosDecena;
		this.buttonMinutosUnidades = buttonMinutosUnidades;
		this.buttonDosPuntos = buttonDosPuntos;
		this.buttonSegundosDecenas = buttonSegundosDecenas;
		this.buttonSegundosUnidades = buttonSegundosUnidades;

		int minutosLimite = new ConfiguracionActivityAcciones(context).getTiempo();
		// A configured time of 0 or less still gives a one-minute limit; 30 minutes gives 1800
		// seconds.
		this.segundosLimite = Math.max(1, minutosLimite) * 60;
		this.segundosTranscurridos = 0;
		this.tiempoAgotado = false;

		// Cada cifra es un cuadrado de 1/12 del lado corto de la pantalla
		int lado = Math.min(anchoPantalla, altoPantalla) / 12;
		// Every square has the same side. On a 720 x 1280 screen that side is 720 / 12 = 60 px.
		Button[] botones = {buttonMinutosDecena, buttonMinutosUnidades, buttonDosPuntos, buttonSegundosDecenas, buttonSegundosUnidades};
		for (Button boton : botones) {
			dimensionarBoton(boton, lado);
		}

		mostrarTiempoRestante();
	}

	/**
	 * Segundos ya consumidos (p. ej. al recuperar un examen empezado)
	 */
	public void setSegundosTranscurridos(int segundosTranscurridos) {
		// Not clamped. A value at or past the limit shows 00:00 in red, and the next tick ends the
		// exam.
		this.segundosTranscurridos = segundosTranscurridos;
		mostrarTiempoRestante();
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		if (tiempoAgotado) {
			return;
		}

		// Order matters: count, report, redraw, then check. That way 00:00 is drawn before
		// terminar() runs.
		segundosTranscurridos++;
		cronometroInterface.actualizaSegundosTranscurridos(segundosTranscurridos);
		mostrarTiempoRestante();

		if (getSegundosRestantes() == 0) {
			tiempoAgotado = true;
			chronometer.stop();
			cronometroInterface.terminar();
		}
	}

	private int getSegundosRestantes() {
		// Clamped at 0, so elapsed time past the limit never produces negative digits.
		return Math.max(0, segundosLimite - segundosTranscurridos);
	}

	/**
	 * Pinta el tiempo restante mm:ss en los cinco botones
	 */
	private void mostrarTiempoRestante() {
		int segundosRestantes = getSegundosRestantes();
		// Only two minute digits exist, so minutes are capped at 99. For example, 9000 seconds
		// left shows 99:00 instead of 150:00.
		int minutos = Math.min(99, segundosRestantes / 60);
		int segundos = segundosRestantes % 60;
		// Red from 00:59 down to 00:00.
		String color = (segundosRestantes < 60) ? "rojo" : "verde";

		setImagen(buttonMinutosDecena, "numero_" + color + "_", minutos / 10);
		setImagen(buttonMinutosUnidades, "numero_" + color + "_", minutos % 10);
		setImagen(buttonDosPuntos, "dos_puntos_" + color, ":");
		setImagen(buttonSegundosDecenas, "numero_" + color + "_", segundos / 10);
		setImagen(buttonSegundosUnidades, "numero_" + color + "_", segundos % 10);
	}

	private void setImagen(Button boton, String prefijoDrawable, int cifra) {
		setImagen(boton, prefijoDrawable + cifra, String.valueOf(cifra));
	}

	/** La imagen de la cifra o de los dos puntos, con su texto encima */
	private void setImagen(Button boton, String nombreDrawable, String texto) {
		if (boton == null) {
			return;
		}
		boton.setText(texto);
		// getIdentifier returns 0 when no drawable has that name, for example "numero_verde_7".
		// The button then keeps its previous background but still gets the new text.
		int idDrawable = context.getResources().getIdentifier(nombreDrawable, "drawable", context.getPackageName());
		if (idDrawable != 0) {
			boton.setBackgroundResource(idDrawable);
		}
	}

	private void dimensionarBoton(Button boton, int lado) {
		if (boton == null) {
			return;
		}
		// Text, padding and minimum sizes are cleared so the button can shrink to the square.
		// setImagen puts the text back.
		boton.setText("");
		boton.setPadding(0, 0, 0, 0);
		boton.setMinWidth(0);
		boton.setMinHeight(0);
		boton.setMinimumWidth(0);
		boton.setMinimumHeight(0);
		ViewGroup.LayoutParams layoutParams = boton.getLayoutParams();
		// A button that has no layout params yet gets plain params of the square size.
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(lado, lado);
		} else {
			layoutParams.width = lado;
			layoutParams.height = lado;
		}
		boton.setLayoutParams(layoutParams);
	}

}
