/*
 * A shared SQLiteOpenHelper base for the per-table classes. Each instance is tied to one table
 * name, which the generic helpers (existence checks, drop, delete, count) use. onCreate and
 * onUpgrade do nothing and the version is fixed at 1, so subclasses create their own tables. Most
 * helpers open a writable connection and close it themselves, while the overloads that take an
 * SQLiteDatabase work on the caller's connection. Subclasses can record executed SQL text in
 * inserts, and ejecutarInserts runs such a list inside one transaction.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class AccesoBD extends SQLiteOpenHelper {

	private String tableName;
	/**
	 * Default database file, used when no name is passed to the constructor.
	 */
	private static final String DATABASE_NAME = "temp_kakjdfiu_1lkjsdaf.mp3";

	/**
	 * Filled by subclasses with the SQL text of each insert they run, so the same rows can be
	 * replayed later.
	 */
	public List<String> inserts = new ArrayList<>();

	public AccesoBD(Context context, String tableName) {
		super(context,DATABASE_NAME,null,1);
		this.tableName = tableName;
	}

	/**
	 * Lets a subclass work on another database file while keeping the same table logic.
	 */
	public AccesoBD(Context context, String tableName, String nombreBD) {
		super(context, nombreBD, null, 1);
		this.tableName = tableName;
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// se crea la estructura de la BD fuera de esta clase
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase getConexionBD() {
		return getWritableDatabase();
	}

	public boolean existeTabla(){    // Para saber si una tabla existe en la base de datos
		// Starts as true, so if opening the database throws SQLiteException, the method still
		// reports that the table exists.
		boolean salida = true;
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			salida = existeTabla(db,tableName);
			db.close();
		} catch(SQLiteException e){
			// Error en el acceso de la BD
		}
		return salida;
	}

	public boolean existeTabla(SQLiteDatabase db, String table_name){    // Para saber si una tabla existe en la base de datos
		boolean salida;
		// The name is compared in lower case on both sides, so "Bloques" matches a table stored as
		// "bloques".
		String sql = " SELECT name FROM sqlite_master WHERE type='table' AND LOWER(name)=?;";
		Cursor allrows = db.rawQuery(sql, new String[]{table_name.toLowerCase()});
		try {
			if (allrows.getCount() != 0) {   // Significa que la tabla ya existe
				salida = true;
			}else{
				salida = false;
			}
		}catch(Exception e){
			salida = false;
		}finally {
			allrows.close();
		}

		return salida;
	}

	public boolean existeColumna(String columna){
		SQLiteDatabase db = this.getWritableDatabase();
		boolean salida = existeColumna(db,tableName,columna);
		db.close();
		return salida;
	}

	public boolean existeColumna(SQLiteDatabase db, String table_name, String columna){
		boolean salida;
		// Checks for the column by selecting it. If the column is missing, rawQuery throws and the
		// catch returns false. For example, asking for nombreIcono on a table created without it
		// gives false.
		String sql = " SELECT "+columna+" FROM "+table_name;
		try {
			Cursor allrows = db.rawQuery(sql, null);
			if (allrows.getColumnIndex(columna) != -1) {   // La consulta sobre la columna no falla: la columna existe
				salida = true;
			} else {
				salida = false;
			}
			allrows.close();
		} catch (Exception e) {
			salida = false;
		}

		return salida;
	}


	/**
	 * Prints every table name to standard output and always returns true.
	 */
	public boolean imprimeTablas(SQLiteDatabase db){
		boolean salida=true;
		String sql = " SELECT name FROM sqlite_master WHERE type='table'; ";

		Cursor allrows  = db.rawQuery(sql, null);
		if(allrows.moveToFirst()){
			String nombre;
			do{
				nombre = allrows.getString(allrows.getColumnIndex("name"));
				System.out.println("Tabla: "+nombre);

			}while(allrows.moveToNext());
		}
		allrows.close();
		return salida;
	}

	public void borrarTabla(SQLiteDatabase db){
		// Plain DROP TABLE, so it throws if the table does not exist.
		String sql= "DROP TABLE " +tableName;
		db.execSQL(sql);
	}

	public void borrarDatosTabla(){
		SQLiteDatabase db = this.getWritableDatabase();
		borrarDatosTabla(db);
		db.close();
	}

	public void borrarDatosTabla(SQLiteDatabase db){
		String sql= "DELETE FROM " +tableName;
		db.execSQL(sql);
	}

	public int getNumeroRegistros(){
		int numeroRegistros = 0;
		SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
		// count(1) always returns a single row; 0 is kept only if no row comes back.
		Cursor cursor = sqliteDatabase.rawQuery("SELECT count(1) as numero from "+tableName, null);
		if (cursor.moveToFirst())
			numeroRegistros = cursor.getInt(cursor.getColumnIndex("numero"));
		cursor.close();
		sqliteDatabase.close();
		return numeroRegistros;
	}

	/**
	 * All statements run in one transaction. setTransactionSuccessful is reached only if every
	 * execSQL succeeds, so a failing statement makes endTransaction roll back the whole batch.
	 */
	public void ejecutarInserts(List<String> sentenciasInserts){
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.beginTransaction();
			for (String sentencia : sentenciasInserts) {
				db.execSQL(sentencia);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

		db.close();
	}

	public List<String> getInserts(){
		return inserts;
	}

	/** Literal SQL entre comillas con las comillas internas escapadas, para las sentencias que se guardan como texto */
	protected static String literal(Object valor) {
		// A null value becomes the quoted text 'null', not SQL NULL. For example, O'Brien becomes
		// 'O''Brien'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(valor));
	}
}
