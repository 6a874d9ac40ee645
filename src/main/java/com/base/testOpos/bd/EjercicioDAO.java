/*
 * Reads Ejercicios rows into Ejercicio objects, either all of them or those of one TipoEjercicio,
 * counts them, and switches which ones are active, through an EjercicioBD helper. Each query opens
 * a connection with getConexionBD, fills objects with rellenaEjercicio while walking the cursor,
 * and closes the cursor and then the connection. Estado updates go to EjercicioBD.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Ejercicio;
import com.base.testOpos.persistence.TipoEjercicio;

import java.util.ArrayList;
import java.util.List;

public class EjercicioDAO {

//	-----------------------------------------------------------------------------------------------
//	Variables		
//	-----------------------------------------------------------------------------------------------	

	private EjercicioBD ejercicioBD;
	
//	-----------------------------------------------------------------------------------------------
//	Constructores		
//	-----------------------------------------------------------------------------------------------	

	public  EjercicioDAO(Context context){
		// EjercicioBD's constructor doesn't call iniciarTabla, so the table must already exist for
		// the queries below.
		ejercicioBD = new EjercicioBD(context);
	}
	
//	-----------------------------------------------------------------------------------------------
//	Métodos publicos	
//	-----------------------------------------------------------------------------------------------	
	public void actualizarEstado(Ejercicio ejercicio,Integer nuevoEstado) {
		ejercicioBD.actualizarEstado(ejercicio, nuevoEstado);
	}
	
	public List<Ejercicio> getListEjercicio(){
		List<Ejercicio> ejercicios  = new ArrayList<Ejercicio>();
		SQLiteDatabase sqliteDatabase = ejercicioBD.getConexionBD();
		// Sorted by idEjercicio ascending; an empty table gives an empty list because moveToFirst
		// returns false.
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM Ejercicios  ORDER BY "+ "Ejercicios"+"."+"idEjercicio"+" ASC", null);
		if(allrows.moveToFirst()){
			do{
				ejercicios.add(rellenaEjercicio(allrows));
			}while(allrows.moveToNext());
		}
		allrows.close();        
		sqliteDatabase.close();
		
		return ejercicios;
	}
	
	public List<Ejercicio> getListEjercicioPorTipo(TipoEjercicio tipoEjercicio){
		List<Ejercicio> ejercicios  = new ArrayList<Ejercicio>();
		SQLiteDatabase sqliteDatabase = ejercicioBD.getConexionBD();
		// The type id is joined into the WHERE clause; a type with no exercises gives an empty
		// list.
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM Ejercicios "
				+ "WHERE "+EjercicioBD.IDTIPOEJERCICIO+"="+tipoEjercicio.getIdTipoEjercicio()+
				"  ORDER BY "+ "Ejercicios"+"."+"idEjercicio"+" ASC", null);
		if(allrows.moveToFirst()){
			do{
				ejercicios.add(rellenaEjercicio(allrows));
			}while(allrows.moveToNext());
		}
		allrows.close();        
		sqliteDatabase.close();
		
		return ejercicios;
	}
	
	public int getNumeroEjercicio() {
		SQLiteDatabase sqliteDatabase = ejercicioBD.getConexionBD();
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM Ejercicios", null);
		// getCount gives the number of rows without reading them.
		int numeroEjercicios = allrows.getCount();
		allrows.close();    
		
		sqliteDatabase.close();
		
		return numeroEjercicios;
	}
	
	private Ejercicio rellenaEjercicio(Cursor c){

		Ejercicio ejercicio = new Ejercicio();
		ejercicio.setIdEjercicio(c.getInt(c.getColumnIndex(EjercicioBD.IDEJERCICIO)));
		ejercicio.setEjercicio(c.getInt(c.getColumnIndex(EjercicioBD.EJERCICIO)));
		ejercicio.setIdTipoEjercicio(c.getInt(c.getColumnIndex(EjercicioBD.IDTIPOEJERCICIO)));
		ejercicio.setEstado(c.getInt(c.getColumnIndex(EjercicioBD.ESTADO)));
		ejercicio.setNumeroPreguntas(c.getInt(c.getColumnIndex(EjercicioBD.NUMEROPREGUNTAS)));
		// Only activo 1 maps to true; any other stored value reads as false.
		int activo = c.getInt(c.getColumnIndex(EjercicioBD.ACTIVO));
		if(activo==1) {
			ejercicio.setActivo(true);
		}
		else {
			ejercicio.setActivo(false);
		}

		return ejercicio;
	}


	/**
	 * Pone a false (para que no se muestren) todos los ejercicios salvo el indicado
	 * @param ejercicioFree
	 */
	public void filtrarEjercicioFree(int ejercicioFree) {
		SQLiteDatabase sqliteDatabase = ejercicioBD.getConexionBD();
		// Order matters: all rows get activo 0 first, then only ejercicioFree is set back to 1.
		// With ids 1 to 4 and ejercicioFree 2, only exercise 2 stays active. If the id isn't
		// present, every exercise ends up inactive.
		String sql = "update "+EjercicioBD.TABLENAME+" set "+EjercicioBD.ACTIVO+"=0 ";
		sqliteDatabase.execSQL(sql);
		
		sql = "update "+EjercicioBD.TABLENAME+" set "+EjercicioBD.ACTIVO+"=1  "
				+ "where ("+EjercicioBD.IDEJERCICIO+"="+ejercicioFree+")";
		sqliteDatabase.execSQL(sql);
		
		sqliteDatabase.close();
	}

}
