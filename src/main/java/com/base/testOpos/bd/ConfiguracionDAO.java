/*
 * Reads and writes key/value settings in the Configuracion table through a ConfiguracionBD helper,
 * mapping each row to a Configuracion. getConfiguracion is the core lookup. setConfiguracion uses
 * it to choose between an insert and an update, and actualizarConfiguracion applies
 * setConfiguracion to every entry of a map. Methods that query directly open a connection from the
 * helper and close it before returning. getListValoresConfiguracionBasicos gathers four fixed keys
 * into a map, with one lookup per key.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Configuracion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfiguracionDAO {
	
//	-----------------------------------------------------------------------------------------------
//	Constantes
//	-----------------------------------------------------------------------------------------------
	
	public final static String SIN_TEMA="-1";
	public final static String SIN_BLOQUE="-1";
	
//	-----------------------------------------------------------------------------------------------
//	Variables		
//	-----------------------------------------------------------------------------------------------	

	private ConfiguracionBD configuracionBD;
	
//	-----------------------------------------------------------------------------------------------
//	Constructores		
//	-----------------------------------------------------------------------------------------------	

	public  ConfiguracionDAO(Context context){
		configuracionBD = new ConfiguracionBD(context);
	}
	
//	-----------------------------------------------------------------------------------------------
//	Métodos publicos	
//	-----------------------------------------------------------------------------------------------	
	
	/**
	 * Devuelve una lista con todas las configuraciones
	 * @return
	 */
	public List<Configuracion> getListConfiguraciones(){
		List<Configuracion> configuraciones  = new ArrayList<Configuracion>();
		// Queries the table directly, with no isExisteTablaConfiguracion check first.
		SQLiteDatabase sqliteDatabase = configuracionBD.getReadableDatabase();

		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+ConfiguracionBD.TABLENAME, null);

		if(allrows.moveToFirst()){
			do{
				configuraciones.add(rellenaConfiguracion(allrows));
				
			}while(allrows.moveToNext());
		}
		allrows.close();    
		sqliteDatabase.close();
		return configuraciones;
	}
	
	/**
	 * Dada una clave se devuelve su valor
	 * @param clave
	 * @return
	 */
	public Configuracion getConfiguracion(String clave){
		// If the table is missing or no row matches, the caller receives this freshly built
		// Configuracion.
		Configuracion configuracion = new Configuracion();
		if(isExisteTablaConfiguracion()) {
			SQLiteDatabase sqliteDatabase = configuracionBD.getReadableDatabase();
	
			// The key is bound through the ? placeholder instead of being joined into the SQL
			// text.
			String sql = "SELECT * FROM "+ConfiguracionBD.TABLENAME+" WHERE "+ConfiguracionBD.CLAVE+"=?";
			try {
				Cursor allrows  = sqliteDatabase.rawQuery(sql, new String[]{String.valueOf(clave)});
				// If several rows share the key, each one overwrites the previous, so the last row
				// the cursor returns wins.
				if(allrows.moveToFirst()){
					do{
						configuracion = rellenaConfiguracion(allrows);
					}while(allrows.moveToNext());
				}
				allrows.close();
			} catch (Exception e) {
				
			}
			// Closed whether or not the query threw, because the catch lets control reach this
			// line.
			sqliteDatabase.close();
		}
		return configuracion;
	}
	
	public void setConfiguracion(String clave,String valor){
		// The key is inserted when the lookup yields a null valor and updated otherwise. Because
		// addConfiguracion stores String.valueOf(valor), a null valor is saved as the text "null",
		// which is not null on the next lookup.
		if(getConfiguracion(clave).getValor()==null) {
			addConfiguracion(clave,valor);
		}
		else {
			updateConfiguracion(clave,valor);
		}
	}
	
	public void addConfiguracion(String clave,String valor){
		try {
			SQLiteDatabase sqliteDatabase = configuracionBD.getReadableDatabase();
			String sql = "INSERT INTO "+ConfiguracionBD.TABLENAME+" (clave,valor) values (?,?) ";		
			// String.valueOf turns a null argument into the text "null" before it is bound.
			sqliteDatabase.execSQL(sql, new Object[]{String.valueOf(clave), String.valueOf(valor)});
			sqliteDatabase.close();
		}
		catch(Exception ex)
		{
		    // Errors are only printed to standard output; nothing is rethrown to the caller.
		    System.out.println(ex.toString());
		}
	}
	
	public void updateConfiguracion(String clave,String valor){
		try {
			SQLiteDatabase sqliteDatabase = configuracionBD.getReadableDatabase();
			// Updates every row with that key, so duplicate keys all receive the new value.
			String sql = "UPDATE "+ConfiguracionBD.TABLENAME+" SET valor=? WHERE clave=?";	
			sqliteDatabase.execSQL(sql, new Object[]{String.valueOf(valor), String.valueOf(clave)});
			sqliteDatabase.close();
		}
		catch(Exception ex)
		{
		    System.out.println(ex.toString());
		}
	}
	
	/**
	 * Se rellena el objeto configuracion con los datos asociados al cursor
	 * @param c
	 * @return
	 */
	private Configuracion rellenaConfiguracion(Cursor c) {
		Configuracion configuracion = new Configuracion();
		
		configuracion.setClave(c.getString(c.getColumnIndex(ConfiguracionBD.CLAVE)));
		configuracion.setValor(c.getString(c.getColumnIndex(ConfiguracionBD.VALOR)));
	
		return configuracion;
	}
	
	/**
	 * Devuelve el número de configuraciones almacenadas
	 * @return
	 */
	public int getNumeroConfiguraciones(){
		SQLiteDatabase sqliteDatabase = configuracionBD.getReadableDatabase();
		Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+ConfiguracionBD.TABLENAME, null);
		// getCount gives the row count without reading the rows' contents.
		int numeroConfiguraciones = allrows.getCount();
		allrows.close();  
		
		sqliteDatabase.close();
		return numeroConfiguraciones;
	}
	
	/**
	 * Devuelve true si existe la tabla o false en caso contrario
	 * @return
	 */
	public boolean isExisteTablaConfiguracion() {		
		return configuracionBD.existeTabla();
	}

	/**
	 * Devuelve los valores de configuracion basicos, incluida la versión completa
	 * @return
	 */
	@SuppressLint("UseSparseArrays")
	public Map<String,String> getListValoresConfiguracionBasicos() {
		Map<String,String> valoresConfiguracion = new HashMap<String,String>();

		// Each key is looked up separately, so filling this map opens and closes the database at
		// least four times.
		valoresConfiguracion.put("ordenarPreguntas", getConfiguracion("ordenarPreguntas").getValor());
		valoresConfiguracion.put("numeroPreguntas", getConfiguracion("numeroPreguntas").getValor());
		valoresConfiguracion.put("Configuracion_tiempo", getConfiguracion("Configuracion_tiempo").getValor());	
		valoresConfiguracion.put("version_completa", getConfiguracion("version_completa").getValor());
		
		return valoresConfiguracion;
	}

	/**
	 * Dado un map con la configuración se actualiza la configuración en la base de datos
	 * @param valoresConfiguracion
	 */
	public void actualizarConfiguracion(Map<String, String> valoresConfiguracion) {
		// Keys absent from the map keep their stored values. Each entry goes through a lookup and
		// then an insert or update, so each entry costs at least two connections.
		for (Map.Entry<String, String> dato: valoresConfiguracion.entrySet())	{
			setConfiguracion(dato.getKey(),dato.getValue());
		}
		
	}
}
