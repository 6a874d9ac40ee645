/*
 * Runs a letter-placement game for each question of a test. The answer is shown as up to four rows
 * of blank squares, and a row of draggable letter buttons sits below them. Dropping a letter on a
 * square goes through MyDragListener to comprobar, which turns matching squares green and counts
 * hits. When every square is filled, the exam advances and the next question loads. cargarPregunta
 * rebuilds the whole screen from RellenarPalabra and BotonesTyping2 for each question. The two
 * CasillaCaracter lists are indexed by the numeric tags stored on the buttons, so tags and list
 * positions must stay aligned.
 */
package com.base.testOpos.activity.juegos;

import android.content.ClipData;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.BotonesTyping2;
import com.base.testOpos.persistence.CasillaCaracter;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.RellenarPalabra;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;

public class MyRellenarPalabraActivity extends MyJuegoBase {

    /**
     * Upper limit in pixels for letter buttons; getTamanoBoton returns this whenever the computed
     * size is larger.
     */
    public static int TAMANO_BOTON_POR_DEFECTO = 150;

    private LinearLayout cuerpoCentralA;
    private LinearLayout stackEncabezadoPregunta;
    private LinearLayout stackPanelPalabraOriginal;
    private LinearLayout stackPanelPalabraRespuesta01;
    private LinearLayout stackPanelPalabraRespuesta02;
    private LinearLayout stackPanelPalabraRespuesta03;
    private LinearLayout stackPanelPalabraRespuesta04;
    private LinearLayout stackPanelLetrasAMover;

    /**
     * Answer squares in on-screen order across all four rows; each square button's tag is its
     * index here.
     */
    private List<CasillaCaracter> casillasCaracteresRespuesta;
    /**
     * Draggable letters; each letter button's tag is its index here. Entries are never removed,
     * only their views, so tags stay valid after a letter is placed.
     */
    private List<CasillaCaracter> casillasCaracteresAmover;

    private RellenarPalabra rellenarPalabra;

