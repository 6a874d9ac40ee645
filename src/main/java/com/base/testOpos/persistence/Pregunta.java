/*
 * Holds one multiple-choice question: its text, the correct-answer letter, up to four answer texts
 * (respuestaA..D) or answer images (imagenA..D), optional extra text and images, and numeric
 * classification fields. desordenarRespuestasPosibles copies the answers or images into the
 * four-slot respuestasPosibles array and shuffles them. getRespuestaA..D, getNumeroRespuestas,
 * getOtrasRespuestasPosibles and imprimePregunta all read that array, so they see only null slots
 * until it has run. The *original getters and getMensajeRespuestaCorrecta read the raw fields
 * instead, so the shuffle does not affect them.
 */
package com.base.testOpos.persistence;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Silences the lint warning raised by the toLowerCase() calls below, which use the default locale
 * rather than an explicit one.
 */
@SuppressLint("DefaultLocale")
public class Pregunta implements Serializable {

    /**
     * A fixed version id keeps earlier serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String pregunta;
    private String respuesta;
    private String mensajeRespuestaCorrecta;
    /**
     * Raw answer texts as loaded; desordenarRespuestasPosibles calls equals on them in text mode,
     * so all four must be non-null before shuffling.
     */
    public String respuestaA;
    public String respuestaB;
    public String respuestaC;
    public String respuestaD;
    /**
     * Display order of the answers, filled by desordenarRespuestasPosibles; slot i (0..3) is what
     * getRespuestaA..D return, and getRespuestasPosibles hands out this same array by reference.
     */
    private String[] respuestasPosibles = new String[4];
    private Integer test;
    private Integer tema = -1;

    private Integer temaTest = -1;
    private Integer idPregunta;
    private Integer numFichero = -1;
    private Integer idTipoTest;
    private Integer idSupuestoMemoria;
    // Imágenes de las respuestas posibles
    public String imagenA;
    public String imagenB;
    public String imagenC;
    public String imagenD;
    private Integer examenReal = -1;
    private String imagen = "";
    private String imagen2 = "";
    private Integer bloque = -1;
    private Integer puntos = -1;
    private String pregunta2 = "";
    private String explicacion = "";

    public Pregunta() {
        super();
        // Starting empty makes getMensajeRespuestaCorrecta fall back to the letter lookup until a
        // message is set.
        mensajeRespuestaCorrecta = "";
    }

    public Integer getTemaTest() {
        return temaTest;
    }

    public void setTemaTest(Integer temaTest) {
        this.temaTest = temaTest;
    }

    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public void setMensajeRespuestaCorrecta(String mensajeRespuestaCorrecta) {
        this.mensajeRespuestaCorrecta = mensajeRespuestaCorrecta;
    }

    /**
     * Returns the explicit message when one is set; otherwise maps the letter in respuesta,
     * case-insensitively, to the matching raw answer text, e.g. respuesta "B" gives respuestaB,
     * and returns any other respuesta value as is. respuesta must be non-null whenever the message
     * is empty.
     */
    public String getMensajeRespuestaCorrecta() {

        return mensajeRespuestaCorrecta.equals("") ? respuesta.toLowerCase().equals("a") ? getRespuestaAoriginal()
                : respuesta.toLowerCase().equals("b") ? getRespuestaBoriginal()
                : respuesta.toLowerCase().equals("c") ? getRespuestaCoriginal()
                : respuesta.toLowerCase().equals("d") ? getRespuestaDoriginal()
                : respuesta : mensajeRespuestaCorrecta;

    }

    public String[] getRespuestasPosibles() {
        return respuestasPosibles;
    }

    public Integer getIdPregunta() {
        return idPregunta;
    }

    public void setIdPregunta(Integer idPregunta) {
        this.idPregunta = idPregunta;
    }

    /**
     * Reads the shuffled slot, not respuestaA; null until desordenarRespuestasPosibles has run.
     */
    public String getRespuestaA() {
        return respuestasPosibles[0];
    }

    public String getRespuestaAoriginal() {
        return respuestaA;
    }

    public void setRespuestaA(String respuestaA) {
        this.respuestaA = respuestaA;
    }

    public String getRespuestaB() {
        return respuestasPosibles[1];
    }

    public String getRespuestaBoriginal() {
        return respuestaB;
    }

    public void setRespuestaB(String respuestaB) {
        this.respuestaB = respuestaB;
    }

    public String getRespuestaC() {
        return respuestasPosibles[2];
    }

    public String getRespuestaCoriginal() {
        return respuestaC;
    }

    public void setRespuestaC(String respuestaC) {
        this.respuestaC = respuestaC;
    }

    public String getRespuestaD() {
        return respuestasPosibles[3];
    }

    public String getRespuestaDoriginal() {
        return respuestaD;
    }

    public void setRespuestaD(String respuestaD) {
        this.respuestaD = respuestaD;
    }

