/*
 * Manages the SQLite table that links temas to tests. Each row pairs an idTema with an idTest and
 * has its own autoincrement key, a progress estado, an activo flag, a question count and a text
 * list of question ids. iniciarTabla creates the table and an idTema index once per instance, and
 * reiniciarTabla drops and rebuilds it. Every other method builds its UPDATE by string
 * concatenation, opens a connection, runs the statement and closes the connection before
 * returning, so no two statements share a transaction.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Test;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TemaTestBD  extends AccesoBD {

    /**
     * Table name used by every statement; the one-argument constructor sets it to TABLENAME, and
     * the other builds the same schema under another name.
     */
    private String nombreTabla;

    public final static String TABLENAME= "TemaTest";

    public final static String IDTEMATEST= "idTemaTest";
    public final static String IDTEMA= "idTema";
    public final static String IDTEST= "idTest";
    public final static String ESTADO= "estado";
    public final static String IDSPREGUNTA= "idsPregunta";
    public final static String NUMEROPREGUNTAS= "numeroPreguntas";
    public final static String ACTIVO = "activo";

	/**
	 * Set by the first iniciarTabla call so later calls on this instance skip the existence check;
	 * nothing resets it, and each instance has its own.
	 */
	public boolean iniciadaConexion = false;

	public TemaTestBD(Context appContext) {
		this(appContext, TABLENAME);
	}

	public TemaTestBD(Context appContext, String nombreTabla) {
		super(appContext, nombreTabla);
		this.nombreTabla = nombreTabla;
    }

	///CREO LA TABLA SI NO EXISTE
	public void iniciarTabla(){
		if (!iniciadaConexion){
			SQLiteDatabase db = this.getWritableDatabase();

			if (!existeTabla(db, nombreTabla)) {
				crearTabla(db);
			}
			db.close();
			iniciadaConexion = true;
		}
	}
	
	/**
	 * Drops the table before recreating it, so all rows and their estado and activo values are
	 * lost.
	 */
	public void reiniciarTabla()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		borrarTabla(db);
		crearTabla(db);
		db.close();		
	}
	
	
	private void crearTabla(SQLiteDatabase db)
	{
		String sql = 
				" CREATE TABLE " + nombreTabla + 
				" ("+
				IDTEMATEST + " INTEGER PRIMARY KEY AUTOINCREMENT,"+
				IDTEMA + " INTEGER,"+
                IDTEST + " INTEGER,"+
                ESTADO + " INTEGER," +
                IDSPREGUNTA + " TEXT," +
                NUMEROPREGUNTAS + " INTEGER," +
                ACTIVO + " INTEGER " ;
				
		
		sql = sql + " ); ";
		
		db.execSQL(sql);	
		
		// The index name is derived from table and column, e.g. INDEX_TemaTest_idTema for the
		// default table; it backs the idTema filters used by TemaTestDAO.
		sql = "CREATE INDEX IF NOT EXISTS  INDEX_"+nombreTabla+"_"+ IDTEMA +" ON "+nombreTabla+" ("+ IDTEMA + ")";

		db.execSQL(sql);
		
	}
	

	@Override
	public boolean existeTabla(){
		boolean salida = false;
		SQLiteDatabase db = this.getWritableDatabase();

		if (existeTabla(db, nombreTabla)) {
			salida = true;
		}
		db.close();
		
		return salida;
	}

	public void reiniciarEstados() {
		SQLiteDatabase db = this.getConexionBD();

		String sql = "UPDATE " + nombreTabla + " set "+ESTADO+"=0 ";
		db.execSQL(sql);
		db.close();
	}

	public void actualizarEstado(Test test, Integer nuevoEstado) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
                        // The row is matched by comparing the test's idRelacion with the
                        // idTemaTest key, so the Test must have been read from this table.
                        String sql = "UPDATE " + nombreTabla + " set "+ESTADO+"=" + nuevoEstado + " WHERE "+IDTEMATEST+"=" + test.getIdRelacion();
            sqliteDatabase.execSQL(sql);
        sqliteDatabase.close();
	}

    public void activarTest(Test test) {
        SQLiteDatabase db = this.getConexionBD();

        String sql = "UPDATE " + nombreTabla + " set "+ACTIVO+"=1 WHERE "+IDTEMATEST+"=" + test.getIdRelacion();
        db.execSQL(sql);

        db.close();
    }

    public void activarTodosTest() {
        SQLiteDatabase db = this.getConexionBD();

        String sql = "UPDATE " + nombreTabla + " set "+ACTIVO+"=1 ";
        db.execSQL(sql);

        db.close();
    }


	/**
	 * Each map key is an idTemaTest and each value the new estado; all updates run on one
	 * connection, and an empty map just opens and closes it.
	 */
	public void actualizarEstado(Map<Integer,Integer> estados) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		for (Iterator<Map.Entry<Integer, Integer>> iterator = estados.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<Integer, Integer> dato = iterator.next();
			String sql = "UPDATE " + nombreTabla + " set "+ESTADO+"=" + dato.getValue() + " WHERE "+IDTEMATEST+"=" + dato.getKey();
			sqliteDatabase.execSQL(sql);			
		}
		sqliteDatabase.close();	
	}

	public void actualizarValores(List<Test> tests) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		for (Iterator<Test> iterator = tests.iterator(); iterator.hasNext();) {
            Test test = iterator.next();
			// Unlike the keyed updates, rows are matched by the idTema and idTest pair, so every
			// row sharing that pair gets the same estado and activo.
			String sql = "UPDATE " + nombreTabla + " set " + ESTADO + "=" + test.getEstado() + "," + ACTIVO + "=" + test.getActivo() + " WHERE " + IDTEMA + "=" + test.getIdTema() + " and " + IDTEST + "=" + test.getIdTest() ;
			sqliteDatabase.execSQL(sql);
		}
		sqliteDatabase.close();
	}


	public String getNombreTabla() {
		return nombreTabla;
	}

	
}
