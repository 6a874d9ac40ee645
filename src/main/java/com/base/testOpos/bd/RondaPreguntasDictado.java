/*
 * Loads one dictation's questions from the database and shuffles them in place, unless the
 * configuration asks for them in order.
 */
package com.base.testOpos.bd;

import android.app.Activity;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.persistence.DictadoOrtografia;
import com.base.testOpos.persistence.PreguntaDictadoOrtografia;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Las preguntas de un dictado, desordenadas si así lo indica la configuración (como RondaPreguntas)
 */
public class RondaPreguntasDictado {

	public Collection<PreguntaDictadoOrtografia> getPreguntasDictado(Activity activity, DictadoOrtografia dictado) {
		List<PreguntaDictadoOrtografia> preguntas = new PreguntaDictadoOrtografiaDAO(activity).getListPreguntasPorDictado(dictado);
		// The list is shuffled only when getOrdenarPreguntas is false; otherwise the DAO's order
		// is kept.
		if (!new ConfiguracionActivityAcciones(activity).getOrdenarPreguntas()) {
			Collections.shuffle(preguntas);
		}
		return preguntas;
	}
}
