/*
 * Shows one button for the app record loaded through AppDAO. The icon diameter comes from the
 * screen width, and the icon drawable is looked up by name from the app's icon file. The button,
 * icon and the route from ParametrosApp go to DesignerButtonApp, which builds the button. In night
 * mode the button's main and text colours are then switched.
 */
package com.base.testOpos.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import com.base.testOpos.R;
import com.base.testOpos.bd.AppDAO;
import com.base.testOpos.persistence.App;
import com.base.testOpos.util.DesignerButtonApp;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesNocturno;

public class MyPantallaVersionPCActivity extends MyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
        super.onCreate(savedInstanceState, parametrosApp);

        setContentView(R.layout.activity_pantalla_version_pc);

        Button btnApp = findViewById(R.id.buttonApp);

        ConfiguracionActivityAcciones configuracionActivityAcciones= new ConfiguracionActivityAcciones(this);

        DesignerButtonApp designerButtonApp = new DesignerButtonApp(this, configuracionActivityAcciones.isModoNocturno());

        AppDAO appDAO = new AppDAO(this);

        App app = appDAO.getMyApp();

        int orientation = getResources().getConfiguration().orientation;

        int diametroIcono;

        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            // Landscape uses a smaller fraction of the wider screen: a width of 1200 px gives 100
            // px here and about 171 px in portrait.
            diametroIcono = getAnchoPantalla()/12;
        } else {
            diametroIcono = getAnchoPantalla()/7;
        }

        // Builds a resource name such as "icono_app_x" from an icon file "x.png". getIdentifier
        // returns 0 when no drawable has that name.
        int drawableResourceId = this.getResources().getIdentifier("icono_app"+"_"+app.getNombreIcono().replace(".png", ""), "drawable", this.getPackageName());

        designerButtonApp.getDesignerButtonAppVersionPC(btnApp, app, getResources().getDrawable(drawableResourceId), diametroIcono, parametrosApp.getRutaMicrosoftApp());

        if (configuracionActivityAcciones.isModoNocturno()) {
            UtilidadesNocturno.setColorPrincipal2Nocturno(this, btnApp);
            UtilidadesNocturno.setTextViewColorNocturno(this, btnApp);
        }
    }

}
