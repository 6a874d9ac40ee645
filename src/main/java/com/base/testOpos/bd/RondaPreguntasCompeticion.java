/*
 * Builds a competition round from a shuffled master list of pregunta ids. getListaPreguntasAlAzar
 * produces that list in the form "a, b, c". The constructor takes a window of
 * numeroPreguntasPorTest ids starting at posicionActual, loads those preguntas and shuffles them.
 * getPregunta and numeroPreguntas then read the loaded round, with positions counted from 1.
 */
package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.List;

public class RondaPreguntasCompeticion {

	private List<Pregunta> listaPreguntas;
	private PreguntaDAO preguntaDAO;
	
	public RondaPreguntasCompeticion(){
		
	}
	
	public RondaPreguntasCompeticion(Context context,ParametrosApp parametrosApp, String listaIdPreguntas, int posicionActual) {
		int numeroPreguntasPorTest = parametrosApp.getNumeroPreguntasPorTest();
		preguntaDAO = new PreguntaDAO(context);	
		String preguntasAcargar = "";
		
			String [] arrayListaIdPreguntas = listaIdPreguntas.split(",");
			// A window that would run past the end restarts at 0 instead of wrapping; e.g. with
			// 100 ids, position 95 and 10 per test, entries 0 to 9 of the array are loaded.
			if((posicionActual+numeroPreguntasPorTest)>arrayListaIdPreguntas.length){
				//Si me paso mas que el tamaño del array de preguntas, me posiciono al principio
				posicionActual=0; 
			}
			
			for (int i = posicionActual; i < (posicionActual+numeroPreguntasPorTest); i++) {
				preguntasAcargar += arrayListaIdPreguntas[i]+", ";
			}
		
		// Cuts the trailing ", " before the id list is passed on.
		listaPreguntas = preguntaDAO.getListPreguntasPorIdPregunta(preguntasAcargar.substring(0, preguntasAcargar.length()-2));
		listaPreguntas= desordenarLista(listaPreguntas);
		
	}
	
	public Test getTestAlAzar(Context context, ParametrosApp parametrosApp){
		TestDAO testDAO = new TestDAO(context, parametrosApp);
		// getAlAzar(1, n) yields a number from 1 to n, which is passed to getTest.
		return testDAO.getTest(getAlAzar(1, testDAO.getNumeroTest()));
	}
	
	public Pregunta getPregunta(int numeroPregunta){
		// numeroPregunta is 1-based: 1 returns the first pregunta.
		return listaPreguntas.get(numeroPregunta-1);
	}
	
	
	public int numeroPreguntas(){
		return listaPreguntas.size();
	}
	
	public ArrayList<Pregunta> getPreguntas() {
		return (ArrayList<Pregunta>) this.listaPreguntas;
	}
	
	private static List<Pregunta> desordenarLista(List<Pregunta> lista){
		for(int i = lista.size() - 1 ; i >= 0 ; i--){
			int j = (int) Math.floor(Math.random() * (i + 1));
			Pregunta temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}
	
	protected int getAlAzar(int comienzo, int longitud) {
		return (int) (Math.random()*longitud) + comienzo;
	}
	
	/**
	 * Obtener una lista de identificadores de preguntas, desordenada, en formato 1, 2, 3
	 */
	public static String  getListaPreguntasAlAzar(Context context, ParametrosApp parametrosApp){
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);	
		int numeroPreguntas=0,i=0;
		String salida = "";
		numeroPreguntas = preguntaDAO.getNumeroPreguntas();
		List<Integer> listaNumeroPreguntas = new ArrayList<Integer>();
		// Builds ids 1 to the pregunta count; e.g. 3 preguntas give a shuffled order of "1, 2, 3".
		for (i = 1; i <= numeroPreguntas; i++) {
			listaNumeroPreguntas.add(i);
		}
		// Runs three shuffle passes in a row, and each pass permutes the whole list.
		for (i = 0; i <3; i++) {
			listaNumeroPreguntas = desordenarListaEnteros(listaNumeroPreguntas);
		}
		for (i = 0; i < listaNumeroPreguntas.size(); i++) {
			salida += listaNumeroPreguntas.get(i)+", ";
		}	
		return salida.substring(0,salida.length()-2);
	}
	
	private static List<Integer> desordenarListaEnteros(List<Integer> lista){
		for(int i = lista.size() - 1 ; i >= 0 ; i--){
			int j = (int) Math.floor(Math.random() * (i + 1));
			Integer temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}
}
