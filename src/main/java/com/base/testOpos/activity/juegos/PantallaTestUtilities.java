/*
 * Fills the answer buttons and image gallery of a test screen from text values. An answer string
 * that contains "imagen_" is turned into a drawable and placed above the button text, and any
 * other string is shown as formatted text. setRespuesta is the entry point for each answer slot.
 * It first resets the button, then sends the answer to one of three publishing methods, chosen by
 * whether a theme is given, its game type, and the "imagen_" marker. All image sizes come from a
 * quarter of the screen width passed in by the caller.
 */
package com.base.testOpos.activity.juegos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ImageAdapter;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

public class PantallaTestUtilities {

    /**
     * Used for resource lookups and for the helper calls in Utilidades.
     */
    private Context context;
    /**
     * Read on every text answer to decide whether the first letter is shown in upper case.
     */
    private ParametrosApp parametrosApp;

    public PantallaTestUtilities(Context context, ParametrosApp parametrosApp) {
        super();
        this.context = context;
        this.parametrosApp = parametrosApp;
    }


    //----------------- Imagenes -----------------

    public void habilitarGaleriaImagenes(String nombreImagen, Gallery galeriaImagenes, int anchoPantalla) {
        // nombreImagen is a comma-separated list of drawable names, and each name becomes one
        // gallery item, so "a,b" gives two items. For each name, a "<name>_galeria" drawable is
        // tried first and the plain name is used only when that lookup returns 0 (not found). If
        // neither exists, the id stored for that item stays 0.
        galeriaImagenes.setVisibility(View.VISIBLE);
        String[] rutasImagenes = nombreImagen.split(",");
        Integer[] imagenes = new Integer[rutasImagenes.length];
        for (int i=0; i<imagenes.length; i++){
            int idImagen = context.getResources().getIdentifier(rutasImagenes[i]+"_galeria", "drawable", context.getPackageName());
            if (idImagen<=0)
                idImagen = context.getResources().getIdentifier(rutasImagenes[i], "drawable", context.getPackageName());
            imagenes[i] = idImagen;
        }
        // Each thumbnail gets a quarter of the screen width, for example 1080 / 4 = 270.
        galeriaImagenes.setAdapter(new ImageAdapter(context, imagenes, anchoPantalla/4));
    }

    //---------------- Respuestas ----------------


    public void publicarRespuestaSinImagen(Button button, TextView textButton, String respuestaPosible, String opcion){
        // Used for text answers: the button shows only the option label, and the answer itself
        // goes into the separate TextView next to it.
        button.setVisibility(View.VISIBLE);
        button.setText(opcion);
        textButton.setVisibility(View.VISIBLE);
        Utilidades.setTextoFormateado(textButton, respuestaPosible, parametrosApp.isPrimeraLetraEnMayusculas());
    }

    /**
     * Used when the theme's game type shows both an image and text in each answer. The image size
     * is a quarter of the screen width, with a 3:2 aspect ratio. For example, 1080 gives a width
     * of 270 and a height of 270 * 2 / 3 = 180.
     */
    public void publicarRespuestaConImagenYtexto(Button button, String respuestaPosible, String opcion, int anchoPantalla){
        button.setVisibility(View.VISIBLE);
        button.setText(opcion);
        // Clears any drawable left from an earlier question before a new one may be added.
        button.setCompoundDrawables(null, null, null, null);
        int anchoImagenRespuesta = anchoPantalla/4;
        int alturaImagenRespuesta = (anchoImagenRespuesta*2)/3;
        String nombre_imagen = Utilidades.convertirCadenaAimagen(respuestaPosible);
        // The image is added only if a drawable with the converted name exists, so an unknown name
        // leaves a text-only button.
        if (Utilidades.getIdDrawable(context,nombre_imagen)>0){
            Drawable drawable = Utilidades.getDrawable(context, nombre_imagen);
            Utilidades.setBotonConImagenArriba(button, drawable, anchoImagenRespuesta, alturaImagenRespuesta);
        }
        // The "imagen_" marker is removed so it never shows in the visible text.
        Utilidades.setTextoFormateado(button, respuestaPosible.replace("imagen_",""), parametrosApp.isPrimeraLetraEnMayusculas());
    }

    /**
     * Image-only answer, sized the same way as publicarRespuestaConImagenYtexto (1080 gives 270 x
     * 180).
     */
    public void publicarRespuestaConImagenYsinTexto(Button button, String respuestaPosible, String opcion, int anchoPantalla){
        button.setVisibility(View.VISIBLE);
        button.setText(opcion);
        button.setCompoundDrawables(null,null,null,null);
        int anchoImagenRespuesta = anchoPantalla/4;
        int alturaImagenRespuesta = (anchoImagenRespuesta*2)/3;
        String nombre_imagen = Utilidades.convertirCadenaAimagen(respuestaPosible);
        if (Utilidades.getIdDrawable(context,nombre_imagen)>0){
            Drawable drawable = Utilidades.getDrawable(context, nombre_imagen);
            Utilidades.setBotonConImagenArriba(button, drawable, anchoImagenRespuesta, alturaImagenRespuesta);
            // The layout is set to WRAP_CONTENT so the button shrinks to fit the image. This only
            // happens when the drawable was found; otherwise the button keeps its previous layout.
            ViewGroup.LayoutParams layout = button.getLayoutParams();
            layout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            button.setLayoutParams(layout);
        }
    }



    /**
     * The background, drawables and side text are reset first because the same views are reused
     * for each question. A null answer hides the slot. In portrait it uses GONE, so the remaining
     * buttons close up; in landscape it uses INVISIBLE, so the space is kept and the grid keeps
     * its shape. textButton may be null and is checked before each use on this path.
     */
    public void setRespuesta(Button button, TextView textButton, String respuestaPosible, String opcion, Tema temaSeleccionado, int anchoPantalla, boolean isOrientationPortrait) {
        button.setBackgroundResource(R.drawable.botton_secundario);
        button.setCompoundDrawables(null,null,null,null);
        if (textButton!=null)
            textButton.setText("");
        if (respuestaPosible!=null){
            if (temaSeleccionado==null){
                if (respuestaPosible.contains("imagen_"))
                    publicarRespuestaConImagenYsinTexto(button, respuestaPosible, opcion, anchoPantalla);
                else
                    publicarRespuestaSinImagen(button, textButton, respuestaPosible, opcion);
            }else{
                // El tipo de juego 15 muestra imagen y texto en la respuesta
                if (temaSeleccionado.getTipoJuego().intValue() == ConstantesFijas.TIPOJUEGO_PREGUNTAS_CON_IMAGENES_EN_RESPUESTAS){
                    // In this game type every answer goes through the image-and-text path, whether
                    // or not it contains "imagen_".
                    publicarRespuestaConImagenYtexto(button, respuestaPosible, opcion, anchoPantalla);
                }else{
                    if (respuestaPosible.contains("imagen_"))
                        publicarRespuestaConImagenYsinTexto(button, respuestaPosible, opcion, anchoPantalla);
                    else
                        publicarRespuestaSinImagen(button, textButton, respuestaPosible, opcion);
                }
            }
        } else{
            if (isOrientationPortrait) {
                button.setVisibility(View.GONE);
                if (textButton!=null)
                    textButton.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.INVISIBLE);
                if (textButton!=null)
                    textButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