    /**
     * Counts shuffled slots holding a real value, treating null, the literal "null" and "" alike
     * as absent, so it returns 0 on a new object; in image mode it counts image names instead of
     * texts.
     */
    public int getNumeroRespuestas() {
        int numeroRespuestas = 0;
        if (getRespuestaA() != null && !getRespuestaA().equals("null") && !getRespuestaA().equals("")) {
            numeroRespuestas++;
        }
        if (getRespuestaB() != null && !getRespuestaB().equals("null") && !getRespuestaB().equals("")) {
            numeroRespuestas++;
        }
        if (getRespuestaC() != null && !getRespuestaC().equals("null") && !getRespuestaC().equals("")) {
            numeroRespuestas++;
        }
        if (getRespuestaD() != null && !getRespuestaD().equals("null") && !getRespuestaD().equals("")) {
            numeroRespuestas++;
        }
        return numeroRespuestas;
    }

    /**
     * Cambia al azar el orden de las respuestas posibles (o de sus imágenes, si las hay)
     */
    public void desordenarRespuestasPosibles() {
        // Slots still in play; each missing text answer decrements it, which both shrinks the
        // shuffle range and shifts later answers left.
        int numeroRespuestas = 4;

        if (imagenA == null || imagenA.equals("null") || imagenA.equals("")) {
            // Clearing first keeps values from an earlier call out of slots that stay unused this
            // time.
            Arrays.fill(respuestasPosibles, null);
            if (respuestaA.equals("null") || respuestaA.equals("")) {
                numeroRespuestas--;
            } else {
                respuestasPosibles[0] = respuestaA;
            }
            if (respuestaB.equals("null") || respuestaB.equals("")) {
                numeroRespuestas--;
            } else {
                // Index n-3 is 1 if A was present and 0 if it was missing, so answers pack toward
                // slot 0 without gaps. Trace with A empty and B, C, D present: n becomes 3, B goes
                // to 0, C to 3-2=1, D to 3-1=2, and slot 3 stays null.
                respuestasPosibles[numeroRespuestas - 3] = respuestaB;
            }
            if (respuestaC.equals("null") || respuestaC.equals("")) {
                numeroRespuestas--;
            } else {
                respuestasPosibles[numeroRespuestas - 2] = respuestaC;
            }
            if (respuestaD.equals("null") || respuestaD.equals("")) {
                numeroRespuestas--;
            } else {
                respuestasPosibles[numeroRespuestas - 1] = respuestaD;
            }

            // Fisher–Yates shuffle over the first numeroRespuestas slots only, so trailing nulls
            // stay at the end; j is uniform in 0..i because floor(random()*(i+1)) cannot reach
            // i+1.
            for (int i = numeroRespuestas - 1; i >= 0; i--) {
                int j = (int) Math.floor(Math.random() * (i + 1));
                String temp = respuestasPosibles[i];
                respuestasPosibles[i] = respuestasPosibles[j];
                respuestasPosibles[j] = temp;
            }
        } else {
            // Copies the raw image fields, not the lowercasing getters, into all four slots
            // without checking for empty values, so a missing image is shuffled with the rest and
            // can land in any slot.
            respuestasPosibles[0] = imagenA;
            respuestasPosibles[1] = imagenB;
            respuestasPosibles[2] = imagenC;
            respuestasPosibles[3] = imagenD;

            // Same shuffle, but over all four slots because numeroRespuestas is still 4 here.
            for (int i = numeroRespuestas - 1; i >= 0; i--) {
                int j = (int) Math.floor(Math.random() * (i + 1));
                String temp = respuestasPosibles[i];
                respuestasPosibles[i] = respuestasPosibles[j];
                respuestasPosibles[j] = temp;
            }
        }
    }

    public Integer getTest() {
        return test;
    }

    public void setTest(Integer test) {
        this.test = test;
    }

    public Integer getExamenReal() {
        return examenReal;
    }

    public void setExamenReal(Integer examenReal) {
        this.examenReal = examenReal;
    }

    public Integer getTema() {
        return tema;
    }

    public void setTema(Integer tema) {
        this.tema = tema;
    }

    public Integer getNumFichero() {
        return numFichero;
    }

