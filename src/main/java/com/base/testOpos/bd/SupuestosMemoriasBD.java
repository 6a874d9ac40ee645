/*
 * Creates and fills a SQLite table of memory cases, each with an AUTOINCREMENT id and a text. The
 * constructor runs iniciarTabla, so the table exists before any insert. reiniciarTabla drops and
 * recreates it, and addSupuestoMemoria inserts one text per call.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.SupuestoMemoriaPsico;

public class SupuestosMemoriasBD extends AccesoBD{

	/**
	 * Set once the existence check has run, so later iniciarTabla calls on the same instance skip
	 * opening the database.
	 */
	public boolean iniciadaConexion=false;
	public static final String TABLENAME = "supuestosMemorias";
	public static final String ID_SUPUESTO_MEMORIA="idSupuestoMemoria";
	public static final String TEXTO_SUPUESTO_MEMORIA="textoSupuestoMemoria";
	
	public SupuestosMemoriasBD(Context ctx) {
		super(ctx, TABLENAME);
        iniciarTabla();
	}
	
	 public void iniciarTabla() {
	        if (!iniciadaConexion) {
	            SQLiteDatabase db = this.getWritableDatabase();

	            if (!this.existeTabla(db, TABLENAME)) {
	                crearTabla(db);
	            }
	            
	            db.close();
	            iniciadaConexion = true;
	        }
	    }
	 private void crearTabla(SQLiteDatabase db) {
	        String sql = " CREATE TABLE " + TABLENAME
	       		 + " (" + ID_SUPUESTO_MEMORIA + " INTEGER PRIMARY KEY AUTOINCREMENT, "
	       		 		+ TEXTO_SUPUESTO_MEMORIA + " TEXT); ";

	        db.execSQL(sql);
	    }
	 
	 public void reiniciarTabla() {
	        SQLiteDatabase db = this.getWritableDatabase();
	        // The drop must come first because CREATE TABLE here has no IF NOT EXISTS and fails
	        // while the table is still there.
	        this.borrarTabla(db);
	        this.crearTabla(db);
	        db.close();
	    }
	 
	 public void addSupuestoMemoria(SupuestoMemoriaPsico supuestoMemoria) {
	        SQLiteDatabase db = this.getWritableDatabase();
	            // The id column is left out so SQLite assigns the next AUTOINCREMENT value. The
	            // statement is also recorded in the inherited inserts list.
	            String sql = "INSERT INTO " + TABLENAME + "(" + TEXTO_SUPUESTO_MEMORIA+ ") " +
	                    "VALUES(" + literal(supuestoMemoria.getTextoSupuestoMemoria()) +")";
	            db.execSQL(sql);
	            inserts.add(sql);
	    }
	 
}
