/*
 * Runs a local ServidorApps for each test and passes its address to the app through the
 * servidorApps system property. On the first start no request is made; once the date moves to the
 * next day, a new start downloads the store apps, a configuration value and an app icon. The test
 * checks the stored rows, the main screen buttons and the other-apps list.
 */
package com.caldara.game.espanol;

import static com.caldara.game.espanol.ArranqueTest.BD1;
import static com.caldara.game.espanol.ArranqueTest.pasarAlDiaSiguiente;
import static com.caldara.game.espanol.ArranqueTest.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import com.base.testOpos.bd.ConfiguracionDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servidorapps.ServidorApps;

@RunWith(RobolectricTestRunner.class)
public class ServidorAppsTest {

	private ServidorApps servidor;

	@Before
	public void arrancarServidor() throws Exception {
		// Port 0 is passed and the port actually used is read back through getPuerto.
		servidor = new ServidorApps(0, "stubs/servidorapps/datos.tsv");
		System.setProperty("servidorApps", "http://127.0.0.1:" + servidor.getPuerto());
	}

	@After
	public void pararServidor() {
		// The property is cleared before the server stops, so later tests do not point at a closed
		// server.
		System.clearProperty("servidorApps");
		servidor.parar();
	}

	@Test
	public void otroDiaLaActualizacionTraeLasAppsDeLaTiendaYLaPublicidad() {
		Arranque.arrancar();
		// The same-day start must not contact the server at all.
		assertEquals(0, servidor.peticiones.get());
		pasarAlDiaSiguiente();

		Activity principal = Arranque.arrancar();

		// The next-day start makes exactly two requests.
		assertEquals(2, servidor.peticiones.get());
		// The downloaded apps are stored and read in their orden column.
		assertEquals("The Bible quiz game|La biblia de Jesús|O grande jogo da Bíblia", valor(BD1, "SELECT group_concat(nombre, '|') FROM (SELECT nombre FROM App_eluniversodeandroid ORDER BY orden)"));
		assertEquals("3000", new ConfiguracionDAO(RuntimeEnvironment.getApplication()).getConfiguracion("milisegundos_espera_carga_frame").getValor());
		assertEquals(View.VISIBLE, principal.findViewById(R.id.buttonOtraApp3).getVisibility());
		assertEquals(View.GONE, principal.findViewById(R.id.buttonOtraApp4).getVisibility());
		// Su icono no va en res/drawable: se descarga del servidor (un PNG de 48x48) en lugar del provisional (una forma XML)
		Button sinIcono = principal.findViewById(R.id.buttonOtraApp3);
		// The icon arrives asynchronously, so the test waits until the placeholder shape has been
		// replaced by a bitmap.
		Arranque.esperar(() -> sinIcono.getCompoundDrawables()[0] instanceof BitmapDrawable);
		assertEquals(48, ((BitmapDrawable) sinIcono.getCompoundDrawables()[0]).getBitmap().getWidth());

		principal.findViewById(R.id.buttonOtrasApps).performClick();
		ListActivity otras = (ListActivity) Arranque.seguir(principal);
		Arranque.esperar(() -> otras.getListAdapter() != null);
		assertEquals(2, otras.getListAdapter().getCount());
		assertTrue(Arranque.textos(otras).toString(), Arranque.textos(otras).toString().contains("La biblia de Jesús"));
	}
}
