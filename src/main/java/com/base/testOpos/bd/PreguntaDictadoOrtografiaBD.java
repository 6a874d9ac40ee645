/*
 * Holds dictation phrases in their own table. Each row stores up to five text fragments
 * interleaved with four options, plus an answer, and links to a dictation through idDictado. The
 * constructor creates the table when it is absent, and the add methods insert one row per phrase
 * with bound parameters.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.PreguntaDictadoOrtografia;

import java.util.Iterator;
import java.util.List;

public class PreguntaDictadoOrtografiaBD extends AccesoBD {
	
	public static final String TABLENAME = "FrasesDictado";
	public static final String IDFRASEDICTADO = "idFraseDictado";
	public static final String IDDICTADO = "idDictado";
	public static final String TEXTO1 = "texto1";
	public static final String OPCION1 = "opcion1";
	public static final String TEXTO2 = "texto2";
	public static final String OPCION2 = "opcion2";
	public static final String TEXTO3 = "texto3";
	public static final String OPCION3 = "opcion3";
	public static final String TEXTO4 = "texto4";
	public static final String OPCION4 = "opcion4";
	public static final String TEXTO5 = "texto5";
	public static final String RESPUESTA = "respuesta";
	/**
	 * Makes iniciarTabla run its existence check only on the first call for this instance.
	 */
	public boolean iniciadaConexion = false;
	
	public PreguntaDictadoOrtografiaBD(Context context) {
		super(context, TABLENAME);
		iniciarTabla();
	}
	
	private void crearTabla(SQLiteDatabase db) {
		String sql = null;
		
		sql = " CREATE TABLE "+TABLENAME+" (" +
				IDFRASEDICTADO + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				IDDICTADO + " INTEGER, " +
				TEXTO1 + " TEXT, " +
				OPCION1 + " TEXT, " +
				TEXTO2 + " TEXT, " +
				OPCION2 + " TEXT, " +
				TEXTO3 + " TEXT, " +
				OPCION3 + " TEXT, " +
				TEXTO4 + " TEXT, " +
				OPCION4 + " TEXT, " +
				TEXTO5 + " TEXT, " +
				RESPUESTA + " TEXT" +
				"); ";
		
		// Reached only when existeTabla reports the table missing, since CREATE TABLE would fail
		// on an existing one.
		db.execSQL(sql);
	}
	
	public void iniciarTabla() {
		if (!iniciadaConexion) {
			SQLiteDatabase db = getWritableDatabase();
			
			if (!existeTabla(db, TABLENAME)) {
				crearTabla(db);
			}
			
			db.close();
			
			iniciadaConexion = true;
		}
	}
	
	public void addPreguntasDictado(List<PreguntaDictadoOrtografia> listaPreguntasDictado) {
		SQLiteDatabase db = this.getConexionBD();
		addPreguntasDictado(db, listaPreguntasDictado);
	}
	
	/**
	 * Closes db after the loop, also for an empty list, so the connection cannot be reused by the
	 * caller.
	 */
	public void addPreguntasDictado(SQLiteDatabase db, List<PreguntaDictadoOrtografia> listaPreguntasDictado) {
		Iterator<PreguntaDictadoOrtografia> it = listaPreguntasDictado.iterator();
		while (it.hasNext()) {
			addPreguntaDictado(db, it.next());
		}

		db.close();
	}
	
	/**
	 * Unlike the list overload, this leaves db open, so it can be called repeatedly on one
	 * connection.
	 */
	public void addPreguntaDictado(SQLiteDatabase db, PreguntaDictadoOrtografia preguntaDictado) {
		String sql;

		sql = "INSERT INTO " + TABLENAME +
				"(" +
				IDDICTADO + "," +
				TEXTO1 + ", " +
				OPCION1 + ", " +
				TEXTO2 + ", " +
				OPCION2 + ", " +
				TEXTO3 + ", " +
				OPCION3 + ", " +
				TEXTO4 + ", " +
				OPCION4 + ", " +
				TEXTO5 + ", " +
				RESPUESTA +
				") VALUES" +
				"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		// idDictado is bound as text; SQLite's INTEGER affinity on that column stores numeric text
		// such as "3" as the integer 3.
		db.execSQL(sql, new Object[] {
				String.valueOf(preguntaDictado.getIdDictado()),
				String.valueOf(preguntaDictado.getTexto1()),
				String.valueOf(preguntaDictado.getOpcion1()),
				String.valueOf(preguntaDictado.getTexto2()),
				String.valueOf(preguntaDictado.getOpcion2()),
				String.valueOf(preguntaDictado.getTexto3()),
				String.valueOf(preguntaDictado.getOpcion3()),
				String.valueOf(preguntaDictado.getTexto4()),
				String.valueOf(preguntaDictado.getOpcion4()),
				String.valueOf(preguntaDictado.getTexto5()),
				String.valueOf(preguntaDictado.getRespuesta())
		});
	}

	/**
	 * Gets its own connection from getConexionBD and inserts through the overload, which does not
	 * close it.
	 */
	public void addPreguntaDictado(PreguntaDictadoOrtografia preguntaDictado) {
		SQLiteDatabase db = this.getConexionBD();
		
		addPreguntaDictado(db, preguntaDictado);
	}
}
