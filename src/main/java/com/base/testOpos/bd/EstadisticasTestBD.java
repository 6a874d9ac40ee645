/*
 * Creates and writes the SQLite table that stores one row per finished test: the related test id,
 * hit and miss counts, a date text and a text of failed questions. iniciarTabla creates the table
 * only when it is absent, then remembers on this instance that the check was done. Every insert
 * method closes the connection it uses, including one passed in by the caller, so each call needs
 * a fresh connection.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Estadistica;

import java.util.List;

public class EstadisticasTestBD extends AccesoBD {

    /**
     * Set once iniciarTabla has checked the table, so later calls on the same instance skip
     * opening a connection; a new instance starts at false again.
     */
    public boolean iniciadaConexion = false;

    public static final String TABLENAME = "Test_Estadisticas";

    public static final String ID = "id";
    public static final String IDRELACION = "idRelacion";
    public static final String ACIERTOS = "aciertos";
    public static final String FALLOS = "fallos";
    public static final String FECHA = "fecha";
    public static final String PREGUNTAS_FALLADAS = "preguntasFalladas";

    public EstadisticasTestBD (Context context) {
        super (context, TABLENAME);
    }

    public void iniciarTabla () {
        if(!iniciadaConexion) {
            SQLiteDatabase db = getWritableDatabase ();

            if (!existeTabla (db, TABLENAME)){
                crearTabla (db);
            }

            db.close ();
            iniciadaConexion = true;
        }
    }

    private void crearTabla (SQLiteDatabase db) {
        String sqlCreateTable;
        // The id is autoincremented, so ordering by it gives insertion order; the other columns
        // carry no constraints and accept nulls and repeated values.
        sqlCreateTable = " CREATE TABLE " + TABLENAME + " (" +
                            ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+
                            ", " + IDRELACION + " INTEGER "+
                            ", " + ACIERTOS + " INTEGER"+
                            ", " + FALLOS + " INTEGER"+
                            ", " + FECHA + " TEXT"+
                            ", " + PREGUNTAS_FALLADAS + " TEXT); ";

        db.execSQL (sqlCreateTable);
    }

    /**
     * Drops and recreates the table on one connection, so all stored statistics are lost; the drop
     * must come first, since a plain CREATE TABLE fails while the table still exists.
     */
    public void reiniciarTabla (){
        SQLiteDatabase db = getWritableDatabase ();
        borrarTabla (db);
        crearTabla (db);
        db.close();
    }

    public void addEstadisticasExamen (List<Estadistica> lista){
        addEstadisticasExamen (getConexionBD (),lista);
    }

    public void addEstadisticasExamen (SQLiteDatabase db, List<Estadistica> lista){

        // Each element is inserted as its own statement; an empty list inserts nothing but still
        // closes the connection.
        for (Estadistica estadistica: lista){

            // Los textos se pasan como parámetros para no romper la sentencia
            String sqlInsert = "INSERT INTO " + TABLENAME +
                    "(" + IDRELACION+", " + ACIERTOS + ", " + FALLOS +", " + FECHA +", " + PREGUNTAS_FALLADAS+")" +
                    " VALUES(" +
                    estadistica.getIdRelacion () + "," +
                    estadistica.getAciertos () +
                    "," + estadistica.getFallos () +
                    ",?" +
                    ",?" +
                    ")";
            db.execSQL (sqlInsert, new Object[]{String.valueOf (estadistica.getFecha ()), String.valueOf (estadistica.getPreguntasFalladas ())});
        }
        db.close ();
    }

    public void addEstadistica (SQLiteDatabase db, Estadistica estadistica){
        // Los textos se pasan como parámetros para no romper la sentencia
        String sqlInsert = "INSERT INTO " + TABLENAME +
                "(" + IDRELACION+", " + ACIERTOS + ", " + FALLOS +", " + FECHA +", " + PREGUNTAS_FALLADAS+")" +
                " VALUES(" +
                estadistica.getIdRelacion () + "," +
                estadistica.getAciertos () +
                "," + estadistica.getFallos () +
                ",?" +
                ",?" +
                ")";
        db.execSQL (sqlInsert, new Object[]{String.valueOf (estadistica.getFecha ()), String.valueOf (estadistica.getPreguntasFalladas ())});
        // Closing here means the caller cannot reuse the connection it passed in after this call.
        db.close();
    }

    public void addEstadistica (Estadistica estadistica){
        addEstadistica(getConexionBD (),estadistica);
    }
}
