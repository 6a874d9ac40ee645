/*
 * Runs a timed exam simulation over a list of questions and then scores it and records the result.
 * onCreate loads the questions and their context, marks the selected test, topic test or real exam
 * as started, and wires a Chronometer to CronometroImagenes so that elapsed seconds flow back into
 * examen. On a fresh start it disables the controls and shows a welcome panel. terminar classifies
 * every answer and computes a grade in which wrong answers carry a penalty. When an interstitial
 * is loaded or a connection exists, it writes the finished state and statistics through the DAOs,
 * then shows the end panel. The habilitarElementos flag gates the pause and finish buttons while a
 * panel is up.
 */
package com.base.testOpos.activity.juegos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.CronometroImagenes;
import com.base.testOpos.activity.CronometroInterface;
import com.base.testOpos.activity.InterfaceInterstitialBase;
import com.base.testOpos.activity.InterfazHabilitarVistasSimple;
import com.base.testOpos.activity.MyInterstitialBase;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.activity.TestActivityAcciones;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.bd.TipoTestPsicoDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Respuesta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UrlCapitulosBiblia;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List screen for the simulation. Acts as the chronometer callback, the interstitial host and the
 * target that enables or disables views.
 */
public class MySimularExamenListadoActivity extends MyListActivity implements CronometroInterface, InterfaceInterstitialBase, InterfazHabilitarVistasSimple {

	
	/**
	 * Draws the elapsed time on five image buttons and receives the ticks of cronometro.
	 */
	private CronometroImagenes myCronometro;
	
	private Examen examen;
	private Test testSeleccionado;
	private ExamenReal examenReal;
	/**
	 * Selects which DAO records progress: 1 is a test, 2 a topic test, 3 a real exam. The end
	 * panel also checks for 4.
	 */
	private Integer seccion;	
	
	private ArrayList<Pregunta> listaPreguntas;
	
	private String nombreTest;
	
	private DisplayMetrics metrics;

	private Chronometer cronometro;
	private long timeWhenStopped;
	
	private Button buttonTerminar;
	private Button buttonPausaContinuar;
	
	/**
	 * Filled only when the app has topic categories, and in that case the psychotechnic app uses
	 * its own test types. Otherwise it stays null when handed to the adapter.
	 */
	private Map<Integer,Tema> mapaTemas;
	
	private TextView preguntasEnBlanco;
	
	private ParametrosApp parametrosApp;
	
	private TemaDAO temaDAO;
	private TestDAO testDAO;		
	private TemaTestDAO temaTestDAO;
	private ExamenRealDAO examenRealDAO;
	
	private CapituloBiblia capituloBibliaSeleccionado;	
	private Tema temaSeleccionado;
	
	private MySimularExamenListadoListAdapter adaptador = null;
	
	private int tamanoLetra;
	private TextView textSuperior;
	
	private MyInterstitialBase myInterstitialBase;
	/**
	 * True while the chronometer is stopped by the pause button.
	 */
	private boolean enPausa;
	/**
	 * False while a welcome or end panel is shown. The finish and pause handlers do nothing while
	 * it is false.
	 */
	private boolean habilitarElementos;
	
	/**
	 * Bitmap cache keyed by URL, read and written through getImagen and setImagen.
	 */
	private Map <String,Bitmap> imagenes;
	
	private TestActivityAcciones testActivityAcciones;
	
	/**
	 * When null, chapter text opens in a browser, otherwise in this activity.
	 */
	private Class <?> classDestinoExternoActivity;

	public MySimularExamenListadoActivity() {
		super();
		adaptador = null;
		enPausa = false;
	}
	
