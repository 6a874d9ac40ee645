/*
 * Checks whether Google Play Services is available and, if not, shows an alert whose OK button
 * closes the activity. A false result means the dialog is already showing, so callers need no
 * message of their own.
 */
package com.base.testOpos.util;

import android.content.DialogInterface;

import com.base.testOpos.R;
import com.base.testOpos.activity.MyActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServices {

	/**
	 * @see Metodo que comprueba si se tiene instalado Play Services o no
	 * 
	 * */	
	public static boolean checkPlayServices(MyActivity myActivity) {
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(myActivity);
		// Every status other than SUCCESS counts as failure, including ones the user could
		// resolve.
		if (status != ConnectionResult.SUCCESS) {
		
			setMensajeErrorGooglePlayServices(myActivity);
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * @see Mostrar al usuario el diálogo de error
	 * 
	 * **/
	public static void setMensajeErrorGooglePlayServices(final MyActivity myActivity) {
		
		// The listener captures myActivity, which is why that parameter is final.
		DialogInterface.OnClickListener cerrar = new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int id) {
	        	  myActivity.finish();
	         }
	     };

	     myActivity.generarAlert(myActivity.getString(R.string.fin) + ".",
	    		 myActivity.getString(R.string.GooglePlayServicesMustBeInstalled),
	    		 R.drawable.ic_resp_incorrecta, "OK", cerrar);
		

	}
	
}
