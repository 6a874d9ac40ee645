/*
 * Owns the Dictados table on top of AccesoBD: its schema, inserting dictados, and updates to their
 * estado and activo columns. The constructor calls iniciarTabla, which creates the table when
 * existeTabla reports it missing. iniciadaConexion makes later iniciarTabla calls on the same
 * instance do nothing. Each write method gets a connection from getConexionBD or receives one as a
 * parameter, and closes it before returning.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.DictadoOrtografia;

import java.util.List;

public class DictadoOrtografiaBD extends AccesoBD{

//	-----------------------------------------------------------------------------------------------
//	Atributos
//	-----------------------------------------------------------------------------------------------

	public static final String TABLENAME = "Dictados" ;

	public static final String IDDICTADO = "idDictado";
	public static final String DICTADO = "dictado";
	public static final String ESTADO = "estado";
	public static final String NUMEROPREGUNTAS = "numeroPreguntas";
	public static final String ACTIVO = "activo";
	
	public boolean iniciadaConexion = false;
	
//	-----------------------------------------------------------------------------------------------
//	Eventos
//	-----------------------------------------------------------------------------------------------

	public  DictadoOrtografiaBD(Context context){
		super(context,TABLENAME);
		// Running the check here means users of this class don't have to call iniciarTabla first.
		iniciarTabla();
	}

//	-----------------------------------------------------------------------------------------------
//	Métodos
//	-----------------------------------------------------------------------------------------------

	/**
	 * Metodo necesario para crear la tabla correspondiente a esta BD
	 */
	private void crearTabla(SQLiteDatabase db) {
		// estado and activo are plain integers. DictadoOrtografiaDAO.rellenaDictado reads activo 1
		// as true and any other value as false.
		String sql =
			" CREATE TABLE "+TABLENAME+" (" +
					IDDICTADO+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
					DICTADO+" VARCHAR, " +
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
			SQLiteDatabase db = getWritableDatabase();

			// Comprobacion de que existe la tabla
			if(!existeTabla(db, TABLENAME)) {
				crearTabla(db);
			}

			db.close();
			iniciadaConexion = true;
		}
	}
	
	
	public void addDictado(List<DictadoOrtografia> lista) {
		// Has no effect after the constructor's own call, as long as iniciadaConexion is still
		// true.
		iniciarTabla();
		addDictado(getConexionBD(), lista);		
	}

	public void addDictado(SQLiteDatabase db,List<DictadoOrtografia> lista) {	
		String sql;

		for(DictadoOrtografia dictado : lista){	
			// Every dictado inserted from a list starts with estado 0, whatever its own estado.
			// numeroPreguntas and activo are joined into the SQL text, while the dictado text is
			// bound through ?.
			sql = "INSERT INTO "+TABLENAME+"("+DICTADO+", "+ESTADO+", "+NUMEROPREGUNTAS+", "+ACTIVO+") " +
					"VALUES(?,0,"
					+dictado.getNumeroPreguntas() +","
					+ dictado.getActivo() +")";
			
			db.execSQL(sql, new Object[]{String.valueOf(dictado.getDictado())});
		}
		// The given connection is closed after the loop, so the caller can't reuse db.
		db.close();
	}
	
	public void addDictado(SQLiteDatabase db, DictadoOrtografia dictado) {	
		String sql;
		
		// Unlike the list overload, this one keeps the dictado's own estado.
		sql = "INSERT INTO "+TABLENAME+"("+DICTADO+", "+ESTADO+", "+NUMEROPREGUNTAS+", "+ACTIVO+") " +
				"VALUES(?,"+dictado.getEstado()+","
				+dictado.getNumeroPreguntas() +","
				+ dictado.getActivo() +")";
		
		db.execSQL(sql, new Object[]{String.valueOf(dictado.getDictado())});
		db.close();
	}
	
	public void addDictado(DictadoOrtografia dictado) {	
		addDictado(getConexionBD(), dictado);
	}

	/**
	 * Actualiza el estado del dictado
	 * @param dictadoOrtografia
	 * @param nuevoEstado
	 */
	public void actualizarEstado(DictadoOrtografia dictadoOrtografia,Integer nuevoEstado) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		// Only the row with the dictado's idDictado changes; an unknown id updates nothing.
		String sql ="UPDATE "+TABLENAME + " set "+ESTADO+"="+nuevoEstado+" WHERE "+IDDICTADO+"="+dictadoOrtografia.getIdDictado();
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}
	
	/**
	 * Activa el dictado
	 * @param dictadoOrtografia
	 */
	public void activarDictado(DictadoOrtografia dictadoOrtografia) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		// Only sets activo to 1. Turning dictados off is done in
		// DictadoOrtografiaDAO.filtrarDictadoFree.
		String sql ="UPDATE "+TABLENAME + " set "+ACTIVO+"=1 WHERE "+IDDICTADO+"="+dictadoOrtografia.getIdDictado();
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}

	
	/**
	 * Se pone el estado de todos los dictados a 0
	 */
	public void reiniciarEstados() {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		// Resets estado for every dictado at once and leaves activo untouched.
		String sql ="UPDATE "+TABLENAME + " set "+ESTADO+"=0 ";
		sqliteDatabase.execSQL(sql);
		
		sqliteDatabase.close();
	}



}