	/**
	 * Runs the full setup first and only then stores the external destination, so the field is
	 * still null during that setup.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp myParametrosApp,Class <?> classDestinoRespuestasActivity, 
			Class <?> classDestinoExternoActivity) {
		this.onCreate(savedInstanceState, myParametrosApp,classDestinoRespuestasActivity);
		this.classDestinoExternoActivity=classDestinoExternoActivity;
	}

	
	/**
	 * Builds the screen, loads the data, marks the item as started, starts the clock and, on a
	 * first launch, shows the welcome panel.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,Class <?> claseDestinoRespuestasActivity) {
		// Android requires window features to be requested before setContentView, so these two
		// calls must stay ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_simular_examen_listado);	
		
		this.parametrosApp=parametrosApp;

		myInterstitialBase = new MyInterstitialBase(this, this, parametrosApp, claseDestinoRespuestasActivity);
		
		// Enabled by default, so a recreated activity does not show the welcome panel again and
		// stays usable. A fresh start turns it off below.
		habilitarElementos=true;
		testActivityAcciones=new TestActivityAcciones(this);

		textSuperior = findViewById(R.id.textSuperior); 
		textSuperior.setTextColor(Color.BLACK);			
		
		cronometro = findViewById(R.id.cronometro);
		buttonPausaContinuar = findViewById(R.id.buttonPausaContinuar);
		
		preguntasEnBlanco = findViewById(R.id.preguntasEnBlanco);
		
		temaDAO = new TemaDAO(this, parametrosApp);
		testDAO = new TestDAO(this, parametrosApp);			
		temaTestDAO = new TemaTestDAO(this, parametrosApp);
		examenRealDAO = new ExamenRealDAO(this);
		
		buttonTerminar = findViewById(R.id.buttonTerminar); 
		
		// Topic maps are loaded only for apps with topic categories. The psychotechnic app reads
		// its test types instead of topics.
		if (parametrosApp.isTieneCategoriaTemas()==true) {
			if (parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO) {
				TipoTestPsicoDAO tipoTestPsicoDAO=new TipoTestPsicoDAO(this);
				mapaTemas=tipoTestPsicoDAO.getMapaTemas();
			} else {
				mapaTemas=temaDAO.getMapaTemas();
			}	
		}
		ConfiguracionActivityAcciones confActivityAcciones=new ConfiguracionActivityAcciones(this);
		tamanoLetra=confActivityAcciones.getTextSize();

		// Must run before anything below reads examen, seccion, testSeleccionado or
		// listaPreguntas.
		cargarDatosIntent();
		
		nombreTest = "";
		
		// Items move from estado 0 (new) to 1 (started), and only if they are still at 0, so a
		// test already finished (2) is not downgraded. The learn-Bible app skips this block
		// entirely.
		if (parametrosApp.getTipoAplicacion()!=ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA ) {
			if (parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_BIBLIA) {
				if (testSeleccionado != null) {
					if (testSeleccionado.getEstado()==0) {
						// Uses a fresh local DAO that shadows the field. It is built with the same
						// arguments.
						TemaTestDAO temaTestDAO= new TemaTestDAO(this, parametrosApp);
						temaTestDAO.actualizarEstado(testSeleccionado, 1);
						testSeleccionado.setEstado(1);
					}
				}
			} else {
				if (seccion == 1) {
					if (testSeleccionado != null) {
						if (testSeleccionado.getEstado()==0) {
							testDAO.actualizarEstado(testSeleccionado, 1);
							testSeleccionado.setEstado(1);
						}
					}
				} else if (seccion == 2) {
					if (testSeleccionado != null) {
						if (testSeleccionado.getEstado()==0) {
							temaTestDAO.actualizarEstado(testSeleccionado, 1);
							testSeleccionado.setEstado(1);
						}
					}
				} else if (seccion == 3) {
					if (examenReal != null ) {
						if (examenReal.getEstado()==0) {
							examenRealDAO.actualizarEstado(examenReal, 1);
							examenReal.setEstado(1);
						}
					}
				}				
			}
		} 
			
		
		
		
		CargarDatos cargarDatos = new CargarDatos(this, parametrosApp);
		nombreTest=cargarDatos.getTitulo();

		// The title may carry HTML. Line breaks become spaces so it renders on a single line.
		textSuperior.setText(Html.fromHtml(nombreTest.replace("<br>", " ")));
		textSuperior.setTextSize(testActivityAcciones.getTamanoTitulo(textSuperior.getText().toString()));			
		

		Button buttonTiempoMinutosDecena = findViewById(R.id.buttonTiempoMinutosDecena);
		Button buttonTiempoMinutosUnidades = findViewById(R.id.buttonTiempoMinutosUnidades);
		Button buttonTiempoDosPuntos = findViewById(R.id.buttonTiempoDosPuntos);
		Button buttonTiempoSegundosDecenas = findViewById(R.id.buttonTiempoSegundosDecenas);
		Button buttonTiempoSegundosUnidades = findViewById(R.id.buttonTiempoSegundosUnidades);
		
		myCronometro=new CronometroImagenes(this, buttonTiempoMinutosDecena, buttonTiempoMinutosUnidades, buttonTiempoDosPuntos, 
		buttonTiempoSegundosDecenas, buttonTiempoSegundosUnidades, this.getAnchoPantalla(), this.getAltoPantalla());
		
		
		// Starts the display from the seconds already stored in examen, so a resumed exam
		// continues its time instead of restarting at zero.
		myCronometro.setSegundosTranscurridos(examen.getSegundosTranscurridos());
		cronometro.setOnChronometerTickListener(myCronometro);
		

		// The clock is stopped here and restarted at the end of onCreate, once the adapter and the
		// welcome panel are set up.
		cronometro.stop();
        
        Utilidades.cargarIconoApp(this, textSuperior, this.getAnchoPantalla(), this.getAltoPantalla());  	
        Utilidades.setIconoPausa(this, buttonPausaContinuar, this.getAnchoPantalla(), this.getAltoPantalla());
        Utilidades.setIconoFin(this, buttonTerminar, this.getAnchoPantalla(), this.getAltoPantalla());
		
		// The adapter gets the same list instance as terminar, so answers are scored against
		// exactly the questions shown.
		adaptador = new MySimularExamenListadoListAdapter(this,android.R.layout.simple_list_item_1, listaPreguntas, mapaTemas, parametrosApp,
				temaSeleccionado, this.getAnchoPantalla(), this.getAltoPantalla(), isOrientationPortrait()) ;
		
		setListAdapter(adaptador);
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		
		// A null bundle means a first launch rather than a recreation. Only then are the controls
		// disabled behind the welcome panel, and its Comenzar button is the way forward.
		if (savedInstanceState == null) {				

			habilitarElementos=false;
			
			imagenes=new HashMap<String, Bitmap>();
			
			String textoMensaje=testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, null,true,false);
			
	    	testActivityAcciones.mostrarPanelLayout(this, this, nombreTest, textoMensaje, this.getString(R.string.Comenzar), isOrientationPortrait(),
	    			this.getAnchoPantalla(), this.getAltoPantalla(),-1,null);
	    		    
		}
		
		
		 cronometro.start();
		 refrescarNumeroPreguntasEnBlanco();
	}
	

	@Override
	public void onWindowFocusChanged (boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		
	}

	
    /**
     * Loads only when listaPreguntas is still null, so later calls from restore or from the
     * chapter button leave loaded data untouched.
     */
    protected void cargarDatosIntent() {
		if (listaPreguntas==null) {
		
			listaPreguntas= (ArrayList<Pregunta>) getIntent().getSerializableExtra("listaPreguntas");
			// Without a question list in the intent, CargarDatos supplies the list and all of the
			// context. When the list is present, each other extra is read on its own and may come
			// back null if it was not sent.
			if (listaPreguntas==null) {
				CargarDatos cargarDatos = new CargarDatos(this, parametrosApp);
				cargarDatos.cargarDatos();
				listaPreguntas=cargarDatos.getListaPreguntas();
				testSeleccionado=cargarDatos.getTestSeleccionado();
				examenReal=cargarDatos.getExamenReal();
				seccion=cargarDatos.getSeccion();
				examen= cargarDatos.getExamen();
				capituloBibliaSeleccionado=cargarDatos.getCapituloBibliaSeleccionado();

				temaSeleccionado=cargarDatos.getTemaSeleccionado();
				
			} else {
				testSeleccionado= (Test) getIntent().getSerializableExtra("testSeleccionado");
				examenReal= (ExamenReal) getIntent().getSerializableExtra("examenReal");
				seccion= (Integer) getIntent().getSerializableExtra("seccion");
				examen= (Examen) getIntent().getSerializableExtra("examen");
				capituloBibliaSeleccionado= (CapituloBiblia) getIntent().getSerializableExtra("capituloBibliaSeleccionado");
				
				temaSeleccionado=(Tema) getIntent().getSerializableExtra("temaSeleccionado");
				
			}
		}
	}
	

