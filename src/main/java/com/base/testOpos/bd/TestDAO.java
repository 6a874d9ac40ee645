/*
 * Reads and updates rows of a tests table in SQLite, with TestBD supplying the connection, the
 * table name and some estado and activo writes. Each query method opens a connection from
 * getConexionBD and builds SQL by concatenating the table name and argument values. It turns every
 * row into a Test through rellenaTest, then closes the cursor and the connection before returning.
 * Most list queries keep only rows whose numeroPreguntas reaches the count configured in
 * ParametrosApp, and they sort by idTest ascending. The estado column drives the resets and the
 * completion check, while activo is rewritten by the free-test filter.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Esta clase se utilizará al estilo DAO y tratará de aislar a toda la aplicación de los detalles
 *  de acceso a la base de datos (persistencia).
 *
 */
public class TestDAO {

    /**
     * Built in the constructor with the chosen table name; every method reads that name back
     * through getNombreTabla, so one DAO can work on a table other than TestBD.TABLENAME.
     */
    private TestBD testBD;
    /**
     * Supplies the minimum question count that getListTest, getListTestPorEstados and
     * getListTestActivos use as a filter.
     */
    private ParametrosApp parametrosApp;

    public TestDAO(Context context, ParametrosApp parametrosApp) {

        // Uses TestBD.TABLENAME as the table.
        this(context,parametrosApp,TestBD.TABLENAME);
    }

    public TestDAO(Context context, ParametrosApp parametrosApp, String nombreTabla) {

        testBD = new TestBD(context, nombreTabla,parametrosApp);
        this.parametrosApp=parametrosApp;
    }


    /**
     * devuelve los test que tienen al menos el número de preguntas por test configurado.
     */
    public List<Test> getListTest() {

        List<Test> tests = new ArrayList<Test>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // A test is listed only if numeroPreguntas is at least the configured count; for example,
        // with 20 configured, a row with 15 questions is left out and one with 20 is kept.
        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla()+" where  " + testBD.getNombreTabla()+".numeroPreguntas>="+parametrosApp.getNumeroPreguntasPorTest() +
                "  ORDER BY "+testBD.getNombreTabla()+".idTest ASC", null);

        // moveToFirst returns false on an empty result, so the do-while reads no row and an empty
        // list is returned.
        if (allrows.moveToFirst() ){
            do {

                tests.add(rellenaTest(allrows));
            }
            while(allrows.moveToNext());
        }

