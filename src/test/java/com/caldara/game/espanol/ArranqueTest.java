/*
 * Robolectric tests of startup. Each test launches the loading screen through Arranque, then
 * checks the two database files, the stored configuration and the main screen's views. Two tests
 * launch twice and edit the databases in between, to drive the copy after a version change and the
 * next-day path. The static helpers that open a database by file name, read one value or run one
 * statement are also used by EligeTestTest.
 */
package com.caldara.game.espanol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.base.testOpos.bd.AppBD;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.PreguntaBD;
import com.caldara.game.espanol.activity.PrincipalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ArranqueTest {

	/**
	 * Database file names under the app's database path. Queries here find Temas, TemaTest, the
	 * statistics and Configuracion in BD1, and Preguntas in BD2.
	 */
	static final String BD1 = "temp_kakjdfiu_1lkjsdaf.mp3";
	static final String BD2 = "temp_kakjdfiu_2lkjsdaf.mp3";

	/**
	 * Opened read-write without a create flag, so the file must already exist; the helpers work
	 * only after a launch has copied the databases.
	 */
	static SQLiteDatabase abrir(String nombre) {
		return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(nombre).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Gives the first column of the first row as text, or null when the query returns no rows.
	 * Cursor and database are closed on every call, so the next call sees only committed data.
	 */
	static String valor(String bd, String sql) {
		try (SQLiteDatabase db = abrir(bd); Cursor c = db.rawQuery(sql, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	static void ejecutar(String bd, String sql) {
		try (SQLiteDatabase db = abrir(bd)) {
			db.execSQL(sql);
		}
	}

	/**
	 * Yesterday's date in the d/M/yyyy pattern, with no zero padding on day or month.
	 */
	static String ayer() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		return new SimpleDateFormat("d/M/yyyy").format(c.getTime());
	}

	/** Instalada y actualizada ayer: la próxima apertura es la del día siguiente, que pide al servidor de apps */
	static void pasarAlDiaSiguiente() {
		// Both the install date and the last-update date are set to yesterday, so the next launch
		// counts as a later day.
		ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(RuntimeEnvironment.getApplication());
		configuracionDAO.setConfiguracion("fechaInstalacionAplicacion", ayer());
		configuracionDAO.setConfiguracion("ultimaFechactualizada", ayer());
	}

	@Test
	public void primerArranqueCopiaLasBasesDeDatosYMuestraLaPantallaPrincipal() {
		Activity principal = Arranque.arrancar();

		assertTrue(principal instanceof PrincipalActivity);
		// These counts and version 29 are what the first launch leaves after copying the bundled
		// databases.
		assertEquals("7", valor(BD1, "SELECT count(*) FROM Temas"));
		assertEquals("42", valor(BD2, "SELECT count(*) FROM Preguntas"));
		assertEquals("29", new ConfiguracionDAO(principal).getConfiguracion("versionBD").getValor());
		assertEquals("- El gran juego de la biblia -", ((TextView) principal.findViewById(R.id.textoNombreField)).getText().toString());
		assertTrue(Arranque.textos(principal).contains("Tests"));
		// A positive height means the layout left room for the scroll view next to the banner.
		assertTrue("el banner deja sitio a la pantalla", principal.findViewById(R.id.ScrlView).getHeight() > 0);
		// On a first launch all six other-app buttons, looked up by name, stay hidden.
		for (int i = 1; i <= 6; i++) {
			assertEquals(View.GONE, principal.findViewById(principal.getResources().getIdentifier("buttonOtraApp" + i, "id", principal.getPackageName())).getVisibility());
		}
	}

	@Test
	public void otraVersionBDCopiaDeNuevoYConservaEstadosYEstadisticas() {
		Arranque.arrancar();
		String pregunta = valor(BD2, "SELECT pregunta FROM Preguntas WHERE idPregunta=1");
		// Changes a question and the user's progress, then lowers versionBD to 28 so the next
		// launch finds a different version and copies the files again.
		ejecutar(BD2, "UPDATE Preguntas SET pregunta='cambiada' WHERE idPregunta=1");
		ejecutar(BD1, "UPDATE TemaTest SET estado=2 WHERE idTemaTest=1");
		ejecutar(BD1, "UPDATE Temas SET estado=1 WHERE idTema=1");
		ejecutar(BD1, "INSERT INTO TemaTest_Estadisticas (idTemaTest, aciertos, fallos, fecha, preguntasFalladas) VALUES (1, 2, 1, '01/01/2026', '3')");
		ejecutar(BD1, "UPDATE Configuracion SET valor='28' WHERE clave='versionBD'");

		Arranque.arrancar();

		// The question text is back from the new copy, while the states and the statistics row
		// below were carried over.
		assertEquals(pregunta, valor(BD2, "SELECT pregunta FROM Preguntas WHERE idPregunta=1"));
		assertEquals("29", valor(BD1, "SELECT valor FROM Configuracion WHERE clave='versionBD'"));
		assertEquals("2", valor(BD1, "SELECT estado FROM TemaTest WHERE idTemaTest=1"));
		assertEquals("1", valor(BD1, "SELECT estado FROM Temas WHERE idTema=1"));
		assertEquals("2|1|3", valor(BD1, "SELECT aciertos||'|'||fallos||'|'||preguntasFalladas FROM TemaTest_Estadisticas WHERE idTemaTest=1"));
		// La copia nueva también tiene la tabla que crea la app
		assertEquals("1", valor(BD1, "SELECT count(*) FROM sqlite_master WHERE name='tipoTest'"));
	}

	@Test
	public void otroDiaSinServidorLlegaALaPantallaPrincipalConLasOtrasApps() {
		Arranque.arrancar();
		// Must run after the first launch, since ConfiguracionDAO writes into the copied database.
		pasarAlDiaSiguiente();

		Activity principal = Arranque.arrancar();

		assertTrue(principal instanceof PrincipalActivity);
		// With no server answering, the third other-app button is visible and the fourth is
		// hidden.
		assertEquals(View.VISIBLE, principal.findViewById(R.id.buttonOtraApp3).getVisibility());
		assertEquals(View.GONE, principal.findViewById(R.id.buttonOtraApp4).getVisibility());
	}

	@Test
	public void lasTablasQueCreaLaAppSeCreanTambienEnOtraTablaUOtraBaseDeDatos() {
		// PreguntaBD is built with its default table before another table name is requested on the
		// same database.
		new PreguntaBD(RuntimeEnvironment.getApplication());
		new AppBD(RuntimeEnvironment.getApplication()).iniciarTabla();

		assertTrue(new PreguntaBD(RuntimeEnvironment.getApplication(), "PreguntasNuevas").existeTabla());
		// A separate database file, to check that iniciarTabla creates the table outside the
		// default file too.
		AppBD otraBD = new AppBD(RuntimeEnvironment.getApplication(), "otra.db");
		otraBD.iniciarTabla();
		assertTrue(otraBD.existeTabla());
	}
}
