/*
 * Owns the Ejercicios table on top of AccesoBD: its schema, bulk inserts, and updates to estado
 * and activo. Unlike DictadoOrtografiaBD, the constructor doesn't create the table; iniciarTabla
 * runs when addEjercicio(List) is called. iniciadaConexion makes repeat calls on the same instance
 * skip the existence check. Write methods get their connection from getConexionBD or a parameter
 * and close it before returning.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Ejercicio;

import java.util.List;

public class EjercicioBD extends AccesoBD {

//	-----------------------------------------------------------------------------------------------
//	Atributos
//	-----------------------------------------------------------------------------------------------

	public static final String TABLENAME = "Ejercicios" ;

	public static final String IDEJERCICIO = "idEjercicio";
	public static final String EJERCICIO = "ejercicio";
	public static final String IDTIPOEJERCICIO = "idTipoEjercicio";
	public static final String ESTADO = "estado";
	public static final String NUMEROPREGUNTAS = "numeroPreguntas";
	public static final String ACTIVO = "activo";
	
	public boolean iniciadaConexion = false;
	
//	-----------------------------------------------------------------------------------------------
//	Eventos
//	-----------------------------------------------------------------------------------------------

	public  EjercicioBD(Context context){
		// No iniciarTabla here, so reads through EjercicioDAO depend on the table having been
		// created earlier, for example by addEjercicio(List).
		super(context,TABLENAME);
	}

//	-----------------------------------------------------------------------------------------------
//	Métodos
//	-----------------------------------------------------------------------------------------------

	/**
	 * Metodo necesario para crear la tabla correspondiente a esta BD
	 */
	private void crearTabla(SQLiteDatabase db) {
		// idTipoEjercicio groups exercises by type, and EjercicioDAO.getListEjercicioPorTipo
		// filters on it.
		String sql =
			" CREATE TABLE "+TABLENAME+" (" +
					IDEJERCICIO+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
					EJERCICIO + " VARCHAR(20), " +
					IDTIPOEJERCICIO + " INTEGER, "+
					ESTADO + " INTEGER, " +
					NUMEROPREGUNTAS+" INTEGER, " +
					ACTIVO+" INTEGER); ";
		
		db.execSQL(sql);
	}

	/** Comprueba que existe la tabla y en caso contrario la crea
	 * 
	 */
	public void iniciarTabla() {
		if(!iniciadaConexion) {
			// A writable connection is needed because the table may have to be created.
			SQLiteDatabase db = getWritableDatabase();
	
			// Comprobacion de que existe la tabla
			if(!existeTabla(db, TABLENAME)) {
				crearTabla(db);
			}
			
			db.close();
			iniciadaConexion = true;
		}
	}
	
	public void addEjercicio(List<Ejercicio> lista) {
		iniciarTabla();
		addEjercicio(getConexionBD(), lista);		
	}

	public void addEjercicio(SQLiteDatabase db,List<Ejercicio> lista) {	
		String sql;

		for(Ejercicio ejercicio : lista){	
			// idEjercicio is written explicitly, so ids come from the list rather than from
			// AUTOINCREMENT, and a repeated id makes SQLite reject that INSERT on the primary key.
			// estado always starts at 0, and the ejercicio text is joined inside single quotes.
			sql = "INSERT INTO "+TABLENAME+"("+EjercicioBD.IDEJERCICIO+","+IDTIPOEJERCICIO+","+EjercicioBD.EJERCICIO+", "+ESTADO+", "+NUMEROPREGUNTAS+", "+ACTIVO+") " +
					"VALUES("+ejercicio.getIdEjercicio()+","+ejercicio.getIdTipoEjercicio()+",'"+ejercicio.getEjercicio()+"',0,"
					+ejercicio.getNumeroPreguntas() +","
					+ ejercicio.getActivo() +")";
			
			db.execSQL(sql);
		}
		// Closes the connection it was given, so the caller can't reuse db.
		db.close();
	}
	
	/**
	 * Actualiza el estado del ejercicio
	 * @param ejercicio
	 * @param nuevoEstado
	 */
	public void actualizarEstado(Ejercicio ejercicio,Integer nuevoEstado) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		// Changes estado only for the row whose idEjercicio matches; an unknown id updates
		// nothing.
		String sql ="UPDATE "+TABLENAME + " set "+ESTADO+"="+nuevoEstado+" WHERE "+IDEJERCICIO+"="+ejercicio.getIdEjercicio();
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}
	
	/**
	 * Activa el ejercicio
	 * @param ejercicio
	 */
	public void activarEjercicio(Ejercicio ejercicio) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		// Only sets activo to 1. Turning exercises off is done in
		// EjercicioDAO.filtrarEjercicioFree.
		String sql ="UPDATE "+TABLENAME + " set "+ACTIVO+"=1 WHERE "+IDEJERCICIO+"="+ejercicio.getIdEjercicio();
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}

	
	/**
	 * Se pone el estado de todos los ejercicios a 0
	 */
	public void reiniciarEstados() {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		// No WHERE clause, so every exercise of every type returns to estado 0.
		String sql ="UPDATE "+TABLENAME + " set "+ESTADO+"=0 ";
		sqliteDatabase.execSQL(sql);
		
		sqliteDatabase.close();
	}

}