    private BotonesTyping2 botonesTyping;
    /**
     * Copied from the selected theme in onCreate; it decides which squares rellenarCasillas
     * pre-fills and whether generarPalabraOriginal shows the original word.
     */
    private int tipoJuego = -1;
    private int tamanoBoton;
    /**
     * Hits for the current question, reset in cargarPregunta. The question is complete when this
     * equals the number of answer squares.
     */
    private int numeroAciertos;

    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajesJuegos) {
        // The layout id is passed to the superclass, which is expected to call setContentView
        // before the findViewById calls below.
        super.onCreate(savedInstanceState, parametrosApp, personajesJuegos, null, R.layout.activity_rellenar_palabra);

        cuerpoCentralA = findViewById(R.id.cuerpoCentralA);

        stackEncabezadoPregunta = findViewById(R.id.stackEncabezadoPregunta);
        stackPanelPalabraOriginal = findViewById(R.id.stackPanelPalabraOriginal);
        stackPanelPalabraRespuesta01 = findViewById(R.id.stackPanelPalabraRespuesta01);
        stackPanelPalabraRespuesta02 = findViewById(R.id.stackPanelPalabraRespuesta02);
        stackPanelPalabraRespuesta03 = findViewById(R.id.stackPanelPalabraRespuesta03);
        stackPanelPalabraRespuesta04 = findViewById(R.id.stackPanelPalabraRespuesta04);

        stackPanelLetrasAMover = findViewById(R.id.stackPanelLetrasAMover);

        tipoJuego = temaSeleccionado.getTipoJuego();

        TextView textViewTemaTest = findViewById(R.id.textViewTemaTest);
        // "<br>" markers are stripped from the title, and titles over 20 characters get a smaller
        // text size of 18.
        String cadenaAcrotar = nombreTest.replace("<br>", "");
        textViewTemaTest.setText(cadenaAcrotar);
        textViewTemaTest.setTextColor(Color.WHITE);
        if (cadenaAcrotar.length()>20) {
            textViewTemaTest.setTextSize(18);
        }


        // Runs only on first creation: it resets the counters, shows the welcome panel and moves
        // from question 0 to 1. cargarPregunta reads question number minus one, so it starts at
        // index 0. On recreation onRestoreInstanceState adjusts the number itself.
        if (savedInstanceState == null) {
            examen.setNumeroPreguntaActual(0);
            examen.setPreguntasAcertadas(0);
            examen.setPreguntasFalladas(0);

            // Given to the welcome panel; pressing its button resizes the central body layout.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ajustarTamanoALinearLayout(cuerpoCentralA);
                }
            };

            isOrientationPortrait = false;
            if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) {
                isOrientationPortrait = true;
            }

            String mensajeBienvenida = testActivityAcciones.getMensajeBienvenida(listaPreguntas.size(), examen, estadistica, true, false);

            testActivityAcciones.mostrarPanelLayout(this, this,
                    getString(R.string.ComienzaElTest), mensajeBienvenida, getString(R.string.Comenzar), isOrientationPortrait,
                    getAnchoPantalla(), getAltoPantalla(), Color.WHITE, onClickListener, isModoNocturno);

            examen.aumentarNumeroPregunta();
        }

        cargarPregunta();

    }

    /**
     * Este método es invocado en el momento que la ventana de la Actividad es seleccionada o deseleccionada
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs on every focus change. The flags keep the side characters and star targets from
        // being created again; the star flag is set here after the first publish.
        if (!isPersonajesCreados) {
            generarPersonajesLaterales(2);
        }

        if (!estanPublicadasLasEstrellasAencontrar) {
            publicarEstrellasAencontrar(buttonEstrellitas, this.examen.getNumeroPreguntasAacertarParaAprobar(), this.examen.getNumeroPreguntasAfallarParaSuspender());
            estanPublicadasLasEstrellasAencontrar = true;
        }

    }


    /**
     * The steps must run in this order: vaciarPantalla empties both lists before generarPalabra
     * and generarBotonAmover refill them, and tamanoBoton is set before generarBotonLetra uses it.
     * If the exam is finished, the question number steps back by one so the list index stays in
     * range.
     */
    private void cargarPregunta() {
        reiniciarPantalla();

        if (!examen.isTerminado()) {
            // With 10 questions, current number 10 gives 0 and still loads index 9. Number 11
            // gives -1, so terminar is called.
            int numeroPreguntasRestantes = examen.getNumeroPreguntas()-examen.getNumeroPreguntaActual();
            if (numeroPreguntasRestantes<0) {
                terminar();
            }
        }
        if (examen.isTerminado()) {
            examen.disminuirNumeroPregunta();
        }

        vaciarPantalla();

        pregunta = listaPreguntas.get(examen.getNumeroPreguntaActual() - 1);

        rellenarPalabra = new RellenarPalabra(pregunta, tipoJuego);

        numeroAciertos = 0;

        // The letter buttons are built from all four answer rows joined together plus the filler
        // text from RellenarPalabra.
        botonesTyping = new BotonesTyping2(rellenarPalabra.getCaracteresPalabraRespuesta01() +
                rellenarPalabra.getCaracteresPalabraRespuesta02() +
                rellenarPalabra.getCaracteresPalabraRespuesta03() +
                rellenarPalabra.getCaracteresPalabraRespuesta04(), rellenarPalabra.getTextoRelleno());
        botonesTyping.crearBotonesTyping();

        tamanoBoton = getTamanoBoton();

        setDimensionesPantalla();

        generarEnunciadoTermino();
        generarBotonPista();

        generarPalabraOriginal();

        // The last argument is the tag offset, the total length of the earlier rows, so tags run
        // on across rows. For rows "CASA" and "AZUL", the second row gets tags 4 to 7.
        generarPalabra(rellenarPalabra.getCaracteresPalabraRespuesta01(), stackPanelPalabraRespuesta01, 0);
        generarPalabra(rellenarPalabra.getCaracteresPalabraRespuesta02(), stackPanelPalabraRespuesta02, rellenarPalabra.getCaracteresPalabraRespuesta01().length());
        generarPalabra(rellenarPalabra.getCaracteresPalabraRespuesta03(), stackPanelPalabraRespuesta03, rellenarPalabra.getCaracteresPalabraRespuesta01().length() + rellenarPalabra.getCaracteresPalabraRespuesta02().length());
        generarPalabra(rellenarPalabra.getCaracteresPalabraRespuesta04(), stackPanelPalabraRespuesta04, rellenarPalabra.getCaracteresPalabraRespuesta01().length() + rellenarPalabra.getCaracteresPalabraRespuesta02().length() + rellenarPalabra.getCaracteresPalabraRespuesta03().length());

        generarBotonAmover();

        rellenarCasillas();
    }

    /**
     * Rellena de antemano parte de las casillas de respuesta según el tipo de juego
     */
    private void rellenarCasillas() {
        // Stays -1 for any other game type, so the loop below does nothing.
        int numeroCaracteresARellenar = -1;

        if (tipoJuego == ConstantesFijas.TIPOJUEGO_TYPING) {
            // Typing mode pre-fills as many squares as row 2 has characters. If row 2 is empty, it
            // fills a sixth of row 1, using integer division: 13 characters give 2, and fewer than
            // 6 give 0.
            numeroCaracteresARellenar = rellenarPalabra.getCaracteresPalabraRespuesta02().length();
            if (numeroCaracteresARellenar==0) {
                numeroCaracteresARellenar = rellenarPalabra.getCaracteresPalabraRespuesta01().length()/6;
            }
        } else if (tipoJuego == ConstantesFijas.TIPOJUEGO_COMPLETAR_PALABRA) {
            // Completar mode tries to place every draggable letter.
            numeroCaracteresARellenar = casillasCaracteresAmover.size();
        }

        // Primero se rellenan las casilla con caracteres acertados.
        for (int cc = 0; cc < numeroCaracteresARellenar; cc++) {
            boolean isSeguirBuscando = true;
            // Las letras a mover se recorren desde el final
            int indiceCasillasAmover = casillasCaracteresAmover.size() - cc - 1;
            String caracterAacertar = casillasCaracteresAmover.get(indiceCasillasAmover).getCaracter();
            for (int c = 0; c < casillasCaracteresRespuesta.size() && isSeguirBuscando; c++) {
                // Takes the first unfilled square whose character equals the letter exactly, case
                // included; a letter with no match stays in the panel.
                if (!casillasCaracteresRespuesta.get(c).isAcertado() && caracterAacertar.equals(casillasCaracteresRespuesta.get(c).getCaracter())) {
                    isSeguirBuscando = false;

                    // The same path as a correct drop: the letter view is removed, the square
                    // turns green and a hit is counted.
                    casillaAcertada(casillasCaracteresAmover.get(indiceCasillasAmover).getImage(), casillasCaracteresRespuesta.get(c).getImage(), indiceCasillasAmover, c);
                }
            }
        }

        // Después se marca como fallada la primera casilla con guion bajo, si la hay.
        if (this.tipoJuego == ConstantesFijas.TIPOJUEGO_COMPLETAR_PALABRA) {
            boolean isSeguirBuscando = true;
            for (int c=0; c<casillasCaracteresRespuesta.size() && isSeguirBuscando; c++) {
                if (casillasCaracteresRespuesta.get(c).getCaracter().equals(BotonesTyping2.CARACTER_GUION_BAJO)) {
                    isSeguirBuscando = false;
                    // The square keeps a blank image, but its character becomes the key of the
                    // question's answer, so only a letter matching that key completes it. The hit
                    // count is lowered by one.
                    casillasCaracteresRespuesta.get(c).setFallado();
                    int idDrawable = Utilidades.getIdDrawable(this, "letra_" + BotonesTyping2.ESPACIO_EN_BLANCO);
                    casillasCaracteresRespuesta.get(c).getImage().setBackgroundResource(idDrawable);
                    String caracterVerdadero = BotonesTyping2.convierteGrupoLetrasEnClave(pregunta.getRespuesta());
                    casillasCaracteresRespuesta.get(c).setCaracter(caracterVerdadero);

                    numeroAciertos--;
                }
            }
        }

    }

    /**
     * New lists restart tag numbering at 0 for each question.
     */
    private void vaciarPantalla() {
        stackEncabezadoPregunta.removeAllViews();
        stackPanelPalabraOriginal.removeAllViews();
        stackPanelPalabraRespuesta01.removeAllViews();
        stackPanelPalabraRespuesta02.removeAllViews();
        stackPanelPalabraRespuesta03.removeAllViews();
        stackPanelPalabraRespuesta04.removeAllViews();
        casillasCaracteresRespuesta = new ArrayList<>();
        stackPanelLetrasAMover.removeAllViews();
        casillasCaracteresAmover = new ArrayList<>();
    }

    /**
     * The header image is looked up from the question text; an id of 0 or less means none was
     * found, and the header row is hidden. The button is added in both cases, sized half the
     * screen width by a sixteenth of it (1080 px gives 540 x 67).
     */
    private void generarEnunciadoTermino() {
        Button button = new Button(this);
        int idDrawable = Utilidades.getIdDrawable(this, Utilidades.getRutaImagenRotuloPregunta(pregunta.getPregunta()));
        if (idDrawable>0) {
            button.setBackgroundResource(idDrawable);
            button.setVisibility(View.VISIBLE);
            stackEncabezadoPregunta.setVisibility(View.VISIBLE);

        } else {
            button.setVisibility(View.GONE);
            stackEncabezadoPregunta.setVisibility(View.GONE);
        }
        int anchoEnunciado = getAnchoPantalla() / 2;
        button.setWidth(anchoEnunciado);
        button.setHeight(anchoEnunciado / 8);

        stackEncabezadoPregunta.addView(button);
    }

    private void generarBotonPista() {
        Button boton = new Button(this);
        boton.setBackgroundResource(R.drawable.boton_pedir_pista);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPedirPista();
            }
        });
        // A 1080 px screen gives a 180 x 60 hint button. Layout params are read only after
        // addView, because the button has none before it is added to a parent.
        int anchoBoton = getAnchoPantalla() / 6;
        stackEncabezadoPregunta.addView(boton);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) boton.getLayoutParams();
        lp.width = anchoBoton;
        lp.height = anchoBoton / 3;
        lp.leftMargin = 50;

        boton.setLayoutParams(lp);
        boton.requestLayout();
    }

    /**
     * Typing mode shows the original word in a white box. Its side margins equal the width of the
     * first side character, so that list must have at least one entry. Other modes hide the panel.
     */
    private void generarPalabraOriginal() {

        if(tipoJuego == ConstantesFijas.TIPOJUEGO_TYPING) {

            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.botton_blanco);
            textView.setPadding(130, 30, 130, 30);
            textView.setTextSize(20);

            textView.setText(rellenarPalabra.getCaracteresPalabraOriginal());
            stackPanelPalabraOriginal.addView(textView);
            int anchoPersonaje = personajesJuegos.get(0).getButtonPersonaje().getWidth();

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stackPanelPalabraOriginal.getLayoutParams();
            lp.setMargins(anchoPersonaje, 3, anchoPersonaje, 0);
            stackPanelPalabraOriginal.setLayoutParams(lp);
            stackPanelPalabraOriginal.requestLayout();

        } else {
            stackPanelPalabraOriginal.setVisibility(View.GONE);
        }
    }

    /**
     * Each character gets a blank square that accepts drops. Its expected letter is the character
     * normalised through BotonesTyping2's key conversion. An empty row string hides that row's
     * panel.
     */
    private void generarPalabra(String cadena, LinearLayout stackPanel, int numeroCasillas) {
        if (cadena.length() > 0) {

            stackPanel.setVisibility(View.VISIBLE);

            for (int c = 0; c < cadena.length(); c++) {
                String letra = BotonesTyping2.convierteClaveACaracter(BotonesTyping2.convierteGrupoLetrasEnClave("" + cadena.charAt(c)));
                String nombreImagen = "letra_" + BotonesTyping2.ESPACIO_EN_BLANCO;
                Button boton = generarBotonLetra(nombreImagen, stackPanel);

                boton.setTag("" + (c + numeroCasillas));
                boton.setOnDragListener(new MyDragListener());
                boton.bringToFront();
                casillasCaracteresRespuesta.add(new CasillaCaracter(boton, nombreImagen, letra));
            }
        } else {
            stackPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The button is added to the panel first so that LinearLayout params exist. It is then made
     * square, with a margin of a twentieth of its size on each side (100 px gives 5 px).
     */
    private Button generarBotonLetra(String nombreImagen, LinearLayout stackPanel) {
        Button boton = new Button(this);
        int idDrawable = Utilidades.getIdDrawable(this, nombreImagen);
        boton.setBackgroundResource(idDrawable);

        stackPanel.addView(boton);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) boton.getLayoutParams();
        lp.setMargins(tamanoBoton / 20, tamanoBoton / 20, tamanoBoton / 20, tamanoBoton / 20);
        lp.width = tamanoBoton;
        lp.height = tamanoBoton;
        boton.setLayoutParams(lp);
        boton.requestLayout();

        return boton;
    }

    /**
     * Adds one to the longest line length, then adds 10% of that for margins, and divides the
     * screen width by the result. A longest line of 17 gives 19, and 1080/19 = 56 px. A longest
     * line of 5 gives 6, and 1080/6 = 180, which is capped to 150. The divisor is at least 1.
     */
    public int getTamanoBoton() {

            int tamanoMaxCaracteresLinea = rellenarPalabra.getTamanoMaxCaracteresLinea()+1;
            tamanoMaxCaracteresLinea += tamanoMaxCaracteresLinea/10; // Tenemos que tener en cuenta también los margenes de los botones
            int anchoPantalla = getAnchoPantalla();
            int tamanoCalculado = anchoPantalla / tamanoMaxCaracteresLinea;
            return (tamanoCalculado<=TAMANO_BOTON_POR_DEFECTO ? tamanoCalculado : TAMANO_BOTON_POR_DEFECTO);
    }

    private void generarBotonAmover() {

        for (int p = 0; p < botonesTyping.numeroBotonesTotales(); p++) {
            String letra = botonesTyping.getBotonesTotales().get(p);

            // Blank entries get no button. The tag therefore uses the list size, not p: for ["A","
            // ","B"] the tags are 0 and 1.
            if (!letra.trim().equals("")) {

                String nombreImagen = botonesTyping.getNombreImagenBoton(letra);

                Button boton = generarBotonLetra(nombreImagen, stackPanelLetrasAMover);
                boton.setTag("" + casillasCaracteresAmover.size());
                boton.bringToFront();
                boton.setOnTouchListener(new MyTouchListener());

                casillasCaracteresAmover.add(new CasillaCaracter(boton, nombreImagen, letra));
            }
        }
    }


    /**
     * Reloads intent data and keeps the question number when it is above zero: 3 becomes 2 and
     * then 3 again. From 0 it becomes 1. A finished exam calls terminar and then moves up by one;
     * cargarPregunta steps that back because the exam is finished.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        cargarDatosIntent();

        if (savedInstanceState != null) {

            if (examen.isTerminado()) {
                terminar();
            } else {
                if (examen.getNumeroPreguntaActual() > 0) {
                    examen.disminuirNumeroPregunta();
                }
            }

            examen.aumentarNumeroPregunta();

            cargarPregunta();
        }
    }

    /**
     * Tags are parsed back into list indexes. A drop on a square that is already filled is ignored
     * completely: no score change and no result refresh. Letters are compared case-insensitively.
     */
    private void comprobar(Button botonArrastrado, Button botonDropTarget) {

        int posicionBotonArrastrado = Integer.parseInt((String) botonArrastrado.getTag());
        String letraBotonArrastrado = casillasCaracteresAmover.get(posicionBotonArrastrado).getCaracter();

        int posicionBotonDockingTarget = Integer.parseInt((String) botonDropTarget.getTag());
        boolean dockingEstaOcupado = casillasCaracteresRespuesta.get(posicionBotonDockingTarget).isAcertado();
        String caracterDockingTarget = casillasCaracteresRespuesta.get(posicionBotonDockingTarget).getCaracter();

        if (!dockingEstaOcupado) {

            if (letraBotonArrastrado.toUpperCase().equals(caracterDockingTarget.toUpperCase())) {
                casillaAcertada(botonArrastrado, botonDropTarget, posicionBotonArrastrado, posicionBotonDockingTarget);

                // Éxito: la pregunta ha sido acertada
                if (numeroAciertos == casillasCaracteresRespuesta.size()) {
                    publicarPersonajeFeliz(5);

                    // A question that had any wrong drop is not counted as correct, even when
                    // completed.
                    if (!examen.isFallo(pregunta.getIdPregunta())) {
                        examen.addPreguntaAcertada();
                    }
                    examen.aumentarNumeroPregunta();
                    // An animation that moves by zero only acts as a one-second delay, after which
                    // the next question loads.
                    TranslateAnimation animacion = new TranslateAnimation(0, 0, 0, 0);
                    animacion.setDuration(1000);
                    animacion.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            cargarPregunta();
                        }
                    });
                    botonDropTarget.startAnimation(animacion);
                } else {
                    publicarPersonajeFeliz(1);
                }

                // Fallo
            } else {
                // The failure is recorded once per question id; later wrong drops only show the
                // sad characters.
                if (!examen.isFallo(pregunta.getIdPregunta())) {
                    examen.addPreguntaFallada();
                    examen.addIdPreguntaFallada(pregunta.getIdPregunta());
                }
                publicarPersonajesTriste();
            }
            actualizarResultados();
        }
    }

    /**
     * Used by both comprobar and rellenarCasillas. Removing only the view keeps the list index
     * valid. The green image name is the dragged letter's image name plus "_verde".
     */
    private void casillaAcertada(Button botonArrastrado, Button botonDropTarget, int posicionBotonArrastrado, int posicionBotonDockingTarget) {
        // Se marca la casilla como acertada, se quita la letra arrastrada y la casilla se pone en verde
        casillasCaracteresRespuesta.get(posicionBotonDockingTarget).setAcertado();
        stackPanelLetrasAMover.removeView(botonArrastrado);
        int idDrawable = Utilidades.getIdDrawable(this, casillasCaracteresAmover.get(posicionBotonArrastrado).getRutaImagen() + "_verde");
        botonDropTarget.setBackgroundResource(idDrawable);

        numeroAciertos++;
    }

    /**
     * Flashes the first unfilled square between its blank image and the green image of its correct
     * letter; it never marks the square as filled. With no unfilled square it does nothing. Four
     * repeats give five runs: start shows green, the repeats alternate blank, green, blank, green,
     * and the end shows blank again, unless the square was filled meanwhile.
     */
    public void onClickPedirPista() {

        int indicePrimeraNoAcertada = -1;
        for (int a = 0; a < casillasCaracteresRespuesta.size() && indicePrimeraNoAcertada == -1; a++) {
            if (!casillasCaracteresRespuesta.get(a).isAcertado()) {
                indicePrimeraNoAcertada = a;
            }
        }
        if (indicePrimeraNoAcertada == -1) {
            return;
        }
        int antiguoIdDrawable = Utilidades.getIdDrawable(this, casillasCaracteresRespuesta.get(indicePrimeraNoAcertada).getRutaImagen());
        int nuevoIdDrawable = Utilidades.getIdDrawable(this, botonesTyping.getNombreImagenBoton(casillasCaracteresRespuesta.get(indicePrimeraNoAcertada).getCaracter()) + "_verde");

        if (!casillasCaracteresRespuesta.get(indicePrimeraNoAcertada).isAcertado()) {

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            final int indiceCasillaRespuesta = indicePrimeraNoAcertada;

            scaleAnimation.setDuration(300);
            scaleAnimation.setRepeatCount(4);

            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                // Flips on every repeat: true shows the green letter, false shows the blank image.
                boolean sentidoOriginal = true;

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!casillasCaracteresRespuesta.get(indiceCasillaRespuesta).isAcertado()) {
                        casillasCaracteresRespuesta.get(indiceCasillaRespuesta).getImage().setBackgroundResource(antiguoIdDrawable);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    sentidoOriginal = !sentidoOriginal;
                    if (sentidoOriginal) {
                        casillasCaracteresRespuesta.get(indiceCasillaRespuesta).getImage().setBackgroundResource(nuevoIdDrawable);
                    } else {
                        if (!casillasCaracteresRespuesta.get(indiceCasillaRespuesta).isAcertado()) {
                            casillasCaracteresRespuesta.get(indiceCasillaRespuesta).getImage().setBackgroundResource(antiguoIdDrawable);
                        }
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    casillasCaracteresRespuesta.get(indiceCasillaRespuesta).getImage().setBackgroundResource(nuevoIdDrawable);
                }
            });

            casillasCaracteresRespuesta.get(indicePrimeraNoAcertada).getImage().startAnimation(scaleAnimation);
        }
    }

    class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Only ACTION_DROP does anything. Returning true for every event, including
            // ACTION_DRAG_STARTED, keeps this square receiving later drag events such as the drop.
            int action = event.getAction();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Se comprueba la letra soltada sobre la casilla
                    Button view = (Button) event.getLocalState();

                    comprobar(view, (Button) v);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }
    }

    private final class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The drag starts on touch-down. The ClipData is empty because the dragged button
            // travels as local state, and returning true consumes the touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        view);

                // Comienza el drag and drop
                view.startDrag(data, shadowBuilder, view, 0);

                return true;
            } else {
                return false;
            }
        }
    }

}
