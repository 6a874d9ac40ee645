/*
 * Reads and edits exam questions stored in an SQLite table, turning rows into Pregunta objects.
 * Almost every query method follows the same path: take a connection from preguntasBD, build SQL
 * by concatenating the table name and filter values, walk the cursor through rellenaPregunta, then
 * close the cursor and the database. The random-sample methods getPreguntasPorTest and
 * getPreguntasPorTema first call a count method with the same filter, then pick a random OFFSET
 * with getNumeroAzar. The only shared state is preguntasBD and grafics, both set once in the
 * constructor.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.PreguntaActualizada;
import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.Grafics;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The DefaultLocale suppression covers the toLowerCase calls in rellenaPregunta that compare the
 * stored correct-answer letter without passing a locale.
 */
@SuppressLint("DefaultLocale")
public class PreguntaDAO {
	
	/**
	 * Source of the connection and, in most queries, of the table name; methods open a fresh
	 * connection per call, so no connection is kept between calls.
	 */
	private PreguntaBD preguntasBD;
	
	/**
	 * Used by rellenaPregunta to transform the question, answer, explanation and most image texts
	 * before they are stored in the Pregunta.
	 */
	private Grafics grafics;
	
	/**
	 * Both fields are built here from the same context, so every query made through this instance
	 * targets nombreBD and nombreTabla.
	 */
	public PreguntaDAO(Context contexto, String nombreBD, String nombreTabla){
    	preguntasBD = new PreguntaBD(contexto, nombreBD, nombreTabla);
    	grafics = new Grafics(contexto);
    }
	
	/**
	 * Same as the full constructor, with the database name fixed to
	 * ConstantesFijas.nombreBDpreguntas.
	 */
	public PreguntaDAO(Context contexto, String nombreTabla){
    	this(contexto,ConstantesFijas.nombreBDpreguntas,nombreTabla);
    }
	
