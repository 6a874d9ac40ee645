/*
 * Manages a ranking table of name, points, hits, misses and date. The constructor does not create
 * the table; iniciarTabla does so on its first call when the table is absent. borrarRanking and
 * the db-taking add methods work on a connection supplied and closed by the caller, while
 * addRanking(Ranking) opens and closes its own.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Ranking;

import java.util.List;

public class RankingBD extends AccesoBD {
	
	public static final String TABLENAME = "ranking";
	public static final String ID = "id";
	public static final String NOMBRE = "nombre";
	public static final String PUNTOS = "puntos";
	public static final String ACIERTOS = "aciertos";
	public static final String FALLOS = "fallos";
	public static final String FECHA = "fecha";
	
	public boolean iniciadaConexion = false;
	
	public RankingBD(Context context) {
		// No table check here, so iniciarTabla must run before the first insert or query if the
		// table may not exist yet.
		super(context, TABLENAME);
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
		String sql = null;
		
		sql = " CREATE TABLE "+TABLENAME+" (" +
				ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				NOMBRE + " TEXT, " +
				PUNTOS + " INTEGER, " +
				ACIERTOS + " INTEGER, " +
				FALLOS + " INTEGER, " +
				FECHA + " DATE" +
				"); ";
		
		db.execSQL(sql);
	}
	
	/**
	 * Removes all rows but keeps the table; the existence check avoids an error on a database
	 * where the table was never created.
	 */
	public void borrarRanking(SQLiteDatabase db) {
		if (existeTabla(db, TABLENAME)) {
			String sql = "DELETE FROM " + TABLENAME;

			db.execSQL(sql);
		}
	}
	
	/**
	 * Leaves db open so that addListRanking can insert many rows on one connection; id is assigned
	 * by AUTOINCREMENT.
	 */
	public void addRanking(SQLiteDatabase db, Ranking ranking) {
		String sql;
		
		sql = "INSERT INTO " +
			  TABLENAME +
			  "(" +
			  NOMBRE +", " +
			  PUNTOS + ", " +
			  ACIERTOS + ", " +
			  FALLOS + ", " +
			  FECHA +
			  ") VALUES" +
			  "(?, ?, ?, ?, ?)";
	    
		// The date is bound as the text from String.valueOf, whatever type getFecha returns.
		db.execSQL(sql, new Object[] {
				String.valueOf(ranking.getNombre()),
				ranking.getPuntos(),
				ranking.getAciertos(),
				ranking.getFallos(),
				String.valueOf(ranking.getFecha())
		});
	}
	
	/**
	 * Inserts in list order; an empty list inserts nothing.
	 */
	public void addListRanking(SQLiteDatabase db, List<Ranking> listaRanking) {
		for(int i=0;i < listaRanking.size();i++) {
			addRanking(db, listaRanking.get(i));
		}
	}

	public void addRanking(Ranking ranking) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		addRanking(db, ranking);

		db.close();
	}
}
