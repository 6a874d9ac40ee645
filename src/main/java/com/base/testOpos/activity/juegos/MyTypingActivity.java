/*
 * Runs a spelling game for each question: BotonesTyping splits the correct answer into letter
 * tiles, a centred row of blank squares is laid out just below mid-screen, and the shuffled letter
 * tiles are placed in a second row below it for the player to drag. cargarPregunta rebuilds the
 * screen for each question in a fixed order. Touch listeners call comprobar when a tile is
 * released, which either snaps the tile into a free matching square or sends it back. Progress
 * lives in the base class's exam object. botonesTypingAencontrar holds the left x of each square
 * still empty, and both comprobar and the hint depend on it. Filling every letter scores the
 * question and loads the next one.
 */
package com.base.testOpos.activity.juegos;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.testOpos.R;
import com.base.testOpos.persistence.BotonTyping;
import com.base.testOpos.persistence.BotonesTyping;
import com.base.testOpos.persistence.ElementoMapa;
import com.base.testOpos.persistence.ParametrosLayout;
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
public class MyTypingActivity extends MyJuegoBase
{
	private Button buttonPregunta;
	private BotonesTyping botonesTyping;
	/**
	 * Draggable letter buttons keyed by each tile's clave. An entry is removed once its tile is
	 * placed, so the hint picks among tiles not yet placed.
	 */
	private Map<String, Button> imagenesBotonesTypingAmover;
	/**
	 * Left x of each blank square not yet filled. All squares share one row, so x alone identifies
	 * a square. Values are autoboxed Integers, so contains(int) lookups box the same way.
	 */
	private Set<Integer> botonesTypingAencontrar;
	/**
	 * Side length in pixels of every tile and blank square, recomputed for each question by
	 * calculaTamanoBoton.
	 */
	private int tamanoBoton;
	/**
	 * Count of tiles placed correctly in the current question. It is compared with getNumeroLetras
	 * to detect completion.
	 */
	private int numeroRespuestasCorrectas;
	private int margenEntreBotones;
	
