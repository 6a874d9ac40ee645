package com.caldara.game.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Boton;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.caldara.game.base.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pantalla que permite elegir el tipo de test para hacer TEST BIBLIA: AT, NT, PERSONAJES,
 * CITAS BIBLIA y PREGUNTAS GENERALES, Es la pantalla 2º de la app
 *
 */
public class MyEligeTipoTestActivity extends MyListActivity {

	/**
	 * Kept so onBotonClick can build a TemaDAO for sections 3 to 5.
	 */
	private ParametrosApp parametrosApp;
	
	//Lista de botones para usar en el ListView de este Activity
	private List<Boton> botones;
	
	//Adaptador del ListView con los botones de los tipos de test
	private MyEligeTipoTestListAdapter newAdpt = null;
	
	/**
	 * Created in onCreate; onStart calls it, so onCreate must run first.
	 */
	private FrameExt frameExt;

	/**
	 * Clases principales que gobiernan toda la secuencia de activities de la app.
	 * Universales para cada app y se asignan en cada clase concreta de cada app
	 */
	private Class<?> claseDestinoEligeTemaActivity;
	/**
	 * Destination for sections 3 to 5, which skip the theme chooser.
	 */
	private Class<?> classDestinoEligeTestPorTemaActivity;
	private Class<?> claseDestinoVersionSinPublicidadActivity;

	
	/**
	 * Para instanciar la clase y crear la pantalla
	 * @param claseDestinoVersionSinPublicidadActivity 
	 * @param classDestinoEligeTestPorTemaActivity 
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> claseDestinoEligeTemaActivity, 
			Class<?> classDestinoEligeTestPorTemaActivity, Class<?> claseDestinoVersionSinPublicidadActivity) {
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window changes come before super.onCreate and setContentView, because
		// requestWindowFeature is rejected once content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//Llamar a la clase superior
		super.onCreate(savedInstanceState, parametrosApp);

		//Establecer el layout del Activity
		setContentView(R.layout.activity_elige_tipo_test);
		
		// Built after the layout is set, since onStart reads its state.
		frameExt = new FrameExt(this);
		
		this.parametrosApp=parametrosApp;
        
        //Button que permita no ver la publicidad si se quiere pagar la version con test extra y sin publicidad
        buttonQuitarPublicidad = findViewById(R.id.buttonQuitarPublicidad);
        
		// These are only stored here. A null here becomes a null destination in onBotonClick or
		// onClickQuitarPublicidad.
		this.claseDestinoEligeTemaActivity = claseDestinoEligeTemaActivity;
		this.classDestinoEligeTestPorTemaActivity = classDestinoEligeTestPorTemaActivity;
		this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;
	}

	/**
	 * Al hacerse visible la pantalla
	 */
	@Override
	protected void onStart() {
		// The list and the ad button are rebuilt every time the screen becomes visible, so they
		// follow the current FrameExt state.
		super.onStart();
		
		frameExt.cargarFrame();
		
		// The no-ads button shows only when frameExt asks for the banner hint. Otherwise it is
		// removed from the layout.
		if (frameExt.mostrarTextoTrucoBannerPublicitario()) {
			buttonQuitarPublicidad.setVisibility(View.VISIBLE);
		}else {
			buttonQuitarPublicidad.setVisibility(View.GONE);
		}

		// La Lista de botones para indicar las opciones disponibles al hacer un test
		botones = new ArrayList<Boton>();

		//AT, NT
		botones.add(new Boton(getString(R.string.antiguo_testamento)));
		// The order added here is the order shown in the ListView.
		botones.add(new Boton(getString(R.string.nuevo_testamento)));
		
		//Personajes, Citas Biblia y Preguntas Generales
		botones.add(new Boton(getString(R.string.personajes_biblicos)));
		botones.add(new Boton(getString(R.string.citas_biblicas)));
		botones.add(new Boton(getString(R.string.preguntas_generales)));

		//Configurar la lista de botones para el ListView
		boolean modoPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		// Orientation is read on every onStart, so the adapter gets the current mode.
		newAdpt = new MyEligeTipoTestListAdapter(this, android.R.layout.simple_list_item_1, botones, modoPortrait);

		//Asignar boton al ListView
		setListAdapter(newAdpt);
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}


