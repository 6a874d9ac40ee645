/*
 * Reads memory cases from the SupuestosMemoriasBD table and turns each row into a
 * SupuestoMemoriaPsico. Its text goes through Grafics and its questions come from PreguntaDAO.
 * Every read takes a connection from getConexionBD and closes both the cursor and that connection
 * before returning. addSupuestosMemoria writes each case, then reads it back by its text to learn
 * the id SQLite generated. It stamps that id on the case's questions and then stores them through
 * PreguntaBD.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.util.Grafics;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.List;

public class SupuestosMemoriasDAO {

    private SupuestosMemoriasBD supuestosMemoriasBD;
    private Grafics grafics;
    private PreguntaBD preguntaBD;
    private PreguntaDAO preguntaDAO;

    public SupuestosMemoriasDAO(Context ctx,ParametrosApp parametrosApp) {
        supuestosMemoriasBD = new SupuestosMemoriasBD(ctx);
        preguntaBD = new PreguntaBD(ctx,parametrosApp);
        preguntaDAO = new PreguntaDAO(ctx);
        grafics = new Grafics(ctx);
    }

    public List<SupuestoMemoriaPsico> getSupuestosMemorias() {
        List<SupuestoMemoriaPsico> supuestosMemorias = new ArrayList<>();
        SQLiteDatabase sqliteDatabase = supuestosMemoriasBD.getConexionBD();
        String query = "SELECT * FROM "+ SupuestosMemoriasBD.TABLENAME;

        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                supuestosMemorias.add(rellenaSupuestoMemoria(allrows));
            } while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return supuestosMemorias;
    }
    

    public SupuestoMemoriaPsico getSupuestoMemoria(String textoSupuestoMemoria) {
    	SupuestoMemoriaPsico supuestoMemoria =new SupuestoMemoriaPsico();
        SQLiteDatabase sqliteDatabase = supuestosMemoriasBD.getConexionBD();

        String query = "SELECT * FROM "+ SupuestosMemoriasBD.TABLENAME+
        		" WHERE "+SupuestosMemoriasBD.TEXTO_SUPUESTO_MEMORIA+"=?";

        // The text is bound as a selection argument rather than pasted into the SQL, so it is
        // compared exactly as passed, with no quoting needed.
        Cursor allrows = sqliteDatabase.rawQuery(query, new String[]{String.valueOf(textoSupuestoMemoria)});

        // With no match, the freshly built empty object is returned. When several rows share the
        // text, each one overwrites the previous, so the last row the cursor yields wins.
        if (allrows.moveToFirst()) {
            do {
            	supuestoMemoria=rellenaSupuestoMemoria(allrows);
            } while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return supuestoMemoria;
    }

    
    public SupuestoMemoriaPsico getSupuestoMemoria(int idSupuestoMemoria) {
    	SupuestoMemoriaPsico supuestoMemoria =new SupuestoMemoriaPsico();
        SQLiteDatabase sqliteDatabase = supuestosMemoriasBD.getConexionBD();

        String query = "SELECT * FROM "+ SupuestosMemoriasBD.TABLENAME+
        		" WHERE "+SupuestosMemoriasBD.ID_SUPUESTO_MEMORIA+"='" +idSupuestoMemoria+ "'";

        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
            	supuestoMemoria=rellenaSupuestoMemoria(allrows);
            } while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return supuestoMemoria;
    }

    
    private SupuestoMemoriaPsico rellenaSupuestoMemoria(Cursor allrows) {
    	SupuestoMemoriaPsico supuestoMemoria = new SupuestoMemoriaPsico();
    	// The id is filled in first because this same object is handed to
    	// getListPreguntasSupuestoMemoria two lines below.
    	supuestoMemoria.setIdSupuestoMemoria(allrows.getInt(allrows.getColumnIndex(SupuestosMemoriasBD.ID_SUPUESTO_MEMORIA)));
    	supuestoMemoria.setTextoSupuestoMemoria(grafics.get(allrows.getString(allrows.getColumnIndex(SupuestosMemoriasBD.TEXTO_SUPUESTO_MEMORIA))));
    	supuestoMemoria.setPreguntas(preguntaDAO.getListPreguntasSupuestoMemoria(supuestoMemoria));
		return supuestoMemoria;
	}
    public int getNumero() {
        SQLiteDatabase sqliteDatabase =
        		supuestosMemoriasBD.getConexionBD();

        String query = "SELECT * FROM "+ SupuestosMemoriasBD.TABLENAME;

        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        // Counts the memory cases by fetching every row and taking the cursor's row count. Nothing
        // is read from the rows themselves.
        int numeroPreguntas = allrows.getCount();

        allrows.close();
        sqliteDatabase.close();

        return numeroPreguntas;
    }
    
    public void addSupuestosMemoria(List<SupuestoMemoriaPsico> supuestosMemoria) {
    	SupuestoMemoriaPsico defSupuestoMemoria;
    	List<Pregunta> defPreguntas;

        for (int c = 0; c < supuestosMemoria.size(); c++) {

        	supuestosMemoriasBD.addSupuestoMemoria(supuestosMemoria.get(c));
        	
        	// Reading back by text is how the generated id is learned, since addSupuestoMemoria
        	// returns nothing. If two cases share a text, the readback returns whichever matching
        	// row the cursor yields last.
        	defSupuestoMemoria = getSupuestoMemoria(supuestosMemoria.get(c).getTextoSupuestoMemoria());
            defPreguntas = supuestosMemoria.get(c).getPreguntas();
            
            for(int i = 0; i<defPreguntas.size(); i++){
                // Mutates the caller's Pregunta objects in place, so the list passed in now
                // carries the stored case id.
                defPreguntas.get(i).setIdSupuestoMemoria(defSupuestoMemoria.getIdSupuestoMemoria());
            }
            preguntaBD.addPreguntas(defPreguntas);
        }
    }
}
