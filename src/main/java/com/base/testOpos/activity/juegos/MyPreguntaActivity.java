/*
 * Runs one quiz session on an Android screen: it shows questions one at a time with up to four
 * answer buttons, records each choice in the inherited `examen` and, once past the last question,
 * scores the whole run and stores completion state and statistics. The `onCreate` overloads all
 * funnel into the four-argument one, which binds the views, marks the selected test or real exam
 * as seen and, on a fresh start, shows a welcome panel whose button loads the first question. Each
 * answer click goes through `comprobarRespuesta`. A correct answer advances after a pause, and a
 * wrong one leaves the same question open for another try. `cargarPregunta` fills the screen and
 * sets `botonCorrecto`, so it must run before any answer button is pressed; it also calls
 * `terminar` when the counter passes the end. State is shared through inherited fields such as
 * `examen`, `pregunta`, `listaPreguntas`, `seccion` and `testSeleccionado`.
 */
package com.base.testOpos.activity.juegos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TipoTestPsicoDAO;
import com.base.testOpos.persistence.ElementoMapa;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Respuesta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UrlCapitulosBiblia;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesEfectosEspeciales;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b> Pantalla de exámen.<b>
 * 
 */

@SuppressLint("DefaultLocale")
public class MyPreguntaActivity extends MyJuegoBase {

	/**
	 * Holds the main question text and, when the question has a single image, that image as a
	 * compound drawable.
	 */
	protected Button buttonPregunta;//Esta es la pregunta en formato botón
	/**
	 * Shows the optional second question text in bold after a line break, plus the second image;
	 * it is cleared at every `cargarPregunta`.
	 */
	protected Button buttonPregunta2;
	/**
	 * Shows the chapter number, the tema name or the test type depending on app type and section,
	 * and is hidden otherwise.
	 */
	protected TextView textViewEncabezadoPregunta;
    protected Button buttonA;
    protected Button buttonB;
    protected Button buttonC;
    protected Button buttonD;
    /**
     * Records an empty answer and skips ahead without checking; `terminar` later counts that empty
     * answer as unanswered.
     */
    protected Button buttonNoContestar;
    /**
     * Hidden by default in `onCreate` and shown only for the Bible app types; its target is chosen
     * in `onClickButtonVerTextoEnCapitulo`.
     */
    private Button buttonVerTextoEnCapitulo;
    /**
     * May be absent from the layout, which is why every use checks it for null.
     */
    protected Button buttonShare;
    /**
     * Arrow buttons for review navigation; the next arrow stays invisible, but keeps its space,
     * until the current question is answered.
     */
    protected Button buttonAnteriorPregunta;
    protected Button buttonSiguientePregunta;
    
    /**
     * The option label views may be missing in some layouts, so every use checks them for null.
     */
    protected TextView textButtonA;
    protected TextView textButtonB;
    protected TextView textButtonC;
    protected TextView textButtonD;
    /**
     * Letter ("A" to "D") of the option whose text equals `pregunta.getRespuesta()`, set in
     * `setRespuesta`. It is written only when an option matches and is never cleared when a new
     * question loads.
     */
    private String botonCorrecto;
    
	protected ScrollView scrollview;
	protected CargarImagen cargarImagen;
	private UtilidadesEfectosEspeciales utilidadesEfectosEspeciales;
	private ExamenRealDAO examenRealDAO;
	/**
	 * When null, the chapter button opens the chapter URL in a browser. Otherwise it launches this
	 * activity with the current chapter, tema and section.
	 */
	private Class<?> classDestinoExternoActivity;
	/**
	 * Filled only when the app has tema categories, and used in `cargarPregunta` to turn
	 * `pregunta.getTema()` into a tema name.
	 */
	private Map<Integer, Tema> mapaTemas;

