/*
 * Helper owned by a test screen that manages one interstitial ad shown when the user leaves or
 * finishes a test. The constructor requests the ad only when the parameters enable the end-of-test
 * interstitial and the user has not clicked an interstitial today; a click is stored as today's
 * date in the configuration store. mostrarPublicidad hides the screen content and either shows the
 * ad or calls hacerAlFinalizarPublicidad directly. The ad-closed listener calls that same method,
 * so both paths end by optionally opening the answers screen and then finishing the parent
 * activity. The class also supplies the exit confirmation dialog and a text-size helper.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInterstitialBase {
	
	private Activity activityPadre;
	private ParametrosApp parametrosApp;
	private ConfiguracionActivityAcciones configuracionActivityAcciones;
	private InterfaceInterstitialBase interfaceInterstitialBase;
	private InterstitialAd mInterstitialAd;
	private Class<?> classDestinoRespuestasActivity;
	/**
	 * Starts true and turns false only when the ad fails to load. It also stays true when no ad
	 * was requested at all.
	 */
	private boolean interCargado;
	/**
	 * Always false in this class, so the test-device branch in requestNewInterstitial is not
	 * taken.
	 */
	private boolean modoDesarrollador;
	
	
	public MyInterstitialBase(final Activity activityPadre, InterfaceInterstitialBase interfaceInterstitialBase, ParametrosApp parametrosApp, Class<?> classDestinoRespuestasActivity){
		
		this.activityPadre=activityPadre;
		this.parametrosApp = parametrosApp;
		this.classDestinoRespuestasActivity=classDestinoRespuestasActivity;
		
		this.interfaceInterstitialBase=interfaceInterstitialBase;
		this.configuracionActivityAcciones=new ConfiguracionActivityAcciones(activityPadre);
		interCargado = true;
		modoDesarrollador=false;

		// When this condition fails, mInterstitialAd stays null and mostrarPublicidad goes
		// straight to the finishing step.
		if(parametrosApp.isCargarPubliInterAlfinal() && !elUsuarioHaClickeadoEnUnIntersticial( activityPadre)){
			
			String publicidadGooglePlayInterstitial=configuracionActivityAcciones.getPublicidadGooglePlayInterstitial("").trim();

			mInterstitialAd = new InterstitialAd(this.activityPadre);
			mInterstitialAd.setAdUnitId(publicidadGooglePlayInterstitial);
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					hacerAlFinalizarPublicidad();
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					interCargado=false;
				}
				@Override
				public void onAdLeftApplication() {
					System.out.println("onAdLeftApplication");
					setclickEnIntersticial();
				}
			});

			requestNewInterstitial();
		}

	}
	
	// Devuelve true si se ha cargado el interstitial
	public boolean getInterCargado(){
		return interCargado;
	}

	private void requestNewInterstitial() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		if(modoDesarrollador){
			adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
								.addTestDevice("8525C639F221A41643539823559721EC")
								.addTestDevice("E17A4D80B39B2A129FA178261A18E405");
		}
	
		// A location is added only if the configuration asks for it. A SecurityException, raised
		// without location permission, leaves the request without a location.
		if(configuracionActivityAcciones.isPublicidadFiltrarPorLocation()){
			try{
				LocationManager locationManager=(LocationManager) activityPadre.getSystemService(Context.LOCATION_SERVICE);
				adRequestBuilder.setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)).build();
			}catch (SecurityException e) {
				// Do nothing.
			}
		}

		// The families flag is sent as an AdMob network extra only when the configuration enables
		// it and the app was installed today.
		if(configuracionActivityAcciones.isPublicidadDesignedForFamilies()&&Utilidades.isHoySeHaInstaladoLaAplicacion(activityPadre)){
			Bundle bundle=new Bundle();
			bundle.putBoolean("is_designed_for_families", true);
			adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
		}

		mInterstitialAd.loadAd(adRequestBuilder.build());
	}
	
	/**
	 * The parent layout must contain layoutContenido as a LinearLayout. capaContenido is cleared
	 * if it is a RelativeLayout or a LinearLayout, and is left alone otherwise.
	 */
	public void mostrarPublicidad(){
		
		((LinearLayout) activityPadre.findViewById(R.id.layoutContenido)).setVisibility(View.GONE);
		if( activityPadre.findViewById(R.id.capaContenido) instanceof RelativeLayout){
			RelativeLayout frameLayoutContenido=(RelativeLayout) activityPadre.findViewById(R.id.capaContenido);
			frameLayoutContenido.removeAllViews();
		}else if( activityPadre.findViewById(R.id.capaContenido) instanceof LinearLayout){
			LinearLayout frameLayoutContenido=(LinearLayout) activityPadre.findViewById(R.id.capaContenido);
			frameLayoutContenido.removeAllViews();
		}

		
		// Shows the loading dialog while the ad is shown or the screen finishes.
		interfaceInterstitialBase.lanzarCargando();
	
		// The ad is shown only if it exists, the end flag is set and it has loaded. Every other
		// case finishes at once.
		if(mInterstitialAd!=null){
			if(parametrosApp.isCargarPubliInterAlfinal()){
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					hacerAlFinalizarPublicidad();
				}
			}else{
				hacerAlFinalizarPublicidad();
			}
		}else{
			hacerAlFinalizarPublicidad();
		}
		
	}
	
	public void hacerAlFinalizarPublicidad(){

		// Opens the answers screen with the exam only for a finished test that has an answers
		// class. The parent activity is finished in every case.
		if(interfaceInterstitialBase.getTestTerminado()&&classDestinoRespuestasActivity!=null){
			 //saltar a la clase respuestas
			Map<String,Serializable> datos=new HashMap<String,Serializable>();
			datos.put("examen",  interfaceInterstitialBase.getExamen());
			interfaceInterstitialBase.cargarActivity(activityPadre, classDestinoRespuestasActivity, datos, activityPadre.getString( R.string.CargandoRespuestas));
		}

		activityPadre.finish();
	}

	// Devuelve true si el usuario ha cliqueado en la publicidad hoy
	public static boolean elUsuarioHaClickeadoEnUnIntersticial(Context context){
		ConfiguracionDAO configuracionDAO=new ConfiguracionDAO(context);
		// Concatenating with an empty string turns a null value into the text null, so the
		// comparison with today's date runs without a null check.
		String ultimaFechaClickIntersticial=configuracionDAO.getConfiguracion("ultimaFechaClickIntersticial").getValor()+"";
		return ultimaFechaClickIntersticial.equals(Utilidades.getFechaActual());
	}

	private void setclickEnIntersticial(){
		ConfiguracionDAO configuracionDAO=new ConfiguracionDAO(activityPadre);
		configuracionDAO.setConfiguracion("ultimaFechaClickIntersticial",Utilidades.getFechaActual());
	}
	
	/**
	 * Returns true for any key passed in, so the key is always consumed. Confirming shows the ad
	 * when the end flag is set and otherwise just finishes; cancelling keeps the user in the test.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		AlertDialog.Builder builder=new AlertDialog.Builder(activityPadre)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(activityPadre.getString( R.string.Salir))
		.setMessage(activityPadre.getString( R.string.VaAsalirDelTest))
		.setNegativeButton(android.R.string.cancel, null)
		.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
				if(parametrosApp.isCargarPubliInterAlfinal()){
					mostrarPublicidad();
				}else{
					activityPadre.finish();
				}
					
		    }
		});
		
		AlertDialog alert =  builder.create();
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.getWindow().getAttributes().gravity = Gravity.CENTER;
		alert.show();
		return true;
	}
	
	public void setEstablecerTamanoLetra(List<TextView> textViews, List<Button> buttons) {
		
		// The size comes from the stored configuration.
		int size= configuracionActivityAcciones.getTextSize();
		setEstablecerTamanoLetra(size,textViews,buttons);
		
	}
	
	public void setEstablecerTamanoLetra(int size, List<TextView> textViews, List<Button> buttons) {

		// Null entries in either list are skipped. setTextSize with a single value uses scaled
		// pixels.
		for (TextView textView:textViews) {
			if (textView != null) {
				textView.setTextSize(size);
			}
		}
		
		for (Button button:buttons) {
			if (button != null) {
				button.setTextSize(size);
			}
		}
	
	}

}
