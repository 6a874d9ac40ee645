package com.caldara.game.espanol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldara.game.espanol.activity.CargandoActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Lo que hace el sistema al abrir la app: lanza la pantalla de carga, deja terminar su tarea y sigue a la pantalla que abre
 */
public class Arranque {

	/** Lanza CargandoActivity y devuelve la pantalla que abre al terminar la carga, ya visible */
	public static Activity arrancar() {
		Activity cargando = Robolectric.buildActivity(CargandoActivity.class).setup().get();
		return seguir(cargando);
	}

	/** Espera a que la pantalla abra otra y la lanza */
	public static Activity seguir(Activity activity) {
		Intent intent = siguiente(activity);
		Class<? extends Activity> clase;
		try {
			// Only explicit Intents can be followed. An Intent without a component fails here.
			clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		Activity nueva = Robolectric.buildActivity(clase, intent).setup().get();
		// The new screen is told it has focus, so anything it starts on gaining focus runs before
		// the test continues.
		nueva.onWindowFocusChanged(true);
		return nueva;
	}

	/** El Intent con el que la pantalla abre otra (desde el hilo principal o desde uno propio) */
	public static Intent siguiente(Activity activity) {
		// Polls every 10 ms for up to 20 seconds. Idling the main looper runs the work that
		// background threads post to it.
		long limite = System.currentTimeMillis() + 20000;
		Intent intent;
		// getNextStartedActivity consumes the Intent, so a second call returns the next one, or
		// null.
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null) {
			if (System.currentTimeMillis() > limite) throw new AssertionError("No se abre ninguna pantalla desde " + activity);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return intent;
	}

	/** La última vista visible con ese id, o null (los paneles de información se añaden uno sobre otro) */
	public static View visible(Activity activity, int id) {
		List<View> vistas = new ArrayList<>();
		buscar(activity.getWindow().getDecorView(), id, vistas);
		// Views are collected depth-first, so the last one found is the one added last among the
		// visible ones.
		return vistas.isEmpty() ? null : vistas.get(vistas.size() - 1);
	}

	private static void buscar(View v, int id, List<View> vistas) {
		// A hidden view skips its whole subtree.
		if (!v.isShown()) return;
		if (v.getId() == id) vistas.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buscar(((ViewGroup) v).getChildAt(i), id, vistas);
		}
	}

	/** Deja correr el hilo principal hasta que se cumpla la condición (las pausas de los juegos son hilos propios) */
	public static void esperar(java.util.function.BooleanSupplier condicion) {
		long limite = System.currentTimeMillis() + 20000;
		while (!condicion.getAsBoolean()) {
			if (System.currentTimeMillis() > limite) throw new AssertionError("La condición no se cumple");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Los textos visibles de la pantalla (etiquetas y botones) */
	public static List<String> textos(Activity activity) {
		List<String> textos = new ArrayList<>();
		recoger(activity.getWindow().getDecorView(), textos);
		return textos;
	}

	private static void recoger(View v, List<String> textos) {
		if (!v.isShown()) return;
		// Empty texts are left out.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) textos.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) recoger(((ViewGroup) v).getChildAt(i), textos);
		}
	}
}