	/**
	 * Delegates with an empty character list and stores the external activity afterwards, so the
	 * field is still null while the shared initialization runs; it is only read later on a click.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp myParametroApp, Class<?> classDestinoRespuestasActivity, Class<?> classDestinoExternoActivity) {

		List<PersonajeJuego> personajeJuegos = new ArrayList<PersonajeJuego>();
		onCreate(savedInstanceState, myParametroApp, personajeJuegos, classDestinoRespuestasActivity);
		this.classDestinoExternoActivity = classDestinoExternoActivity;
	}
	
	/**
	 * Leaves `classDestinoExternoActivity` null, so the chapter button opens the browser instead
	 * of an activity.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp myParametroApp, Class<?> classDestinoRespuestasActivity) {
		List<PersonajeJuego> personajeJuegos = new ArrayList<PersonajeJuego>();
		onCreate(savedInstanceState, myParametroApp, personajeJuegos, classDestinoRespuestasActivity);
	}

	/**
	 * Main setup. The order matters: super first, then the views, then the seen-state update, the
	 * welcome panel and finally the icons and font size, which need the views bound.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp myParametroApp, List<PersonajeJuego> personajeJuegos, Class<?> classDestinoRespuestasActivity) {
		super.onCreate(savedInstanceState, myParametroApp, personajeJuegos, classDestinoRespuestasActivity, -1);

		// Must be created before the state block below, which uses it for section 3 real exams.
		examenRealDAO = new ExamenRealDAO(this);
		cargarViews();

		buttonVerTextoEnCapitulo.setVisibility(View.GONE);
		
		//Si venimos de un test de un tema
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA && seccion != null && 
				(seccion.intValue() == 1 || seccion.intValue() == 2) && 
				parametrosApp.getIdioma().equals("es") && testSeleccionado != null && 
				testSeleccionado.getIdTema() != null && testSeleccionado.getIdTema().intValue() != -1) {
			// Bible app in Spanish, sections 1 or 2, with a selected test that belongs to a real
			// tema (id not -1).
			buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
		}
		// The Aprende Biblia app always shows the chapter button.
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {
			buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
		}
		// Marks the selected item as seen by moving its estado from 0 to 1, both in the database
		// and in memory. The DAO depends on the app type: Bible uses `temaTestDAO` whatever the
		// section; Psico uses `testDAO` for section 1 only; other apps use `testDAO` for section
		// 1, `temaTestDAO` for section 2 and `examenRealDAO` for section 3. Aprende Biblia skips
		// this step.
		if (parametrosApp.getTipoAplicacion() != ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {
			if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA) {
				if (testSeleccionado != null && testSeleccionado.getEstado().intValue() == 0) { //Le cambiamos el estado de no visto a visto
					temaTestDAO.actualizarEstado(testSeleccionado, 1);
					testSeleccionado.setEstado(1);
				}
			}
			else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO) {
				// In the Psico app only section 1 tests are marked as seen here.
				if (seccion.intValue() == 1 && testSeleccionado != null && testSeleccionado.getEstado().intValue() == 0) { //Le cambiamos el estado de no visto a visto
					testDAO.actualizarEstado(testSeleccionado, 1);
					testSeleccionado.setEstado(1);
				}
			}
			else if (seccion != null) {
				if (seccion.intValue() == 1 && testSeleccionado != null) {
					if (testSeleccionado.getEstado().intValue() == 0) { //Le cambiamos el estado de no visto a visto
						testDAO.actualizarEstado(testSeleccionado, 1);
						testSeleccionado.setEstado(1);
					}
				}
				else if (seccion.intValue() == 2 && testSeleccionado != null) {
					if (testSeleccionado.getEstado().intValue() == 0) { //Le cambiamos el estado de no visto a visto
						temaTestDAO.actualizarEstado(testSeleccionado, 1);
						testSeleccionado.setEstado(1);
					}
				}
				else if (seccion.intValue() == 3 && examenReal != null) {
					if (examenReal.getEstado() == 0) { //Le cambiamos el estado de no visto a visto
						examenRealDAO.actualizarEstado(examenReal, 1);
						examenReal.setEstado(1);
					}
				}
			}			
		}
		
		// Loaded once so each question header can look up its tema name without another query.
		if (parametrosApp.isTieneCategoriaTemas()) { //si tiene temas
			mapaTemas = temaDAO.getMapaTemas();
		}
	
		// Only on a fresh start. After recreation, `onRestoreInstanceState` reloads the current
		// question instead of showing the welcome panel again.
		if (savedInstanceState == null) {
			isOrientationPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

			// Moves the exam counter forward before the first load; `cargarPregunta` reads
			// question number n from list index n-1.
			View.OnClickListener onClickAlEmpezar  = new View.OnClickListener() {				
				@Override
				public void onClick(View view) {
					examen.aumentarNumeroPregunta();
					cargarPregunta();
				}			
			};		
			// The welcome text is built from the question count, the exam and the stored
			// statistics.
			String textoMensaje = testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, estadistica, true, false);
			testActivityAcciones.mostrarPanelLayout(this, this, nombreTest, textoMensaje, getString(R.string.Comenzar), isOrientationPortrait, getAnchoPantalla(), getAltoPantalla(), -1, onClickAlEmpezar);
		}

		if (buttonShare != null) {
			// Share and arrow icons are sized from half the screen width and height, while the
			// chapter icon below uses the full size.
			Utilidades.setIconoShare(this, buttonShare, getAnchoPantalla()/2, getAltoPantalla()/2);
		}			
		Utilidades.setIconoFlechaIzquierda(this, buttonAnteriorPregunta, getAnchoPantalla()/2, getAltoPantalla()/2);		
		Utilidades.setIconoFlechaDerecha(this, buttonSiguientePregunta, getAnchoPantalla()/2, getAltoPantalla()/2);
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA || parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {
			Utilidades.setIconoTest(this, buttonVerTextoEnCapitulo, getAnchoPantalla(), getAltoPantalla());
		}			
		
		// Runs last because it needs every view bound by `cargarViews`.
		setEstablecerTamanoLetra();
		
	}
  
    /**
     * Binds every view and creates the helpers. It must run before any method that touches a
     * button, and after super.onCreate, because `CargarImagen` is given `parametrosApp`.
     */
    protected void cargarViews() {
    	utilidadesEfectosEspeciales = new UtilidadesEfectosEspeciales(this);

    	buttonPregunta2 = findViewById(R.id.buttonPregunta2);
    	textViewEncabezadoPregunta = findViewById(R.id.textViewEncabezadoPregunta);
        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);
        buttonNoContestar = findViewById(R.id.buttonNoContestar);
		buttonPregunta = findViewById(R.id.buttonPregunta);
		buttonVerTextoEnCapitulo = findViewById(R.id.buttonVerTextoEnCapitulo);
		buttonShare = findViewById(R.id.buttonShare);
		buttonAnteriorPregunta = findViewById(R.id.buttonAnteriorPregunta);
		buttonSiguientePregunta = findViewById(R.id.buttonSiguientePregunta);
		
