/*
 * Runs a quiz game in which each question is a written arithmetic operation: the terms, the
 * operation sign and the dividing bars are drawn as image buttons, the result appears as blank
 * cells, and the player drags digit tiles (the result's digits mixed with random filler digits)
 * into those cells. cargarPregunta rebuilds the whole screen for the current question from
 * OperacionMatematica and BotonesTyping. The draggable tiles report each release to comprobar,
 * which either snaps a tile into a free matching cell or sends it back to its starting spot. Two
 * per-question counters decide whether the question is scored as correct. The exam's question
 * counter is moved before each cargarPregunta call, which reads it as a 1-based index.
 */
package com.base.testOpos.activity.juegos;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.testOpos.R;
import com.base.testOpos.persistence.BotonTyping;
import com.base.testOpos.persistence.BotonesTyping;
import com.base.testOpos.persistence.OperacionMatematica;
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
public class MyOperacionMatematicaActivity extends MyJuegoBase {

    /**
     * Screen-sized rectangle anchored at 0,0 and built once, on the first question; a drag only
     * moves a tile while the touch point stays inside it.
     */
    private Rect dimensionesPantalla;

    /**
     * Holds the result characters plus the filler characters as BotonTyping entries; rebuilt for
     * every question.
     */
    private BotonesTyping botonesTyping;
    /**
     * Draggable tile buttons keyed by BotonTyping.getClave(); an entry is removed once its tile is
     * placed in a cell, except on the drop that completes the question.
     */
    private Map<String, Button> imagenesBotonesTypingAmover;
    /**
     * Free result cells as "left_top" keys built from each cell's pixel origin; comprobar only
     * accepts a drop whose target key is still here, so a cell is not filled twice.
     */
    private Set<String> botonesTypingAencontrar;

    private OperacionMatematica operacionMatematica;

    /**
     * Correct and failed drops for the current question, both reset in cargarPregunta;
     * posicionYinicio is the on-screen Y just below the top bar, passed to OperacionMatematica as
     * the top of the drawing area.
     */
    private int numeroRespuestasCorrectas, numeroRespuestasFalladas, posicionYinicio;


    /**
     * Shows the welcome panel only on a fresh start; with a saved state the question is reloaded
     * in onRestoreInstanceState instead.
     */
    public void onCreate(Bundle savedInstanceState, ParametrosApp myParametrosApp, List<PersonajeJuego> personajeJuegos) {

        super.onCreate(savedInstanceState, myParametrosApp, personajeJuegos, null, R.layout.activity_operacion_matematica);

        if (savedInstanceState == null) {
            // Starting advances the question counter first because cargarPregunta reads question
            // numeroPreguntaActual - 1 from listaPreguntas.
            View.OnClickListener onClickAlEmpezar = new View.OnClickListener() {
                public void onClick(View v) {
                    examen.aumentarNumeroPregunta();
                    cargarPregunta();
                }
            };

            isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            String textoMensaje = testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, estadistica, true, false);

            testActivityAcciones.mostrarPanelLayout(this, this, nombreTest, textoMensaje,
                    getString(R.string.Comenzar), isOrientationPortrait, getAnchoPantalla(), getAltoPantalla(),
                    -1, onClickAlEmpezar);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // isPersonajesCreados makes the side characters appear on the first focus gain only, so
        // later focus changes do not add them again.
        if (!isPersonajesCreados) {
            isPersonajesCreados = true;

            generarPersonajesLaterales(true);
        }
    }

