/*
 * Reads, filters and deletes the rows of the statistics table through an EstadisticasTestBD
 * helper, turning cursor rows into Estadistica objects with one shared mapping method. Each query
 * method opens its own connection, reads the cursor, then closes both the cursor and the
 * connection before returning. Lookups by related test return a list, the latest row or the best
 * row; an empty result gives an empty list or a blank Estadistica rather than null. The
 * failed-question texts are comma-separated lists that getPreguntasFalladas merges into one set of
 * distinct entries.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EstadisticasTestDAO {

    private EstadisticasTestBD estadisticasTestBD;

    public EstadisticasTestDAO (Context context){
        estadisticasTestBD = new EstadisticasTestBD (context);
    }

    /**
     * Obtiene el listado de todas las estadisticas de los test
     */
    public List<Estadistica> getEstadisticas (){
        List<Estadistica> estadisticas = new ArrayList<Estadistica> ();
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();

        // Ordering by the autoincremented id returns the rows oldest first.
        String sql = "select * from "+EstadisticasTestBD.TABLENAME+" ORDER BY "+EstadisticasTestBD.ID;
        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                estadisticas.add (rellenaEstadistica (allrows));
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return estadisticas;
    }

    /**
     * Obtiene el listado de todas las estadisticas de los test dado su idRelacion
     */
    public List<Estadistica> getEstadisticas (int idRelacion){
        List<Estadistica> estadisticas = new ArrayList<Estadistica> ();
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();

        // The id is written straight into the SQL; rows of other tests are left out and the result
        // keeps insertion order.
        String sql = "select * from "+EstadisticasTestBD.TABLENAME+" WHERE "+EstadisticasTestBD.IDRELACION+"="+idRelacion+
                " ORDER BY "+EstadisticasTestBD.ID;

        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                estadisticas.add (rellenaEstadistica (allrows));
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return estadisticas;
    }

    public Estadistica getUltimoTest (int idRelacion){
        // Returned unchanged when the test has no rows, so callers get an empty object rather than
        // null.
        Estadistica estadistica = new Estadistica();
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();

        // Descending id with LIMIT 1 picks the most recently inserted row, so the loop below runs
        // at most once.
        String sql = "select * from "+EstadisticasTestBD.TABLENAME
                +" WHERE "+EstadisticasTestBD.IDRELACION+"="+idRelacion
                +" ORDER BY "+EstadisticasTestBD.ID
                +" DESC"
                +" LIMIT 1";

        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                estadistica =rellenaEstadistica (allrows);
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return estadistica;
    }

    public Estadistica getMejorTest (int idRelacion){
        Estadistica estadistica = new Estadistica();
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();

        // The best row has the most hits, and between equal hits the fewest misses: with rows of 8
        // hits and 2 misses and of 8 hits and 1 miss, the second is returned.
        String sql = "select * from "+EstadisticasTestBD.TABLENAME
                +" WHERE "+EstadisticasTestBD.IDRELACION+"="+idRelacion
                +" ORDER BY "+EstadisticasTestBD.ACIERTOS
                +" DESC ,"+EstadisticasTestBD.FALLOS
                +" ASC"
                +" LIMIT 1";
        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                estadistica =rellenaEstadistica (allrows);
            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return estadistica;
    }

    // Rellena los datos del cursor en el objeto estadistica
    private Estadistica rellenaEstadistica (Cursor datos) {
        Estadistica estadistica = new Estadistica ();
        // Columns are looked up by name, so the mapping does not depend on the column order that
        // select * returns.
        estadistica.setId (datos.getInt (datos.getColumnIndex (EstadisticasTestBD.ID)));
        estadistica.setIdRelacion (datos.getInt (datos.getColumnIndex (EstadisticasTestBD.IDRELACION)));
        estadistica.setAciertos (datos.getInt (datos.getColumnIndex (EstadisticasTestBD.ACIERTOS)));
        estadistica.setFallos (datos.getInt (datos.getColumnIndex (EstadisticasTestBD.FALLOS)));
        estadistica.setFecha (datos.getString (datos.getColumnIndex (EstadisticasTestBD.FECHA)));

        // La columna puede no existir en tablas antiguas
        if(datos.getColumnIndex (EstadisticasTestBD.PREGUNTAS_FALLADAS) != -1){
            estadistica.setPreguntasFalladas (datos.getString (datos.getColumnIndex (EstadisticasTestBD.PREGUNTAS_FALLADAS)));
        }else{
            estadistica.setPreguntasFalladas ("");
        }

        return  estadistica;
    }

    /*
        Método para obtener las preguntas falladas
     */
    public Set<String> getPreguntasFalladas (){
        Set<String> preguntasFalladas = new HashSet<String> ();
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();

        // Rows whose failed-questions text is empty are skipped by the WHERE clause; rows where it
        // is null also fail the <> comparison and are skipped.
        String sql = "select * from "+EstadisticasTestBD.TABLENAME
                +" WHERE "+EstadisticasTestBD.PREGUNTAS_FALLADAS+"<>'' "
                +" ORDER BY "+EstadisticasTestBD.ID;
        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                String listadoPreguntasFalladas =  allrows.getString (allrows.getColumnIndex (EstadisticasTestBD.PREGUNTAS_FALLADAS));
                // Entries are split on commas and kept in a set, so a question failed in several
                // tests appears once: "3,7" and "7,9" give 3, 7 and 9.
                String[] listado = listadoPreguntasFalladas.split (",");
                for (String pregunta: listado){
                    preguntasFalladas.add (pregunta);
                }

            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();

        return preguntasFalladas;
    }

    @SuppressLint ("SimpleDateFormat")
    public void nuevaEstadistica(Test test, Examen examen){
        // A null exam records nothing; the test is only read when an exam is present.
        if(examen!=null){
            Estadistica estadistica = new Estadistica();
            estadistica.setIdRelacion (test.getIdRelacion ());
            estadistica.setAciertos(examen.getPreguntasAcertadas ());
            estadistica.setFallos (examen.getPreguntasFalladas ());
            estadistica.setPreguntasFalladas(examen.getIdsPreguntasFalladas ());
            // The date is kept as dd/MM/yyyy text, so sorting by this column does not give date
            // order.
            estadistica.setFecha (new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

            // An exam with zero hits and zero misses is not stored.
            if(estadistica.getAciertos () != 0 || estadistica.getFallos ()!= 0 ) {
                estadisticasTestBD.addEstadistica (estadistica);
            }
        }
    }


    public boolean existeTabla (){
        return estadisticasTestBD.existeTabla();
    }

    public void addEstadisticas (List<Estadistica> estadisticas){
        for(int i = 0; i < estadisticas.size (); i++){
            // Each row goes through the single-row insert, which opens and closes its own
            // connection for every element.
            estadisticasTestBD.addEstadistica (estadisticas.get (i));
        }
    }

    public void eliminarEstadistica (Estadistica estadistica){
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getReadableDatabase();
        String sql = "DELETE FROM "+EstadisticasTestBD.TABLENAME+" where "+EstadisticasTestBD.ID+"="+estadistica.getId ();
        sqliteDatabase.execSQL (sql);
        sqliteDatabase.close();
    }

    public void eliminarEstadisticaPsico (Estadistica estadistica){
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getReadableDatabase();
        // Deletes every row sharing this statistic's related id, not only the one row matched by
        // id as in eliminarEstadistica.
        String sql = "DELETE FROM "+EstadisticasTestBD.TABLENAME+" where "+EstadisticasTestBD.IDRELACION+"="+estadistica.getIdRelacion ();
        sqliteDatabase.execSQL (sql);
        sqliteDatabase.close();
    }

    public void eliminarEstadisticas (){
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getReadableDatabase();
        String sql = "DELETE FROM "+EstadisticasTestBD.TABLENAME;
        sqliteDatabase.execSQL (sql);
        sqliteDatabase.close();
    }

    public void eliminarEstadisticasDelBloque (int idBloque){
        SQLiteDatabase db = estadisticasTestBD.getConexionBD ();
        // Removes the statistics whose related id is one of the topics of the block, read from the
        // Temas table in the same database.
        String sql = "DELETE FROM "+EstadisticasTestBD.TABLENAME+ " where "+
                EstadisticasTestBD.TABLENAME+"."+EstadisticasTestBD.IDRELACION+ " in "+
                "(select idTema from Temas where idBloque="+idBloque+")" ;
        db.execSQL (sql);
        db.close();
    }

    public void eliminarEstadisticaDelTipoTest(TipoTestPsico tipoTestSeleccionado) {
        SQLiteDatabase db = estadisticasTestBD.getConexionBD ();
        // Same pattern as the block deletion, but the related ids come from the tests of the given
        // type in the Test table.
        String sql = "DELETE FROM "+EstadisticasTestBD.TABLENAME+ " where "+
                EstadisticasTestBD.TABLENAME+"."+EstadisticasTestBD.IDRELACION+ " in "+
                "(select idTest from Test where idTipoTest="+tipoTestSeleccionado.getIdTipoTest ()+")" ;
        db.execSQL (sql);
        db.close();
    }

    public boolean existeAlgunaPreguntaFallada() {
        boolean salida = false;
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();

        // Joining with Test considers only failed questions of rows whose related id matches an
        // existing test; LIMIT 1 stops at the first match.
        String sql =  "select * from Test tt, "+EstadisticasTestBD.TABLENAME+" tte " +
                "where tt.idTest=tte."+EstadisticasTestBD.IDRELACION+
                " and tte."+EstadisticasTestBD.PREGUNTAS_FALLADAS+"<>''  LIMIT 1";

        Cursor allrows  = sqliteDatabase.rawQuery (sql, null);

        if (allrows.moveToFirst ()) {
            do {
                salida= true;

            }while(allrows.moveToNext ());
        }

        allrows.close ();
        sqliteDatabase.close();
        return salida;
    }

    public boolean existenPreguntasFalladas() {
        SQLiteDatabase sqliteDatabase = estadisticasTestBD.getConexionBD ();
        // Ejecutamos la SQL
        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM "+ EstadisticasTestBD.TABLENAME+
                " WHERE "+EstadisticasTestBD.FALLOS+"<>0",null);

        boolean salida;
        // Any row with a nonzero miss count is enough; the number of matching rows is checked, not
        // the number of failed questions.
        int numeroPreguntas = allrows.getCount ();
        if(numeroPreguntas > 0){
            salida=true;
        }else{
            salida=false;
        }
        allrows.close ();
        sqliteDatabase.close();

        return salida;
    }
}
