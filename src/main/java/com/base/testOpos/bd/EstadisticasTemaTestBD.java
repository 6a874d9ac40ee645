/*
 * Creates and fills a topic-test result table whose name is chosen at construction, so the same
 * layout can back several tables. iniciarTabla checks for and creates the table under that name on
 * the first call per instance, guarded by iniciadaConexion, and has to run before inserts. Inserts
 * build INSERT strings from Estadistica values against nombreTabla and close the handle they use,
 * so a handle serves one call.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Estadistica;

import java.util.Iterator;
import java.util.List;

public class EstadisticasTemaTestBD extends AccesoBD {
	
	public static final String ID = "id";
	public static final String IDRELACION = "idTemaTest";
	public static final String ACIERTOS = "aciertos";
	public static final String FALLOS = "fallos";
	public static final String FECHA = "fecha";
	public static final String PREGUNTAS_FALLADAS = "preguntasFalladas";
	
	public static final String TABLENAME = "TemaTest_Estadisticas";
	public boolean iniciadaConexion=false;

	/**
	 * Table name used by every statement here; the one-argument constructor sets it to TABLENAME,
	 * and it is also passed to the AccesoBD superclass.
	 */
	private String nombreTabla;
	
	public EstadisticasTemaTestBD(Context context) {
		this(context,TABLENAME);
	}
	
	/**
	 * Lets callers point the same layout at another table name, which EstadisticasTemaTestDAO does
	 * with its own table-name arguments.
	 */
	public EstadisticasTemaTestBD(Context context, String nombreTablaEstadisticasTemaTest) {
		super(context, nombreTablaEstadisticasTemaTest);
		this.nombreTabla=nombreTablaEstadisticasTemaTest;
	}

	public void iniciarTabla(){
		if(iniciadaConexion==false){
			SQLiteDatabase db = getWritableDatabase();
			if(existeTabla(db,nombreTabla)==false){
				crearTabla(db);
			}
			db.close();
			iniciadaConexion=true;
		}
	}
	
	private void crearTabla(SQLiteDatabase db){
		// Same columns as the exam results table except the relation column is idTemaTest; id is
		// autoincremented, so the inserts leave it out.
		String sql= " CREATE TABLE " + nombreTabla + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + IDRELACION + " INTEGER , " + ACIERTOS + " INTEGER, "+ FALLOS + " INTEGER, "+ FECHA + " TEXT, "+ PREGUNTAS_FALLADAS + " TEXT); ";
		db.execSQL(sql);
	}
	
	public void addEstadisticasExamen(List<Estadistica> lista){ 
		addEstadisticasExamen(getConexionBD(),lista);
	}
	
	/**
	 * db is closed only after every item is inserted; an empty list just closes it.
	 */
	public void addEstadisticasExamen(SQLiteDatabase db, List<Estadistica> lista){ 
		Iterator<Estadistica> iterator = lista.iterator();
		while (iterator.hasNext()) {
			Estadistica estadistica = iterator.next();
			String sql= "INSERT INTO " + nombreTabla + "("+IDRELACION+", "+ACIERTOS+", "+FALLOS+", "+FECHA+", "+PREGUNTAS_FALLADAS+") VALUES(" 
		    			+estadistica.getIdRelacion()+","
					  +estadistica.getAciertos()+","
					  +estadistica.getFallos()+",'"
					  +estadistica.getFecha()+"','"
					  +estadistica.getPreguntasFalladas()+"')";
			db.execSQL(sql);
		}
		db.close();
	}
	
	/**
	 * Text values are quoted inline, and db is closed afterwards, so the caller must not reuse it.
	 */
	public void addEstadistica(SQLiteDatabase db, Estadistica estadistica){ 
			String sql= "INSERT INTO "+nombreTabla+"("+IDRELACION+", "+ACIERTOS+", "+FALLOS+", "+FECHA+", "+PREGUNTAS_FALLADAS+") VALUES(" 
							+estadistica.getIdRelacion()+","
						  +estadistica.getAciertos()+","
						  +estadistica.getFallos()+",'"
						  +estadistica.getFecha()+"','"
						  +estadistica.getPreguntasFalladas()+"')";
		db.execSQL(sql);
		db.close();
	}
	
	public void addEstadistica(Estadistica estadistica){ 
		addEstadistica(getConexionBD(),estadistica);
	}

	public String getNombreTabla(){
		return nombreTabla;
	}
}
