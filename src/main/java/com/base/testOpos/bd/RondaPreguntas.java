/*
 * Builds the list of preguntas for one round, chosen by application type and section. The first
 * constructor either loads them straight from PreguntaDAO or delegates to simularExamen or
 * simularExamenDeFallos, which pick pregunta ids at random and load them as a comma-separated id
 * list. Unless the configuration asks for ordered preguntas, the list is shuffled in place with a
 * Fisher-Yates pass. The second constructor loads a given id list as it is. getPreguntas hands out
 * a copy, so callers cannot reorder the round itself.
 */
package com.base.testOpos.bd;

import android.annotation.SuppressLint;
import android.content.Context;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressLint("UseSparseArrays")
public class RondaPreguntas implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<Pregunta> listaPreguntas;

	public RondaPreguntas(Context context, ParametrosApp parametrosApp, Test testSeleccionado,
			ExamenReal examenReal, Integer seccion, String listadoIdentificadoresTemas) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);
		ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(context);
		
		// For the Biblia application type the section does not choose the query: every section
		// loads by tema test, and only sections 3, 4 and 5 are shuffled.
		if(parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_BIBLIA){
			this.listaPreguntas = preguntaDAO.getListPreguntasPorTemaTest(testSeleccionado);
			
			if((4==seccion.intValue()) || (3==seccion.intValue()) || (5==seccion.intValue())){
				if(!configuracionActivityAcciones.getOrdenarPreguntas()){
					listaPreguntas = desordenarLista(listaPreguntas);
				}
			}

			
		}else{
			if(seccion.intValue()==ConstantesFijas.SECCION_TEST){
				this.listaPreguntas = preguntaDAO.getListPreguntasPorIdTest(testSeleccionado.getIdRelacion());
				// Caps a test at the configured size, keeping the first preguntas in query order
				// before any shuffle; e.g. 40 loaded with a limit of 25 keeps the first 25.
				if(this.listaPreguntas.size()>parametrosApp.getNumeroPreguntasPorTest()){
					this.listaPreguntas = this.listaPreguntas.subList(0,parametrosApp.getNumeroPreguntasPorTest());
				}
			}else if(seccion.intValue()==ConstantesFijas.SECCION_TEMATEST){		
				this.listaPreguntas = preguntaDAO.getListPreguntasPorTemaTest(testSeleccionado);
			}else if(seccion.intValue()==ConstantesFijas.SECCION_EXAMEN_REAL){
				this.listaPreguntas = preguntaDAO.getListPreguntasPorExamenReal(examenReal);
			}else if(seccion.intValue()==ConstantesFijas.SECCION_SIMULAREXAMEN){			
				simularExamen(context, parametrosApp, configuracionActivityAcciones.getNumeroPreguntas(),listadoIdentificadoresTemas);
			}else if(seccion.intValue()==ConstantesFijas.SECCION_EXAMEN_DE_FALLOS){
				simularExamenDeFallos(context, parametrosApp,configuracionActivityAcciones.getNumeroPreguntas());
			}
			
			// Applies to every non-Biblia section, so this setting decides the order whichever
			// branch filled the list.
			if(!configuracionActivityAcciones.getOrdenarPreguntas()){
				listaPreguntas = desordenarLista(listaPreguntas);
			}
		}	
	
	}

	/**
	 * Loads exactly the given ids, without shuffling or capping.
	 */
	public RondaPreguntas(Context context, ParametrosApp parametrosApp, String listaPreguntasFalladas) {
		getListaPreguntas(context, parametrosApp, listaPreguntasFalladas);
	}
	
	/**
	 * Devuelve true si al menos un idPregunta de los del test, no esta en la lista de las ya seleccionadas
	 * @param listaIdsPreguntas identificadores de preguntas del test, separados por comas
	 * @param idsPreguntas identificadores ya seleccionados
	 */
	private boolean tieneElTestAlgunIdLibre(String listaIdsPreguntas, Set<Integer> idsPreguntas){
		boolean salida = false;
		// Splits on commas and trims each entry, so "1, 2" and "1,2" both parse; a non-numeric
		// entry throws NumberFormatException.
		String [] opciones = listaIdsPreguntas.split(",");
		for(int i=0;i<opciones.length;i++){
			Integer valor = Integer.valueOf(opciones[i].trim());
			if(!idsPreguntas.contains(valor)){
				salida = true;
			}
		}
		return salida;
	}
	
	public void simularExamen(Context context, ParametrosApp parametrosApp,int numeroPreguntasAresolver, String listadoIdentificadoresTemas) {
		TemaTestDAO temaTestDAO = new TemaTestDAO(context, parametrosApp);
		TestDAO testDAO = new TestDAO(context, parametrosApp);
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);
		
		List<Test> tests;
		
		if(parametrosApp.isTieneCategoriaTemas()){
			// Asks each tema for enough tests to cover its share; e.g. 30 preguntas over temas
			// "1,4,7" gives 30/3+1 = 11, where the +1 covers the remainder lost to integer
			// division.
			tests = temaTestDAO.getListTestPorIdentificadoresTemas(listadoIdentificadoresTemas, (numeroPreguntasAresolver/(listadoIdentificadoresTemas.split(",").length))+1);		
		}else{
			tests = testDAO.getListTest();
		}
		
		/*
		 * Me calculo cuantas preguntas voy a poder conseguir
		 */
		int numeroPreguntas=0,i=0;
		// Adds test sizes until the requested count is reached or the tests run out; e.g. asking
		// for 25 from tests of 10, 10 and 10 stops at 30 and keeps 25, but only two tests of 10
		// cap the round at 20.
		while((i<(tests.size())) && (numeroPreguntas<(numeroPreguntasAresolver))){
			numeroPreguntas = numeroPreguntas+ tests.get(i).getNumeroPreguntas();
			i++;
		}
		if(numeroPreguntas<numeroPreguntasAresolver){
			numeroPreguntasAresolver = numeroPreguntas;
		}
		
		//Desordena la lista de tests
		List<Test> testAtratar = getTests(desordenarListaTest(tests),numeroPreguntasAresolver);	

		//Selecciono una pregunta al azar por cada test
		Set<Integer> idsPreguntas = new HashSet<Integer>();
		Integer idPregunta;
		for (int j = 0; j < testAtratar.size(); j++) {
			// Only draws from a test that still has an id not already chosen; otherwise that test
			// adds nothing, which can leave fewer ids than requested.
			if(tieneElTestAlgunIdLibre(testAtratar.get(j).getIdsPregunta(), idsPreguntas)){		
				idPregunta = seleccionaUnIdPreguntaDeTest(testAtratar.get(j));
				// Redraws until the id is new, so the set never holds a pregunta twice.
				while(idsPreguntas.contains(idPregunta)){
					idPregunta = seleccionaUnIdPreguntaDeTest(testAtratar.get(j));
				}
				idsPreguntas.add(idPregunta);
			}
		}
		
		String listadoPreguntasAresolver = "";
		for (Integer valor : idsPreguntas) {
			listadoPreguntasAresolver = listadoPreguntasAresolver + valor + ", ";
		}
		// Strips the trailing ", "; Math.max keeps an empty set from producing a negative
		// substring end.
		List<Pregunta> preguntas = preguntaDAO.getListPreguntasFalladas(listadoPreguntasAresolver.substring(0,Math.max(0,listadoPreguntasAresolver.length()-2)));
		if(preguntas.size()>numeroPreguntasAresolver){
			this.listaPreguntas = desordenarLista(preguntas.subList(0, numeroPreguntasAresolver));
		}else{
			this.listaPreguntas = desordenarLista(preguntas);
		}
	}

	public void simularExamenDeFallos(Context context, ParametrosApp parametrosApp,
			int numeroPreguntasAresolver) {
		// A set, so a pregunta failed in several kinds of statistics counts only once.
		Set<String> preguntasFalladas = new HashSet<String>();
		EstadisticasTestDAO estadisticasTestDAO= new EstadisticasTestDAO(context);
		preguntasFalladas.addAll(estadisticasTestDAO.getPreguntasFalladas());
		
		EstadisticasTemaTestDAO estadisticasTemaTestDAO= new EstadisticasTemaTestDAO(context, parametrosApp);
		// The tema and examen real statistics tables are read only when they exist; the test
		// statistics are always read.
		if(estadisticasTemaTestDAO.existeTabla()){
			preguntasFalladas.addAll(estadisticasTemaTestDAO.getPreguntasFalladas());
		}
		
		EstadisticasExamenRealDAO estadisticasExamenRealDAO= new EstadisticasExamenRealDAO(context);
		if(estadisticasExamenRealDAO.existeTabla()){
			preguntasFalladas.addAll(estadisticasExamenRealDAO.getPreguntasFalladas());
		}
		
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);
		
		//Las preguntas falladas pueden ser menos que el numero de preguntas del examen
		if(preguntasFalladas.size()<numeroPreguntasAresolver){
			numeroPreguntasAresolver = preguntasFalladas.size();
		}
	
		/*
		Desordeno la lista de preguntas falladas 
		*/
		List<String> preguntasFalladasArray = new ArrayList<String>();
		for (String valor : preguntasFalladas) {
			preguntasFalladasArray.add(valor);
		}
	
		List<String> preguntasAtratar = desordenarListaCadenas(preguntasFalladasArray);
		Set<String> idsPreguntas = new HashSet<String>();
		

		// Draws random entries until enough distinct ids are collected; this ends because
		// numeroPreguntasAresolver was capped at the number of distinct failed ids.
		while(idsPreguntas.size()<numeroPreguntasAresolver){
			idsPreguntas.add(seleccionaUnIdPreguntaDeCadena(preguntasAtratar));	
		}
		
		String listadoPreguntasAresolver = "";
		for (String valor : idsPreguntas) {
			listadoPreguntasAresolver = listadoPreguntasAresolver + valor + ", ";
		}
		List<Pregunta> preguntas = preguntaDAO.getListPreguntasFalladas(listadoPreguntasAresolver.substring(0,Math.max(0,listadoPreguntasAresolver.length()-2)));
		if(preguntas.size()>numeroPreguntasAresolver){
			this.listaPreguntas = desordenarLista(preguntas.subList(0, numeroPreguntasAresolver));
		}else{
			this.listaPreguntas = desordenarLista(preguntas);
		}
	}
	
	/**
	 * Picks one random test per pregunta wanted and repeats no test until every test has been
	 * picked once; e.g. with 3 tests and 5 wanted, each test appears once and then two repeat.
	 */
	private List<Test> getTests(List<Test> tests,int numeroPreguntasAresolver){
		List<Test> testAtratar = new ArrayList<Test>();
		Set<Integer> testEscogidos = new HashSet<Integer>();
		
		while(testAtratar.size()<numeroPreguntasAresolver){
			int numeroAleatorio = (int) (Math.random() * tests.size());
			if(!testEscogidos.contains(numeroAleatorio)){
				testAtratar.add(tests.get(numeroAleatorio));
			}
			testEscogidos.add(numeroAleatorio);	
			if((testEscogidos.size()==tests.size()) && (testAtratar.size()<numeroPreguntasAresolver)){
				testEscogidos = new HashSet<Integer>();//reseteo la lista de test escogidos, se repetiran tests
			}
		}
		return testAtratar;
	}
	
	private Integer seleccionaUnIdPreguntaDeTest(Test test){
		// Expects ids separated by ", "; a list holding a single id returns that id.
		String [] idsPregunta = test.getIdsPregunta().split(", ");
		int numeroAleatorio = (int) (Math.random() * idsPregunta.length);
		return Integer.valueOf(idsPregunta[numeroAleatorio]);
	}
	
	private String seleccionaUnIdPreguntaDeCadena(List<String> preguntas){
		int numeroAleatorio = (int) (Math.random() * preguntas.size());
		return preguntas.get(numeroAleatorio);
	}
	
	
	private void getListaPreguntas(Context context, ParametrosApp parametrosApp,
			String listadoPreguntasAresolver) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);
		this.listaPreguntas = preguntaDAO.getListPreguntasFalladas(listadoPreguntasAresolver);
	}	

	/**
	 * Returns a copy, so changes made by the caller leave the round's own list untouched.
	 */
	public ArrayList<Pregunta> getPreguntas() {
		return new ArrayList<Pregunta>(this.listaPreguntas);
	}
	
	/**
	 * Shuffles in place (Fisher-Yates) and returns the same list, so the caller's list is
	 * reordered too.
	 */
	private List<Test> desordenarListaTest(List<Test> lista){
		for(int i = lista.size() - 1 ; i >= 0 ; i--){
			int j = (int) Math.floor(Math.random() * (i + 1));
			Test temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}
	
	/**
	 * The same in-place shuffle; on a subList view it reorders that range of the backing list.
	 */
	private List<Pregunta> desordenarLista(List<Pregunta> lista){
		for(int i = lista.size() - 1 ; i >= 0 ; i--){
			int j = (int) Math.floor(Math.random() * (i + 1));
			Pregunta temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}
	
	private List<String> desordenarListaCadenas(List<String> lista){
		for(int i = lista.size() - 1 ; i >= 0 ; i--){
			int j = (int) Math.floor(Math.random() * (i + 1));
			String temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}		
}
