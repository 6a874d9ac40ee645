/*
 * Base expandable-list screen that gathers shared behaviour: a full-screen window, cached screen
 * size and orientation, a forced app language, and launching other activities behind a progress
 * dialog. Subclasses must call the onCreate overload that takes ParametrosApp, because setLocale
 * reads it. The intent field works as a one-shot latch: the first cargarActivity call sets it, and
 * later calls do nothing until onResume clears it.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ExpandableListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

public class MyExpandableListActivity extends ExpandableListActivity implements InterfaceBaseApp {

	private Intent intent;
	public  ProgressDialog progressDialog;
	public  AlertDialog.Builder builder ;
	/**
	 * Width, height and orientation are filled by cargarValoresIniciales at creation and on every
	 * configuration change received here. The getters return these cached values.
	 */
	private int anchoPantalla;
	private int altoPantalla;
	private boolean isOrientationPortrait;
	private ParametrosApp parametrosApp;
			
	public void onCreate( Bundle savedInstanceState,ParametrosApp parametrosApp) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate( savedInstanceState);
		this.parametrosApp=parametrosApp;
		builder = new AlertDialog.Builder(this);
		// Obtains the analytics instance for this context; the returned object is not kept.
		FirebaseAnalytics.getInstance(this);
		cargarValoresIniciales();
		setLocale();
	}
	
	public void cargarValoresIniciales() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		anchoPantalla = displaymetrics.widthPixels;
		altoPantalla = displaymetrics.heightPixels;
		isOrientationPortrait=(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT);
	}
	
	private void setLocale(){
        // Builds a Locale from the configured language code and makes it both the JVM default and
        // the resources locale, so getString returns text in that language whatever the device
        // setting.
        Locale locale=new Locale(parametrosApp.getIdioma());
        Locale.setDefault(locale);
        Configuration config=new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-reads size and orientation and applies the configured language again after each
		// configuration change delivered to this activity.
		cargarValoresIniciales();
		setLocale();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the launch latch so a screen reached again can start a new cargarActivity.
		intent=null;
	}

	public void cargarActivity(Activity activity, Class<?> myClass, Map<String,Serializable> datos, String mensaje) {
		if(intent==null){
			this.intent=new Intent();
			Bundle bundle= new Bundle();

			// Copies every entry as a Serializable into one Bundle. An empty map yields an intent
			// whose extras bundle is empty.
			for (Map.Entry<String, Serializable> registro:datos.entrySet()) {
				bundle.putSerializable(registro.getKey(), registro.getValue());
			}
			intent.putExtras(bundle);

			this.intent.setClass(activity, myClass);
			cargarActivity(activity,this.intent,  mensaje);
		}
	}

	/**
	 * Shows the dialog on the calling thread, then starts the activity and closes the dialog from
	 * a new thread.
	 */
	private void cargarActivity(final Activity activity, final Intent intent, String mensaje) {
		progressDialog = ProgressDialog.show(this, "", mensaje );
		progressDialog.getWindow().setGravity(Gravity.CENTER);
        Thread launcher = new Thread() {
            public void run() {
            		activity.startActivity(intent);
					cancelarProgress();
            }
        }; 
        launcher.start(); 
	}

	/**
	 * Same as the overload with extras but without them, and here the target class is set inside
	 * the thread.
	 */
	public void cargarActivity(final Activity activity, final Class<?> myClass, String mensaje) {
		if(intent==null){
			this.intent=new Intent();
			progressDialog = ProgressDialog.show(this, "", mensaje );  
			progressDialog.getWindow().setGravity(Gravity.CENTER);
	        Thread launcher = new Thread() {
	            public void run() {
	                intent.setClass(activity, myClass);
	                activity.startActivity(intent);
	        		cancelarProgress();
	            }
	        }; 
	        launcher.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both onDestroy and onStop cancel a visible dialog, so it does not stay up after the
		// screen stops.
		if(progressDialog!=null && progressDialog.isShowing() ){
			progressDialog.cancel();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(progressDialog!=null &&progressDialog.isShowing() ){
			progressDialog.cancel();
		}
	}
	
	private void cancelarProgress(){
		if(progressDialog!=null && progressDialog.isShowing()){
			progressDialog.cancel();
		}
	}
	
	@Override
	public void lanzarCargando(){
		lanzarCargando( false);
	}
		
	/**
	 * Shows the loading dialog at the bottom or in the centre. It stays until pararCargando,
	 * onStop or onDestroy cancels it.
	 */
	public void lanzarCargando(boolean mostrarAbajo){
		
		progressDialog = ProgressDialog.show(this, "", getString( R.string.cargando));
		if(mostrarAbajo){
			progressDialog.getWindow().setGravity(Gravity.BOTTOM);
		}else{
			progressDialog.getWindow().setGravity(Gravity.CENTER);
		}
        Thread launcher = new Thread() {
            public void run() {
            		
            }
        }; 
        launcher.start(); 
	}


	@Override
	public void pararCargando(){
		cancelarProgress();
	}

	@Override
	public int getAnchoPantalla() {
		return this.anchoPantalla;
	}

	@Override
	public int getAltoPantalla() {
		return this.altoPantalla;
	}

	@Override
	public boolean isOrientationPortrait() {
		return this.isOrientationPortrait;
	}

}