		textButtonA = findViewById(R.id.textButtonA);
		textButtonB = findViewById(R.id.textButtonB);
		textButtonC = findViewById(R.id.textButtonC);
		textButtonD = findViewById(R.id.textButtonD);
		
		scrollview = findViewById(R.id.ScrlView);
        cargarImagen = new CargarImagen(this, parametrosApp);		
		
	}
	 
	 /**
	  * The side characters are generated the first time the window gains focus while
	  * `isPersonajesCreados` is false.
	  */
	 @Override
		public void onWindowFocusChanged(boolean hasFocus) {
			super.onWindowFocusChanged(hasFocus);	
			if (isPersonajesCreados == false) {
				generarPersonajesLaterales(false);
			}
		}
	
	 /**
	  * Plays the scale effect, stores the option's text as this question's answer and then checks
	  * it. The B, C and D handlers follow the same pattern with their own letter.
	  */
	 public void onClickButtonA(View botton) {
		 aplicarEfectoAumentantivo(buttonA);
			
		 // The stored value is the answer text, the same form that `terminar` later compares with
		 // `pregunta.getRespuesta()`.
		 examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaA(), false);	
		 comprobarRespuesta("A", buttonA);
	}
	
	 public void onClickButtonB(View botton) {
		 aplicarEfectoAumentantivo(buttonB);
		 	
		 examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaB(), false);
		 comprobarRespuesta("B", buttonB);
	}
	
	 public void onClickButtonC(View botton) {
		 aplicarEfectoAumentantivo(buttonC);

		 examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaC(), false);
	 	 comprobarRespuesta("C", buttonC);
	 }
	
	 public void onClickButtonD(View botton) {	
		 aplicarEfectoAumentantivo(buttonD);	
		 	
		 examen.setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaD(), false);
		 comprobarRespuesta("D", buttonD);
	}
	 
	 /**
	  * Stores an empty string, which `terminar` scores as type 2 with no change to the mark, then
	  * moves on without any feedback.
	  */
	 public void onClickNoContestar(View botton) {
		 examen.setRespuesta(pregunta.getIdPregunta(), "", false);
		 examen.aumentarNumeroPregunta();
		 cargarPregunta();
		}
	 
	 /**
	  * Collects the header and the option labels that exist, plus all six buttons, and lets
	  * `myInterstitialBase` apply the configured text size.
	  */
	 public void setEstablecerTamanoLetra() {		
			List<TextView> textViews =  new ArrayList<TextView>();
			textViews.add(textViewEncabezadoPregunta);
			if (textButtonA != null) {
				textViews.add(textButtonA);
			}
			if (textButtonB != null) {
				textViews.add(textButtonB);
			}
			if (textButtonC != null) {
				textViews.add(textButtonC);
			}
			if (textButtonD != null) {
				textViews.add(textButtonD);
			}
			
			List<Button> buttons = new ArrayList<Button>();
			buttons.add(buttonPregunta);
			buttons.add(buttonPregunta2);
			buttons.add(buttonA);
			buttons.add(buttonB);
			buttons.add(buttonC);
			buttons.add(buttonD);

	
			myInterstitialBase.setEstablecerTamanoLetra(textViews, buttons);
		}
	 		 
	 /**
	  * Loads the current question into every view. If the exam is not finished and the counter has
	  * passed the end, it calls `terminar` instead. For example, with 10 questions and the counter
	  * at 11, 10 - 11 = -1 < 0.
	  */
	 public void cargarPregunta() {	
		//Cargar la pregunta
		if (!examen.isTerminado() && (examen.getNumeroPreguntas()-examen.getNumeroPreguntaActual()) < 0) {
			//Se ha pasado de la última pregunta: terminar el examen
			terminar();
			// Returning here matters: with 10 questions and the counter at 11,
			// `listaPreguntas.get(10)` below would be out of range.
			return;
		}
		
		if (examen.isTerminado()) { //Sólo para el caso que nos hemos pulsado en adelante y estamos en la lítima pregunta
			// Pulls the counter back inside the list after it moved past the end of a finished
			// exam, so the last question is shown again.
			examen.disminuirNumeroPregunta();
		}

		isOrientationPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
		// Question numbers are 1-based, so number 3 is read from index 2.
		pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual()-1);
		// Clears the previous question's drawables and second text so nothing carries over when
		// the new question has none.
		buttonPregunta.setCompoundDrawables(null, null, null, null);
		buttonPregunta2.setCompoundDrawables(null, null, null, null);
		buttonPregunta2.setText("");

    	Gallery galeria = findViewById(R.id.galeriaImagenes);				
		// The gallery stays hidden unless the image field below lists several images.
		galeria.setVisibility(View.GONE);

		// For example "... 3/10" for the third of ten questions.
		textViewNumeroPregunta.setText(getString(R.string.preguntaNumero) + " " + examen.getNumeroPreguntaActual() + "/" + listaPreguntas.size());

		// With no second text only the main button is filled. Otherwise the second text is shown
		// in bold, below a line break, on its own button.
		if (pregunta.getPregunta2().equals("")) {
			Utilidades.setTextoFormateado(buttonPregunta, pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
		}
		else {
			Utilidades.setTextoFormateado(buttonPregunta , pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
			Utilidades.setTextoFormateado(buttonPregunta2 , "<br><b>" + pregunta.getPregunta2() + "</b>", parametrosApp.isPrimeraLetraEnMayusculas());
		}
		
		//Cargar imágenes
		if (pregunta.getImagen().contains(",")) { //si tiene configurrado varias imágenes por pregunta
			// A comma-separated image field goes to the gallery, while a single name is drawn on
			// the main question button.
			pantallaTestUtilities.habilitarGaleriaImagenes(pregunta.getImagen(), findViewById(R.id.galeriaImagenes), getAnchoPantalla());
		}
		else {
			cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), getAnchoPantalla());
		}
		
		// The second image is always attempted on the second question button, whatever the first
		// image field holds.
		cargarImagen.cargarImagen(buttonPregunta2, pregunta.getImagen2(), getAnchoPantalla());
			
		// Header rules: the Bible app in Spanish shows "capitulo N" from `getNumFichero()` for
		// sections 1 and 2 and hides the header otherwise. Aprende Biblia hides it. Apps with
		// temas, in section 1 or with no section, show the test type if one is selected, else the
		// tema name or 'General' for tema -1.
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA) {
			if (parametrosApp.getIdioma().equals("es")) {
				if (seccion != null) {
					if (seccion.intValue() == 1 || seccion.intValue() == 2) {
						textViewEncabezadoPregunta.setVisibility(View.VISIBLE);
						textViewEncabezadoPregunta.setText(getString(R.string.capitulo) + "  " + pregunta.getNumFichero());
					}	
					else {
						textViewEncabezadoPregunta.setVisibility(View.GONE);
					}
				}
				else {
					textViewEncabezadoPregunta.setVisibility(View.GONE);
				}
			}
			else {
				// For a non-Spanish Bible app the chapter button is hidden, and the header
				// visibility is left as it was.
				buttonVerTextoEnCapitulo.setVisibility(View.GONE);
			}
		}
		else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {
			textViewEncabezadoPregunta.setVisibility(View.GONE);
		}		
		else if ((seccion == null || seccion.intValue() == 1) && parametrosApp.isTieneCategoriaTemas()) {
			if (tipoTestSeleccionado != null) {
				textViewEncabezadoPregunta.setText("" + tipoTestSeleccionado.getTipoTest());
			}
			else {
				if (pregunta.getTema().intValue() != -1) {
					// Tema -1 has no entry in `mapaTemas`, which is why the branch below handles
					// it separately.
					textViewEncabezadoPregunta.setText(getString(R.string.Tema) + ": '" + mapaTemas.get(pregunta.getTema()).getTema() + "'");
				}
				else {
					textViewEncabezadoPregunta.setText(getString(R.string.Tema) + ": 'General'");
				}
			}
			textViewEncabezadoPregunta.setVisibility(View.VISIBLE);

		}
		else {
			textViewEncabezadoPregunta.setVisibility(View.GONE);
		}
				
		// Option A is always filled, and B to D only while the answer array is long enough. With
		// two answers, for example, C and D are not touched.
		setRespuesta(buttonA, textButtonA, pregunta.getRespuestasPosibles()[0], "A");
		if (pregunta.getRespuestasPosibles().length > 1) {
			setRespuesta(buttonB, textButtonB, pregunta.getRespuestasPosibles()[1], "B");
		}		
		if (pregunta.getRespuestasPosibles().length > 2) {
			setRespuesta(buttonC, textButtonC, pregunta.getRespuestasPosibles()[2], "C");
		}
		if (pregunta.getRespuestasPosibles().length > 3) {
			setRespuesta(buttonD, textButtonD, pregunta.getRespuestasPosibles()[3], "D");
		}
		
    	// Posted so that the scroll runs after the new content has been laid out, which returns
    	// the view to the top.
    	scrollview.post(new Runnable() {
    		@Override
    		public void run() {
    		scrollview.fullScroll(ScrollView.FOCUS_UP);
    		}
    	});		

		actualizarResultados();
		// An answered question is shown locked and greyed for review, with both arrows enabled. An
		// open question is enabled, and the next arrow stays hidden so the user cannot move
		// forward with it before answering.
		if (examen.isPreguntaContestada(pregunta.getIdPregunta())) {
			setEnabledElements(false);
			setEnabledColor(false);
			buttonAnteriorPregunta.setVisibility(View.VISIBLE);
			buttonSiguientePregunta.setVisibility(View.VISIBLE);
			buttonAnteriorPregunta.setEnabled(true);
			buttonSiguientePregunta.setEnabled(true);
		}
		else {
			setEnabledElements(true);
			setEnabledColor(true);
			//Dejar el espacio aunque esté el botón invisible
			buttonSiguientePregunta.setVisibility(View.INVISIBLE);
		}
		
		// The previous arrow appears from question 2 onward.
		if (examen.getNumeroPreguntaActual() > 1) {
			buttonAnteriorPregunta.setVisibility(View.VISIBLE);
		}
		else {
			//Dejar el espacio aunque esté el botón invisible
			buttonAnteriorPregunta.setVisibility(View.INVISIBLE);
		}
  			
	}
	 
	 /**
	  * Fills one option through `pantallaTestUtilities`. On an answered question it paints the
	  * correct option green, comparing after removing "imagen_", so "imagen_x" matches "x". The
	  * letter is recorded as `botonCorrecto` only on exact equality, and every other option gets
	  * black text.
	  */
	 protected void setRespuesta(Button button, TextView textButton, String respuestaPosible, String opcion) {
		 pantallaTestUtilities.setRespuesta(button, textButton, respuestaPosible, opcion, temaSeleccionado, getAnchoPantalla(), isOrientationPortrait);

		 if (respuestaPosible != null && examen.isPreguntaContestada(pregunta.getIdPregunta())) {
			 String respuestaCorrecta = pregunta.getRespuesta();
			 respuestaCorrecta = respuestaCorrecta.replace("imagen_", "");
			 if (respuestaCorrecta.equals(respuestaPosible.replace("imagen_", ""))) {
				 button.setBackgroundResource(R.drawable.botton_acierto);
			 }
		 }

		 if (pregunta.getRespuesta().equals(respuestaPosible)) {
			 botonCorrecto = opcion;
		 }
		 else {
			 button.setTextColor(Color.BLACK);
		 }
		
	}
	 
	 /**
	  * Scores the whole run from the stored answers, saves the result for each app type and then
	  * shows the end screen. Mark: +1 for each correct answer and -1/n for each wrong answer,
	  * where n is that question's number of options. For example, 6 right, 2 wrong with 4 options
	  * and 2 empty give 6 - 0.5 = 5.5.
	  */
	 @Override
     public void terminar() {
 		examen.setTerminado(true);

    	List<Respuesta> listaSolucionesRespuesta = new ArrayList<Respuesta>();
    	
    	// Reset because `comprobarRespuesta` already incremented these counters during play;
    	// recounting here keeps them from being counted twice.
    	examen.setPreguntasAcertadas(0);
    	examen.setPreguntasFalladas(0);
    	
    	double nota = 0;
    	for (int i = 1; i <= listaPreguntas.size(); i++) {
    		Respuesta respuesta = new Respuesta();
    		Pregunta pregunta = listaPreguntas.get(i-1);
    		
    		String respuestaMarcada = examen.getRespuesta(pregunta.getIdPregunta());
            
     		respuesta.setTextoPregunta(pregunta.getPregunta());
    		respuesta.setRespuestasPosibles(pregunta.getRespuestasPosibles());
    		respuesta.setRespuesta_correcta(pregunta.getRespuesta());
    		respuesta.setRespuesta_usuario(respuestaMarcada);
    		respuesta.setExplicacion(pregunta.getExplicacion());
    		respuesta.setImagenPregunta(pregunta.getImagen());
    		respuesta.setTextoPregunta2(pregunta.getPregunta2());
    		respuesta.setImagen2Pregunta(pregunta.getImagen2());

    		if (respuestaMarcada.equals("null")) {
    			//Pregunta que esté en blanco, no se mete en el array y no se marca como falla o acertada
    			continue;
    		}
    		
    		// Type 2 means skipped with `onClickButtonNoContestar`, type 0 means correct and type
    		// 1 means wrong.
    		if (respuestaMarcada.equals("")) {
    			respuesta.setTipo_respuesta(2);
    		}
    		else if (pregunta.getRespuesta().equals(respuestaMarcada)) {
    			respuesta.setTipo_respuesta(0);
    			examen.addPreguntaAcertada();
                nota += 1;
    		}
            else {
        		respuesta.setTipo_respuesta(1);
        		examen.addPreguntaFallada();
        		examen.addIdPreguntaFallada(pregunta.getIdPregunta());
                // With 4 options the penalty is 1/4 = 0.25, so the mark can end up negative.
                nota -= Double.valueOf(1) / Double.valueOf(pregunta.getNumeroRespuestas());
            }
    		listaSolucionesRespuesta.add(respuesta);
    	}    	
        examen.setNota(nota);
    	examen.setListaSolucionesRespuesta(listaSolucionesRespuesta);
    	
    	// Estado 2 means completed. Each branch marks the item completed, adds a statistics row
    	// and, where there is a parent tema or test type, sets it to 2 when all its children are
    	// completed and to 1 otherwise.
    	if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA) {   
    		    		
        	if (testSeleccionado != null) {
		        //Actualizo el Test
		        temaTestDAO.actualizarEstado(testSeleccionado, 2);
		        EstadisticasTemaTestDAO estadisticasTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
		        estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
		        
		        testSeleccionado.setEstado(2);	
		        
		        TemaDAO temaDAO = new TemaDAO(this, parametrosApp);
		        Tema tema = temaDAO.getTema(testSeleccionado.getIdTema());
		        if (temaTestDAO.isTodosLosTestCompletados(tema)) {	        	
		        	temaDAO.actualizarEstado(tema, 2);
		        }
		        else {
		        	temaDAO.actualizarEstado(tema, 1);
		        }
        	}
	        
    	}
    	else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA) {  
    		
    		// The chapter is marked completed both in the database and in memory, and the tema is
    		// then rolled up the same way.
    		CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this);
    		capitulosBibliaDAO.actualizarEstado(capituloBibliaSeleccionado, 2);
	        capituloBibliaSeleccionado.setEstado(2);
    		
	        //Si es el último capítulo, también se actualiza el tema
	        if (capitulosBibliaDAO.isTodosLosCapitulosCompletados(temaSeleccionado)) {
	        	temaDAO.actualizarEstado(temaSeleccionado, 2);
	        	temaSeleccionado.setEstado(2);
	        }
	        else {
	        	temaDAO.actualizarEstado(temaSeleccionado, 1);
	        	temaSeleccionado.setEstado(1);
	        }
    	}
    	else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO) {  
    		
        	if (testSeleccionado != null) {
		        //Actualizo el Test
		        testDAO.actualizarEstado(testSeleccionado, 2);
		        EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
		        estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
		        
		        testSeleccionado.setEstado(2);	
		        
		        TipoTestPsicoDAO tipoTestDAO = new TipoTestPsicoDAO(this);
		        TipoTestPsico tipoTest = tipoTestDAO.getTipoTest(tipoTestSeleccionado.getIdTipoTest());
		        if (testDAO.isTodosLosTestCompletados(tipoTest)) {	        	
		        	tipoTestDAO.actualizarEstado(tipoTest, 2);
		        }
		        else {
		        	tipoTestDAO.actualizarEstado(tipoTest, 1);
		        }
        	}    		
    	}    	
    	else if ((testSeleccionado != null || examenReal != null) && seccion != null) {
    		if (seccion.intValue() == 1) {
    	        //Actualizo el Test
    	        testDAO.actualizarEstado(testSeleccionado, 2);
    	        EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
    	        estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
    	        
    	        testSeleccionado.setEstado(2);	    		
    		}
    		else if (seccion.intValue() == 2) {
    	        temaTestDAO.actualizarEstado(testSeleccionado, 2);
    	        EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, parametrosApp);
    	        estadisticasTemaTestDAO.nuevaEstadistica(testSeleccionado, examen);
    	        
    	        testSeleccionado.setEstado(2);
    	        
    	        Tema tema = temaDAO.getTema(testSeleccionado.getIdTema());
    	        if (temaTestDAO.isTodosLosTestCompletados(tema)) {	        	
    	        	temaDAO.actualizarEstado(tema, 2);
    	        }
    	        else {
    	        	temaDAO.actualizarEstado(tema, 1);
    	        }    	     
    		}
    		else if (seccion.intValue() == 3) {
    	        examenRealDAO.actualizarEstado(examenReal, 2);
    	        EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(this);
    	        estadisticasExamenRealDAO.nuevaEstadistica(examenReal, examen);
    	        
    	        examenReal.setEstado(2);    		    			
    		}
    	}

    	// Runs only after all state and statistics have been written.
    	miMostrarMensajeFinPartida();
    }
	
	/**
	 * Shows the end message, greys the texts and hides both arrows so the finished exam cannot be
	 * navigated.
	 */
	private void miMostrarMensajeFinPartida() {
		mostrarMensajeFinPartida();
		setEnabledColor(false);
		buttonAnteriorPregunta.setVisibility(View.INVISIBLE);
		buttonSiguientePregunta.setVisibility(View.INVISIBLE);
	}
	 
	 /**
	  * Hides the arrows and locks the options while the result is shown. A correct pick is counted
	  * as a hit only if this question was not failed before, so B wrong then C right gives one
	  * failure and no hit. A wrong pick records the failure once and re-enables the options so the
	  * user can try again.
	  */
	 private void comprobarRespuesta(String opcion, Button button) {
		 buttonAnteriorPregunta.setVisibility(View.INVISIBLE);
		 buttonSiguientePregunta.setVisibility(View.INVISIBLE);

		 setEnabledElements(false);
		 if (opcion.equals(botonCorrecto.toUpperCase())) {
			 button.setBackgroundResource(R.drawable.botton_acierto);
		     boolean haAcertadoPregunta = false;
		     if (!examen.isFallo(pregunta.getIdPregunta())) {
		    	 //La pregunta no se ha fallado anteriormente
		    	 haAcertadoPregunta = true;
		     }

			 publicarMensajeCorrecto(button, haAcertadoPregunta);
		     if (haAcertadoPregunta) {
		    	 examen.addPreguntaAcertada();
		     }

			 publicarPersonajeFeliz(examen);
		 }
		 else  {
			 button.setBackgroundResource(R.drawable.botton_fallo);					

		     if (!examen.isFallo(pregunta.getIdPregunta())) {
		    	 //La pregunta no se ha fallado anteriormente
			     examen.addPreguntaFallada();
			     examen.addIdPreguntaFallada(pregunta.getIdPregunta());
		     }
		     
				publicarPersonajesTriste();
				setEnabledElements(true);
		 }

		 // Refreshes the score display after the counters change.
		 actualizarResultados();

	 }
	 	  
	 /**
	  * Navigation works only before the end. Pressing next on the last answered question moves the
	  * counter to size + 1, and `cargarPregunta` then calls `terminar`.
	  */
	 public void onClickAnteriorPregunta(View botton) {
    	 if (!examen.isTerminado()) {
         	examen.disminuirNumeroPregunta();
         	cargarPregunta();
    	 }
     }
	 
	 public void onClickSiguientePregunta(View botton) {
    	 if (!examen.isTerminado()) {
         	examen.aumentarNumeroPregunta();
         	cargarPregunta();
    	 }
     }
	 
	/**
	 * Runs the fly-to-counter effect, from the button's screen position to the hits icon, only
	 * when effects are enabled and the answer counted as a hit. It then always advances to the
	 * next question after a pause.
	 */
	private void publicarMensajeCorrecto(Button boton, boolean haAcertadoPregunta) {
		//Publicar el mensaje que el acertado
		if (parametrosApp.isMostrarEfectosPregunta() && haAcertadoPregunta) {
		
			int[] posicionesElementoBase = new int[2];
			boton.getLocationOnScreen(posicionesElementoBase);
		
			ElementoMapa elementoBase = new ElementoMapa(1, "", posicionesElementoBase[0], posicionesElementoBase[1], boton.getWidth(), boton.getHeight());
			
			int[] posicionesElementoDestino = new int[2];
			imagenPreguntasAcertadas.getLocationOnScreen(posicionesElementoDestino);		
		
			ElementoMapa elementoDestino = new ElementoMapa(1, "", posicionesElementoDestino[0], posicionesElementoDestino[1], imagenPreguntasAcertadas.getWidth(), imagenPreguntasAcertadas.getHeight());
		
			utilidadesEfectosEspeciales.mostrarSolucionParcialCorrecta1opcion(elementoBase, elementoDestino);
		}
		
		//Pasar a la siguiente pregunta tras una pausa
		Thread thread = new Thread() {
		    @Override
		    public void run() {
		        try {
		            // `wait` needs the monitor of the object it is called on, here the Thread
		            // itself, and it gives the 1.5 second pause before the UI work.
		            synchronized (this) {
		                wait(1500);                                                                                  
		                runOnUiThread(new Runnable() {
		                    @Override
		                    public void run() {
		            			examen.aumentarNumeroPregunta();
		            	    	cargarPregunta();
		                		// After the last question the counter is size + 1, so the check
		                		// fails and the options stay disabled on the end screen.
		                		if ((listaPreguntas.size()-examen.getNumeroPreguntaActual()) >= 0) {
		                			setEnabledElements(true);
		                		}		            
		                    }
		                });                               
		            }
		        } 
		        catch (InterruptedException ex) {
		        	// If interrupted, the advance to the next question is skipped.
		        	ex.printStackTrace();
		        }
		    }
		};		
		thread.start(); 
	}
	
	/**
	 * Reloads the intent data when no test is selected. With no external activity it opens the
	 * chapter URL, built from the test's tema and the question's tema and file number. Otherwise
	 * it launches that activity with the chapter, tema, section and `vieneDeUnTest` set to 1.
	 */
	public void onClickButtonVerTextoEnCapitulo(View botton) {
		
		if (testSeleccionado == null) {
			cargarDatosIntent();	
		}
		
		if (classDestinoExternoActivity ==  null) {
			UrlCapitulosBiblia urlCapitulos = new UrlCapitulosBiblia(this, testSeleccionado.getIdTema(), parametrosApp);	
	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlCapitulos.getURLCapitulo(pregunta.getTema(), pregunta.getNumFichero())));
	    	startActivity(i);
    	}
		else {		
			Map<String, Serializable> datos = new HashMap<String, Serializable>();
	    	datos.put("capituloBibliaSeleccionado", capituloBibliaSeleccionado);
	    	datos.put("temaSeleccionado", temaSeleccionado);
	    	datos.put("seccion", seccion);
	    	datos.put("vieneDeUnTest", 1);

	    	cargarActivity(this, classDestinoExternoActivity, datos, getString(R.string.cargando));
		    
    	}
	}
	
	/* Restaura el estado del examen guardado y vuelve a cargar la pregunta actual.
	 * 
	 * Se llama luego de onStart() y antes de 	onResume(). Es sólo llamado si existe 
	 * un estado actualmente guardado.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	          super.onRestoreInstanceState(savedInstanceState);
	          // Restores the data that came with the intent before the saved exam is used.
	          cargarDatosIntent();
	          
	          // The step back here and the step forward below cancel out, so the same question
	          // reloads: 4 becomes 3 and then 4 again. At 0 the first question loads directly. A
	          // finished exam goes forward one, and `cargarPregunta` then steps back one.
	          if (savedInstanceState != null) {	        	  
		          if (examen.isTerminado() == true) {
		        	  miMostrarMensajeFinPartida();
		          } 
		          else if (examen.getNumeroPreguntaActual() > 0){
			    	   examen.disminuirNumeroPregunta();
		          }

		          examen.aumentarNumeroPregunta();
		          cargarPregunta();
	          }
	}
	
	/**
	 * Shares the current question as plain text, with the app name as subject and the store link
	 * for this package.
	 */
	public void onClickShare(View botton) {
		
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, parametrosApp.getNombreApp());

		String shareBody = getString(R.string.PREGUNTA) + ": '" + pregunta.getPregunta() + "'. " + getString(R.string.ContestalaEn)  + " https://play.google.com/store/apps/details?id=" + this.getPackageName();
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		
		startActivity(Intent.createChooser(sharingIntent, getString(R.string.SeleccionaApp)));
		 
	}
	  
	/**
	 * Briefly scales the pressed button from 0.9 to 1.1 around its centre over 200 ms. The set
	 * does not share interpolators.
	 */
	private void aplicarEfectoAumentantivo(View button) {
		//0.9 es del 90%
		ScaleAnimation scale = new ScaleAnimation(0.9f,1.1f,0.9f,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
		scale.setDuration(200);
		  
		AnimationSet animaciones = new AnimationSet(false);
		animaciones.addAnimation(scale);	    	

		button.startAnimation(animaciones);

	}

	/**
	 * Options A and B are assumed present, and every other control is checked for null first.
	 */
	@Override
	public void setEnabledElements(boolean enabled) {
		buttonA.setEnabled(enabled);
		buttonB.setEnabled(enabled);
		if (buttonC != null) {
			buttonC.setEnabled(enabled);		
		}
		
		if (buttonD != null) {
			buttonD.setEnabled(enabled);		
		}
		
		if (buttonNoContestar != null) {
			buttonNoContestar.setEnabled(enabled);	
		}

		if (buttonVerTextoEnCapitulo != null) {
			buttonVerTextoEnCapitulo.setEnabled(enabled);		
		}
		
		if (buttonShare != null) {
			buttonShare.setEnabled(enabled);	
		}
		
		if (buttonAnteriorPregunta != null) {
			buttonAnteriorPregunta.setEnabled(enabled);		
		}
		
		if (buttonSiguientePregunta != null) {
			buttonSiguientePregunta.setEnabled(enabled);	
		}
		
		if (buttonVerTextoEnCapitulo != null) {
			buttonVerTextoEnCapitulo.setEnabled(enabled);		
		}
	}
	
	/**
	 * In `cargarPregunta` this runs after `setRespuesta`, so its black or grey replaces the
	 * colours set there. The question button and the skip button are not checked for null.
	 */
	public void setEnabledColor(boolean enabled) {
		int colorText;
		if (enabled == true) {
			colorText = Color.BLACK;
		}
		else {
			colorText = Color.GRAY;
		}

		buttonPregunta.setTextColor(colorText);
		buttonNoContestar.setTextColor(colorText);

		if (textButtonA != null) {
			textButtonA.setTextColor(colorText);
		}
		if (textButtonB != null) {
			textButtonB.setTextColor(colorText);
		}
		if (textButtonC != null) {
			textButtonC.setTextColor(colorText);
		}
		if (textButtonD != null) {
			textButtonD.setTextColor(colorText);
		}
		
		if (buttonA != null) {
			buttonA.setTextColor(colorText);
		}
		if (buttonB != null) {
			buttonB.setTextColor(colorText);
		}	
		if (buttonC != null) {
			buttonC.setTextColor(colorText);
		}
		if (buttonD != null) {
			buttonD.setTextColor(colorText);
		}
		
		if (textViewEncabezadoPregunta != null) {
			textViewEncabezadoPregunta.setTextColor(colorText);
		}

		if (buttonVerTextoEnCapitulo != null) {
			buttonVerTextoEnCapitulo.setTextColor(colorText);
		}

	}

}
