/*
 * Defines the tipoTest table of test types, creates it when the object is built, and writes to it
 * through inserts built as literal SQL, a reset through borrarTabla and crearTabla, and per-type
 * estado updates. Each row carries the block, theme and question range of one type. TestDAO uses
 * IDTIPOTEST and IDBLOQUE from here in a subquery when resetting a block's tests.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.TipoTestPsico;

import java.util.List;

/**
 * Tipos de test que contendrá el bloque de la prueba.
 *
 */
public class TipoTestPsicoBD extends AccesoBD {

    public static final String TABLENAME = "tipoTest";

    public static final String IDTIPOTEST = "idTipoTest";
    public static final String TIPO_TEST = "tipoTest";
    public static final String IDTEMA = "idTema";
    public static final String IDBLOQUE = "idBloque";
    public static final String DESCRIPCION = "descripcion";
    public static final String ARCHIVO="archivo";
    public static final String IDPREGUNTA_INICIO = "idPreguntaInicio";
    public static final String IDPREGUNTA_FINAL = "idPreguntaFinal";
    public static final String NUMERO_PREGUNTAS = "numeroPreguntas";
    public static final String RESUMEN = "resumen";
    public static final String ESTADO = "estado";

    /**
     * Guards iniciarTabla so that the check and create run once per instance.
     */
    public boolean iniciadaConexion=false;


    public TipoTestPsicoBD(Context context) {

        super(context,TABLENAME);
        // Called here so the table exists before any insert or update on a new instance.
        iniciarTabla();
        
    }

    public void iniciarTabla() {

        if(!iniciadaConexion) {

            SQLiteDatabase db = this.getWritableDatabase();

            /**
             * Si no existe se creará.
             */
            if (!existeTabla(db, TABLENAME)) {
                crearTabla(db);
            }
            db.close();
            iniciadaConexion = true;
        }
    }

    private void crearTabla(SQLiteDatabase db) {

        // CREATE TABLE has no IF NOT EXISTS, so it is reached only after existeTabla returns false
        // or right after borrarTabla.
        String sql = " CREATE TABLE "+TABLENAME+" ("+

                IDTIPOTEST+" INTEGER, "+
                TIPO_TEST+" TEXT, "+
                IDTEMA+ " INTEGER, "+
                IDBLOQUE+ " INTEGER, "+
                DESCRIPCION + " TEXT, "+
                ARCHIVO + " TEXT, "+
                IDPREGUNTA_INICIO + " INTEGER, "+
                IDPREGUNTA_FINAL + " INTEGER, "+
                NUMERO_PREGUNTAS + " INTEGER, "+
                RESUMEN + " INTEGER, "+
                ESTADO + " INTEGER"+
                "); ";

        db.execSQL(sql);

    }

    public void reiniciarTabla(){

        SQLiteDatabase db= this.getWritableDatabase();
        borrarTabla(db);

        // crearTabla runs on the same connection right after borrarTabla, leaving an empty table
        // with the current columns.
        crearTabla(db);

        db.close();
    }

    /**
     * Añadimos los datos facilitados.
     */
    public void addTipoTest(List<TipoTestPsico> lista) {

        addTipoTest(getConexionBD(), lista);
    }

    /**
     * All rows go through one connection, which is closed once after the last insert; an empty
     * list just closes it.
     */
    public void addTipoTest(SQLiteDatabase db, List<TipoTestPsico> lista) {

        for(TipoTestPsico tipoTest:lista){
            addTipoTest(db, tipoTest);
        }

        db.close();
    }

    public void addTipoTest(SQLiteDatabase db, TipoTestPsico tipoTest) {

        // Text fields pass through literal while numbers are concatenated; ARCHIVO receives
        // getCarpeta and RESUMEN receives the integer from getIntResumen.
        String sql = "INSERT INTO "+TABLENAME+"("+

                IDTIPOTEST+", "+
                TIPO_TEST+", "+
                IDTEMA+ ", "+
                IDBLOQUE+ ", "+
                DESCRIPCION + ", "+
                ARCHIVO + ", "+
                IDPREGUNTA_INICIO + ", "+
                IDPREGUNTA_FINAL + ", "+
                NUMERO_PREGUNTAS + ", "+
                RESUMEN + ", "+
                ESTADO+
                ") VALUES"+
                "("+tipoTest.getIdTipoTest()+","+
                literal(tipoTest.getTipoTest())+","+
                tipoTest.getIdTema()+","+
                tipoTest.getIdBloque()+","+
                literal(tipoTest.getDescripcion())+","+
                literal(tipoTest.getCarpeta())+","+
                tipoTest.getIdPreguntaInicio()+","+
                tipoTest.getIdPreguntaFinal()+","+
                tipoTest.getNumeroPreguntas()+","+
                tipoTest.getIntResumen()+","+
                tipoTest.getEstado()+
                ")";

        db.execSQL(sql);
        // After it runs, the exact statement text is appended to the inherited inserts list; this
        // overload leaves db open.
        inserts.add(sql);
    }


    public void addTipoTest(TipoTestPsico tipoTest) {

        addTipoTest(getConexionBD(), tipoTest);
    }


    /**
     * Actualiza los valores seleccionados en cada tipoTest
     */
    public void actualizarValores(List<TipoTestPsico> tipoTests) {

        SQLiteDatabase sqliteDatabase = getConexionBD();
        String sql;

        // Only ESTADO is written, matched by IDTIPOTEST, so other columns keep their values; all
        // the updates share one connection, which is closed after the loop.
        for(TipoTestPsico tipoTest:tipoTests) {

            sql = "UPDATE " + TABLENAME + " set " + ESTADO + "=" + tipoTest.getEstado() + " WHERE " +
                    IDTIPOTEST + "=" + tipoTest.getIdTipoTest();

            sqliteDatabase.execSQL(sql);
        }
        sqliteDatabase.close();

    }
}