        // The cursor is closed before its connection, and both are closed before returning, so
        // nothing is kept open between calls.
        allrows.close();
        sqliteDatabase.close();
        return tests;
    }

    /**
     * Devolvemos los tests cuyo estado pertenezca a la lista
     */
    public List<Test> getListTestPorEstados(String estados) {

        List<Test> tests = new ArrayList<Test>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // estados is placed straight after IN with no parentheses added, so the caller passes the
        // full list, for example "(1,2)" to get tests in estado 1 or 2 that also reach the minimum
        // question count.
        String sql = "SELECT * FROM " + testBD.getNombreTabla() + " where  " + testBD.getNombreTabla()+".numeroPreguntas>="+parametrosApp.getNumeroPreguntasPorTest() +
                " AND estado in "+estados
                +" ORDER BY "+testBD.getNombreTabla()+".idTest ASC";

        Cursor allrows = sqliteDatabase.rawQuery(sql, null);

        if (allrows.moveToFirst() ){
            do {

                tests.add(rellenaTest(allrows));
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return tests;
    }

    public List<Test> getListTest(String listaTest) {

        List<Test> tests = new ArrayList<Test>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // Here the IN list is wrapped in parentheses, so listaTest is a bare comma-separated id
        // list such as "3,5,7"; no minimum question count is applied.
        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla()+" where  " + testBD.getNombreTabla()+".idTest in ("+listaTest+")  "+
                " ORDER BY "+testBD.getNombreTabla()+".idTest ASC", null);

        if (allrows.moveToFirst() ){
            do {

                tests.add(rellenaTest(allrows));
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return tests;
    }

    public Test getTest(int idTest){

        // If no row matches, this new Test is returned as it is, never null.
        Test test = new Test();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla()+" where  "
                + testBD.getNombreTabla()+".idTest="+idTest+" ", null);

        // Each matching row overwrites test, so if an idTest appeared more than once, the last row
        // read would win.
        if (allrows.moveToFirst() ){
            do {
                test = rellenaTest(allrows);
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return test;
    }



    /**
     * devuelve los test activos que tienen al menos el número de preguntas por test configurado.
     */
    public List<Test> getListTestActivos() {

        List<Test> tests = new ArrayList<Test>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla()+" where  " + testBD.getNombreTabla()+".numeroPreguntas>="+parametrosApp.getNumeroPreguntasPorTest() +
                " AND " + testBD.getNombreTabla()+".activo=1"+
                " ORDER BY "+testBD.getNombreTabla()+".idTest ASC", null);

        if (allrows.moveToFirst() ){
            do {

                tests.add(rellenaTest(allrows));
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return tests;
    }

    /**
     * devuelve el número de test.
     */
    public int getNumeroTest() {

        int numeroTests;
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // getCount counts every row, without the minimum question filter that the list queries
        // apply, so the result can exceed getListTest().size().
        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla(), null);

        numeroTests=allrows.getCount();

        allrows.close();
        sqliteDatabase.close();
        return numeroTests;
    }



    /**
     * Obtenemos los test del tipo de test elegido.
     */
    public List<Test> getTestsPorTipoTest(int idTipoTest) {


        List<Test> tests = new ArrayList<Test>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // Filters only by idTipoTest; tests below the minimum question count are included.
        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla()+" where  " + testBD.getNombreTabla()+".idTipoTest="+ idTipoTest +
                " ORDER BY "+testBD.getNombreTabla()+".idTest ASC", null);

        if (allrows.moveToFirst() ){
            do {

                tests.add(rellenaTest(allrows));
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return tests;
    }



    /**
     * Crea un test a partir de la fila actual del cursor. Las columnas opcionales
     * solo se leen si están presentes.
     */

    private Test rellenaTest(Cursor cursor) {

        Test test = new Test();

        // When the result has no idRelacion column, idRelacion falls back to the idTest value, so
        // a relation id is always set.
        if(cursor.getColumnIndex("idRelacion")!=-1)test.setIdRelacion(cursor.getInt(cursor.getColumnIndex("idRelacion")));
        else test.setIdRelacion(cursor.getInt(cursor.getColumnIndex("idTest")));
        test.setIdTest(cursor.getInt(cursor.getColumnIndex("idTest")));

        // idTest and estado are read without a presence check, so any cursor passed in must
        // contain both columns.
        test.setEstado(cursor.getInt(cursor.getColumnIndex("estado")));

        // The following columns are optional; when one is absent, the Test keeps whatever value
        // its constructor gave that field.
        if(cursor.getColumnIndex("idsPregunta")!=-1) test.setIdsPregunta(cursor.getString(cursor.getColumnIndex("idsPregunta")));
        if(cursor.getColumnIndex("numeroPreguntas")!=-1) test.setNumeroPreguntas(cursor.getInt(cursor.getColumnIndex("numeroPreguntas")));
        if(cursor.getColumnIndex("numeroTest")!=-1) test.setNumeroTest(cursor.getInt(cursor.getColumnIndex("numeroTest")));

        // activo is stored as an integer: only 1 maps to true and any other value to false, while
        // a cursor without the column yields an active test.
        if(cursor.getColumnIndex("activo")!=-1){

            int activo = cursor.getInt(cursor.getColumnIndex("activo"));

            if(activo == 1){
                test.setActivo(true);
            }else{
                test.setActivo(false);
            }

        }else test.setActivo(true);


        return test;
    }




    /**
     * Filtra los test que van a ser gratuitos: solo quedan activos los dos indicados.
     */
    public void filtrarTestFree(int test1free, int test2free) {

        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // First every row is deactivated, then the second statement reactivates the chosen ids; in
        // the reverse order no test would stay active.
        String sql= "update " + testBD.getNombreTabla() + " set activo=0 ";

        sqliteDatabase.execSQL(sql);

        // With ids 4 and 9, rows 4 and 9 end with activo=1 and all others with 0; passing the same
        // id twice leaves one active test.
        sql= "update " + testBD.getNombreTabla() + " set activo=1  where "+
                "(idTest="+test1free+")"+
                " or "+
                "(idTest="+test2free+")";

        sqliteDatabase.execSQL(sql);

        sqliteDatabase.close();
    }


    public boolean isExisteTablaTest() {

        return testBD.existeTabla();
    }

    public boolean existeColumnaEstado() {

        return testBD.existeColumna("estado");
    }

    @SuppressLint("UseSparseArrays")
    public Map<Integer, Integer> getListTestEstados() {

        // Maps idTest to estado for every row; a repeated idTest keeps the estado of the last row
        // read.
        Map<Integer, Integer> testEstados = new HashMap<>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla(), null);

        if (allrows.moveToFirst() ){
            do {
                testEstados.put(allrows.getInt(allrows.getColumnIndex("idTest")), allrows.getInt(allrows.getColumnIndex("estado")) );
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return testEstados;
    }

    @SuppressLint("UseSparseArrays")
    public List<Test> getListTestValores() {

        List<Test> testValores = new ArrayList<>();
        SQLiteDatabase sqliteDatabase = testBD.getConexionBD();

        // Keeps any row whose estado is not 0, with no minimum question filter, and maps each one
        // through rellenaTest.
        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + testBD.getNombreTabla() + " where estado<>0", null);

        if (allrows.moveToFirst() ){
            do {
                testValores.add(rellenaTest(allrows));
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return testValores;
    }

    /**
     * Actualiza los estados del test
     */
    public void actualizarEstados(Map<Integer, Integer> estados) {

        // Each entry becomes one TestBD.actualizarEstado call, with idTest as the key and the new
        // estado as the value; an empty map writes nothing.
        Iterator<Map.Entry<Integer, Integer>> it = estados.entrySet().iterator();
        Map.Entry<Integer, Integer> dato;

        while (it.hasNext()){

            dato = it.next();
            testBD.actualizarEstado(dato.getKey(), dato.getValue());

        }

    }

    public void actualizarEstado(Test test, Integer nuevoEstado){
        testBD.actualizarEstado(test.getIdTest(), nuevoEstado);
    }

    /**
     * Actualiza los valores seleccionados en cada test
     */
    public void actualizarValores(List<Test> tests) {

        testBD.actualizarValores(tests);
    }

    /**
     * Modifica un test concreto para activarlo
     */
    public void activarTest(Test test) {
        testBD.activarTest(test);
    }

    /**
     * Actualiza el número de preguntas del test.
     */
    public void actualizaNumeroPreguntas(Test test) {

        SQLiteDatabase db = testBD.getReadableDatabase();

        // idsPregunta is bound as a parameter, while numeroPreguntas and idTest are concatenated
        // as numbers; the row is chosen by idTest.
        String sql = "UPDATE "+testBD.getNombreTabla()+" SET idsPregunta=?, numeroPreguntas="+ test.getNumeroPreguntas()+" WHERE "+
                "idTest="+test.getIdTest();

        db.execSQL(sql, new Object[]{test.getIdsPregunta()});

        db.close();
    }




    public void reiniciarEstados() {
        SQLiteDatabase db = testBD.getConexionBD();

        // With no WHERE clause, the estado of every row goes back to 0.
        String sql = "UPDATE " +testBD.getNombreTabla()+" set estado=0 ";

        db.execSQL(sql);
        db.close();

    }





    public void reiniciarEstadosDelBloque(int idBloque) {
        SQLiteDatabase db = testBD.getConexionBD();

        // The subquery collects the idTipoTest values of the tipoTest rows whose idBloque matches,
        // and only tests of those types are reset; a block with no types changes nothing.
        String sql = "UPDATE " +testBD.getNombreTabla()+" set estado=0 where "+
                testBD.getNombreTabla()+".idTipoTest IN (SELECT "+TipoTestPsicoBD.TABLENAME+"."+TipoTestPsicoBD.IDTIPOTEST+
                " FROM "+TipoTestPsicoBD.TABLENAME+" WHERE "+TipoTestPsicoBD.TABLENAME+"."+TipoTestPsicoBD.IDBLOQUE+"="+idBloque+")";

        db.execSQL(sql);
        db.close();

    }


    /**
     * Pone el estado a 0 de todos los test que pertenezcan al tipo de test elegido.
     */
    public void reiniciarEstados(TipoTestPsico tipoTestSeleccionado) {
        SQLiteDatabase db = testBD.getConexionBD();

        // Resets by idTipoTest alone, whatever the question count or activo flag.
        String sql = "UPDATE " +testBD.getNombreTabla()+" set estado=0 where "+
                testBD.getNombreTabla()+".idTipoTest="+tipoTestSeleccionado.getIdTipoTest();

        db.execSQL(sql);
        db.close();
    }


    /**
     * Nos indica si están todos los test completos (estado 2).
     */
    public boolean isTodosLosTestCompletados(TipoTestPsico tipoTest) {
        // Starts true, so a type with no tests counts as completed.
        boolean salida=true;
        List<Test> tests;

        tests = getTestsPorTipoTest(tipoTest.getIdTipoTest());

        // The loop stops at the first test whose estado is not 2; for estados 2, 2 and 1 it
        // returns false after the third.
        for(int i=0; i<tests.size() && salida; i++){

            if(tests.get(i).getEstado()!=2) salida=false;
        }

        return salida;
    }


}
