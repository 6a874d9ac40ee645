package com.base.testOpos.activity;

import android.content.Context;

import com.base.testOpos.bd.ConfiguracionDAO;

/**
 * Lectura de los valores de la tabla Configuracion: si no hay valor se guarda y se devuelve el de por defecto
 */
public class ConfiguracionActivityBase {

	protected ConfiguracionDAO configuracionDAO;

	public ConfiguracionActivityBase(Context context) {
		this.configuracionDAO = new ConfiguracionDAO(context);
	}

	public String getValorString(String porDefecto, String clave) {
		String valor = configuracionDAO.getConfiguracion(clave).getValor();
		if (valor == null || valor.equals("null")) {
			configuracionDAO.setConfiguracion(clave, porDefecto);
			return porDefecto;
		}
		return valor;
	}

	public int getValorInt(int porDefecto, String clave) {
		try {
			return Integer.parseInt(getValorString("" + porDefecto, clave).trim());
		} catch (NumberFormatException e) {
			return porDefecto;
		}
	}

	/**
	 * Los booleanos se guardan como "1"/"0"
	 */
	public boolean getValorBoolean(int porDefecto, String clave) {
		return getValorInt(porDefecto, clave) == 1;
	}
}
