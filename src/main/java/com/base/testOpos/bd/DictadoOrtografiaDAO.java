/*
 * Reads Dictados rows into DictadoOrtografia objects and changes their activo flags, working
 * through a DictadoOrtografiaBD whose constructor prepares the table. Each read opens a connection
 * with getConexionBD, fills objects with rellenaDictado while walking the cursor, and closes the
 * cursor and then the connection. Estado updates are passed on to the BD class.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.DictadoOrtografia;

import java.util.ArrayList;
import java.util.List;

public class DictadoOrtografiaDAO {

//	-----------------------------------------------------------------------------------------------
//	Variables		
//	-----------------------------------------------------------------------------------------------	

	private DictadoOrtografiaBD dictadoBD;
	
//	-----------------------------------------------------------------------------------------------
//	Constructores		
//	-----------------------------------------------------------------------------------------------	

	public  DictadoOrtografiaDAO(Context context){
		// Building the BD object also runs iniciarTabla, so the table is checked before any query
		// in this DAO.
		dictadoBD = new DictadoOrtografiaBD(context);
	}
	
//	-----------------------------------------------------------------------------------------------
//	Métodos publicos	
//	-----------------------------------------------------------------------------------------------	
	public void actualizarEstado(DictadoOrtografia dictado,Integer nuevoEstado) {
		dictadoBD.actualizarEstado(dictado, nuevoEstado);
	}
	
	public List<DictadoOrtografia> getListDictado(){
		List<DictadoOrtografia> dictados  = new ArrayList<DictadoOrtografia>();
		SQLiteDatabase sqliteDatabase = dictadoBD.getConexionBD();
		// Sorted by idDictado ascending; an empty table gives an empty list because moveToFirst
		// returns false.
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM Dictados  ORDER BY "+ "Dictados"+"."+"idDictado"+" ASC", null);
		if(allrows.moveToFirst()){
			do{
				dictados.add(rellenaDictado(allrows));
			}while(allrows.moveToNext());
		}
		allrows.close();        
		sqliteDatabase.close();
		
		return dictados;
	}
	
	public int getNumeroDictado() {
		SQLiteDatabase sqliteDatabase = dictadoBD.getConexionBD();
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM Dictados", null);
		// getCount gives the number of rows without reading them.
		int numeroDictados = allrows.getCount();
		allrows.close();    
		
		sqliteDatabase.close();
		
		return numeroDictados;
	}
	
	private DictadoOrtografia rellenaDictado(Cursor c){

		DictadoOrtografia dictado = new DictadoOrtografia();
		dictado.setIdDictado(c.getInt(c.getColumnIndex(DictadoOrtografiaBD.IDDICTADO)));
		dictado.setDictado(c.getString(c.getColumnIndex(DictadoOrtografiaBD.DICTADO)));
		dictado.setEstado(c.getInt(c.getColumnIndex(DictadoOrtografiaBD.ESTADO)));
		dictado.setNumeroPreguntas(c.getInt(c.getColumnIndex(DictadoOrtografiaBD.NUMEROPREGUNTAS)));
		// activo is stored as an integer. Only 1 becomes true; any other value reads as false.
		int activo = c.getInt(c.getColumnIndex(DictadoOrtografiaBD.ACTIVO));
		if(activo==1) {
			dictado.setActivo(true);
		}
		else {
			dictado.setActivo(false);
		}

		return dictado;
	}


	/**
	 * Pone a false (para que no se muestren) todos los dictados salvo el indicado
	 * @param dictadoOrtografiaFree
	 */
	public void filtrarDictadoFree(int dictadoOrtografiaFree) {
		SQLiteDatabase sqliteDatabase = dictadoBD.getConexionBD();
		// Order matters: first every dictado gets activo 0, then only the given id gets 1. With
		// ids 1 to 5 and dictadoOrtografiaFree 3, only dictado 3 stays active. An id not in the
		// table leaves all of them inactive, and reversing the steps would clear the one just
		// activated.
		String sql = "update "+DictadoOrtografiaBD.TABLENAME+" set "+DictadoOrtografiaBD.ACTIVO+"=0 ";
		sqliteDatabase.execSQL(sql);
		
		sql = "update "+DictadoOrtografiaBD.TABLENAME+" set "+DictadoOrtografiaBD.ACTIVO+"=1  "
				+ "where ("+DictadoOrtografiaBD.IDDICTADO+"="+dictadoOrtografiaFree+") ";
		sqliteDatabase.execSQL(sql);
		
		sqliteDatabase.close();
	}

}
