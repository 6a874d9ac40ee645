package com.caldara.game.base.activity;

import android.os.Bundle;

import com.base.testOpos.activity.ProcesarDatosBDInterface;
import com.base.testOpos.util.ParametrosApp;

/**
 * Pantalla de carga de los juegos: la de la base, sin datos propios que guardar al sustituir las bases de datos
 * (CargarBD ya conserva los estados, las estadísticas y la configuración)
 */
public class MyCargandoActivity extends com.base.testOpos.activity.MyCargandoActivity implements ProcesarDatosBDInterface {

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> claseDestinoPrincipalActivity) {
		super.onCreate(savedInstanceState, this, parametrosApp, claseDestinoPrincipalActivity);
	}

	@Override
	public void obtenerDatos() {
	}

	@Override
	public void procesarDatos() {
	}
}
