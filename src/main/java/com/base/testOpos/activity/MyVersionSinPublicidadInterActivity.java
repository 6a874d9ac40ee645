/*
 * Shows the screen that explains the interstitial ad and loads one interstitial when the screen is
 * created. Tapping the request text shows the ad, but only once it has loaded. When a tap on the
 * ad takes the user out of the app, today's date is stored under ultimaFechaClickIntersticial in
 * the Configuracion table. The close button just finishes the activity.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * "Quitar publicidad": explica que al pulsar el intersticial no se verán más intersticiales hoy y lo muestra.
 * Al pulsarlo se guarda la fecha del click (ultimaFechaClickIntersticial), como en MyInterstitialBase
 */
public class MyVersionSinPublicidadInterActivity extends MyActivity {

	private InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_version_sin_publicidad_inter);

		((TextView) findViewById(R.id.textMensaje)).setText(R.string.TrucoIntersticialPublicitario);
		TextView textPeticionClick = (TextView) findViewById(R.id.textPeticionClick);
		textPeticionClick.setText(getString(R.string.peticionClick) + " " + getString(R.string.textoPulsaAqui));
		textPeticionClick.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A tap before loading has finished does nothing, and the user can tap again
				// later.
				if (interstitialAd.isLoaded()) interstitialAd.show();
			}
		});
		((Button) findViewById(R.id.buttonCerrar)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		interstitialAd = new InterstitialAd(this);
		// The ad unit id is read through ConfiguracionActivityAcciones and trimmed of surrounding
		// spaces before use.
		interstitialAd.setAdUnitId(new ConfiguracionActivityAcciones(this).getPublicidadGooglePlayInterstitial("").trim());
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				// onAdLeftApplication fires when a tap on the ad leaves the app, and that moment
				// is stored as the click date.
				new ConfiguracionDAO(MyVersionSinPublicidadInterActivity.this).setConfiguracion("ultimaFechaClickIntersticial", Utilidades.getFechaActual());
			}
		});
		// Loading starts only once, at creation, after the listener is set so that no event is
		// missed.
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
