/*
 * A fill-in-the-word game screen. Each question's word is laid out as a row of letter tiles with
 * blanks, and the player drags letter buttons onto those blanks. cargarPregunta drives one round:
 * it measures the top bar, builds CompletarPalabra and BotonesTyping, then places the statement,
 * the word row and the draggable buttons. Each of those steps moves the shared posicionYvariable
 * further down. On touch release, comprobar either snaps the button into a matching free cell, or
 * sends it back and may mark the question as failed. A correct drop loads the next question after
 * 1.5 seconds, and running past the last question calls terminar.
 */
package com.base.testOpos.activity.juegos;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.testOpos.R;
import com.base.testOpos.persistence.BotonTyping;
import com.base.testOpos.persistence.BotonesTyping;
import com.base.testOpos.persistence.CompletarPalabra;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("DefaultLocale")
public class MyCompletarPalabraActivity extends MyJuegoBase {

	/**
	 * Height of the statement button: ancho/8, plus 20 when a long statement is shown as text.
	 */
	private int alturaEnunciado;
	private BotonesTyping botonesTyping;
	private CompletarPalabra completarPalabra;
	/**
	 * Left x of every cell in the word row that is still unfilled; comprobar accepts a drop only
	 * on an x still present here, then removes it.
	 */
	private Set<Integer> botonesTypingAencontrar;
	/**
	 * Draggable button for each BotonTyping, keyed by getClave; an entry is removed once its
	 * button is placed correctly.
	 */
	private Map<String,Button> imagenesBotonesTypingAmover;
	/**
	 * Running y cursor: reset from the top bar at the start of each question, then advanced by
	 * every layout step in turn.
	 */
	private int posicionYvariable ;
	/**
	 * Set by the first counted wrong drop of a question; it stops a later correct drop from also
	 * counting as a hit.
	 */
	private boolean esRespuestaFallada = false;

