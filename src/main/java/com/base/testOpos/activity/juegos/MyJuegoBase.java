/*
 * Base activity for quiz-style games. It loads the question list and the selected test, theme,
 * chapter or exam from the launching intent or from CargarDatos, picks the layout and the DAOs for
 * the app type and section, and prepares sounds and header buttons. Game state lives in examen:
 * actualizarResultados compares its hit and miss counts with cached copies and either refreshes
 * the counter views or fills the star bar, and in star mode calls terminar once the pass or fail
 * count is reached. terminar and mostrarJuegoSolucionado mark the exam finished, save progress and
 * statistics through the DAOs, and show the end-of-game characters. The back key and the close
 * dialog both hand control to MyInterstitialBase.
 */
package com.base.testOpos.activity.juegos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.InterfaceInterstitialBase;
import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.activity.MyInterstitialBase;
import com.base.testOpos.activity.TestActivityAcciones;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.ElementoMapa;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.EfectosImagen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJuegoBase extends MyActivity implements InterfaceInterstitialBase, InterfazHabilitarVistas {

    /**
     * Holds the three loaded effects; created in onCreate and released in onDestroy, so play must
     * not be called after the activity is destroyed.
     */
    protected SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load, used later as the first argument of soundPool.play.
     */
    protected int sonido_fallo;
    protected int sonido_acierto;
    protected int sonido_aplauso_largo;
    /**
     * Copy of the persisted sound setting; read in onCreate and flipped by
     * onClickReproducirSonido, and checked before every play call.
     */
    protected boolean reproducirSonido;
    protected boolean isModoNocturno;

    /**
     * Lazily built by setDimensionesPantalla as a rectangle from (0,0) to the screen width and
     * height.
     */
    protected Rect dimensionesPantalla;

    protected ConfiguracionActivityAcciones configuracionActivityAcciones;

    /**
     * Helper that builds titles, end messages and result panels; created in onCreate before any of
     * those are needed.
     */
    public TestActivityAcciones testActivityAcciones;
    /**
     * Views added to capaContenido that reiniciarPantalla removes together; anything not listed
     * here survives a reset.
     */
    public List<View> listaViewBackground;

    protected PantallaTestUtilities pantallaTestUtilities;

    public TextView textSuperior;
    protected Button buttonAltavoz;
    protected Button buttonVolverAhacer;
    protected Button buttonCerrar;
    protected Button buttonEstrellitas;
    /**
     * While false, each window focus change resizes buttonEstrellitas to the top-bar height.
     */
    protected boolean estanPublicadasLasEstrellasAencontrar;
    /**
     * Height of the top bar, one fifteenth of the screen width, e.g. 1080 px wide gives 72 px;
     * also the height budget for each star.
     */
    protected int alturaBarraSuperior;



    public RelativeLayout capaContenido;

    public TextView textViewNumeroPregunta;

    public String nombreTest;
    public Tema temaSeleccionado;

    public Test testSeleccionado;
    public ExamenReal examenReal;
    public Examen examen;
    public ArrayList<Pregunta> listaPreguntas;
    public List<PersonajeJuego> personajesJuegos;


    public Pregunta pregunta;
    public Integer seccion;
    public Integer modoTest;
    public boolean isOrientationPortrait;

    public CargarDatos cargarDatos;

    public ImageView imagenPreguntasAcertadas;
    public ImageView imagenPreguntasFalladas;
    public TextView textViewPreguntasAcertadas;
    public TextView textViewPreguntasFalladas;
    /**
     * Last hit and miss counts already shown; comparing them with examen tells the update methods
     * whether a new answer arrived.
     */
    protected int preguntasAcertadas;
    protected int preguntasFalladas;

    public Class<?> classDestinoRespuestasActivity;

    public CapituloBiblia capituloBibliaSeleccionado;

    protected SupuestoMemoriaPsico supuestoMemoria;

    protected TipoTestPsico tipoTestSeleccionado;

    public boolean isPersonajesCreados;

    public Estadistica estadistica;
    public MyInterstitialBase myInterstitialBase;

    public TestDAO testDAO;
    public TemaDAO temaDAO;
    public TemaTestDAO temaTestDAO;

    /**
     * Star buttons keyed from 1 to the number of stars, so the n-th correct or wrong answer fills
     * the star under key n.
     */
    private Map<Integer,Button> imagenesEstrellasCorrectasAencontrar;
    private Map<Integer,Button> imagenesEstrellasIncorrectasAencontrar;

    /**
     * Subclass entry point with extra arguments; contentView -1 means the layout is chosen from
     * the selected theme.
     */
    public void onCreate(Bundle savedInstanceState,
                            ParametrosApp myParametrosApp,
                            List<PersonajeJuego> myPersonajeJuegos,
                            Class<?> classDestinoRespuestasActivity,
                         int contentView){
        super.onCreate(savedInstanceState,myParametrosApp);

        // Must run before setContentView, because the layout choice below reads temaSeleccionado,
        // which this call fills in.
        cargarDatosIntent();
        if (contentView!=-1) {
            setContentView(contentView);
        }else {
            if (temaSeleccionado == null)
                setContentView(R.layout.activity_pregunta);
            else {
                // Themes whose game type has pictures in the answers get their own layout; every
                // other case, including no theme, uses activity_pregunta.
                if (temaSeleccionado.getTipoJuego()==ConstantesFijas.TIPOJUEGO_PREGUNTAS_CON_IMAGENES_EN_RESPUESTAS)
                    setContentView(R.layout.activity_pregunta_con_imagenes_en_respuestas);
                else
                    setContentView(R.layout.activity_pregunta);
            }
        }

        this.personajesJuegos = myPersonajeJuegos;
        this.classDestinoRespuestasActivity = classDestinoRespuestasActivity;
        // Counters start at 0, so if examen already has hits or misses, the first
        // actualizarResultados call plays their effects at once.
        nombreTest = "";
        preguntasAcertadas = 0;
        preguntasFalladas = 0;
        isPersonajesCreados = false;
        estanPublicadasLasEstrellasAencontrar = false;
        alturaBarraSuperior = getAnchoPantalla()/15;

        imagenesEstrellasCorrectasAencontrar = new HashMap<>();
        imagenesEstrellasIncorrectasAencontrar = new HashMap<>();

        pantallaTestUtilities = new PantallaTestUtilities(this,parametrosApp);

        testActivityAcciones = new TestActivityAcciones(this);

        myInterstitialBase = new MyInterstitialBase(this, this, parametrosApp, classDestinoRespuestasActivity);
        capaContenido = findViewById(R.id.capaContenido);
        textSuperior = findViewById(R.id.textSuperior);
        textViewNumeroPregunta = findViewById(R.id.textViewNumeroPregunta);
        imagenPreguntasAcertadas = findViewById(R.id.imagenPreguntasAcertadas);
        imagenPreguntasFalladas = findViewById(R.id.imagenPreguntasFalladas);
        textViewPreguntasAcertadas = findViewById(R.id.textViewPreguntasAcertadas);
        textViewPreguntasFalladas = findViewById(R.id.textViewPreguntasFalladas);

        // In the English app, sections 2–3 and 4–5 read separate translation and pronunciation
        // tables, and only other sections get a TestDAO; every other app type uses the default
        // tables.
        if (parametrosApp.getTipoAplicacion()== ConstantesFijas.TIPO_APLICACION_INGLES) {
            if (seccion == 2 || seccion == 3) {
                temaTestDAO = new TemaTestDAO(this, "TemasTraducir","TemaTestTraducir", parametrosApp);
                temaDAO = new TemaDAO(this, "TemasTraducir",parametrosApp);
            }else if (seccion == 4 || seccion == 5) {
                temaTestDAO = new TemaTestDAO(this, "TemasPronunciacion","TemaTestPronunciacion", parametrosApp);
                temaDAO = new TemaDAO(this, "TemasPronunciacion",parametrosApp);
            }else {
                testDAO = new TestDAO(this, parametrosApp);
                temaTestDAO = new TemaTestDAO(this, parametrosApp);
                temaDAO = new TemaDAO(this, parametrosApp);
            }
        }else {
            testDAO = new TestDAO(this, parametrosApp);
            temaTestDAO = new TemaTestDAO(this, parametrosApp);
            temaDAO = new TemaDAO(this, parametrosApp);
        }

        listaViewBackground = new ArrayList<View>();

        // Opening a test in state 0 moves it to state 1, in the database and in memory; section 1
        // goes through testDAO and section 2 through temaTestDAO.
        if (seccion!=null) {
            if (seccion == 1 && testSeleccionado != null) {
                if (testSeleccionado.getEstado() == 0) {
                    testDAO.actualizarEstado(testSeleccionado, 1);
                    testSeleccionado.setEstado(1);
                }
            } else if (seccion == 2 && testSeleccionado != null) {
                if (testSeleccionado.getEstado() == 0) {
                    temaTestDAO.actualizarEstado(testSeleccionado, 1);
                    testSeleccionado.setEstado(1);
                }
            }
        }

        cargarDatos = new CargarDatos(this,parametrosApp);

        // The header shows the title from CargarDatos as HTML, with a text size picked by
        // testActivityAcciones from the title text.
        nombreTest = cargarDatos.getTitulo();
        if (textSuperior!=null) {
            textSuperior.setText(Html.fromHtml(nombreTest));
            textSuperior.setTextSize(testActivityAcciones.getTamanoTitulo(textSuperior.getText().toString()));
        }

        // A theme with an icon name shows that icon to the right of the title, sized to an eighth
        // of the box size; without an icon, the app icon is used only when there are no game
        // characters.
        if (temaSeleccionado!=null){
            if (!temaSeleccionado.getIconoTema().equals("")) {
                int tamanoRecuadro = Utilidades.getTamanoRecuadro(getAnchoPantalla(),getAltoPantalla())/8;
                Utilidades.setBotonConImagenAlaDerecha(textSuperior, Utilidades.getDrawable(this, temaSeleccionado.getIconoTema()), tamanoRecuadro);

            }else {
                if (personajesJuegos==null)
                    Utilidades.cargarIconoApp(this,textSuperior,getAnchoPantalla(),getAltoPantalla());
            }
        }else {
            if (personajesJuegos==null)
                Utilidades.cargarIconoApp(this,textSuperior,getAnchoPantalla(),getAltoPantalla());
        }

        // Up to five effects may play at once on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
        // Sound and night-mode settings are read before setParametrosJuego, because the speaker
        // button icon shown there depends on reproducirSonido.
        reproducirSonido =    configuracionActivityAcciones.getReproducirSonido();
        isModoNocturno = configuracionActivityAcciones.isModoNocturno();

        sonido_acierto = soundPool.load(this, R.raw.sonido_acierto, 0);
        sonido_fallo = soundPool.load(this, R.raw.sonido_fallo, 0);
        sonido_aplauso_largo = soundPool.load(this, R.raw.sonido_aplauso_largo, 0);

        // Runs last because it needs the inflated views, the sound setting and examen.
        setParametrosJuego();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples; the pool is unusable afterwards.
        soundPool.release();
    }

    /**
     * Looks up the optional header buttons, sizes each one found to a square of one fifteenth of
     * the screen width, shows the current counts and rebuilds the background view list.
     */
    protected void setParametrosJuego() {
        buttonAltavoz = findViewById(R.id.buttonAltavoz);
        if (buttonAltavoz!=null) {
            Utilidades.escalarView(buttonAltavoz,getAnchoPantalla() / 15,getAnchoPantalla() / 15);
            setBotonReproducirSonido();
        }
        buttonVolverAhacer = findViewById(R.id.buttonVolverAhacer);
        if (buttonVolverAhacer!=null) {
            Utilidades.escalarView(buttonVolverAhacer,getAnchoPantalla() / 15,getAnchoPantalla() / 15);
        }
        buttonCerrar = findViewById(R.id.buttonCerrar);
        if (buttonCerrar!=null) {
            Utilidades.escalarView(buttonCerrar,getAnchoPantalla() / 15,getAnchoPantalla() / 15);
        }
        buttonEstrellitas = findViewById(R.id.buttonEstrellitas);

        actualizarResultados();

        // Starts a fresh list, so views recorded earlier are no longer removed by
        // reiniciarPantalla.
        listaViewBackground = new ArrayList<>();
        capaContenido = findViewById(R.id.capaContenido);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        // The cast assumes buttonEstrellitas sits inside a LinearLayout; it gets the top-bar
        // height, centered at the top.
        if (!estanPublicadasLasEstrellasAencontrar && buttonEstrellitas!=null){

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttonEstrellitas.getLayoutParams();
                layoutParams.height = getAnchoPantalla()/15;
                layoutParams.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                buttonEstrellitas.setLayoutParams(layoutParams);
                buttonEstrellitas.requestLayout();

        }

    }



    /**
     * Shows the end-of-game character scene on capaContenido, passed or failed per examen, then
     * disables input through setEnabledElements.
     */
    public void mostrarPersonajeFinPartida(){
        PantallaNivelCompletado.mostrarPersonajeAlFinDeJuego(this,
                this,
                capaContenido,
                examen.isAprobado(),
                personajesJuegos);


        setEnabledElements(false);
    }
    /**
     * Builds the end-of-game panel: characters react to the result, input is disabled, and the
     * panel button either shows the interstitial or closes the activity.
     */
    public void mostrarMensajeFinPartida(){

        String mensaje;
        if (examen.isAprobado()) {
            publicarPersonajeFeliz(2000);
        }else {
            publicarPersonajesTriste();
        }
        setEnabledElements(false);


        View.OnClickListener onClickListenerTest = new View.OnClickListener() {
            public void onClick(View view) {
                setEnabledElements(false);
                myInterstitialBase.mostrarPublicidad();

            }
        };
        View.OnClickListener onClickListenerEstadistica = new View.OnClickListener() {
            public void onClick(View view) {
                setEnabledElements(false);
                finish();
            }
        };



        int iconoResultado = testActivityAcciones.getIconoResultado(examen, parametrosApp);
        View.OnClickListener accionArealizar;
        // With neither a test nor a real exam, and a section other than 4, the button just
        // finishes the activity and the grade is hidden; the flag is cleared before the message
        // below is built, so the message leaves out the grade.
        if ( (testSeleccionado==null && examenReal==null)  && seccion != 4) {
            accionArealizar = onClickListenerEstadistica;
            parametrosApp.setMostrarNotaExamen(false);
        }else {
            accionArealizar = onClickListenerTest;
        }


        mensaje = testActivityAcciones.getMensajeFinPartida(examen.getPreguntasAcertadas(),examen.getPreguntasFalladas(),examen.getPreguntasEnBlanco(),examen.getNotaFormateada(),parametrosApp.isMostrarNotaExamen() );

        testActivityAcciones.mostrarPanelLayout(this,
                this,
                nombreTest,
                mensaje,
                getString(R.string.FinDeLaPartida),
                isOrientationPortrait(),
                getAnchoPantalla(),
                getAltoPantalla(),
                iconoResultado,
                accionArealizar);

    }

    /**
     * Fills the game fields only when listaPreguntas is still null. If the intent carries a
     * question list, every other field comes from the intent extras; otherwise a local CargarDatos
     * loads everything, since the cargarDatos field does not exist yet when onCreate calls this.
     */
    protected void cargarDatosIntent(){

        if (listaPreguntas == null) {
            listaPreguntas = (ArrayList<Pregunta>) getIntent().getSerializableExtra("listaPreguntas");
            if (listaPreguntas == null){
                CargarDatos cargarDatos = new CargarDatos(this,parametrosApp);
                cargarDatos.cargarDatos();

                this.listaPreguntas = cargarDatos.getListaPreguntas();
                this.testSeleccionado = cargarDatos.getTestSeleccionado();
                this.estadistica = cargarDatos.getEstadistica();
                this.examenReal = cargarDatos.getExamenReal();
                this.seccion = cargarDatos.getSeccion();
                this.modoTest = cargarDatos.getModoTest();
                this.examen = cargarDatos.getExamen();
                this.capituloBibliaSeleccionado = cargarDatos.getCapituloBibliaSeleccionado();
                this.temaSeleccionado = cargarDatos.getTemaSeleccionado();
                this.tipoTestSeleccionado = cargarDatos.getTipoTestSeleccionado();
                this.supuestoMemoria = cargarDatos.getSupuestoMemoria();

            }else {
                this.testSeleccionado = (Test) getIntent().getSerializableExtra("testSeleccionado");
                this.estadistica = (Estadistica) getIntent().getSerializableExtra("estadistica");
                this.examenReal = (ExamenReal) getIntent().getSerializableExtra( "examenReal" );
                this.seccion = (Integer) getIntent().getSerializableExtra( "seccion" );
                this.modoTest = (Integer) getIntent().getSerializableExtra( "modoTest" );
                this.examen = (Examen) getIntent().getSerializableExtra("examen");
                this.capituloBibliaSeleccionado = (CapituloBiblia) getIntent().getSerializableExtra("capituloBibliaSeleccionado");
                this.temaSeleccionado = (Tema) getIntent().getSerializableExtra("temaSeleccionado");
                this.tipoTestSeleccionado = (TipoTestPsico) getIntent().getSerializableExtra("tipoTestSeleccionado");
                this.supuestoMemoria = (SupuestoMemoriaPsico) getIntent().getSerializableExtra("supuestoMemoria");

            }

        }

    }

    /**
     * Shows a correct or wrong marker at the screen center that starts at 2×2 px and is grown by
     * EfectosImagen to a third of the screen width, e.g. 360 px on a 1080 px screen.
     */
    public void crearEfectoRespuesta(boolean respuestaAcertada){
        int id;
        if (respuestaAcertada)
            id = getResources().getIdentifier("ic_resp_correcta", "drawable", getPackageName());
        else
            id = getResources().getIdentifier("ic_resp_incorrecta", "drawable", getPackageName());



        int tamanoImagen = getAnchoPantalla()/3;
        int posicionX = getAnchoPantalla()/2;
        int posicionY = getAltoPantalla()/2;
        ImageView view = publicarImagen(id,posicionX,posicionY,2,2);
        EfectosImagen.efectoVistaMiniAumentada(view, tamanoImagen);

    }

    /**
     * Adds an image to the activity content root, not to capaContenido, so reiniciarPantalla does
     * not remove it; left and top become margins from the top-left corner.
     */
    protected ImageView publicarImagen(int idDrawable, int left, int top, int width, int height){
        ImageView imagenView = new ImageView(getBaseContext());
        imagenView.setImageResource(idDrawable);
        this.addContentView(imagenView, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));



        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imagenView.getLayoutParams();
        layoutParams.leftMargin=left;
        layoutParams.topMargin=top;
        layoutParams.width=width;
        layoutParams.height=height;
        layoutParams.gravity=Gravity.LEFT|Gravity.TOP;
        imagenView.setLayoutParams(layoutParams);
        imagenView.requestLayout();

        return imagenView;
    }

    /**
     * Removes every recorded background view from capaContenido and empties the list.
     */
    public void reiniciarPantalla(){

        for (int i=0; i<listaViewBackground.size();i++){
            capaContenido.removeView(listaViewBackground.get(i));

        }
        listaViewBackground = new ArrayList<>();

    }

    /**
     * Adds each game character's button to capaContenido and shows it standing. Large mode sizes
     * from the screen; small mode uses the bottom edge of imagenPreguntasAcertadas on screen (top
     * y plus height) as the character height, which needs that view already laid out, otherwise
     * both read as zero.
     */
    protected void generarPersonajesLaterales(boolean generarPersonajeGrande) {

        for (int i=0; i<personajesJuegos.size();i++) {

            if (generarPersonajeGrande)
                personajesJuegos.get(i).generarPersonajeJuegoGrande(this,getAnchoPantalla(),getAltoPantalla());
            else {
                int[] posicionesElementoDestino = new int[2];
                imagenPreguntasAcertadas.getLocationOnScreen(posicionesElementoDestino);

                int alturaPersonaje = imagenPreguntasAcertadas.getHeight()+posicionesElementoDestino[1] ;
                personajesJuegos.get(i).generarPersonajeJuegoPequeno(this,getAnchoPantalla(),getAltoPantalla(),alturaPersonaje);

            }
            capaContenido.addView(personajesJuegos.get(i).getButtonPersonaje());


                personajesJuegos.get(i).publicarCoordenadas();


            personajesJuegos.get(i).publicarPersonajeParado();

        }

        isPersonajesCreados = true;
    }

    /**
     * Variante por tamaño: 1 = personajes pequeños (junto a imagenPreguntasAcertadas), 2 = personajes grandes
     */
    protected void generarPersonajesLaterales(int tamanoPersonajes) {
        generarPersonajesLaterales(tamanoPersonajes == 2);
    }

    /**
     * Ajusta el LinearLayout al espacio libre de capaContenido: todo el ancho y desde su posición hasta abajo
     */
    protected void ajustarTamanoALinearLayout(LinearLayout linearLayout) {
        int alturaLibre = capaContenido.getHeight() - linearLayout.getTop();
        if (alturaLibre > 0) {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = capaContenido.getWidth();
            layoutParams.height = alturaLibre;
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.requestLayout();
        }
    }

    /**
     * Very sad when the misses exactly equal the number that means failing; plain sad otherwise.
     */
    protected void publicarPersonajesTriste() {

        if (examen.getNumeroPreguntasAfallarParaSuspender()==examen.getPreguntasFalladas()) {
            for (int i = 0; i < personajesJuegos.size(); i++) {
                personajesJuegos.get(i).publicarPersonajeMuyTriste();

            }

        }else {

            for (int i = 0; i < personajesJuegos.size(); i++) {
                personajesJuegos.get(i).publicarPersonajeTriste();

            }
        }
    }

    /**
     * numeroVeces 1 gives the plain happy pose; any other value is passed on to
     * publicarPersonajeMuyFeliz.
     */
    protected void publicarPersonajeFeliz(int numeroVeces){

        if (numeroVeces==1) {

            for (int i = 0; i < personajesJuegos.size(); i++) {
                personajesJuegos.get(i).publicarPersonajeFeliz();

            }
        }else {
            for (int i = 0; i < personajesJuegos.size(); i++) {
                personajesJuegos.get(i).publicarPersonajeMuyFeliz(numeroVeces);

            }
        }
    }

    /**
     * Very happy, with 10000 as count, only when hits exactly equal the number needed to pass;
     * plain happy otherwise.
     */
    protected void publicarPersonajeFeliz(Examen examen){

        if (examen.getNumeroPreguntasAacertarParaAprobar()==examen.getPreguntasAcertadas()) {

            int numeroVeces = 10000;
            for (int i = 0; i < personajesJuegos.size(); i++) {
                personajesJuegos.get(i).publicarPersonajeMuyFeliz(numeroVeces);

            }
        }else {

            for (int i = 0; i < personajesJuegos.size(); i++) {
                personajesJuegos.get(i).publicarPersonajeFeliz();

            }
        }
    }

    /**
     * Empty here; end-of-game paths call it with false, so a subclass can override it to lock its
     * own controls.
     */
    @Override
    public void setEnabledElements(boolean enabled) {

    }

    @Override
    public Examen getExamen(){return this.examen;}

    /**
     * Throws if examen is null, as can happen when no exam was passed in.
     */
    @Override
    public boolean getTestTerminado(){return this.examen.isTerminado();}

    /**
     * Back goes to MyInterstitialBase, which decides what happens; other keys keep the default
     * handling.
     */
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {

        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            return myInterstitialBase.onKeyDown(keyCode, event);
        }
        return super.onKeyDown( keyCode, event );
    }

    /**
     * Built only once; later calls keep the first size even if the screen size changes.
     */
    protected void setDimensionesPantalla(){
        if (dimensionesPantalla==null){
            dimensionesPantalla = new Rect( 0, 0, getAnchoPantalla(), getAltoPantalla() );
        }

    }

    private void setBotonReproducirSonido() {
        if (buttonAltavoz!=null) {
            if (reproducirSonido)
                buttonAltavoz.setBackgroundResource(Utilidades.getIdDrawable(this,"altavoz_on"));
            else
                buttonAltavoz.setBackgroundResource(Utilidades.getIdDrawable(this,"altavoz_off"));
        }
    }

    /**
     * Toggles the persisted sound setting, keeps the returned value and updates the speaker icon
     * to match.
     */
    public void onClickReproducirSonido(View botton) {
        ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
        reproducirSonido =    configuracionActivityAcciones.cambiarReproducirSonido();
        setBotonReproducirSonido();
    }

    /**
     * Relaunches this activity with the same intent, so the game restarts with the same questions
     * and selection.
     */
    public void onClickVolverAhacer(View botton) {
        finish();
        Intent intent = getIntent();
        startActivity(intent);
    }

    /**
     * Asks for confirmation before leaving; the dialog cannot be dismissed by back or outside
     * touch, OK runs hacerAlFinalizarJuego and Cancel just closes it.
     */
    public void onClickCerrar(View botton) {

        String mensaje= getString(R.string.SiPulsasOKteSaldrasDelJuego);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Salir));
        builder.setMessage(mensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        hacerAlFinalizarJuego();
                    }
                });
        builder.setNegativeButton(getString(R.string.Cancelar),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = builder.create();


        // Buttons exist only once the dialog is shown, so icons and green/red backgrounds are
        // applied in the show listener.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow (DialogInterface dialog ){
                Button positivo = ((AlertDialog)dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                Utilidades.setBotonConImagenAlaIzquierda(positivo, Utilidades.getDrawable(MyJuegoBase.this, "ok"), getAnchoPantalla()/10);
                positivo.setBackgroundColor(getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
                Button negativo = ((AlertDialog)dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                Utilidades.setBotonConImagenAlaIzquierda(negativo, Utilidades.getDrawable(MyJuegoBase.this, "cerrar"), getAnchoPantalla()/10);
                negativo.setBackgroundColor(getResources().getColorStateList(R.color.fondo_rojo).getDefaultColor());
            }
        });

        alertDialog.show();




    }

    /**
     * Static version of publicarImagen for any activity; same placement at left/top margins with
     * the given size.
     */
    public static ImageView crearImagen(Activity activity, int idDrawable, int left, int top, int width, int height){
        ImageView imagenView = new ImageView(activity.getBaseContext());
        imagenView.setImageResource(idDrawable);
        activity.addContentView(imagenView, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));



        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imagenView.getLayoutParams();
        layoutParams.leftMargin=left;
        layoutParams.topMargin=top;
        layoutParams.width=width;
        layoutParams.height=height;
        layoutParams.gravity=Gravity.LEFT|Gravity.TOP;
        imagenView.setLayoutParams(layoutParams);
        imagenView.requestLayout();

        return imagenView;
    }



    /**
     * Lays out one empty star per expected correct and wrong answer in a row, with one empty slot
     * between the two groups, so the row has numeroEstrellasTotal+1 slots. Example: frame 400 px
     * wide, bar 48 px, 3 green and 2 red: height limit 42, width limit (400-35-6)/6 = 59, so stars
     * are 42 px; aSumar = (400-49*6)/2 = 53; on a 720 px screen the origin is 373, green at 373,
     * 422, 471 and red at 569, 618.
     */
    public void publicarEstrellasAencontrar(View marco,int numeroEstrellasVerdes, int numeroEstrellasRojas){

        int numeroEstrellasTotal = numeroEstrellasVerdes+numeroEstrellasRojas;

        int margenEntreEstrellas = 7;

        Rect recuadroButtonTexto=new Rect();
        marco.getDrawingRect(recuadroButtonTexto);

        int tamanoAlturaEstrella = alturaBarraSuperior-6;
        int tamanoAnchoEstrella = (recuadroButtonTexto.width()-(margenEntreEstrellas*numeroEstrellasTotal)-6)/(numeroEstrellasTotal+1);
        int tamanoEstrella=0;

        if (tamanoAnchoEstrella>tamanoAlturaEstrella)
            tamanoEstrella = tamanoAlturaEstrella;
        else
            tamanoEstrella = tamanoAnchoEstrella;

        // Half of the width left over after all slots, used to center the row inside the frame.
        int aSumar = (recuadroButtonTexto.width()-((tamanoEstrella+margenEntreEstrellas)*(numeroEstrellasTotal+1)))/2;

        // Assumes the frame reaches the right screen edge: its left side is taken as the screen
        // width minus the frame width.
        int posicionXorigen = getAnchoPantalla()-recuadroButtonTexto.width()+aSumar;
        // Centers the stars vertically within the top bar height.
        int posicionYestrella = recuadroButtonTexto.top+(alturaBarraSuperior-tamanoEstrella)/2;


        for (int i=0; i<numeroEstrellasVerdes;i++){


            int posicionX = posicionXorigen+(i*margenEntreEstrellas)+(i*tamanoEstrella);

            ElementoMapa elementoMapa = new ElementoMapa(1,"estrella_correcta_a_rellenar",posicionX,posicionYestrella,tamanoEstrella,tamanoEstrella);
            // Keys start at 1 so they match answer counts in
            // actualizaBarraEstrellasCorrectasIncorrectas.
            imagenesEstrellasCorrectasAencontrar.put((i+1),elementoMapa.publicarElementoMapa(this, capaContenido));

        }

        for (int i=0; i<numeroEstrellasRojas;i++) {

            // las estrellas rojas van detrás de las verdes, dejando un hueco entre ambos grupos
            int posicionX = posicionXorigen + (i+numeroEstrellasVerdes+1)*margenEntreEstrellas + (i+numeroEstrellasVerdes+1)*tamanoEstrella;

            ElementoMapa elementoMapa = new ElementoMapa(1,"estrella_incorrecta_a_rellenar",posicionX,posicionYestrella,tamanoEstrella,tamanoEstrella);


            imagenesEstrellasIncorrectasAencontrar.put((i+1),elementoMapa.publicarElementoMapa(this, capaContenido));

        }



    }

    /**
     * Fills the star whose key equals the new count and animates it shrinking from 4× to normal
     * size around its center over 300 ms. A count of 0 or one above the number of stars finds
     * nothing and changes nothing.
     */
    public void actualizaBarraEstrellasCorrectasIncorrectas(int numeroRespuestas, boolean actualizarRespuestaCorrectas){



        if (numeroRespuestas > 0) {

            Map<Integer,Button> imagenesEstrellas;

            if (actualizarRespuestaCorrectas)
                imagenesEstrellas = this.imagenesEstrellasCorrectasAencontrar;
            else
                imagenesEstrellas = this.imagenesEstrellasIncorrectasAencontrar;


                if (imagenesEstrellas.get(numeroRespuestas)!=null) {

                    if (actualizarRespuestaCorrectas)
                        imagenesEstrellas.get(numeroRespuestas).setBackgroundResource(R.drawable.estrella_correcta_rellenada);
                    else
                        imagenesEstrellas.get(numeroRespuestas).setBackgroundResource(R.drawable.estrella_incorrecta_rellenada);

                    imagenesEstrellas.get(numeroRespuestas).requestLayout();

                    ScaleAnimation scal = new ScaleAnimation(4f, 1f, 4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scal.setDuration(300);
                    scal.setRepeatMode(Animation.RESTART);

                    imagenesEstrellas.get(numeroRespuestas).startAnimation(scal);

                }

        }
    }


    /**
     * Clears background views, then, only the first time the exam is not yet finished, marks it
     * finished and locks input; a pass goes to mostrarJuegoSolucionado, a fail plays the miss
     * sound and shows sad characters and the end scene.
     */
    protected void terminar(){

        reiniciarPantalla();

        if (!examen.isTerminado()) {
            examen.setTerminado(true);
            setEnabledElements(false);

            if (examen.isAprobado() ) {
                publicarPersonajeFeliz(10000);
                mostrarJuegoSolucionado();
            }else {
                if (reproducirSonido)
                    soundPool.play(sonido_fallo, 1, 1, 1, 0, 1);

                publicarPersonajesTriste();
                mostrarPersonajeFinPartida();
            }
        }
    }

    /**
     * Plays applause, marks the exam finished and, only when no statistic came with the game,
     * saves progress: the played item moves to state 2 and its theme to 2 or 1. The item's state
     * is written before the theme check, so the item just completed is counted.
     */
    public void mostrarJuegoSolucionado(){

        if (reproducirSonido)
            soundPool.play(sonido_aplauso_largo, 1, 1, 1, 0, 1);

        examen.setTerminado(true);

        if (this.estadistica==null) {
            if (testSeleccionado != null || capituloBibliaSeleccionado != null || examenReal != null) {
                // The English app is checked first, so the section branches further down apply
                // only to other app types. In English, section 1 updates the test and its
                // statistics; other sections use the translation or pronunciation tables set up in
                // onCreate, and only 4 and 5 record a statistic.
                if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_INGLES && testSeleccionado != null) {

                    if (seccion == 1){
                        testDAO.actualizarEstado(testSeleccionado, 2);
                        EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
                        estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
                        testSeleccionado.setEstado(2);
                    }else {

                        temaTestDAO.actualizarEstado( testSeleccionado, 2 );
                        Tema tema = this.temaDAO.getTema(testSeleccionado.getIdTema());
                        if (temaTestDAO.isTodosLosTestCompletados(tema)) {
                            this.temaDAO.actualizarEstado(tema, 2);
                        } else {
                            this.temaDAO.actualizarEstado(tema, 1);
                        }

                        if (seccion == 4 ||  seccion == 5) {
                            EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this, "TemasPronunciacion", "TemaTestPronunciacion", "TemaTest_EstadisticasPronunciacion", parametrosApp);
                            estadisticasTemaTestDAO.nuevaEstadistica(testSeleccionado, examen);

                        }

                    }

                }else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA){
                    if (testSeleccionado != null) {
                        temaTestDAO.actualizarEstado( testSeleccionado, 2 );

                        EstadisticasTemaTestDAO estadisticasTestDAO = new EstadisticasTemaTestDAO(this,parametrosApp);
                        estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
                        testSeleccionado.setEstado(2);


                        TemaDAO temaDAO = new TemaDAO(this,parametrosApp);
                        Tema tema = temaDAO.getTema(testSeleccionado.getIdTema());
                        if (temaTestDAO.isTodosLosTestCompletados(tema)) {
                            temaDAO.actualizarEstado(tema, 2);
                        }else {
                            temaDAO.actualizarEstado(tema, 1);
                        }

                    }

                }else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA){
                    CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this);
                    capitulosBibliaDAO.actualizarEstado(capituloBibliaSeleccionado, 2);
                    capituloBibliaSeleccionado.setEstado(2);

                    if (capitulosBibliaDAO.isTodosLosCapitulosCompletados(temaSeleccionado)) {
                        this.temaDAO.actualizarEstado(temaSeleccionado, 2);
                        temaSeleccionado.setEstado(2);
                    }else {
                        this.temaDAO.actualizarEstado(temaSeleccionado, 1);
                        temaSeleccionado.setEstado(1);
                    }

                }else if (seccion == 1) {
                    testDAO.actualizarEstado(testSeleccionado, 2);
                    EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(this);
                    estadisticasTestDAO.nuevaEstadistica(testSeleccionado, examen);
                    testSeleccionado.setEstado(2);

                }else if (seccion ==  2) {

                    temaTestDAO.actualizarEstado(testSeleccionado, 2);

                    EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(this,parametrosApp);
                    estadisticasTemaTestDAO.nuevaEstadistica(testSeleccionado, examen);
                    testSeleccionado.setEstado(2);

                    Tema tema = this.temaDAO.getTema(testSeleccionado.getIdTema());
                    if (temaTestDAO.isTodosLosTestCompletados(tema)) {
                        this.temaDAO.actualizarEstado(tema, 2);
                    }else {
                        this.temaDAO.actualizarEstado(tema, 1);
                    }

                }else if (seccion == 3) {
                    ExamenRealDAO examenRealDAO = new ExamenRealDAO(this);
                    examenRealDAO.actualizarEstado(examenReal, 2);

                    EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(this);

                    estadisticasExamenRealDAO.nuevaEstadistica(examenReal, examen);
                    examenReal.setEstado(2);

                }
            }

            if (testSeleccionado != null)
                testSeleccionado.setEstado(2);
        }



        mostrarPersonajeFinPartida();

    }

    /**
     * Ending the game always goes through the interstitial, which then continues the flow.
     */
    @Override
    public void hacerAlFinalizarJuego() {
        myInterstitialBase.mostrarPublicidad();

    }

    @Override
    public int getScreenWidth() {
        return getAnchoPantalla();
    }

    @Override
    public int getScreenHeight() {
        return getAltoPantalla();
    }

    /**
     * Layouts with counter text views show counts; layouts without them use the star bar, the only
     * mode that can end the game from here.
     */
    public void actualizarResultados(){
        if (textViewPreguntasAcertadas != null)
            actualizaResultadosDedosArribaAbajo();
        else
            actualizaResultadosEstrellas();
    }
    /**
     * Texts are refreshed on every call; the effects and the correct/wrong marker fire only when a
     * count changed since the last call.
     */
    private void actualizaResultadosDedosArribaAbajo() {

        textViewPreguntasAcertadas.setText(""+examen.getPreguntasAcertadas());
        textViewPreguntasFalladas.setText(""+examen.getPreguntasFalladas());

        if (preguntasAcertadas!=examen.getPreguntasAcertadas()){
            crearEfectoRespuesta(true);
            EfectosImagen.efectoDeInvisibleAVisible(imagenPreguntasAcertadas);
            EfectosImagen.efectoDeInvisibleAVisible(textViewPreguntasAcertadas);
            preguntasAcertadas =examen.getPreguntasAcertadas();
        }

        if (preguntasFalladas!=examen.getPreguntasFalladas()){
            EfectosImagen.efectoDeInvisibleAVisible(imagenPreguntasFalladas);
            EfectosImagen.efectoDeInvisibleAVisible(textViewPreguntasFalladas);
            crearEfectoRespuesta(false);
            preguntasFalladas =examen.getPreguntasFalladas();
        }

    }

    /**
     * After updating the stars, reaching exactly the pass or fail count calls terminar, whose
     * finished-flag guard keeps later calls from ending the game twice.
     */
    private void actualizaResultadosEstrellas() {

        if (preguntasAcertadas!=examen.getPreguntasAcertadas()){
            actualizaBarraEstrellasCorrectasIncorrectas(examen.getPreguntasAcertadas(),true);
            preguntasAcertadas=examen.getPreguntasAcertadas();
        }
        if (preguntasFalladas!=examen.getPreguntasFalladas()){
            actualizaBarraEstrellasCorrectasIncorrectas(examen.getPreguntasFalladas(),false);
            preguntasFalladas=examen.getPreguntasFalladas();
        }


        if ((preguntasAcertadas==examen.getNumeroPreguntasAacertarParaAprobar())||
                (preguntasFalladas==examen.getNumeroPreguntasAfallarParaSuspender())){
            terminar();
        }

    }




}
