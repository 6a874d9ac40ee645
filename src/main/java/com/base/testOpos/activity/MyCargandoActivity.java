/*
 * Loading screen that shows activity_cargando, keeps the database processor, app parameters and
 * destination class, and immediately starts MyAsyncActualizarAplicacion, which opens the
 * destination and closes this screen when it finishes.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.os.Bundle;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;

public class MyCargandoActivity extends MyActivity  implements CargandoInterface {

	static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	private ProcesarDatosBDInterface procesarDatosBD;
	private Class<?> claseDestinoPrincipalActivity;
	private ParametrosApp parametrosApp;
	
	public void onCreate(Bundle savedInstanceState, ProcesarDatosBDInterface procesarDatosBD, ParametrosApp parametrosApp, Class<?> claseDestinoPrincipalActivity) {
		//fuerza la carga de la clase AsyncTask desde el hilo principal
		try {
			// Any failure is ignored because the class belongs to the platform and loading it here
			// only fixes the thread it is first loaded on.
			Class.forName("android.os.AsyncTask");
		} catch(Throwable ignore) {
			// ignored
		}
		
		super.onCreate(savedInstanceState,parametrosApp);
		setContentView(R.layout.activity_cargando);
		this.parametrosApp = parametrosApp;
		
		this.procesarDatosBD = procesarDatosBD;
		
		// The three fields must be set before actualizarPreguntas, which passes them to the task.
		this.claseDestinoPrincipalActivity = claseDestinoPrincipalActivity;
		
		//Actualizar las preguntas
		actualizarPreguntas(); 
		
	}
	
	public void actualizarPreguntas(){
    	MyAsyncActualizarAplicacion myAsyncActualizarAplicacion =  new MyAsyncActualizarAplicacion(this,procesarDatosBD,parametrosApp,claseDestinoPrincipalActivity);
    	// Started with no parameters; the task does not read them.
    	myAsyncActualizarAplicacion.execute();
    }
	@Override
	public Activity getActivity() {
		return MyCargandoActivity.this;
	}
	
}
