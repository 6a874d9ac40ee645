/*
 * Lists the real exams read from ExamenRealDAO, filtered by two checkboxes, and opens the chosen
 * one. Each time the screen starts, onStart re-checks both boxes, reloads the list and calls
 * filtraTests, which builds a fresh MyEligeExamenRealListAdapter. The adapter calls back
 * accederTest when a row is tapped. Resetting all exam states goes through a confirmation dialog,
 * then a notice whose close button calls onStart again so the list shows the new states.
 */
package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.base.testOpos.R;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.persistence.ExamenReal;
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
public class MyEligeExamenRealActivity extends MyListActivity {
	
	private FrameExt frameExt;

	private Class<?> classDestinoAccedeVideoRecompensadoActivity;
	private Class<?> classDestinoActivity;
	private ParametrosApp parametrosApp;
	private List<ExamenReal> tests;
	private ExamenRealDAO examenRealDAO;
	private CheckBox eligeSoloTestNoIniciado;
	private CheckBox eligeSoloTestCompletado;
	
	private DisplayMetrics metrics; 
    private MyEligeExamenRealListAdapter newAdpt = null;

	/**
	 * Overload taking the parameters and two destination classes; the fields it stores are read
	 * later by onStart and accederTest, so it must run before them.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoAccedeVideoRecompensadoActivity, Class<?> classDestinoActivity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState, parametrosApp);

		setContentView(R.layout.activity_elige_test);
		frameExt = new FrameExt(this);
		
		this.classDestinoAccedeVideoRecompensadoActivity = classDestinoAccedeVideoRecompensadoActivity;
		this.classDestinoActivity = classDestinoActivity;
		this.parametrosApp = parametrosApp;
		
		eligeSoloTestNoIniciado = (CheckBox) findViewById(R.id.eligeSoloTestNoIniciado);
		eligeSoloTestCompletado = (CheckBox) findViewById(R.id.eligeSoloTestCompletado);
	
		// Enlazamos con los onClick de los checkbox de filtro
		eligeSoloTestNoIniciado.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				filtraTests();
			}
		});
		eligeSoloTestCompletado.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				filtraTests();
			}
		});

        Utilidades.setIconoReiniciarEstados(this, getAnchoPantalla(), getAltoPantalla());
	}

	@Override
	protected void onStart() {
        super.onStart();
		
		//Añadimos la publicidad.
		if (parametrosApp.isCargarBannerEligeExamenReal()) {
			frameExt.cargarFrame();
		} else {
			pararCargando();
		}

		// Both filters are reset to checked on every start, so by default states 0, 1 and 2 are
		// all listed, and filter choices made before leaving the screen are not kept.
		eligeSoloTestNoIniciado.setChecked(true);
		eligeSoloTestCompletado.setChecked(true);
        examenRealDAO = new ExamenRealDAO(this);
        // The full list is kept in tests and filtering only builds a filtered copy, so this reload
        // is the only place new DAO data enters.
        tests = examenRealDAO.getExamenesReales();
		filtraTests();
	}

	public void accederTest(ExamenReal test) {
		Map<String, Serializable> datos;
		datos = new HashMap<String, Serializable>();
		datos.put("examenReal", test);
		// The section is fixed at 3 for real exams, and the final destination class travels in the
		// data in both branches.
		datos.put("seccion", 3);
		datos.put("classDestino", classDestinoActivity);		
		
		// With rewarded video enabled, the intermediate activity is opened instead of the
		// destination and receives classDestinoActivity through the data.
		if (parametrosApp.isCargarVideoRecompensado()) {
			cargarActivity(this, classDestinoAccedeVideoRecompensadoActivity, datos, getString(R.string.cargandoTest));
	    } else {
			cargarActivity(this, classDestinoActivity, datos, getString(R.string.cargandoTest));
	    }
	}

	public void onClickReiniciarEstados(final View botton) {
		// Generamos el mensaje de confirmación
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				reiniciarEstados();
			}
		};
		
		generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTest), -1, onClickListener);
    }
    
	/**
	 * Builds its own DAO rather than using the field. The close button calls onStart directly,
	 * which re-checks both filters, reloads tests from the DAO and rebuilds the adapter.
	 */
	public void reiniciarEstados() {
        ExamenRealDAO examenRealDAO = new ExamenRealDAO(this);
        examenRealDAO.reiniciarEstados();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.ReiniciarEstados));
        alertDialog.setMessage(getString(R.string.TodosLosTestSeHanReiniciados));
        alertDialog.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel(); 
                onStart();
            }
        });
        alertDialog.show();
    }
    

	/**
	 * Same dialog helper as in the settings screen, but it uses the builder field inherited from
	 * the parent class, so consecutive dialogs share and overwrite its settings.
	 */
	public void generarAlertOKCancel(String title, String message, int icon, DialogInterface.OnClickListener onClickListener) {
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		if (icon != -1) builder.setIcon(icon);

		builder.setPositiveButton("OK", onClickListener);
		
		//botón Cancel
		DialogInterface.OnClickListener onClickListenerCancel = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				//Cancel Clicked
				dialog.cancel();
			}
		};
		builder.setNegativeButton(getString(R.string.Cancelar), onClickListenerCancel);
		
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
    /**
     * States 0 and 1 both count as not finished, and 2 as completed. For tests with states 0, 2
     * and 1 and only the completed box checked, the set is {2} and one test remains; with neither
     * box checked the set is empty and the list shows nothing.
     */
    public void filtraTests() {
    	List<ExamenReal> testsFiltrados = new ArrayList<ExamenReal>();
    	Set<Integer> estados = new HashSet<Integer>();
    	
    	if (eligeSoloTestNoIniciado.isChecked()) {
    		estados.add(new Integer(0));
    		estados.add(new Integer(1));
    	}
    	if (eligeSoloTestCompletado.isChecked()) estados.add(new Integer(2));
    	for (int i=0; i< tests.size(); i++) {
    		if (estados.contains(tests.get(i).getEstado())) {
    			testsFiltrados.add(tests.get(i));
    		}
    	}

		// A new adapter is made on each filter change from the filtered copy, never the full list,
		// together with the current orientation.
		newAdpt = new MyEligeExamenRealListAdapter(this, parametrosApp,android.R.layout.simple_list_item_1, testsFiltrados, isOrientationPortrait());
        setListAdapter(newAdpt);

		metrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
  	}        

	
}
