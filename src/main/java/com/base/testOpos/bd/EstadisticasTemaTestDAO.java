/*
 * Reads, writes and deletes topic-test result rows, and joins them to the topic and topic-test
 * tables when deleting by topic or section. The constructor builds three helpers, TemaBD,
 * TemaTestBD and EstadisticasTemaTestBD, from table names, so the nested DELETE subqueries follow
 * whichever tables were named. Query methods open a handle, run raw SQL, map rows with
 * rellenaEstadistica and close both cursor and handle. Writes go through the result helper's
 * addEstadistica, which closes its own handle, and nuevaEstadistica records a finished Examen with
 * the current date unless it had no hits and no misses.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("AccessStaticViaInstance")
public class EstadisticasTemaTestDAO {

	private EstadisticasTemaTestBD estadisticasTemaTestBD;
	private TemaBD temaBD;
	private TemaTestBD temaTestBD;
	
	public EstadisticasTemaTestDAO(Context context, ParametrosApp parametrosApp){
		// Default wiring uses each helper's TABLENAME constant.
		this(context,TemaBD.TABLENAME,TemaTestBD.TABLENAME,EstadisticasTemaTestBD.TABLENAME, parametrosApp);
	}
	
	/**
	 * parametrosApp goes only to TemaBD; the other two helpers take just a context and a table
	 * name.
	 */
	public EstadisticasTemaTestDAO(Context context, String nombreTablaTema, String nombreTablaTemaTest, String nombreTablaEstadisticasTemaTest, ParametrosApp parametrosApp){
		temaBD = new TemaBD(context,nombreTablaTema,parametrosApp);
		temaTestBD = new TemaTestBD(context,nombreTablaTemaTest);
		estadisticasTemaTestBD = new EstadisticasTemaTestBD(context,nombreTablaEstadisticasTemaTest);
	}
	
	public List<Estadistica> getEstadisticas(){
		
		List<Estadistica> estadisticas= new ArrayList<Estadistica>();	
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getConexionBD();
		
		// All rows of the configured table, oldest first; an empty table gives an empty list.
		String sql="select * from "+estadisticasTemaTestBD.getNombreTabla()+ " ORDER BY id";
		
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
	
	public List<Estadistica> getEstadisticas(int idRelacion){
		
		List<Estadistica> estadisticas= new ArrayList<Estadistica>();	
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getConexionBD();
		
		// Rows for one topic test come back newest first here (ORDER BY id DESC), unlike the
		// ascending order of the unfiltered method.
		String sql="select * from "+estadisticasTemaTestBD.getNombreTabla()+ " WHERE idTemaTest=" + idRelacion + " ORDER BY id DESC";
		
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
	 * Newest row for the test, so the loop runs at most once; with no match a blank Estadistica is
	 * returned, not null.
	 */
	public Estadistica getUltimoTest(int idRelacion){
		
		Estadistica estadistica = new Estadistica();	
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getConexionBD();
		
		String sql="select * from "+estadisticasTemaTestBD.getNombreTabla()+ " WHERE idTemaTest=" + idRelacion + " ORDER BY id DESC LIMIT 1";
		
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
	 * Highest aciertos wins and ties go to fewer fallos; rows (6,4), (7,3) and (7,1) give (7,1).
	 * No match returns a blank Estadistica.
	 */
	public Estadistica getMejorTest(int idRelacion){
		
		Estadistica estadistica = new Estadistica();	
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getConexionBD();
		
		String sql="select * from "+estadisticasTemaTestBD.getNombreTabla()+ " WHERE idTemaTest=" + idRelacion + " ORDER BY aciertos DESC, fallos ASC LIMIT 1";
		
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
	 * Reads by column name; when the preguntasFalladas column is absent (index -1) an empty string
	 * is stored instead of reading it.
	 */
	private Estadistica rellenaEstadistica(Cursor cursor){
		Estadistica estadistica = new Estadistica();
		estadistica.setId(cursor.getInt(cursor.getColumnIndex(estadisticasTemaTestBD.ID)));
		estadistica.setIdRelacion(cursor.getInt(cursor.getColumnIndex(estadisticasTemaTestBD.IDRELACION)));
		estadistica.setAciertos(cursor.getInt(cursor.getColumnIndex(estadisticasTemaTestBD.ACIERTOS)));
		estadistica.setFallos(cursor.getInt(cursor.getColumnIndex(estadisticasTemaTestBD.FALLOS)));
		estadistica.setFecha(cursor.getString(cursor.getColumnIndex(estadisticasTemaTestBD.FECHA)));
		if(cursor.getColumnIndex(estadisticasTemaTestBD.PREGUNTAS_FALLADAS)!=-1)
			estadistica.setPreguntasFalladas(cursor.getString(cursor.getColumnIndex(estadisticasTemaTestBD.PREGUNTAS_FALLADAS)));
		else estadistica.setPreguntasFalladas("");
		return estadistica;
	}
	
	public Set<String> getPreguntasFalladas(){
		
		Set<String> preguntasFalladas = new HashSet<String>();	
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getConexionBD();
		
		// This query names the TABLENAME constant rather than getNombreTabla(), so it reads the
		// default table whatever name the constructor received.
		String sql="select * from "+estadisticasTemaTestBD.TABLENAME+ " WHERE "+estadisticasTemaTestBD.PREGUNTAS_FALLADAS+"<>''  ORDER BY id";
		
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);	 
		
		String [] listado;
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				String preguntasFallas=allrows.getString(allrows.getColumnIndex(estadisticasTemaTestBD.PREGUNTAS_FALLADAS));
				// Splitting on commas and adding to a HashSet collapses repeats across rows, so
				// "2,5" and "5" give {2, 5}; pieces stay as strings.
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
	public void nuevaEstadistica(Test test, Examen examen){
		// A null examen saves nothing; test supplies only the idRelacion key.
		if(examen!=null){
			Estadistica estadistica=new Estadistica();
				
			estadistica.setIdRelacion(test.getIdRelacion());
			estadistica.setAciertos(examen.getPreguntasAcertadas());
			estadistica.setFallos(examen.getPreguntasFalladas());
			estadistica.setPreguntasFalladas(examen.getIdsPreguntasFalladas());
	
			SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
			// The current device date is stored as dd/MM/yyyy text.
			estadistica.setFecha(formateador.format(new Date()));
			
			// An attempt with zero hits and zero misses is not recorded.
			if(estadistica.getAciertos()!=0 || estadistica.getFallos()!=0)
				estadisticasTemaTestBD.addEstadistica(estadistica);
		}
		
	}
	
	public boolean existeTabla(){
		return estadisticasTemaTestBD.existeTabla();
	}
	
	/**
	 * One insert per element, each opening and closing its own handle.
	 */
	public void addEstadisticas(List<Estadistica> estadisticas){ 
		for(int i=0; i<estadisticas.size();i++){
			estadisticasTemaTestBD.addEstadistica(estadisticas.get(i));
		}
	}
	
	public void eliminarEstadistica(Estadistica estadistica){
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getReadableDatabase();
		  
		 
		String sql="DELETE FROM " + estadisticasTemaTestBD.getNombreTabla()+" where id="+estadistica.getId();
		sqliteDatabase.execSQL(sql);  
		sqliteDatabase.close();
    } 
	
	public void eliminarEstadisticas(){
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getReadableDatabase();  
		 
		String sql="DELETE FROM " + estadisticasTemaTestBD.getNombreTabla();
		sqliteDatabase.execSQL(sql);  
		sqliteDatabase.close();
    } 
	
	/**
	 * Removes the result rows of every topic test under the given topic, found by a subquery on
	 * the configured topic-test table.
	 */
	public void eliminarEstadisticaDelTema(int idTema){
		
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getReadableDatabase();  
		 
		String sql="DELETE FROM " + estadisticasTemaTestBD.getNombreTabla()+" where "+estadisticasTemaTestBD.IDRELACION+" in (select idTemaTest from "+temaTestBD.getNombreTabla()+" where idTema="+idTema+")";
		sqliteDatabase.execSQL(sql);  
		sqliteDatabase.close();
    } 
	
	/**
	 * Two-level subquery from section to its topics, then to their topic tests, then to their
	 * result rows; with idSeccion 2 owning topics 4 and 5, results of every test under 4 or 5 are
	 * deleted.
	 */
	public void eliminarEstadisticasDeLaSeccion(int seccion){		
		SQLiteDatabase db = estadisticasTemaTestBD.getConexionBD();
		
		String sql="DELETE FROM "+estadisticasTemaTestBD.getNombreTabla()+" where "+estadisticasTemaTestBD.getNombreTabla()+"."+estadisticasTemaTestBD.IDRELACION+" in " +
				"(select idTemaTest from "+temaTestBD.getNombreTabla()+
				" where idTema in " +
				"(select idTema from "+temaBD.getNombreTabla()+
				" where idSeccion="+seccion+"))";
		db.execSQL(sql);
		db.close();
	}

	public boolean existeAlgunaPreguntaFallada(Tema temaSeleccionado) {
		boolean salida=false;
		SQLiteDatabase sqliteDatabase=estadisticasTemaTestBD.getConexionBD();
		
		// The join names the TemaTest and TemaTest_Estadisticas tables directly rather than the
		// configured names; any row with a non-empty failed list for the topic makes the result
		// true.
		String sql="select * from "+
				"TemaTest tt, "+
				"TemaTest_Estadisticas tte "+
				"where tt.idTemaTest=tte.idTemaTest and tte.preguntasFalladas<>'' and tt.idTema="+temaSeleccionado.getIdTema()+
				"  LIMIT 1";
		
		// LIMIT 1 means the cursor holds at most one row, so the loop only flips salida once.
		Cursor allrows = sqliteDatabase.rawQuery(sql, null);
		 
		// move to the first row 
		if (allrows.moveToFirst()){  
			do {
				//leer datos de cada registro
				salida=true;
			}while (allrows.moveToNext());
		} 
		 
		// tidy up 
		allrows.close();       
		sqliteDatabase.close();
		
		return(salida);
	}
	
	public boolean existenPreguntasFalladas() {
		SQLiteDatabase db = estadisticasTemaTestBD.getConexionBD();
    	// Also reads the TABLENAME constant; any row with a miss count other than 0 makes the
    	// result true.
    	Cursor c = db.rawQuery("SELECT * FROM "+estadisticasTemaTestBD.TABLENAME+" WHERE "+estadisticasTemaTestBD.FALLOS+"<>0", null);
    	int numeroPreguntas = c.getCount();
    	boolean salida=false;
    	
    	if(numeroPreguntas>0) salida = true;
    	
    	c.close();
    	db.close();
    	return salida;
	}
	
}
