/*
 * Main menu screen showing the app name, the tests button, buttons to other screens, up to six
 * shortcuts to other apps and an optional banner, arranged by flags in ParametrosApp. The
 * destination activity classes are passed into the extended onCreate and stored. Each click
 * handler opens one of them through the inherited cargarActivity with the loading text. The
 * other-app shortcuts are built in onWindowFocusChanged, after views are measured, and the banner
 * is loaded in onStart.
 */
package com.base.testOpos.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.AppDAO;
import com.base.testOpos.persistence.App;
import com.base.testOpos.util.DesignerButtonApp;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.List;

public class MyPrincipalActivity extends MyActivity {

	private Button buttonTests;
	private Button buttonQuitarPublicidad;
	private TextView textoNombreField;
	private DesignerButtonApp designerButtonApp;
	private FrameExt frameExt;
	private ScrollView scrollview;
	
	private ParametrosApp parametrosApp;
	/**
	 * Target screens supplied by the caller of onCreate. The click handlers launch whichever class
	 * is stored here.
	 */
	private Class<?> claseDestinoEligeTipoTestTestActivity;
	private Class<?> claseDestinoOtrasAppsActivity;
	private Class<?> claseDestinoConfiguracionActivity;
	private Class<?> claseDestinoVersionSinPublicidadActivity;
	
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> claseDestinoEligeTipoTestTestActivity, 
			Class<?> claseDestinoOtrasAppsActivity, Class<?> claseDestinoConfiguracionActivity, Class<?> claseDestinoVersionSinPublicidadActivity) {
		
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_principal);
		
		frameExt = new FrameExt(this);
		
		this.claseDestinoEligeTipoTestTestActivity = claseDestinoEligeTipoTestTestActivity;
		this.claseDestinoOtrasAppsActivity = claseDestinoOtrasAppsActivity;
		this.claseDestinoConfiguracionActivity = claseDestinoConfiguracionActivity;
		this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;
		
		designerButtonApp = new DesignerButtonApp(this);
		
		this.parametrosApp = parametrosApp;
		
		textoNombreField = (TextView)findViewById(R.id.textoNombreField);
		textoNombreField.setText("- "+parametrosApp.getNombreApp()+" -"); 
				
		buttonTests = (Button)findViewById(R.id.buttonTests); 
		buttonQuitarPublicidad = (Button)findViewById(R.id.buttonQuitarPublicidad); 
		
		if(parametrosApp.isBotonPrincipalBackgroundSecundario()){
			buttonTests.setBackgroundResource(R.drawable.botton_secundario);
		}else{
			buttonTests.setBackgroundResource(R.drawable.botton_principal);
		}
		
		if(parametrosApp.isBotonPrincipalConTransparencia()){
			// An alpha of 200 out of 255 makes the button background slightly see-through.
			buttonTests.getBackground().setAlpha(200);
		}
		
		Button buttonOtrasApps = (Button)findViewById(R.id.buttonOtrasApps);
		buttonOtrasApps.setVisibility(View.VISIBLE);
		// Runs after textoNombreField is assigned, because detectarOrientacion changes that view's
		// visibility.
		detectarOrientacion(getResources().getConfiguration());
		
		scrollview = (ScrollView) findViewById(R.id.ScrlView);
		// Posted so the scroll to the top happens after the first layout pass, when the content
		// height is known.
		scrollview.post(new Runnable() {
		    @Override
		    public void run() {
		        scrollview.fullScroll(ScrollView.FOCUS_UP);
		    }
		});
		
		// Both bottom button bars move to the right unless the flag keeps them centered. The
		// second bar may be absent from the layout, hence the null check.
		if(!parametrosApp.isBotoneraInferiorAlCentro()){
			LinearLayout botoneraInferior01 = (LinearLayout)this.findViewById(R.id.botoneraInferior01);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)botoneraInferior01.getLayoutParams();
			params.gravity = Gravity.RIGHT;
			botoneraInferior01.setLayoutParams(params);
			
			LinearLayout botoneraInferior02 = (LinearLayout)this.findViewById(R.id.botoneraInferior02);
			if(botoneraInferior02 != null){
				params = (LinearLayout.LayoutParams)botoneraInferior02.getLayoutParams();
				params.gravity = Gravity.RIGHT;
				botoneraInferior02.setLayoutParams(params);
			}
		}
		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)buttonTests.getLayoutParams();
		// The tests button is half the cached screen width, e.g. 540 px on a screen 1080 px wide.
		layoutParams.width = getAnchoPantalla()/2;
		buttonTests.setLayoutParams(layoutParams);
		
		if(!parametrosApp.isBotonTestAlCentro()){
			 LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)buttonTests.getLayoutParams();
				 params.gravity = Gravity.RIGHT;
				 buttonTests.setLayoutParams(params);
		}
		
		
		Utilidades.setIconoPlay(this, buttonTests, this.getAnchoPantalla(), this.getAltoPantalla()); 
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);
	    Button buttonConfiguracion = (Button)this.findViewById(R.id.buttonConfiguracion);

	    // The other-app shortcuts are skipped entirely on the day the app was installed.
	    boolean isHoySeHaInstaladoLaAplicacion = Utilidades.isHoySeHaInstaladoLaAplicacion(this);
	    
	    if(!isHoySeHaInstaladoLaAplicacion){
	    	AppDAO appDAO = new AppDAO(this);
	    	List<App> apps = appDAO.getListApp("market://details?id="+MyPrincipalActivity.this.getPackageName());
	    	designerButtonApp = new DesignerButtonApp(this);
	    	Button buttonOtraApp;
		    // Shortcut size follows the measured width of the configuration button, which is only
		    // non-zero after layout. The whole block runs again on each focus change.
		    int tamano = buttonConfiguracion.getWidth();
		    
		    // Fills buttonOtraApp1 to buttonOtraApp6 with the first six apps in order and hides
		    // the rest with GONE. With 4 apps, for example, buttons 5 and 6 disappear.
		    for(int i = 0; i<6; i++){
		    	buttonOtraApp = (Button)findViewById(this.getIdentificadorView("buttonOtraApp", "id", i+1));
		    	if(apps.size() > i){
		    		buttonOtraApp = designerButtonApp.getDesignerButtonPrincipal(buttonOtraApp, apps.get(i), tamano);
		    	}else{
		    		buttonOtraApp = (Button)findViewById(this.getIdentificadorView("buttonOtraApp", "id", i+1));
		    		buttonOtraApp.setVisibility(View.GONE);
		    	}
		    }
	    }
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Either the banner loads here or the loading state is ended here.
		if(parametrosApp.isCargarBannerPrincipal()){
			frameExt.cargarFrame();
		}else{
			pararCargando();
		}
		
		// The remove-ads button shows only when frameExt says it should, and is otherwise removed
		// from the layout.
		if(frameExt.mostrarTextoTrucoBannerPublicitario()){
			buttonQuitarPublicidad.setVisibility(View.VISIBLE);
		}else{
			buttonQuitarPublicidad.setVisibility(View.GONE);
		}
		
	}
	
	public void onClickEligeTipoTest(View botton){
		cargarActivity(this, claseDestinoEligeTipoTestTestActivity, this.getString(R.string.cargando));
	}
	
	public void onClickOtrasApps(View botton){
		cargarActivity(this, claseDestinoOtrasAppsActivity, this.getString(R.string.cargando));
	}
	
	public void onClickQuitarPublicidad(View botton){
		cargarActivity(this, claseDestinoVersionSinPublicidadActivity, this.getString(R.string.cargando));
	}
	
	public void onClickShare(View botton) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, parametrosApp.getNombreApp());
		
		// Shares the Play Store page of this package as plain text, with the app name as the
		// subject.
		String urlStore = "https://play.google.com/store/apps/details?id="+getPackageName(); 
		sharingIntent.putExtra(Intent.EXTRA_TEXT, urlStore);
		startActivity(Intent.createChooser(sharingIntent, this.getString(R.string.SeleccionaApp)));
	}
 
	public void onClickConfiguracion(View botton){
		cargarActivity(this, claseDestinoConfiguracionActivity, this.getString(R.string.cargando));		
	}
	
	public void onClickBannerPubli(View botton){
		frameExt.setclickEnBanner();
	}
	
	@Override 
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		detectarOrientacion(newConfig);
    }

	/**
	 * Hides the app name in landscape and shows it in portrait. Any other orientation value leaves
	 * it unchanged.
	 */
	public void detectarOrientacion(Configuration newConfig) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			textoNombreField.setVisibility(View.GONE);
        } else if (newConfig.orientation ==Configuration.ORIENTATION_PORTRAIT) {
        	textoNombreField.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * Resolves a resource id from a prefix plus an index, so ("buttonOtraApp", "id", 3) looks up
	 * buttonOtraApp3 in this package.
	 */
	private int getIdentificadorView(String prefijo, String elementoAbuscar, int indice) {
		return getResources().getIdentifier(prefijo+indice, elementoAbuscar, getPackageName());
	}
	
}
