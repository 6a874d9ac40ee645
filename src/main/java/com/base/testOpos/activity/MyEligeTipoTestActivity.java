/*
 * Presents a menu of test modes as a list and turns a tapped entry into a launch of another
 * screen. The entry screen calls the extended onCreate with the parameters object and the
 * destination classes, which are kept in fields. onStart rebuilds the button list each time the
 * screen becomes visible, and decides whether to show the banner and the remove-ads button.
 * onBotonClick matches the tapped label against the same string resources used to build the list,
 * then hands a data map to the superclass cargarActivity. The failed-questions entry appears only
 * when one of three statistics stores reports a failed question.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.persistence.Boton;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEligeTipoTestActivity extends MyListActivity {

	// PROPIEDADES
	private ParametrosApp parametrosApp;
	private FrameExt frameExt;
	private Button buttonQuitarPublicidad;
	// Listado resultante de clases
	private MyEligeTipoTestListAdapter newAdpt = null;
	private DisplayMetrics metrics;
	// Clases de destino
	private Class<?> claseDestinoEligeTestActivity;
	private Class<?> claseDestinoEligeTestPorTemaActivity;
	private Class<?> claseDestinoEligeExamenRealActivity;
	private Class<?> claseDestinoEligeTemaSimularExamenActivity;
	private Class<?> classDestinoAccedeVideoRecompensadoActivity;
	private Class<?> classDestinoCargarInterstitialActivity;
	private Class<?> classDestinoPreguntaActivity;
	private Class<?> classDestinoSimularExamenListadoActivity;
	private Class<?> claseDestinoVersionSinPublicidadActivity;
	/**
	 * Rebuilt on every onStart. The order of additions is the display order, and entries are later
	 * told apart only by their label text.
	 */
	private List<Boton> botones;

	// Iniciar
	public void onCreate( Bundle savedInstanceState,ParametrosApp parametrosApp,
							Class<?> claseDestinoEligeTestActivity,
							Class<?> claseDestinoEligeTestPorTemaActivity,
							Class<?> claseDestinoEligeExamenRealActivity,
							Class<?> claseDestinoEligeTemaSimularExamenActivity,
							Class<?> classDestinoAccedeVideoRecompensadoActivity,
							Class<?> classDestinoCargarInterstitialActivity,
							Class<?> classDestinoPreguntaActivity,
							Class<?> classDestinoSimularExamenListadoActivity,
							Class<?> claseDestinoVersionSinPublicidadActivity ) {

		// Window features must be requested before setContentView, so these two calls come before
		// super.onCreate and the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The superclass overload receives the parameters directly. The field this.parametrosApp
		// is assigned only at the end of this method, so nothing in between may read the field.
		super.onCreate(savedInstanceState,parametrosApp);
	    setContentView(R.layout.activity_elige_tipo_test);
	   
	    // Created once here and reused on every onStart, which decides whether it loads.
	    frameExt=new FrameExt(this);
	    buttonQuitarPublicidad=(Button)findViewById(R.id.buttonQuitarPublicidad);
	    
	    this.claseDestinoEligeTestActivity=claseDestinoEligeTestActivity;
	    this.claseDestinoEligeTestPorTemaActivity=claseDestinoEligeTestPorTemaActivity;
	    this.claseDestinoEligeExamenRealActivity=claseDestinoEligeExamenRealActivity;
	    this.claseDestinoEligeTemaSimularExamenActivity=claseDestinoEligeTemaSimularExamenActivity;
	    this.classDestinoAccedeVideoRecompensadoActivity=classDestinoAccedeVideoRecompensadoActivity;
	    this.classDestinoCargarInterstitialActivity=classDestinoCargarInterstitialActivity;
	    this.classDestinoPreguntaActivity=classDestinoPreguntaActivity;
		this.classDestinoSimularExamenListadoActivity=classDestinoSimularExamenListadoActivity;
		this.claseDestinoVersionSinPublicidadActivity=claseDestinoVersionSinPublicidadActivity;

		this.parametrosApp=parametrosApp;

	}

	@Override
	protected void onStart() {

		super.onStart();
		// With the banner flag off, pararCargando is called instead of loading the frame.
		if(parametrosApp.isCargarBannerEligeTipoTest()){
			frameExt.cargarFrame();
		}else{
			pararCargando();
		}
		
		if(frameExt.mostrarTextoTrucoBannerPublicitario()){
			buttonQuitarPublicidad.setVisibility(View.VISIBLE);
		}else{
			buttonQuitarPublicidad.setVisibility(View.GONE);
		}
	   
		// Recogemos los botones
		botones= new ArrayList<Boton>();
		
		// The exams entry and the simulate entry are always present, while the topics and
		// real-exams entries depend on flags. Example: with no topic category and no exams there
		// are two entries, or three if failed questions exist.
		botones.add(new Boton(getString( R.string.test_deExamenes),"","icono_test"));
		if(parametrosApp.isTieneCategoriaTemas()){
			botones.add(new Boton(getString( R.string.test_porTemas),"","icono_test"));
		}
		if(parametrosApp.isContieneExamenes()){
			botones.add(new Boton(getString( R.string.examenes_reales),"","icono_test"));
		}
		botones.add(new Boton( getString( R.string.simular_examen),"","icono_simular_examen"));
		
		// Determinamos si hay que añadir simular fallos
		if(existenPreguntasFalladas()){
			botones.add(new Boton( getString( R.string.examen_de_fallos),"","icono_fallo"));
		}
		
	    // Preparamos el adaptador
		newAdpt = new MyEligeTipoTestListAdapter(this,  android.R.layout.simple_list_item_1, botones,isOrientationPortrait());
	    setListAdapter(newAdpt);
	    
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

	}

	/**
	 * Dispatches by comparing the tapped label with the resource strings used in onStart, so the
	 * branch order decides the match if two labels share the same text. The datos map starts empty
	 * and is filled only for the simulation and failures modes.
	 */
	public void onBotonClick( Boton myBoton) {
		Map<String,Serializable> datos=new HashMap<String,Serializable>();
		if(myBoton.getNombre().equals( getString( R.string.test_deExamenes))){
			cargarActivity(this, claseDestinoEligeTestActivity,  datos, getString( R.string.cargando));
		} else if(myBoton.getNombre().equals( getString( R.string.test_porTemas))){
			cargarActivity(this, claseDestinoEligeTestPorTemaActivity,  datos, getString( R.string.cargando));
		} else if(myBoton.getNombre().equals( getString( R.string.examenes_reales))){
			cargarActivity(this, claseDestinoEligeExamenRealActivity,  datos, getString( R.string.cargando));
		} else if(myBoton.getNombre().equals( getString( R.string.simular_examen))){
			// Section 4 with exam mode marks a simulated exam. With topic categories the user
			// first picks topics; otherwise the question screen is chosen right here.
			datos.put("seccion", 4);
			datos.put("modoTest", ConstantesFijas.MODO_EXAMEN);
			if(parametrosApp.isTieneCategoriaTemas()){
				cargarActivity(this, claseDestinoEligeTemaSimularExamenActivity,  datos, getString( R.string.cargando));
			}else{
				ConfiguracionActivityAcciones configuracionActivityAcciones=new ConfiguracionActivityAcciones(this);
				Class<?> classDestino;

				// A stored preference picks between the listing screen and the
				// question-by-question screen. The chosen class travels in datos as classDestino,
				// together with the parameters.
				if(configuracionActivityAcciones.getContestarSimularExamenEnModoExamen()) {
					classDestino=classDestinoSimularExamenListadoActivity;
				}else{
					classDestino=classDestinoPreguntaActivity;
				}

				datos.put("classDestino", classDestino);
				datos.put("parametrosApp", parametrosApp);

				// Either a rewarded-video screen or an interstitial screen is opened first,
				// depending on this flag.
				if(parametrosApp.isCargarVideoRecompensado()) {
					cargarActivity(this, classDestinoAccedeVideoRecompensadoActivity,  datos, getString( R.string.CargandoPreguntas));
				}else{
					cargarActivity(this, classDestinoCargarInterstitialActivity,  datos, getString( R.string.CargandoPreguntas));
				}


			}
		} else if(myBoton.getNombre().equals( getString( R.string.examen_de_fallos))){
			// Same flow as the simulation without topics, but with section 5 to mark the
			// failed-questions exam.
			datos.put("seccion", 5);
			datos.put("modoTest", ConstantesFijas.MODO_EXAMEN);

			ConfiguracionActivityAcciones configuracionActivityAcciones=new ConfiguracionActivityAcciones(this);
			Class<?> classDestino;

			if(configuracionActivityAcciones.getContestarSimularExamenEnModoExamen()) {
				classDestino=classDestinoSimularExamenListadoActivity;
			}else{
				classDestino=classDestinoPreguntaActivity;
			}

			datos.put("classDestino", classDestino);
			datos.put("parametrosApp", parametrosApp);

			if(parametrosApp.isCargarVideoRecompensado()) {
				cargarActivity(this, classDestinoAccedeVideoRecompensadoActivity,  datos, getString( R.string.CargandoPreguntas));
			}else{
				cargarActivity(this, classDestinoCargarInterstitialActivity,  datos, getString( R.string.CargandoPreguntas));
			}
		}
		
	}
	
	// Devuelve true si existen fallos de test realizados
	public boolean existenPreguntasFalladas(){
		// Each later store is checked only while no failure has been found yet. The topic and
		// real-exam stores are queried only when their table exists, so without those tables only
		// the general test statistics decide the result.
		EstadisticasTestDAO estadisticasTestDAO=new EstadisticasTestDAO(this);
		EstadisticasTemaTestDAO estadisticasTemaTestDAO=new EstadisticasTemaTestDAO(this, parametrosApp);
		EstadisticasExamenRealDAO estadisticasExamenRealDAO=new EstadisticasExamenRealDAO(this);
					
		boolean salida=estadisticasTestDAO.existenPreguntasFalladas();
		if(!salida&&estadisticasTemaTestDAO.existeTabla()){
			salida=estadisticasTemaTestDAO.existenPreguntasFalladas();
		}
		if(!salida&&estadisticasExamenRealDAO.existeTabla()){
			salida=estadisticasExamenRealDAO.existenPreguntasFalladas();
		}
		
		return salida;
	}

	public void onClickQuitarPublicidad(View botton) {
		// Uses the overload without extras, so the remove-ads screen receives no data.
		cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString( R.string.cargando));
	}
}