    public void setNumFichero(Integer numFichero) {
        this.numFichero = numFichero;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getPregunta2() {
        return pregunta2;
    }

    public void setPregunta2(String pregunta2) {
        this.pregunta2 = pregunta2;
    }

    public String getExplicacion() {
        return explicacion;
    }

    public void setExplicacion(String explicacion) {
        this.explicacion = explicacion;
    }

    /**
     * Lowercases the stored name on every read, while the shuffle and imprimePregunta use the
     * field in its original case.
     */
    public String getImagenA() {
        return imagenA != null ? imagenA.toLowerCase() : imagenA;
    }

    public void setImagenA(String imagenA) {
        this.imagenA = imagenA;
    }

    public String getImagenB() {
        return imagenB != null ? imagenB.toLowerCase() : imagenB;
    }

    public void setImagenB(String imagenB) {
        this.imagenB = imagenB;
    }

    public String getImagenC() {
        return imagenC != null ? imagenC.toLowerCase() : imagenC;
    }

    public void setImagenC(String imagenC) {
        this.imagenC = imagenC;
    }

    public String getImagenD() {
        return imagenD != null ? imagenD.toLowerCase() : imagenD;
    }

    public void setImagenD(String imagenD) {
        this.imagenD = imagenD;
    }

    /**
     * Lowercased like imagenA..D, whereas getImagen returns imagen unchanged.
     */
    public String getImagen2() {
        return imagen2 != null ? imagen2.toLowerCase() : imagen2;
    }

    public void setImagen2(String imagen2) {
        this.imagen2 = imagen2;
    }

    public Integer getBloque() {
        return bloque;
    }

    public void setBloque(Integer bloque) {
        this.bloque = bloque;
    }

    public Integer getIdTipoTest() {
        return idTipoTest;
    }

    public void setIdTipoTest(Integer idTipoTest) {
        this.idTipoTest = idTipoTest;
    }

    public Integer getIdSupuestoMemoria() {
        return idSupuestoMemoria;
    }

    public void setIdSupuestoMemoria(Integer idSupuestoMemoria) {
        this.idSupuestoMemoria = idSupuestoMemoria;
    }

    public Integer getPuntos() {
        return puntos;
    }

    public void setPuntos(Integer puntos) {
        this.puntos = puntos;
    }

    /**
     * Devuelve las respuestas posibles distintas de la correcta y de la dada
     */
    public String[] getOtrasRespuestasPosibles(String respuestaCorrecta, String respuestaDada) {
        String[] respuestasPosibles = getRespuestasPosibles();
        // The result has room for three entries and keeps the shuffled order, with unused trailing
        // slots left null; when all four slots are filled, at least one must equal an argument for
        // the rest to fit. Example: slots [x, y, z, w], correct y, given w gives [x, z, null].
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

    /**
     * Imprime la información de la pregunta por la salida estándar del sistema
     */
    public void imprimePregunta(int numero) {
        // The entry equal to getMensajeRespuestaCorrecta is printed as a), and the remaining
        // entries follow as b) to d) in shuffled order, so the printed letters need not match the
        // stored respuesta letter.
        String salida = numero + ". " + getPregunta() + "\n";
        String[] respuestasPosibles = getRespuestasPosibles();
        // Three slots for the non-matching answers; with four filled slots the correct answer must
        // be among them, or the fourth unmatched entry does not fit.
        String[] otrasRespuestasPosibles = new String[respuestasPosibles.length - 1];
        int indice = 0;
        for (int i = 0; i < respuestasPosibles.length; i++) {
            if (respuestasPosibles[i] != null) {
                if (respuestasPosibles[i].equals(getMensajeRespuestaCorrecta())) {
                    salida += ("a) " + respuestasPosibles[i] + "\n");
                } else {
                    otrasRespuestasPosibles[indice] = respuestasPosibles[i];
                    indice++;
                }
            }
        }
        if (otrasRespuestasPosibles[0] != null) {
            salida += ("b) " + otrasRespuestasPosibles[0] + "\n");
        }
        if (otrasRespuestasPosibles[1] != null) {
            salida += ("c) " + otrasRespuestasPosibles[1] + "\n");
        }
        if (otrasRespuestasPosibles[2] != null) {
            salida += ("d) " + otrasRespuestasPosibles[2] + "\n");
        }

        // Optional fields follow, each printed from its raw field only when it is neither null,
        // "null" nor empty.
        if (imagen != null && !imagen.equals("null") && !imagen.equals("")) {
            salida += ("imagen) " + imagen + "\n");
        }
        if (pregunta2 != null && !pregunta2.equals("null") && !pregunta2.equals("")) {
            salida += ("pregunta2) " + pregunta2 + "\n");
        }
        if (explicacion != null && !explicacion.equals("null") && !explicacion.equals("")) {
            salida += ("explicacion) " + explicacion + "\n");
        }
        if (imagen2 != null && !imagen2.equals("null") && !imagen2.equals("")) {
            salida += ("imagen2) " + imagen2 + "\n");
        }
        if (imagenA != null && !imagenA.equals("null") && !imagenA.equals("")) {
            salida += ("imagenA) " + imagenA + "\n");
        }
        if (imagenB != null && !imagenB.equals("null") && !imagenB.equals("")) {
            salida += ("imagenB) " + imagenB + "\n");
        }
        if (imagenC != null && !imagenC.equals("null") && !imagenC.equals("")) {
            salida += ("imagenC) " + imagenC + "\n");
        }
        if (imagenD != null && !imagenD.equals("null") && !imagenD.equals("")) {
            salida += ("imagenD) " + imagenD + "\n");
        }
        System.out.println(salida);
    }

}