	/**
	 * Ignored while panels disable the controls or once the exam is finished, so the answers
	 * cannot be counted twice.
	 */
	public void onClickButtonTerminar(View botton) {
		
		if (isHabilitarElementos()==true){
			if (examen.isTerminado()==false) {
				terminar();
			}			
		}
	}

	/**
	 * Marks the exam finished before scoring, so the button handler and restore logic treat it as
	 * done.
	 */
	@Override
	public void terminar() {
		// muestra el mensaje de fin de partida
		
		examen.setTerminado(true);
		cronometro.stop();	
		
		List<Respuesta> listaSolucionesRespuesta = new ArrayList<Respuesta>();
	    
		// Example: 10 questions with 3 options each, 7 right, 2 wrong and 1 blank give 7 - 2/3,
		// about 6.33.
		double nota = 0.0;
		for (int i=0;i<listaPreguntas.size();i++) {
			Respuesta respuesta=new Respuesta();  
			Pregunta pregunta=listaPreguntas.get(i);
	    	
			String respuestaMarcada=examen.getRespuesta(pregunta.getIdPregunta());
			respuesta.setTextoPregunta(pregunta.getPregunta()); 
			respuesta.setRespuestasPosibles(pregunta.getRespuestasPosibles());
			
			respuesta.setRespuesta_correcta(pregunta.getRespuesta());
			respuesta.setRespuesta_usuario(respuestaMarcada);
			respuesta.setExplicacion(pregunta.getExplicacion());
			respuesta.setImagenPregunta(pregunta.getImagen());
			
			respuesta.setTextoPregunta2(pregunta.getPregunta2());
			respuesta.setImagen2Pregunta(pregunta.getImagen2());
			
			// The text "null" and the empty string both count as blank and add nothing to the
			// grade. Only a non-empty answer that differs from the correct one counts as a
			// failure.
			if (!respuestaMarcada.equals("null")) {
			
				if (respuestaMarcada.equals("")) {
					// pregunta en blanco
					respuesta.setTipo_respuesta(2);
				} else if (pregunta.getRespuesta().equals(respuestaMarcada)) {
					// respuesta acertada
					respuesta.setTipo_respuesta(0);
					examen.addPreguntaAcertada();
					nota=nota+1;
				} else {
					// respuesta fallada
					respuesta.setTipo_respuesta(1);
					examen.addPreguntaFallada();	    		
					examen.addIdPreguntaFallada(pregunta.getIdPregunta());
					// The penalty is 1 divided by the number of options. With 4 options a wrong
					// answer subtracts 0.25.
					nota=nota-(Double.valueOf(1)/Double.valueOf(pregunta.getNumeroRespuestas()));
				}
			} else {
				// pregunta en blanco
				respuesta.setTipo_respuesta(2);
			}
			
			listaSolucionesRespuesta.add(respuesta);
			
		}

		// This reduces to "interstitial loaded or connection available". If neither holds, no
		// state or statistics are written, but the grade and solutions are still set and shown.
		if (myInterstitialBase.getInterCargado() || (!myInterstitialBase.getInterCargado() && testActivityAcciones.verificaConexion(this))) {
			// In the Bible app, a finished topic test moves its topic to 2 only when all of that
			// topic's tests are complete, and otherwise to 1.
			if (parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_BIBLIA) {
				if (testSeleccionado != null ) {
					temaTestDAO.actualizarEstado(testSeleccionado, 2);
					
					EstadisticasTemaTestDAO estadisticasTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
					estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
					testSeleccionado.setEstado(2);
					TemaDAO temaDAO=new TemaDAO(this, parametrosApp);
					Tema tema = temaDAO.getTema(testSeleccionado.getIdTema());
					if (temaTestDAO.isTodosLosTestCompletados(tema)) {
						temaDAO.actualizarEstado(tema, 2);
					} else {
						temaDAO.actualizarEstado(tema, 1);
					}
				}
			} else {
				// In the learn-Bible app the chapter is finished, and its topic becomes 2 once
				// every chapter is completed, otherwise 1. The in-memory objects are updated as
				// well.
				if (parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {
					CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this);
					capitulosBibliaDAO.actualizarEstado(capituloBibliaSeleccionado, 2);
					capituloBibliaSeleccionado.setEstado(2);
					if (capitulosBibliaDAO.isTodosLosCapitulosCompletados(temaSeleccionado) ) {
						this.temaDAO.actualizarEstado(temaSeleccionado, 2);
						temaSeleccionado.setEstado(2);
					} else {
						this.temaDAO.actualizarEstado(temaSeleccionado, 1);
						temaSeleccionado.setEstado(1);
					}
				} else if (testSeleccionado != null || examenReal != null)  {
					if (seccion == 1) {
						testDAO.actualizarEstado(testSeleccionado, 2);
						EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
						estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
						testSeleccionado.setEstado(2);
					} else if (seccion == 2) {
						temaTestDAO.actualizarEstado(testSeleccionado, 2);
						EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
						estadisticasTemaTestDAO.nuevaEstadistica(testSeleccionado, examen);
						testSeleccionado.setEstado(2);
	
						Tema tema = temaDAO.getTema(testSeleccionado.getIdTema());
						if (temaTestDAO.isTodosLosTestCompletados(tema)) {
							temaDAO.actualizarEstado(tema, 2);
						} else {
							temaDAO.actualizarEstado(tema, 1);
						}
						
					} else if (seccion == 3) {
						examenRealDAO.actualizarEstado(examenReal, 2);
						EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(this);
						estadisticasExamenRealDAO.nuevaEstadistica(examenReal, examen);
						examenReal.setEstado(2);
					}
				}
			}
		}


		// These run after the DAO calls above, so the examen passed to nuevaEstadistica does not
		// yet carry this grade or solution list.
		examen.setNota(nota);
    	examen.setListaSolucionesRespuesta(listaSolucionesRespuesta);
    	
    	
		mostrarMensajeFinPartida();
	
		
	}
    
