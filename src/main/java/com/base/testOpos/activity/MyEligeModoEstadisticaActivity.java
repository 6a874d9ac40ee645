/*
 * Shows the saved results (Estadistica) of one selected test, topic test or real exam and lets the
 * user start a new run in a chosen mode, retry failed questions, or delete a result. Callers pass
 * the app parameters and the destination Activity classes to an onCreate overload, while the
 * selection itself comes from Intent extras. onResume reloads the results from the DAO picked by
 * app type and seccion, then rebuilds the list adapter. The adapter calls back into
 * imprimirPrimeraLinea for the header row and into accederPreguntasFalladas and
 * eliminarEstadistica from each result's buttons. Every launch goes through cargarActivity to the
 * interstitial-loading class, with the real target passed as "classDestino" inside the data map.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.PsicoConstantesTestDatos;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeModoEstadisticaActivity extends MyListActivity {
	
	private Integer seccion;
	private Test testSeleccionado;
	private Tema temaSeleccionado;
	private ExamenReal examenReal;
	private TipoTestPsico tipoTestSeleccionado;
	private TextView nombreTest;
	private TextView ultimosResultados;
	private List<Estadistica> estadisticas;
	private Button buttonQuitarPublicidad;
	private Button buttonContestarTodasLasPreguntasFalladas;
	/**
	 * Holds the result most recently chosen for a failed-question run; accederPreguntasFalladas
	 * sets it and puts it into the launch data.
	 */
	private Estadistica estadisticaElegida;
	private DisplayMetrics metrics;
	private FrameExt frameExt;
	private ParametrosApp parametrosApp;
	/**
	 * Set by a mode button just before onClickRealizarTest reads it to choose "classDestino".
	 */
	private Integer modoTest;
	private Class<?> classCargarInterstitialActivity;
	private Class<?> classDestinoPreguntaActivity;
	private Class<?> classDestinoSimularExamenListadoActivity;
	private Class<?> classDestinoCompletarPalabraActivity;
	private Class<?> classDestinoOperacionMatematicaActivity;
	private Class<?> claseDestinoVersionSinPublicidadActivity;
	/**
	 * Blocks a second launch from repeated taps until onResume clears it.
	 */
	private boolean realizarTestLanzado;
	
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classCargarInterstitialActivity, Class<?> classDestinoPreguntaActivity, Class<?> classDestinoSimularExamenListadoActivity,
			final Class<?> claseDestinoVersionSinPublicidadActivity) {
		// This shorter overload passes null for the word-completion and math destinations, so
		// those two modes would put a null "classDestino".
		onCreate(savedInstanceState, parametrosApp, classCargarInterstitialActivity, classDestinoPreguntaActivity, classDestinoSimularExamenListadoActivity, null, null, claseDestinoVersionSinPublicidadActivity);
	}

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classCargarInterstitialActivity, Class<?> classDestinoPreguntaActivity, Class<?> classDestinoSimularExamenListadoActivity, Class<?> classDestinoCompletarPalabraActivity, Class<?> classDestinoOperacionMatematicaActivity,
			final Class<?> claseDestinoVersionSinPublicidadActivity) {
		
		// Android only accepts window features before any content is set, so these calls run
		// before super.onCreate and setContentView.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_elige_modo_estadistica);
		frameExt = new FrameExt(this);
		
		this.parametrosApp = parametrosApp;
		this.classCargarInterstitialActivity = classCargarInterstitialActivity;
		this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
		this.classDestinoSimularExamenListadoActivity = classDestinoSimularExamenListadoActivity;
		this.classDestinoCompletarPalabraActivity = classDestinoCompletarPalabraActivity;
		this.classDestinoOperacionMatematicaActivity = classDestinoOperacionMatematicaActivity;
		this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;

		// Read once here. Section 3 relies on examenReal; the other branches in this class read
		// testSeleccionado.
		seccion = (Integer) getIntent().getSerializableExtra("seccion");
		testSeleccionado = (Test) getIntent().getSerializableExtra("testSeleccionado");
		temaSeleccionado = (Tema) getIntent().getSerializableExtra("temaSeleccionado");
		tipoTestSeleccionado = (TipoTestPsico) getIntent().getSerializableExtra("tipoTestSeleccionado");
		examenReal = (ExamenReal) getIntent().getSerializableExtra("examenReal");

		nombreTest = (TextView) findViewById(R.id.nombreTest);
		CargarDatos cargarDatos = new CargarDatos(this, parametrosApp);
		nombreTest.setText(Html.fromHtml(cargarDatos.getTitulo()));
	}

	@Override
	protected void onResume() {
		super.onResume();

        if(parametrosApp.isCargarBannerEligeModo()) {
            frameExt.cargarFrame();
        } else {
            pararCargando();
        }
		
		// Returning from a launched screen calls onResume again, which re-enables the mode
		// buttons.
		realizarTestLanzado = false;
		
		// App type wins over seccion. Stats are loaded from the topic-test DAO for the Bible type,
		// the test DAO by idTest for the psychometric type, and otherwise by seccion: 1 uses the
		// test DAO, 2 the topic-test DAO, 3 the real-exam DAO by exam id.
		if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA){
			EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
			estadisticas = estadisticasTemaTestDAO.getEstadisticas(testSeleccionado.getIdRelacion());
		} else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
			estadisticas = estadisticasTestDAO.getEstadisticas(testSeleccionado.getIdTest());
		} else if(seccion == 1){
			EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
			estadisticas = estadisticasTestDAO.getEstadisticas(testSeleccionado.getIdRelacion());
		} else if(seccion == 2){
			EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
			estadisticas = estadisticasTemaTestDAO.getEstadisticas(testSeleccionado.getIdRelacion());
		}else if(seccion == 3){
			EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(this);
			estadisticas = estadisticasExamenRealDAO.getEstadisticas(examenReal.getIdExamen());
		}
		
		// A new adapter is built on every resume, so deletions and newly saved results show up;
		// its position 0 is always the header row.
		setListAdapter(new MyEligeModoEstadisticaListAdapter(this, android.R.layout.simple_list_item_1, estadisticas, testSeleccionado, examenReal, parametrosApp, isOrientationPortrait()));
		
		//Obtenemos el ancho
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	/**
	 * Each mode handler only records the mode; onClickRealizarTest does the shared packing and
	 * launch.
	 */
	public void onClickModoPreguntaRespuesta(View botton) {
		modoTest = ConstantesFijas.MODO_PREGUNTA_RESPUESTA;
		onClickRealizarTest();
	}
	
	public void onClickModoExamen(View botton) {
		modoTest = ConstantesFijas.MODO_EXAMEN;
		onClickRealizarTest();
	}
	
	public void onClickModoCompletarPalabra(View botton) {
		modoTest = ConstantesFijas.MODO_COMPLETAR_PALABRA;
		onClickRealizarTest();
	}
	
	public void onClickModoOperacionMatematica(View botton) {
		modoTest = ConstantesFijas.MODO_OPERACION_MATEMATICA;
		onClickRealizarTest();
	}

	public void onClickQuitarPublicidad(View botton){
		cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString(R.string.cargando));
	}
	
	public void onClickRealizarTest(){
		if(!realizarTestLanzado){
			Map<String, Serializable> datos = new HashMap<String, Serializable>();

			// The extra keys match the names onCreate reads them back under, so the loading screen
			// can pass them through to the question screens.
			datos.put("testSeleccionado", testSeleccionado);
			datos.put("temaSeleccionado", temaSeleccionado);
			datos.put("examenReal", examenReal);
			datos.put("modoTest", modoTest);
			datos.put("tipoTestSeleccionado", tipoTestSeleccionado);
			// Psychometric apps always send the normal-test section, whatever seccion arrived
			// with.
			if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
				//PARA TEST PSICO SIEMPRE PONDREMOS TESTS, EN BASE
				datos.put("seccion", ConstantesFijas.SECCION_PSICO_TEST_NORMAL);
			} else {
				datos.put("seccion", seccion);
			}
			
			// Maps the mode to the destination class, for example MODO_EXAMEN to the
			// simulated-exam list screen.
			if (modoTest == ConstantesFijas.MODO_PREGUNTA_RESPUESTA) {
				datos.put("classDestino", classDestinoPreguntaActivity);
			} else if(modoTest == ConstantesFijas.MODO_EXAMEN){
				datos.put("classDestino", classDestinoSimularExamenListadoActivity);
			} else if (modoTest == ConstantesFijas.MODO_COMPLETAR_PALABRA) {
				datos.put("classDestino", classDestinoCompletarPalabraActivity);
			} else if (modoTest == ConstantesFijas.MODO_OPERACION_MATEMATICA) {
				datos.put("classDestino", classDestinoOperacionMatematicaActivity);
			}
			datos.put("parametrosApp", parametrosApp);

			cargarActivity(this, classCargarInterstitialActivity, datos, getString(R.string.CargandoPreguntas));
		}
		// Set even when the launch was skipped, so the flag stays true until the next onResume.
		realizarTestLanzado = true;
	}
	
	/**
	 * Builds a temporary result that merges the failed questions of every stored result, then
	 * reuses the single-result path.
	 */
	public void onClickContestarTodasLasPreguntasFalladas(View botton){
		Estadistica estadistica = new Estadistica();
		
		// The title depends on context; for a topic it becomes, for example, "Tema<br>- Test 4 -"
		// with the test's id.
		if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA){
			if (temaSeleccionado != null) {
				estadistica.setNombreTest(
						temaSeleccionado.getTema()
								+ "<br>- Test " + testSeleccionado.getIdTest() + " -");
			} else if (testSeleccionado != null) {
				estadistica.setNombreTest(testSeleccionado.getNombreTest());
			}
		} else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			estadistica.setNombreTest(testSeleccionado.getNombreTest());
        } else if(seccion == 1) {
            estadistica.setNombreTest(testSeleccionado.getNombreTest());
        } else if(seccion == 2) {
            estadistica.setNombreTest(temaSeleccionado.getTema()
                    + "<br>- " + testSeleccionado.getNombreTest() + " -");
		} else if(seccion == 3){
			estadistica.setNombreTest(examenReal.getExamenReal());
		}
		
		// Joins the non-empty lists with ", " and cuts the trailing separator: "3, 7", "" and "12"
		// give "3, 7, 12". The button is only shown when some list is non-empty, so the string is
		// never empty here.
		String preguntasFalladas = "";
		for (int i = 0; i < estadisticas.size(); i++) {
			if(!estadisticas.get(i).getPreguntasFalladas().equals("")){
				preguntasFalladas += estadisticas.get(i).getPreguntasFalladas() + ", ";
			}
		}
		estadistica.setPreguntasFalladas(preguntasFalladas.substring(0, preguntasFalladas.length() - 2));
		
		accederPreguntasFalladas(estadistica);
	}

	/**
	 * The adapter calls this for a single row, and onClickContestarTodasLasPreguntasFalladas calls
	 * it for the merged result. The title is overwritten with the same rules either way.
	 */
	public void accederPreguntasFalladas(Estadistica estadistica) {

		this.estadisticaElegida = estadistica;
		
		Map<String, Serializable> datos = new HashMap<String, Serializable>();
		
		if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA){
			if (temaSeleccionado != null) {
				estadistica.setNombreTest(
						temaSeleccionado.getTema()
								+ "<br>- Test " + testSeleccionado.getIdTest() + " -");
			} else if (testSeleccionado != null) {
				estadistica.setNombreTest(testSeleccionado.getNombreTest());
			}
		} else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			// estadisticaElegida is the same object as estadistica here, so this sets the
			// passed-in result's name.
			estadisticaElegida.setNombreTest(testSeleccionado.getNombreTest());
        } else if(seccion == 1) {
            estadistica.setNombreTest(testSeleccionado.getNombreTest());
        } else if(seccion == 2) {
            estadistica.setNombreTest(temaSeleccionado.getTema()
                    + "<br>- " + testSeleccionado.getNombreTest() + " -");
		} else if(seccion == 3){
			estadistica.setNombreTest(examenReal.getExamenReal());
		}
		
		// Psychometric apps switch to the failed-questions section. Other apps keep seccion and
		// rely on the "estadistica" extra.
		if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			datos.put("seccion", ConstantesFijas.SECCION_PSICO_TEST_PREGUNTAS_FALLADAS);
		} else {
			datos.put("seccion", seccion);
		}
		datos.put("estadistica", estadisticaElegida);
		// Failed questions always open in question/answer mode.
		datos.put("classDestino", classDestinoPreguntaActivity);
		datos.put("parametrosApp", parametrosApp);

		cargarActivity(this, classCargarInterstitialActivity, datos, getString(R.string.CargandoPreguntas));
	}

	/**
	 * Deletes through the same DAO choice as onResume and then calls onResume directly to reload
	 * the list.
	 */
	public void eliminarEstadistica(Estadistica  estadistica){
		if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA){
			EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
			estadisticasTemaTestDAO.eliminarEstadistica(estadistica);
		} else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
			estadisticasTestDAO.eliminarEstadistica(estadistica);
		} else if(seccion == 1){
			EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
			estadisticasTestDAO.eliminarEstadistica(estadistica);
		} else if(seccion == 2){
			EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
			estadisticasTemaTestDAO.eliminarEstadistica(estadistica);
		} else if(seccion == 3){
			EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(this);
			estadisticasExamenRealDAO.eliminarEstadistica(estadistica);
		}
		onResume();
	}
	
	/**
	 * The adapter calls this for position 0. The passed view is ignored and a fresh header is
	 * inflated every time.
	 */
	public View imprimirPrimeraLinea(View v){
		LayoutInflater vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		v = vi.inflate(R.layout.linea_elige_modo_estadistica_primera_linea, null);
		
		// At most one extra mode button is revealed: psychometric apps check the test type, and
		// other apps check the topic's game type.
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO) {
			if (PsicoConstantesTestDatos.esModoJuegoCompletarPalabra(tipoTestSeleccionado)) {
				Button buttonModoCompletarPalabra = (Button) v.findViewById(R.id.buttonModoCompletarPalabra);
				buttonModoCompletarPalabra.setVisibility(View.VISIBLE);
			} else if (PsicoConstantesTestDatos.esModoJuegoOperacionMatematica(tipoTestSeleccionado)) {
				Button buttonModoOperacionMatematica = (Button) v.findViewById(R.id.buttonModoOperacionMatematica);
				buttonModoOperacionMatematica.setVisibility(View.VISIBLE);
			}
		}else{
			if (temaSeleccionado != null && temaSeleccionado.getTipoJuego() == ConstantesFijas.TIPOJUEGO_COMPLETAR_PALABRA){
				Button buttonModoCompletarPalabra = (Button) v.findViewById(R.id.buttonModoCompletarPalabra);
				buttonModoCompletarPalabra.setVisibility(View.VISIBLE);
			}
		}
		
		buttonQuitarPublicidad = (Button) v.findViewById(R.id.buttonQuitarPublicidad);
		buttonContestarTodasLasPreguntasFalladas = (Button) v.findViewById(R.id.buttonContestarTodasLasPreguntasFalladas);
		// 130 out of 255 makes the button background partly transparent.
		buttonContestarTodasLasPreguntasFalladas.getBackground().setAlpha(130);
		if(buttonContestarTodasLasPreguntasFalladas != null){
			Utilidades.setIconoTest(this, buttonContestarTodasLasPreguntasFalladas, getAnchoPantalla(), getAltoPantalla());
		}
		// Psychometric apps get no exam-simulation mode.
		if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			Button buttonModoExamen = (Button) v.findViewById(R.id.buttonModoExamen);
			buttonModoExamen.setVisibility(View.GONE);
		}
		ultimosResultados = (TextView) v.findViewById(R.id.ultimosResultados);
		// Because the header is freshly inflated each call, the colon is added only once to the
		// layout's text.
		ultimosResultados.setText(ultimosResultados.getText() + ":"); 
		
		if (MyCargarInterstitialActivity.mostrarTextoTrucoIntersticialPublicitario(this)) {
			buttonQuitarPublicidad.setVisibility(TextView.VISIBLE);
		} else {
			buttonQuitarPublicidad.setVisibility(TextView.GONE);
		}
		
		// The "answer all failed" button is shown only if at least one stored result has a
		// non-empty failed list.
		boolean mostrarBotonContestarTodasLasPreguntasFalladas = false;
		for (int i = 0; i < estadisticas.size(); i++) {
			if(!mostrarBotonContestarTodasLasPreguntasFalladas && !estadisticas.get(i).getPreguntasFalladas().equals("")){
				mostrarBotonContestarTodasLasPreguntasFalladas = true;
			}
		}
		if(mostrarBotonContestarTodasLasPreguntasFalladas){
			buttonContestarTodasLasPreguntasFalladas.setVisibility(Button.VISIBLE);
		} else {
			buttonContestarTodasLasPreguntasFalladas.setVisibility(Button.GONE);
		}
		
		return v;
	}
}
