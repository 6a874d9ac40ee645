/*
 * Records one answered question: question text and images, the user's answer, the correct answer,
 * the four possible answers and an int result code. Answer values may be image file names, and
 * formateaRespuesta turns the two yes/no file names into "Sí" and "No". This formatting is applied
 * when reading the user and correct answers and when storing the possible answers.
 * getOtrasRespuestasPosibles and contieneImagenes therefore work on values that are already
 * formatted.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

public class Respuesta implements Serializable {

    /**
     * Result codes as plain ints; setTipo_respuesta accepts any int without checking it against
     * them.
     */
    public static final int ACIERTO = 0;
    public static final int FALLO = 1;
    public static final int EN_BLANCO = 2;
    private static final long serialVersionUID = 1L;
    private String textoPregunta;
    private String imagenPregunta = "";
    private String imagen2Pregunta = "";
    private String textoPregunta2 = "";
    private String explicacion = "";

    private String respuesta_usuario;
    private String respuesta_correcta;
    private String[] respuestasPosibles = new String[4];
    private int tipo_respuesta;
    private int idTipoTest;

    public int getTipo_respuesta() {
        return tipo_respuesta;
    }

    public void setTipo_respuesta(int tipo_respuesta) {
        this.tipo_respuesta = tipo_respuesta;
    }

    /**
     * Never returns null: a missing answer comes back as "", and the yes/no file names as "Sí" or
     * "No".
     */
    public String getRespuesta_usuario() {
        return formateaRespuesta(respuesta_usuario);
    }

    public void setRespuesta_usuario(String respuesta_usuario) {
        this.respuesta_usuario = respuesta_usuario;
    }

    public String getRespuesta_correcta() {
        return formateaRespuesta(respuesta_correcta);
    }

    public void setRespuesta_correcta(String respuesta_correcta) {
        this.respuesta_correcta = respuesta_correcta;
    }

    public String getTextoPregunta() {
        return textoPregunta;
    }

    public void setTextoPregunta(String textoPregunta) {
        this.textoPregunta = textoPregunta;
    }

    public String getImagenPregunta() {
        return imagenPregunta;
    }

    public void setImagenPregunta(String imagenPregunta) {
        this.imagenPregunta = imagenPregunta;
    }

    public String[] getRespuestasPosibles() {
        return respuestasPosibles;
    }

    /**
     * Le asigna a las respuestas posibles la traducción de lenguaje interno a lenguaje comprensible.
     *
     * @param respuestasPosibles: Vector con las respuestas.
     */
    public void setRespuestasPosibles(String[] respuestasPosibles) {
        // Keeps the caller's array itself and then rewrites its entries in place, so the caller's
        // array also ends up formatted.
        this.respuestasPosibles = respuestasPosibles;

        for (int i = 0; i < respuestasPosibles.length; i++) {
            // El lenguaje interno de respuestas correctas e incorrectas es el nombre del
            // fichero de dicha imagen.
            if (respuestasPosibles[i] != null) {
                // Null entries stay null, because formateaRespuesta would turn them into "" and
                // getOtrasRespuestasPosibles skips only nulls.
                respuestasPosibles[i] = formateaRespuesta(respuestasPosibles[i]);
            }
        }
    }

    public String[] getOtrasRespuestasPosibles(String respuestaCorrecta, String respuestaDada) {
        String[] respuestasPosibles = getRespuestasPosibles();
        // Returns up to three entries in stored order with trailing nulls, and needs at least one
        // match when all four slots are filled. Arguments are compared with equals against
        // formatted values, so pass "Sí" or "No" rather than the image file names.
        String[] otrasRespuestasPosibles = new String[respuestasPosibles.length - 1];
        int indice = 0;
        for (int i = 0; i < respuestasPosibles.length; i++) {
            if (respuestasPosibles[i] != null) {
                if (respuestasPosibles[i].equals(respuestaCorrecta)) {
                } else if (respuestasPosibles[i].equals(respuestaDada)) {
                } else {
                    otrasRespuestasPosibles[indice] = respuestasPosibles[i];
                    indice++;
                }
            }
        }
        return otrasRespuestasPosibles;
    }

    public boolean contieneImagenes() {
        boolean salida = false;
        String[] respuestasPosibles = getRespuestasPosibles();
        for (int i = 0; i < respuestasPosibles.length; i++) {
            if (respuestasPosibles[i] != null) {
                // Entries were formatted when stored, so "Sí" and "No" never contain the "imagen_"
                // marker; any other entry that contains it makes the result true.
                if (respuestasPosibles[i].contains("imagen_")) {
                    salida = true;
                }
            }
        }
        return salida;
    }

    public int getIdTipoTest() {
        return idTipoTest;
    }

    public void setIdTipoTest(int idTipoTest) {
        this.idTipoTest = idTipoTest;
    }

    public String getImagen2Pregunta() {
        return imagen2Pregunta;
    }

    public void setImagen2Pregunta(String imagen2Pregunta) {
        this.imagen2Pregunta = imagen2Pregunta;
    }

    public String getTextoPregunta2() {
        return textoPregunta2;
    }

    public void setTextoPregunta2(String textoPregunta2) {
        this.textoPregunta2 = textoPregunta2;
    }

    public String getExplicacion() {
        return explicacion;
    }

    public void setExplicacion(String explicacion) {
        this.explicacion = explicacion;
    }

    /**
     * Devuelve el texto con el que se visualiza en la aplicación las respuestas. Los ficheros
     * respuesta_correcta.png y respuesta_incorrecta.png se muestran como "Sí" y "No".
     *
     * @param respuesta: Cadena con la respuesta o el nombre del fichero de su imagen
     * @return Cadena con el texto a mostrar en la interfaz del usuario final.
     */
    private String formateaRespuesta(String respuesta) {
        String salida = "";
        // Null yields "" rather than null; every value other than the two file names passes
        // through unchanged.
        if (respuesta != null) {
            salida = respuesta;
            if (respuesta.equals("respuesta_correcta.png")) {
                salida = "Sí";
            } else if (respuesta.equals("respuesta_incorrecta.png")) {
                salida = "No";
            }
        }

        return salida;
    }


}
