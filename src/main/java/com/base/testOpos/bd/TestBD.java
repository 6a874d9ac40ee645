/*
 * Manages the SQLite table of tests, whose layout depends on ParametrosApp. For
 * TIPO_APLICACION_PSICO the table is keyed by an autoincrement idTest and stores numeroTest and
 * idTipoTest; otherwise it is keyed by idRelacion and stores idTest, idsPregunta and activo.
 * crearTabla and addTest choose the layout with the same check, and a null ParametrosApp selects
 * the second layout. The update methods all match rows on the idTest column, which is the key in
 * the first layout and a plain column in the second. Each method opens its own connection and
 * closes it before returning.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;

import java.util.Iterator;
import java.util.List;

public class TestBD  extends AccesoBD {

    private String nombreTabla;

    public final static String TABLENAME= "Test";

    /**
     * Read when the table is created and on each insert to pick the column layout; null selects
     * the non-psico layout.
     */
    private ParametrosApp parametrosApp;

    public final static String IDTEST = "idTest";
    public final static String IDRELACION= "idRelacion";
    public final static String NUMEROTEST= "numeroTest";
    public final static String IDTIPOTEST= "idTipoTest";
    public final static String ESTADO= "estado";
    public final static String IDSPREGUNTA= "idsPregunta";
    public final static String NUMEROPREGUNTAS= "numeroPreguntas";
    public final static String ACTIVO = "activo";


	/**
	 * Per-instance flag set by the first iniciarTabla call so later calls skip the existence
	 * check.
	 */
	public boolean iniciadaConexion = false;

	public TestBD(Context appContext, ParametrosApp parametrosApp) {
		this(appContext, TABLENAME, parametrosApp);
	}

	public TestBD(Context appContext, String nombreTabla, ParametrosApp parametrosApp) {
		super(appContext, nombreTabla);
		this.nombreTabla = nombreTabla;
		this.parametrosApp = parametrosApp;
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
	 * Drops and recreates the table, losing all rows; the new layout follows parametrosApp at the
	 * time of the call.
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
		String sql;
		// El tipo de aplicacion 6 usa un esquema distinto
		if (parametrosApp!=null && parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO) {
			sql =
					" CREATE TABLE " + nombreTabla +
							" (" +
							IDTEST + " INTEGER PRIMARY KEY AUTOINCREMENT," +
							NUMEROTEST + " INTEGER," +
							IDTIPOTEST + " INTEGER," +
							ESTADO + " INTEGER," +
							NUMEROPREGUNTAS + " INTEGER" + "); ";
		}else{
			sql =
					" CREATE TABLE " + nombreTabla +
						" ("+
						IDRELACION+ " INTEGER PRIMARY KEY AUTOINCREMENT,"+
						IDTEST + " INTEGER,"+
						ESTADO + " INTEGER," +
						IDSPREGUNTA + " TEXT," +
						NUMEROPREGUNTAS + " INTEGER," +
						ACTIVO + " INTEGER " ;


			sql = sql + "); ";
		}
		db.execSQL(sql);

		// Both layouts get the same index on numeroPreguntas, named from table and column, e.g.
		// INDEX_Test_numeroPreguntas.
		sql = "CREATE INDEX IF NOT EXISTS  INDEX_"+nombreTabla+"_"+ NUMEROPREGUNTAS +" ON "+nombreTabla+" ("+ NUMEROPREGUNTAS + ")";

		db.execSQL(sql);

	}

	public void addTest(List<Test> lista) {
			
		// Passes a fresh connection to the overload below, which closes it.
		addTest(getConexionBD(), lista);
			
	}
	
	/**
	 * Inserts one row per Test on the given connection and closes that connection at the end, so
	 * the caller must not use it afterwards. An empty list inserts nothing but still closes it.
	 */
	public void addTest(SQLiteDatabase db, List<Test> lista)
	{
		
        for(Iterator<Test> iterator = lista.iterator(); iterator.hasNext();) {
            Test test = iterator.next();
			String sql;
			if (parametrosApp!=null && parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO){
				// In this layout the Test's idTest is stored in numeroTest, while the table's own
				// idTest is assigned by autoincrement.
				sql = "INSERT INTO " + nombreTabla + "(" + NUMEROTEST + ", " +
						 IDTIPOTEST + ", " + ESTADO +", " + NUMEROPREGUNTAS + ") VALUES("
						 +  test.getIdTest() + "," + test.getIdTipoTest() + "," + test.getEstado() + "," + test.getNumeroPreguntas() +")" ;
			}else {
				// Here estado is always inserted as 0, whatever the Test holds, and idsPregunta is
				// wrapped in single quotes as a SQL text literal.
				sql = "INSERT INTO " + nombreTabla + "(" + IDTEST + ", " +
						ESTADO + ", " + IDSPREGUNTA + ", " + NUMEROPREGUNTAS + ", " + ACTIVO + ") VALUES("
						+ test.getIdTest() + ",0,'" + test.getIdsPregunta() + "'," + test.getNumeroPreguntas() + "," + test.getActivo() + ")";
			}
			db.execSQL(sql);
        }
		 
		db.close();

	}

	public void actualizarEstado(Integer idTest, Integer nuevoEstado) {
		SQLiteDatabase db = this.getConexionBD();

		String sql = "UPDATE " + nombreTabla + " set "+ESTADO+"=" + nuevoEstado + " WHERE "+IDTEST+"=" + idTest;
		db.execSQL(sql);
		db.close();
	}

    public void activarTest(Test test) {
        SQLiteDatabase db = this.getConexionBD();

        String sql = "UPDATE " + nombreTabla + " set "+ ACTIVO +"=1 WHERE "+IDTEST+"=" + test.getIdTest();
        db.execSQL(sql);
        db.close();
    }

	public void activarTodosTest() {
		SQLiteDatabase db = this.getConexionBD();

		String sql = "UPDATE " + nombreTabla + " set "+ ACTIVO +"=1";
		db.execSQL(sql);
		db.close();
	}
	
	/**
	 * One UPDATE per Test on a shared connection, setting estado on the rows whose idTest matches.
	 */
	public void actualizarEstados(List<Test> lista) {
			
		SQLiteDatabase db = this.getConexionBD();
			
		for(Iterator<Test> iterator = lista.iterator(); iterator.hasNext();) {
            Test test = iterator.next();
			String sql = "UPDATE " + nombreTabla + " set "+ESTADO+"=" + test.getEstado() + " WHERE "+IDTEST+"=" + test.getIdTest();
			db.execSQL(sql);
		}			
		db.close();	
	}

	public void reiniciarEstados() {
		SQLiteDatabase db = this.getConexionBD();

		String sql = "UPDATE " + nombreTabla + " set "+ESTADO+"=0 ";
		db.execSQL(sql);
		db.close();
	}

	/**
	 * Runs the same statement as actualizarEstados: only estado is written, matched on idTest.
	 */
	public void actualizarValores(List<Test> tests) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		for (Iterator<Test> iterator = tests.iterator(); iterator.hasNext();) {
			Test test = iterator.next();
			String sql = "UPDATE " + nombreTabla + " set " + ESTADO + "=" + test.getEstado() + " WHERE " + IDTEST + "=" + test.getIdTest() ;
			sqliteDatabase.execSQL(sql);
		}
		sqliteDatabase.close();
	}




	public String getNombreTabla() {
		return nombreTabla;
	}


}
