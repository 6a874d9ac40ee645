/*
 * Lists the tests of one topic, received in the intent under "temaSeleccionado", filters them by
 * state with two checkboxes, and sends the user on from there. The overloaded onCreate must run
 * before onStart, because onStart, filtraTests and the click handlers use the fields it sets. Each
 * filter change reloads the tests from TemaTestDAO and installs a new
 * MyEligeTestPorTemaListAdapter, whose row clicks call back into accederTest. Resetting clears the
 * test states, the topic state and the topic statistics, then reruns onStart to refresh the
 * screen. The failed-questions button gathers the failed questions of every listed test and opens
 * the interstitial activity.
 */
package com.base.testOpos.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeTestPorTemaActivity extends MyListActivity {

	/**
	 * Loads the banner frame in onStart when the app parameters ask for it; otherwise
	 * pararCargando is called instead.
	 */
	private FrameExt frameExt;

	/**
	 * Target of accederTest when a test is picked. The interstitial and question classes serve the
	 * failed-questions flow, where the question class travels in the data as "classDestino".
	 */
	private Class<?> classDestinoEligeModoActivity;
	private Class<?> classCargarInterstitialActivity;
	private Class<?> classDestinoPreguntaActivity;
	private MyEligeTestPorTemaListAdapter newAdpt=null;
	private Tema temaSeleccionado;
	private CheckBox eligeSoloTestNoIniciado;
	private CheckBox eligeSoloTestCompletado;
	private Button buttonContestarTodasLasPreguntasFalladas;
	
	/**
	 * Tests currently shown, replaced on every filtraTests call. The failed-questions action reads
	 * this list, so it only covers tests that pass the current filter.
	 */
	private List<Test>tests;
	private ParametrosApp parametrosApp;
	private DisplayMetrics metrics;
	private TemaTestDAO testDAO;

	/**
	 * Window features must be requested before content is set, which is why requestWindowFeature
	 * and the fullscreen flags come before super.onCreate and setContentView.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, 
			Class<?> classDestinoEligeModoActivity, Class<?> classCargarInterstitialActivity, Class<?> classDestinoPreguntaActivity) {
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);//esto pone la pantalla completa la barra de notificaciones
		super.onCreate(savedInstanceState, parametrosApp);
		
	    setContentView(R.layout.activity_elige_test);
		
	    frameExt = new FrameExt(this);

	    this.classDestinoEligeModoActivity = classDestinoEligeModoActivity;
		this.classCargarInterstitialActivity = classCargarInterstitialActivity;
		this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
		this.parametrosApp = parametrosApp;
	    
		// Both checkboxes rerun the filter on every click, so the list follows the checkbox state
		// at once.
		eligeSoloTestNoIniciado = (CheckBox)findViewById(R.id.eligeSoloTestNoIniciado);
		eligeSoloTestCompletado = (CheckBox)findViewById(R.id.eligeSoloTestCompletado);
		
		eligeSoloTestNoIniciado.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	filtraTests();
	        }
	    });
		
		eligeSoloTestCompletado.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	        	filtraTests();
	        }
	    });

		buttonContestarTodasLasPreguntasFalladas = (Button)findViewById(R.id.buttonContestarTodasLasPreguntasFalladas);
		// An alpha of 130 out of 255 leaves the button background partly transparent.
		buttonContestarTodasLasPreguntasFalladas.getBackground().setAlpha(130);
		
		// The intent must carry a Tema under this key, because it is dereferenced below without a
		// null check.
		temaSeleccionado = (Tema)getIntent().getSerializableExtra("temaSeleccionado");

		TextView nombreEligeTema = (TextView) findViewById(R.id.nombreEligeTema);
		nombreEligeTema.setVisibility(View.VISIBLE);

		// Titles longer than 60 characters are cut to their first 60 and followed by "...". For
		// example, a 75-character title shows 60 characters plus the dots.
		if (temaSeleccionado.getTema().length() > 60) {
			nombreEligeTema.setText(temaSeleccionado.getTema().subSequence(0, 60) + "...");
		} else {
			nombreEligeTema.setText(temaSeleccionado.getTema());
		}

		Utilidades.setIconoReiniciarEstados(this, getAnchoPantalla(), getAltoPantalla());

		Utilidades.setIconoTest(this, (Button)findViewById(R.id.buttonContestarTodasLasPreguntasFalladas), getAnchoPantalla(), getAltoPantalla());
	}

	/**
	 * Runs on every start and again after a reset. It reloads the banner, rechecks both filters,
	 * rebuilds the list and recomputes the failed-questions button. Because both checkboxes are
	 * set to checked here, any filter the user chose is lost when the activity restarts.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
	    
		if (parametrosApp.isCargarBannerEligeTestPorTema()) {
			frameExt.cargarFrame();
		} else {
			pararCargando();
		}
	       
	    
	    eligeSoloTestNoIniciado.setChecked(true);
	    eligeSoloTestCompletado.setChecked(true);
	    
	    filtraTests();

	    if (mostrarBotonContestarTodasLasPreguntasFalladas()) {
		    buttonContestarTodasLasPreguntasFalladas.setVisibility(View.VISIBLE);
	    } else {
		    buttonContestarTodasLasPreguntasFalladas.setVisibility(View.GONE);
	    }
	}
	
	
	/**
	 * Called from the adapter's row click. Passes the topic, the chosen test and a section number
	 * on to the mode-choice activity.
	 */
	public void accederTest(Test test) {

		Map<String, Serializable> datos = new HashMap<String, Serializable>();
		datos.put("temaSeleccionado", temaSeleccionado);
		datos.put("testSeleccionado", test);
		
		//Si seccion no existe, se crea y se rellena con el valor por defecto (2)
		Integer seccion = (Integer)getIntent().getSerializableExtra("seccion");
		// The section comes from the incoming intent when present; otherwise 2 is sent.
		if (seccion == null) {
			datos.put("seccion", 2);
		} else {
			datos.put("seccion", seccion);
		}
		
		cargarActivity(this, classDestinoEligeModoActivity, datos, getString(R.string.cargandoTest));

	}
	
	/**
	 * Asks for confirmation first; only the OK button runs reiniciarEstados.
	 */
	public void onClickReiniciarEstados(View botton) {

		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				reiniciarEstados();
			}
	    };

	    generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTest)
				, -1, onClickListener);
	}

	/**
	 * Resets in this order: the test states of the topic, then the topic's own state, then the
	 * topic statistics. The state is set to 0 both in the database and in the in-memory Tema, so
	 * later intents built from temaSeleccionado carry state 0.
	 */
	public void reiniciarEstados() {
		TemaTestDAO temaTestDAO = new TemaTestDAO(this, parametrosApp);
		temaTestDAO.reiniciarEstados(temaSeleccionado.getIdTema());

		TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
		temaDAO.actualizarEstado(temaSeleccionado, 0);
		temaSeleccionado.setEstado(0);

		EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
		estadisticasTemaTestDAO.eliminarEstadisticaDelTema(temaSeleccionado.getIdTema());

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(getString(R.string.ReiniciarEstados));
		alertDialog.setMessage(getString(R.string.TodosLosTestSeHanReiniciados));

		// define el boton cerrar
		alertDialog.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
			// Rerunning onStart reloads the list and the button visibility, so the reset states
			// show right away.
			public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();
				//recargar para que se actualicen los estados.
				MyEligeTestPorTemaActivity.this.onStart();
			}
		});
		
		alertDialog.show();
	}
	
	/**
	 * Fills the activity's builder with a title and message parsed as HTML. An icon value of -1
	 * leaves the icon unset. The cancel button only dismisses the dialog.
	 */
	public void generarAlertOKCancel(String title, String message, int icon, 
			DialogInterface.OnClickListener onClickListener) {
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		if (icon != -1) builder.setIcon(icon);
		builder.setPositiveButton("OK", onClickListener);
		
		DialogInterface.OnClickListener onClickListenerCancel = 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		};

		builder.setNegativeButton(getString(R.string.Cancelar), onClickListenerCancel);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Joins the failed-question strings of every statistic of every listed test, each followed by
	 * ", ", then drops the last two characters. For example, entries "3,5" and "7" give "3,5, 7, "
	 * and then "3,5, 7". Empty entries are skipped. If nothing is left, an alert is shown instead
	 * of navigating.
	 */
	public void onClickContestarTodasLasPreguntasFalladas(View botton) {
		
		Estadistica estadistica = new Estadistica();
		estadistica.setNombreTest(temaSeleccionado.getTema());
		
		EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
		
		String preguntasFalladas = "";
		for (int i=0; i<tests.size(); i++) {
			List<Estadistica>estadisticas = estadisticasTemaTestDAO.getEstadisticas(tests.get(i).getIdRelacion());
			for(int j=0; j<estadisticas.size(); j++) {
				if (!estadisticas.get(j).getPreguntasFalladas().equals("")) {
					preguntasFalladas += estadisticas.get(j).getPreguntasFalladas() + ", ";
				}
			}
		}
		
		if (preguntasFalladas.equals("")) {
			generarAlert("", getString(R.string.EnEsteTemaNoHayNingunaPreguntaFallada), -1, "OK", null);
		} else {
			estadistica.setPreguntasFalladas(preguntasFalladas.substring(0, preguntasFalladas.length() - 2));

			Map<String, Serializable> datos = new HashMap<String, Serializable>();
			datos.put("estadistica", estadistica);
			datos.put("seccion", 2);
			datos.put("classDestino", classDestinoPreguntaActivity);
			datos.put("parametrosApp", parametrosApp);

			cargarActivity(this, classCargarInterstitialActivity, datos, getString(R.string.CargandoPreguntas));
		}
	}
	
	/**
	 * The button shows only when the statistics DAO reports at least one failed question for the
	 * topic.
	 */
	private boolean mostrarBotonContestarTodasLasPreguntasFalladas() {
		EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
		return estadisticasTemaTestDAO.existeAlgunaPreguntaFallada(temaSeleccionado);
	}
	
	/**
	 * Builds a bracketed list of states: the first checkbox adds 0 and 1, the second adds 2, and
	 * the trailing comma is removed before the list is closed. Both checked gives "(0,1,2)"; only
	 * the first gives "(0,1)". With neither checked, "(" shrinks to an empty string and "(-1)" is
	 * used instead.
	 */
	public void filtraTests() {
		
	    String estados = "(";
	    if (eligeSoloTestNoIniciado.isChecked()) {
	    	estados += "0,1,";
	    } 
	    if (eligeSoloTestCompletado.isChecked()) {
	    	estados += "2,";
	    }

	    estados = estados.substring(0, estados.length() - 1); //esto elimina el ultimo carascter, si habia seleccionado algun estado tendra al final ","
	    if (estados.length()>0) {
	    	estados += ")";
	    } else {
	    	estados = "(-1)"; //si no coge por aqui (en principio a no ser que haya un error no se da el caso) cogera esta opcion para que no muestre la lista de test
	    }
	    
		testDAO = new TemaTestDAO(this, parametrosApp);
		tests = testDAO.getTemaTestPorEstados(temaSeleccionado, estados);
		
        // A new adapter is created on each call. The portrait flag is only a starting value,
        // because the adapter recomputes it from the row layout it inflates.
        newAdpt = new MyEligeTestPorTemaListAdapter(this, parametrosApp, android.R.layout.simple_list_item_1, tests, isOrientationPortrait());
        setListAdapter(newAdpt);

	    metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    
	    
	}
	

}
