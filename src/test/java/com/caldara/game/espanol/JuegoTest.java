/*
 * Robolectric tests that play the quiz through its screens and check what ends up in the BD1
 * database and in the intents passed from screen to screen. jugar builds the intent that starts a
 * round and follows the loading screen to the game activity; OpcionesTest reuses it. preguntas,
 * opcion and numeroPregunta read the round's questions and the screen so that a test can press the
 * right or a wrong option on purpose. The remaining tests call library classes with no screen:
 * answer shuffling, arithmetic results, image rotation, generated multiplication questions, empty
 * exam rounds and ranking order. salida captures standard output for the methods that print.
 */
package com.caldara.game.espanol;

import static com.caldara.game.espanol.ArranqueTest.BD1;
import static com.caldara.game.espanol.ArranqueTest.ejecutar;
import static com.caldara.game.espanol.ArranqueTest.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.base.testOpos.bd.EstadisticasTestBD;
import com.base.testOpos.bd.RankingBD;
import com.base.testOpos.bd.RankingDAO;
import com.base.testOpos.bd.RondaPreguntas;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.OperacionMatematica;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Ranking;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.EfectosImagen;
import com.base.testOpos.util.GeneraPreguntasMatematicas;
import com.caldara.game.espanol.activity.CargarInterstitialActivity;
import com.caldara.game.espanol.activity.EligeModoActivity;
import com.caldara.game.espanol.activity.PreguntaActivity;
import com.caldara.game.espanol.activity.SimularExamenListadoActivity;
import com.caldara.game.espanol.activity.RespuestasActivity;
import com.base.testOpos.util.ParametrosApp;
import com.caldara.game.espanol.util.UtilParametrosApp;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class JuegoTest {

	/**
	 * BOTONES and TEXTOS are parallel arrays: index i in both means the same option, A to D. An
	 * index found by matching a text in TEXTOS is then used to click the button in BOTONES.
	 */
	static final int[] BOTONES = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD};
	static final int[] TEXTOS = {R.id.textButtonA, R.id.textButtonB, R.id.textButtonC, R.id.textButtonD};

	/** Lo que pasa EligeModo a CargarInterstitialActivity para jugar el test idTest de Génesis en el modo dado */
	static Activity jugar(int idTest, Class<?> destino) {
		// Only needed for an initialised app and a Context for the DAOs below.
		Activity principal = Arranque.arrancar();
		Tema genesis = new TemaDAO(principal, UtilParametrosApp.getMiInstancia()).getTemasPorSeccion(1).get(0);
		// idTest counts from 1, so test 1 is element 0 of the topic's tests.
		Test test = new TemaTestDAO(principal, UtilParametrosApp.getMiInstancia()).getTemaTest(genesis).get(idTest - 1);
		// The extra keys are the ones CargarInterstitialActivity reads; classDestino picks the
		// screen that the loader opens next.
		Intent intent = new Intent().putExtra("temaSeleccionado", genesis).putExtra("testSeleccionado", test)
				.putExtra("seccion", 2).putExtra("modoTest", 1).putExtra("classDestino", destino);
		// seguir follows the activity the loader starts, so the caller gets the game screen and
		// not the loader.
		return Arranque.seguir(Robolectric.buildActivity(CargarInterstitialActivity.class, intent).setup().get());
	}

	static List<Pregunta> preguntas(Activity juego) {
		// The round's questions travel as a serialized list extra, which makes this cast
		// unchecked.
		return (List<Pregunta>) juego.getIntent().getSerializableExtra("listaPreguntas");
	}

	/** La opción (0-3) de la pregunta en pantalla cuyo texto es o no es la respuesta correcta */
	static int opcion(Activity juego, boolean correcta) {
		// For a counter ending in " 2/3", the regex keeps "2", which selects element 1 of the
		// question list.
		String numero = ((TextView) juego.findViewById(R.id.textViewNumeroPregunta)).getText().toString();
		return opcion(juego.findViewById(android.R.id.content), preguntas(juego).get(Integer.parseInt(numero.replaceAll(".* (\\d+)/\\d+", "$1")) - 1), correcta);
	}

	/** La opción (0-3) de la vista cuyo texto es o no es la respuesta correcta de la pregunta */
	static int opcion(View vista, Pregunta pregunta, boolean correcta) {
		// Options are checked in order A to D, and the first one whose ending does or does not
		// match the answer is returned. With correcta false that is the first wrong option.
		// endsWith allows the button text to carry a prefix before the answer.
		for (int i = 0; i < 4; i++) {
			String texto = ((TextView) vista.findViewById(TEXTOS[i])).getText().toString();
			if (texto.endsWith(pregunta.getRespuesta()) == correcta) return i;
		}
		// Reached when no option fits, for example when correcta is true and none of the four
		// texts ends with the answer.
		throw new AssertionError("Sin opción " + correcta);
	}

	static String numeroPregunta(Activity juego) {
		return ((TextView) juego.findViewById(R.id.textViewNumeroPregunta)).getText().toString();
	}

	@org.junit.Test
	public void unaRondaConAciertosYFallosGuardaElResultadoYMuestraLasRespuestas() {
		Activity juego = jugar(1, PreguntaActivity.class);
		assertTrue(juego instanceof PreguntaActivity);
		// The round starts only after the action button is pressed.
		Arranque.visible(juego, R.id.botonAccion).performClick();

		// There are three questions, and only the first gets a wrong click before a right one. The
		// stored totals below expect two hits and one miss.
		for (int i = 0; i < 3; i++) {
			String antes = numeroPregunta(juego);
			if (i == 0) juego.findViewById(BOTONES[opcion(juego, false)]).performClick();
			juego.findViewById(BOTONES[opcion(juego, true)]).performClick();
			// The game moves to the next question asynchronously, so the loop waits for the
			// counter to change. After the last question the round ends instead.
			if (i < 2) Arranque.esperar(() -> !numeroPregunta(juego).equals(antes));
		}
		Arranque.esperar(() -> Arranque.visible(juego, R.id.botonAccion) != null);
		assertTrue(Arranque.textos(juego).toString().contains("Fin de la partida"));
		Arranque.esperar(() -> !juego.findViewById(R.id.buttonA).isEnabled());
		// Runs the main looper's delayed tasks for two seconds to check that the buttons stay
		// disabled afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(false, juego.findViewById(R.id.buttonA).isEnabled());

		// The statistics row for test 1 holds 2 hits and 1 miss; the test and topic states are
		// checked next.
		assertEquals("2|1", valor(BD1, "SELECT aciertos||'|'||fallos FROM TemaTest_Estadisticas WHERE idTemaTest=1"));
		assertEquals("2", valor(BD1, "SELECT estado FROM TemaTest WHERE idTemaTest=1"));
		assertEquals("1", valor(BD1, "SELECT estado FROM Temas WHERE idTema=1"));

		// At the end of the round the action button opens the answers screen; siguiente returns
		// the intent that was started.
		Arranque.visible(juego, R.id.botonAccion).performClick();
		Intent respuestas = Arranque.siguiente(juego);
		assertEquals(RespuestasActivity.class.getName(), respuestas.getComponent().getClassName());
		Examen examen = (Examen) respuestas.getSerializableExtra("examen");
		assertEquals(2, examen.getPreguntasAcertadas());
		assertEquals(1, examen.getPreguntasFalladas());
		// Finds the first solution with tipo_respuesta 1, the type this test treats as the failed
		// answer.
		int fallada = 0;
		while (examen.getListaSolucionesRespuesta().get(fallada).getTipo_respuesta() != 1) fallada++;
		// An explanation with a link in parentheses is put in before the list is built, so the row
		// is rendered from it.
		examen.getListaSolucionesRespuesta().get(fallada).setExplicacion("Génesis 22 (Isaac) (http://biblia.example/gn22)");
		ListActivity lista = Robolectric.buildActivity(RespuestasActivity.class, respuestas).setup().get();
		assertEquals(3, lista.getListAdapter().getCount());
		Spanned explicacion = (Spanned) ((TextView) lista.getListAdapter().getView(fallada, null, lista.getListView()).findViewById(R.id.explicacionTextViewRow)).getText();
		// The link must become a URLSpan holding exactly the address, without the closing
		// parenthesis.
		assertEquals("http://biblia.example/gn22", explicacion.getSpans(0, explicacion.length(), URLSpan.class)[0].getURL());
	}

	/**
	 * A fixed 360dp-wide screen and native graphics give real text layout, so getLineCount below
	 * measures actual wrapping.
	 */
	@org.junit.Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void elListadoDeExamenCuentaLasRespuestasMarcadasYLasDesmarcadasQuedanEnBlanco() {
		ListActivity examenLista = (ListActivity) jugar(1, SimularExamenListadoActivity.class);
		Arranque.visible(examenLista, R.id.botonAccion).performClick();
		assertEquals("el contador cabe en una línea", 1, ((TextView) examenLista.findViewById(R.id.preguntasEnBlanco)).getLineCount());
		List<Pregunta> preguntas = preguntas(examenLista);
		// Row 0 gets its correct option and rows 1 and 2 a wrong one. Row 2 is clicked twice,
		// which unmarks it, so it stays blank. The expected result is 1 hit, 1 miss and the id of
		// question 2 as the failed one.
		for (int i = 0; i < 3; i++) {
			View fila = examenLista.getListAdapter().getView(i, null, examenLista.getListView());
			View boton = fila.findViewById(BOTONES[opcion(fila, preguntas.get(i), i == 0)]);
			boton.performClick();
			if (i == 2) boton.performClick();
		}

		examenLista.findViewById(R.id.buttonTerminar).performClick();

		assertEquals("1|1|" + preguntas.get(1).getIdPregunta(), valor(BD1, "SELECT aciertos||'|'||fallos||'|'||preguntasFalladas FROM TemaTest_Estadisticas WHERE idTemaTest=1"));
		Arranque.visible(examenLista, R.id.botonAccion).performClick();
		Examen examen = (Examen) Arranque.siguiente(examenLista).getSerializableExtra("examen");
		assertEquals(1, examen.getPreguntasEnBlanco());
		assertEquals(3, examen.getListaSolucionesRespuesta().size());
	}

	@org.junit.Test
	public void enElListadoUnaRespuestaConTextoConservaSusGuionesAlMarcarlaYDesmarcarla() {
		// The app has to be started first so that the database exists before the update.
		Arranque.arrancar();
		ejecutar(BD1, "UPDATE Temas SET tipoJuego=15 WHERE idTema=1");
		ListActivity examenLista = (ListActivity) jugar(1, SimularExamenListadoActivity.class);
		Arranque.visible(examenLista, R.id.botonAccion).performClick();
		// The first possible answer of question 0 is changed before its row is built, so the row
		// shows a text with an inner hyphen.
		preguntas(examenLista).get(0).getRespuestasPosibles()[0] = "Juan-Pablo";
		TextView boton = examenLista.getListAdapter().getView(0, null, examenLista.getListView()).findViewById(R.id.buttonA);
		String texto = boton.getText().toString();
		assertTrue(texto.contains("Juan-Pablo"));

		boton.performClick();
		// A marked answer is wrapped in hyphens. Unmarking has to restore the exact text, keeping
		// the hyphen inside "Juan-Pablo".
		assertEquals("-" + texto + "-", boton.getText().toString());
		boton.performClick();
		assertEquals(texto, boton.getText().toString());
	}

	@org.junit.Test
	public void laRondaDePreguntasFalladasTieneSoloLasFalladas() {
		Tema genesis = EligeTestTest.genesisConResultados();
		Test test = new TemaTestDAO(org.robolectric.RuntimeEnvironment.getApplication(), UtilParametrosApp.getMiInstancia()).getTemaTest(genesis).get(0);
		Intent intent = new Intent().putExtra("temaSeleccionado", genesis).putExtra("testSeleccionado", test).putExtra("seccion", 2);
		ListActivity modo = Robolectric.buildActivity(EligeModoActivity.class, intent).setup().get();

		// Presses the failed-questions button of row 1 on the mode screen.
		EligeTestTest.pulsarFila(modo, 1, R.id.buttonPreguntasFalladasA);
		// The intent the mode screen started goes to the loader, and seguir follows it on to the
		// game.
		Activity juego = Arranque.seguir(Robolectric.buildActivity(CargarInterstitialActivity.class, Arranque.siguiente(modo)).setup().get());

		assertTrue(juego instanceof PreguntaActivity);
		List<Pregunta> preguntas = preguntas(juego);
		assertEquals(2, preguntas.size());
		// A TreeSet sorts the ids, so the round's order does not matter; only questions 1 and 2
		// may appear.
		assertEquals("[1, 2]", new java.util.TreeSet<>(java.util.Arrays.asList(preguntas.get(0).getIdPregunta(), preguntas.get(1).getIdPregunta())).toString());
	}

	/** Lo que escribe la acción por la salida estándar (los generadores y depuradores de preguntas imprimen) */
	static String salida(Runnable accion) {
		// The original stream is kept so the finally block restores it even if the action throws;
		// otherwise later output would keep going into this buffer.
		PrintStream estandar = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		// Auto-flush makes sure everything printed is in the buffer before it is read.
		System.setOut(new PrintStream(texto, true));
		try {
			accion.run();
		} finally {
			System.setOut(estandar);
		}
		return texto.toString();
	}

	/** Sin pantalla en esta app (juegos de escribir): la correcta dada por letra es su opción, no la que cae en su hueco */
	@org.junit.Test
	public void laRespuestaDadaPorLetraEsLaOpcionCorrectaAunqueSeDesordenen() {
		Pregunta pregunta = new Pregunta();
		pregunta.setPregunta("Hijo de Abraham");
		pregunta.setRespuestaA("Esaú");
		pregunta.setRespuestaB("Isaac");
		pregunta.setRespuestaC("Jacob");
		pregunta.setRespuestaD("José");
		// The correct answer is given by its letter, "b", which is Isaac before any shuffle.
		pregunta.setRespuesta("b");
		for (int i = 0; i < 20; i++) {
			// Twenty shuffles give many orders; after each one the correct message must still be
			// Isaac and not whatever text now sits in slot b.
			pregunta.desordenarRespuestasPosibles();
			assertEquals("Isaac", pregunta.getMensajeRespuestaCorrecta());
		}
		// The printed listing puts the correct answer under a).
		assertTrue(salida(() -> pregunta.imprimePregunta(1)).contains("a) Isaac\n"));
	}

	/** Sin pantalla en esta app (juego de operaciones): el resultado no se redondea ni depende del idioma del dispositivo */
	@org.junit.Test
	public void lasOperacionesDanElResultadoExacto() {
		// 7 divided by 2 gives "3,5": the result is not rounded and uses a comma as decimal
		// separator.
		assertEquals("3,5", new OperacionMatematica("7 : 2", 0, 0, 0).getResultado());
		Locale idioma = Locale.getDefault();
		// The default locale is changed only for this check and restored in finally, so other
		// tests keep theirs.
		Locale.setDefault(new Locale("es", "ES"));
		try {
			// 2.5 + 1.25 must give exactly "3,75".
			assertEquals("3,75", new OperacionMatematica("2.5 + 1.25", 0, 0, 0).getResultado());
		} finally {
			Locale.setDefault(idioma);
		}
	}

	@org.junit.Test
	public void rotarUnaImagenLaAnima() {
		// A bare View is enough; rotateImage must leave a RotateAnimation on it.
		View imagen = new View(org.robolectric.RuntimeEnvironment.getApplication());
		EfectosImagen.rotateImage(imagen);
		assertTrue(imagen.getAnimation() instanceof android.view.animation.RotateAnimation);
	}

	/** Las preguntas de multiplicar con un decimal escriben como respuesta a) el producto exacto */
	@org.junit.Test
	public void lasMultiplicacionesConDecimalesDanElProductoExacto() {
		// Each generated question prints as "N. x × y" followed by a line "a) result"; \R matches
		// any line break between them.
		Matcher pregunta = Pattern.compile("\\d+\\. (\\S+) x (\\S+)\\Ra\\) (\\S+)").matcher(salida(() -> GeneraPreguntasMatematicas.multiplicacionConDecimales(3000)));
		int preguntas = 0;
		for (; pregunta.find(); preguntas++) {
			// The expected product is computed with BigDecimal, with trailing zeros stripped and
			// plain notation: "1.5 x 4" gives 6.0, written "6". The message is the whole match, so
			// a failure shows the question.
			assertEquals(pregunta.group(), new BigDecimal(pregunta.group(1)).multiply(new BigDecimal(pregunta.group(2))).stripTrailingZeros().toPlainString(), pregunta.group(3));
		}
		// Counting the matches makes sure all 3000 questions had the expected form, so the test
		// cannot pass by matching nothing.
		assertEquals(3000, preguntas);
	}

	/** Las preguntas de una ronda de la sección dada en una app con categorías de temas (no la de esta app), en un hilo que no puede colgar la prueba */
	static List<Pregunta> rondaConCategorias(int seccion, String temas) throws Exception {
		ParametrosApp parametrosApp = UtilParametrosApp.getMiInstancia();
		// These settings are made on the object getMiInstancia returns, switching to the app type
		// with topic categories.
		parametrosApp.setTipoAplicacion(1);
		parametrosApp.setTieneCategoriaTemas(true);
		// The thread is a daemon so that a round that never ends cannot keep the JVM alive. After
		// 20 seconds get throws a TimeoutException, which fails the test.
		Future<List<Pregunta>> ronda = Executors.newSingleThreadExecutor(r -> {
			Thread hilo = new Thread(r);
			hilo.setDaemon(true);
			return hilo;
		}).submit(() -> new RondaPreguntas(RuntimeEnvironment.getApplication(), parametrosApp, null, null, seccion, temas).getPreguntas());
		return ronda.get(20, TimeUnit.SECONDS);
	}

	@org.junit.Test
	public void losExamenesSinTestsNiFallosQuedanVacios() throws Exception {
		Arranque.arrancar();
		// Starts the statistics table, so there are no failed questions.
		new EstadisticasTestBD(RuntimeEnvironment.getApplication()).iniciarTabla();
		// Section 5 with no topic list must give an empty round.
		assertEquals(0, rondaConCategorias(5, null).size());

		// Topic 99 has no tests, so a section 4 round limited to "99" must be empty.
		ejecutar(BD1, "INSERT INTO Temas (idTema, tema, idSeccion) VALUES (99, 'Sin tests', 1)");
		assertEquals(0, rondaConCategorias(4, "99").size());
	}

	@org.junit.Test
	public void elRankingAlRevesVaDeMenorAMayorAunqueAntesSeLeyeraElOtro() {
		RankingBD rankingBD = new RankingBD(RuntimeEnvironment.getApplication());
		rankingBD.iniciarTabla();
		// Scores are inserted out of order, so both orders are really tested.
		for (int puntos : new int[]{10, 30, 20}) {
			Ranking ranking = new Ranking();
			ranking.setPuntos(puntos);
			rankingBD.addRanking(ranking);
		}
		RankingDAO rankingDAO = new RankingDAO(RuntimeEnvironment.getApplication());

		// The normal list is read first on the same DAO; afterwards the reversed one must still
		// start with the lowest score, 10.
		assertEquals(30, rankingDAO.getListRanking().get(0).getPuntos());
		assertEquals(10, rankingDAO.getListRankingAlReves().get(0).getPuntos());
	}
}
