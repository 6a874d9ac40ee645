/*
 * Lets the user pick which topics that have tests go into a simulated exam, then starts that exam.
 * The selected topic ids live in one set that the list adapter reads through contieneIdentificador
 * and changes through trataCheckBox, while tratarTodosLosCheckBox fills or empties the set for
 * every topic and rebuilds the list. When the button is pressed, the ids are joined into a
 * comma-separated string and sent, with section 4 and exam mode, to an intermediate loading
 * activity. The chosen question screen is put in the same data map as classDestino.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyEligeTemaSimularExamenActivity extends MyListActivity {
	
	private MyEligeTemaSimularExamenListAdapter newAdpt = null;
	
	private Set<Integer> identificadoresTemas;
	private List<Tema> temas;
	private TemaDAO temaDAO;
    private FrameExt frameExt;
		
	private DisplayMetrics metrics;
	private Button buttonSimularExamen;
	private CheckBox checkboxMarcarTodos;
	
	private String listadoIdentificadoresTemas;
	
	private Class<?> classDestinoAccedeVideoRecompensadoActivity;
	private Class<?> classDestinoCargarInterstitialActivity;
	private Class<?> classDestinoPreguntaActivity;
	private Class<?> classDestinoSimularExamenListadoActivity;
	private ParametrosApp parametrosApp;
	
	/**
	 * Overloaded onCreate that receives the app parameters and the destination classes.
	 * requestWindowFeature comes first because Android only accepts window features before content
	 * is set.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoAccedeVideoRecompensadoActivity, Class<?> classDestinoCargarInterstitialActivity, Class<?> classDestinoPreguntaActivity, Class<?> classDestinoSimularExamenListadoActivity) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState, parametrosApp);
		this.parametrosApp = parametrosApp;
		
		setContentView(R.layout.activity_elige_tema_simular_examen);
		frameExt = new FrameExt(this);
		
		this.classDestinoAccedeVideoRecompensadoActivity = classDestinoAccedeVideoRecompensadoActivity;
		this.classDestinoCargarInterstitialActivity = classDestinoCargarInterstitialActivity;
		this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
		this.classDestinoSimularExamenListadoActivity = classDestinoSimularExamenListadoActivity;
		
		TextView textoEligeTema = (TextView) findViewById(R.id.textoEligeTema);
		textoEligeTema.setText(getString(R.string.SeleccionaLosTemasAincluirEnElExamen) + ":");
		
		temaDAO = new TemaDAO(this, parametrosApp);
		
		temas = temaDAO.getTemasConTests();
		
		identificadoresTemas = new HashSet<Integer>();

		// Every topic starts selected, which matches the "mark all" checkbox being set to checked
		// below.
		tratarTodosLosCheckBox(true);
		
		buttonSimularExamen = (Button) findViewById(R.id.buttonSimularExamen);
		Utilidades.setBotonConImagenAlaIzquierda(buttonSimularExamen, Utilidades.getDrawable(this, "icono_test"), getAnchoPantalla()/14);
		
		checkboxMarcarTodos = (CheckBox) findViewById(R.id.checkboxMarcarTodos);
		checkboxMarcarTodos.setChecked(true);
		// This box works as a bulk switch only: its new checked state selects every topic or none,
		// and the rows are then redrawn from the set.
		checkboxMarcarTodos.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (checkboxMarcarTodos.isChecked()) {
					tratarTodosLosCheckBox(true);
				}
				else {
					tratarTodosLosCheckBox(false);
				}				
			}
		});
		
		recargarListado();
		
	}
	
	/**
	 * Each time the screen starts, it either loads the banner frame or stops the loading indicator
	 * when the parameters turn the banner off.
	 */
	@Override
    protected void onStart() {
		super.onStart();
        if (parametrosApp.isCargarBannerEligeTemaSimularExamen()) {
            frameExt.cargarFrame();
        }
        else {
            pararCargando();
        }
	}
	
	/**
	 * A new adapter is built over the same topic list, so every visible checkbox is read again
	 * from identificadoresTemas.
	 */
	public void recargarListado() {
		
		newAdpt = new MyEligeTemaSimularExamenListAdapter(this, android.R.id.list, temas);   
		setListAdapter(newAdpt);
				
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
	}
	
	public boolean contieneIdentificador(Integer identificador) {
		return identificadoresTemas.contains(identificador);
	}
	
	public void tratarTodosLosCheckBox(boolean marcar) {

		// Only topics in temas are added or removed, and the set ignores duplicates, so running
		// this again with the same flag changes nothing.
		for (int i = 0; i < temas.size(); i++) {
			
			Integer identificador = temas.get(i).getIdTema();
			
			if (marcar) {
				identificadoresTemas.add(identificador);
			}
			else {
				identificadoresTemas.remove(identificador);
			}
			
		}
		
		// The list is rebuilt so rows already on screen show the new bulk state.
		recargarListado();
		
	}
	
	/**
	 * Flips a single id in or out of the set. The list is not reloaded here because the tapped
	 * checkbox already shows its new state.
	 */
	public void trataCheckBox(Integer identificador) {
		if (identificadoresTemas.contains(identificador)) {
			identificadoresTemas.remove(identificador);
		}
		else {
			identificadoresTemas.add(identificador);
		}
	}
	
	public void onClickButtonSimularExamen(View botton) {
		
		listadoIdentificadoresTemas = "";
		
		Iterator<Integer> iterator = identificadoresTemas.iterator();
		while (iterator.hasNext()) {
		    // With the ids {3, 7}, the string becomes "3, 7, ". The order follows HashSet
		    // iteration, not the order of the list.
		    listadoIdentificadoresTemas = listadoIdentificadoresTemas + String.valueOf(iterator.next()) + ", ";
		}
		
		// The string is empty only when no topic is selected, so the alert is shown and nothing is
		// launched.
		if (listadoIdentificadoresTemas.equals("")) {
			
			StringBuffer mensaje = new StringBuffer();
			mensaje.append(getString(R.string.ParaRealizarUnExamenDebesSeleccionarAlMenosUnTema) + ".");
			generarAlert(getString(R.string.ComienzaElTest), mensaje.toString(), -1, "OK", null);
			
		}
		else {
			
			// Cuts off the trailing ", ", so "3, 7, " becomes "3, 7".
			listadoIdentificadoresTemas = listadoIdentificadoresTemas.substring(0, listadoIdentificadoresTemas.length()-2);
			
			Map<String, Serializable> datos = new HashMap<String, Serializable>();
			
			datos.put("listadoIdentificadoresTemas", listadoIdentificadoresTemas);
			datos.put("seccion", 4);
			datos.put("modoTest", ConstantesFijas.MODO_EXAMEN);

			ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
			
			Class<?> classDestino;
			// A stored setting chooses the destination: the exam listing screen when it is on, the
			// question-by-question screen when it is off.
			if (configuracionActivityAcciones.getContestarSimularExamenEnModoExamen()) {
				classDestino = classDestinoSimularExamenListadoActivity;
			}
			else {
				classDestino = classDestinoPreguntaActivity;
			}
			
			datos.put("classDestino", classDestino);
			
			datos.put("parametrosApp", parametrosApp);
			
			// The intermediate screen is either the rewarded-video one or the interstitial one.
			// The real destination is not launched from here; it only travels inside datos.
			if (parametrosApp.isCargarVideoRecompensado()) {
				cargarActivity(this, classDestinoAccedeVideoRecompensadoActivity, datos, getString(R.string.CargandoPreguntas));
			}
			else {
				cargarActivity(this, classDestinoCargarInterstitialActivity, datos, getString(R.string.CargandoPreguntas));
			}
			// Closing this screen removes the topic picker from the back stack once the exam is
			// started.
			finish();
		}

	}

}
