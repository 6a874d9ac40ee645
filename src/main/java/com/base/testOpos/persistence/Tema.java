/*
 * Describes one topic: its id, name, data file, folder, block id and state, plus two separate
 * lists, Test objects in test and TipoTestPsico entries in tipoTests. The constructors chain
 * upward from the no-argument one, each adding fields to the id and name. isAlgunTestActivo scans
 * the test list, which starts empty. tieneAlgunTestConEstados scans tipoTests, which stays null
 * until setTipoTests is called.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Tema implements Serializable {

    private static final long serialVersionUID = 1L;
    private Integer idTema;
    private String tema;
    private Integer numeroTest = 0;
    private Integer estado = 0;
    private boolean activo;
    /**
     * Starts as an empty list, so isAlgunTestActivo returns false on a new object; setTest
     * replaces it with the caller's list by reference.
     */
    private List<Test> test = new ArrayList<Test>();
    private String fichero;
    private String iconoTema = "";
    private Integer idBloque;
    private String carpeta;
    private Integer tipoJuego = -1;

    // Relación entre temas y tipos de test correspondientes
    private List<TipoTestPsico> tipoTests;

    public Tema() {

    }

    public Tema(Integer idTema, String tema) {
        this();

        this.idTema = idTema;
        this.tema = tema;
    }

    public Tema(int idTema, String tema, String fichero) {
        this(idTema, tema);
        this.fichero = fichero;
    }

    public Tema(Integer idTema, String tema, int idBloque, String carpeta) {
        this(idTema, tema);

        this.idBloque = idBloque;
        this.carpeta = carpeta;
    }

    public Integer getIdTema() {
        return idTema;
    }

    public void setIdTema(Integer idTema) {
        this.idTema = idTema;
    }

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    /**
     * Replaces uppercase accented vowels with plain ones, then keeps the first character and
     * lowercases the rest: "ÁLGEBRA LINEAL" becomes "Algebra lineal". tema must be non-null and
     * non-empty, or substring(0, 1) throws.
     */
    public String getTemaFormateado() {
        String salida = tema.replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú",
                "U");
        salida = salida.substring(0, 1) + salida.substring(1, salida.length()).toLowerCase();
        return salida;
    }

    public Integer getNumeroTest() {
        return numeroTest;
    }

    public void setNumeroTest(Integer numeroTest) {
        this.numeroTest = numeroTest;
    }

    public List<Test> getTest() {
        return test;
    }

    public void setTest(List<Test> test) {
        this.test = test;
    }

    /**
     * Stops at the first Test whose isActivo() is true; the topic's own activo flag is not
     * consulted.
     */
    public boolean isAlgunTestActivo() {
        boolean activo = false;
        for (int i = 0; i < test.size() && !activo; i++) {
            if (test.get(i).isActivo()) {
                activo = true;
            }
        }
        return activo;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public String getFichero() {
        return fichero;
    }

    public void setFichero(String fichero) {
        this.fichero = fichero;
    }

    public Integer getEstado() {
        return estado;
    }

    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    /**
     * True if any tipoTests entry's getEstado() is in estados, stopping at the first hit;
     * setTipoTests must have been called first, since tipoTests has no initial value.
     */
    public boolean tieneAlgunTestConEstados(Set<Integer> estados) {
        boolean salida = false;
        for (int i = 0; i < tipoTests.size() && !salida; i++) {
            if (estados.contains(tipoTests.get(i).getEstado())) {
                salida = true;
            }
        }
        return salida;
    }

    public String getCarpeta() {
        return carpeta;
    }

    public void setCarpeta(String carpeta) {
        this.carpeta = carpeta;
    }

    public Integer getIdBloque() {
        return idBloque;
    }

    public void setIdBloque(Integer idBloque) {
        this.idBloque = idBloque;
    }

    public List<TipoTestPsico> getTipoTests() {
        return tipoTests;
    }

    public void setTipoTests(List<TipoTestPsico> tipoTests) {
        this.tipoTests = tipoTests;
    }

    public String getIconoTema() {
        return iconoTema;
    }

    public void setIconoTema(String iconoTema) {
        this.iconoTema = iconoTema;
    }

    public Integer getTipoJuego() {
        return tipoJuego;
    }

    public void setTipoJuego(Integer tipoJuego) {
        this.tipoJuego = tipoJuego;
    }

}
