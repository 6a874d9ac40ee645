/*
 * Builds one list row per Respuesta to review a finished test. Each row shows the question number
 * and its result as a colored title, the correct answer (and the user's answer when wrong) as HTML
 * text or as images, an explanation with a tappable link for wrong answers, and the question's
 * pictures. getView picks the row layout by whether the item has images. It then fills it from the
 * stored screen width, ParametrosApp and the shared CargarImagen loader. A per-row button calls
 * impugnarPregunta, which writes an email about that question and opens a chooser to send it.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.juegos.PantallaTestUtilities;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.persistence.Respuesta;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.FotosColeccion;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.List;

public class MyRespuestasListAdapter  extends ArrayAdapter<Respuesta>{
	
	/**
	 * Used for inflating rows, reading strings and colors, and starting the email chooser
	 * activity.
	 */
	private Context appContext = null;
	/**
	 * Same list handed to the superclass; getView reads items by position from it.
	 */
	private List<Respuesta> items = null;
	
	/**
	 * Width passed to every image loader and to the gallery so pictures are sized to the screen.
	 */
	private int anchoPantalla;
	private boolean isOrientationPortrait;
	/**
	 * Decides whether the report button is shown, supplies the app name for the email and
	 * configures the image loaders.
	 */
	private ParametrosApp parametrosApp;
	/**
	 * Created once in the constructor and shared by all rows instead of one loader per getView
	 * call.
	 */
	private CargarImagen cargarImagen; 
	
	
	
	/**
	 * The context must be able to start activities, since impugnarPregunta launches the chooser
	 * through it.
	 */
	public MyRespuestasListAdapter(Context context, int textViewResourceId, List<Respuesta> items, 
			ParametrosApp parametrosApp, int anchoPantalla, boolean isOrientationPortrait) {
	    super(context, textViewResourceId, items);
		this.appContext = context;
	    this.items = items;
	    this.parametrosApp = parametrosApp;
	    this.anchoPantalla = anchoPantalla;
	    this.isOrientationPortrait = isOrientationPortrait;
	    cargarImagen = new CargarImagen(context,parametrosApp);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are shown one-based, so position 0 is labelled as question 1.
		final int numeroPregunta = position + 1;
	    View v;
	    final Respuesta respuesta = items.get(position);

    	// A new row is inflated on every call rather than reusing convertView, which keeps the
    	// layout matched to whether this item has images.
    	LayoutInflater vi = (LayoutInflater)this.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
    	// The two layouts hold different answer views: the image layout has text labels plus
    	// ImageViews, the plain layout a single HTML TextView.
    	if (respuesta.contieneImagenes()){
    		v = vi.inflate(R.layout.linea_respuesta_con_imagenes, null);
		}else{
			v = vi.inflate(R.layout.linea_respuesta, null);
		}
    	
    	Button buttonImpugnarPregunta = (Button) v.findViewById(R.id.buttonImpugnarPregunta);
    	Gallery galeriaImagenes = (Gallery)v.findViewById(R.id.galeriaImagenes);
    	Button buttonImagen2 = (Button)v.findViewById(R.id.buttonImagen2);
    	
    	// Visibility follows the app setting, but the listener below is attached either way.
    	if (parametrosApp.isImpugnarPregunta()){
	    	buttonImpugnarPregunta.setVisibility(View.VISIBLE);
	    } else {
	    	buttonImpugnarPregunta.setVisibility(View.GONE);
	    }
    	// The final respuesta is captured, so each row's button reports its own question.
    	buttonImpugnarPregunta.setOnClickListener(new View.OnClickListener(){
    		@Override
			public void onClick(View v) {
			    impugnarPregunta(respuesta);
			}
    	});

	    if (respuesta != null) {
	    	
	    	Button buttonNumeroPregunta = (Button) v.findViewById(R.id.buttonNumeroPregunta);
	    	
	    	// Result code 0 means correct (green), 1 means wrong (red), and any other value is
	    	// treated as left blank (grey). For example, code 1 at position 2 gives the title
	    	// "PREGUNTA 3 (FALLADA)" text on red.
	    	if (respuesta.getTipo_respuesta()==0){
	    		buttonNumeroPregunta.setText(""+this.appContext.getString(R.string.PREGUNTA)+" "+numeroPregunta+" ("+this.appContext.getString(R.string.ACERTADA)+")");
	    		v.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
		    	if (buttonNumeroPregunta!=null) buttonNumeroPregunta.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
		    	if (galeriaImagenes!=null) galeriaImagenes.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
		    	if (buttonImagen2!=null) buttonImagen2.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_verde).getDefaultColor());
	    	} else if (respuesta.getTipo_respuesta()==1){
	    		buttonNumeroPregunta.setText(""+this.appContext.getString(R.string.PREGUNTA)+" "+numeroPregunta+" ("+this.appContext.getString(R.string.FALLADA)+")");
	    		v.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_rojo).getDefaultColor());
		    	if (buttonNumeroPregunta!=null) buttonNumeroPregunta.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_rojo).getDefaultColor());
		    	if (galeriaImagenes!=null) galeriaImagenes.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_rojo).getDefaultColor());
		    	if (buttonImagen2!=null) buttonImagen2.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_rojo).getDefaultColor());
	    	}else{
	    		buttonNumeroPregunta.setText(""+this.appContext.getString(R.string.PREGUNTA)+" "+numeroPregunta+" ("+this.appContext.getString(R.string.ENBLANCO)+")");
	    		v.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_gris).getDefaultColor());
		    	if (buttonNumeroPregunta!=null) buttonNumeroPregunta.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_gris).getDefaultColor());
		    	if (galeriaImagenes!=null) galeriaImagenes.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_gris).getDefaultColor());
		    	if (buttonImagen2!=null) buttonImagen2.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_gris).getDefaultColor());
	    	}

	        
		    
		    //RESPUESTA CORRECTA
		    if (respuesta.contieneImagenes()){
		    	TextView respuestaCorrectaTextView = (TextView)v.findViewById(R.id.respuestaCorrectaTextView);
		    	TextView respuestaUsuarioTextView = (TextView)v.findViewById(R.id.respuestaUsuarioTextView);
		    	ImageView imagenRespuestaUsuario = (ImageView)v.findViewById(R.id.imagenRespuestaUsuario);
		    	ImageView imagenRespuestaCorrecta = (ImageView)v.findViewById(R.id.imagenRespuestaCorrecta);
		    	// All four answer views start hidden; each branch then shows only the ones its
		    	// result needs, so a correct or blank answer never shows the user's image.
		    	imagenRespuestaUsuario.setVisibility(View.GONE);
		    	imagenRespuestaCorrecta.setVisibility(View.GONE);
		    	respuestaUsuarioTextView.setVisibility(View.GONE);
		    	respuestaCorrectaTextView.setVisibility(View.GONE);
		    	
		    	if (respuesta.getTipo_respuesta()==0){
		    		respuestaCorrectaTextView.setText(Html.fromHtml("   - "+this.appContext.getString(R.string.RespuestaCorrecta)+": "));
		    		// The answer text is turned into a drawable resource by
		    		// habilitarImagenRespuesta rather than shown as text.
		    		this.habilitarImagenRespuesta(imagenRespuestaCorrecta, respuesta.getRespuesta_correcta());
		    		respuestaCorrectaTextView.setVisibility(View.VISIBLE);
		    	} else if (respuesta.getTipo_respuesta()==1){
		    		// For a wrong answer both the user's and the correct image are shown, each
		    		// under its own label.
		    		respuestaUsuarioTextView.setText(Html.fromHtml("   - "+this.appContext.getString(R.string.TuRespondiste)+": <br>"));
		    		respuestaCorrectaTextView.setText(Html.fromHtml("   - "+this.appContext.getString(R.string.YlaRespuestaEs)+": <br>"));
		    		this.habilitarImagenRespuesta(imagenRespuestaCorrecta, respuesta.getRespuesta_correcta());
		    		this.habilitarImagenRespuesta(imagenRespuestaUsuario, respuesta.getRespuesta_usuario());
		    		respuestaUsuarioTextView.setVisibility(View.VISIBLE);
		    		respuestaCorrectaTextView.setVisibility(View.VISIBLE);
		    	} else {
		    		respuestaCorrectaTextView.setText(Html.fromHtml("   - "+this.appContext.getString(R.string.LaRespuestaEs)+": "));
		    		this.habilitarImagenRespuesta(imagenRespuestaCorrecta, respuesta.getRespuesta_correcta());
		    		respuestaCorrectaTextView.setVisibility(View.VISIBLE);
		    	}

		    } else {
		    	
		    	TextView respuestaTextViewRow = (TextView)v.findViewById(R.id.respuestaTextViewRow);
		    	// The plain layout gets one HTML string: bold question text, the answer lines for
		    	// the result, then any other options in italics.
		    	StringBuffer textoRespuestasActivity = new StringBuffer();
		    	// A non-empty second question text is added on its own line inside the same bold
		    	// block.
		    	if (respuesta.getTextoPregunta2().equals(""))	textoRespuestasActivity.append("<b>"+respuesta.getTextoPregunta() + "</b><br>");
				else 											textoRespuestasActivity.append("<b>"+respuesta.getTextoPregunta() + "<br>"+respuesta.getTextoPregunta2()+"</b><br>");
				if (respuesta.getTipo_respuesta()==0){
					textoRespuestasActivity.append("<b>   - "+this.appContext.getString(R.string.RespuestaCorrecta)+": "+ respuesta.getRespuesta_correcta()+"</b>");
				} else if (respuesta.getTipo_respuesta()==1){
					textoRespuestasActivity.append("<b>   - "+this.appContext.getString(R.string.TuRespondiste)+": "+ respuesta.getRespuesta_usuario()+"</b><br>");
					textoRespuestasActivity.append("<b>   - "+this.appContext.getString(R.string.YlaRespuestaEs)+": "+ respuesta.getRespuesta_correcta()+"</b>");
				} else {
					textoRespuestasActivity.append("<b>   - "+this.appContext.getString(R.string.LaRespuestaEs)+": "+ respuesta.getRespuesta_correcta()+"</b>");
				}
				
				// Returns the options other than the correct and user answers; null slots are
				// skipped, so questions with fewer options add fewer lines.
				String[] otrasRespuestasPosibles = respuesta.getOtrasRespuestasPosibles(respuesta.getRespuesta_correcta(),respuesta.getRespuesta_usuario());
				for(int i=0; i<otrasRespuestasPosibles.length; i++ ){
					if (otrasRespuestasPosibles[i]!=null){
						textoRespuestasActivity.append("<br><i>   - "+this.appContext.getString(R.string.OtrasOpcionesErroneas)+": "+ otrasRespuestasPosibles[i]+"</i>");
					}
				}
				
				
				// Html.fromHtml turns the built markup into styled text for the row.
				respuestaTextViewRow.setText(Html.fromHtml(textoRespuestasActivity.toString()));
		    }
		    
		   
		    TextView explicacionTextViewRow = (TextView)v.findViewById(R.id.explicacionTextViewRow);
		    // The explanation is shown only for wrong answers that have a non-empty explanation;
		    // every other row hides the view.
		    if (respuesta.getTipo_respuesta()==1 && !respuesta.getExplicacion().equals("")){
		    	StringBuffer explicacion = new StringBuffer();
		    	// Only the first "(http" is linked, and the closing parenthesis is searched from
		    	// that point on. If "(" is at index 4 and ")" at 15, enlace is chars 5–14, prefijo
		    	// keeps chars 0–4 including "(", and sufijo starts at ")", so the parentheses stay
		    	// around the anchor.
		    	int inicioEnlace = respuesta.getExplicacion().indexOf("(http");
		    	int finEnlace = respuesta.getExplicacion().indexOf(")", inicioEnlace);
		    	// When either bound is missing, the explanation is shown unchanged with no link.
		    	if ((inicioEnlace != -1)&&(finEnlace != -1)){
		    		String enlace = respuesta.getExplicacion().substring(inicioEnlace+1, finEnlace);
		    		String prefijo = respuesta.getExplicacion().substring(0, inicioEnlace+1);
		    		String sufijo = respuesta.getExplicacion().substring(finEnlace, respuesta.getExplicacion().length());
			    	String texto = prefijo+"<a href=\""+enlace+"\">"+enlace+"</a>"+sufijo;
		    		explicacionTextViewRow.setClickable(true);
			    	// Without LinkMovementMethod the anchor would be styled but taps would not
			    	// open it.
			    	explicacionTextViewRow.setMovementMethod(LinkMovementMethod.getInstance());
			    	explicacion.append(""+"<b>"+this.appContext.getString(R.string.Explicacion)+":</b> <i>"+texto+"</i>");
		    	}else{
		    		explicacion.append("<b>"+this.appContext.getString(R.string.Explicacion)+":</b> <i>"+respuesta.getExplicacion()+"</i>");
		    	}
		    	explicacionTextViewRow.setVisibility(View.VISIBLE);
		    	explicacionTextViewRow.setText(Html.fromHtml(explicacion.toString()));
		        
		    } else {
		    	explicacionTextViewRow.setVisibility(View.GONE);
		    }
		    
		    // A comma in the image field means several images, which go to the gallery helper. The
		    // number button's drawables are then cleared so no single image shows on it.
		    galeriaImagenes.setVisibility(View.GONE);
		    if (respuesta.getImagenPregunta().contains(",")){
		    	PantallaTestUtilities pantallaTestUtilities = new PantallaTestUtilities(appContext, parametrosApp);
				pantallaTestUtilities.habilitarGaleriaImagenes(respuesta.getImagenPregunta(), galeriaImagenes, anchoPantalla);
				buttonNumeroPregunta.setCompoundDrawables(null, null, null, null);
			}else {
		    	// A single image name is drawn on the number button, placed below the title text.
		    	cargarImagen.cargarImagen(buttonNumeroPregunta, respuesta.getImagenPregunta(), anchoPantalla, ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ABAJO);
			}
		    
		    // Hidden before the loader is given the second image name, so it stays hidden unless
		    // the loader changes its visibility.
		    buttonImagen2.setVisibility(View.GONE);
			cargarImagen.cargarImagen(buttonImagen2, respuesta.getImagen2Pregunta(), anchoPantalla);
	    }
	    return v;
	}
	
	
	/**
	 * Writes an email that reports a question. The subject is the question text. The body holds
	 * the app name and version code, the last updated question id, the question and its options,
	 * the explanation, the user's answer and the correct answer. It ends with an open prompt for
	 * the user's reasons and is sent through a system chooser.
	 */
	public void impugnarPregunta(Respuesta respuesta){
	    final Intent itSend = new Intent(android.content.Intent.ACTION_SEND);
	    String asunto = this.appContext.getString(R.string.PREGUNTA)+" \""+respuesta.getTextoPregunta()+"\"";
	    StringBuffer cuerpoMensaje = new StringBuffer();
	    
	    cuerpoMensaje.append(this.appContext.getString(R.string.Aplicacion)+": "+ parametrosApp.getNombreApp()+"("+Utilidades.getVersionCode(this.appContext)+")"+"\n");
	    ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(this.appContext);
	    // Reads the stored "ultimoIDactualizado" setting, so a report records how current the
	    // local question data was.
	    cuerpoMensaje.append(this.appContext.getString(R.string.PreguntasActualizadas)+": "+ configuracionDAO.getConfiguracion("ultimoIDactualizado").getValor()+"\n\n");
	    
	    cuerpoMensaje.append(this.appContext.getString(R.string.CreoQueLaPregunta)+" \""+respuesta.getTextoPregunta()+"\" ");
	    if (!respuesta.getTextoPregunta2().equals("")){
	    	cuerpoMensaje.append(" "+respuesta.getTextoPregunta2()+" \n");
	    }
	    cuerpoMensaje.append(this.appContext.getString(R.string.conLasSoluciones)+": \n");
	    // Options a and b are always written and c and d only when non-null, so the options array
	    // must have at least four slots.
	    cuerpoMensaje.append("\na) "+respuesta.getRespuestasPosibles()[0]+"\n");
	    cuerpoMensaje.append("\nb) "+respuesta.getRespuestasPosibles()[1]+"\n");
	    if (respuesta.getRespuestasPosibles()[2]!= null) cuerpoMensaje.append("\nc) "+respuesta.getRespuestasPosibles()[2]+"\n");
	    if (respuesta.getRespuestasPosibles()[3]!= null) cuerpoMensaje.append("\nd) "+respuesta.getRespuestasPosibles()[3]+"\n");
	    if (!respuesta.getExplicacion().equals("")) cuerpoMensaje.append("\n"+this.appContext.getString(R.string.ConLaExplicacion)+": "+respuesta.getExplicacion()+"\n");
	    // The user's answer is skipped when it equals the literal string "null"; a blank line is
	    // written instead to keep spacing.
	    if (!respuesta.getRespuesta_usuario().equals("null")) cuerpoMensaje.append("\n- "+this.appContext.getString(R.string.MiRespuesta)+": "+respuesta.getRespuesta_usuario()+"\n");
	    else cuerpoMensaje.append("\n");
	    // The body ends with this unfinished sentence so the user types their reasons after it.
	    cuerpoMensaje.append(this.appContext.getString(R.string.YconRespuesta)+" \""+respuesta.getRespuesta_correcta()+"\" , "+this.appContext.getString(R.string.esErroneaPorLosSiguientesMotivos)+": \n");
	    
	    itSend.setType("plain/text");
	    // Recipient, subject and body travel as standard ACTION_SEND extras that mail apps read.
	    itSend.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"soporte@apps.example"});
	    itSend.putExtra(android.content.Intent.EXTRA_SUBJECT, asunto);
	    itSend.putExtra(android.content.Intent.EXTRA_TEXT, cuerpoMensaje.toString());
	    // createChooser lets the user pick the sending app, with a translated chooser title.
	    this.appContext.startActivity(Intent.createChooser(itSend, ""+this.appContext.getString(R.string.enviarCorreoElectronico)));
	}



	/**
	 * Makes the view visible and sets the drawable that FotosColeccion maps from the answer text;
	 * it is called only for views the current result needs.
	 */
	protected void habilitarImagenRespuesta(ImageView imagenRespuesta, String textoImagenRespuesta) {
		imagenRespuesta.setVisibility(View.VISIBLE);
		imagenRespuesta.setImageResource(FotosColeccion.getImagen(appContext, textoImagenRespuesta));
	}
	



}
