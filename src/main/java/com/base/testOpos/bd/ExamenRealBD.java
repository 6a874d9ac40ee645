/*
 * Creates the table of real exams and writes to it: inserts, renames, state changes and activation
 * flags. Each exam row holds an id, a name text, a question count, a numeric state and an active
 * flag stored as an integer. iniciarTabla creates the table only when absent and is skipped on
 * later calls to the same instance. Most write methods open their own connection and close it when
 * done; the overloads that take a connection close that one too, so it cannot be used after the
 * call.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.ExamenReal;

import java.util.List;

public class ExamenRealBD extends AccesoBD {

    /**
     * Per-instance flag; once set, iniciarTabla neither opens a connection nor checks the table
     * again.
     */
    public boolean iniciadaConexion = false;

    public static final String TABLENAME = "ExamenesReales";

    // Campos de exámenes reales
    public static final String IDEXAMEN = "idExamen";
    public static final String EXAMEN_REAL ="examenReal";
    public static final String NUMEROPREGUNTAS ="numeroPreguntas";
    public static final String ESTADO = "estado";
    public static final String ACTIVO = "activo";


    public ExamenRealBD (Context context) {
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
        // idExamen has no primary key or unique constraint, so inserting the same exam twice
        // leaves two rows that later updates by id change together.
        sqlCreateTable = " CREATE TABLE " + TABLENAME + " (" +
                            IDEXAMEN + " INTEGER "+
                            ", " + EXAMEN_REAL + " TEXT"+
                            ", " + NUMEROPREGUNTAS + " INTEGER"+
                            ", " + ESTADO + " INTEGER"+
                            ", " + ACTIVO + " INTEGER); ";

        db.execSQL (sqlCreateTable);
    }


    public void addExamen (List<ExamenReal> lista){
        addExamen (getConexionBD (),lista);
    }

    public void addExamen (SQLiteDatabase db, List<ExamenReal> lista){

        // Each exam is inserted in its own statement on the same connection, which is closed once
        // after the loop, even for an empty list.
        for (ExamenReal examenReal: lista){

            // El nombre del examen se pasa como parámetro para no romper la sentencia
            String sqlInsert = "INSERT INTO " + TABLENAME +
                    "(" + IDEXAMEN + ", " + EXAMEN_REAL + ", " + NUMEROPREGUNTAS +", " + ESTADO +", " + ACTIVO +")" +
                    " VALUES(" +
                        examenReal.getIdExamen () + "," +
                        "?" +
                        "," + examenReal.getNumeroPreguntas ()+
                        "," + examenReal.getEstado () +
                        "," + examenReal.getActivo ()+
                        ")";
            db.execSQL (sqlInsert, new Object[]{String.valueOf (examenReal.getExamenReal ())});
        }
        db.close ();
    }

    public void addExamen (SQLiteDatabase db, ExamenReal examenReal){

        // El nombre del examen se pasa como parámetro para no romper la sentencia
        String sqlInsert = "INSERT INTO " + TABLENAME +
                "(" + IDEXAMEN + ", " + EXAMEN_REAL + ", " + NUMEROPREGUNTAS +", " + ESTADO +", " + ACTIVO +")" +
                " VALUES(" +
                examenReal.getIdExamen () + "," +
                "?" +
                "," + examenReal.getNumeroPreguntas ()+
                "," + examenReal.getEstado () +
                "," + examenReal.getActivo ()+
                ")";
        db.execSQL (sqlInsert, new Object[]{String.valueOf (examenReal.getExamenReal ())});
        db.close ();

    }

    public void addExamen (ExamenReal examenReal){
        addExamen  (getConexionBD (), examenReal);
    }

    /**
     * Changes only the name of the rows with this id; the question count, state and active flag
     * keep their values.
     */
    public void updateExamen (SQLiteDatabase db, ExamenReal examenReal) {
        String sql = "UPDATE  " + TABLENAME + " SET "+ EXAMEN_REAL+"=?" +
                " WHERE " + IDEXAMEN + "=" + examenReal.getIdExamen ();
        db.execSQL (sql, new Object[]{examenReal.getExamenReal ()});

        db.close();

    }

    /**
     * Both values are concatenated into the SQL, so a null state is written as the word null and
     * stores SQL NULL.
     */
    public void actualizarEstado(Integer  idExamen , Integer  nuevoEstado){

        SQLiteDatabase sqliteDatabase = getConexionBD ();
        String sql = "UPDATE " + ExamenRealBD.TABLENAME + 
                " set "+ ExamenRealBD.ESTADO+"="+nuevoEstado +
                " WHERE "+ ExamenRealBD.IDEXAMEN +"="+idExamen;
        sqliteDatabase.execSQL (sql);
        sqliteDatabase.close();
    }

    public void activarExamen(ExamenReal examenReal) {
        SQLiteDatabase db = getConexionBD ();
        String sql = "UPDATE " + TABLENAME +
                " set "+ACTIVO+"=1"+
                " WHERE "+IDEXAMEN+"="+examenReal.getIdExamen ();
        db.execSQL (sql);
        db.close();

    }

    public void activarTodosExamenes() {
        SQLiteDatabase db = getConexionBD ();
        // Without a WHERE clause every exam becomes active.
        String sql = "UPDATE " + TABLENAME + " set "+ACTIVO+"=1";
        db.execSQL (sql);
        db.close();

    }

    public void actualizarValores (List<ExamenReal>  examenes) {
        SQLiteDatabase sqliteDatabase = getConexionBD ();

        // All updates share one connection, closed after the loop; each sets both the state and
        // the active flag for the matching id.
        for(ExamenReal examenReal:examenes){
            String sql = "UPDATE " + ExamenRealBD.TABLENAME +
                    " set "+ ExamenRealBD.ESTADO+"="+examenReal.getEstado () +"," + ExamenRealBD.ACTIVO + "=" + examenReal.getActivo () +
                    " WHERE "+ ExamenRealBD.IDEXAMEN +"="+examenReal.getIdExamen ();
            sqliteDatabase.execSQL (sql);
        }
        sqliteDatabase.close();

    }

}
