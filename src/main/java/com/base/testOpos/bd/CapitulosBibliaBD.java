/*
 * Manages the table of Bible chapters, where each row links a theme id and a chapter number to a
 * question count and a state. The table is created on construction if it is missing. Rows are
 * inserted and updated with SQL built by concatenating the numeric values. The batch insert runs
 * every row on one connection and closes it once at the end.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.CapituloBiblia;

import java.util.List;

public class CapitulosBibliaBD extends AccesoBD {


	public boolean iniciadaConexion = false;

	public static final String TABLENAME = "CapitulosBiblia";
	public static final String IDCAPITULOBIBLIA = "idCapituloBiblia";
	public static final String IDTEMA = "idTema";
	public static final String CAPITULO = "capitulo";
	public static final String NUMERO_PREGUNTAS = "numeroPreguntas";
	public static final String ESTADO = "estado";


	public CapitulosBibliaBD(Context context) {
		super(context, TABLENAME);
		iniciarTabla();
	}


	/**
	 * idCapituloBiblia is filled by AUTOINCREMENT, so inserts leave it out and only
	 * actualizarValores uses it.
	 */
	private void crearTabla(SQLiteDatabase db) {
		String sql = " CREATE TABLE " + TABLENAME + " ("
				  + IDCAPITULOBIBLIA + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				  + IDTEMA + " INTEGER,"
				  + CAPITULO + " INTEGER,"
				  + NUMERO_PREGUNTAS + " INTEGER,"
				  + ESTADO + " INTEGER); ";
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

	public void reiniciarTabla() {
		SQLiteDatabase db = getWritableDatabase();
		borrarTabla(db);
		crearTabla(db);
		db.close();
	}

	public void addCapitulosBiblia(List<CapituloBiblia> lista) {
		SQLiteDatabase db = getConexionBD();
		addCapitulosBiblia(db, lista);
	}

	public void addCapitulosBiblia(SQLiteDatabase db, List<CapituloBiblia> lista) {
		for (CapituloBiblia capituloBiblia : lista) {
			// Uses the overload that does not close the connection, so all rows share it until the
			// close below.
			addCapituloBiblia(db, capituloBiblia);
		}
		db.close();
	}

	public void addCapituloBiblia(SQLiteDatabase db, CapituloBiblia capituloBiblia) {
		String sql = "INSERT INTO " + TABLENAME
				  + "(" + IDTEMA + ", " + CAPITULO + ", " + NUMERO_PREGUNTAS + ", " + ESTADO + ")"
				  + " VALUES("
				  + capituloBiblia.getIdTema() + ","
				  + capituloBiblia.getCapitulo() + ","
				  + capituloBiblia.getNumeroPreguntas() + ","
				  + capituloBiblia.getEstado() + ")";
		db.execSQL(sql);
	}

	public void addCapituloBiblia(CapituloBiblia capituloBiblia) {
		SQLiteDatabase db = getConexionBD();
		addCapituloBiblia(db, capituloBiblia);
		// This overload owns its connection, so it closes it here.
		db.close();
	}


	public void actualizarValores(List<CapituloBiblia> capitulosBiblia) {
		SQLiteDatabase sqliteDatabase = getConexionBD();
		for (CapituloBiblia capituloBiblia : capitulosBiblia) {
			// Only the estado column changes. For example, estado 2 on id 7 gives UPDATE
			// CapitulosBiblia set estado=2 WHERE idCapituloBiblia=7. An id that matches no row
			// changes nothing.
			String sql = "UPDATE " + TABLENAME + " set " + ESTADO + "=" + capituloBiblia.getEstado()
					  + " WHERE " + IDCAPITULOBIBLIA + "=" + capituloBiblia.getIdCapituloBiblia();
			sqliteDatabase.execSQL(sql);
		}
		sqliteDatabase.close();
	}
}
