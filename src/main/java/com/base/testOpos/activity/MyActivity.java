/*
 * Base activity that records screen size, density and orientation, applies the language from
 * ParametrosApp as the app locale, and gives subclasses shared helpers: OK-only alert dialogs, a
 * loading ProgressDialog, and starting another activity behind a progress dialog. onCreate must
 * run first because it stores parametrosApp, which setLocale reads, and both onCreate and
 * onConfigurationChanged refresh the screen values and the locale. The intent field is a launch
 * guard: the class-based cargarActivity overloads start a launch only while it is null, and
 * onResume clears it again. progressDialog is shared by every helper and is closed through
 * cancelarProgress.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class MyActivity extends MyBaseActivity  implements InterfaceBaseApp {

	/**
	 * Only one dialog is tracked; each new show replaces this reference, so cancelarProgress only
	 * closes the most recent one.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Non-null while a launch started by a class-based cargarActivity is pending; further calls
	 * are ignored until onResume clears it.
	 */
	private Intent intent;
	public AlertDialog.Builder builder;
	/**
	 * Width and height are in pixels of the default display, as DisplayMetrics reports them, and
	 * are read again on every configuration change.
	 */
	private int anchoPantalla;
	private int altoPantalla;
	private boolean isOrientationPortrait;
	private float density;

	public ParametrosApp parametrosApp;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState,parametrosApp);
		// Must be stored before setLocale runs, because that method reads the language code from
		// it.
		this.parametrosApp = parametrosApp;

		builder = new AlertDialog.Builder(this);

		//Track Analytics
		FirebaseAnalytics.getInstance(this);



		//Tamaños de pantalla
		cargarValoresIniciales();

		//generar locale
		setLocale();

	}//onCreate

	/**
	 * Orientation is true only for ORIENTATION_PORTRAIT, so landscape and undefined both count as
	 * not portrait.
	 */
	public void cargarValoresIniciales(){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		anchoPantalla = displaymetrics.widthPixels;
		altoPantalla = displaymetrics.heightPixels;
		density  = displaymetrics.density;
		int currentOrientation = getResources().getConfiguration().orientation;
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			isOrientationPortrait = true;
		} else {
			isOrientationPortrait = false;
		}
	}

	private void setLocale(){
		// Builds a locale from the language code alone, with no country, makes it the JVM default
		// and pushes it into the base context resources so later string lookups use it.
		Locale locale = new Locale(parametrosApp.getIdioma());
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		//Recalcula los tamaños de pantalla y vuelve a aplicar el locale
		cargarValoresIniciales();
		setLocale();
	}



	//ALERTS
	public void generarAlert(String titulo, String mensaje, int icono, String textoBotton, final OnClickListener onClickListener){
		// Delegates with mensajeParteInferior false, so the dialog is centred.
		generarAlert( titulo,  mensaje,  icono,  textoBotton,  false,  onClickListener);
	}
	/**
	 * Title and message are parsed as HTML; a null message repeats the title and an icon of -1
	 * means no icon. The dialog cannot be cancelled by back or by touching outside, so the OK
	 * button is the only way to close it.
	 */
	public void generarAlert(String titulo, String mensaje, int icono, String textoBotton, boolean mensajeParteInferior, final OnClickListener onClickListener){
		this.builder = new AlertDialog.Builder(this);
		builder.setTitle(Html.fromHtml(titulo));
		if(mensaje != null){
			builder.setMessage(Html.fromHtml(mensaje));
		}else{
			builder.setMessage(Html.fromHtml(titulo));
		}
		if(icono != -1){
			builder.setIcon(icono);
		}
		OnClickListener onClick;
		//Si no se envía listener se usa uno propio que cierra el diálogo
		if(onClickListener == null){
			onClick = new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// Default action when the caller gives no listener: it only closes the dialog.
					dialog.cancel();
				}
			};
		}else{
			onClick = onClickListener;
		}

		builder.setPositiveButton("OK", onClick);
		builder.setCancelable(false);

		final AlertDialog alert = builder.create();
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With mensajeParteInferior true the dialog sits at the bottom centre, otherwise in the
		// middle; gravity is set on the window attributes before show.
		if(mensajeParteInferior){
			alert.getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}else{
			alert.getWindow().getAttributes().gravity = Gravity.CENTER;
		}

		alert.show();

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Clearing the guard here lets the class-based cargarActivity overloads launch again once
		// the user is back on this screen; until then repeated taps are ignored.
		intent = null;
	}

	/**
	 * Copies each map entry into a Bundle as a Serializable extra, sets the target class and hands
	 * off to the Intent overload. Example: {"examen": e} becomes the extra "examen". An empty map
	 * gives an empty Bundle; a null map throws at entrySet.
	 */
	public void cargarActivity(final Activity activity,final Class<?> myClass,Map<String, Serializable> datos, String mensaje){
		if(intent == null){
			intent = new Intent();
			Bundle bundle = new Bundle();
			Iterator<Map.Entry<String, Serializable>> it = datos.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Serializable> pairs = it.next();
				bundle.putSerializable(pairs.getKey(), pairs.getValue());
			}
			intent.putExtras(bundle);

			intent.setClass(activity, myClass);
			cargarActivity(activity,intent,mensaje);
		}

	}

	/**
	 * The intent parameter shadows the field, so this overload neither checks nor sets the launch
	 * guard.
	 */
	public void cargarActivity(final Activity activity,final Intent intent, String mensaje){
		// Shows an untitled progress dialog with the given message; the new thread asks for the
		// start and then closes the dialog.
		progressDialog = ProgressDialog.show(this, "", mensaje);
		progressDialog.getWindow().setGravity(Gravity.CENTER);
		new Thread() {
			public void run() {
				activity.startActivity(intent);
				MyActivity.this.cancelarProgress();
			}
		}.start();

	}


	/**
	 * Same flow as the map overload but with no extras; the Intent is stored in the field before
	 * the thread starts, so the guard takes effect at once.
	 */
	public void cargarActivity(final Activity activity,final Class<?> myClass,String mensaje){
		if(intent == null){
			intent = new Intent();
			progressDialog = ProgressDialog.show(this, "", mensaje);
			progressDialog.getWindow().setGravity(Gravity.CENTER);
			new Thread() {
				public void run() {
					intent.setClass(activity, myClass);
					activity.startActivity(intent);
					MyActivity.this.cancelarProgress();
				}
			}.start();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the dialog here keeps it from outliving the activity window.
		this.cancelarProgress();
	}


	/**
	 * The null and isShowing checks let this run before any dialog exists or several times in a
	 * row.
	 */
	private void cancelarProgress(){
		if(progressDialog != null && progressDialog.isShowing())
			progressDialog.cancel();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		this.cancelarProgress();
	}

	@Override
	public void lanzarCargando(){
		lanzarCargando(false);
	};


	/**
	 * Shows the localized loading text at the bottom or centre; it stays open until pararCargando,
	 * onStop or onDestroy cancels it.
	 */
	public void lanzarCargando(boolean mostrarAbajo){
		progressDialog = ProgressDialog.show(this, "", getString(R.string.cargando));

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
	public boolean isOrientationPortrait() {
		return isOrientationPortrait;
	}
}
