/*
 * Shows an AdMob banner inside the host activity's R.id.banner layout and drives that activity's
 * loading indicator through InterfaceBaseApp. Each constructor binds the activity and calls
 * lanzar, which hides the container, marks the frame not loaded, reads the ad type from
 * configuration and starts the loading indicator. cargarFrame then either stops the indicator at
 * once or calls getBan to build and load the banner. Ad callbacks update estadoFrame and stop the
 * indicator, and seguirApp also stops it after a configured delay. Opening an ad stores today's
 * date, which blocks further loads for that day.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.InterfaceBaseApp;
import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.activity.MyExpandableListActivity;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.Serializable;

public class FrameExt implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These are the only two values estadoFrame takes; the ad listener moves it between them.
	 */
	public static int ESTADO_FRAME_NO_CARGADO = 0;
	public static int ESTADO_FRAME_CARGADO = 1;
	
	private Activity activity;
	private LinearLayout linearLayout;	
	private AdView adView;
	private ConfiguracionActivityAcciones configuracionActivityAcciones;
	private boolean modoDesarrollador;
	private int estadoFrame;
	/**
	 * Read from configuration in lanzar; getBan builds a banner only when tipo_publicidad is 1.
	 */
	private int tipo_publicidad_por_defecto;
	private int tipo_publicidad;
	private InterfaceBaseApp interfaceBaseApp;
	
	/**
	 * The same object is stored both as Activity and as the callback interface, and lanzar must
	 * run after both assignments because it uses each.
	 */
	public FrameExt(MyListActivity activity) {
		this.activity = activity;
		this.interfaceBaseApp = activity;
		lanzar();
	}

	public FrameExt(MyActivity activity) {
		this.activity = activity;
		this.interfaceBaseApp = activity;
		lanzar();
	}

	public FrameExt(MyExpandableListActivity activity) {
		this.activity = activity;
		this.interfaceBaseApp = activity;
		lanzar();
	}

	public  void lanzar() {
		this.configuracionActivityAcciones = new ConfiguracionActivityAcciones(activity);
		
		linearLayout = (LinearLayout) activity.findViewById(R.id.banner);
		if (linearLayout!=null) linearLayout.setVisibility(View.INVISIBLE);
		this.modoDesarrollador = false;
	
		this.estadoFrame = ESTADO_FRAME_NO_CARGADO;
		this.tipo_publicidad_por_defecto = configuracionActivityAcciones.getTipoPublicidad();
		this.tipo_publicidad = this.tipo_publicidad_por_defecto;
		
		// The indicator is started only when the container exists, so activities without a banner
		// layout never wait on it.
		if (linearLayout!=null) interfaceBaseApp.lanzarCargando();
	}

	public void  getBan() {
		if (tipo_publicidad == 1) {
			
			String publicidadGooglePlayBanner = configuracionActivityAcciones
					.getPublicidadGooglePlayBanner(activity
							.getClass().getSimpleName()).trim();
			// An empty unit id for this activity's simple class name falls back to the "Otra
			// publi" key; if that is empty too, no ad is created.
			if (publicidadGooglePlayBanner.equals("")) {
				publicidadGooglePlayBanner = configuracionActivityAcciones
						.getPublicidadGooglePlayBanner("Otra publi").trim();
			}

			if (!publicidadGooglePlayBanner.equals("")) {
				// A non-null adView means a banner was already added, so repeated calls do not
				// stack views; the failure callback resets it to allow a new attempt.
				if (adView == null) {
					adView = new AdView(activity);
					adView.setAdUnitId(publicidadGooglePlayBanner);
					adView.setAdSize(AdSize.SMART_BANNER);

					AdRequest.Builder builder = new AdRequest.Builder();

					if (modoDesarrollador)
						builder.addTestDevice(
										"B3EEABB8EE11C2BE770B684D95219ECB")
								.addTestDevice(
										"76B6E818D2A85CA931FEEE2B28F9D79E"
										);

					// Without location permission the SecurityException is swallowed and the
					// request goes out without a location.
					if (configuracionActivityAcciones.isPublicidadFiltrarPorLocation()){
						try{
							Location location = ((LocationManager) activity
									.getSystemService(Context.LOCATION_SERVICE))
									.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
							builder.setLocation(location).build();
						} catch (SecurityException se){
							//Sin permiso de ubicacion se lanza SecurityException y se ignora
							
						}
					}
					
					// Family and child-directed flags are applied only when configuration asks for
					// them and Utilidades reports the app was installed today.
					if (configuracionActivityAcciones.isPublicidadDesignedForFamilies() && Utilidades.isHoySeHaInstaladoLaAplicacion(activity)){
						Bundle extras = new Bundle();
						extras.putBoolean("is_designed_for_families", true);
						
						builder.addNetworkExtrasBundle(AdMobAdapter.class, extras)
						.tagForChildDirectedTreatment(true) 
						.build();
					}
					
					
					
					adView.loadAd(builder.build());

					adView.setAdListener(new AdListener() {

						@Override
						public void onAdLoaded() {
							System.out.println("onAdLoaded");
							estadoFrame=ESTADO_FRAME_CARGADO;
							interfaceBaseApp.pararCargando();
						}
						@Override
						public void onAdClosed() {
							interfaceBaseApp.pararCargando();
							System.out.println("onAdClosed");
						}
						@Override
						public void onAdFailedToLoad(int error_code) {
							System.out.println("onAdFailedToLoad: "
									+ error_code);
							estadoFrame=ESTADO_FRAME_NO_CARGADO;
							
							// A failed load hides the container, removes the view and clears
							// adView, so the next cargarFrame builds a fresh banner.
							linearLayout.setVisibility(View.INVISIBLE);
							linearLayout.removeView(adView);
							adView = null;
							interfaceBaseApp.pararCargando();
						}
						@Override
						public void onAdLeftApplication() {
							System.out.println("onAdLeftApplication");
							interfaceBaseApp.pararCargando();
						}
						@Override
						public void onAdOpened() {
							System.out.println("onAdOpened");
							// Opening the ad counts as a click: the stored date makes cargarFrame
							// skip loading for the rest of the day.
							setclickEnBanner();
							interfaceBaseApp.pararCargando();
						}
					});

					linearLayout.addView(adView);
					linearLayout.setVisibility(View.VISIBLE);
					
					// Starts the timeout so the indicator stops even if no listener callback ever
					// arrives.
					seguirApp();
				}
			}
		}
	}

	public boolean isFrameCargado() {
		return (estadoFrame == ESTADO_FRAME_CARGADO);
	}

	/**
	 * The indicator is stopped directly whenever no load is started, either after a click today or
	 * when a banner is already loaded.
	 */
	public void cargarFrame() {
		if (!elUsuarioHaClickeadoEnUnBanner()) {
			if (!isFrameCargado()) {
				getBan();
			} else {
				interfaceBaseApp.pararCargando();
			}
		} else {
			interfaceBaseApp.pararCargando();
		}
	}
	
	public boolean elUsuarioHaClickeadoEnUnBanner(){
		ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(activity);
		// Concatenating with "" turns a null value into the text "null", which never equals the
		// current date.
		String ultimaFechaClickBanner = ""+configuracionDAO.getConfiguracion("ultimaFechaClickBanner").getValor();
		return (ultimaFechaClickBanner.equals(Utilidades.getFechaActual()));
	}

	
	public void setclickEnBanner(){
		ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(activity);
		configuracionDAO.setConfiguracion("ultimaFechaClickBanner", Utilidades.getFechaActual());
	}

	
	/**
	 * True only when there was no banner click today, today is not the install day, and
	 * configuration enables the message.
	 */
	public boolean mostrarTextoTrucoBannerPublicitario(){
		boolean elUsuarioHaClickeadoEnUnBanner= elUsuarioHaClickeadoEnUnBanner(); 
		boolean isHoySeHaInstaladoLaAplicacion= Utilidades.isHoySeHaInstaladoLaAplicacion(activity);
		boolean isMostrarMensajePublicidad=configuracionActivityAcciones.isMostrarMensajePublicidad();
		return  (!elUsuarioHaClickeadoEnUnBanner&&!isHoySeHaInstaladoLaAplicacion&&isMostrarMensajePublicidad);
	}

	public void seguirApp() {
		Thread t = new Thread() {				
			public void run() {				
				try {
					// Waits on the thread object's own monitor for the configured time. For
					// example, 3000 ms stops the indicator about three seconds later on the UI
					// thread, whether or not the ad responded.
					synchronized(this) {
						int milisegundosEsperaCargaFrame = new ConfiguracionActivityAcciones(activity).getMilisegundosEsperaCargaFrame();
						wait(milisegundosEsperaCargaFrame);
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								interfaceBaseApp.pararCargando();
							}
						});				
					}
				}
				catch(InterruptedException ex) {					
					ex.printStackTrace();
				}
				
			}
		};

		t.start();

	
	}
	

}