    /**
     * Clears the screen and either ends the exam or draws the current question. The build order
     * matters: OperacionMatematica must exist before getCaracteresRelleno reads its result, and
     * the button size must be set before anything is drawn. The blank cells must be drawn before
     * the tiles so that botonesTypingAencontrar and the solution rectangles exist.
     * generarBotonAmover must fill the tile map before actualizarBotonesTypingAmover reads it.
     */
    private void cargarPregunta() {

        reiniciarPantalla();

        //Terminar examen
        if (!examen.isTerminado() && (examen.getNumeroPreguntas() - examen.getNumeroPreguntaActual() < 0)) {
            // Ends the exam once the counter has passed the number of questions; for example, 10
            // questions with counter 11 gives 10 - 11 = -1.
            terminar();

        } else {
            if (examen.isTerminado()) {
                // For a finished exam the counter is stepped back by one before it is used as an
                // index.
                examen.disminuirNumeroPregunta();
            }
            // The counter is 1-based, so question 1 reads index 0.
            pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual() - 1);
            textViewNumeroPregunta.setText(getString(R.string.preguntaNumero) + " " + examen.getNumeroPreguntaActual() + "/" + listaPreguntas.size());

            // Must run before OperacionMatematica is built, since its value is passed as the
            // starting Y.
            generarPosicionYvariable();

            operacionMatematica = new OperacionMatematica(pregunta.getPregunta(), posicionYinicio, getAnchoPantalla(), getAltoPantalla());

            // Created only once and reused for every later question.
            if (dimensionesPantalla == null) {
                dimensionesPantalla = new Rect(0, 0, getAnchoPantalla(), getAltoPantalla());
            }

            numeroRespuestasCorrectas = 0;
            numeroRespuestasFalladas = 0;

            //Preparar respuesta
            botonesTyping = new BotonesTyping(operacionMatematica.getResultado(), getCaracteresRelleno());
            // The filler digits are taken from operacionMatematica, so it must already exist at
            // this point.
            botonesTyping.crearBotonesTyping();

            //Ajustar tamaño botones
            operacionMatematica.setTamanoBoton(botonesTyping.numeroBotonesTotales());
            // The button size depends on the total number of tiles, so it is set before the Y
            // positions are computed and before anything is drawn.
            operacionMatematica.calculaPosicionesY();

            //Operacion matematica
            generarTerminos();
            generarSignoOperacion();
            generarLineaDivisoria1();

            generarBotonesEnBlancoDeLaSolucion();
            generarLineaDivisoria2();

            generarBotonAmover();
            // Needs the hidden tiles created by generarBotonAmover; this call positions them and
            // makes them visible.
            actualizarBotonesTypingAmover();

            isOrientationPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            actualizarResultados();
        }
    }

    /**
     * Reads the top bar's screen position and adds its height; for example, a bar at y = 80 that
     * is 120 px high gives posicionYinicio = 200. If the bar is not found, the previous value is
     * kept.
     */
    private void generarPosicionYvariable() {
        int[] posicionesElementoDestino = new int[2];
        LinearLayout barraSuperior = findViewById(R.id.barraSuperior);

        if (barraSuperior != null) {
            barraSuperior.getLocationOnScreen(posicionesElementoDestino);
            posicionYinicio = posicionesElementoDestino[1] + barraSuperior.getHeight();
        }
    }

    /**
     * Collects single-digit strings from Utilidades.getNumeroAzar(10, 0) until
     * getNumeroCaracteresRelleno() are gathered. Any digit already in the result is rejected, so a
     * filler tile never matches a cell. Repeats are allowed because the fillers are kept in a
     * list.
     */
    private String getCaracteresRelleno() {
        String salida = "";
        List<String> caracteres = new ArrayList();

        while (caracteres.size() < operacionMatematica.getNumeroCaracteresRelleno()) {
            String caracter = Utilidades.getNumeroAzar(10, 0) + "";

            if (!operacionMatematica.getResultado().contains(caracter)) {
                caracteres.add(caracter);
            }
        }

        for (String caracter : caracteres) {
            salida += caracter;
        }

        return (salida);
    }

    /**
     * Creates an image button named by texto and places it on capaContenido. Here rect.right is
     * used as the width and rect.bottom as the height, not as edges. A missing drawable is only
     * printed, and the button keeps its default background.
     */
    private Button generarBotonConNumero(Rect rect, String texto) {
        Button boton = new Button(this);

        int idDrawable = Utilidades.getIdDrawable(this, texto);

        if (idDrawable > 0) {
            boton.setBackgroundResource(idDrawable);
        } else {
            System.out.println("Imagen no encontrada: " + texto);
        }

        capaContenido.addView(boton);

        // The cast relies on capaContenido, as the parent, having given the button
        // RelativeLayout.LayoutParams in addView.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) boton.getLayoutParams();
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        params.width = rect.right;
        params.height = rect.bottom;
        boton.setLayoutParams(params);
        boton.requestLayout();

        return (boton);
    }

    /**
     * Draws each term right to left from getPosicionXorigen(), one button per character, and
     * resets X for every term so the terms line up by their last digit. Trace with button size 60
     * and origin 500: a digit is drawn at 500 and X becomes 430. A following comma first moves to
     * 480 and is drawn 20 px wide over 480..500; X then becomes 490 and then 420, so the next
     * digit fills 420..480.
     */
    private void generarTerminos() {
        Rect rect;
        int posicionY, anchoBoton;
        int posicionX = operacionMatematica.getPosicionXorigen();
        List<String> terminosImprimibles = operacionMatematica.getTerminosImprimibles();
        String caracter;
        Button boton;

        for (int i = 0; i < terminosImprimibles.size(); i++) {
            posicionY = operacionMatematica.getPosicionY();

            for (int j = terminosImprimibles.get(i).length() - 1; j >= 0; j--) {
                // A decimal point is shown with the comma image, and formatearCaracter then maps
                // the character to its image name.
                caracter = terminosImprimibles.get(i).substring(j, j + 1).replace(".", ",");
                caracter = botonesTyping.formatearCaracter(caracter);

                if (caracter.equals("coma_estrecha")) {
                    anchoBoton = 20;
                    posicionX = posicionX + operacionMatematica.getTamanoBoton() - 10;
                } else {
                    anchoBoton = operacionMatematica.getTamanoBoton();
                }

                rect = new Rect(posicionX, posicionY, anchoBoton, operacionMatematica.getTamanoBoton());

                // An "x" still takes a slot but draws nothing, leaving a gap in the row.
                if (!caracter.equals("x")) {
                    boton = generarBotonConNumero(rect, "numero_" + caracter);
                    listaViewBackground.add(boton);
                }

                if (caracter.equals("coma_estrecha")) {
                    posicionX = posicionX + 10;
                }

                // Moves left by one button width plus a 10 px gap.
                posicionX = posicionX - operacionMatematica.getTamanoBoton() - 10;
            }

            posicionX = operacionMatematica.getPosicionXorigen();
        }
    }

    /**
     * Puts the operation sign, image "signo_" + getTextoOperacion(), at the left edge of the
     * operation.
     */
    private void generarSignoOperacion() {
        int posicionX = operacionMatematica.getPosicionXizquierda();
        Rect rect = new Rect(posicionX, operacionMatematica.getPosicionY(), operacionMatematica.getTamanoBoton(), operacionMatematica.getTamanoBoton());

        Button boton = generarBotonConNumero(rect, "signo_" + operacionMatematica.getTextoOperacion());
        listaViewBackground.add(boton);
    }

    /**
     * Draws a 3 px high black bar, getAnchoLineaDivisoria() wide, starting at the left edge.
     */
    private void generarLineaDivisoria1() {
        int posicionX = operacionMatematica.getPosicionXizquierda();
        Rect rect = new Rect(posicionX, operacionMatematica.getPosicionY(), operacionMatematica.getAnchoLineaDivisoria(), 3);

        Button boton = generarBotonConNumero(rect, "fondo_negro");
        listaViewBackground.add(boton);
    }

    private void generarLineaDivisoria2() {
        // The second bar is drawn only when the result contains an "_" row separator.
        if (operacionMatematica.getResultado().contains("_")) {
            int posicionX = operacionMatematica.getPosicionXizquierda();
            Rect rect = new Rect(posicionX, operacionMatematica.getPosicionY(), operacionMatematica.getAnchoLineaDivisoria(), 3);

            Button boton = generarBotonConNumero(rect, "fondo_negro");
            listaViewBackground.add(boton);
        }
    }

    /**
     * Walks the result characters from last to first and lays out one blank cell per character,
     * right to left from getPosicionXorigen(). Each drawn cell's rectangle is stored on its
     * BotonTyping as a solution, and its "left_top" key goes into botonesTypingAencontrar. Here
     * Rect has its usual left, top, right, bottom meaning; for example, size 60 at (500, 300)
     * gives (500, 300, 560, 360).
     */
    private void generarBotonesEnBlancoDeLaSolucion() {
        botonesTypingAencontrar = new HashSet<String>();
        int posicionX = operacionMatematica.getPosicionXorigen();
        int posicionY = operacionMatematica.getPosicionY();
        int anchoBoton;

        Button boton;

        for (int i = botonesTyping.getBotonesTyping().size() - 1; i >= 0; i--) {
            String caracter = botonesTyping.getBotonesTyping().get(i).getNombreImagen().trim();

            if (caracter.equals("coma_estrecha")) {
                anchoBoton = 20;
                posicionX = posicionX + operacionMatematica.getTamanoBoton() - 10;
            } else {
                anchoBoton = operacionMatematica.getTamanoBoton();
            }

            // An "_" starts a new row: Y is read again and X returns to the origin.
            if (caracter.equals("_")) {
                posicionY = operacionMatematica.getPosicionY();
                posicionX = operacionMatematica.getPosicionXorigen();

            } else if (caracter.equals("x")) {
                // An "x" leaves an empty slot, one width plus the gap, with no cell.
                posicionX = posicionX - anchoBoton - 10;

            } else if (caracter.equals(",")) {
                // A plain "," only shifts X by the button width, with no gap and no cell.
                posicionX = posicionX - anchoBoton;
            } else {

                Rect rect = new Rect(posicionX, posicionY, posicionX + anchoBoton, operacionMatematica.getTamanoBoton() + posicionY);
                botonesTyping.getBotonesTyping().get(i).addPosicionSolucion(rect);

                boton = generarBotonSolucion(caracter, rect);
                listaViewBackground.add(boton);
                // The key uses the cell's left and top, the same values comprobar gets back from
                // getRecuadroSolucion.
                botonesTypingAencontrar.add(posicionX + "_" + posicionY);

                if (caracter.equals("coma_estrecha")) {
                    posicionX = posicionX + 10;
                }

                posicionX = posicionX - operacionMatematica.getTamanoBoton() - 10;
            }
        }

        // Runs after every cell has its rectangle, so the sharing step sees all of them.
        rellenarPosicionesSolucion();
    }


    /**
     * Gives every result character the cells of all characters with the same image name, its own
     * included. For a result like 131, either "1" tile can therefore go into either "1" cell.
     * Characters with an empty name are skipped.
     */
    private void rellenarPosicionesSolucion(){
        for (int i = 0; i < botonesTyping.getBotonesTyping().size(); i++) {
            String letra = botonesTyping.getBotonesTyping().get(i).getNombreImagen().trim();

            if (!letra.equals("")) {
                for (int j = 0; j < botonesTyping.getBotonesTyping().size(); j++) {
                    String letraLocalizada = botonesTyping.getBotonesTyping().get(j).getNombreImagen().trim();

                    if (letra.equals(letraLocalizada)) {
                        // The rectangles are copied first, so the loop walks a fixed list even
                        // when j equals i.
                        List<Rect> recuadrosSolucionesAanadir = new ArrayList<Rect>(botonesTyping.getBotonesTyping().get(j).getRecuadrosSoluciones());

                        for (int z = 0; z < recuadrosSolucionesAanadir.size(); z++) {
                            botonesTyping.getBotonesTyping().get(i).addOtrasPosicionesSolucion(recuadrosSolucionesAanadir.get(z));
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws an empty cell, or the narrow comma image for "coma_estrecha". Only rect's left and top
     * are used; the height is the button size, and the width is the button size or 20 px for the
     * comma.
     */
    private Button generarBotonSolucion(String letra, Rect rect) {
        Button boton = new Button(this);

        if (letra.equals("coma_estrecha")) {
            int idDrawable = Utilidades.getIdDrawable(this, "numero_" + letra);

            if (idDrawable > 0) {
                boton.setBackgroundResource(idDrawable);
            }
        } else {
            boton.setBackgroundResource(Utilidades.getIdDrawable(this, "casilla_en_blanco"));
        }

        capaContenido.addView(boton);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) boton.getLayoutParams();
        params.leftMargin = rect.left;
        params.topMargin = rect.top;

        if (letra.equals("coma_estrecha")) {
            params.width = 20;
        } else {
            params.width = operacionMatematica.getTamanoBoton();
        }

        params.height = operacionMatematica.getTamanoBoton();

        boton.setLayoutParams(params);
        boton.requestLayout();

        return (boton);
    }

    /**
     * Creates one hidden draggable tile for each result and filler character except "", "_", "x"
     * and ",". Each tile is registered in imagenesBotonesTypingAmover. Touch-down lifts it above
     * other views, a move drags it, and release hands it to comprobar.
     */
    private void generarBotonAmover() {
        int idImagen, id;
        String nombreImagen;

        imagenesBotonesTypingAmover = new HashMap<String, Button>();

        for (idImagen = 0; idImagen < botonesTyping.numeroBotonesTotales(); idImagen++) {
            final BotonTyping botonTyping = botonesTyping.getBotonesTotales().get(idImagen);

            nombreImagen = botonTyping.getNombreImagen().trim();

            if (!nombreImagen.equals("") && !nombreImagen.equals("_") &&
                    !nombreImagen.equals("x") && !nombreImagen.equals(",")) {

                final Button boton = new Button(this);

                id = Utilidades.getIdDrawable(this, "numero_" + nombreImagen);

                if (id > 0) {
                    boton.setBackgroundResource(id);
                } else {
                    System.out.println("Imagen no encontrada");
                }

                capaContenido.addView(boton);

                // Arrastrar el boton dentro de la pantalla y comprobarlo al soltarlo
                boton.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View view, MotionEvent event) {

                        switch (event.getAction()) {

                            case MotionEvent.ACTION_DOWN:
                                boton.bringToFront();
                                break;

                            case MotionEvent.ACTION_UP:
                                comprobar(boton, botonTyping);
                                break;

                            case MotionEvent.ACTION_MOVE:
                                // The touch point is converted to parent coordinates with the
                                // view's left and top; moves outside dimensionesPantalla are
                                // ignored.
                                if (dimensionesPantalla.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) boton.getLayoutParams();
                                    // Centres the tile on the finger using raw screen coordinates;
                                    // for example, a 60 px tile under rawX 400 gets leftMargin
                                    // 370.
                                    params.leftMargin = ((int) event.getRawX()) - (params.width / 2);
                                    params.topMargin = ((int) event.getRawY()) - (params.height / 2);
                                    boton.setLayoutParams(params);
                                    boton.requestLayout();
                                }

                                break;
                        }

                        // Returning true consumes every event, so the tile keeps receiving the
                        // rest of the gesture.
                        return true;
                    }
                });

                // Kept hidden until actualizarBotonesTypingAmover gives it a starting position.
                boton.setVisibility(View.INVISIBLE);

                imagenesBotonesTypingAmover.put(botonTyping.getClave(), boton);
                listaViewBackground.add(boton);
            }
        }
    }

    /**
     * Decides what a released tile does from its visible rectangle on screen. A tile dropped on
     * one of its own cells that is still free snaps to that cell's origin, counts as correct and
     * is locked by removing its touch listener. Any other drop goes through esRespuestaFallada.
     */
    private void comprobar(View view, BotonTyping botonTyping) {
        Rect rectOriginal = new Rect();
        view.getGlobalVisibleRect(rectOriginal);

        if (botonTyping.esSolucion(rectOriginal)) {

            Rect recuadroSolucion = botonTyping.getRecuadroSolucion(rectOriginal);

            if (botonesTypingAencontrar.contains(recuadroSolucion.left + "_" + recuadroSolucion.top)) {

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.leftMargin = recuadroSolucion.left;
                params.topMargin = recuadroSolucion.top;

                botonTyping.setPosicionX(recuadroSolucion.left);
                botonTyping.setPosicionY(recuadroSolucion.top);

                view.setLayoutParams(params);
                view.requestLayout();

                numeroRespuestasCorrectas++;

                view.setOnTouchListener(null);

                // The question is complete when the correct drops reach this total; for example,
                // getNumeroLetras() 8, getNumeroLineasDeCasillasResultados() 2,
                // getNumeroCaracteresVacios() 0 and getNumeroComasDecimales() 1 give 8 - 2 + 1 - 0
                // - 1 = 6.
                if (numeroRespuestasCorrectas == (botonesTyping.getNumeroLetras()
                        - operacionMatematica.getNumeroLineasDeCasillasResultados() + 1
                        - operacionMatematica.getNumeroCaracteresVacios()
                        - operacionMatematica.getNumeroComasDecimales())){ //Quitar las lineas divisorias y signos de operaciones matematicas.

                    // A question only counts as correct if no failed drop happened during it.
                    if (numeroRespuestasFalladas == 0) {
                        examen.addPreguntaAcertada();
                    }

                    // Schedules the next question after a delay.
                    publicarMensajeCorrecto();
                    actualizarResultados();
                    publicarPersonajeFeliz(3);
                }else{
                    // A filled cell is removed so that another tile with the same digit cannot be
                    // dropped on it.
                    botonesTypingAencontrar.remove(recuadroSolucion.left + "_" + recuadroSolucion.top);
                    imagenesBotonesTypingAmover.remove(botonTyping.getClave());

                    publicarPersonajeFeliz(1);
                }
            } else {
                esRespuestaFallada(view, botonTyping, rectOriginal);
            }
        } else {
            esRespuestaFallada(view, botonTyping, rectOriginal);
        }
    }

    /**
     * Counts a drop as a failure only when it lands on a cell of some result character; drops
     * elsewhere just send the tile back. Only the first failure in a question records the question
     * as failed. Characters look very sad instead of sad once the exam is finished.
     */
    private void esRespuestaFallada(View view, BotonTyping botonTyping, Rect rectOriginal){
        boolean esRespuestaFallada = false;

        for (int i = 0; i < botonesTyping.getBotonesTyping().size() && !esRespuestaFallada; i++) {
            if (botonesTyping.getBotonesTyping().get(i).esSolucion(rectOriginal)) {
                esRespuestaFallada = true;
            }
        }

        if (esRespuestaFallada) {
            if (numeroRespuestasFalladas == 0) {
                examen.addPreguntaFallada();
                actualizarResultados();
            }

            numeroRespuestasFalladas++;

            for (int i = 0; i < personajesJuegos.size(); i++) {
                if (examen.isTerminado()) {
                    personajesJuegos.get(i).publicarPersonajeMuyTriste();
                } else {
                    personajesJuegos.get(i).publicarPersonajeTriste();
                }
            }

        }

        // Whatever the outcome, the tile goes back to its starting position.
        volverBotonAlEstadoOriginal(view, botonTyping);
    }

    private void volverBotonAlEstadoOriginal(View view, BotonTyping botonTyping){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = botonTyping.getRecuadroOriginal().left;
        params.topMargin = botonTyping.getRecuadroOriginal().top;

        view.setLayoutParams(params);
        view.requestLayout();
    }

    /**
     * Shuffles all tiles and lays out the shown ones in a single row, leftwards from
     * getPosicionXorigenCasillasAmover(). Each starting rectangle is stored on its BotonTyping so
     * a rejected tile can return there. With size 60 and origin 600, the tiles sit at 600, 530,
     * 460 and so on.
     */
    private void actualizarBotonesTypingAmover() {
        int idImagen, posicionX = operacionMatematica.getPosicionXorigenCasillasAmover(), posicionY = operacionMatematica.getPosicionY();
        String nombreImagen;
        Button boton;
        BotonTyping botonTyping;

        List<BotonTyping> listaDesordenada = desordenarBotones(botonesTyping.getBotonesTotales());

        for (idImagen = 0; idImagen < listaDesordenada.size(); idImagen++) {
            botonTyping = listaDesordenada.get(idImagen);
            nombreImagen = botonTyping.getNombreImagen().trim();

            if (!nombreImagen.equals("") && !nombreImagen.equals("_") &&
                    !nombreImagen.equals("x") && !nombreImagen.equals("coma_estrecha")) {
                boton = imagenesBotonesTypingAmover.get(botonTyping.getClave());
                boton.setVisibility(View.VISIBLE);

                botonTyping.setPosicionOriginal(posicionX, posicionY, operacionMatematica.getTamanoBoton(), operacionMatematica.getTamanoBoton());

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) boton.getLayoutParams();
                params.leftMargin = botonTyping.getRecuadroOriginal().left;
                params.topMargin = botonTyping.getRecuadroOriginal().top;

                // The width and height are taken from the stored starting rectangle.
                params.width =  botonTyping.getRecuadroOriginal().width();
                params.height = botonTyping.getRecuadroOriginal().height();

                boton.setLayoutParams(params);
                boton.requestLayout();

                posicionX = posicionX - operacionMatematica.getTamanoBoton() - 10;
            }
        }
    }

    /**
     * Waits 1.5 s on a background thread so the finished answer stays visible, then advances the
     * counter and loads the next question. The wait must hold the thread's own monitor, hence the
     * synchronized block. The reload is posted with runOnUiThread because views may only be
     * changed on the UI thread.
     */
    private void publicarMensajeCorrecto() {
        Thread thread = new Thread() {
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
     * Calls cargarDatosIntent, then redraws the question after the activity is recreated.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cargarDatosIntent();

        if (savedInstanceState != null) {
            //Posicionarse en la pregunta correcta antes de cargar
            if (examen.getNumeroPreguntaActual() > 0) {
                // Steps the counter back by one when it is above 0 before loading; for example,
                // counter 3 becomes 2, and cargarPregunta shows listaPreguntas index 1.
                examen.disminuirNumeroPregunta();
            }

            cargarPregunta();
        }
    }

    /**
     * Fisher–Yates shuffle done in place on the given list, which is also returned. For each index
     * i from the end, j = floor(random * (i + 1)) falls in 0..i (i = 3 gives j from 0 to 3), and
     * the two entries are swapped.
     */
    private List<BotonTyping> desordenarBotones(List<BotonTyping> lista) {
        int j;

        for (int i = lista.size() - 1; i >= 0; i--) {
            j = (int) Math.floor(Math.random() * (i + 1));
            BotonTyping temp = lista.get(i);
            lista.set(i, lista.get(j));
            lista.set(j, temp);
        }

        return (lista);
    }
}
