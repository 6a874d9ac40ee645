/*
 * Renders each question of a simulated exam as a list row and records the answer the user picks in
 * the exam held by the owning activity. Each row has a question button, an optional second
 * question part, images, a topic header and up to four answer buttons. getView looks up the
 * question's topic to choose a layout, fills in texts and images and wires the click listeners,
 * then setRespuesta restores any saved choice from the exam. The marked state lives in the button
 * itself: a chosen answer has red text wrapped in dashes, and the click handlers check for red to
 * decide whether to select or deselect. Every mark or unmark asks the activity to refresh its
 * count of unanswered questions.
 */
package com.base.testOpos.activity.juegos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySimularExamenListadoListAdapter extends ArrayAdapter<Pregunta> implements AdapterView.OnItemClickListener {

	/**
	 * Owning activity. It supplies the exam that stores the answers, the enabled flag checked on
	 * clicks, font sizing and the chapter-text button behaviour.
	 */
	private MySimularExamenListadoActivity appContext=null;

	private List<Pregunta> preguntas=null;
	/**
	 * Overwritten at the start of every getView with the current row's topic, or null.
	 * setRespuesta reads this field, so answers must be set after the topic lookup in the same
	 * getView call.
	 */
	private Tema tema;
	/**
	 * Topic lookup keyed by topic id. It may be null, in which case the layout choice treats every
	 * row as having no topic.
	 */
	private Map<Integer, Tema> mapaTemas;
	private ParametrosApp parametrosApp;

	private int anchoPantalla;
	private int altoPantalla;

	private boolean isOrientationPortrait;
	
	protected PantallaTestUtilities pantallaTestUtilities;

	private CargarImagen cargarImagen;
	
	private TemaDAO temaDAO;


	// CONSTRUCTOR
	public MySimularExamenListadoListAdapter(
			MySimularExamenListadoActivity context, 
			int textViewResourceId, 
			List<Pregunta> preguntas,
			Map<Integer, Tema> mapaTemas,
			ParametrosApp parametrosApp,
			Tema tema,
			int anchoPantalla,
			int altoPantalla,
			boolean isOrientationPortrait
			){
		// The superclass gets the same list, so the adapter's item count follows it.
		super(context, textViewResourceId, preguntas);
		this.appContext=context;
		this.preguntas=preguntas;
		this.mapaTemas=mapaTemas;
		this.parametrosApp=parametrosApp;
		this.tema=tema;
		this.isOrientationPortrait=isOrientationPortrait;
		this.anchoPantalla=anchoPantalla;
		this.altoPantalla=altoPantalla;
		// The image loader, topic DAO and screen helper are built once here and shared by all
		// rows.
		this.cargarImagen=new CargarImagen(context, parametrosApp);
		this.temaDAO=new TemaDAO(context, parametrosApp);
		this.pantallaTestUtilities=new PantallaTestUtilities(context, parametrosApp);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so a new row is inflated on every call. The marked state is
		// therefore always rebuilt from the exam in setRespuesta.
		View v;

		final Pregunta pregunta= preguntas.get(position);
		// ******************************************************************************************************
		// Recuperamos el tema asociado a la pregunta (si lo tiene)
		if(pregunta.getTema()!=-1){
			// A topic id of -1 means no topic. An id missing from the map also gives null, so that
			// row gets the default layout.
			if(mapaTemas!=null){
				tema=mapaTemas.get(pregunta.getTema());
			} else {
				tema=null;
			}
		} else{
			tema=null;
		}
		
		LayoutInflater vi = (LayoutInflater)
		appContext.
		getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// El tipo de juego 15 usa el layout con imagenes en las respuestas
		if(tema==null){
			v = vi.inflate(R.layout.linea_simular_examen_listado,null);
		} else if (tema.getTipoJuego()==ConstantesFijas.TIPOJUEGO_PREGUNTAS_CON_IMAGENES_EN_RESPUESTAS){
			v = vi.inflate(R.layout.linea_simular_examen_listado_con_imagenes_en_respuestas, null);
		} else{
			v = vi.inflate(R.layout.linea_simular_examen_listado,null);
		}

		final Button buttonPregunta=v.findViewById(R.id.buttonPregunta);
		final Button buttonPregunta2=v.findViewById(R.id.buttonPregunta2);
		final TextView textViewEncabezadoPregunta=v.findViewById(R.id.textViewEncabezadoPregunta); 


		// getPregunta2 must not be null here. Both branches fill the first button the same way,
		// numbered from one, so position 0 shows "1) ...". The second part is shown only when it
		// is not empty, in bold after a line break.
		if(pregunta.getPregunta2().equals("")){
			Utilidades.setTextoFormateado(buttonPregunta, (position+1)+") "+pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
		}else{
			Utilidades.setTextoFormateado(buttonPregunta, (position+1)+") "+pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
			Utilidades.setTextoFormateado(buttonPregunta2, "<br><b>"+pregunta.getPregunta2()+"</b>", parametrosApp.isPrimeraLetraEnMayusculas());
		}

		buttonPregunta.setVisibility(View.VISIBLE);

		// **************************************
		// Ahora activamos las imagenes asociadas.
		// Primero las imagenes del boton de pregunta.
		if(pregunta.getImagen().contains(",")){
			// A comma in the image string means several images, which go to the gallery view.
			// Otherwise a single image is loaded onto the question button.
			pantallaTestUtilities.habilitarGaleriaImagenes(pregunta.getImagen(), v.findViewById(R.id.galeriaImagenes), anchoPantalla);
		}else{
			cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), anchoPantalla);
		}
		// Ahora las imagenes del boton de pregunta 2.
		cargarImagen.cargarImagen(buttonPregunta2, pregunta.getImagen2(), anchoPantalla);

		// ************************************************************************************************
		// Ahora vamos con todo relacionado con las respuestas
		final Button buttonA=v.findViewById(R.id.buttonA); 
		final Button buttonB=v.findViewById(R.id.buttonB);
		final Button buttonC=v.findViewById(R.id.buttonC);
		final Button buttonD=v.findViewById(R.id.buttonD);

		final TextView textButtonA=v.findViewById(R.id.textButtonA);
		final TextView textButtonB=v.findViewById(R.id.textButtonB);
		final TextView textButtonC=v.findViewById(R.id.textButtonC);
		final TextView textButtonD=v.findViewById(R.id.textButtonD);

		/**
		 * Gestion de los eventos para cada uno de los cuatro botones (respuesta a, b, c, d)
		 */

		buttonA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click does nothing while the activity reports its elements as disabled. When
				// enabled, the answer state changes first and the scale animation runs afterwards.
				if(appContext.isHabilitarElementos()){
					onClickButtonA(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
					aplicarEfectoAumentantivo(buttonA);
				}
			}
		});


		buttonB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(appContext.isHabilitarElementos()){
					onClickButtonB(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
					aplicarEfectoAumentantivo(buttonB);
				}

			}
		});


		buttonC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(appContext.isHabilitarElementos()){
					onClickButtonC(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
					aplicarEfectoAumentantivo(buttonC);
				}
			}
		});


		buttonD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(appContext.isHabilitarElementos()){
					onClickButtonD(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
					aplicarEfectoAumentantivo(buttonD);
				}
			}
		});


		// The header is always passed on for font sizing. An answer text view is added only when
		// the inflated layout contains it.
		List<TextView> textViews=new ArrayList<TextView>();
		textViews.add(textViewEncabezadoPregunta);
		if(textButtonA!=null){
			textViews.add(textButtonA);
		}
		if(textButtonB!=null){
			textViews.add(textButtonB);
		}
		if(textButtonC!=null){
			textViews.add(textButtonC);
		}
		if(textButtonD!=null){
			textViews.add(textButtonD);
		}

		List<Button> buttons=new ArrayList<Button>();
		buttons.add(buttonPregunta);
		buttons.add(buttonPregunta2);
		buttons.add(buttonA);
		buttons.add(buttonB);
		buttons.add(buttonC);
		buttons.add(buttonD);

		// The activity applies the current font size to every collected text view and button.
		appContext.setEstablecerTamanoLetra(textViews, buttons);

		// Encabezado con el nombre del tema de la pregunta (si la aplicacion tiene categorias de temas).
		if(parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_BIBLIA || parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA){
			textViewEncabezadoPregunta.setVisibility(View.GONE);
		} else if(parametrosApp.isTieneCategoriaTemas()){
			if(pregunta.getTema()!=-1)
			{
				// El caso de que tenga tema distinto de -1
				textViewEncabezadoPregunta.setVisibility(View.VISIBLE);
				// PSICO apps look up the header by getIdTipoTest instead of by topic id.
				if(parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO){
					textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": '"+mapaTemas.get(pregunta.getIdTipoTest()).getTema()+"'");
				} else {
					textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": '"+mapaTemas.get(pregunta.getTema()).getTema()+"'");
				}
			} else if (pregunta.getExamenReal()==-1){
				// El caso de que tenga el tema igual a -1
				textViewEncabezadoPregunta.setVisibility(View.VISIBLE);
				// The "General" header appears only for a question with no topic whose
				// getExamenReal is -1. Otherwise the header keeps whatever visibility it was
				// inflated with.
				textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": '"+appContext.getString(R.string.General)+"'");
			}
		}
		
		// ASIGNAMOS LA RESPUESTA
		setRespuesta(buttonA, textButtonA, pregunta.getRespuestasPosibles()[0], "A", pregunta.getIdPregunta());
		// Answer A is always set. B, C and D are set only if the array is long enough, so a
		// question with two answers leaves C and D as inflated.
		if(pregunta.getRespuestasPosibles().length>1){
			setRespuesta(buttonB, textButtonB, pregunta.getRespuestasPosibles()[1], "B", pregunta.getIdPregunta());
		}
		if(pregunta.getRespuestasPosibles().length>2){
			setRespuesta(buttonC, textButtonC, pregunta.getRespuestasPosibles()[2], "C", pregunta.getIdPregunta());
		}
		if(pregunta.getRespuestasPosibles().length>3){
			setRespuesta(buttonD, textButtonD, pregunta.getRespuestasPosibles()[3], "D", pregunta.getIdPregunta());
		}

		// **********************************************************************************************************
		// Activar el boton que lleva al texto de la pregunta en el capitulo (texto pregunta).
		final Button buttonVerTextoEnCapitulo=v.findViewById(R.id.buttonVerTextoEnCapitulo);
		// Whether the chapter-text button is shown is decided by the activity for all rows. The
		// click hands the row's question back to the activity.
		if(appContext.isVisibleButtonVerTextoEnCapitulo()){
			// Si hay que activar el boton para que se vea la pregunta en el capitulo...
			buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
			Utilidades.setIconoTest(appContext, buttonVerTextoEnCapitulo, anchoPantalla, altoPantalla);
			buttonVerTextoEnCapitulo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ahora vamos a recuperar el texto completo para esta pregunta (si es que existe).
					appContext.onClickButtonVerTextoEnCapitulo(pregunta);
				}
			});
		}else{
			// Si no hay que activar el boton de ir al texto de la pregunta en el capitulo.
			buttonVerTextoEnCapitulo.setVisibility(View.GONE);
		}


		return v;
	}


	/**
	 * Delegates text and image rendering to the screen helper, using the topic from the current
	 * getView. If the exam already holds this answer for the question, the button is marked;
	 * otherwise it is unmarked. A null answer is rendered but neither marked nor unmarked.
	 */
	protected void setRespuesta(Button button, TextView textButton, String respuestaPosible, String opcion, int idPregunta){
		pantallaTestUtilities.setRespuesta(button, textButton, respuestaPosible, opcion, tema, anchoPantalla, isOrientationPortrait);
		if(respuestaPosible!=null){
			if(appContext.getExamen().isRespuestaMarcada(idPregunta, respuestaPosible)){
				setBotonMarcado(button, textButton);
			}else{
				setBotonDesmarcado(button, textButton);
			}
		}
	}

	/**
	 * Left empty, because every interaction in a row goes through its own buttons.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Toggles answer A. Red text means A is already chosen, so the exam gets null and A is
	 * unmarked; otherwise A's answer text is stored and A is marked. B, C and D are then unmarked,
	 * so at most one answer per question stays marked.
	 */
	public void onClickButtonA(final Button buttonA, final Button buttonB, final Button buttonC, final Button buttonD, final TextView textViewA, final TextView textViewB, final TextView textViewC, final TextView textViewD, Pregunta pregunta){
		// Marcamos la respuesta dada.
		if(buttonA.getTextColors().getDefaultColor()==Color.RED){
			// Ya estaba marcada, con lo cual la desmarcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonA, textViewA);
		}else{
			// No estaba marcada, con lo cual la marcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaA(), true);
			setBotonMarcado(buttonA, textViewA);
		}
		// Desmarcamos el resto (formato)
		setBotonDesmarcado(buttonB, textViewB);
		setBotonDesmarcado(buttonC, textViewC);
		setBotonDesmarcado(buttonD, textViewD);
	}

	/**
	 * Same toggle for B. Here A is unmarked before the check and C and D after it, which gives the
	 * same result as the A handler.
	 */
	public void onClickButtonB(final Button buttonA, final Button buttonB, final Button buttonC, final Button buttonD, final TextView textViewA, final TextView textViewB, final TextView textViewC, final TextView textViewD, Pregunta pregunta){
		// Desmarcamos el resto.
		setBotonDesmarcado(buttonA, textViewA);
		// Marcamos la respuesta dada.
		if(buttonB.getTextColors().getDefaultColor()==Color.RED){
			// Ya estaba marcada, con lo cual la desmarcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonB, textViewB);
		}else{
			// No estaba marcada, con lo cual la marcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaB(), true);
			setBotonMarcado(buttonB, textViewB);
		}
		// Desmarcamos el resto.
		setBotonDesmarcado(buttonC, textViewC);
		setBotonDesmarcado(buttonD, textViewD);
	}

	/**
	 * Same toggle for C. A and B are cleared first and D last.
	 */
	public void onClickButtonC(final Button buttonA, final Button buttonB, final Button buttonC, final Button buttonD, final TextView textViewA, final TextView textViewB, final TextView textViewC, final TextView textViewD, Pregunta pregunta){
		// Desmarcamos el resto.
		setBotonDesmarcado(buttonA, textViewA);
		setBotonDesmarcado(buttonB, textViewB);
		// Marcamos la respuesta dada.
		if(buttonC.getTextColors().getDefaultColor()==Color.RED){
			// Ya estaba marcada, con lo cual la desmarcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonC, textViewC);
		}else{
			// No estaba marcada, con lo cual la marcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaC(), true);
			setBotonMarcado(buttonC, textViewC);
		}
		// Desmarcamos el resto.
		setBotonDesmarcado(buttonD, textViewD);
	}

	/**
	 * Same toggle for D. A, B and C are cleared before the check.
	 */
	public void onClickButtonD(final Button buttonA, final Button buttonB, final Button buttonC, final Button buttonD, final TextView textViewA, final TextView textViewB, final TextView textViewC, final TextView textViewD, Pregunta pregunta){
		// Desmarcamos el resto.
		setBotonDesmarcado(buttonA, textViewA);
		setBotonDesmarcado(buttonB, textViewB);
		setBotonDesmarcado(buttonC, textViewC);
		// Marcamos la respuesta dada.
		if(buttonD.getTextColors().getDefaultColor()==Color.RED){
			// Ya estaba marcada, con lo cual la desmarcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonD, textViewD);
		}else{
			// No estaba marcada, con lo cual la marcamos.
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaD(), true);
			setBotonMarcado(buttonD, textViewD);
		}
	}

	/**
	 * Marks by swapping in the fail background, wrapping the text in dashes and turning it red.
	 * For example, "Paris" becomes "-Paris-". The red colour is what the click handlers read back
	 * as "selected".
	 */
	private void setBotonMarcado(Button button, TextView textView){
		button.setBackgroundResource(R.drawable.botton_fallo);
		button.setText(TextUtils.concat("-", button.getText(), "-"));
		button.setTextColor(Color.RED);
		if(textView!=null){
			textView.setTextColor(Color.RED);
		}
		// Called on every mark. A single click can therefore trigger up to four refreshes of the
		// unanswered count.
		appContext.refrescarNumeroPreguntasEnBlanco();
	}

	private void setBotonDesmarcado(Button button, TextView textView){
		button.setBackgroundResource(R.drawable.botton_secundario);
		CharSequence texto = button.getText();
		// Removes exactly one pair of surrounding dashes, so "-Paris-" becomes "Paris". Text
		// without a dash at both ends is left unchanged, which is why unmarking an already
		// unmarked button does no harm.
		if (texto.length() > 1 && texto.charAt(0) == '-' && texto.charAt(texto.length()-1) == '-') texto = texto.subSequence(1, texto.length()-1);
		button.setText(texto);
		// Black text is what the handlers treat as "not selected".
		button.setTextColor(Color.BLACK);
		if(textView!=null){
			textView.setTextColor(Color.BLACK);
		}
		appContext.refrescarNumeroPreguntasEnBlanco();
	}

	private void aplicarEfectoAumentantivo(Button button){
		// Scales from 80% to 120% of the button's size around its centre. Scaling is relative to
		// the button itself, with pivot 0.5.
		ScaleAnimation scale = new ScaleAnimation(0.8f , 1.2f , 0.8f , 1.2f , Animation.RELATIVE_TO_SELF,0.5f , Animation.RELATIVE_TO_SELF,0.5f);
		// Runs for 200 ms. With no fill-after set, the button returns to its normal size once the
		// animation ends.
		scale.setDuration(200);

		// false means the added animations keep their own interpolators rather than sharing one
		// from the set.
		AnimationSet animaciones = new AnimationSet(false);
		animaciones.addAnimation(scale);

		button.startAnimation(animaciones);
	}
}
