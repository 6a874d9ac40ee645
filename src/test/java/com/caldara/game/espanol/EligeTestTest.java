/*
 * Robolectric tests of the screens that choose a test. They walk from the main screen through
 * type, theme and test down to the mode chooser, and check the filters, the state resets and the
 * deletion of saved results. Further tests cover classes that create their own tables: results,
 * themes and test types. Data is seeded with ArranqueTest's helpers after a launch has copied the
 * databases. Screens are either reached by following started Intents or built directly with a
 * hand-made Intent. List rows are clicked on a view built straight from the adapter.
 */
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
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.IntFunction;

import com.base.testOpos.bd.AccesoBD;
import com.base.testOpos.bd.EstadisticasExamenRealBD;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestBD;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestBD;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.TemaBD;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.bd.TipoTestPsicoBD;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.TipoTestPsico;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EligeTestTest {

	/** Pulsa la vista id de la fila position de la lista de la pantalla */
	static void pulsarFila(Activity activity, int position, int id) {
		// The screen must be a ListActivity, or the cast fails.
		ListActivity lista = (ListActivity) activity;
		// A fresh row with no recycled view, so the click listener that getView sets is attached.
		// The row is not placed in the list, but performClick still runs that listener.
		View fila = lista.getListAdapter().getView(position, null, lista.getListView());
		fila.findViewById(id).performClick();
	}

	@org.junit.Test
	public void deTestsAlModoPasandoPorSeccionTemaYTest() {
		Activity principal = Arranque.arrancar();
		// The Tests button opens the type chooser, whose five rows are checked below.
		principal.findViewById(R.id.buttonTests).performClick();
		Activity tipo = Arranque.seguir(principal);
		assertTrue(tipo instanceof EligeTipoTestActivity);
		assertEquals(5, ((ListActivity) tipo).getListAdapter().getCount());

		// The first type leads to the theme list with seccion 1, which holds two themes.
		pulsarFila(tipo, 0, R.id.LinearLayout01);
		Activity temas = Arranque.seguir(tipo);
		assertTrue(temas instanceof EligeTemaActivity);
		assertEquals(1, temas.getIntent().getSerializableExtra("seccion"));
		assertEquals(2, ((ListActivity) temas).getListAdapter().getCount());

		// The first theme of section 1 is Génesis, with two tests.
		pulsarFila(temas, 0, R.id.LinearLayout01);
		Activity tests = Arranque.seguir(temas);
		assertTrue(tests instanceof EligeTestPorTemaActivity);
		assertEquals("Génesis", ((Tema) tests.getIntent().getSerializableExtra("temaSeleccionado")).getTema());
		assertEquals(2, ((ListActivity) tests).getListAdapter().getCount());

		// The second test row is pressed through LinearLayout01a, and the mode screen receives
		// test id 2.
		pulsarFila(tests, 1, R.id.LinearLayout01a);
		Activity modo = Arranque.seguir(tests);
		assertTrue(modo instanceof EligeModoActivity);
		Test test = (Test) modo.getIntent().getSerializableExtra("testSeleccionado");
		assertEquals(2, (int) test.getIdTest());

		// Choosing a mode opens CargarInterstitialActivity, not the question screen. The real
		// destination travels in classDestino, with modoTest 1. siguiente is used instead of
		// seguir, so the interstitial screen is never launched.
		pulsarFila(modo, 0, R.id.buttonModoPreguntaRespuesta);
		Intent cargar = Arranque.siguiente(modo);
		assertEquals(CargarInterstitialActivity.class.getName(), cargar.getComponent().getClassName());
		assertEquals(PreguntaActivity.class, cargar.getSerializableExtra("classDestino"));
		assertEquals(1, cargar.getSerializableExtra("modoTest"));
		assertEquals(2, (int) ((Test) cargar.getSerializableExtra("testSeleccionado")).getIdTest());
	}

	/** Pulsa el botón positivo del último diálogo */
	static void aceptarDialogo() {
		// Only the most recent dialog is pressed. Idling the main looper then runs the work that
		// click posts, so a following confirmation dialog is already showing for the next call.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** El test 1 de Génesis completado con dos resultados guardados, uno con preguntas falladas */
	static Tema genesisConResultados() {
		// Launched first so the database files exist before they are edited. The returned screen
		// only serves as a Context for TemaDAO.
		Activity principal = Arranque.arrancar();
		// State 2 makes test 1 count as completed for the completed-only filter used later.
		ejecutar(BD1, "UPDATE TemaTest SET estado=2 WHERE idTemaTest=1");
		// Two results are seeded. Only the second has failed questions, and that is why the
		// answer-all-failed button is shown.
		ejecutar(BD1, "INSERT INTO TemaTest_Estadisticas (idTemaTest, aciertos, fallos, fecha, preguntasFalladas) VALUES (1, 3, 0, '01/12/2026', '')");
		ejecutar(BD1, "INSERT INTO TemaTest_Estadisticas (idTemaTest, aciertos, fallos, fecha, preguntasFalladas) VALUES (1, 1, 2, '02/12/2026', '1, 2')");
		// The first theme of section 1, the Génesis row seen in the navigation test.
		return new TemaDAO(principal, UtilParametrosApp.getMiInstancia()).getTemasPorSeccion(1).get(0);
	}

	@org.junit.Test
	public void losTestsDeUnTemaMuestranResultadosFiltranYSeReinician() {
		// The test list is opened directly with a hand-built Intent instead of navigating to it.
		Intent intent = new Intent().putExtra("temaSeleccionado", genesisConResultados()).putExtra("seccion", 2);
		ListActivity tests = Robolectric.buildActivity(EligeTestPorTemaActivity.class, intent).setup().get();

		View fila = tests.getListAdapter().getView(0, null, tests.getListView());
		String resultados = ((TextView) fila.findViewById(R.id.textTestViewRow2a)).getText().toString();
		// The first row lists both seeded results, which are told apart by their dates.
		assertTrue(resultados, resultados.contains("02/12/2026") && resultados.contains("01/12/2026"));
		assertEquals(View.VISIBLE, tests.findViewById(R.id.buttonContestarTodasLasPreguntasFalladas).getVisibility());

		((CheckBox) tests.findViewById(R.id.eligeSoloTestCompletado)).performClick();
		// With completed-only ticked, just test 1 remains.
		assertEquals(1, tests.getListAdapter().getCount());
		((CheckBox) tests.findViewById(R.id.eligeSoloTestNoIniciado)).performClick();
		// With the not-started box also ticked, the test expects an empty list.
		assertEquals(0, tests.getListAdapter().getCount());

		// Resetting asks for two confirmations, and both are accepted.
		tests.findViewById(R.id.buttonReiniciarEstados).performClick();
		aceptarDialogo();
		aceptarDialogo();
		// After the reset both tests are listed again, every result is deleted and every state is
		// 0. No failed questions remain, so their button is hidden.
		assertEquals(2, tests.getListAdapter().getCount());
		assertEquals("0", valor(BD1, "SELECT count(*) FROM TemaTest_Estadisticas"));
		assertEquals("0", valor(BD1, "SELECT max(estado) FROM TemaTest WHERE idTema=1"));
		assertEquals(View.GONE, tests.findViewById(R.id.buttonContestarTodasLasPreguntasFalladas).getVisibility());
	}

	@org.junit.Test
	public void elModoMuestraLosResultadosDelTestYBorraUno() {
		Tema genesis = genesisConResultados();
		// The first test of Génesis, which is the test that has the two seeded results.
		Test test = new TemaTestDAO(org.robolectric.RuntimeEnvironment.getApplication(), UtilParametrosApp.getMiInstancia()).getTemaTest(genesis).get(0);
		Intent intent = new Intent().putExtra("temaSeleccionado", genesis).putExtra("testSeleccionado", test).putExtra("seccion", 2);
		ListActivity modo = Robolectric.buildActivity(EligeModoActivity.class, intent).setup().get();
		// The test expects three rows while two results are stored for this test.
		assertEquals(3, modo.getListAdapter().getCount());

		// The delete button of row 1 removes one stored result and one row.
		pulsarFila(modo, 1, R.id.buttonEliminarA);

		assertEquals(2, modo.getListAdapter().getCount());
		assertEquals("1", valor(BD1, "SELECT count(*) FROM TemaTest_Estadisticas"));
	}

	@org.junit.Test
	public void losTemasDeUnaSeccionFiltranPorEstadoYSeReinician() {
		genesisConResultados();
		// Theme 1 marked completed, so the completed-only filter keeps exactly one theme.
		ejecutar(BD1, "UPDATE Temas SET estado=2 WHERE idTema=1");
		ListActivity temas = Robolectric.buildActivity(EligeTemaActivity.class, new Intent().putExtra("seccion", 1)).setup().get();

		((CheckBox) temas.findViewById(R.id.eligeSoloTemaCompletado)).performClick();
		assertEquals(1, temas.getListAdapter().getCount());

		// The same two-step confirmation as the test reset. It clears theme states and also
		// deletes the results of their tests.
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
		// The screen is only created, not set up. CargarDatos just reads the extras from its
		// Intent.
		Activity pantalla = Robolectric.buildActivity(Activity.class, new Intent().putExtra("estadistica", estadistica).putExtra("seccion", 2)).get();

		// With application type 5 and no test or theme chosen, the title is the statistic's test
		// name.
		assertEquals("Génesis", new CargarDatos(pantalla, parametros).getTitulo());
	}

	/** Un resultado de la relación 7 con esos aciertos */
	static Estadistica resultado(int aciertos) {
		Estadistica estadistica = new Estadistica();
		// Every result uses relation 7, the id the last-result lookups query.
		estadistica.setIdRelacion(7);
		estadistica.setAciertos(aciertos);
		estadistica.setFecha("01/12/2026");
		estadistica.setPreguntasFalladas("");
		return estadistica;
	}

	/** En la tabla que acaba de crear su clase guarda dos resultados: el último es el más reciente y se borra solo */
	static void guardarDosYBorrarElUltimo(AccesoBD tabla, Consumer<Estadistica> guardar, IntFunction<Estadistica> ultimo, Consumer<Estadistica> borrar) {
		// The column must exist right after the table is created, before anything is saved.
		assertTrue(tabla.existeColumna("preguntasFalladas"));
		guardar.accept(resultado(1));
		guardar.accept(resultado(2));
		// Two aciertos marks the second save, so the lookup returns the most recent result and not
		// the first.
		assertEquals(2, ultimo.apply(7).getAciertos());
		borrar.accept(ultimo.apply(7));
		// Deleting the latest result leaves only the first one.
		assertEquals(1, tabla.getNumeroRegistros());
	}

	@org.junit.Test
	public void lasTablasDeResultadosCreadasPorLaAppGuardanElUltimoYBorranUno() {
		Context contexto = RuntimeEnvironment.getApplication();
		EstadisticasTestBD test = new EstadisticasTestBD(contexto);
		EstadisticasTestDAO testDAO = new EstadisticasTestDAO(contexto);
		// Each table is created with iniciarTabla before its DAO reads from it. The three result
		// tables run the same save, read and delete sequence.
		test.iniciarTabla();
		guardarDosYBorrarElUltimo(test, test::addEstadistica, testDAO::getUltimoTest, testDAO::eliminarEstadistica);
		EstadisticasExamenRealBD examen = new EstadisticasExamenRealBD(contexto);
		EstadisticasExamenRealDAO examenDAO = new EstadisticasExamenRealDAO(contexto);
		examen.iniciarTabla();
		guardarDosYBorrarElUltimo(examen, examen::addEstadistica, examenDAO::getUltimoTest, examenDAO::eliminarEstadistica);
		EstadisticasTemaTestBD temaTest = new EstadisticasTemaTestBD(contexto);
		EstadisticasTemaTestDAO temaTestDAO = new EstadisticasTemaTestDAO(contexto, UtilParametrosApp.getMiInstancia());
		temaTest.iniciarTabla();
		guardarDosYBorrarElUltimo(temaTest, temaTest::addEstadistica, temaTestDAO::getUltimoTest, temaTestDAO::eliminarEstadistica);
	}

	@org.junit.Test
	public void unaTablaDeTemasCreadaPorLaAppGuardaEstadosYUnTipoDeTestAdmiteApostrofos() {
		Context contexto = RuntimeEnvironment.getApplication();
		// A theme table under another name. The query below shows it is created in BD1.
		TemaBD temas = new TemaBD(contexto, "TemasNuevos", UtilParametrosApp.getMiInstancia());
		temas.iniciarTabla();
		temas.addTema(Collections.singletonList(new Tema(1, "Génesis")));
		Tema genesis = new Tema(1, "Génesis");
		genesis.setEstado(2);
		// actualizarValores writes the state of the theme with the same id, here 2.
		temas.actualizarValores(Collections.singletonList(genesis));
		assertEquals("2", valor(BD1, "SELECT estado FROM TemasNuevos"));
		// reiniciarEstados sets every state in this table back to 0.
		temas.reiniciarEstados();
		assertEquals("0", valor(BD1, "SELECT estado FROM TemasNuevos"));

		TipoTestPsico tipo = new TipoTestPsico();
		// The apostrophe checks that the insert stores a quote intact instead of breaking the SQL
		// statement.
		tipo.setTipoTest("Lectura d'un texto");
		new TipoTestPsicoBD(contexto).addTipoTest(tipo);
		assertEquals("Lectura d'un texto", valor(BD1, "SELECT tipoTest FROM tipoTest"));
	}
}
