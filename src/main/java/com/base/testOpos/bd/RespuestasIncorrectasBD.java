/*
 * Saves incorrect answers into a SQLite table. iniciarTabla creates the table once per instance if
 * it is absent. addRespuestasIncorrectas takes a connection from the base class and passes it to
 * addRespuestaIncorrecta, which runs one INSERT per answer, keeps each statement in the inherited
 * inserts list and then closes the connection.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.RespuestaIncorrecta;

import java.util.List;

public class RespuestasIncorrectasBD extends AccesoBD {
	
	public static final String TABLENAME = "RespuestasIncorrectas";
     
    public static final String ID = "id";
    public static final String RESPUESTA = "respuesta";

    
    /**
     * The flag belongs to the instance, so a new RespuestasIncorrectasBD checks for the table
     * again.
     */
    public boolean iniciadaConexion = false; 
    
    public RespuestasIncorrectasBD(Context context) {
		super(context, TABLENAME);
	}          

    public void iniciarTabla(){
        if(!iniciadaConexion){
    	SQLiteDatabase myDataBase = getWritableDatabase();
    		if(!existeTabla(myDataBase, TABLENAME)){
    			crearTabla(myDataBase);
    		}
    		myDataBase.close();
    		iniciadaConexion = true;
        }
    }
    
    private void crearTabla(SQLiteDatabase myDataBase){
    	// Although the id column is AUTOINCREMENT, the inserts below supply the id explicitly, so
    	// rows keep the ids carried by the RespuestaIncorrecta objects.
    	String sql = " CREATE TABLE "+TABLENAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+RESPUESTA+" TEXT); " ;
    	myDataBase.execSQL(sql);
    }    
  
    /**
     * Agregar respuestas incorrectas a la bd
     * @param listaRespuestas Lista de respuestas para guardar
     */
    public void addRespuestasIncorrectas(List<RespuestaIncorrecta> listaRespuestas){
    	addRespuestaIncorrecta(getConexionBD(),listaRespuestas);
    }    
    
    public void addRespuestaIncorrecta(SQLiteDatabase myDataBase, List<RespuestaIncorrecta> listaRespuestas){
		String sql ="";
		
		for (RespuestaIncorrecta respuestaIncorrecta : listaRespuestas) {			
			// Se duplican las comillas simples para no romper el literal SQL
			sql = "INSERT INTO "+TABLENAME+"("+ID+", "+RESPUESTA+") " +
		    			"VALUES("+respuestaIncorrecta.getId()+",'"+String.valueOf(respuestaIncorrecta.getRespuesta()).replace("'", "''")+"')";

			myDataBase.execSQL(sql);			
			inserts.add(sql);
		}
		// Closes the database the caller passed in, even for an empty list, so the caller must not
		// reuse it afterwards.
		myDataBase.close();
    }	    
	

}
