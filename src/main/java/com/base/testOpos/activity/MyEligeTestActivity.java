/*
 * Lists the tests and filters them by state with two checkboxes: "not started" lets through states
 * 0 and 1, and "completed" lets through state 2. onStart reloads every test from TestDAO, checks
 * both filters again and rebuilds the list, so the full list is shown each time the screen
 * returns. Tapping a row in the adapter calls accederTest, which passes the topic, the test and
 * the section on to the mode-choice activity. Resetting asks for confirmation, clears the test
 * states and the statistics, and then calls onStart again to reload.
 */
package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("UseValueOf")
public class MyEligeTestActivity extends MyListActivity {
	
	private DisplayMetrics metrics;
    private FrameExt frameExt;
	
	private MyEligeTestListAdapter newAdpt = null;
	
	private Tema temaSeleccionado;
	private CheckBox eligeSoloTestNoIniciado;
	private CheckBox eligeSoloTestCompletado;
	
	private List<Test> tests;
	private TestDAO testDAO; 
	
	private Integer seccion;
	
	private Class<?> classDestinoEligeModoActivity;
	private ParametrosApp parametrosApp;
	
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoEligeModoActivity){

		requestWindowFeature( Window.FEATURE_NO_TITLE);
		getWindow().setFlags( WindowManager.LayoutParams. FLAG_FULLSCREEN,  WindowManager.LayoutParams. FLAG_FULLSCREEN);
			
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_test);
        frameExt = new FrameExt(this);
		
		this.classDestinoEligeModoActivity = classDestinoEligeModoActivity;
		this.parametrosApp = parametrosApp;
		
		eligeSoloTestNoIniciado = (CheckBox) findViewById(R.id.eligeSoloTestNoIniciado);
		eligeSoloTestCompletado = (CheckBox) findViewById(R.id.eligeSoloTestCompletado);
		
		// Both filter checkboxes use the same handler, which rebuilds the list from both current
		// states.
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
		
		// The section extra may be missing, in which case it is null. accederTest then falls back
		// to section 1.
		seccion = (Integer) getIntent().getSerializableExtra("seccion");
		temaSeleccionado = (Tema) getIntent().getSerializableExtra("temaSeleccionado");
		
		Utilidades.setIconoReiniciarEstados(this, getAnchoPantalla(), getAltoPantalla());

	}
	
	@Override
	protected void onStart() {
		super.onStart();
        if (parametrosApp.isCargarBannerEligeTest()) {
        	frameExt.cargarFrame();
        }
        else {
        	pararCargando();
        }
		
		// The filters go back to checked on every start, so any filtering the user did earlier is
		// dropped.
		eligeSoloTestNoIniciado.setChecked(true);
		eligeSoloTestCompletado.setChecked(true);
		
		// The tests are read again from the database here rather than in onCreate, so changes made
		// on other screens, or a reset, show up when this screen is seen again.
		testDAO = new TestDAO(this, parametrosApp);
		tests = testDAO.getListTest();
		
		filtraTests();
	}
	
	public void accederTest(Test test) {
		
		Map<String, Serializable> datos = new HashMap<String, Serializable>();
		
		datos.put("temaSeleccionado", temaSeleccionado);
		datos.put("testSeleccionado", test);
		
		// Keeps the section the screen was opened with, or sends 1 when none was given.
		if (seccion != null) {
			datos.put("seccion", seccion);
		}
		else {
			datos.put("seccion", 1);
		}

		cargarActivity(this, classDestinoEligeModoActivity, datos, getString(R.string.cargandoTest));
		
	}
	
	public void onClickReiniciarEstados(View botton) {
		
		DialogInterface.OnClickListener onClickListenerOK = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				reiniciarEstados();
			}
		};
		// Only the OK button runs reiniciarEstados. Cancel just closes the dialog.
		generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTest), -1, onClickListenerOK);
		
		
	}
	
	public void reiniciarEstados() {
		// A new TestDAO is used for the reset, separate from the field that onStart assigns.
		TestDAO testDAO = new TestDAO(this, parametrosApp);
		testDAO.reiniciarEstados();
		
		EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
		estadisticasTestDAO.eliminarEstadisticas();
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.ReiniciarEstados));
        alertDialog.setMessage(getString(R.string.TodosLosTestSeHanReiniciados));
        alertDialog.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Calling onStart directly reloads the tests, resets the filters and rebuilds the
                // list, so the reset states show at once.
                onStart();
            }
        });
        alertDialog.show();
	}
	
	/**
	 * The title and message are parsed as HTML, and an icon value of -1 means no icon is set.
	 */
	public void generarAlertOKCancel(String title, String message, int icon, DialogInterface.OnClickListener  onClickListenerOK){
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		if (icon != -1) {
			builder.setIcon(icon);
		}
		builder.setPositiveButton("OK", onClickListenerOK);
		
		DialogInterface.OnClickListener onClickListenerCancel = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		};
		builder.setNegativeButton(getString(R.string.Cancelar), onClickListenerCancel);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Builds a new list instead of changing tests. For example, with only "completed" checked,
	 * estados is {2} and tests in states 0 and 1 are left out. With neither box checked, the list
	 * is empty.
	 */
	public void filtraTests() {
		
		List<Test> testsFiltrados = new ArrayList<Test>();
		
		Set<Integer> estados = new HashSet<Integer>();
		if (eligeSoloTestNoIniciado.isChecked()) {
			// contains compares Integer values with equals, so separate boxed objects still match
			// getEstado values.
			estados.add(new Integer(0));
			estados.add(new Integer(1));
		}
		if (eligeSoloTestCompletado.isChecked()) {
			estados.add(new Integer(2));
		}
		
		for (int i = 0; i < tests.size(); i++) {
			
			if (estados.contains(tests.get(i).getEstado())) {
				testsFiltrados.add(tests.get(i));
			}
		}

		
		// The current orientation is passed in, but the adapter works out its own layout again
		// from the inflated row.
		newAdpt = new MyEligeTestListAdapter(this, parametrosApp, android.R.layout.simple_list_item_1, testsFiltrados, isOrientationPortrait());   
		setListAdapter(newAdpt);
				
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

}
