package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.TipoTestPsico;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for the tipoTest table. Every query method opens a connection through
 * TipoTestPsicoBD and closes both the cursor and the connection before it returns, so no cursor or
 * database outlives the call.
 */
public class TipoTestPsicoDAO {
	
	private TipoTestPsicoBD tipoTestBD;
	
	public TipoTestPsicoDAO(Context context){
		this.tipoTestBD = new TipoTestPsicoBD(context);
	}

	/**
	 * When no row matches idtipoTest this returns a blank TipoTestPsico, never null. If several
	 * rows matched, the last one read would win.
	 */
	public TipoTestPsico getTipoTest(int idtipoTest) {
		TipoTestPsico tipoTest=new TipoTestPsico();
		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();		
		 //consulta somo solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where tipoTest.idTipoTest="+idtipoTest, null );  
		//si hay algún registro lo pasamos al tipo de test
		if (allrows.moveToFirst()) {
			do {
				tipoTest = rellenaTipoTest(allrows);				    
			} while(allrows.moveToNext());
		}
		allrows.close();
		sqliteDatabase.close();
		return tipoTest;
	}
	
	/**
	 * Only rows with resumen=0 are returned. There is no ORDER BY, so the order is whatever SQLite
	 * returns.
	 */
	public List<TipoTestPsico> getTipoTestsNoResumen(){
		List<TipoTestPsico> tipoTests = new ArrayList<TipoTestPsico>();		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		 //consulta somo solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where tipoTest.resumen=0", null );  
		//si hay algún registro lo pasamos al listado de tipos de tests
		if (allrows.moveToFirst()) {
			do {
				tipoTests.add(rellenaTipoTest(allrows));
			} while(allrows.moveToNext());
		}		
		allrows.close();
		sqliteDatabase.close();
		return tipoTests;
	}
	
	public List<TipoTestPsico> getTipoTests(){
		List<TipoTestPsico> tipoTests = new ArrayList<TipoTestPsico>();		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		 //consulta  solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest ORDER BY tipoTest.idTipoTest ASC", null );  
		//si hay algún registro lo pasamos al listado de tipos de tests
		if (allrows.moveToFirst()) {
			do {
				tipoTests.add(rellenaTipoTest(allrows));
			} while(allrows.moveToNext());
		}		
		allrows.close();
		sqliteDatabase.close();
		return tipoTests;
	}
	
	public List<TipoTestPsico> getTipoTestsPorTema(int idTema){
		List<TipoTestPsico> tipoTests = new ArrayList<TipoTestPsico>();
		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		 //consulta  solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where tipoTest.idTema="+idTema+" ORDER BY tipoTest.idTipoTest ASC", null );  
		//si hay algún registro lo pasamos al listado de tipos de tests
		if (allrows.moveToFirst()) {
			do {
				tipoTests.add(rellenaTipoTest(allrows));	    
			} while(allrows.moveToNext());
		}
		
		allrows.close();
		sqliteDatabase.close();
		return tipoTests;
	}
	
	public List<TipoTestPsico> getTipoTestsNoResumenPorTema(int idTema){
		List<TipoTestPsico> tipoTests = new ArrayList<TipoTestPsico>();		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		 //consulta  solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where tipoTest.idTema="+idTema+" and tipoTest.resumen=0  ORDER BY tipoTest.idTipoTest ASC", null );  
		//si hay algún registro lo pasamos al listado de tipos de tests
		if (allrows.moveToFirst()) {
			do {
				tipoTests.add(rellenaTipoTest(allrows));
			} while(allrows.moveToNext());
		}	
		allrows.close();
		sqliteDatabase.close();
		return tipoTests;
	}
	
	/**
	 * Same filter as getTipoTestsNoResumen, but ordered by id and leaving out the row whose
	 * idTipoTest is 461.
	 */
	public List<TipoTestPsico> getTipoTestsSimularExamen(){
		List<TipoTestPsico> tipoTests = new ArrayList<TipoTestPsico>();		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		 //consulta  solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where tipoTest.resumen=0 and tipoTest.idTipoTest<>461  ORDER BY tipoTest.idTipoTest ASC", null );  
		//si hay algún registro lo pasamos al listado de tipos de tests
		if (allrows.moveToFirst()) {
			do {
				tipoTests.add(rellenaTipoTest(allrows));
			} while(allrows.moveToNext());
		}	
		allrows.close();
		sqliteDatabase.close();
		return tipoTests;
	}
	
