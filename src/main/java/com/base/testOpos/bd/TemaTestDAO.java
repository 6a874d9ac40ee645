/*
 * Reads and writes the tema–test link rows, turning each cursor row into a Test through
 * rellenaTemaTest. It holds a TemaBD and a TemaTestBD built from the same context. The reads query
 * the link table through temaBD's connection, and reiniciarEstadosDeLaSeccion reads the tema table
 * in a subquery of the same statement, so both tables must live in one database. Each method opens
 * a connection, runs its statements and closes the cursor and connection before returning; several
 * just forward to TemaTestBD. The random selection also builds a TemaDAO to learn how many tests
 * each tema has.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TemaTestDAO {
		
	private TemaBD temaBD;

	private Context context;
	private ParametrosApp parametrosApp;

	private TemaTestBD temaTestBD;
		
	public TemaTestDAO(Context context, ParametrosApp parametrosApp){
		this(context, TemaBD.TABLENAME, TemaTestBD.TABLENAME, parametrosApp);
	}
	public TemaTestDAO(Context context, String nombreTablaTema, String nombreTablaTemaTest, ParametrosApp parametrosApp){		
		temaBD = new TemaBD(context, nombreTablaTema, parametrosApp);
		temaTestBD = new TemaTestBD(context, nombreTablaTemaTest);
		this.context = context;
		this.parametrosApp = parametrosApp;
	}
		
		
	/**
	 * Returns every link row of the given tema, ordered by idTest; a tema with no rows gives an
	 * empty list.
	 */
	public List<Test> getTemaTest(Tema tema) 
	{
		List<Test> tests = new ArrayList<Test>();
		SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

		StringBuffer sql = new StringBuffer(200);
		sql.append("select * from " + temaTestBD.getNombreTabla());
		sql.append(" where ");
		sql.append(" " + temaTestBD.getNombreTabla() + "." + TemaTestBD.IDTEMA + " = " + tema.getIdTema());
		sql.append(" order by "+temaTestBD.getNombreTabla()+"."+ TemaTestBD.IDTEST);
		
		Cursor allrows = sqliteDatabase.rawQuery (sql.toString(), null);
		if (allrows.moveToFirst()){
			do {
				Test test = rellenaTemaTest(allrows);
				tests.add(test);			  
			} while (allrows.moveToNext());
		}
		allrows.close();		
		sqliteDatabase.close();	
		
		return tests;
	}

	/**
	 * estados is pasted after "in" unchanged, so it must already be a parenthesised SQL list such
	 * as "(1,2)"; results are filtered by tema and that list and ordered by idTest.
	 */
	public List<Test> getTemaTestPorEstados(Tema tema, String estados)
	{
		List<Test> tests = new ArrayList<Test>();
		SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

		StringBuffer sql = new StringBuffer(200);
		sql.append("select * from " + temaTestBD.getNombreTabla());
		sql.append(" where ");
		sql.append(" "+temaTestBD.getNombreTabla()+"."+ temaTestBD.IDTEMA +" = "+tema.getIdTema());
		sql.append("  AND "+ temaTestBD.ESTADO +" in "+estados +"  ");
		sql.append(" order by "+temaTestBD.getNombreTabla()+"."+ temaTestBD.IDTEST);
		
		Cursor allrows = sqliteDatabase.rawQuery (sql.toString(), null);
		if (allrows.moveToFirst()){
			do {
				Test test = rellenaTemaTest(allrows);
				tests.add(test);			  
			} while (allrows.moveToNext());
		}
		allrows.close();		
		sqliteDatabase.close();	
		
		return tests;
	}
	
	/**
	 * All link rows of every tema, ordered by idTema.
	 */
	public List<Test> getTemaTest() 
	{
		List<Test> tests = new ArrayList<Test>();
		SQLiteDatabase sqliteDatabase = temaBD.getConexionBD();

		StringBuffer sql = new StringBuffer(200);
		
		sql.append("select * from " + temaTestBD.getNombreTabla());
		sql.append(" order by "+temaTestBD.getNombreTabla()+"."+ TemaTestBD.IDTEMA);
		
		Cursor allrows = sqliteDatabase.rawQuery (sql.toString(), null);
		if (allrows.moveToFirst()){
			do {
				Test test = rellenaTemaTest(allrows);
				tests.add(test);			  
			} while (allrows.moveToNext());
		}
		allrows.close();		
		sqliteDatabase.close();	
		
		return tests;
	}
	
	
	/**
	 * Picks numeroPreguntasPorTema random test numbers for each listed tema and queries their
	 * rows. It then pads each tema's group with copies of its last row so that every tema
	 * contributes the same count.
	 */
	public List<Test> getListTestPorIdentificadoresTemas(String listadoIdentificadoresTemas, int numeroPreguntasPorTema) 
	{
		// Starts with an always-false condition so each choice can be appended as " OR (...)";
		// with no temas or a count of zero, the query returns no rows.
		String sentenciaSQLWhere = " where (1!=1) ";
		TemaDAO temaDAO = new TemaDAO(context, parametrosApp);
		List<Tema> temas = temaDAO.getTemas(listadoIdentificadoresTemas);
		Set<Integer> idTestsEscogidos;

		for (int i=0; i< temas.size();i++){
			//Cada tema determino los test que puede comprender
			idTestsEscogidos =  new HashSet<Integer>();
			int numeroPreguntasCogidas=0;
			for (int j=0; j<numeroPreguntasPorTema;){				
				double random = Math.random();				
				// Gives a number from 1 to getNumeroTest() inclusive; with 4 tests, random 0.8
				// gives (int)3.2 + 1 = 4.
				int numeroAleatorio = (int) (random * temas.get(i).getNumeroTest()) + 1 ;
				
				// A number not yet in the set is always accepted, and a repeat is accepted only
				// once every number up to getNumeroTest() is in the set. With 3 tests and 5
				// wanted, three distinct numbers come first and then any two; the repeated OR
				// clauses return no extra rows.
				if (!idTestsEscogidos.contains(numeroAleatorio) || (idTestsEscogidos.size()>=temas.get(i).getNumeroTest() && numeroPreguntasPorTema>numeroPreguntasCogidas)){
					sentenciaSQLWhere = sentenciaSQLWhere +  " OR (" + temaTestBD.IDTEMA + "="+temas.get(i).getIdTema() + " AND "+TemaTestBD.IDTEST+"="+numeroAleatorio+")" ;		 
					idTestsEscogidos.add(numeroAleatorio);
					j++;
					numeroPreguntasCogidas++;					
				}
			}			
		}
		
		List<Test> tests = new ArrayList<Test>();
		SQLiteDatabase db = temaBD.getConexionBD();

		Cursor c = db.rawQuery("SELECT *  FROM " + temaTestBD.getNombreTabla() + sentenciaSQLWhere , null);

		// idTemaAnterior and numeroTestPorTema track the current run of consecutive rows that
		// share one idTema while the cursor is walked.
		int idTemaAnterior = 0; 
		
		int numeroTestPorTema = 0;
		
		Test test;
		if (c.moveToFirst()) 
		{
			do 
			{	
				test = rellenaTemaTest(c);
				// When idTema changes, the previous run is topped up to numeroPreguntasPorTema by
				// repeating its last row. With 5 wanted and a run of 3, the loop compares 3<5 and
				// 4<5, adds two copies and stops at 5; the new row then starts a run of 1.
				if (idTemaAnterior!=test.getIdTema() && numeroTestPorTema != 0){
					while (numeroTestPorTema++ < numeroPreguntasPorTema){
						tests.add(tests.get(tests.size()-1));
					}
					numeroTestPorTema = 1;
				}else{
					numeroTestPorTema = numeroTestPorTema + 1;
				}
				idTemaAnterior = test.getIdTema();			
				tests.add(test);
				
			}while(c.moveToNext());
			// Tops up the final run the same way, since no later row triggers the change check.
			while (numeroTestPorTema++ < numeroPreguntasPorTema){
				tests.add(tests.get(tests.size()-1));
			}
		}
		c.close();
		db.close();
		return tests;
	}

	private Test rellenaTemaTest(Cursor cursor) 
	{		
		Test test = new Test();
		test.setIdRelacion(cursor.getInt(cursor.getColumnIndex(temaTestBD.IDTEMATEST)));
		test.setIdTema(cursor.getInt(cursor.getColumnIndex(TemaTestBD.IDTEMA)));
		test.setIdTest(cursor.getInt(cursor.getColumnIndex(temaTestBD.IDTEST)));
		test.setEstado(cursor.getInt(cursor.getColumnIndex(temaTestBD.ESTADO)));
		test.setNumeroPreguntas(cursor.getInt(cursor.getColumnIndex(temaTestBD.NUMEROPREGUNTAS)));
		// getColumnIndex returns -1 when the result has no idsPregunta column, and the field is
		// then left unset.
		if (cursor.getColumnIndex(TemaTestBD.IDSPREGUNTA) != -1) {
			test.setIdsPregunta(cursor.getString(cursor.getColumnIndex(temaTestBD.IDSPREGUNTA)));
		}
		// Only a stored 1 marks the test active; 0 or any other value gives false.
		int activo = cursor.getInt(cursor.getColumnIndex(TemaTestBD.ACTIVO));
		if (activo == 1){
			test.setActivo(true);
		}else{
			test.setActivo(false);
		}

		return test;		
	}

	public void actualizarEstado(Test test, Integer nuevoEstado) {
		temaTestBD.actualizarEstado(test, nuevoEstado);
	}

	/**
	 * Runs in two steps: it first clears activo on every row, then sets it only on rows with
	 * idTest 1 of the two given temas. Passing the same tema twice activates just that tema's
	 * rows.
	 */
	public void filtrarTemaTestFree(int tema1free, int tema2free) {
		SQLiteDatabase sqliteDatabase = temaTestBD.getConexionBD();

		String sql = "update " + temaTestBD.getNombreTabla() + " set " + temaTestBD.ACTIVO + "=0 ";
		sqliteDatabase.execSQL(sql);
		sql = "update " + temaTestBD.getNombreTabla() + " set " + temaTestBD.ACTIVO + "=1  where ("+temaTestBD.IDTEMA+"=" + tema1free + " and "+ temaTestBD.IDTEST +"=1) or ("+temaTestBD.IDTEMA+"=" + tema2free + " and "+temaTestBD.IDTEST+"=1)";
		sqliteDatabase.execSQL(sql);
		sqliteDatabase.close();
	}

	public boolean existeTabla(){
		return temaTestBD.existeTabla();		
	}

	/**
	 * Writes each Test's numeroPreguntas to the row keyed by its idRelacion, one UPDATE per test
	 * on a shared connection.
	 */
	public void updateNumeroPreguntasTemaTest(List<Test> tests) {
			
		SQLiteDatabase sqliteDatabase = temaTestBD.getConexionBD();

		for (int i=0; i< tests.size();i++){
			String sql = "UPDATE " + temaTestBD.getNombreTabla() + " set "+ temaTestBD.NUMEROPREGUNTAS+"=" + tests.get(i).getNumeroPreguntas() + " WHERE "+ temaTestBD.IDTEMATEST+"=" + tests.get(i).getIdRelacion();
			sqliteDatabase.execSQL(sql);	
		}
		sqliteDatabase.close();			
	}
	
	@SuppressLint("UseSparseArrays")
	public List<Test> getListTemaTestValores() 
	{
		List<Test> testValores = new ArrayList<Test>();
		SQLiteDatabase sqliteDatabase = temaTestBD.getConexionBD();

		// Returns only rows whose estado isn't 0.
		Cursor allrows = sqliteDatabase.rawQuery ("SELECT * FROM " + temaTestBD.getNombreTabla() + " where  "+ temaTestBD.ESTADO+"<>0", null);
		if (allrows.moveToFirst()){
			do {
				Test test = rellenaTemaTest(allrows);
				testValores.add(test);			  
			} while (allrows.moveToNext());
		}
		allrows.close();		
		sqliteDatabase.close();
		return testValores;
	}
	
	public void actualizarEstados(Map<Integer, Integer> estados) {
		temaTestBD.actualizarEstado(estados);		
	}

	public void actualizarValores(List<Test> tests) {
		temaTestBD.actualizarValores(tests);
	}

	public boolean isExisteTablaTemaTest()
	{
		return temaTestBD.existeTabla();
	}


	public int getNumeroRegistros() {
		return temaTestBD.getNumeroRegistros();
	}

	/**
	 * True only when every test of the tema has estado 2; the loop stops at the first other value,
	 * and a tema with no tests gives true.
	 */
	public boolean isTodosLosTestCompletados(Tema tema)
	{
		boolean salida=true;
		List<Test> tests = getTemaTest(tema);
		
		for (int i=0;i<tests.size() && salida;i++){
			if (tests.get(i).getEstado()!=2){
				salida=false;
			}
		}
		return salida;
	}
	
	/**
	 * True only when every test has estado 0; a tema with no tests also gives true.
	 */
	public boolean isTodosLosTestNoIniciados(Tema tema)
	{
		boolean salida=true;
		List<Test> tests = getTemaTest(tema);
		
		for (int i=0;i<tests.size() && salida;i++){
			if (tests.get(i).getEstado()!=0){
				salida=false;
			}
		}
		return salida;
	}
	
	/**
	 * True once any test has estado 1 or 2; a tema with no tests gives false.
	 */
	public boolean isHayAlgunTestIniciadoOCompletado(Tema tema) {
		boolean salida=false;
		List<Test> tests = getTemaTest(tema);
		
		for (int i=0;i<tests.size() && !salida;i++){
			if (tests.get(i).getEstado()==1 || tests.get(i).getEstado()==2){
				salida=true;
			}
		}
		return salida;
		
	}

    /**
     * Resets estado to 0 on the rows of every tema, the same statement as
     * TemaTestBD.reiniciarEstados.
     */
    public void reiniciarEstados() {
        SQLiteDatabase db = temaTestBD.getConexionBD();

        String sql = "UPDATE " + temaTestBD.getNombreTabla() + " set "+ temaTestBD.ESTADO+"=0 ";
        db.execSQL(sql);
        db.close();
    }

	public void reiniciarEstados(int idTema) {
		SQLiteDatabase db = temaTestBD.getConexionBD();

		// Resets estado only on rows of the given idTema.
		String sql = "UPDATE " + temaTestBD.getNombreTabla() + " set "+ temaTestBD.ESTADO+"=0 WHERE "+TemaTestBD.IDTEMA+"="+idTema;
		db.execSQL(sql);
		db.close();
	}

	public void reiniciarEstadosDeLaSeccion(int seccion) {
		SQLiteDatabase db = temaBD.getConexionBD();

		// The subquery selects the ids of temas whose idSeccion matches, so only their link rows
		// are reset.
		String sql = "UPDATE " + temaTestBD.getNombreTabla() + " set "+ temaTestBD.ESTADO+"=0 where "+TemaTestBD.IDTEMA+" in (select idTema from "+temaBD.getNombreTabla()+" where idSeccion="+seccion+")";
		db.execSQL(sql);
		db.close();
	}


}