	/**
	 * El listener cuando se pulsa un botón de la lista de botones de la opciones de los tipos de test que se pueden hacer
	 *  (AT, NT, PERSONAJES, ...)
	 */
	public void onBotonClick(Boton boton) {

		//Cargar otra actividad
		Map<String, Serializable> datos = new HashMap<String, Serializable>();

		// Stays null if the name matches none of the five strings. That null is still passed to
		// cargarActivity.
		Class<?> claseDestino = null;

		// Buttons are matched by their display text. Both sides come from getString, so any locale
		// matches consistently.
		if (boton.getNombre().equals(getString(R.string.antiguo_testamento))) {
			claseDestino = claseDestinoEligeTemaActivity;
			// Section numbers are fixed: 1 is AT and 2 is NT, both going to the theme chooser.
			// Sections 3 to 5 go straight to the test by theme.
			datos.put("seccion", 1);
		} else if (boton.getNombre().equals(getString(R.string.nuevo_testamento))) {
			claseDestino = claseDestinoEligeTemaActivity;
			datos.put("seccion", 2);
		} else if (boton.getNombre().equals(getString(R.string.personajes_biblicos))) {
			//Cargar la pantalla de juego con los parámetros adecuados para realizar el test por secciones (Personajes Biblia)
			claseDestino = classDestinoEligeTestPorTemaActivity;
			datos.put("seccion", 3);

			//Para cargar solo las preguntas de TODOS LOS TEMAS de “Personajes Biblia”
			TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
			// Only the first theme of section 3 is sent. get(0) throws IndexOutOfBoundsException
			// if that section has no themes.
			Tema temaSeleccionado = temaDAO.getTemasPorSeccion(3).get(0);
			datos.put("temaSeleccionado", temaSeleccionado);

		} else if (boton.getNombre().equals(getString(R.string.citas_biblicas))) {
			//Cargar la pantalla de juego con los parámetros adecuados para realizar el test por secciones (Citas Biblia)
			claseDestino = classDestinoEligeTestPorTemaActivity;
			datos.put("seccion", 4);

			//Para cargar solo las preguntas de TODOS LOS TEMAS de “Citas Biblia”
			TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
			// Same rule for section 4: the first theme is required and is the only one sent.
			Tema temaSeleccionado = temaDAO.getTemasPorSeccion(4).get(0);
			datos.put("temaSeleccionado", temaSeleccionado);

		} else if (boton.getNombre().equals(getString(R.string.preguntas_generales))) {
			//Cargar la pantalla de juego con los parámetros adecuados para realizar el test por secciones (Preguntas Generales)
			claseDestino = classDestinoEligeTestPorTemaActivity;
			datos.put("seccion", 5);

			//Para cargar solo las preguntas de TODOS LOS TEMAS de “Preguntas Generales”
			TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
			// Same rule for section 5: the first theme is required and is the only one sent.
			Tema temaSeleccionado = temaDAO.getTemasPorSeccion(5).get(0);
			datos.put("temaSeleccionado", temaSeleccionado);

		}
		// The loading text is shown while the chosen screen opens with datos.
		cargarActivity(this, claseDestino, datos, getString(R.string.cargandoTest));
	}
	


	/**
	 * Assigned in onCreate and read in onStart.
	 */
	private Button buttonQuitarPublicidad;
	private DisplayMetrics metrics; 
	
    /**
     * Opens the no-ads screen without passing any data.
     */
    public void onClickQuitarPublicidad(View botton){
    	//Cargar activity para quitar publicidad
		cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString(com.base.testOpos.R.string.cargando));
		
    }
}