    /**
     * Shows the end panel with the result icon and counts. Its button hands over to the
     * interstitial.
     */
    public void mostrarMensajeFinPartida() {

    	View.OnClickListener onClickListener =  new View.OnClickListener() {
    		@Override
			public void onClick(View view) {
    			myInterstitialBase.mostrarPublicidad();
    		}			
    	};
    	
    	// With no test, no real exam and a section other than 4, the grade is hidden. The flag is
    	// set on the shared parametrosApp, so it stays false afterwards.
    	if (testSeleccionado == null && examenReal==null && seccion != 4) {
    		parametrosApp.setMostrarNotaExamen(false);
    	}
    	
    	int iconoResultado=testActivityAcciones.getIconoResultado(examen, parametrosApp);
    	
    	String mensaje=testActivityAcciones.getMensajeFinPartida(examen.getPreguntasAcertadas(), 
    			examen.getPreguntasFalladas(), examen.getPreguntasEnBlanco(), examen.getNotaFormateada(), 
    			parametrosApp.isMostrarNotaExamen());
    	
    	testActivityAcciones.mostrarPanelLayout(this, this, nombreTest, mensaje, this.getString(R.string.FinDeLaPartida),isOrientationPortrait(), 
    			this.getAnchoPantalla(), this.getAltoPantalla(),iconoResultado,onClickListener);
    }


