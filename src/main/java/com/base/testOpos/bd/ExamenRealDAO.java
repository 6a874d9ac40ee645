/*
 * Reads real exams into ExamenReal objects and changes their state and active flags, passing some
 * writes to an ExamenRealBD helper and running others itself. Each query opens a connection, maps
 * every cursor row through rellenaExamenReal and closes cursor and connection before returning.
 * Listings are ordered by exam name; the state map and the list of valued exams come back in no
 * set order.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.ExamenReal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamenRealDAO {

    private ExamenRealBD examenRealBD;

    public ExamenRealDAO (Context context){
        examenRealBD = new ExamenRealBD (context);
    }

    public List<ExamenReal> getExamenesReales (){
        List<ExamenReal> examenesReales = new ArrayList<ExamenReal> ();
        SQLiteDatabase sqliteDatabase = examenRealBD.getConexionBD ();

        String sql = "select * from "+ExamenRealBD.TABLENAME+" ORDER BY "+ExamenRealBD.EXAMEN_REAL;
        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                examenesReales.add (rellenaExamenReal (allrows));
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return examenesReales;
    }

    public List<ExamenReal> getExamenesRealesPorEstados (String estados){
        List<ExamenReal> examenesReales = new ArrayList<ExamenReal> ();
        SQLiteDatabase sqliteDatabase = examenRealBD.getConexionBD ();

        // estados is inserted as written after IN, so the caller must pass a parenthesized list
        // such as "(1,2)"; rows with other states are left out.
        String sql = "select * from "+ ExamenRealBD.TABLENAME
                +" WHERE "+ ExamenRealBD.ESTADO+" in "+estados
                +" ORDER BY "+ ExamenRealBD.EXAMEN_REAL;
        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                examenesReales.add (rellenaExamenReal (allrows));
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return examenesReales;
    }

    private ExamenReal rellenaExamenReal(Cursor allrows) {
        ExamenReal examenReal = new ExamenReal ();
        examenReal.setIdExamen (allrows.getInt (allrows.getColumnIndex (ExamenRealBD.IDEXAMEN)));
        examenReal.setExamenReal (allrows.getString (allrows.getColumnIndex (ExamenRealBD.EXAMEN_REAL)));
        examenReal.setNumeroPreguntas (allrows.getInt (allrows.getColumnIndex (ExamenRealBD.NUMEROPREGUNTAS)));
        examenReal.setEstado (allrows.getInt (allrows.getColumnIndex (ExamenRealBD.ESTADO)));
        // Only the stored value 1 counts as active; 0 or any other number maps to false.
        int activo  = allrows.getInt (allrows.getColumnIndex (ExamenRealBD.ACTIVO));
        if(activo == 1) {
            examenReal.setActivo (true);
        }else{
            examenReal.setActivo (false);
        }
        return examenReal;
    }

    /**
     * Only the exam's id is used; the new state is written to every row with that id.
     */
    public void actualizarEstado(ExamenReal examenReal, Integer  nuevoEstado){
        examenRealBD.actualizarEstado(examenReal.getIdExamen (),nuevoEstado);
    }

    public void filtrarExamenesRealesFree(int  examenReal) {
        SQLiteDatabase sqliteDatabase = examenRealBD.getConexionBD ();
        // All exams are deactivated first and then only the given id is activated; reversing the
        // order would leave every exam inactive.
        String sql = "update " + ExamenRealBD.TABLENAME +
                " set activo=0 ";
        sqliteDatabase.execSQL (sql);

        sql = "update " + ExamenRealBD.TABLENAME +
                " set activo=1 " +
                " where "+ExamenRealBD.IDEXAMEN+"="+examenReal;
        sqliteDatabase.execSQL (sql);

        sqliteDatabase.close();
    }

    @SuppressLint ("UseSparseArrays")
    public Map<Integer, Integer> getListTestEstados()  {
        Map<Integer, Integer> testEstados = new HashMap<Integer, Integer> ();
        SQLiteDatabase sqliteDatabase = examenRealBD.getConexionBD ();

        Cursor allrows  = sqliteDatabase.rawQuery ("SELECT * FROM "+examenRealBD.TABLENAME, null);
        if (allrows.moveToFirst ()) {
            do {
                // Keys are exam ids; if an id appears in more than one row, the state read last
                // replaces the earlier one.
                testEstados.put (allrows.getInt (allrows.getColumnIndex (examenRealBD.IDEXAMEN)), allrows.getInt (allrows.getColumnIndex (examenRealBD.ESTADO)));
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return testEstados;
    }

    public  List<ExamenReal> getListExamenesRealesValores(){
        List<ExamenReal> testValores = new ArrayList<ExamenReal>();
        SQLiteDatabase sqliteDatabase = examenRealBD.getConexionBD ();


        // Exams whose state is 0 are left out, so after reiniciarEstados this returns an empty
        // list.
        Cursor allrows  = sqliteDatabase.rawQuery ("SELECT * FROM "+examenRealBD.TABLENAME+" where "+examenRealBD.ESTADO+"<>0", null);
        if (allrows.moveToFirst ()) {
            do {
                testValores.add(rellenaExamenReal (allrows));
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return testValores;

    }

    public void actualizarEstados (Map<Integer, Integer> estados) {
        for(Map.Entry<Integer, Integer> dato: estados.entrySet ()) {
            // Each entry is its own update that opens and closes a connection, so an empty map
            // changes nothing.
            examenRealBD.actualizarEstado(dato.getKey(), dato.getValue());
        }
    }

    public void actualizarValores (List<ExamenReal>  examenes) {
        examenRealBD.actualizarValores (examenes);
    }


    public boolean existeTabla () {
        return examenRealBD.existeTabla();
    }

    public boolean existeColumnaEstado (){
        return examenRealBD.existeColumna(ExamenRealBD.ESTADO);
    }

    public void reiniciarEstados() {
        SQLiteDatabase db = examenRealBD.getConexionBD ();
        // Resets the state of every exam to 0 without touching the active flag.
        String sql = "UPDATE " + ExamenRealBD.TABLENAME + " set "+ ExamenRealBD.ESTADO+"=0 ";
        db.execSQL (sql);
        db.close();
    }
}