	/**
	 * The welcome panel is shown only on a fresh start; its button advances the 1-based question
	 * counter before loading, so the first question is index 0 of listaPreguntas.
	 */
	public void onCreate(Bundle savedInstanceState,ParametrosApp myParametrosApp, List<PersonajeJuego> personajeJuegos) {
		super.onCreate(savedInstanceState, myParametrosApp,personajeJuegos,null,
				R.layout.activity_operacion_matematica);

		nombreTest = cargarDatos.getTitulo();
		nombreTest = nombreTest.replace("<br>", "&nbsp;");
		textSuperior.setText(Html.fromHtml(nombreTest));

		if (savedInstanceState == null) {
			View.OnClickListener onClickAlEmpezar = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					examen.aumentarNumeroPregunta();
					cargarPregunta();
				}
			};
			isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		
			String textoMensaje = testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, estadistica, true,false);
			
			testActivityAcciones.mostrarPanelLayout(this, this,nombreTest, textoMensaje, getString(R.string.Comenzar),
					isOrientationPortrait, getAnchoPantalla(), getAltoPantalla(), -1, onClickAlEmpezar);
		} 		
	}

	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
		// Side characters are built the first time focus arrives, unless they were already
		// created.
		if (!isPersonajesCreados)
			generarPersonajesLaterales(true);		
	}

	private void cargarPregunta() {
		reiniciarPantalla();
		// The counter is 1-based, so this holds while the current number is no greater than the
		// total. One step past the end, an unfinished exam is closed with terminar.
		if (!examen.isTerminado() && examen.getNumeroPreguntas() - examen.getNumeroPreguntaActual() >= 0 ) {
			pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual()-1);			
			esRespuestaFallada = false;
			textViewNumeroPregunta.setText(getString(R.string.preguntaNumero) + " " +examen.getNumeroPreguntaActual() + 
					"/" + listaPreguntas.size());			
			// Order matters: posicionYvariable must be measured before CompletarPalabra receives
			// it. generarPalabra must register solution cells before generarBotonAmover builds the
			// buttons, and the map must be filled before actualizarBotonesTypingAmover shows them.
			generarPosicionYvariable();	
			completarPalabra = new CompletarPalabra(pregunta, getAnchoPantalla(), getAltoPantalla(),posicionYvariable);	
			setDimensionesPantalla();
			botonesTyping = new BotonesTyping(completarPalabra.getRespuestaCorrecta(), completarPalabra.getRespuestasIncorrectas());
			botonesTyping.crearBotonesTyping();
			completarPalabra.setTamanoBoton(completarPalabra.getPalabra().length());
			generarEnunciadoTermino();
			generarPalabra();			
			generarBotonAmover();
			actualizarBotonesTypingAmover();
			isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;				
			actualizarResultados();
		} else if (!examen.isTerminado())
			terminar();
	}

	/**
	 * Screen y of the bar plus its height gives the first free y below it. If the bar is missing,
	 * the previous value is kept.
	 */
	private void generarPosicionYvariable() {
		int [] posicionesElementoDestino = new int [2];
		LinearLayout barraSuperior = findViewById(R.id.barraSuperior);
		if (barraSuperior != null) {
			barraSuperior.getLocationOnScreen(posicionesElementoDestino);
			posicionYvariable = posicionesElementoDestino[1]+barraSuperior.getHeight();			
		} 
	}

	/**
	 * The statement takes 70% of the screen width, right-aligned with a gap of one tile. Example:
	 * width 1080 gives ancho 756, height 94 and x = 324 minus the tile size. If a drawable named
	 * after the formatted statement exists it is used; otherwise the text is shown.
	 */
	private void generarEnunciadoTermino() {		

		int ancho = (getAnchoPantalla()/10)*7;
		int posicionX = getAnchoPantalla()-ancho-completarPalabra.getTamanoBoton();
		int idDrawable;
		posicionYvariable +=20;
		alturaEnunciado = ancho/8;		
		String texto = formateaEnunciadoParaImagen(pregunta.getPregunta());			
		idDrawable = Utilidades.getIdDrawable(this, texto);				


		Button boton =  new Button(this);
		if (idDrawable > 0)
			boton.setBackgroundResource(idDrawable);					
		else {
			// Text longer than 50 characters spans the full width with 10 px margins and gets 20
			// px more height.
			if (pregunta.getPregunta().length() > 50) {
				posicionX = 10;
				ancho = getAnchoPantalla()-20;
				alturaEnunciado+=20;
			}
			boton.setTextSize(18);
			boton.setText(pregunta.getPregunta());
			boton.setBackgroundResource(R.drawable.botton_blanco);
		}

		capaContenido.addView(boton);	

		RelativeLayout.LayoutParams	layoutParams = (RelativeLayout.LayoutParams) boton.getLayoutParams();
		layoutParams.leftMargin = posicionX;		
		layoutParams.topMargin = posicionYvariable;								
		layoutParams.width = ancho;
		layoutParams.height = alturaEnunciado;
		boton.setLayoutParams(layoutParams);
		boton.setPadding(0, 0, 0, 0);		
		boton.requestLayout();

		listaViewBackground.add(boton);

		posicionYvariable += alturaEnunciado;
	}

	/**
	 * Builds a drawable name. Example: "¿Qué es?" becomes "¿qué_es?" after lowercasing and
	 * underscoring, then "que_es" once accents and punctuation are dropped.
	 */
	private String formateaEnunciadoParaImagen(String texto) {

		return texto.toLowerCase().trim().replace(" ", "_").replace("á","a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").replace(".", "").replace(":", "").replace(",", "").replace("¿","").replace("?","");			
	}

	/**
	 * Walks the word from its last letter to its first, starting at getPalabraPosicionXorigen and
	 * stepping left by tile size + 10. With origin 900 and size 100, cells sit at 900, 790, 680
	 * and so on.
	 */
	private void generarPalabra() {
		botonesTypingAencontrar = new HashSet<Integer>(); 
		posicionYvariable += 20;
		int posicionX = completarPalabra.getPalabraPosicionXorigen();
		Rect rect;
		String letra;
		for (int i = completarPalabra.getPalabra().length()-1 ; i >= 0; i--) {

			rect = new Rect(posicionX, posicionYvariable, posicionX+completarPalabra.getTamanoBoton(),posicionYvariable+completarPalabra.getTamanoBoton());
			letra = completarPalabra.getPalabra().substring(i,i+1);	
			// "_" marks a blank. Its cell becomes a solution cell of the first typing button, and
			// a blank tile is drawn only if that button has an image name.
			if (letra.equals("_"))
			{	
				botonesTyping.getBotonesTyping().get(0).addPosicionSolucion(rect);

				if (!botonesTyping.getBotonesTyping().get(0).getNombreImagen().trim().equals(""))
					listaViewBackground.add(generarBotonLetra("casilla_en_blanco",rect));
			}
			else {			
				listaViewBackground.add(generarBotonLetra("letra_"+botonesTyping.formatearCaracter(letra),rect));
			}
			
			// Every cell's x is recorded, including cells that show fixed letters.
			botonesTypingAencontrar.add(new Integer(posicionX));
			posicionX-=completarPalabra.getTamanoBoton()+10;
		}	

		rellenarPosicionesSolucion();
	}

	/**
	 * Draws a square tile at the rect's top-left. Layout params are read after addView, which is
	 * when the parent's params are available for the cast.
	 */
	private Button generarBotonLetra(String letra,Rect rect) {
		Button boton =  new Button(this);
        boton.setBackgroundResource(Utilidades.getIdDrawable(this,letra));
		capaContenido.addView(boton);


		RelativeLayout.LayoutParams	layoutParams = (RelativeLayout.LayoutParams) boton.getLayoutParams();
		layoutParams.leftMargin = rect.left;		
		layoutParams.topMargin = rect.top;								
		layoutParams.width = completarPalabra.getTamanoBoton();
		layoutParams.height = completarPalabra.getTamanoBoton();
		boton.setLayoutParams(layoutParams);
		boton.requestLayout();	
		return boton;
	}

	/**
	 * For each named button, copies the solution cells of every button with the same name, itself
	 * included, into its other positions. This lets identical letters fill each other's blanks.
	 * The inner loop iterates a copied list.
	 */
	private void rellenarPosicionesSolucion() {
		for (int idRecuadro = 0; idRecuadro < botonesTyping.getBotonesTyping().size(); idRecuadro++) {
			String letra = botonesTyping.getBotonesTyping().get(idRecuadro).getNombreImagen().trim();
			if (!letra.equals("")) {
				for (int i = 0 ; i < botonesTyping.getBotonesTyping().size(); i++) {
					String letraLocalizada = botonesTyping.getBotonesTyping().get(i).getNombreImagen().trim();
					if (letra.equals(letraLocalizada)) {
						List<Rect> recuadrosSolucionesAanadir = new ArrayList<Rect>(botonesTyping.getBotonesTyping().get(i).getRecuadrosSoluciones());
						for (int j = 0; j < recuadrosSolucionesAanadir.size(); j++)
							botonesTyping.getBotonesTyping().get(idRecuadro).addOtrasPosicionesSolucion(recuadrosSolucionesAanadir.get(j));
					}							
				}
			}
		}
	}

	/**
	 * Creates one hidden button for each BotonTyping with a non-empty name. They stay invisible
	 * until actualizarBotonesTypingAmover positions them.
	 */
	private void generarBotonAmover() {		
		Button boton;
		int id;		
		imagenesBotonesTypingAmover = new HashMap<String,Button> ();
		for (int idImagen = 0; idImagen < botonesTyping.numeroBotonesTotales(); idImagen++ ) {
			final BotonTyping botonTyping = botonesTyping.getBotonesTotales().get(idImagen);
			if (!botonTyping.getNombreImagen().trim().equals("")) {
				 boton =  new Button(this);
				 id = Utilidades.getIdDrawable(this, "letra_"+botonTyping.getNombreImagen());
				 if (id > 0)
						boton.setBackgroundResource(id);				 
				 else 
					 System.out.println("Imagen no encontrada");
				 capaContenido.addView(boton);

				 final Button buttonAux = boton;

				 boton.setOnTouchListener(new View.OnTouchListener() {
					 @Override
					 public boolean onTouch(View v, MotionEvent event) 
					 {		            
						 // Returning true consumes every event. DOWN raises the button above the
						 // tiles, MOVE drags it, and UP checks the drop.
						 switch (event.getAction()) 
						 {
						 case MotionEvent.ACTION_DOWN:
							 buttonAux.bringToFront();
							 break;
						 case MotionEvent.ACTION_UP:
							 comprobar(buttonAux,botonTyping);							 							
							 break;
						 case MotionEvent.ACTION_MOVE:				
							 // Solo se arrastra mientras el dedo siga dentro de la pantalla
							 if(dimensionesPantalla.contains(v.getLeft()+(int) event.getX(), v.getTop()+(int) event.getY())) {								
								 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) buttonAux.getLayoutParams();							        
								 // Centres the button on the finger: raw x 500 with width 100
								 // gives leftMargin 450.
								 layoutParams.leftMargin = (int)event.getRawX()-(layoutParams.width/2);									 
								 layoutParams.topMargin = (int) event.getRawY()-(layoutParams.height/2);						
     								 								
								 buttonAux.setLayoutParams(layoutParams);
								 buttonAux.requestLayout();
							 }	

							 break;
						 }

						 return true;
					 }					     	           
				 });	
				 buttonAux.setVisibility(View.INVISIBLE);

				 imagenesBotonesTypingAmover.put(botonTyping.getClave(),buttonAux);
				 listaViewBackground.add(buttonAux);
			}	 
		}
	}

	/**
	 * Uses the button's on-screen rect at release. A drop succeeds only if it hits a solution cell
	 * of this button and that cell's x is still unfilled.
	 */
	private void comprobar (View view , BotonTyping botonTyping ) {
		Rect rectOriginal = new Rect();
		view.getGlobalVisibleRect(rectOriginal);
		if (botonTyping.esSolucion(rectOriginal)) {
			Rect rect = botonTyping.getRecuadroSolucion(rectOriginal);
			if (botonesTypingAencontrar.contains(rect.left)) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
				layoutParams.leftMargin = rect.left;
				layoutParams.topMargin = rect.top;
				botonTyping.setPosicionX(rect.left);
				botonTyping.setPosicionY(rect.top);
				view.setLayoutParams(layoutParams);
				view.requestLayout();
				// Removing the listener fixes the placed button so it cannot be dragged again.
				view.setOnTouchListener(null);				
				botonesTypingAencontrar.remove(rect.left);
				imagenesBotonesTypingAmover.remove(botonTyping.getClave());
				publicarPersonajeFeliz(1);
				// A hit is counted only if no wrong drop was counted earlier in this question.
				if (!esRespuestaFallada)
					examen.addPreguntaAcertada();
				actualizarResultados();
				// Each correct drop schedules the next question.
				publicarMensajeCorrecto();
			}
			else 			
				esRespuestaFallada(view,botonTyping,rectOriginal);
		}
		else 
			esRespuestaFallada(view,botonTyping,rectOriginal);	

	}

	/**
	 * A drop counts as wrong only if it lands on some button's solution cell; drops elsewhere
	 * simply return the button. The loop stops once the flag is true.
	 */
	private void esRespuestaFallada(View view,BotonTyping botonTyping,Rect rectOriginal) {
		int i; 
		for (i=0; i< botonesTyping.getBotonesTyping().size() && !esRespuestaFallada; i++) 
			if (botonesTyping.getBotonesTyping().get(i).esSolucion(rectOriginal))
				esRespuestaFallada = true;
		// isFallo keeps the same question from being counted as failed twice.
		if (esRespuestaFallada && !examen.isFallo(pregunta.getIdPregunta())) {
			examen.addIdPreguntaFallada(pregunta.getIdPregunta());
			examen.addPreguntaFallada();
			actualizarResultados();
			for (i=0; i < personajesJuegos.size(); i++)
				personajesJuegos.get(i).publicarPersonajeTriste();	
		}
		// The button is always sent back to its starting cell, whether or not the drop counted.
		volverBotonAlEstadoOriginal(view, botonTyping);


	}

	private void volverBotonAlEstadoOriginal(View view,BotonTyping botonTyping) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
		layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;		
		view.setLayoutParams(layoutParams);
		view.requestLayout();	
	}

	/**
	 * The option row starts two tile sizes plus 20 below the word row. It runs leftwards from
	 * getOpcionesPosicionXorigen in shuffled order. Each start rect is stored so
	 * volverBotonAlEstadoOriginal can return the button there.
	 */
	private void actualizarBotonesTypingAmover() {
		posicionYvariable += 20 + completarPalabra.getTamanoBoton()*2;			
		int posicionX = completarPalabra.getOpcionesPosicionXorigen();
		Button boton;
		List<BotonTyping> listaDesordenada = desordenarBotones(botonesTyping.getBotonesTotales());
		for (int idImagen = 0; idImagen < listaDesordenada.size()  ; idImagen++) {

			BotonTyping botonTyping = listaDesordenada.get(idImagen);	
			if (!botonTyping.getNombreImagen().trim().equals("")) {
				boton = imagenesBotonesTypingAmover.get(botonTyping.getClave());
				boton.setVisibility(View.VISIBLE);
				botonTyping.setPosicionOriginal(posicionX, posicionYvariable, completarPalabra.getTamanoBoton(), completarPalabra.getTamanoBoton());				
				RelativeLayout.LayoutParams	layoutParams = (RelativeLayout.LayoutParams) boton.getLayoutParams();
				layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;					
				layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;		
				layoutParams.width = botonTyping.getRecuadroOriginal().width();		
				layoutParams.height = botonTyping.getRecuadroOriginal().height();		
				boton.setLayoutParams(layoutParams);				
				boton.requestLayout();

				posicionX-=completarPalabra.getTamanoBoton()+10;
			}
		}
	}

	/**
	 * In-place Fisher–Yates shuffle that returns the same list. j falls in [0, i]; for example,
	 * with i = 3 and random 0.6, floor(2.4) = 2.
	 */
	private List<BotonTyping> desordenarBotones(List<BotonTyping> lista) {
		BotonTyping temp ;
		int j;
		for (int i = lista.size()-1; i >= 0; i--) {
			j = (int) Math.floor(Math.random() * (i+1));
			temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j,temp);
		}
		return lista;
	}

	/**
	 * The background thread waits 1500 ms on its own monitor (wait needs the lock, hence
	 * synchronized). It then posts the advance-and-load step to the UI thread, because views may
	 * only be changed there.
	 */
	private void publicarMensajeCorrecto(){
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (this) {
						wait(1500);
						runOnUiThread(new Runnable() {
							public void run() {		
								examen.aumentarNumeroPregunta();
								cargarPregunta();
							}
						});
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	/**
	 * Steps the counter back one and then forward again so cargarPregunta reloads the same
	 * question. Example: 3 becomes 2, then 3 again. At 0 the counter only rises to 1.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {			
		super.onRestoreInstanceState(savedInstanceState);
		cargarDatosIntent();
		if (savedInstanceState != null) {
			if (examen.isTerminado())
				terminar();

			else if (examen.getNumeroPreguntaActual() > 0)
				examen.disminuirNumeroPregunta();			
			examen.aumentarNumeroPregunta();
			cargarPregunta();
		}
	}


}
