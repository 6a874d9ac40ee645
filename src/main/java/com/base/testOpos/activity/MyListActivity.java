/*
 * Base list screen that hides the title and status bar, applies the language from ParametrosApp,
 * caches the screen size and orientation, and offers helpers for alerts, a loading ProgressDialog
 * and starting other activities. Subclasses call the two-argument onCreate, which stores the
 * parameters before setLocale reads them. The intent field guards launches: cargarActivity only
 * builds and starts an intent while it is null, and onResume clears it, so repeated taps are
 * ignored until this screen is shown again. The shared progressDialog is cancelled by
 * pararCargando, onStop, onDestroy and the launch threads.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class MyListActivity extends ListActivity implements InterfaceBaseApp{

	/**
	 * Non-null from the moment a launch begins until the next onResume, and used to drop repeated
	 * launch requests.
	 */
	private Intent intent;
	public AlertDialog.Builder builder;
	private int anchoPantalla;
	private int altoPantalla;
	private boolean isOrientationPortrait;
	private ParametrosApp parametrosApp;
	public ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Window features are requested before super.onCreate, while no content view exists yet,
	 * because requesting a feature after content is added throws.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		
		//Para quitar la barra de notificaciones
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        super.onCreate(savedInstanceState);
        
		// Must be set before setLocale runs, because setLocale reads the language code from it.
		this.parametrosApp = parametrosApp;
        builder = new AlertDialog.Builder(this);
        
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);
        
        cargarValoresIniciales();
        
        setLocale();
	}
	
	/**
	 * Caches the display size in pixels and whether the screen is portrait. getAnchoPantalla,
	 * getAltoPantalla and isOrientationPortrait return these values, which are refreshed only
	 * here.
	 */
	public void cargarValoresIniciales() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        anchoPantalla = displaymetrics.widthPixels;
        altoPantalla = displaymetrics.heightPixels;
        
        isOrientationPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}
	
	/**
	 * Builds a Locale from the language code in parametrosApp, makes it the default and pushes it
	 * into the base context's resources, so later getString calls resolve in that language.
	 */
	private void setLocale(){
		Locale local = new Locale(parametrosApp.getIdioma());
		Locale.setDefault(local);
		Configuration conf = new Configuration();
		conf.locale = local;
		getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * After rotation or any other configuration change, the cached size and orientation are
	 * refreshed and the chosen language is applied again.
	 */
	@Override 
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		cargarValoresIniciales();
		setLocale();
	}
	
	/**
	 * Builds a dialog that cannot be dismissed without its button, and parses the title and
	 * message as HTML. Pass -1 as imagen for no icon.
	 */
	public void generarAlert(String title, String message, int imagen, String textoBotton, DialogInterface.OnClickListener eventoConsultarBotonAceptar){
		builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		if(imagen != -1){
			builder.setIcon(imagen);
		}
		builder.setCancelable(false).setPositiveButton(textoBotton, eventoConsultarBotonAceptar);
		AlertDialog alert = builder.create();
		alert.getWindow().setGravity(Gravity.CENTER);
		alert.show();
	}
	
	/**
	 * Métodos liados con la carga con Progress dialog
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		cancelarProgress();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the guard here lets cargarActivity launch again once the user is back on this
		// screen.
		intent = null;
	}
	
	/**
	 * Copies each map entry into the extras as a Serializable under its key. For example,
	 * {"examen": e} becomes an extra read back with getSerializableExtra("examen"). The method
	 * does nothing while a previous launch is pending.
	 */
	public void cargarActivity(Activity activity, Class<?> myClass, Map<String, Serializable> datos, String mensaje){
		if(intent == null){
			intent = new Intent();
			Bundle bundle = new Bundle();
			//Pasamos los objetos al intent
			Iterator<Map.Entry<String, Serializable>> iterator = datos.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Serializable> registro = iterator.next();
				bundle.putSerializable(registro.getKey(), registro.getValue());
			};
			intent.putExtras(bundle);
			
			intent.setClass(activity, myClass); 
			
			cargarActivity(activity, intent, mensaje);
		}
	}
	
	private void cargarActivity(final Activity activity, final Intent intent, String mensaje) {
		// The dialog shows mensaje until the worker thread has called startActivity, and then that
		// thread cancels it.
		progressDialog = ProgressDialog.show(this, "", mensaje);
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		new Thread() {
			public void run() {
				if(activity != null){
					activity.startActivity(intent);
				}
				cancelarProgress();
			}
		}.start();
	}
	
	/**
	 * Uses the same guard and flow as the map overload, but the intent carries no extras and its
	 * target class is set inside the worker thread.
	 */
	public void cargarActivity(final Activity activity, final Class<?> myClass, final String mensaje){
		if(intent == null){
			intent = new Intent();
			progressDialog = ProgressDialog.show(this, "", mensaje);
			progressDialog.getWindow().setGravity(Gravity.CENTER);
			new Thread() {
				public void run() {
					intent.setClass(activity, myClass); 
					activity.startActivity(intent);
					cancelarProgress();
				}
			}.start();
		}
	}
	
	private void cancelarProgress() {
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
	}
	
	@Override
	public void lanzarCargando() {
		lanzarCargando(false);
	}

	/**
	 * When mostrarAbajo is true the loading dialog sits at the bottom of the screen, otherwise it
	 * is centered. pararCargando dismisses it.
	 */
	public void lanzarCargando(boolean mostrarAbajo) {
		progressDialog = ProgressDialog.show(this, "", this.getString(R.string.cargando));
		if(mostrarAbajo){
			progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		}else{
			progressDialog.getWindow().setGravity(Gravity.CENTER);
		}
		new Thread() {
			public void run() {
			}
		}.start();
	}
	
	@Override
	public void pararCargando() {
		cancelarProgress();
	}

	@Override
	public int getAnchoPantalla() {
		return anchoPantalla;
	}

	@Override
	public int getAltoPantalla() {
		return altoPantalla;
	}
	
	@Override
	public boolean isOrientationPortrait(){
		return this.isOrientationPortrait;
	}
}
