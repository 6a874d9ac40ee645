/*
 * Reads and replaces the ranking kept by RankingBD. getListRanking loads all rows ordered by
 * points, highest first, and caches them in listRanking. getListRankingFormatted builds display
 * lines from that cache, and actualizarRanking replaces every row and clears the cache so the next
 * read reloads from the database. The other queries read the table directly on each call.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Ranking;
import com.base.testOpos.util.Formateo;

import java.util.ArrayList;
import java.util.List;

public class RankingDAO {
	
	private RankingBD rankingDB;
	/**
	 * Cache for getListRanking; null means not loaded yet or invalidated by actualizarRanking.
	 */
	private List<Ranking> listRanking;
	
	public RankingDAO(Context context) {
		rankingDB = new RankingBD(context);
		listRanking = null;
	}
	
	/**
	 * Only the first call after construction or after actualizarRanking queries the database;
	 * later calls return the same list object.
	 */
	public List<Ranking> getListRanking() {
		if(listRanking == null) {
			listRanking = new ArrayList<Ranking>();
			
			SQLiteDatabase db = rankingDB.getReadableDatabase();

			String sql = "SELECT * FROM " + RankingBD.TABLENAME + " ORDER BY " + RankingBD.PUNTOS + " DESC";

			Cursor c = db.rawQuery(sql, null);
			
			if (c.moveToFirst()) {
				do{
					listRanking.add(leerRanking(c));
				}while(c.moveToNext());
			}
			
			c.close();
			db.close();
		}
		
		return listRanking;
	}
	
	/**
	 * LIMIT 1 means the loop runs at most once; with an empty table the result is a new Ranking
	 * that was never filled.
	 */
	public Ranking getPrimerClasificado() {
		Ranking objeto = new Ranking();
		
		SQLiteDatabase db = rankingDB.getReadableDatabase();

		String sql = "SELECT * FROM " + RankingBD.TABLENAME + " ORDER BY " + RankingBD.PUNTOS + " DESC LIMIT 1";	

		Cursor c = db.rawQuery(sql, null);
		
		if (c.moveToFirst()) {
			do{
				objeto = leerRanking(c);
			}while(c.moveToNext());
		}
		
		c.close();
		db.close();
		
		return objeto;
	}
	
	
	/**
	 * Ascending by points and not cached, so each call runs a fresh query.
	 */
	public List<Ranking> getListRankingAlReves() {
		List<Ranking> listRankingAlReves = new ArrayList<Ranking>();
		
		SQLiteDatabase db = rankingDB.getReadableDatabase();

		String sql = "SELECT * FROM " + RankingBD.TABLENAME + " ORDER BY " + RankingBD.PUNTOS + " ASC";
		
		Cursor c = db.rawQuery(sql, null);
		
		if (c.moveToFirst()) {
			do{
				listRankingAlReves.add(leerRanking(c));
			}while(c.moveToNext());
		}
		
		c.close();
		db.close();
		
		return listRankingAlReves;
	}
	
	private Ranking leerRanking(Cursor c) {
		Ranking objeto = new Ranking();
		objeto.setId(c.getInt(c.getColumnIndex(RankingBD.ID)));
		objeto.setNombre(c.getString(c.getColumnIndex(RankingBD.NOMBRE)));
		objeto.setPuntos(c.getInt(c.getColumnIndex(RankingBD.PUNTOS)));
		objeto.setAciertos(c.getInt(c.getColumnIndex(RankingBD.ACIERTOS)));
		objeto.setFallos(c.getInt(c.getColumnIndex(RankingBD.FALLOS)));
		objeto.setFecha(c.getString(c.getColumnIndex(RankingBD.FECHA)));
		return objeto;
	}
	
	public List<String> getListRankingFormatted() {
		List<String> datos = new ArrayList<String>();
		
		// Ensures the cache is loaded before the loop reads it.
		if(listRanking == null) {
			getListRanking();
		}
			
		int i;
				
		for(i=0; i < listRanking.size();i++) {
			// For the first entry with 120 points, 12 hits and 3 misses this gives "1.- " +
			// Formateo.ranking(name) + ": 120 Puntos.\nAciertos: 12  Fallos: 3".
			datos.add((i+1) + ".- " + Formateo.ranking(listRanking.get(i).getNombre())
					+ ": " + this.listRanking.get(i).getPuntos() + " Puntos.\nAciertos: " + listRanking.get(i).getAciertos() + "  Fallos: " + listRanking.get(i).getFallos() );
		}
		
		return datos;
	}
	
	/**
	 * Deletes all rows, then inserts the given list on the same connection, so the table ends up
	 * holding exactly listaRanking.
	 */
	public void actualizarRanking(List<Ranking> listaRanking) {	
		SQLiteDatabase db = rankingDB.getWritableDatabase();
		rankingDB.borrarRanking(db);
		rankingDB.addListRanking(db, listaRanking);

		db.close();
		// Clears the cache so that getListRanking reflects the rows just written.
		listRanking = null;
	}
}