	/**
	 * Passes the typing layout to the base class and sets the pass mark to the total number of
	 * questions, so every question must be answered correctly. On a fresh start it shows a welcome
	 * panel whose button loads the first question. On a restore this branch is skipped and
	 * onRestoreInstanceState rebuilds the screen instead.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajesJuegos)
	{
		super.onCreate(savedInstanceState, parametrosApp, personajesJuegos, null, R.layout.activity_typing);
		margenEntreBotones = 5;
		buttonPregunta = findViewById(R.id.buttonPregunta);
		examen.setNumeroPreguntasAacertarParaAprobar(examen.getNumeroPreguntas());
		if(savedInstanceState == null)
		{
			View.OnClickListener onClickAlEmpezar = new View.OnClickListener()
			{
	    		@Override
	    		public void onClick(View vista)
	    		{
	    			cargarPregunta();
	    		}
	    	};
	    	isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	    	String textoMensaje = testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, estadistica, true, false);
	    	testActivityAcciones.mostrarPanelLayout(this, this, nombreTest, textoMensaje, getString(R.string.Comenzar), isOrientationPortrait,
	    							 			 getAnchoPantalla(), getAltoPantalla(), -1, onClickAlEmpezar);
	        // Advances the counter before the first question loads, because cargarPregunta reads
	        // listaPreguntas at numeroPreguntaActual-1.
	        this.examen.aumentarNumeroPregunta();
		}
	}
	
	/**
	 * Each setup step runs once, guarded by its flag, however often focus changes afterwards.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		if(!isPersonajesCreados)
		{
			generarPersonajesLaterales(true);
		}
		
		if(!estanPublicadasLasEstrellasAencontrar)
		{
			publicarEstrellasAencontrar(buttonEstrellitas, this.examen.getNumeroPreguntas(), 0);
			estanPublicadasLasEstrellasAencontrar = true;
		}
	}
	
	/**
	 * Builds the screen for the current question. When the counter has passed the last question,
	 * terminar is called; if the exam is then finished, the counter steps back one so the lookup
	 * at counter-1 shows the last question again. The order matters: the tile size must be known
	 * before any view is sized, the blank squares must record solution rects before tiles are
	 * checked, and generarBotonAmover must fill imagenesBotonesTypingAmover before
	 * actualizarBotonesTypingAmover reads it.
	 */
	private void cargarPregunta()
	{
		if(!this.examen.isTerminado() && this.examen.getNumeroPreguntas()-this.examen.getNumeroPreguntaActual() < 0)
		{
			terminar();
		}

		if(this.examen.isTerminado())
		{
			this.examen.disminuirNumeroPregunta();
		}
		reiniciarPantalla();
		this.pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual()-1);
		// Resets the per-question count so completion is measured against this question's letters
		// only.
		this.numeroRespuestasCorrectas = 0;
		calculaTamanoBoton();
		botonesTyping = new BotonesTyping(this.pregunta.getMensajeRespuestaCorrecta(), "");
		botonesTyping.crearBotonesTyping();
		generarTextoPregunta();
		generarBotonPista();
		generarBotonesEnBlancoDeLaSolucion();
		generarBotonAmover();		
		actualizarBotonesTypingAmover();
	}
	
	/**
	 * Starts from one fifteenth of the screen width and shrinks the size so the answer plus two
	 * spare slots fit across. Example: a width of 1080 gives 72. A 20-letter answer gives 1080/22
	 * = 49, and 49-5 = 44 is less than 72, so tiles are 44 px. A 5-letter answer gives 1080/7 - 5
	 * = 149, so it keeps 72.
	 */
	private void calculaTamanoBoton()
	{
		this.tamanoBoton = getAnchoPantalla()/15;
		int tamanoMinimo = getAnchoPantalla()/(pregunta.getMensajeRespuestaCorrecta().length()+2);
		if(tamanoMinimo-this.margenEntreBotones < tamanoBoton)
		{
			tamanoBoton = tamanoMinimo - this.margenEntreBotones;
		}
		setDimensionesPantalla();
	}

	/**
	 * Uppercases the question, renders it as HTML, and looks up a drawable named by the question's
	 * image. If one exists, the text is smaller and the image is set on the left, sized by
	 * getParametrosImagen(true). Otherwise the text is larger and the reduced no-image layout is
	 * used. Either way, the computed Y becomes the top margin.
	 */
	private void generarTextoPregunta()
	{
		String textoPregunta = this.pregunta.getPregunta().toUpperCase();
		this.buttonPregunta.setText(Html.fromHtml(textoPregunta));
		// getIdentifier returns 0 when no resource matches, so id > 0 means the image exists.
		int id = getResources().getIdentifier(pregunta.getImagen(), "drawable", getPackageName());
		ParametrosLayout parametrosImagen;
		if(id > 0)
		{
			buttonPregunta.setTextSize(23f);
			parametrosImagen = getParametrosImagen(true);
			Utilidades.setBotonConImagenAlaIzquierda(buttonPregunta, getResources().getDrawable(id), parametrosImagen.getAncho());
		}
		else
		{
			buttonPregunta.setTextSize(33f);
			parametrosImagen = getParametrosImagen(false);
			System.out.println("Imagen no encontrada: "+pregunta.getImagen());
		}		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)buttonPregunta.getLayoutParams();
		layoutParams.topMargin = parametrosImagen.getPosicionY();
		buttonPregunta.setLayoutParams(layoutParams);
		buttonPregunta.requestLayout();
	}
	
	/**
	 * Places the image area 10 px below the close button and sizes it as a square reaching down to
	 * mid-screen. Without an image, the height is quartered and the start is pushed down by that
	 * quarter. Example: with a close button bottom of 100 and a screen height of 1600, Y is 110
	 * and the side is 690; with no image, the height is 172 and Y is 282.
	 */
	private ParametrosLayout getParametrosImagen(boolean conImagen)
	{
		Rect recuadroButtonCerrar = new Rect();
		Button buttonCerrar = findViewById(R.id.buttonCerrar);
		buttonCerrar.getDrawingRect(recuadroButtonCerrar);
		Rect recuadroTextoPregunta = new Rect();
		buttonPregunta.getDrawingRect(recuadroTextoPregunta);		
		
		int posicionY = recuadroButtonCerrar.bottom + 10;
		int altoImagen = (getAltoPantalla()/2)-posicionY;
		int anchoImagen = altoImagen;
		if(!conImagen)
		{
			altoImagen = altoImagen / 4;
			posicionY += altoImagen;
		}
		ParametrosLayout parametrosLayout = new ParametrosLayout();
		parametrosLayout.setPosicionY(posicionY);
		parametrosLayout.setAncho(anchoImagen);
		parametrosLayout.setAlto(altoImagen);
		return parametrosLayout;
	}
	
	/**
	 * Adds the hint button at the right edge, 5 px in. It is one sixth of the screen wide, a third
	 * of that high, and sits 3 px below the image area's top.
	 */
	private void generarBotonPista()
	{
		Button botonPista = new Button(this);
		botonPista.setBackgroundResource(R.drawable.boton_pedir_pista);
		botonPista.setOnClickListener(new View.OnClickListener()
		{	
			@Override 							
    		public void onClick(View v)
    		{
    			onClickPedirPista();
    		}
		});
		int anchoBotonPista = getAnchoPantalla() / 6;
		int leftMargin = getAnchoPantalla() - anchoBotonPista - 5; 
		
		// The button is added before its params are read, because addView supplies the default
		// RelativeLayout.LayoutParams that the cast relies on.
		capaContenido.addView(botonPista);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)botonPista.getLayoutParams();
		layoutParams.leftMargin = leftMargin;
		layoutParams.width = anchoBotonPista;
		layoutParams.height = anchoBotonPista / 3;
		layoutParams.topMargin = getParametrosImagen(true).getPosicionY() + 3;
		botonPista.setLayoutParams(layoutParams);
		botonPista.requestLayout();
		
		// Tracked in listaViewBackground along with the other per-question views.
		this.listaViewBackground.add(botonPista);
	}
	
	/**
	 * Centres one square per tile, one tile size below mid-screen. The row width is n*size +
	 * (n-1)*gap. Example: 6 tiles of 72 with a gap of 5 give 432+25 = 457, so on a 1080 screen the
	 * row starts at (1080-457)/2 = 311. Each rect is recorded as that tile's own solution. Tiles
	 * whose name trims to empty get a rect and an x entry but no visible square.
	 */
	private void generarBotonesEnBlancoDeLaSolucion()
	{
		botonesTypingAencontrar = new HashSet<Integer>();
		int calculoTamañoBotones = (botonesTyping.getBotonesTyping().size()*tamanoBoton) + ((botonesTyping.getBotonesTyping().size()-1)*margenEntreBotones);
		int posicionX = (getAnchoPantalla()-calculoTamañoBotones)/2;
		int posicionY = (getAltoPantalla()/2)+tamanoBoton;
		for(int idRecuadro = 0; idRecuadro < botonesTyping.getBotonesTyping().size(); idRecuadro++)
		{
			Rect rect = new Rect(posicionX, posicionY, tamanoBoton+posicionX, tamanoBoton+posicionY);
			this.botonesTyping.getBotonesTyping().get(idRecuadro).addPosicionSolucion(rect);	
			if(!this.botonesTyping.getBotonesTyping().get(idRecuadro).getNombreImagen().trim().equals(""))
			{
				this.listaViewBackground.add(generarBotonSolucion(this.botonesTyping.getBotonesTyping().get(idRecuadro).getNombreImagen(), rect));
			}
			this.botonesTypingAencontrar.add(new Integer(posicionX));
			posicionX = posicionX + tamanoBoton + margenEntreBotones;
		}
		rellenarPosicionesSolucion();
	}
	
	/**
	 * Lets repeated letters share squares. Each non-blank tile gathers the solution rects of every
	 * tile with the same name, itself included, so either of two equal tiles may fill either
	 * matching square. The source list is copied before it is iterated.
	 */
	private void rellenarPosicionesSolucion()
	{
		for(int idRecuadro = 0; idRecuadro < this.botonesTyping.getBotonesTyping().size(); idRecuadro++)
		{
			String letra = this.botonesTyping.getBotonesTyping().get(idRecuadro).getNombreImagen().trim();
			if(!letra.equals(""))
			{
				for(int i = 0; i < this.botonesTyping.getBotonesTyping().size(); i++)
				{
					String letraLocalizada = this.botonesTyping.getBotonesTyping().get(i).getNombreImagen().trim();
					if(letra.equals(letraLocalizada))
					{
						List<Rect> recuadrosSolucionesAanadir = new ArrayList<Rect>(this.botonesTyping.getBotonesTyping().get(i).getRecuadrosSoluciones());
						for(int j = 0; j < recuadrosSolucionesAanadir.size(); j++)
						{
							this.botonesTyping.getBotonesTyping().get(idRecuadro).addOtrasPosicionesSolucion(recuadrosSolucionesAanadir.get(j));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds a blank-letter square at the rect's top-left, sized tamanoBoton, and returns it so the
	 * caller can track it.
	 */
	private Button generarBotonSolucion(String letra, Rect rect)
	{
		Button boton = new Button(this);
		boton.setBackgroundResource(Utilidades.getIdDrawable(this, "letra_en_blanco"));
		capaContenido.addView(boton);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)boton.getLayoutParams();
		layoutParams.leftMargin = rect.left;
		layoutParams.topMargin = rect.top;		
		layoutParams.width = tamanoBoton;
		layoutParams.height = tamanoBoton;
		boton.setLayoutParams(layoutParams);
		boton.requestLayout();
		return boton;
	}
	
	/**
	 * Creates one draggable button per non-blank tile, using the drawable "letra_" plus the tile
	 * name. Each button stays invisible until actualizarBotonesTypingAmover positions it. Touch
	 * down raises the tile, move drags it, and up hands it to comprobar.
	 */
	private void generarBotonAmover()
	{
		imagenesBotonesTypingAmover = new HashMap<String, Button>();
		for(int idImagen = 0; idImagen < botonesTyping.getBotonesTyping().size(); idImagen++)
		{
			final BotonTyping botonTyping = botonesTyping.getBotonesTyping().get(idImagen);					
			if(!botonTyping.getNombreImagen().trim().equals(""))
			{
				final Button boton = new Button(this);
				int id = Utilidades.getIdDrawable(this, "letra_"+botonTyping.getNombreImagen());
				if(id > 0)
				{
					boton.setBackgroundResource(id);
				}
				else
				{
					System.out.println("Imagen no encontrada");
				}			
				
				capaContenido.addView(boton);
				
				boton.setOnTouchListener(new View.OnTouchListener()
				{
					@Override
					public boolean onTouch(View v, MotionEvent event)
			    	{
			    		switch(event.getAction())
			    		{
				    	    case MotionEvent.ACTION_DOWN: 
				    	    	boton.bringToFront();
				                break;
				    	    case MotionEvent.ACTION_MOVE:
				    	    	// Adds the view's left and top to the event's view-relative point
				    	    	// to test it in parent coordinates. The tile only follows the
				    	    	// finger while that point stays inside dimensionesPantalla.
				    	    	if(MyTypingActivity.this.dimensionesPantalla.contains(v.getLeft()+(int)event.getX(), v.getTop()+(int)event.getY()))
								{
									RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)boton.getLayoutParams();
									// Raw screen coordinates minus half the size keep the tile
									// centred under the finger.
									layoutParams.leftMargin = (int)event.getRawX()-(layoutParams.width/2);
									layoutParams.topMargin = (int)event.getRawY()-(layoutParams.height/2);
									boton.setLayoutParams(layoutParams);
									boton.requestLayout();
								}
				    	        break;
				    	    case MotionEvent.ACTION_UP: 
				    	    	comprobar(boton, botonTyping);
				                break;
        	    		}
			    		// Returning true consumes the gesture, so the later MOVE and UP events
			    		// keep arriving here.
			    		return true;
			    	}
				});
				
				boton.setVisibility(View.INVISIBLE);
				
				this.imagenesBotonesTypingAmover.put(botonTyping.getClave(), boton);
				this.listaViewBackground.add(boton);
			}			
		}
	}
	
	/**
	 * Judges a drop from the tile's visible on-screen rect. If the rect hits one of the tile's
	 * solution squares and that square is still empty, the tile snaps there, its position is
	 * stored, it stops taking touches and the count rises. When the count reaches the number of
	 * letters, the question is scored and the next one loads. A drop on a filled square or away
	 * from any solution sends the tile back and shows sad characters.
	 */
	private void comprobar(View view, BotonTyping botonTyping)
	{
		Rect rectOriginal = new Rect();
		view.getGlobalVisibleRect(rectOriginal);
		if(botonTyping.esSolucion(rectOriginal))
		{
			Rect recuadroSolucion = botonTyping.getRecuadroSolucion(rectOriginal);
			// recuadroSolucion.left is autoboxed, matching the Integers stored in
			// botonesTypingAencontrar.
			if(this.botonesTypingAencontrar.contains(recuadroSolucion.left))
			{			
				
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();	
				layoutParams.leftMargin = recuadroSolucion.left;
				layoutParams.topMargin = recuadroSolucion.top;
				botonTyping.setPosicionX(recuadroSolucion.left);
				botonTyping.setPosicionY(recuadroSolucion.top);
				view.setLayoutParams(layoutParams);
				view.requestLayout();
				
				this.numeroRespuestasCorrectas++;
				view.setOnTouchListener(null);
				
				if (this.numeroRespuestasCorrectas == this.botonesTyping.getNumeroLetras())
				{
					publicarPersonajeFeliz(5);									
					this.examen.aumentarNumeroPregunta();
					this.examen.addPreguntaAcertada();
					actualizarResultados();
					cargarPregunta();
				}
				else
				{
					// Removing the x marks the square as filled, so another tile with the same
					// letter cannot land there. Removing the map entry stops the hint from
					// choosing this tile.
					this.botonesTypingAencontrar.remove(recuadroSolucion.left);
					this.imagenesBotonesTypingAmover.remove(botonTyping.getClave());
					int[] posicionesElementoBase = new int[2];
					view.getLocationOnScreen(posicionesElementoBase);
					ElementoMapa elementoBase = new ElementoMapa(1, "", posicionesElementoBase[0], posicionesElementoBase[1], view.getWidth(), view.getHeight());
					int[] posicionesElementoDestino = new int[2];
					view.getLocationOnScreen(posicionesElementoDestino);
					ElementoMapa elementoDestino = new ElementoMapa(1, "", posicionesElementoDestino[0], posicionesElementoDestino[1], view.getWidth(), view.getHeight());
					publicarPersonajeFeliz(1);										
				}	
			}
			else
			{
				volverBotonAlEstadoOriginal(view, botonTyping);
				publicarPersonajesTriste();
			}			
		}
		else
		{
			volverBotonAlEstadoOriginal(view, botonTyping);
			for(int i = 0; i < this.personajesJuegos.size(); i++)
			{
				this.personajesJuegos.get(i).publicarPersonajeTriste();
			}
		}		
	}
	
	/**
	 * Restores the margins to the start rect recorded by setPosicionOriginal; the size is left as
	 * it is.
	 */
	private void volverBotonAlEstadoOriginal(View view, BotonTyping botonTyping)
	{
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();	
		layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
		layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;
		view.setLayoutParams(layoutParams);
		view.requestLayout();
	}
	
	/**
	 * Shuffles the tiles and lays the non-blank ones in a centred row whose top is two tile sizes
	 * below the top of the blank squares. Each start rect is recorded so that a failed drop or the
	 * hint can refer back to it. Only non-blank tiles advance x.
	 */
	private void actualizarBotonesTypingAmover()
	{	
		int calculoTamañoBotones = (botonesTyping.getBotonesTyping().size()*tamanoBoton) + ((botonesTyping.getBotonesTyping().size()-1)*margenEntreBotones);
		int posicionX = (getAnchoPantalla()-calculoTamañoBotones)/2;
		int posicionY = (getAltoPantalla()/2)+(tamanoBoton*3);
		// desordenarBotones shuffles the list returned by getBotonesTyping in place and returns
		// that same list.
		List<BotonTyping> listaDesordenada = desordenarBotones(botonesTyping.getBotonesTyping());
		for(int idImagen = 0; idImagen < listaDesordenada.size(); idImagen++)
		{
			BotonTyping botonTyping = listaDesordenada.get(idImagen);					
			if(!botonTyping.getNombreImagen().trim().equals(""))
			{
				final Button boton = this.imagenesBotonesTypingAmover.get(botonTyping.getClave());
				boton.setVisibility(View.VISIBLE);
				botonTyping.setPosicionOriginal(posicionX, posicionY, tamanoBoton, tamanoBoton);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)boton.getLayoutParams();
				layoutParams.leftMargin = botonTyping.getRecuadroOriginal().left;
				layoutParams.topMargin = botonTyping.getRecuadroOriginal().top;		
				layoutParams.width = botonTyping.getRecuadroOriginal().width();
				layoutParams.height = botonTyping.getRecuadroOriginal().height();
				boton.setLayoutParams(layoutParams);
				boton.requestLayout();
				posicionX = posicionX + tamanoBoton + margenEntreBotones;
			}
		}
	}
	
	/**
	 * Reloads the intent data and rebuilds the current question. A step back followed by a step
	 * forward leaves a counter above 0 unchanged, and a counter of 0 becomes 1 so that index 0 is
	 * loaded. When the exam is finished, the net step forward is undone by cargarPregunta.
	 */
	@Override protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
    	
    	cargarDatosIntent();
    	if(savedInstanceState != null)
    	{
    		if(this.examen.isTerminado())
    		{
    			terminar();
    		}
    		else if(this.examen.getNumeroPreguntaActual() > 0)
    		{
    			this.examen.disminuirNumeroPregunta();
    		}
    		this.examen.aumentarNumeroPregunta();
    		cargarPregunta();
    	}
	}

	/**
	 * Takes the first key from the loose-tile map, which is in HashMap order and so not
	 * necessarily the leftmost tile, and finds its tile. It then picks the last of that tile's
	 * solution squares still empty. It plays a one-second slide from the tile's start toward that
	 * square, then a 50 ms slide back. View animations only move the drawing, so the layout
	 * position and game state stay unchanged.
	 */
	public void onClickPedirPista()
	{
		final String key = (String)this.imagenesBotonesTypingAmover.keySet().toArray()[0];
		BotonTyping botonTyping = null;
		int i = 0;
		while(i < this.botonesTyping.getBotonesTyping().size() && botonTyping == null)
		{
			if(this.botonesTyping.getBotonesTyping().get(i).getClave().equals(key))
			{
				botonTyping = this.botonesTyping.getBotonesTyping().get(i);
			}
			i++;
		}
		Rect recuadroOriginal = botonTyping.getRecuadroOriginal();
		Rect recuadroSolucion = null;
		for(i = 0; i < botonTyping.getRecuadrosSoluciones().size(); i++)
		{
			Integer left = botonTyping.getRecuadrosSoluciones().get(i).left;
			if(this.botonesTypingAencontrar.contains(left))
			{
				recuadroSolucion = botonTyping.getRecuadrosSoluciones().get(i);
			}
		}

		// Example: a start of (311, 1088) and a square at (388, 872) give moverX 77 and moverY
		// -216.
		final int moverX = recuadroSolucion.left-recuadroOriginal.left;
		final int moverY= recuadroSolucion.top-recuadroOriginal.top; 

		TranslateAnimation animation = new TranslateAnimation(0, moverX, 0, moverY);
		animation.setDuration(1000);
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			boolean sentidoOriginal = true;

			@Override
			public void onAnimationEnd(Animation animacion)
			{
				TranslateAnimation animation = new TranslateAnimation(moverX, 0, moverY, 0);
				animation.setDuration(50);
				imagenesBotonesTypingAmover.get(key).startAnimation(animation);
			}

			@Override
			public void onAnimationRepeat(Animation animacion)
			{
			}

			@Override
			public void onAnimationStart(Animation animacion)
			{
			}			
		});
		this.imagenesBotonesTypingAmover.get(key).startAnimation(animation);

	}

	/**
	 * Fisher-Yates shuffle in place: Math.random is in [0,1), so j is uniform over 0..i, and each
	 * position from the end is swapped with a random earlier or equal one.
	 */
	private List<BotonTyping> desordenarBotones(List<BotonTyping> lista)
	{
		for(int i = lista.size()-1; i >= 0; i--)
		{
			int j = (int)Math.floor(Math.random() * (i+1));
			BotonTyping temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);		
		}
		return lista;
	}

}