	@Override
	public Context getMyContext() {
		return this;
	}
	
	
	/**
	 * Toggles the clock and swaps the button between pause and continue icons. It does nothing
	 * while the controls are disabled.
	 */
	public void onClickPausar(View botton) {
		
		if (isHabilitarElementos()==true){
			
			if (enPausa==true) {
				cronometro.start();
				Utilidades.setIconoPausa(this, buttonPausaContinuar, this.getAnchoPantalla(), this.getAltoPantalla());
				
				enPausa=false;
			} else {
				cronometro.stop();
				
				Utilidades.setIconoContinuar(this, buttonPausaContinuar, this.getAnchoPantalla(), this.getAltoPantalla());
				enPausa=true;
			}
			
			
		}
	}

	
	public Bitmap getImagen(String url) {
		return imagenes.get(url);
	}
	
	public void setImagen(String url, Bitmap imagen) {
		imagenes.put(url,imagen);
	}
	
	
	/**
	 * Counts blanks as the total minus the stored answers. For example, 20 questions with 13
	 * answers give 7.
	 */
	public void refrescarNumeroPreguntasEnBlanco() {
		int numeroPreguntasEnBlanco=examen.getNumeroPreguntas()-examen.getRespuestas().size();
		preguntasEnBlanco.setText(Html.fromHtml(this.getString(R.string.PreguntasEnBlanco)+": <b>" + numeroPreguntasEnBlanco+"</b>"));
		
	}
	

