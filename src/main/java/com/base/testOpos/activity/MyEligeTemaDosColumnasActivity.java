/*
 * Shows the same topic-choosing screen but lays the topics out two per row through
 * MyEligeTemaDosColumnasListAdapter. A subclass calls the onCreate overload with its parameters
 * and destination class, and that overload wires three state check boxes to filtraTemas. onStart
 * loads the banner frame, ticks every box again, reloads the topics for the optional "seccion"
 * extra and runs the filter. filtraTemas also reads the current screen orientation and passes it
 * to the adapter, which sizes the icons by it. Resetting asks for confirmation, resets the topic
 * and topic-test states, and then calls onStart again.
 */
package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;

import com.base.testOpos.R;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("UseValueOf")
public class MyEligeTemaDosColumnasActivity extends MyListActivity implements
OnItemClickListener {

	private MyEligeTemaDosColumnasListAdapter newAdpt = null;
	private TemaDAO temaDAO;
	private List<Tema> lineaTemas;
	private CheckBox eligeSoloTemaNoIniciado;
	private CheckBox eligeSoloTemaIniciado;
	private CheckBox eligeSoloTemaCompletado;
	private ParametrosApp parametrosApp;
	private Class<?> classDestinoEligeTestPorTemaActivity;
	private FrameExt frameExt;
	private DisplayMetrics metrics;
	/**
	 * Section read from the intent's "seccion" extra. When it is null, all topics are loaded.
	 */
	private Integer seccion;

	/**
	 * This is an overload, not the framework onCreate, so a subclass has to call it. The title and
	 * fullscreen flags must be requested before setContentView.
	 */
	public void onCreate(Bundle savedInstanceState,
			ParametrosApp parametrosApp, Class<?> classDestinoEligeTestPorTemaActivity) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_tema_dos_columnas);
		frameExt = new FrameExt(this);

		this.classDestinoEligeTestPorTemaActivity = classDestinoEligeTestPorTemaActivity;
		this.parametrosApp = parametrosApp;
		this.seccion = (Integer) getIntent().getSerializableExtra("seccion");
		temaDAO = new TemaDAO(MyEligeTemaDosColumnasActivity.this, parametrosApp);
		eligeSoloTemaNoIniciado = (CheckBox) findViewById(R.id.eligeSoloTemaNoIniciado);
		eligeSoloTemaIniciado = (CheckBox) findViewById(R.id.eligeSoloTemaIniciado);
		eligeSoloTemaCompletado = (CheckBox) findViewById(R.id.eligeSoloTemaCompletado);
		// Clicking a box reruns the filter over the topics already in memory, with no new database
		// read.
		eligeSoloTemaNoIniciado.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filtraTemas();
			}
		});
		eligeSoloTemaIniciado.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filtraTemas();
			}
		});
		eligeSoloTemaCompletado.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				filtraTemas();
			}
		});
	}

	@Override 
	protected void onStart() {
		super.onStart(); 
		// The banner frame is loaded on every start, with no parameter check.
		frameExt.cargarFrame();
		// Ticking all boxes here resets the filter on each start. setChecked does not trigger the
		// click listeners, so filtraTemas runs once, below.
		eligeSoloTemaNoIniciado.setChecked(true);
		eligeSoloTemaIniciado.setChecked(true);
		eligeSoloTemaCompletado.setChecked(true);
		if(seccion!=null) {
			lineaTemas = temaDAO.getTemasPorSeccion(seccion);
		} else {
			lineaTemas = temaDAO.getTemas();
		}
		filtraTemas();
	}

	// Prepara los parámetros para ir a la activity de destino del tema
	// seleccionado.
	public void accederTema(Tema tema) {
		Map<String, Serializable> datos = new HashMap<>();
		datos.put("temaSeleccionado", tema);
		// The destination always receives section 2, whatever section this screen was opened with.
		datos.put("seccion", 2);
		cargarActivity(MyEligeTemaDosColumnasActivity.this, classDestinoEligeTestPorTemaActivity,
				datos, getString(R.string.cargando));
	}

	public void onClickReiniciarEstados(View botton) {

		// reiniciarEstados runs only when the user confirms with OK.
		Dialog.OnClickListener onClickListener = new Dialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				reiniciarEstados();
			}

		};
		generarAlertOKCancel(getString(R.string.ReiniciarEstados),getString(R.string.SeVanAmarcarTodosLosTemas),
				-1, onClickListener);
	}

	/**
	 * Resets the topic states first and then the topic-test states, and finally shows a notice
	 * whose close button restarts the screen.
	 */
	public void reiniciarEstados() {
		TemaDAO temaDAO = new TemaDAO(
				MyEligeTemaDosColumnasActivity.this, parametrosApp);
		temaDAO.reiniciarEstados();

		TemaTestDAO temaTestDAO = new TemaTestDAO(MyEligeTemaDosColumnasActivity.this, parametrosApp);
		temaTestDAO.reiniciarEstados();

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(getString(R.string.ReiniciarEstados));
		alertDialog.setMessage(getString(R.string.TodosLosTemasSeHanReiniciados));
		alertDialog.setPositiveButton("Cerrar",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel(); 
						// onStart reloads the topics, so the reset states appear in the list
						// straight away.
						onStart();
					}
				});
		alertDialog.show();
	}
	

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Fills the builder field with an HTML-parsed title and message, an optional icon (-1 means
	 * none), an OK action and a Cancel button that only dismisses the dialog.
	 */
	public void generarAlertOKCancel(String title, String message, int icon,
			Dialog.OnClickListener onClickListener) {
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		if (icon != -1) {
			builder.setIcon(icon);
		}
		builder.setPositiveButton("OK", onClickListener);

		Dialog.OnClickListener onClickListenerCancel = new Dialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		};
		builder.setNegativeButton(getString(R.string.Cancelar), onClickListenerCancel);

		AlertDialog alert = builder.create();
		alert.show();
	}

	public void filtraTemas() {

		// Ticked boxes map to state codes 0, 1 and 2, and topics are kept whose getEstado is in
		// that set. For example, ticking only the middle box keeps only the topics in state 1.
		List<Tema> temasFiltrados = new ArrayList<>();
		Set<Integer> estados = new HashSet<>();
		if (eligeSoloTemaNoIniciado.isChecked()) {
			estados.add(new Integer(0));
		}
		if (eligeSoloTemaIniciado.isChecked()) {
			estados.add(new Integer(1));
		}
		if (eligeSoloTemaCompletado.isChecked()) {
			estados.add(new Integer(2));
		}
		for (int i = 0; i < lineaTemas.size(); i++) {
			if (estados.contains(lineaTemas.get(i).getEstado())) {
				temasFiltrados.add(lineaTemas.get(i));
			}
		}

		// The orientation is read on each filter pass, so after the screen rotates a rebuilt list
		// uses the matching icon size.
		boolean isOrientationPortrait = (getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT) ? true : false;
		
		newAdpt = new MyEligeTemaDosColumnasListAdapter(this,
				android.R.layout.simple_list_item_1, temasFiltrados, isOrientationPortrait);

		setListAdapter(newAdpt);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		getListView().setOnItemClickListener(this);
	}

	/**
	 * Builds a resource name from the prefix and index, for example prefix "boton" and index 3
	 * gives "boton3", and looks it up in the given resource type. getIdentifier returns 0 when no
	 * such resource exists.
	 */
	private int getIdentificadorView(String prefijo, String elementoAbuscar,
			int indice) {
		return getResources().getIdentifier(prefijo + indice,
				elementoAbuscar, getPackageName());
	}

}
