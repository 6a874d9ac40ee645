/*
 * Tests of the configuration screen, the other-apps list and the remove-ads banner, each started
 * from a freshly booted app. pulsar fires a preference's click listener directly, without any tap
 * on the screen. ronda lists the question ids of a round of the first test in section 3, so
 * question order can be compared before and after switching the ordering setting. The
 * configuration test also plays an exam through JuegoTest.jugar to check that the chosen time
 * appears on the exam screen.
 */
package com.caldara.game.espanol;

import static com.caldara.game.espanol.ArranqueTest.BD1;
import static com.caldara.game.espanol.ArranqueTest.ayer;
import static com.caldara.game.espanol.ArranqueTest.ejecutar;
import static com.caldara.game.espanol.ArranqueTest.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.RondaPreguntas;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.caldara.game.espanol.activity.ConfiguracionActivity;
import com.caldara.game.espanol.activity.OtrasAppsActivity;
import com.caldara.game.espanol.activity.PrincipalActivity;
import com.caldara.game.espanol.activity.SimularExamenListadoActivity;
import com.caldara.game.espanol.activity.VersionSinPublicidadBannerActivity;
import com.caldara.game.espanol.util.UtilParametrosApp;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpcionesTest {

	static void pulsar(PreferenceActivity configuracion, String clave) {
		Preference preferencia = configuracion.findPreference(clave);
		// Throws a NullPointerException if the key or its click listener is missing.
		preferencia.getOnPreferenceClickListener().onPreferenceClick(preferencia);
	}

	/** Los ids de las preguntas de una ronda del test 1 de Personajes bíblicos (sección 3) */
	static List<Integer> ronda(Activity activity) {
		Tema personajes = new TemaDAO(activity, UtilParametrosApp.getMiInstancia()).getTemasPorSeccion(3).get(0);
		Test test = new TemaTestDAO(activity, UtilParametrosApp.getMiInstancia()).getTemaTest(personajes).get(0);
		List<Integer> ids = new ArrayList<>();
		// The round is built straight from the database for section 3, with no game screen.
		for (Pregunta pregunta : new RondaPreguntas(activity, UtilParametrosApp.getMiInstancia(), test, null, 3, null).getPreguntas()) {
			ids.add(pregunta.getIdPregunta());
		}
		return ids;
	}

	@org.junit.Test
	public void laConfiguracionOrdenaLasPreguntasReiniciaLosEstadosYFijaElTiempo() {
		Arranque.arrancar();
		// Test 9 gets a state and a statistics row, so the reset below has something to clear.
		ejecutar(BD1, "UPDATE TemaTest SET estado=2 WHERE idTemaTest=9");
		ejecutar(BD1, "INSERT INTO TemaTest_Estadisticas (idTemaTest, aciertos, fallos, fecha, preguntasFalladas) VALUES (9, 3, 0, '01/12/2026', '')");
		PreferenceActivity configuracion = Robolectric.buildActivity(ConfiguracionActivity.class).setup().get();
		// This app's configuration has no number-of-questions preference.
		assertEquals(null, configuracion.findPreference("listaNumeroPreguntas"));

		pulsar(configuracion, "buttonOrdenarDesordenarPreguntas");
		// With ordering on, five rounds in a row must give the same order.
		for (int i = 0; i < 5; i++) assertEquals("[27, 26, 25]", ronda(configuracion).toString());
		pulsar(configuracion, "buttonOrdenarDesordenarPreguntas");
		boolean desordenada = false;
		// After switching back to shuffled, up to 20 rounds are tried, because a shuffle can by
		// chance repeat the ordered result.
		for (int i = 0; i < 20 && !desordenada; i++) desordenada = !ronda(configuracion).toString().equals("[27, 26, 25]");
		assertTrue(desordenada);

		pulsar(configuracion, "buttonReiniciarEstados");
		// The reset asks for confirmation, and aceptarDialogo accepts it.
		EligeTestTest.aceptarDialogo();
		assertEquals("0", valor(BD1, "SELECT count(*) FROM TemaTest_Estadisticas"));
		assertEquals("0", valor(BD1, "SELECT max(estado) FROM TemaTest"));

		ListPreference tiempo = (ListPreference) configuracion.findPreference("listaTiempo");
		// The change listener is called directly with "5", as if the user picked five minutes.
		tiempo.getOnPreferenceChangeListener().onPreferenceChange(tiempo, "5");
		Activity examen = JuegoTest.jugar(1, SimularExamenListadoActivity.class);
		// The exam screen must show the chosen time both as the green "5" drawable and as text.
		assertEquals(R.drawable.numero_verde_5, shadowOf(examen.findViewById(R.id.buttonTiempoMinutosUnidades).getBackground()).getCreatedFromResId());
		assertEquals("5", ((TextView) examen.findViewById(R.id.buttonTiempoMinutosUnidades)).getText().toString());
	}

	@org.junit.Test
	public void otrasAppsMuestraLasDemasAppsYAbreSuFichaEnLaTienda() {
		Activity principal = Arranque.arrancar();
		principal.findViewById(R.id.buttonOtrasApps).performClick();
		ListActivity otras = (ListActivity) Arranque.seguir(principal);
		assertTrue(otras instanceof OtrasAppsActivity);

		// The list has two entries, and the Spanish title must not appear in the screen texts or
		// in the second row.
		assertEquals(2, otras.getListAdapter().getCount());
		View fila = otras.getListAdapter().getView(0, null, otras.getListView());
		assertTrue(((TextView) fila.findViewById(R.id.buttonApp01)).getText().toString().startsWith("The Bible quiz game"));
		String textos = Arranque.textos(otras).toString() + ((TextView) otras.getListAdapter().getView(1, null, otras.getListView()).findViewById(R.id.buttonApp01)).getText();
		assertFalse(textos.contains("El gran juego de la biblia"));

		fila.findViewById(R.id.buttonApp01).performClick();
		Intent tienda = shadowOf(otras).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("market://details?id=com.caldara.game.english", tienda.getDataString());
	}

	@org.junit.Test
	public void pulsarElBannerDeQuitarPublicidadLoOcultaYNoHayBannerEnTodoElDia() {
		Arranque.arrancar();
		ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(org.robolectric.RuntimeEnvironment.getApplication());
		// An install date of yesterday and the message flag set to "1" make the remove-ads button
		// visible.
		configuracionDAO.setConfiguracion("fechaInstalacionAplicacion", ayer());
		configuracionDAO.setConfiguracion("mostrar_mensaje_publicidad", "1");
		Activity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		assertEquals(View.VISIBLE, principal.findViewById(R.id.buttonQuitarPublicidad).getVisibility());

		principal.findViewById(R.id.buttonQuitarPublicidad).performClick();
		Activity quitar = Arranque.seguir(principal);
		assertTrue(quitar instanceof VersionSinPublicidadBannerActivity);
		((LinearLayout) quitar.findViewById(R.id.banner)).getChildAt(0).performClick();

		// A new main screen after the banner click must hide the button and leave the banner
		// empty.
		principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		assertEquals(View.GONE, principal.findViewById(R.id.buttonQuitarPublicidad).getVisibility());
		assertEquals(0, ((LinearLayout) principal.findViewById(R.id.banner)).getChildCount());
	}
}
