/*
 * Defines the Configuracion table of text key/value pairs on top of AccesoBD, along with the SQL
 * that creates, resets and fills it. iniciarTabla creates the table the first time it runs on an
 * instance and then sets iniciadaConexion, so later calls skip the check. addConfiguraciones
 * builds one INSERT per entry with generarInsert, runs it, and also appends the statement to the
 * inherited inserts collection.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Configuracion;

import java.util.List;

public class ConfiguracionBD extends AccesoBD{

//	-----------------------------------------------------------------------------------------------
//	Atributos
//	-----------------------------------------------------------------------------------------------

	public static final String TABLENAME = "Configuracion" ;
	
	public static final String IDCONFIGURACION = "idConfiguracion";
	public static final String CLAVE = "clave";
	public static final String VALOR = "valor";

	/**
	 * This flag belongs to the instance, so a new ConfiguracionBD checks the table again even if
	 * another instance already created it.
	 */
	public boolean iniciadaConexion = false;
		
//	-----------------------------------------------------------------------------------------------
//	Eventos
//	-----------------------------------------------------------------------------------------------

	public ConfiguracionBD(Context context) {
		super(context,TABLENAME);
	}

//	-----------------------------------------------------------------------------------------------
//	Metodos
//	-----------------------------------------------------------------------------------------------

	/** Comprueba que existe la tabla y en caso contrario la crea
	 * 
	 */
	public void iniciarTabla() {
		if(!iniciadaConexion) {
			// A writable connection is needed because the table may have to be created.
			SQLiteDatabase db = getWritableDatabase();
	
			// Comprobacion de que existe la tabla
			if(!existeTabla(db, TABLENAME)) {
				crearTabla(db);
			}
			
			db.close();
			iniciadaConexion = true;
		}
	}
	
	/**
	 * Metodo necesario para crear la tabla correspondiente a esta BD
	 */
	private void crearTabla(SQLiteDatabase db) {
		// SQLite fills idConfiguracion. clave has no UNIQUE constraint, so the table itself allows
		// repeated keys.
		String sql =
			" CREATE TABLE "+TABLENAME+" (" +
					IDCONFIGURACION+" INTEGER PRIMARY KEY AUTOINCREMENT, " +
					CLAVE +" TEXT, " +
					VALOR+" TEXT); ";
		
		db.execSQL(sql);
	}
	
	public void reiniciarTabla() {
		SQLiteDatabase db = getWritableDatabase();
		
		// crearTabla issues a plain CREATE TABLE, which SQLite rejects if the table is still
		// present, so borrarTabla runs first on the same connection.
		borrarTabla(db);
		crearTabla(db);
		db.close();
	}
	
	public void addConfiguraciones(List<Configuracion> lista) {		
		// Opens a writable connection and hands it to the overload below, which closes it when
		// done.
		addConfiguraciones(getWritableDatabase(), lista);
	}
	
	public void addConfiguraciones(SQLiteDatabase db,List<Configuracion> lista) {		
		String sql;
		for(Configuracion configuracion: lista){

			// Each statement is executed and then kept in the inherited inserts list.
			sql = generarInsert(configuracion);
			db.execSQL(sql);
			
			// Se guarda el insert
			inserts.add(sql);
		}
		// The connection passed in is closed here, so the caller can't use db again after this
		// call.
		db.close();
	}
	
	public String generarInsert(Configuracion configuracion) {
		String sql;
		// Column names are wrapped in single quotes and values go through literal. The id column
		// is left out so SQLite assigns it.
		sql = "INSERT INTO "+TABLENAME+"('"+
								CLAVE +"','" +
								VALOR +
							"') " +
							"VALUES("+
								literal(configuracion.getClave()) + "," +
								literal(configuracion.getValor()) +
							"); ";
		return sql;
	}
}
