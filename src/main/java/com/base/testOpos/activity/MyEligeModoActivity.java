/*
 * Lets the user choose how to take a selected test, topic or real exam: question-and-answer mode
 * or exam mode. onCreate stores the destination classes and reads the selection from the starting
 * intent. Each mode button sets modoTest and calls onClickRealizarTest, which forwards the
 * selection and the mode to the matching activity. A banner is loaded on start when the parameters
 * ask for it.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;

import com.base.testOpos.R;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MyEligeModoActivity extends MyActivity {

	private FrameExt frameExt;

	private Class<?> classDestinoPreguntaActivity;
	private Class<?> classDestinoSimularExamenListadoActivity;
	private ParametrosApp parametrosApp;
	private Integer modoTest;
	private Integer seccion;

    private Test testSeleccionado;	
	private Tema temaSeleccionado;
	private ExamenReal examenReal;

	/**
	 * An overload, not the one-argument lifecycle method; it must run before the button handlers,
	 * which read the fields it sets.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoPreguntaActivity, Class<?> classDestinoSimularExamenListadoActivity) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_modo);
		//Añadimos la publicidad.
		frameExt = new FrameExt(this);
		
		this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
		this.classDestinoSimularExamenListadoActivity = classDestinoSimularExamenListadoActivity;
		this.parametrosApp = parametrosApp;

		//Obtenemos los datos pasados por el intent
        examenReal = (ExamenReal)getIntent().getSerializableExtra("examenReal");
		// getSerializableExtra returns null for absent keys, so any of these may be null; they are
		// forwarded as they are.
		testSeleccionado = (Test)getIntent().getSerializableExtra("testSeleccionado");
		temaSeleccionado = (Tema)getIntent().getSerializableExtra("temaSeleccionado");
		seccion = (Integer)getIntent().getSerializableExtra("seccion");
	}


    @Override
    protected void onStart() {
        super.onStart();
		if (parametrosApp.isCargarBannerEligeModo()) {
			frameExt.cargarFrame();
		} else {
			pararCargando();
		}
		
	}

	public void onClickModoPreguntaRespuesta(final View botton) {
		modoTest = ConstantesFijas.MODO_PREGUNTA_RESPUESTA;
		onClickRealizarTest();
	}
	
	/**
	 * Modo examen: abre el listado para simular el examen.
	 * @param botton
	 */
	public void onClickModoExamen(final View botton) {
		modoTest = ConstantesFijas.MODO_EXAMEN;
		onClickRealizarTest();
	}
	
	/**
	 * Carga la activity correspondiente al modo elegido.
	 */
	public void onClickRealizarTest() {
		//Dependiendo de la acción se llama a una u otra activity
		Map<String, Serializable> datos;
		// Relies on modoTest already being set by one of the two mode handlers; all five values go
		// to either destination.
		datos = new HashMap<String, Serializable>();
		datos.put("testSeleccionado", testSeleccionado);
		datos.put("temaSeleccionado", temaSeleccionado);
		datos.put("examenReal", examenReal);
		datos.put("seccion", seccion);
		datos.put("modoTest", modoTest);

		// Only the question-and-answer mode goes to the question activity; any other mode value
		// leads to the exam listing.
		if(modoTest == ConstantesFijas.MODO_PREGUNTA_RESPUESTA) {
			cargarActivity(this, classDestinoPreguntaActivity, datos, getString(R.string.cargandoTest));
		} else {
			cargarActivity(this, classDestinoSimularExamenListadoActivity, datos, getString(R.string.cargandoTest));
		}
	}

}