	/**
	 * Devuelve los tipos de tests cuyos identificadores están en la cadena listadoIdentificadoresTipoTests
	 * @param listadoIdentificadoresTipoTests identificadores separados por comas
	 */
	public List<TipoTestPsico> getTipoTests(String listadoIdentificadoresTipoTests){
		// The argument is pasted into the IN clause as is and must be comma-separated integers,
		// e.g. "3,7,12". Results come back ordered by id, not in list order.
		List<TipoTestPsico> tipoTests = new ArrayList<>();			
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		//consulta  solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where idTipoTest in (" + listadoIdentificadoresTipoTests  + ") ORDER BY tipoTest.idTipoTest ASC", null );
		//si hay algún registro lo pasamos al listado de tipos de tests
		if (allrows.moveToFirst()) {
			do {
				tipoTests.add(rellenaTipoTest(allrows));				    
			} while(allrows.moveToNext());
		}
		allrows.close();
		sqliteDatabase.close();
		return tipoTests;
	}
	
	/**
	 * Builds one entity from the current cursor row. idPreguntaInicio, idPreguntaFinal, resumen
	 * and estado are looked up only if getColumnIndex finds them (it gives -1 when absent), so
	 * tables without those columns still load. A missing resumen means false, and a missing estado
	 * keeps the entity's own value.
	 */
	private TipoTestPsico rellenaTipoTest(Cursor cursor){
		TipoTestPsico tipoTest=new TipoTestPsico();
		tipoTest.setIdTipoTest(cursor.getInt(cursor.getColumnIndex("idTipoTest")));
		tipoTest.setTipoTest(cursor.getString(cursor.getColumnIndex("tipoTest")));
		tipoTest.setDescripcion(cursor.getString(cursor.getColumnIndex("descripcion")));
		tipoTest.setCarpeta(cursor.getString(cursor.getColumnIndex("archivo")));
		tipoTest.setIdTema(cursor.getInt(cursor.getColumnIndex("idTema")));
		tipoTest.setIdBloque(cursor.getInt(cursor.getColumnIndex("idBloque")));
		if (cursor.getColumnIndex("idPreguntaInicio")!=-1){
			tipoTest.setIdPreguntaInicio(cursor.getInt(cursor.getColumnIndex("idPreguntaInicio")));
		}
		if (cursor.getColumnIndex("idPreguntaFinal")!=-1){
			tipoTest.setIdPreguntaFinal(cursor.getInt(cursor.getColumnIndex("idPreguntaFinal")));
		}
		tipoTest.setNumeroPreguntas(cursor.getInt(cursor.getColumnIndex("numeroPreguntas")));
		
		// Only the value 1 counts as resumen; 0, 2 or any other number gives false.
		if (cursor.getColumnIndex("resumen")!=-1){
			int resumen=cursor.getInt(cursor.getColumnIndex("resumen"));
			if (resumen==1){
				tipoTest.setResumen(true);
			}else{
				tipoTest.setResumen(false);
			}
		}else
		{
			tipoTest.setResumen(false);
		}
		
		if (cursor.getColumnIndex("estado")!=-1){
			tipoTest.setEstado(cursor.getInt(cursor.getColumnIndex("estado")));
		}
				
		return tipoTest;
	}
	
	/**
	 *actualiza las preguntas inicial y final y el número de preguntas de un tipo de test 
	 */
	public void actualizaNumeroPreguntas(TipoTestPsico tipoTest){
		// Writes the start question, end question and question count of the row with this
		// idTipoTest. If no row has that id, nothing changes.
		SQLiteDatabase db = this.tipoTestBD.getReadableDatabase(); 
		String sql="UPDATE tipoTest SET idPreguntaInicio="+tipoTest.getIdPreguntaInicio()+
				", idPreguntaFinal="+tipoTest.getIdPreguntaFinal()+
				", numeroPreguntas="+tipoTest.getNumeroPreguntas()+
				" WHERE idTipoTest="+tipoTest.getIdTipoTest();				
		db.execSQL(sql); 
		db.close();
	}
	
