/*
 * Assembles the preguntas of a round from TipoTestPsico groups. A single test is loaded directly,
 * and the configuration decides whether it stays ordered. Repaso and simulated exams spread the
 * configured pregunta count over several tipo tests, draw random ids inside each tipo test's
 * contiguous id range, load them through PreguntaDAO and shuffle the result.
 */
package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RondaPreguntasPsico {

	/**
	 * Kept so that each method can build its own DAO and configuration objects.
	 */
	private Context context;

	public RondaPreguntasPsico(Context context) {
		this.context = context;

	}

	public List<Pregunta> getPreguntasPorTest(Test test,TipoTestPsico tipoTestSeleccionado) {		
		
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);
		List<Pregunta> preguntas = preguntaDAO.getListPreguntasPorTestPsico(test, tipoTestSeleccionado);
		ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(context);
		if(!configuracionActivityAcciones.getOrdenarPreguntas()){
			preguntas = desordenarListaPregunta(preguntas);
		}
		return preguntas;
	}
	
	public List<Pregunta> getPreguntasRepasar(TipoTestPsico tipoTest) {
		TipoTestPsicoDAO tipoTestDAO = new TipoTestPsicoDAO(context);
		List<TipoTestPsico> tipoTests = tipoTestDAO.getTipoTestsNoResumenPorTema(tipoTest.getIdTema());
		return getPreguntasPorListaTipoTest(tipoTests);
	}
	
	public List<Pregunta> getPreguntasSimularExamen(String listadoIdentificadoresTipoTests) {
		TipoTestPsicoDAO tipoTestDAO = new TipoTestPsicoDAO(context);			
		return getPreguntasPorListaTipoTest(tipoTestDAO.getTipoTests(listadoIdentificadoresTipoTests));
	}

	public List<Pregunta> getPreguntasPorListaTipoTest(
			List<TipoTestPsico> tipoTests) {
		List<Pregunta> preguntas = new ArrayList<Pregunta>();
		int numeroPreguntasPorTipoTest, numeroPreguntasSobrantes;

		List<TipoTestPsico> list = desordenarListaTipoTest(tipoTests);
		
		ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(context);
		int numeroPreguntasAresolver = configuracionActivityAcciones.getNumeroPreguntas();
		
		// Splits the count evenly and gives the remainder to the first tipo tests after the
		// shuffle; e.g. 20 over 3 gives 6 each with 2 left over, so the tipo tests get 7, 7 and 6.
		numeroPreguntasPorTipoTest = numeroPreguntasAresolver
				/ list.size();
		numeroPreguntasSobrantes = numeroPreguntasAresolver
				- (list.size() * numeroPreguntasPorTipoTest);
		for (int i = 0; i < list.size(); i++) {

			// Because the list was shuffled first, which tipo tests receive the extra pregunta
			// varies between rounds.
			if (i < numeroPreguntasSobrantes) {
				preguntas.addAll(getPreguntasPorTipoTest(list.get(i),
						numeroPreguntasPorTipoTest + 1));
			} else {
				preguntas.addAll(getPreguntasPorTipoTest(list.get(i),
						numeroPreguntasPorTipoTest));
			}
		}
		preguntas = desordenarListaPregunta(preguntas);
		if (preguntas.size() > numeroPreguntasAresolver) { // Si hay mas
															// preguntas de las
															// que necesito,
															// hago una
															// subList

			preguntas = preguntas.subList(0, numeroPreguntasAresolver);
		}
		return preguntas;		
	}
	

	public List<Pregunta> getListaPreguntasFalladas(String listadoPreguntasAresolver) {
		// Copies into a new ArrayList, so the result can be changed independently of the list the
		// DAO returned.
		List<Pregunta> preguntas = new ArrayList<Pregunta>();
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);
		preguntas.addAll(preguntaDAO.getListPreguntasFalladas(listadoPreguntasAresolver));		
		return preguntas;
	}

	public List<Pregunta> getPreguntasPorTipoTest(TipoTestPsico tipoTest,
			int numeroPreguntas) {
		List<Pregunta> preguntas = new ArrayList<Pregunta>();
		String listadoPreguntas;
		PreguntaDAO preguntaDAO = new PreguntaDAO(context);

		if (tipoTest.getNumeroPreguntas() < numeroPreguntas) { // Me piden mas
																// preguntas de
																// las que
																// tengo, de esta
																// forma me
																// descargo
																// todas
			numeroPreguntas = tipoTest.getNumeroPreguntas();
		}

		// When zero preguntas are wanted or the tipo test is empty, no query runs and an empty
		// list is returned.
		if (numeroPreguntas > 0) {
			listadoPreguntas = getIds(tipoTest, numeroPreguntas);
			// Loads the preguntas for the comma-separated ids.
			preguntas = preguntaDAO.getListPreguntasFalladas(listadoPreguntas);
			preguntas = desordenarListaPregunta(preguntas);
		}

		if (preguntas.size() > numeroPreguntas) {

			preguntas = preguntas.subList(0, numeroPreguntas);
		}
		return preguntas;
	}

	/**
	 * Draws random ids until numeroPreguntas distinct ones are collected, then joins them with
	 * commas. Callers must keep numeroPreguntas at or below the tipo test's size, as
	 * getPreguntasPorTipoTest does, or the loop cannot finish.
	 */
	private String getIds(TipoTestPsico tipoTest, int numeroPreguntas) {
		String salida = "";
		Set<String> conjuntoIds = new HashSet<String>();

		while (conjuntoIds.size() < numeroPreguntas) {
			String id = ""
					+ getNumeroAzar(tipoTest.getNumeroPreguntas(),
							tipoTest.getIdPreguntaInicio());
			conjuntoIds.add(id);
		}

		for (String id : conjuntoIds) {
			salida += id + ",";
		}
		return salida.substring(0, salida.length() - 1);
	}

	private List<Pregunta> desordenarListaPregunta(List<Pregunta> lista) {
		for (int i = lista.size() - 1; i >= 0; i--) {
			int j = (int) Math.floor(Math.random() * (i + 1));
			Pregunta temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}
	
	/**
	 * Shuffles the caller's list in place, so the list from TipoTestPsicoDAO is reordered too.
	 */
	private List<TipoTestPsico> desordenarListaTipoTest(List<TipoTestPsico> lista) {
		for (int i = lista.size() - 1; i >= 0; i--) {
			int j = (int) Math.floor(Math.random() * (i + 1));
			TipoTestPsico temp = lista.get(i);
			lista.set(i, lista.get(j));
			lista.set(j, temp);
		}
		return lista;
	}


	/**
	 * Returns a value from desde to desde+total-1; e.g. total 10 from 50 gives 50 to 59.
	 */
	protected int getNumeroAzar(int total, int desde) {
		int numero = (int) Math.floor(Math.random() * total) + desde;
		if (numero == -1) {
			numero = 0;
		}
		return numero;	
	}

}
