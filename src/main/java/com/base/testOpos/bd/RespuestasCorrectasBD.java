/*
 * Saves correct answers into a SQLite table. iniciarTabla creates the table once per instance if
 * it is absent. addRespuestasCorrectas takes a connection from the base class and passes it to
 * addRespuestaCorrecta, which runs one INSERT per answer, keeps each statement in the inherited
 * inserts list and then closes the connection.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.RespuestaCorrecta;

import java.util.List;

public class RespuestasCorrectasBD extends AccesoBD {

	public static final String TABLENAME = "RespuestasCorrectas";
     
    public static final String ID = "id";
    public static final String RESPUESTA = "respuesta";

    
    /**
     * The flag belongs to the instance, so a new RespuestasCorrectasBD checks for the table again.
     */
    public boolean iniciadaConexion = false; 
    
    public RespuestasCorrectasBD(Context context) {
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
    	// rows keep the ids carried by the RespuestaCorrecta objects.
    	String sql = " CREATE TABLE "+TABLENAME+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+RESPUESTA+" TEXT); " ;
    	myDataBase.execSQL(sql);
    }    
  
    /**
     * Agregar respuestas correctas a la bd
     * @param listaRespuestas Lista de respuestas para guardar
     */
    public void addRespuestasCorrectas(List<RespuestaCorrecta> listaRespuestas){
    	addRespuestaCorrecta(getConexionBD(), listaRespuestas);
    }    
    
    public void addRespuestaCorrecta(SQLiteDatabase myDataBase, List<RespuestaCorrecta> listaRespuestas){
		String sql ="";			
		for (RespuestaCorrecta respuestaCorrecta : listaRespuestas) {
			// Se duplican las comillas simples para no romper el literal SQL
			sql = "INSERT INTO "+TABLENAME+"("+ID+", "+RESPUESTA+") " +
	    			"VALUES("+respuestaCorrecta.getId()+",'"+String.valueOf(respuestaCorrecta.getRespuesta()).replace("'", "''")+"')";
			myDataBase.execSQL(sql);
			inserts.add(sql);
		}
		// Closes the database the caller passed in, even for an empty list, so the caller must not
		// reuse it afterwards.
		myDataBase.close();
    }	    

}
