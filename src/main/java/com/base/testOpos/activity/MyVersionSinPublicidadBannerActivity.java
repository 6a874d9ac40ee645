package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

/**
 * "Quitar publicidad": explica que al pulsar el banner no se verán más banners hoy y muestra el banner.
 * FrameExt guarda la fecha del click (ultimaFechaClickBanner)
 */
public class MyVersionSinPublicidadBannerActivity extends MyActivity {

	private FrameExt frameExt;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_version_sin_publicidad_banner);

		((TextView) findViewById(R.id.textMensaje)).setText(R.string.TrucoBannerPublicitario);
		((TextView) findViewById(R.id.textPeticionClick)).setText(getString(R.string.peticionClick) + " " + getString(R.string.textoPulsaAqui));
		((Button) findViewById(R.id.buttonCerrar)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		frameExt = new FrameExt(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		frameExt.cargarFrame();
	}
}
