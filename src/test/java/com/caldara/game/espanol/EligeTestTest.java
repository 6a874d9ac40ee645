package com.caldara.game.espanol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.caldara.game.espanol.ArranqueTest.ejecutar;
import static com.caldara.game.espanol.ArranqueTest.valor;
import static com.caldara.game.espanol.ArranqueTest.BD1;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ParametrosApp;
import com.caldara.game.espanol.util.UtilParametrosApp;
import com.base.testOpos.persistence.Test;
import com.caldara.game.espanol.activity.CargarInterstitialActivity;
import com.caldara.game.espanol.activity.EligeModoActivity;
import com.caldara.game.espanol.activity.EligeTemaActivity;
import com.caldara.game.espanol.activity.EligeTestPorTemaActivity;
import com.caldara.game.espanol.activity.EligeTipoTestActivity;
import com.caldara.game.espanol.activity.PreguntaActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EligeTestTest {

	/** Pulsa la vista id de la fila position de la lista de la pantalla */
	static void pulsarFila(Activity activity, int position, int id) {
		ListActivity lista = (ListActivity) activity;
		View fila = lista.getListAdapter().getView(position, null, lista.getListView());
		fila.findViewById(id).performClick();
	}

	@org.junit.Test
	public void deTestsAlModoPasandoPorSeccionTemaYTest() {
		Activity principal = Arranque.arrancar();
		principal.findViewById(R.id.buttonTests).performClick();
		Activity tipo = Arranque.seguir(principal);
		assertTrue(tipo instanceof EligeTipoTestActivity);
		assertEquals(5, ((ListActivity) tipo).getListAdapter().getCount());

		pulsarFila(tipo, 0, R.id.LinearLayout01);
		Activity temas = Arranque.seguir(tipo);
		assertTrue(temas instanceof EligeTemaActivity);
		assertEquals(1, temas.getIntent().getSerializableExtra("seccion"));
		assertEquals(2, ((ListActivity) temas).getListAdapter().getCount());

		pulsarFila(temas, 0, R.id.LinearLayout01);
		Activity tests = Arranque.seguir(temas);
		assertTrue(tests instanceof EligeTestPorTemaActivity);
		assertEquals("Génesis", ((Tema) tests.getIntent().getSerializableExtra("temaSeleccionado")).getTema());
		assertEquals(2, ((ListActivity) tests).getListAdapter().getCount());

		pulsarFila(tests, 1, R.id.LinearLayout01a);
		Activity modo = Arranque.seguir(tests);
		assertTrue(modo instanceof EligeModoActivity);
		Test test = (Test) modo.getIntent().getSerializableExtra("testSeleccionado");
		assertEquals(2, (int) test.getIdTest());

		pulsarFila(modo, 0, R.id.buttonModoPreguntaRespuesta);
		Intent cargar = Arranque.siguiente(modo);
		assertEquals(CargarInterstitialActivity.class.getName(), cargar.getComponent().getClassName());
		assertEquals(PreguntaActivity.class, cargar.getSerializableExtra("classDestino"));
		assertEquals(1, cargar.getSerializableExtra("modoTest"));
		assertEquals(2, (int) ((Test) cargar.getSerializableExtra("testSeleccionado")).getIdTest());
	}

	/** Pulsa el botón positivo del último diálogo */
	static void aceptarDialogo() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** El test 1 de Génesis completado con dos resultados guardados, uno con preguntas falladas */
	static Tema genesisConResultados() {
		Activity principal = Arranque.arrancar();
		ejecutar(BD1, "UPDATE TemaTest SET estado=2 WHERE idTemaTest=1");
		ejecutar(BD1, "INSERT INTO TemaTest_Estadisticas (idTemaTest, aciertos, fallos, fecha, preguntasFalladas) VALUES (1, 3, 0, '01/12/2026', '')");
		ejecutar(BD1, "INSERT INTO TemaTest_Estadisticas (idTemaTest, aciertos, fallos, fecha, preguntasFalladas) VALUES (1, 1, 2, '02/12/2026', '1, 2')");
		return new TemaDAO(principal, UtilParametrosApp.getMiInstancia()).getTemasPorSeccion(1).get(0);
	}

	@org.junit.Test
	public void losTestsDeUnTemaMuestranResultadosFiltranYSeReinician() {
		Intent intent = new Intent().putExtra("temaSeleccionado", genesisConResultados()).putExtra("seccion", 2);
		ListActivity tests = Robolectric.buildActivity(EligeTestPorTemaActivity.class, intent).setup().get();

		View fila = tests.getListAdapter().getView(0, null, tests.getListView());
		String resultados = ((TextView) fila.findViewById(R.id.textTestViewRow2a)).getText().toString();
		assertTrue(resultados, resultados.contains("02/12/2026") && resultados.contains("01/12/2026"));
		assertEquals(View.VISIBLE, tests.findViewById(R.id.buttonContestarTodasLasPreguntasFalladas).getVisibility());

		((CheckBox) tests.findViewById(R.id.eligeSoloTestCompletado)).performClick();
		assertEquals(1, tests.getListAdapter().getCount());
		((CheckBox) tests.findViewById(R.id.eligeSoloTestNoIniciado)).performClick();
		assertEquals(0, tests.getListAdapter().getCount());

		tests.findViewById(R.id.buttonReiniciarEstados).performClick();
		aceptarDialogo();
		aceptarDialogo();
		assertEquals(2, tests.getListAdapter().getCount());
		assertEquals("0", valor(BD1, "SELECT count(*) FROM TemaTest_Estadisticas"));
		assertEquals("0", valor(BD1, "SELECT max(estado) FROM TemaTest WHERE idTema=1"));
		assertEquals(View.GONE, tests.findViewById(R.id.buttonContestarTodasLasPreguntasFalladas).getVisibility());
	}

	@org.junit.Test
	public void elModoMuestraLosResultadosDelTestYBorraUno() {
		Tema genesis = genesisConResultados();
		Test test = new TemaTestDAO(org.robolectric.RuntimeEnvironment.getApplication(), UtilParametrosApp.getMiInstancia()).getTemaTest(genesis).get(0);
		Intent intent = new Intent().putExtra("temaSeleccionado", genesis).putExtra("testSeleccionado", test).putExtra("seccion", 2);
		ListActivity modo = Robolectric.buildActivity(EligeModoActivity.class, intent).setup().get();
		assertEquals(3, modo.getListAdapter().getCount());

		pulsarFila(modo, 1, R.id.buttonEliminarA);

		assertEquals(2, modo.getListAdapter().getCount());
		assertEquals("1", valor(BD1, "SELECT count(*) FROM TemaTest_Estadisticas"));
	}

	@org.junit.Test
	public void losTemasDeUnaSeccionFiltranPorEstadoYSeReinician() {
		genesisConResultados();
		ejecutar(BD1, "UPDATE Temas SET estado=2 WHERE idTema=1");
		ListActivity temas = Robolectric.buildActivity(EligeTemaActivity.class, new Intent().putExtra("seccion", 1)).setup().get();

		((CheckBox) temas.findViewById(R.id.eligeSoloTemaCompletado)).performClick();
		assertEquals(1, temas.getListAdapter().getCount());

		temas.findViewById(R.id.buttonReiniciarEstados).performClick();
		aceptarDialogo();
		aceptarDialogo();
		assertEquals(2, temas.getListAdapter().getCount());
		assertEquals("0", valor(BD1, "SELECT max(estado) FROM Temas"));
		assertEquals("0", valor(BD1, "SELECT count(*) FROM TemaTest_Estadisticas"));
	}

	/** En una app de tipo 5, las preguntas falladas de todo un tema (sin test ni tema elegidos) se titulan con la estadística */
	@org.junit.Test
	public void enAppsDeTipo5LasFalladasDeUnTemaSeTitulanConLaEstadistica() {
		Estadistica estadistica = new Estadistica();
		estadistica.setNombreTest("Génesis");
		ParametrosApp parametros = new ParametrosApp();
		parametros.setTipoAplicacion(5);
		Activity pantalla = Robolectric.buildActivity(Activity.class, new Intent().putExtra("estadistica", estadistica).putExtra("seccion", 2)).get();

		assertEquals("Génesis", new CargarDatos(pantalla, parametros).getTitulo());
	}
}
