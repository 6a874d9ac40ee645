/*
 * Reads and updates rows of the CapitulosBiblia table through a CapitulosBibliaBD helper, turning
 * each row into a CapituloBiblia. Each method that queries or writes directly opens a connection
 * with getConexionBD and closes it, and any cursor, before returning, so no connection is kept
 * between calls. The two completion checks build on getListCapitulosBiblia and compare each
 * chapter's estado against 2 or 0. Bulk saving of values is passed straight to the helper.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Tema;

import java.util.ArrayList;
import java.util.List;

public class CapitulosBibliaDAO {

//	-----------------------------------------------------------------------------------------------
//	Variables		
//	-----------------------------------------------------------------------------------------------	

	private CapitulosBibliaBD capitulosBibliaBD;
	
//	-----------------------------------------------------------------------------------------------
//	Constructores		
//	-----------------------------------------------------------------------------------------------	

	public  CapitulosBibliaDAO(Context context){
		// The helper is created once and kept for the life of this DAO; connections are requested
		// from it on each call.
		capitulosBibliaBD = new CapitulosBibliaBD(context);
	}
	
//	-----------------------------------------------------------------------------------------------
//	Métodos publicos	
//	-----------------------------------------------------------------------------------------------	
	
	public List<CapituloBiblia> getListCapitulosBiblia(int idTema){
		List<CapituloBiblia> capitulos  = new ArrayList<CapituloBiblia>();
		SQLiteDatabase sqliteDatabase = capitulosBibliaBD.getConexionBD();

		// idTema is joined into the SQL as a number. The result holds every chapter of that tema,
		// and an id with no chapters gives an empty list.
		Cursor allrows  = sqliteDatabase.rawQuery("select * from CapitulosBiblia  where idTema="+idTema, null);
		// moveToFirst is false for an empty result, so the do-while runs only when at least one
		// row exists.
		if(allrows.moveToFirst()){
			do
			{
				capitulos.add(rellenaCapituloBiblia(allrows));
			}
			while(allrows.moveToNext());
		}
		// The cursor is closed before the connection that produced it.
		allrows.close();        
		sqliteDatabase.close();
		return capitulos;
	}
	
	private CapituloBiblia rellenaCapituloBiblia(Cursor c) {
		// Copies the five columns of the cursor's current row, each looked up by name, into a new
		// CapituloBiblia. It doesn't move the cursor, so the caller's loop drives the iteration.
		CapituloBiblia capituloBiblia = new CapituloBiblia();
		
		capituloBiblia.setIdCapituloBiblia(c.getInt(c.getColumnIndex("idCapituloBiblia")));
		capituloBiblia.setIdTema(c.getInt(c.getColumnIndex("idTema")));
		capituloBiblia.setCapitulo(c.getInt(c.getColumnIndex("capitulo")));
		capituloBiblia.setNumeroPreguntas(c.getInt(c.getColumnIndex("numeroPreguntas")));
		capituloBiblia.setEstado(c.getInt(c.getColumnIndex("estado")));
		
		return capituloBiblia;
	}

	public void actualizarEstado(CapituloBiblia capituloBiblia,Integer nuevoEstado) {
		SQLiteDatabase sqliteDatabase = capitulosBibliaBD.getConexionBD();
		// Rewrites estado of the single row whose idCapituloBiblia matches; an id not in the table
		// changes nothing.
		String sql ="UPDATE CapitulosBiblia set estado="+nuevoEstado+" WHERE idCapituloBiblia="+capituloBiblia.getIdCapituloBiblia();
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}

	/**
	 * Se pone el estado de todos los capitulos a 0
	 */
	public void reiniciarEstados() {
		SQLiteDatabase sqliteDatabase = capitulosBibliaBD.getConexionBD();
		// There is no WHERE clause, so every chapter of every tema is reset, not just one tema's.
		String sql ="UPDATE CapitulosBiblia set estado=0 ";
		sqliteDatabase.execSQL(sql);
		
		sqliteDatabase.close();
	}
	
	/**
	 * Comprueba que todos los capitulos del tema estén completados
	 * @param tema
	 * @return
	 */
	public boolean isTodosLosCapitulosCompletados(Tema tema) {
		// Starts as true, so a tema with no chapters counts as completed. For example, estados
		// [2,2,1] stop the loop at the third chapter and return false.
		boolean salida = true;
		List<CapituloBiblia> capitulos = getListCapitulosBiblia(tema.getIdTema());
		// The "&& salida" condition ends the loop at the first chapter that fails the check.
		for(int i=0;i<capitulos.size() && salida;i++) {
			if(capitulos.get(i).getEstado()!=2) {
				salida = false;
			}
		}
		return salida;
	}
	
	public boolean isTodosLosCapitulosNoIniciados(Tema tema) {
		// Runs the same scan as isTodosLosCapitulosCompletados but requires estado 0. An empty
		// tema also returns true here, so a tema with no chapters is both "all completed" and "all
		// not started".
		boolean salida = true;
		List<CapituloBiblia> capitulos = getListCapitulosBiblia(tema.getIdTema());
		for(int i=0;i<capitulos.size() && salida;i++) {
			if(capitulos.get(i).getEstado()!=0) {
				salida = false;
			}
		}
		return salida;
	}
	
	public boolean existeTabla() {
		return capitulosBibliaBD.existeTabla();
	}

	public List<CapituloBiblia> getListCapitulosBibliaValores() {
		List<CapituloBiblia> capituloBibliaValores = new ArrayList<CapituloBiblia>();
		SQLiteDatabase sqliteDatabase = capitulosBibliaBD.getConexionBD();
		// Selects chapters of all temas whose estado isn't 0, that is, those that differ from the
		// reset state.
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM CapitulosBiblia where estado<>0",null);
		if(allrows.moveToFirst()){
			do
			{
				capituloBibliaValores.add(rellenaCapituloBiblia(allrows));
			}
			while(allrows.moveToNext());
		}
		allrows.close();        
		sqliteDatabase.close();
		return capituloBibliaValores;
	}

	public void actualizarValores(List<CapituloBiblia> capituloBibliaValores) {
		// Writing the values is left entirely to CapitulosBibliaBD.
		capitulosBibliaBD.actualizarValores(capituloBibliaValores);
	}
}
