/*
 * Lists the solutions of an Examen. The extended onCreate reads the exam from the launching
 * intent. It passes the exam's solution list, the parameters, the screen width and whether the
 * screen is portrait to MyRespuestasListAdapter.
 */
package com.base.testOpos.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.util.ParametrosApp;

public class MyRespuestasActivity extends MyListActivity {

	private MyRespuestasListAdapter newAdpt = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState, parametrosApp);
		
		setContentView(R.layout.activity_respuestas);
		Intent intent = this.getIntent();
		// The exam is read under the key "examen", such as the map overload of cargarActivity puts
		// into the extras.
		Examen examen = (Examen)intent.getSerializableExtra("examen");

		Display display = getWindowManager().getDefaultDisplay();
     
		boolean isOrientationPortrait = (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		
		newAdpt = new MyRespuestasListAdapter(this, android.R.layout.simple_list_item_1, examen.getListaSolucionesRespuesta(), parametrosApp, display.getWidth(), isOrientationPortrait);
		setListAdapter(newAdpt);
	}
	
}
