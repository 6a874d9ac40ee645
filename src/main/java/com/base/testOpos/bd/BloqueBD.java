/*
 * Manages the blocks table, which holds an id, a block name and a folder. The constructor creates
 * the table if it is missing, so it is ready to use as soon as the object exists. Each insert is
 * built as SQL text, with strings quoted through literal(). The text is run at once and is also
 * added to the inherited inserts list, so the same rows can later be replayed with
 * ejecutarInserts.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.BloquePsico;

import java.util.List;

public class BloqueBD extends AccesoBD {

	public boolean iniciadaConexion = false;

	public static final String TABLENAME = "bloques";
	/**
	 * Not a key: the same idBloque can be inserted more than once.
	 */
	public static final String IDBLOQUE = "idBloque";
	public static final String BLOQUE = "bloque";
	public static final String CARPETA = "carpeta";


	public BloqueBD(Context context) {
		super(context, TABLENAME);
		iniciarTabla();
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

	private void crearTabla(SQLiteDatabase db) {
		String sql = " CREATE TABLE " + TABLENAME + " ("
				  + IDBLOQUE + " INTEGER,"
				  + BLOQUE + " TEXT,"
				  + CARPETA + " TEXT); ";
		db.execSQL(sql);
	}

	public void reiniciarTabla() {
		SQLiteDatabase db = getWritableDatabase();
		borrarTabla(db);
		crearTabla(db);
		db.close();
	}

	public void addBloque(List<BloquePsico> lista) {
		SQLiteDatabase db = getConexionBD();
		addBloque(db, lista);
	}

	public void addBloque(SQLiteDatabase db, List<BloquePsico> lista) {
		String sql;
		for (BloquePsico tema : lista) {
			sql = "INSERT INTO " + TABLENAME
					  + "(" + IDBLOQUE + ", " + BLOQUE + ", " + CARPETA + ")"
					  + " VALUES(" + tema.getIdBloque() + "," + literal(tema.getBloque()) + "," + literal(tema.getCarpeta()) + ")";
			db.execSQL(sql);
			inserts.add(sql);
		}
		// Closes the connection it was given once all rows are in.
		db.close();
	}

	public void addBloque(SQLiteDatabase db, BloquePsico bloque) {
		String sql = "INSERT INTO " + TABLENAME
				  + "(" + IDBLOQUE + ", " + BLOQUE + ", " + CARPETA + ")"
				  + " VALUES(" + bloque.getIdBloque() + "," + literal(bloque.getBloque()) + "," + literal(bloque.getCarpeta()) + ")";
		db.execSQL(sql);
		inserts.add(sql);
		db.close();
	}

	public void addBloque(BloquePsico bloque) {
		SQLiteDatabase db = getConexionBD();
		addBloque(db, bloque);
	}

}