	/**
	 * If two rows shared an id, the later one in ascending order would replace the earlier in the
	 * map.
	 */
	@SuppressLint("UseSparseArrays")
	public Map<Integer,String> getMapaTipoTests(){
		Map<Integer,String> mapa=new HashMap<Integer,String>();		
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		Cursor cursor  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest  ORDER BY tipoTest.idTipoTest ASC", null );  
		if (cursor.moveToFirst()) {
			do {
				mapa.put(cursor.getInt(cursor.getColumnIndex("idTipoTest")),cursor.getString(cursor.getColumnIndex("tipoTest")));
			} while(cursor.moveToNext());
		}
		cursor.close();
		sqliteDatabase.close();
		return mapa;
	}
	
	/**
	 *actualiza el estado de un tipo de test 
	 */
	public void actualizarEstado(TipoTestPsico tipoTestCambiar,Integer nuevoEstado){
		// nuevoEstado is concatenated into the SQL, so a null Integer becomes the text null and
		// sets the column to NULL.
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();
		String sql="UPDATE tipoTest set estado="+nuevoEstado+" WHERE idTipoTest="+tipoTestCambiar.getIdTipoTest();
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}
	
	/**
	 * indica si hay algún tipo de test en la tabla
	 * si existe alguno devuelve true, en caso contrario es false
	 */
	public boolean hayAlgunTipoTestIniciadoOCompletado(){
	
		// Reads every row only to test emptiness. The result is true as soon as the table has any
		// row, whatever its estado.
		List<TipoTestPsico> tipoTestValores = getTipoTests();		

		return tipoTestValores.size()>0;

	}
	/**
	 * Reinician todos los estados de los tipos de tests
	 * @param idBloque bloque que se reinician los tipos de tests
	 */
	public void reiniciarEstadosDelBloque(int idBloque) {		
		// Resets every row of the block to estado 0, which removes them from
		// getListTipoTestValores.
		SQLiteDatabase db = this.tipoTestBD.getConexionBD();
		String sql="UPDATE tipoTest set estado=0 WHERE idBloque="+idBloque;
		db.execSQL(sql);
		db.close();
	}
	
	/**
	 * indica si existe o no la columna estado
	 */
	public boolean existeColumnaEstado(){
		
		return this.tipoTestBD.existeColumna("estado");

	}
	
	/**
	 * indica si existe la tabla tipoTest
	 */
	public boolean existeTabla(){
		
		return this.tipoTestBD.existeTabla();

	}
	
	/**
	 * Devuelve los tipos de test cuyo estado es distinto de 0
	 * @return listado de tipos de test con estado
	 */
	@SuppressLint("UseSparseArrays")
	public List<TipoTestPsico> getListTipoTestValores(){
		
		List<TipoTestPsico> tipoTestValores = new ArrayList<TipoTestPsico>();
		
		// In SQL, estado<>0 also excludes rows where estado is NULL.
		SQLiteDatabase sqliteDatabase = this.tipoTestBD.getConexionBD();

		//consulta somo solo para obtener datos, sino se usa db.execsql
		Cursor allrows  = sqliteDatabase.rawQuery( "SELECT * FROM tipoTest where estado<>0", null );  
		//si hay algún registro lo pasamos al listado de tiposTest
		if (allrows.moveToFirst()) {
			do {
				tipoTestValores.add(rellenaTipoTest(allrows));
			} while(allrows.moveToNext());
		}		
		allrows.close();
		sqliteDatabase.close();


		return tipoTestValores;
	}
	
	/**
	 * @param tiposTest tipos de test cuyos valores se actualizan
	 */
	public void actualizarValores(List<TipoTestPsico> tiposTest){
		tipoTestBD.actualizarValores(tiposTest);
	}
	
	/**
	 * indica todos los temas sabiendo que realmente la tabla idTipoTest es idTema e idPregunta idTipoTest
	 * @return mapa de temas
	 */
	@SuppressLint("UseSparseArrays")
	public Map<Integer,Tema> getMapaTemas() {
		
		// One Tema per row, keyed by idTipoTest, because that column holds the theme id here.
		Map<Integer,Tema> mapa=new HashMap<Integer,Tema>();
		
		List<TipoTestPsico> tipoTests=getTipoTests();
		for (TipoTestPsico tipoTest : tipoTests) {
			Tema tema=new Tema();
			tema.setIdTema(tipoTest.getIdTipoTest());
			tema.setTema(tipoTest.getTipoTest());
			mapa.put(tema.getIdTema(), tema);
		}		
		return mapa;
	}
		
}
