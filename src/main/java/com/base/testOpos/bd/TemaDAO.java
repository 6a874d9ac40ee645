/*
 * Builds Tema objects from a TemaBD topics table and writes back their estado values. Each query
 * method follows one pattern: build SQL for the table name held by TemaBD, append ORDER BY idTema
 * when parametrosApp asks for it, map each cursor row through rellenaTema, then close the cursor
 * and the connection. rellenaTema copies only the columns the query returned. In the psico app it
 * also loads each topic's test types through TipoTestPsicoDAO. The update methods set estado for
 * one topic, one section or all rows. getListTemaEstados and actualizarValores read and write that
 * same pair of fields.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemaDAO {
	
	private TemaBD temaBD;
	private TipoTestPsicoDAO tipoTestDAO;
    private ParametrosApp parametrosApp;

	public TemaDAO(Context ctx,ParametrosApp parametrosApp){
		this(ctx,TemaBD.TABLENAME,parametrosApp);
        tipoTestDAO = new TipoTestPsicoDAO(ctx);
	}
	
	/**
	 * parametrosApp must be non-null here even though TemaBD accepts null, because every query and
	 * rellenaTema call methods on it directly.
	 */
	public TemaDAO(Context ctx,String nombreTabla,ParametrosApp parametrosApp){
		temaBD = new TemaBD(ctx,nombreTabla,parametrosApp);
        tipoTestDAO = new TipoTestPsicoDAO(ctx);
        this.parametrosApp=parametrosApp;
	}

	
	public List<Tema> getTemas() {
		List<Tema> temas = new ArrayList<Tema>();
		SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT * FROM "+ temaBD.getNombreTabla();
        
        // Without this flag, rows come back in whatever order SQLite returns them.
        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
		Cursor allrows = sqliteDatabase.rawQuery(query, null);
 
		if (allrows.moveToFirst()) {
			do {
				temas.add(rellenaTema(allrows));
			} while (allrows.moveToNext());
		}
 
		allrows.close();
		sqliteDatabase.close();
 
		return temas;
	}

    /**
     * estados is pasted after IN exactly as given, so it must carry its own parentheses. For
     * example, "(1,2)" yields WHERE estado in (1,2).
     */
    public List<Tema> getTemasYestados(String estados) {
        List<Tema> temas = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT * FROM "+ temaBD.getNombreTabla() + " WHERE "+TemaBD.ESTADO + " in " +estados;

        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                temas.add(rellenaTema(allrows));
            } while (allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return temas;
    }

	
	/**
	 * The ids are wrapped in parentheses here, so the caller passes a bare comma list. For
	 * example, "3,7" yields idTema in (3,7).
	 */
	public List<Tema> getTemas(String listadoIdentificadoresTemas) {
		List<Tema> temas = new ArrayList<Tema>();        
		SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();
              
        String query = "SELECT * FROM "+ temaBD.getNombreTabla()+" where "+TemaBD.IDTEMA +
        		" in ("+listadoIdentificadoresTemas+") ";
        
        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
		Cursor allrows = sqliteDatabase.rawQuery(query, null);
 
		if (allrows.moveToFirst()) {
			do {
				temas.add(rellenaTema(allrows));
			} while (allrows.moveToNext());
		}
 
		allrows.close();
		sqliteDatabase.close();
 
		return temas;
	}
	
    public List<Tema> getTemasConTests() {
        List<Tema> temas = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        // Keeps only topics with at least one test, that is, numeroTest above its default of 0.
        String query = "SELECT * FROM "+ temaBD.getNombreTabla()+" WHERE "+TemaBD.NUMEROTEST+">0 ";

        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                temas.add(rellenaTema(allrows));
            } while (allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return temas;
    }
	
	
	/**
	 * Returns an empty Tema when no row has this id. Since idTema is not a key, duplicate rows
	 * leave the last one the cursor yields.
	 */
	public Tema getTema(int idTema) {
		Tema tema = new Tema();
		SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT * FROM "+ temaBD.getNombreTabla()+" WHERE "+TemaBD.IDTEMA+"=" +idTema;
        
		Cursor allrows = sqliteDatabase.rawQuery(query, null);

		if (allrows.moveToFirst()) {
			do {
				tema = rellenaTema(allrows);
			} while (allrows.moveToNext());
		}

		allrows.close();
		sqliteDatabase.close();

		return tema;
	}
	
    /**
     * The join keeps only topics of the section that have at least one CapitulosBiblia row, and
     * GROUP BY folds their several chapter rows into one per topic. The query needs an idSeccion
     * column, which TemaBD.crearTabla does not create. Only four columns are selected, so
     * rellenaTema leaves carpeta, idBloque, iconoTema and tipoJuego unset.
     */
    public List<Tema> getTemasPorSeccionConCapitulos(int seccion) {
        List<Tema> temas = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT " + temaBD.getNombreTabla() +"."+TemaBD.IDTEMA+","+  
        					temaBD.getNombreTabla() +"."+TemaBD.TEMA+","+  
        					temaBD.getNombreTabla() +"."+TemaBD.NUMEROTEST+","+  
        					temaBD.getNombreTabla() +"."+TemaBD.ESTADO+
        			" FROM " + temaBD.getNombreTabla() + ",CapitulosBiblia"+
        			" WHERE " +temaBD.getNombreTabla() +"."+TemaBD.IDTEMA+"=CapitulosBiblia.idTema"+
        					" and " + temaBD.getNombreTabla() +".idSeccion="+seccion+
        			" GROUP BY " +temaBD.getNombreTabla() +"."+TemaBD.IDTEMA;      
        
        // Appended after GROUP BY, the position where SQL requires ORDER BY to come.
        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                temas.add(rellenaTema(allrows));
            } while (allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return temas;
    }
    
    /**
     * Applies the same join and section filter as getTemasPorSeccionConCapitulos, plus the estados
     * list, which again must include its parentheses.
     */
    public List<Tema> getTemasPorSeccionYestados(int seccion, String estados) {
        List<Tema> temas = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT " + temaBD.getNombreTabla() +"."+TemaBD.IDTEMA+","+  
        					temaBD.getNombreTabla() +"."+TemaBD.TEMA+","+  
        					temaBD.getNombreTabla() +"."+TemaBD.NUMEROTEST+","+  
        					temaBD.getNombreTabla() +"."+TemaBD.ESTADO+
        			" FROM " + temaBD.getNombreTabla() + ",CapitulosBiblia"+
        			" WHERE " +temaBD.getNombreTabla() +"."+TemaBD.IDTEMA+"=CapitulosBiblia.idTema"+
        					" and " + temaBD.getNombreTabla() +".idSeccion="+seccion+
        					" AND "+TemaBD.ESTADO + " in " +estados+
        			"  GROUP BY " +temaBD.getNombreTabla() +"."+TemaBD.IDTEMA;      
        
        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                temas.add(rellenaTema(allrows));
            } while (allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return temas;
    }

    /**
     * Unlike the chapter queries, this selects every column and requires no chapters, so topics
     * without CapitulosBiblia rows are included.
     */
    public List<Tema> getTemasPorSeccion(int seccion) {
        List<Tema> temas = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT * FROM " + temaBD.getNombreTabla()+ 
    			" WHERE " +temaBD.getNombreTabla() +"."+TemaBD.IDSECCION+"="+seccion;       
        
        if(parametrosApp.isOrdenarTablaTemaPorId()){
        	query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }
        
        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                temas.add(rellenaTema(allrows));
            } while (allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return temas;
    }

    public List<Tema> getTemasPorBloque(int idBloque) {
        List<Tema> temas = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

        String query = "SELECT * FROM " + temaBD.getNombreTabla()+
                " WHERE " +temaBD.getNombreTabla() +"."+TemaBD.IDBLOQUE+"="+idBloque;

        if(parametrosApp.isOrdenarTablaTemaPorId()){
            query+="  ORDER BY "+temaBD.getNombreTabla()+"."+TemaBD.IDTEMA+" ASC";
        }

        Cursor allrows = sqliteDatabase.rawQuery(query, null);

        if (allrows.moveToFirst()) {
            do {
                temas.add(rellenaTema(allrows));
            } while (allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();

        return temas;
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks, so these checks let one mapper
     * serve both SELECT * and the four-column projections. idTema and tema are read without
     * checks, so every query must return them.
     */
    private Tema rellenaTema(Cursor allrows) {
		Tema tema = new Tema();
		tema.setIdTema(allrows.getInt(allrows.getColumnIndex(TemaBD.IDTEMA)));
		tema.setTema(allrows.getString(allrows.getColumnIndex(TemaBD.TEMA)));
		if(allrows.getColumnIndex(TemaBD.NUMEROTEST)!=-1)
			tema.setNumeroTest(allrows.getInt(allrows.getColumnIndex(TemaBD.NUMEROTEST)));
        if(allrows.getColumnIndex(TemaBD.ESTADO)!=-1)
        	tema.setEstado(allrows.getInt(allrows.getColumnIndex(TemaBD.ESTADO)));
        if(allrows.getColumnIndex(TemaBD.CARPETA)!=-1)
        	tema.setCarpeta(allrows.getString(allrows.getColumnIndex(TemaBD.CARPETA)));
        if(allrows.getColumnIndex(TemaBD.IDBLOQUE)!=-1)
            tema.setIdBloque(allrows.getInt(allrows.getColumnIndex(TemaBD.IDBLOQUE)));
        // In the psico app this runs an extra lookup for every row, and only when
        // tipoTestDAO.existeTabla() is true.
        if(parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO && tipoTestDAO.existeTabla()){
            tema.setTipoTests(tipoTestDAO.getTipoTestsPorTema(tema.getIdTema()));
        }
        if(allrows.getColumnIndex(TemaBD.ICONO_TEMA)!=-1)
            tema.setIconoTema(allrows.getString(allrows.getColumnIndex(TemaBD.ICONO_TEMA)));
        if(allrows.getColumnIndex(TemaBD.TIPO_JUEGO)!=-1)
            tema.setTipoJuego(allrows.getInt(allrows.getColumnIndex(TemaBD.TIPO_JUEGO)));


        return tema;
	}
	
	/**
	 * Keyed by idTema. If two rows share an id, the later one in getTemas order replaces the
	 * earlier.
	 */
	@SuppressLint("UseSparseArrays")
	public Map<Integer,Tema> getMapaTemas(){
		Map<Integer,Tema> temas=new HashMap<Integer,Tema>();
		List<Tema> listaTemas= this.getTemas();
		for(Tema t:listaTemas){
			temas.put(t.getIdTema(), t);
		}
		return temas;
	}
	
	/**
	 * Updates every row with this idTema; the Tema object passed in is not changed.
	 */
	public void actualizarEstado(Tema tema,Integer nuevoEstado){
		SQLiteDatabase sqliteDatabase =temaBD.getConexionBD();
		
		String query = "UPDATE "+temaBD.getNombreTabla()+" set "+TemaBD.ESTADO+"="+nuevoEstado +
				" WHERE "+TemaBD.IDTEMA+"=" +tema.getIdTema();

		sqliteDatabase.execSQL(query);		
		sqliteDatabase.close();
		
	}


    public void reiniciarEstados() {
        // Clears estado on every row, with the same effect as TemaBD.reiniciarEstados.
        SQLiteDatabase db = temaBD.getConexionBD();
        String sql = "UPDATE "+temaBD.getNombreTabla()+" set "+TemaBD.ESTADO+"=0 ";
        db.execSQL(sql);
        db.close();
    }
    
    /**
     * Only rows of that section are cleared; other sections keep their states.
     */
    public void reiniciarEstadosDeLaSeccion(int seccion) {
        SQLiteDatabase db = temaBD.getConexionBD();
        String sql = "UPDATE "+temaBD.getNombreTabla()+" set "+TemaBD.ESTADO+"=0 where "+TemaBD.IDSECCION+"="+seccion;
        db.execSQL(sql);
        db.close();
    }

    public boolean existeColumnaEstado() {
        return temaBD.existeColumna(TemaBD.ESTADO);
    }

    /**
     * Returns lightweight Tema objects holding only idTema and estado, for rows whose estado is
     * not 0. These are exactly the fields actualizarValores writes back.
     */
    @SuppressLint("UseSparseArrays")
    public List<Tema> getListTemaEstados() {
        List<Tema> temaValores = new ArrayList<Tema>();
        SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

            Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + temaBD.getNombreTabla() + " where "+TemaBD.ESTADO+
                    "<>0", null);

            if (allrows.moveToFirst()) {
                do {
                    Tema tema = new Tema();
                    tema.setIdTema(allrows.getInt(allrows.getColumnIndex(TemaBD.IDTEMA)));
                    if(allrows.getColumnIndex(TemaBD.ESTADO)!=-1)
                        tema.setEstado(allrows.getInt(allrows.getColumnIndex(TemaBD.ESTADO)));
                    temaValores.add(tema);
                } while (allrows.moveToNext());
            }

            allrows.close();
            sqliteDatabase.close();

        return temaValores;
    }

    public void actualizarValores(List<Tema> temas) {
        temaBD.actualizarValores(temas);
    }
    /**
     * Returns true when at least one topic has a nonzero estado. It loads all such rows just to
     * test the count.
     */
    public boolean hayAlgunTemaIniciadoOCompletado() {
        List<Tema> temas = getListTemaEstados();

        return temas.size() > 0;
    }
}
