/*
 * Builds a settings screen from the activity_configuracion preference resource. For each option, a
 * flag in ParametrosApp decides whether it is wired to ConfiguracionActivityAcciones or removed
 * from the "preferences" category. The three button entries get click listeners that delegate to
 * that helper, and the state reset first passes through an OK/Cancel confirmation dialog. The
 * three list entries are only handed to the helper for setup. Dialogs come from one
 * AlertDialog.Builder kept in a field and reused on every call to generarAlertOKCancel.
 */
package com.base.testOpos.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;

public class MyConfiguracionActivity extends PreferenceActivity {
	/**
	 * Shared by every call of generarAlertOKCancel, so each call overwrites the title, message and
	 * buttons set by the previous one; it is created in onCreate, which therefore must run before
	 * any dialog is shown.
	 */
	public AlertDialog.Builder builder;
    private Preference buttonModoContestarSimularExamen;
    private Preference buttonOrdenarDesordenarPreguntas;
    private Preference buttonReiniciarEstados;

    /**
     * Helper that holds the ParametrosApp and performs the setup and click actions for each
     * option; it stays null until onCreate builds it.
     */
    private ConfiguracionActivityAcciones configuracionActivityAcciones  = null;

    /**
     * With its extra ParametrosApp parameter this is an overload, not the one-argument lifecycle
     * onCreate, so it runs only when other code calls it with the app's parameters.
     */
    public void onCreate(Bundle savedInstanceState, final ParametrosApp parametrosApp) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and addPreferencesFromResource.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        builder = new AlertDialog.Builder(this);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.layout.activity_configuracion);
        // The helper is created after the preferences are loaded and given the parameters before
        // any configurar call, since every branch below relies on it.
        configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
        configuracionActivityAcciones.setParametrosApp(parametrosApp);
        
        // Each option follows the same pattern. When its flag is on, the preference is found by
        // key and set up by the helper, and button entries get a listener that returns true to
        // mark the click as handled. When the flag is off, the preference is removed so it never
        // appears.
        if (parametrosApp.isVerConfiguracionDesordenarPreguntas()) {
            buttonOrdenarDesordenarPreguntas = getPreferenceManager().findPreference("buttonOrdenarDesordenarPreguntas");
            configuracionActivityAcciones.configurarOrdenarPreguntas(buttonOrdenarDesordenarPreguntas);
            buttonOrdenarDesordenarPreguntas.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference arg0) {
                    configuracionActivityAcciones.onClickOrdenarDesordenarPreguntas(buttonOrdenarDesordenarPreguntas);
                    return true;
                }
            });        
        } else {
            Preference mCheckBoxPref = findPreference("buttonOrdenarDesordenarPreguntas");
            PreferenceCategory mCategory = (PreferenceCategory) findPreference("preferences");
            // Removal assumes the category keyed "preferences" contains this preference; the other
            // else branches do the same with their own key.
            mCategory.removePreference(mCheckBoxPref);
        }
        
        if (parametrosApp.isVerModoContestarSimularExamen()) {
            buttonModoContestarSimularExamen = getPreferenceManager().findPreference("buttonModoContestarSimularExamen");
            configuracionActivityAcciones.configurarModoContestarSimularExamen(buttonModoContestarSimularExamen);
            buttonModoContestarSimularExamen.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference arg0) {
                    configuracionActivityAcciones.onClickModoContestarSimularExamen(buttonModoContestarSimularExamen);
                    return true;
                }
            });
        } else {
            Preference mCheckBoxPref = findPreference("buttonModoContestarSimularExamen");
            PreferenceCategory mCategory = (PreferenceCategory) findPreference("preferences");
            mCategory.removePreference(mCheckBoxPref);
        }
        
        //reiniciar estados
        buttonReiniciarEstados = getPreferenceManager().findPreference("buttonReiniciarEstados");            
        // The preference is looked up before the flag check but is only used inside the if branch.
        if (parametrosApp.isVerConfiguracionReiniciarEstados()) {
            configuracionActivityAcciones.configurarReiniciarEstados(buttonReiniciarEstados);
            buttonReiniciarEstados.setOnPreferenceClickListener(new OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference arg0) {
                    // The reset runs only from the OK button of the confirmation; Cancel just
                    // closes the dialog.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            configuracionActivityAcciones.onClickReiniciarEstados();
                        }
                    };
                    // Passing -1 as the icon leaves setIcon uncalled.
                    generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTest), -1, dialogClickListener);
                    return true;
                }
            });
        
        } else {
            Preference mCheckBoxPref = findPreference("buttonReiniciarEstados");
            PreferenceCategory mCategory = (PreferenceCategory) findPreference("preferences");
            mCategory.removePreference(mCheckBoxPref);        	
        }
        
        if (parametrosApp.isVerConfiguracionNumeroPreguntas()) {
            // List entries get no click listener here; the helper alone decides how they are
            // filled and handled.
            ListPreference listaNumeroPreguntas = (ListPreference) findPreference("listaNumeroPreguntas");
            configuracionActivityAcciones.configurarNumeroPreguntas(listaNumeroPreguntas);
        } else {
            Preference mCheckBoxPref = findPreference("listaNumeroPreguntas");
            PreferenceCategory mCategory = (PreferenceCategory) findPreference("preferences");
            mCategory.removePreference(mCheckBoxPref);
        }

        if (parametrosApp.isVerConfiguracionTiempo()) {
            ListPreference listaTiempo = (ListPreference) findPreference("listaTiempo");
            configuracionActivityAcciones.configurarTiempo(listaTiempo);
        } else {
            Preference mCheckBoxPref = findPreference("listaTiempo");
            PreferenceCategory mCategory = (PreferenceCategory) findPreference("preferences");
            mCategory.removePreference(mCheckBoxPref);
        }
        
        if (parametrosApp.isVerConfiguracionTamanoLetra()) {
            ListPreference listaTamanoLetra = (ListPreference) findPreference("listaTamanoLetra");
            configuracionActivityAcciones.configurarTamanoLetra(listaTamanoLetra);
        } else {
            Preference mCheckBoxPref = findPreference("listaTamanoLetra");
            PreferenceCategory mCategory = (PreferenceCategory) findPreference("preferences");
            mCategory.removePreference(mCheckBoxPref);
        }

    }

	@Override
	protected void onStop() {
        super.onStop();
	}

	/**
	 * Title and message are parsed as HTML, so markup in the string resources is rendered rather
	 * than shown literally. An icon of -1 is the sentinel for no icon; any other value is passed
	 * to setIcon as a resource id.
	 */
	public void generarAlertOKCancel(String title, String message, int icon, DialogInterface.OnClickListener onClickListener) {
		builder.setTitle(Html.fromHtml(title));
		builder.setMessage(Html.fromHtml(message));
		if (icon != -1) builder.setIcon(icon);

		builder.setPositiveButton("OK", onClickListener);
		
		//botón Cancel
		DialogInterface.OnClickListener onClickListenerCancel = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				//Cancel Clicked
				dialog.cancel();
			}
		};
		builder.setNegativeButton(getString(R.string.Cancelar), onClickListenerCancel);
		
		// A new dialog is created from the shared builder on each call and shown at once.
		AlertDialog alert = builder.create();
		alert.show();
	}	
}