    /**
     * Reloads the data, which does nothing if the list is already set. If the exam had finished,
     * the end panel is shown again so the restored screen still shows the result.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	  super.onRestoreInstanceState(savedInstanceState);
    	  this.cargarDatosIntent();
    	  
		  if (savedInstanceState != null && examen.isTerminado()==true) {
			  mostrarMensajeFinPartida();
		  }
		 
    }


	@Override
	public Examen getExamen() {
		return examen;
	}
	
	@Override
	public boolean getTestTerminado() {
		return examen.isTerminado();	}

	/**
	 * The back key goes to the interstitial helper, and every other key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Handle the back button
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return myInterstitialBase.onKeyDown(keyCode, event);
	    } else {
	        return super.onKeyDown(keyCode, event);
	    }
	  
	}

	/**
	 * Flipped through InterfazHabilitarVistasSimple. It gates the finish and pause handlers.
	 */
	@Override
	public void setEnabledElements(boolean enabled) {
		this.habilitarElementos = enabled;	
	}

	public boolean isHabilitarElementos() {
		return habilitarElementos;
	}

	public void setEstablecerTamanoLetra(List<TextView> textViews,List<Button> buttons) {
		myInterstitialBase.setEstablecerTamanoLetra(tamanoLetra, textViews, buttons);
		
	}
	

	/**
	 * The chapter-text button shows for Bible tests in sections 1 or 2 with Spanish language and a
	 * real topic id (not null or -1), and always in the learn-Bible app.
	 */
	public boolean isVisibleButtonVerTextoEnCapitulo() {
		
		boolean salida=false;
		
		if (	parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_BIBLIA && 
				seccion!=null && 
				(seccion==1 || seccion==2) &&
				parametrosApp.getIdioma().equals("es") && 
				testSeleccionado!=null && testSeleccionado.getIdTema()!=null && 
				testSeleccionado.getIdTema()!=-1
				) {
			salida=true;
		}
		
		if (parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {
			salida=true;
		}
		
		return salida;
	}

	/**
	 * Reloads the data if no test is set. It then either opens the chapter URL built from the
	 * question's topic and file in a browser, or opens the external activity with the chapter,
	 * topic, section and a from-test marker.
	 */
	public void onClickButtonVerTextoEnCapitulo(Pregunta pregunta) {
		
		if (testSeleccionado == null) {
			cargarDatosIntent();
		}
		
		if (classDestinoExternoActivity==null) {
			UrlCapitulosBiblia urlCapitulos=new UrlCapitulosBiblia(this, testSeleccionado.getIdTema(), parametrosApp);
			// visualiza en el navegador el capitulo seleccionado
			Intent i = new Intent(Intent.ACTION_VIEW,   Uri.parse(urlCapitulos.getURLCapitulo(pregunta.getTema(),pregunta.getNumFichero())));
			
			startActivity(i);
		} else {
			Map <String,Serializable> datos=new HashMap <String, Serializable>();
			datos.put("capituloBibliaSeleccionado", capituloBibliaSeleccionado);
			datos.put("temaSeleccionado", temaSeleccionado);
			datos.put("seccion", seccion);
			datos.put("vieneDeUnTest", 1);
			
			cargarActivity(this, classDestinoExternoActivity, datos, this.getString(R.string.cargando));
		}
	
	}
	
	/**
	 * Chronometer callback. It keeps examen in step with the clock, and onCreate feeds this value
	 * back into CronometroImagenes.
	 */
	@Override
	public void actualizaSegundosTranscurridos(int segundosTranscurridos) {
		examen.setSegundosTranscurridos(segundosTranscurridos);
	}
	

}
