/*
 * Holds one spelling-dictation sentence, split into five text pieces with four chosen words
 * between them, plus a string of letters a to d kept in respuesta. getFrase rebuilds the full
 * sentence. isRespuestaCorrecta, getNumeroFallos and getTextoComprobacion each compare against
 * respuesta letter by letter, and getTextoComprobacion maps a to opcion1 through d to opcion4.
 * respuesta must be set before any of these three is called.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

public class PreguntaDictadoOrtografia implements Serializable {

    private static final long serialVersionUID = 1L;
    private int idFraseDictado;
    private int idDictado;
    private String texto1;
    private String opcion1;
    private String texto2;
    private String opcion2;
    private String texto3;
    private String opcion3;
    private String texto4;
    private String opcion4;
    private String texto5;
    /*
     * Los valores representando la respuesta correcta se representan por una cadena con el sub string a, b, c
     * y/o d
     */
    private String respuesta;

    public int getIdFraseDictado() {
        return idFraseDictado;
    }

    public void setIdFraseDictado(int idFraseDictado) {
        this.idFraseDictado = idFraseDictado;
    }

    public int getIdDictado() {
        return idDictado;
    }

    public void setIdDictado(int idDictado) {
        this.idDictado = idDictado;
    }

    public String getTexto1() {
        return texto1;
    }

    public void setTexto1(String texto1) {
        this.texto1 = texto1;
    }

    public String getOpcion1() {
        return opcion1;
    }

    public void setOpcion1(String opcion1) {
        this.opcion1 = opcion1;
    }

    public String getTexto2() {
        return texto2;
    }

    public void setTexto2(String texto2) {
        this.texto2 = texto2;
    }

    public String getOpcion2() {
        return opcion2;
    }

    public void setOpcion2(String opcion2) {
        this.opcion2 = opcion2;
    }

    public String getTexto3() {
        return texto3;
    }

    public void setTexto3(String texto3) {
        this.texto3 = texto3;
    }

    public String getOpcion3() {
        return opcion3;
    }

    public void setOpcion3(String opcion3) {
        this.opcion3 = opcion3;
    }

    public String getTexto4() {
        return texto4;
    }

    public void setTexto4(String texto4) {
        this.texto4 = texto4;
    }

    public String getOpcion4() {
        return opcion4;
    }

    public void setOpcion4(String opcion4) {
        this.opcion4 = opcion4;
    }

    public String getTexto5() {
        return texto5;
    }

    public void setTexto5(String texto5) {
        this.texto5 = texto5;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    /**
     * True when both strings have the same length and every character of respuesta occurs
     * somewhere in respuestaDada, so order is ignored: respuesta "ac" accepts "ca" but not "ab".
     * Repeated letters are checked only by presence, so "aa" accepts "ab", and two empty strings
     * match; the loop stops at the first missing letter.
     */
    public boolean isRespuestaCorrecta(String respuestaDada) {
        boolean salida = true;
        if (respuestaDada.length() != respuesta.length()) {
            salida = false;
        } else {
            for (int i = 0; i < respuesta.length() && salida; i++) {
                if (respuestaDada.contains("" + respuesta.charAt(i))) {
                    // No actualizar variable salida
                } else {
                    salida = false;
                }
            }
        }
        return salida;
    }

    /**
     * Counts, over the letters a to d, those present in exactly one of the two strings; other
     * characters are ignored. Example: respuesta "ab" and answer "bc" differ on a and c, giving 2.
     * The result ranges from 0 to 4.
     */
    public int getNumeroFallos(String respuestaDada) {
        int numeroAciertos = 0;
        int numeroFallos = 0;

        if (respuestaDada.contains("a") && respuesta.contains("a")) {
            numeroAciertos++;
        } else if (!respuestaDada.contains("a") && !respuesta.contains("a")) {
            numeroAciertos++;
        } else {
            numeroFallos++;
        }

        if (respuestaDada.contains("b") && respuesta.contains("b")) {
            numeroAciertos++;
        } else if (!respuestaDada.contains("b") && !respuesta.contains("b")) {
            numeroAciertos++;
        } else {
            numeroFallos++;
        }

        if (respuestaDada.contains("c") && respuesta.contains("c")) {
            numeroAciertos++;
        } else if (!respuestaDada.contains("c") && !respuesta.contains("c")) {
            numeroAciertos++;
        } else {
            numeroFallos++;
        }

        if (respuestaDada.contains("d") && respuesta.contains("d")) {
            numeroAciertos++;
        } else if (!respuestaDada.contains("d") && !respuesta.contains("d")) {
            numeroAciertos++;
        } else {
            numeroFallos++;
        }

        return numeroFallos;
    }

    /**
     * Builds an HTML fragment with one line per option, each ending in <br>: an option whose
     * letter appears in respuesta is labeled Incorrecto and every other option Correcto. Example:
     * respuesta "b" marks only opcion2 as Incorrecto.
     */
    public String getTextoComprobacion() {
        String salida = "";
        if (respuesta.contains("a")) {
            salida += (getOpcion1() + ": Incorrecto.<br>");
        } else {
            salida += (getOpcion1() + ": Correcto.<br>");
        }
        if (respuesta.contains("b")) {
            salida += (getOpcion2() + ": Incorrecto.<br>");
        } else {
            salida += (getOpcion2() + ": Correcto.<br>");
        }
        if (respuesta.contains("c")) {
            salida += (getOpcion3() + ": Incorrecto.<br>");
        } else {
            salida += (getOpcion3() + ": Correcto.<br>");
        }
        if (respuesta.contains("d")) {
            salida += (getOpcion4() + ": Incorrecto.<br>");
        } else {
            salida += (getOpcion4() + ": Correcto.<br>");
        }
        return salida;
    }

    /**
     * Joins the nine pieces with single spaces in the order texto1, opcion1, ..., texto5; a null
     * piece shows up as the text "null".
     */
    public String getFrase() {
        return texto1 + " " + opcion1 + " " + texto2 + " " + opcion2 + " " + texto3 + " " + opcion3 + " " + texto4 + " " + opcion4 + " " + texto5;
    }
}
