/*
 * Reads, inserts and deletes rows of the exam statistics table through an EstadisticasExamenRealBD
 * helper, which supplies the column names, the table name and database handles. Each query method
 * opens a handle, runs a raw SQL string, copies rows into Estadistica objects through
 * rellenaEstadistica, then closes the cursor and the handle before returning. Writes go through
 * the helper's addEstadistica, which closes its own handle, while deletions open
 * getReadableDatabase directly. nuevaEstadistica turns a finished Examen into a dated row and
 * skips results with zero hits and zero misses.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("AccessStaticViaInstance")
public class EstadisticasExamenRealDAO {

	private EstadisticasExamenRealBD estadisticasExamenRealBD;
	
	public EstadisticasExamenRealDAO(Context context){
		estadisticasExamenRealBD = new EstadisticasExamenRealBD(context);
	}
	
	/**
	 * Returns every row in ascending id order; an empty table gives an empty list rather than
	 * null.
	 */
	public List<Estadistica> getEstadisticas(){
		
		List<Estadistica> estadisticas= new ArrayList<Estadistica>();	
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getConexionBD();
		
		String sql="select * from "+estadisticasExamenRealBD.TABLENAME+ " ORDER BY id";
		
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);	     
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				estadisticas.add(rellenaEstadistica(allrows));
			}while (allrows.moveToNext());
		} 
		 
		// tidy up 
		allrows.close();       
		sqliteDatabase.close();
		
		return(estadisticas); 
		 
	} 
	
	/**
	 * Same as the method above but limited to rows whose idExamen equals idRelacion, oldest first.
	 */
	public List<Estadistica> getEstadisticas(int idRelacion){
		
		List<Estadistica> estadisticas= new ArrayList<Estadistica>();	
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getConexionBD();
		
		String sql="select * from "+estadisticasExamenRealBD.TABLENAME+ " WHERE idExamen=" + idRelacion + " ORDER BY id";
		
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);	     
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				estadisticas.add(rellenaEstadistica(allrows));
			}while (allrows.moveToNext());
		} 
		 
		// tidy up 
		allrows.close();       
		sqliteDatabase.close();
		
		return(estadisticas); 
		 
	} 
	
	/**
	 * ORDER BY id DESC LIMIT 1 picks the newest row, so the loop body runs at most once. With no
	 * match the unfilled Estadistica created at the start is returned, not null.
	 */
	public Estadistica getUltimoTest(int idRelacion){
		
		Estadistica estadistica = new Estadistica();	
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getConexionBD();
		
		String sql="select * from "+estadisticasExamenRealBD.TABLENAME+ " WHERE idExamen=" + idRelacion + " ORDER BY id DESC LIMIT 1";
		
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);	     
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				estadistica=rellenaEstadistica(allrows);
			}while (allrows.moveToNext());
		} 
		 
		// tidy up 
		allrows.close();       
		sqliteDatabase.close();
		
		return(estadistica); 
		 
	}
	
	/**
	 * Best attempt ranks most aciertos first and breaks ties by fewest fallos; rows (8 hits, 2
	 * misses) and (8 hits, 1 miss) give the second. No match returns a blank Estadistica.
	 */
	public Estadistica getMejorTest(int idRelacion){
		
		Estadistica estadistica = new Estadistica();	
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getConexionBD();
		
		String sql="select * from "+estadisticasExamenRealBD.TABLENAME+ " WHERE idExamen=" + idRelacion + " ORDER BY aciertos DESC, fallos ASC LIMIT 1";
		
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);	     
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				estadistica=rellenaEstadistica(allrows);
			}while (allrows.moveToNext());
		} 
		 
		// tidy up 
		allrows.close();       
		sqliteDatabase.close();
		
		return(estadistica); 
		 
	}
	
	/**
	 * Reads each value by column name, so the order of columns in the SELECT does not matter. The
	 * index check for preguntasFalladas lets a table without that column still produce a row, with
	 * an empty string.
	 */
	private Estadistica rellenaEstadistica(Cursor cursor){
		Estadistica estadistica = new Estadistica();
		estadistica.setId(cursor.getInt(cursor.getColumnIndex(estadisticasExamenRealBD.ID)));
		estadistica.setIdRelacion(cursor.getInt(cursor.getColumnIndex(estadisticasExamenRealBD.IDEXAMEN)));
		estadistica.setAciertos(cursor.getInt(cursor.getColumnIndex(estadisticasExamenRealBD.ACIERTOS)));
		estadistica.setFallos(cursor.getInt(cursor.getColumnIndex(estadisticasExamenRealBD.FALLOS)));
		estadistica.setFecha(cursor.getString(cursor.getColumnIndex(estadisticasExamenRealBD.FECHA)));
		if(cursor.getColumnIndex(estadisticasExamenRealBD.PREGUNTAS_FALLADAS)!=-1)
			estadistica.setPreguntasFalladas(cursor.getString(cursor.getColumnIndex(estadisticasExamenRealBD.PREGUNTAS_FALLADAS)));
		else estadistica.setPreguntasFalladas("");
		return estadistica;
	}
	
	public Set<String> getPreguntasFalladas(){
		
		Set<String> preguntasFalladas = new HashSet<String>();	
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getConexionBD();
		
		// Rows with an empty failed-question list are skipped; NULL values are left out too, since
		// a comparison with NULL is never true in SQL.
		String sql="select * from "+estadisticasExamenRealBD.TABLENAME+ " WHERE "+estadisticasExamenRealBD.PREGUNTAS_FALLADAS+"<>''  ORDER BY id";
		
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);	 
		
		String [] listado;
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				String preguntasFallas=allrows.getString(allrows.getColumnIndex(estadisticasExamenRealBD.PREGUNTAS_FALLADAS));
				// Each stored value is a comma-separated list of question ids; adding the pieces
				// to a HashSet merges repeats across attempts, so "3,7" and "7,9" give {3, 7, 9}.
				// Pieces stay as untrimmed strings.
				listado = preguntasFallas.split(",");
				for (String line : listado) {
					preguntasFalladas.add(line);
				}
			}while (allrows.moveToNext());
		} 
		 
		// tidy up 
		allrows.close();       
		sqliteDatabase.close();
		
		return(preguntasFalladas); 
		 
	} 
	
	@SuppressLint("SimpleDateFormat")
	public void nuevaEstadistica(ExamenReal examenReal, Examen examen){
		// A null examen saves nothing; examenReal only supplies the idExamen key for the new row.
		if(examen!=null){
			Estadistica estadistica=new Estadistica();
				
			estadistica.setIdRelacion(examenReal.getIdExamen());
			estadistica.setAciertos(examen.getPreguntasAcertadas());
			estadistica.setFallos(examen.getPreguntasFalladas());
			estadistica.setPreguntasFalladas(examen.getIdsPreguntasFalladas());
	
			SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
			// The current device date is stored as dd/MM/yyyy text.
			estadistica.setFecha(formateador.format(new Date()));
			
			// An attempt with no answered questions, zero hits and zero misses, is not recorded.
			if(estadistica.getAciertos()!=0 || estadistica.getFallos()!=0)
				estadisticasExamenRealBD.addEstadistica(estadistica);
		}
		
	}
	
	public boolean existeTabla(){
		return estadisticasExamenRealBD.existeTabla();
	}
	
	/**
	 * Each element is inserted by a helper call that opens and closes its own handle, one per row.
	 */
	public void addEstadisticas(List<Estadistica> estadisticas){ 
		for(int i=0; i<estadisticas.size();i++){
			estadisticasExamenRealBD.addEstadistica(estadisticas.get(i));
		}
	}
	
	/**
	 * Deletes only the row whose id matches; the object's other fields are ignored.
	 */
	public void eliminarEstadistica(Estadistica estadistica){
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getReadableDatabase();  
		 
		String sql="DELETE FROM " + estadisticasExamenRealBD.TABLENAME+" where id="+estadistica.getId();
		sqliteDatabase.execSQL(sql);  
		sqliteDatabase.close();
    } 
	
	public void eliminarEstadisticas(){
		
		SQLiteDatabase sqliteDatabase=estadisticasExamenRealBD.getReadableDatabase();  
		 
		// Removes every row; the table itself remains.
		String sql="DELETE FROM " + estadisticasExamenRealBD.TABLENAME;
		sqliteDatabase.execSQL(sql);  
		sqliteDatabase.close();
    } 
	
	/**
	 * True when any stored attempt has at least one miss; it counts the matching rows with
	 * getCount instead of reading them.
	 */
	public boolean existenPreguntasFalladas() {
		SQLiteDatabase db = estadisticasExamenRealBD.getConexionBD();
    	Cursor c = db.rawQuery("SELECT * FROM "+estadisticasExamenRealBD.TABLENAME+" WHERE "+estadisticasExamenRealBD.FALLOS+"<>0", null);
    	int numeroPreguntas = c.getCount();
    	boolean salida=false;
    	
    	if(numeroPreguntas>0) salida = true;
    	
    	c.close();
    	db.close();
    	return salida;
	}

	
}