	/**
	 * Uses both defaults, the shared questions database and PreguntaBD.TABLENAME.
	 */
	public PreguntaDAO(Context contexto){
    	this(contexto,ConstantesFijas.nombreBDpreguntas,PreguntaBD.TABLENAME);
    }
	
	
	/**
	 * Returns every row of the table, highest idPregunta first; an empty table gives an empty
	 * list.
	 */
	public List<Pregunta> getListPreguntas() {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+preguntasBD.getNombreTabla()+" ORDER BY idPregunta DESC", null );	  
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   // A do-while is used because moveToFirst has already positioned the cursor on the first
    	   // row; starting with moveToNext would skip it.
    	   do  {
    	         preguntas.add(rellenaPregunta(allrows)); 
    	      }while(allrows.moveToNext());
      }
       // The cursor is closed before the database that produced it.
       allrows.close();
       sqliteDatabase.close();
        return preguntas;
    }
	
	
	/**
	 * Uses the literal table name Preguntas rather than preguntasBD.getNombreTabla(), so it reads
	 * that table whatever name was given to the constructor, and keeps only the odd topics 1
	 * through 17.
	 */
	public List<Pregunta> comprobarQueExistenTodasLasImagenesDePreguntaDeComprobarPalabra() {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        String sql = "SELECT * FROM Preguntas WHERE Preguntas.tema IN (1,3,5,7,9,11,13,15,17) ORDER BY idPregunta DESC";
        Cursor allrows  = sqliteDatabase.rawQuery(sql, null );
        
        if (allrows.moveToFirst()){
     	   do  {
     		   preguntas.add(rellenaPregunta(allrows)); 
     	   }while(allrows.moveToNext());
       }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * Collects only the ids; the set does not keep the ascending order of the query, and any
	 * repeated id collapses into one entry.
	 */
	public Set<Integer> getIdsPreguntas() {
        Set<Integer> conjuntoIdsPreguntas = new HashSet<Integer>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT idPregunta FROM "+preguntasBD.getNombreTabla()+" ORDER BY idPregunta", null);
        //Hacemos un bucle para recorrer el listado de preguntas.
        if (allrows.moveToFirst()){
       	   do  {
       		 	conjuntoIdsPreguntas.add(allrows.getInt(allrows.getColumnIndex("idPregunta")));  
       	   }while(allrows.moveToNext());
       }
        
        allrows.close();
        sqliteDatabase.close();
       return conjuntoIdsPreguntas;
    }
	
	
	/**
	 * Filters on the test column and returns newest id first; a test with no questions yields an
	 * empty list.
	 */
	public List<Pregunta> getListPreguntasPorIdTest(int idTest) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE test="+idTest+" ORDER BY idPregunta DESC");
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * preguntasAcargar is pasted unquoted into IN (...), so it must already be a comma-separated
	 * list of ids, for example "4,9,15".
	 */
	public List<Pregunta> getListPreguntasPorIdPregunta(String preguntasAcargar) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE idPregunta IN ("+preguntasAcargar+") ORDER BY idPregunta DESC");
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	/**
	 * listado de todas las preguntas de un test psicotecnico
	 * @param test
	 * @return
	 */
	public List<Pregunta> getListPreguntasPorTestPsico(Test test, TipoTestPsico tipoTestSeleccionado) {
        // This query filters on the idTest and idTipoTest columns and takes the number from
        // test.getNumeroTest(), not from the test column and getIdTest() used by the other
        // per-test methods.
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE idTest="+test.getNumeroTest()+" and idTipoTest="+tipoTestSeleccionado.getIdTipoTest()+" ORDER BY idPregunta DESC");
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	public List<Pregunta> getPreguntasPorTest(ParametrosApp parametrosApp, Test test, int numeroPreguntas){
		// The count is taken first; getNumeroDeRegistrosPorTest opens and closes its own
		// connection before this method opens one.
		int numeroTotal = getNumeroDeRegistrosPorTest(parametrosApp, test);
		// The offset range is total minus requested: with 50 matching rows and 20 requested, the
		// offset falls between 0 and 29, so the 20 rows always fit.
		int obtenerDesde=getNumeroAzar(numeroTotal - numeroPreguntas, 0);
		List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE test="+test.getIdTest());
        if(parametrosApp.isContieneExamenes()){
        	// The count at 171 applies the same examenReal filter, so the random offset is drawn
        	// over exactly the rows this query can return.
        	sb.append(" AND examenReal=-1 "); //excluye las preguntas de examenes reales
        }
        // With no ORDER BY, the result is a block of consecutive rows in SQLite's scan order
        // starting at the random offset.
        sb.append( "  LIMIT "+ numeroPreguntas +" OFFSET "+ obtenerDesde );
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
  	   
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	/**
	 * listado de todas las preguntas de un test clasificado por temas
	 * @param test
	 * @return
	 */
	public List<Pregunta> getListPreguntasPorTemaTest(Test test) {
        // Matches on both tema and temaTest, so a topic can be split into several numbered tests.
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE tema="+test.getIdTema()+" AND temaTest="+test.getIdTest()+" ORDER BY idPregunta DESC");
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	public List<Pregunta> getPreguntasPorTema(ParametrosApp parametrosApp, Tema tema, int numeroPreguntas){
		// Counted with the same tema and examenReal filter as the query below, before this method
		// opens its own connection.
		int numeroTotal = getNumeroDeRegistrosPorTema(parametrosApp, tema);
		 
		// Example: 12 matching rows and 10 requested give an offset of 0, 1 or 2.
		int obtenerDesde=getNumeroAzar(numeroTotal - numeroPreguntas, 0);
		List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE tema="+tema.getIdTema());
        if(parametrosApp.isContieneExamenes()){
        	sb.append(" AND examenReal=-1 ");
        }
        
        // As in getPreguntasPorTest, no ORDER BY, so the window is consecutive rows in scan order.
        sb.append(" LIMIT "+ numeroPreguntas +" OFFSET "+ obtenerDesde);
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
  	   
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	/**
	 * listado de todas las preguntas de un tema
	 * @param tema
	 * @return
	 */
	public List<Pregunta> getListPreguntasPorTema(Tema tema) {
        // Unlike getPreguntasPorTema, there is no limit and no examenReal filter, so real-exam
        // questions of the topic are included.
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE tema="+tema.getIdTema()+" ORDER BY idPregunta DESC", null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * IS NOT NULL keeps rows whose imagen is an empty string; no ordering is applied.
	 */
	public List<Pregunta> getListPreguntasConImagenes() {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+preguntasBD.getNombreTabla()+ " WHERE imagen IS NOT NULL", null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	/**
	 * Selects the questions tied to one real exam; the sampling methods use examenReal=-1 to mean
	 * a question from no exam.
	 */
	public List<Pregunta> getListPreguntasPorExamenReal(ExamenReal examenReal) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();   
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE examenReal="+examenReal.getIdExamen()+" ORDER BY idPregunta DESC", null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	/**
	 * Ordered by ascending id, unlike most other listings here, which return the newest id first.
	 */
	public List<Pregunta> getListPreguntasPorTipoTest(int idTipoTest) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();   
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE idTipoTest="+idTipoTest+" ORDER BY idPregunta ASC", null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * Same IN-list contract as getListPreguntasPorIdPregunta, but without ORDER BY, so rows come
	 * in scan order rather than the order of the list.
	 */
	public List<Pregunta> getListPreguntasFalladas(String listadoPreguntasAresolver) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
         
        // Generamos el cursor.
        
        String sql = "SELECT * FROM "+preguntasBD.getNombreTabla()+ " WHERE idPregunta in ("+listadoPreguntasAresolver+")";
        Cursor allrows  = sqliteDatabase.rawQuery(sql, null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
        if (allrows.moveToFirst()){
       	   do  {
       		 	preguntas.add(rellenaPregunta(allrows)); 
       	   }while(allrows.moveToNext());
         }
        allrows.close();
        sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * The comparison with an empty string drops both empty and NULL explanations, since NULL <> ''
	 * is not true in SQL.
	 */
	public List<Pregunta> getListPreguntasConExplicacion() {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        // Generamos el cursor.
        
        String sql = "SELECT * FROM "+preguntasBD.getNombreTabla()+ " WHERE explicacion<>''";
        Cursor allrows  = sqliteDatabase.rawQuery(sql, null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
        if (allrows.moveToFirst()){
       	   do  {
       		 	preguntas.add(rellenaPregunta(allrows)); 
       	   }while(allrows.moveToNext());
         }
        allrows.close();
        sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * Reads the literal Preguntas table; the chapter number is compared against the numFichero
	 * column.
	 */
	public List<Pregunta> getListPreguntasPorTemaYcapitulo(Tema temaSeleccionado, CapituloBiblia capituloBibliaSeleccionado) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM Preguntas WHERE tema="+temaSeleccionado.getIdTema()+" AND numFichero="+capituloBibliaSeleccionado.getCapitulo()+" ORDER BY idPregunta ASC");
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * Also reads the literal Preguntas table, newest id first.
	 */
	public List<Pregunta> getListPreguntasSupuestoMemoria(SupuestoMemoriaPsico supuestoMemoria) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
        
        // Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM Preguntas WHERE idSupuestoMemoria="+(supuestoMemoria.getIdSupuestoMemoria())+"  ORDER BY idPregunta DESC", null );
        
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		 	preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * Maps the current cursor row to a Pregunta without moving the cursor. The id, the question
	 * and the four answers are read without checking for the column, so the cursor must have them;
	 * every later column is optional and set only when getColumnIndex finds it, which lets the
	 * same mapper serve tables with different schemas.
	 */
	private Pregunta rellenaPregunta(Cursor cursor){
		Pregunta pregunta = new Pregunta();
 	    pregunta.setIdPregunta(cursor.getInt(cursor.getColumnIndex("idPregunta")));
            pregunta.setPregunta(grafics.get(cursor.getString(cursor.getColumnIndex("pregunta"))));
 		
 		// The answers are held in locals because the correct answer is resolved from them below.
 		String respuestaA=grafics.get(cursor.getString(cursor.getColumnIndex("respuestaA")));
 		String respuestaB=grafics.get(cursor.getString(cursor.getColumnIndex("respuestaB")));
 		String respuestaC=grafics.get(cursor.getString(cursor.getColumnIndex("respuestaC")));
 		String respuestaD=grafics.get(cursor.getString(cursor.getColumnIndex("respuestaD")));
 		
        pregunta.setRespuestaA(respuestaA);
 		pregunta.setRespuestaB(respuestaB);
 		pregunta.setRespuestaC(respuestaC);
 		pregunta.setRespuestaD(respuestaD);
 		      
 		// The column holds either a letter or the answer text itself.
 		String respuesta=cursor.getString(cursor.getColumnIndex("respuesta"));
 		
 		// A letter, in any case, selects the matching answer text: "B" or "b" sets the transformed
 		// respuestaB; any other value is taken as the text of the answer and transformed on its
 		// own.
 		if(respuesta.toLowerCase().equals("a")){
 			pregunta.setRespuesta(respuestaA);
 		}else if(respuesta.toLowerCase().equals("b")){
 			pregunta.setRespuesta(respuestaB);
 		}else if(respuesta.toLowerCase().equals("c")){
 			pregunta.setRespuesta(respuestaC);
 		}else if(respuesta.toLowerCase().equals("d")){
 			pregunta.setRespuesta(respuestaD);
 		}else{
 			pregunta.setRespuesta(grafics.get(respuesta));
 		}
 		
 		// Called only after all four answers and the correct answer are set on the Pregunta.
 		pregunta.desordenarRespuestasPosibles();
 		// These four are read by name only when present; rows without the column keep the
 		// Pregunta's default value.
 		if(cursor.getColumnIndex("test")!=-1)pregunta.setTest(cursor.getInt(cursor.getColumnIndex("test")));
 		if(cursor.getColumnIndex("tema")!=-1)pregunta.setTema(cursor.getInt(cursor.getColumnIndex("tema")));
 		if(cursor.getColumnIndex("temaTest")!=-1)pregunta.setTemaTest(cursor.getInt(cursor.getColumnIndex("temaTest")));
 		if(cursor.getColumnIndex("examenReal")!=-1)pregunta.setExamenReal(cursor.getInt(cursor.getColumnIndex("examenReal")));
 		
 		// Imagenes
		if(cursor.getColumnIndex("imagen")!=-1)pregunta.setImagen(grafics.get(cursor.getString(cursor.getColumnIndex("imagen"))));

 		
        if(cursor.getColumnIndex("numFichero")!=-1)pregunta.setNumFichero(cursor.getInt(cursor.getColumnIndex("numFichero")));
 		
 		if(cursor.getColumnIndex("explicacion")!=-1)pregunta.setExplicacion(grafics.get(cursor.getString(cursor.getColumnIndex("explicacion"))));
 		
 		if(cursor.getColumnIndex("pregunta2")!=-1)pregunta.setPregunta2(grafics.get(cursor.getString(cursor.getColumnIndex("pregunta2"))));
 		// Unlike the other image columns, imagen2 is stored as read, without passing through
 		// grafics.
 		if(cursor.getColumnIndex("imagen2")!=-1)pregunta.setImagen2(cursor.getString(cursor.getColumnIndex("imagen2")));
 		
 		if(cursor.getColumnIndex("imagenA")!=-1)pregunta.setImagenA(grafics.get(cursor.getString(cursor.getColumnIndex("imagenA"))));
 		if(cursor.getColumnIndex("imagenB")!=-1)pregunta.setImagenB(grafics.get(cursor.getString(cursor.getColumnIndex("imagenB"))));
 		if(cursor.getColumnIndex("imagenC")!=-1)pregunta.setImagenC(grafics.get(cursor.getString(cursor.getColumnIndex("imagenC"))));
 		if(cursor.getColumnIndex("imagenD")!=-1)pregunta.setImagenD(grafics.get(cursor.getString(cursor.getColumnIndex("imagenD"))));
 		
 		
 		// idTest and idTema are applied after test and tema, so when a table has both pairs, the
 		// id columns win.
 		if(cursor.getColumnIndex("idTipoTest")!=-1)pregunta.setIdTipoTest(cursor.getInt(cursor.getColumnIndex("idTipoTest")));
 		if(cursor.getColumnIndex("idTest")!=-1)pregunta.setTest(cursor.getInt(cursor.getColumnIndex("idTest")));
		if(cursor.getColumnIndex("idBloque")!=-1)pregunta.setBloque(cursor.getInt(cursor.getColumnIndex("idBloque")));
 		if(cursor.getColumnIndex("idTema")!=-1)pregunta.setTema(cursor.getInt(cursor.getColumnIndex("idTema")));
 		
 		if(cursor.getColumnIndex("idSupuestoMemoria")!=-1)pregunta.setIdSupuestoMemoria(cursor.getInt(cursor.getColumnIndex("idSupuestoMemoria")));
 		// The column name is punto, singular, while the setter is setPuntos.
 		if(cursor.getColumnIndex("punto")!=-1)pregunta.setPuntos(cursor.getInt(cursor.getColumnIndex("punto")));
 		
 		return pregunta;
	}
	
	/**
	 * Filtramos las preguntas que necesitamos para la version Free.
	 */
	public void filtrarPreguntasFree(int test1free, int test2free, int tema1free, int tema2free){
		// Deletes every row outside the free set: the two tests test1free and test2free, plus
		// temaTest 1 of topics tema1free and tema2free. Example: arguments 3, 8, 2, 5 keep test 3,
		// test 8, and the first test of topics 2 and 5; all else is removed from this table.
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		String sql="delete from "+preguntasBD.getNombreTabla()+" where idPregunta not in (";
		sql+=" select idPregunta from "+preguntasBD.getNombreTabla()+" ";
		sql+=" where test="+test1free+" or test="+test2free+" or ";
		sql+=" (tema="+tema1free+" and temaTest=1) or ";
		sql+=" (tema="+tema2free+" and temaTest=1) ) ";
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}
	
	public int getNumeroPreguntas() {
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		// Generamos el cursor.
        Cursor allrows  = sqliteDatabase.rawQuery("SELECT * FROM "+preguntasBD.getNombreTabla(), null );
        // getCount on a SELECT * gives the same number as getNumeroDeRegistros, but fetches every
        // column to do it.
        int numeroPreguntas = allrows.getCount();
     
        allrows.close();
        sqliteDatabase.close();
        return numeroPreguntas;
	}
	
	
	/**
	 * Returns the id of the first row in SQLite's scan order, since there is no ORDER BY, or 0
	 * when the table is empty.
	 */
	public int getPrimerIdPregunta() {
		int primerIdPregunta=0;
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		String sql="SELECT idPregunta FROM "+preguntasBD.getNombreTabla();
        Cursor allrows  = sqliteDatabase.rawQuery(sql, null );
        
        if (allrows.moveToFirst()){
        	primerIdPregunta = allrows.getInt(allrows.getColumnIndex("idPregunta"));
        }
        
        allrows.close();
        return primerIdPregunta;
	}
	
	
	/**
	 * Finds rows whose question text equals the original and whose four answer columns contain the
	 * original answers in any order: each original A, B and C must equal one of respuestaA to
	 * respuestaD.
	 */
	public List<Pregunta> getListPreguntaAactualizar(PreguntaActualizada preguntaActualizada) {
        List<Pregunta> preguntas = new ArrayList<Pregunta>();
        SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();

        // Generamos el cursor.
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM "+preguntasBD.getNombreTabla()+" WHERE ");
        sb.append("pregunta="+entreComillas(preguntaActualizada.getPreguntaOriginal())); // Pregunta original
        sb.append(" and (respuestaA="+entreComillas(preguntaActualizada.getRespuestaAOriginal())+" or respuestaB="+entreComillas(preguntaActualizada.getRespuestaAOriginal())+" or respuestaC="+entreComillas(preguntaActualizada.getRespuestaAOriginal())+" or respuestaD="+entreComillas(preguntaActualizada.getRespuestaAOriginal())+") ");
        sb.append(" and (respuestaA="+entreComillas(preguntaActualizada.getRespuestaBOriginal())+" or respuestaB="+entreComillas(preguntaActualizada.getRespuestaBOriginal())+" or respuestaC="+entreComillas(preguntaActualizada.getRespuestaBOriginal())+" or respuestaD="+entreComillas(preguntaActualizada.getRespuestaBOriginal())+") ");
        sb.append(" and (respuestaA="+entreComillas(preguntaActualizada.getRespuestaCOriginal())+" or respuestaB="+entreComillas(preguntaActualizada.getRespuestaCOriginal())+" or respuestaC="+entreComillas(preguntaActualizada.getRespuestaCOriginal())+" or respuestaD="+entreComillas(preguntaActualizada.getRespuestaCOriginal())+") ");
        // An empty original D means a three-answer question; such rows are expected to store the
        // text null in respuestaD, the same literal entreComillas produces for a null value.
        if(preguntaActualizada.getRespuestaDOriginal().equals("")){
           sb.append(" and (respuestaD='null')  ");
        }else{
           sb.append(" and (respuestaA="+entreComillas(preguntaActualizada.getRespuestaDOriginal())+" or respuestaB="+entreComillas(preguntaActualizada.getRespuestaDOriginal())+" or respuestaC="+entreComillas(preguntaActualizada.getRespuestaDOriginal())+" or respuestaD="+entreComillas(preguntaActualizada.getRespuestaDOriginal())+") ");
        }
        
        Cursor allrows  = sqliteDatabase.rawQuery(sb.toString(), null );
       
        //Hacemos un bucle para recorrer el listado de preguntas.
       if (allrows.moveToFirst()){
    	   do  {
    		   preguntas.add(rellenaPregunta(allrows)); 
    	   }while(allrows.moveToNext());
      }
       allrows.close();
       sqliteDatabase.close();
       return preguntas;
    }
	
	
	/**
	 * Overwrites only the question text, the four answers and the correct answer of the row with
	 * this id; every other column keeps its value.
	 */
	public void actualizarPregunta(Pregunta pregunta) {
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		String sql="UPDATE "+preguntasBD.getNombreTabla()+" set pregunta="+entreComillas(pregunta.getPregunta())+", respuestaA="+entreComillas(pregunta.getRespuestaAoriginal())+", respuestaB="+entreComillas(pregunta.getRespuestaBoriginal());
		sql+=", respuestaC="+entreComillas(pregunta.getRespuestaCoriginal())+", respuestaD="+entreComillas(pregunta.getRespuestaDoriginal());
		// The correct answer is stored as the text returned by getRespuesta, not as a letter;
		// rellenaPregunta handles both forms.
		sql+=", respuesta="+entreComillas(pregunta.getRespuesta())+" where idPregunta='"+pregunta.getIdPregunta()+"'";
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}
	
	/**
	 * Literal SQL entre comillas con las comillas internas escapadas; un valor null se escribe como 'null'.
	 */
	private static String entreComillas(Object valor){
		return DatabaseUtils.sqlEscapeString(String.valueOf(valor));
	}
	
	
	/**
	 * Devuelve el numero de preguntas de un tema
	 * @param tema
	 * @return
	 */
	public int getNumeroDeRegistrosPorTema(ParametrosApp parametrosApp, Tema tema){
		// Returns 0 when the query yields no row; count(1) normally yields one.
		int numero=0;
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		StringBuffer sql= new StringBuffer();
		// The alias numero is what getColumnIndex looks up below, so the two must stay the same.
		sql.append(" SELECT count(1) as numero FROM "+preguntasBD.getNombreTabla()+"  WHERE  tema="+tema.getIdTema());
		if(parametrosApp.isContieneExamenes()){
			sql.append(" AND examenReal=-1 ");
		}
		Cursor cursor  = sqliteDatabase.rawQuery(sql.toString(), null );
        if (cursor.moveToFirst()){
        	numero = cursor.getInt(cursor.getColumnIndex("numero"));
        }
        cursor.close();
        sqliteDatabase.close();
        return numero;
	}
	
	
	/**
	 * Devuelve el numero de preguntas de un test
	 * @param test
	 * @return
	 */
	public int getNumeroDeRegistrosPorTest(ParametrosApp parametrosApp, Test test){
		// Must use the same filter as the SELECT in getPreguntasPorTest, since that method draws
		// its offset from this count.
		int numero=0;
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		StringBuffer sql= new StringBuffer();
		sql.append(" SELECT count(1) as numero FROM "+preguntasBD.getNombreTabla()+"  WHERE  test="+test.getIdTest());
		if(parametrosApp.isContieneExamenes()){
			sql.append(" AND examenReal=-1 ");
		}
		Cursor cursor  = sqliteDatabase.rawQuery(sql.toString(), null );
        if (cursor.moveToFirst()){
        	numero = cursor.getInt(cursor.getColumnIndex("numero"));
        }
        cursor.close();
        sqliteDatabase.close();
        return numero;
	}
	
	/**
	 * Devuelve el tamano de la tabla de preguntas
	 * @return
	 */
	public int getNumeroDeRegistros(){
		// Counts all rows with no filter, unlike the per-test and per-topic counts, which can
		// exclude real-exam questions.
		int numero=0;
		SQLiteDatabase sqliteDatabase = preguntasBD.getConexionBD();
		StringBuffer sql= new StringBuffer();
		sql.append(" SELECT count(1) as numero FROM "+preguntasBD.getNombreTabla());
		Cursor cursor  = sqliteDatabase.rawQuery(sql.toString(), null );
        if (cursor.moveToFirst()){
        	numero = cursor.getInt(cursor.getColumnIndex("numero"));
        }
        cursor.close();
        sqliteDatabase.close();
        return numero;
	}

	
	/**
	 * Returns floor(random * total) + desde, a value from desde up to desde + total - 1 for a
	 * positive total. Example: total 20, desde 0 gives 0 to 19; total 0 always gives desde.
	 */
	protected  int getNumeroAzar(int total, int desde){
		int numero = (int)Math.floor(Math.random() * total) + desde;
		// -1 is reset to 0: with total -1, as when the table holds one question fewer than
		// requested, floor of a value in (-1, 0] is almost always -1.
		if(numero==-1) numero=0;
		return numero;
	 }

}
