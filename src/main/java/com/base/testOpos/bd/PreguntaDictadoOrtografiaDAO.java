/*
 * Reads and maintains dictation phrase rows through a PreguntaDictadoOrtografiaBD, which creates
 * the table when constructed. Query results are mapped row by row with rellenaPregunta: ids are
 * read as ints and every text column is passed through grafics.get. Each public method opens a
 * connection with getConexionBD and closes it before returning, so callers get plain lists or
 * counts and never an open cursor.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.DictadoOrtografia;
import com.base.testOpos.persistence.PreguntaDictadoOrtografia;
import com.base.testOpos.util.Grafics;

import java.util.ArrayList;
import java.util.List;

public class PreguntaDictadoOrtografiaDAO {

	private PreguntaDictadoOrtografiaBD preguntaDictadoBD;
	/**
	 * Every text column read by rellenaPregunta goes through this object's get.
	 */
	private Grafics grafics;
	
	public PreguntaDictadoOrtografiaDAO(Context context) {
		preguntaDictadoBD = new PreguntaDictadoOrtografiaBD(context);
		grafics = new Grafics(context);
	}
	
	/**
	 * Returns every phrase, highest idFraseDictado first; an empty table gives an empty list.
	 */
	public List<PreguntaDictadoOrtografia> getListPreguntas(){
		List<PreguntaDictadoOrtografia> datos = new ArrayList<PreguntaDictadoOrtografia>();
		
		SQLiteDatabase db = preguntaDictadoBD.getConexionBD();
		
		String sql = "SELECT * FROM " + PreguntaDictadoOrtografiaBD.TABLENAME + " ORDER BY " + PreguntaDictadoOrtografiaBD.IDFRASEDICTADO + " DESC";
		
		Cursor c = db.rawQuery(sql, null);
			
		// moveToFirst is false on an empty result, which skips the do-while that would otherwise
		// map a nonexistent row.
		if (c.moveToFirst()) {
			do{
				datos.add(rellenaPregunta(c));
			}while(c.moveToNext());
		}
		
		c.close();
		db.close();
		
		return datos;
	}
	
	/**
	 * Keeps only rows whose idDictado equals dictado.getDictado(), newest id first.
	 */
	public List<PreguntaDictadoOrtografia> getListPreguntasPorDictado(DictadoOrtografia dictado){
		List<PreguntaDictadoOrtografia> datos = new ArrayList<PreguntaDictadoOrtografia>();
		
		SQLiteDatabase db = preguntaDictadoBD.getConexionBD();
		
		String sql = "SELECT * FROM " + PreguntaDictadoOrtografiaBD.TABLENAME +
		              " WHERE " + PreguntaDictadoOrtografiaBD.IDDICTADO + "=" + dictado.getDictado() +
		              "  ORDER BY " + PreguntaDictadoOrtografiaBD.IDFRASEDICTADO + " DESC";
		Cursor c = db.rawQuery(sql, null);
			
		if (c.moveToFirst()) {
			do{
				datos.add(rellenaPregunta(c));
			}while(c.moveToNext());
		}
		
		c.close();
		db.close();
		
		return datos;
	}
	
	/**
	 * Looks columns up by name, so it does not depend on the column order of SELECT *.
	 */
	private PreguntaDictadoOrtografia rellenaPregunta(Cursor c) {
		PreguntaDictadoOrtografia pregunta = new PreguntaDictadoOrtografia();
		
		pregunta.setIdFraseDictado(c.getInt(c.getColumnIndex(PreguntaDictadoOrtografiaBD.IDFRASEDICTADO)));
		pregunta.setIdDictado(c.getInt(c.getColumnIndex(PreguntaDictadoOrtografiaBD.IDDICTADO)));
		pregunta.setTexto1(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO1))));
		pregunta.setOpcion1(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION1))));
		pregunta.setTexto2(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO2))));
		pregunta.setOpcion2(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION2))));
		pregunta.setTexto3(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO3))));
		pregunta.setOpcion3(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION3))));
		pregunta.setTexto4(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO4))));
		pregunta.setOpcion4(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION4))));
		pregunta.setTexto5(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO5))));
		pregunta.setRespuesta(grafics.get(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.RESPUESTA))));
		
		return pregunta;
	}
	
	/**
	 * Same mapping as rellenaPregunta, but the text columns are stored exactly as read, without
	 * grafics.get.
	 */
	private PreguntaDictadoOrtografia rellenaPreguntaSinDesencriptar(Cursor c) {
		PreguntaDictadoOrtografia pregunta = new PreguntaDictadoOrtografia();
		
		pregunta.setIdFraseDictado(c.getInt(c.getColumnIndex(PreguntaDictadoOrtografiaBD.IDFRASEDICTADO)));
		pregunta.setIdDictado(c.getInt(c.getColumnIndex(PreguntaDictadoOrtografiaBD.IDDICTADO)));
		pregunta.setTexto1(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO1)));
		pregunta.setOpcion1(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION1)));
		pregunta.setTexto2(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO2)));
		pregunta.setOpcion2(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION2)));
		pregunta.setTexto3(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO3)));
		pregunta.setOpcion3(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION3)));
		pregunta.setTexto4(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO4)));
		pregunta.setOpcion4(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.OPCION4)));
		pregunta.setTexto5(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.TEXTO5)));
		pregunta.setRespuesta(c.getString(c.getColumnIndex(PreguntaDictadoOrtografiaBD.RESPUESTA)));
		
		return pregunta;
	}
	
	/**
	 * Deletes every phrase whose id is not among the rows of dictation idDictado1free. For
	 * example, rows with idDictado 1, 1, 2, 3 and argument 1 leave only the two rows of dictation
	 * 1. If no row has that idDictado, the subquery is empty, NOT IN is true for all rows, and the
	 * table is emptied.
	 */
	public void filtrarPreguntasFree(int idDictado1free) {
		SQLiteDatabase db = preguntaDictadoBD.getConexionBD();

		String sql = "delete from "+PreguntaDictadoOrtografiaBD.TABLENAME+" where "+PreguntaDictadoOrtografiaBD.IDFRASEDICTADO+" not in (";
		sql += " select "+PreguntaDictadoOrtografiaBD.IDFRASEDICTADO+" from "+PreguntaDictadoOrtografiaBD.TABLENAME+" ";
		sql += " where " + PreguntaDictadoOrtografiaBD.IDDICTADO +"="+ idDictado1free;
		sql += " ) ";
	
		db.execSQL(sql);

		db.close();
	}
	
	/**
	 * Rewrites the nine text and option columns of each phrase, matched by idFraseDictado.
	 * respuesta and idDictado are left as stored, and an id with no row changes nothing.
	 */
	public void updatePreguntasDictado(List<PreguntaDictadoOrtografia> preguntasDictado) {
		SQLiteDatabase db = preguntaDictadoBD.getConexionBD();
		
		for (int i = 0; i < preguntasDictado.size(); i++) {
			String sql = "UPDATE " + PreguntaDictadoOrtografiaBD.TABLENAME + " SET texto1=?" +
						 ", texto2=?" +
						 ",texto3=?" +
						 ",texto4=?" +
						 ",texto5=?" +
						 ",opcion1=?" +
						 ",opcion2=?" +
						 ",opcion3=?" +
						 ",opcion4=?" +
						 " where " + PreguntaDictadoOrtografiaBD.IDFRASEDICTADO + 
						 "=?";
			
			db.execSQL(sql, new Object[] {
					String.valueOf(preguntasDictado.get(i).getTexto1()),
					String.valueOf(preguntasDictado.get(i).getTexto2()),
					String.valueOf(preguntasDictado.get(i).getTexto3()),
					String.valueOf(preguntasDictado.get(i).getTexto4()),
					String.valueOf(preguntasDictado.get(i).getTexto5()),
					String.valueOf(preguntasDictado.get(i).getOpcion1()),
					String.valueOf(preguntasDictado.get(i).getOpcion2()),
					String.valueOf(preguntasDictado.get(i).getOpcion3()),
					String.valueOf(preguntasDictado.get(i).getOpcion4()),
					preguntasDictado.get(i).getIdFraseDictado()
			});
		}
		db.close();
	}
	
	/**
	 * Counts rows through the cursor's getCount on a full SELECT; an empty table gives 0.
	 */
	public int getNumeroPreguntas() {
		SQLiteDatabase db = preguntaDictadoBD.getConexionBD();

		String sql = "SELECT * FROM " + PreguntaDictadoOrtografiaBD.TABLENAME;
		
		Cursor c = db.rawQuery(sql, null);
			
		int contador = c.getCount();
		
		c.close();
		db.close();
		
		return contador;
	}
}
