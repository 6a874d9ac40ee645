/*
 * Full-screen pass-through activity that loads the data with CargarDatos, adds the question lists,
 * exam and memory case to the extras it was started with, forwards them to the class given in
 * classDestino and closes itself. Static helpers decide from stored dates whether the interstitial
 * hint text is shown.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.R;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

public class MyCargarInterstitialActivity extends MyActivity {
	
	private Class<?> classDestino;
	private CargarDatos cargarDatos;
	private Intent intent;
	
	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp){
		// The window feature and flags are set before super.onCreate and setContentView, since a
		// window feature must be requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
		        WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState,parametrosApp);
		setContentView(R.layout.activity_cargar_interstitial);
		
		cargarDatos = new CargarDatos(this, parametrosApp);
		
		intent = this.getIntent();
		
		// The incoming intent is reused, so every extra it carried, including classDestino,
		// reaches the next activity.
		classDestino = (Class<?>) getIntent().getSerializableExtra("classDestino");
		this.intent.setClass(this, classDestino);

		cargarDatos.cargarDatos();

		// Loading is retried once only when both lists came back null.
		if(cargarDatos.getListaPreguntas() == null &&  cargarDatos.getListaPreguntasDictado() == null){
			cargarDatos.cargarDatos();
		}

		//Pasa los datos a la activity siguiente
		Bundle bundle = this.intent.getExtras();
		bundle.putSerializable("listaPreguntas", cargarDatos.getListaPreguntas());
		bundle.putSerializable("listaPreguntasDictado", cargarDatos.getListaPreguntasDictado());
		bundle.putSerializable("examen", cargarDatos.getExamen());
		bundle.putSerializable("supuestoMemoria", cargarDatos.getSupuestoMemoria());
		this.intent.putExtras(bundle);
		startActivity(this.intent);
		this.finish();

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Data is loaded again after a restore so the activity has it without relying on the saved
		// state.
		cargarDatos.cargarDatos();
	}

	/**
	 * True only when the stored click date equals today's date; a missing value becomes the text
	 * "null" and gives false.
	 */
	public static boolean elUsuarioHaClickeadoEnUnIntersticial(Context context){
		String fechaUltimoIntersticialClickeado = "" + new ConfiguracionDAO(context).getConfiguracion("ultimaFechaClickIntersticial").getValor();
		String fechaActual = Utilidades.getFechaActual();
		return fechaUltimoIntersticialClickeado.equals(fechaActual);
	}

	public void setclickEnIntersticial(){
		new ConfiguracionDAO(this).setConfiguracion("ultimaFechaClickIntersticial", Utilidades.getFechaActual());
	}

	/**
	 * The hint shows only when there was no interstitial click today, the app was not installed
	 * today, and the ad message setting is on.
	 */
	public static boolean mostrarTextoTrucoIntersticialPublicitario(Context context){
		return !elUsuarioHaClickeadoEnUnIntersticial(context) &&
				!Utilidades.isHoySeHaInstaladoLaAplicacion(context )
				&& new ConfiguracionActivityAcciones(context).isMostrarMensajePublicidad();
	}

}
