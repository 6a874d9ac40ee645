/*
 * Debug-only checks over the question database that print their findings to standard output.
 * Several methods look up the image names stored in questions and answers as drawable resources
 * and report any that do not resolve. Others group question texts by a 20-character prefix,
 * generate random addition questions, print questions with the correct answer moved to option a),
 * or fire audio intents for pronunciation questions. The static imagenes set is shared between
 * estanTodasLasImagenesDisponibles and buscarImagenDisponibleEnRespuesta.
 */
package com.base.testOpos.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.persistence.BotonTyping;
import com.base.testOpos.persistence.BotonesTyping;
import com.base.testOpos.persistence.OperacionMatematica;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UtilidadesDepuracion {

	/**
	 * Collects the missing-image messages of one run. It is null until
	 * estanTodasLasImagenesDisponibles assigns it, so buscarImagenDisponibleEnRespuesta must not
	 * be called before that.
	 */
	public static Set<String> imagenes;

	/**
	 * Resets imagenes, then checks every question's own image and the images in its four answers.
	 * The set keeps one message per missing name however many questions share it, and the messages
	 * are printed after the scan.
	 */
	public static void estanTodasLasImagenesDisponibles(Context contexto, ParametrosApp parametrosApp) {
		imagenes = new HashSet<String>();

		PreguntaDAO preguntaDAO = new PreguntaDAO(contexto);
		List<Pregunta> preguntas = preguntaDAO.getListPreguntas();
		int idImagen;
		for (int i = 0; i < preguntas.size(); i++) {
			Pregunta pregunta = preguntas.get(i);
			if (!pregunta.getImagen().equals("")) {
				String nombre_imagen = Utilidades.convertirCadenaAimagen(pregunta.getImagen());
				// The ".jpg" suffix is stripped because resource lookups use the bare name;
				// getIdentifier returns 0 when no drawable has that name.
				idImagen = contexto.getResources().getIdentifier(nombre_imagen.replace(".jpg", ""),
						"drawable", contexto.getPackageName());
				if (idImagen <= 0) {
					imagenes.add("Imagen que falta: " + nombre_imagen);
				}
			}

			buscarImagenDisponibleEnRespuesta(contexto, parametrosApp, pregunta.getRespuestaA());
			buscarImagenDisponibleEnRespuesta(contexto, parametrosApp, pregunta.getRespuestaB());
			buscarImagenDisponibleEnRespuesta(contexto, parametrosApp, pregunta.getRespuestaC());
			buscarImagenDisponibleEnRespuesta(contexto, parametrosApp, pregunta.getRespuestaD());
		}

		for (String nombre_imagen : imagenes) {
			System.out.println(nombre_imagen);
		}
    }

	/**
	 * Adds a message to the shared imagenes set when an answer names an image that is not
	 * packaged. Null answers are skipped, and so are answers that do not contain the app's image
	 * prefix, which mark plain text answers.
	 */
	public static void buscarImagenDisponibleEnRespuesta(Context contexto, ParametrosApp parametrosApp,
																											 String nombre_imagen) {
		int idImagen;
		if (nombre_imagen != null && nombre_imagen.contains(parametrosApp.getPrefijoImagen())) {
			String s = Utilidades.convertirCadenaAimagen(nombre_imagen);
			idImagen = contexto.getResources().getIdentifier(s.replace(".jpg", ""),
					"drawable", contexto.getPackageName());
			if (idImagen <= 0) {
				imagenes.add("Imagen que falta: " + s);
			}
		}
	}

    /**
     * Walks section 1 of the translation tables, from theme to test to question. It splits each
     * correct-answer text into typing buttons and gathers every letter image whose "letra_"
     * drawable is missing. The names are printed once each, then "Fin".
     */
    public static void comprobarLetrasTypinng(Context contexto, ParametrosApp parametrosApp) {
		Set<String> resultado = new HashSet<String>();

        TemaDAO temaDAO = new TemaDAO(contexto, "TemasTraducir", parametrosApp);
        int idTipoTest = 1;
        List<Tema> lineaTemas = temaDAO.getTemasPorSeccion(idTipoTest);

        for (int i = 0; i < lineaTemas.size(); i++) {
            TemaTestDAO temaTestDAO = new TemaTestDAO(contexto, "TemasTraducir", "TemaTestTraducir", parametrosApp);
            List<Test> tests = temaTestDAO.getTemaTest(lineaTemas.get(i));

            for (int j = 0; j < tests.size(); j++) {
                PreguntaDAO preguntaDAO = new PreguntaDAO(contexto, "PreguntasTraducir");
                List<Pregunta> preguntas = new ArrayList<Pregunta>(preguntaDAO.getListPreguntasPorTemaTest(tests.get(j)));

                for (int k = 0; k < preguntas.size(); k++) {

                    String texto = preguntas.get(k).getMensajeRespuestaCorrecta();
                    BotonesTyping botonesTyping = new BotonesTyping(texto, "");
                    botonesTyping.crearBotonesTyping();
                    for (int indiceBoton = 0; indiceBoton < botonesTyping.getBotonesTyping().size(); indiceBoton++) {
                        BotonTyping botonTyping = botonesTyping.getBotonesTyping().get(indiceBoton);
                        // Buttons with a blank image name have no letter drawable, so they are not
                        // checked.
                        if (!botonTyping.getNombreImagen().trim().equals("")) {
                            // The button is only used to apply the found resource as a background
                            // and is never added to a layout.
                            Button botonIma = new Button(contexto);
                            int id = Utilidades.getIdDrawable(contexto, "letra_" + botonTyping.getNombreImagen());
                            if (id > 0) {
                                botonIma.setBackgroundResource(id);
                            }else{
								resultado.add(botonTyping.getNombreImagen());
							}
                        }

                    }
                }
            }
        }
		for (String s : resultado) {
			System.out.println(s);
		}
		System.out.println("Fin");
    }

	/**
	 * For each pronunciation question, asks the system to play a remote mp3 built from the
	 * correct-answer text. The text is URL-encoded so spaces and accents survive in the query.
	 */
	public static void getAudiosPronunciacion(Context contexto, ParametrosApp parametrosApp) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(contexto, "PreguntasPronunciacion");
		List<Pregunta> preguntas = preguntaDAO.getListPreguntas();

		for (Pregunta pregunta : preguntas) {
			String mensajeRespuestaCorrecta = pregunta.getMensajeRespuestaCorrecta();
			Intent intent;
			try {
				intent = new Intent(Intent.ACTION_VIEW);
				Uri data = Uri.parse("http://audio1.spanishdict.com/audio?lang=en&speed=25&text=" + Uri.encode(pregunta.getMensajeRespuestaCorrecta()));
				intent.setDataAndType(data, "audio/mp3");
				contexto.startActivity(intent);
			} catch (Exception e) {
				System.out.println("http://audio1.spanishdict.com/audio?lang=en&speed=25&text=" + mensajeRespuestaCorrecta);
			}
		}
	}

	/**
	 * Groups every question text by its first 20 characters across all themes, then prints each
	 * prefix shared by more than 40 questions. Texts of 20 characters or fewer are not grouped.
	 */
	public static void agruparPreguntas(Context contexto, ParametrosApp parametrosApp) {
		HashMap<String, List<String>> preguntasAgrupadas = new HashMap<String, List<String>>();
		TemaDAO temaDAO = new TemaDAO(contexto, parametrosApp);
		List<Tema> temas = temaDAO.getTemas();
		for (Tema tema : temas) {
			PreguntaDAO preguntaDAO = new PreguntaDAO(contexto);
			List<Pregunta> preguntas = preguntaDAO.getListPreguntasPorTema(tema);
			for (Pregunta pregunta : preguntas) {
				if (pregunta.getPregunta().length() > 20) {
					String prefijo = pregunta.getPregunta().substring(0, 20);
					List<String> preguntasPrefijo;
					if (preguntasAgrupadas.containsKey(prefijo)) {
						preguntasPrefijo = preguntasAgrupadas.get(prefijo);
					} else {
						preguntasPrefijo = new ArrayList<String>();
					}
					preguntasPrefijo.add(pregunta.getPregunta());
					// The put is needed for a prefix seen for the first time, because the new list
					// is not yet in the map; for an existing prefix it stores the same list again.
					preguntasAgrupadas.put(prefijo, preguntasPrefijo);
				}
			}
		}


		Iterator<Map.Entry<String, List<String>>> it = preguntasAgrupadas.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<String>> pair = it.next();
			String clave = pair.getKey();
			List<String> valores = pair.getValue();
			if (valores.size() > 40) {
				System.out.println("Prefijo: '" + clave + "': " + valores.size());
			}
		}
	}

	/**
	 * Prints each answer image name that does not resolve to a drawable. An answer counts as an
	 * image only when it contains "imagen_". Answers C and D may be null, as two-option questions
	 * have no C or D, and are skipped then.
	 */
	public static void detectarQueLasImagenesEnRespuestasEstanTodas(Context contexto) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(contexto);
		List<Pregunta> preguntas = preguntaDAO.getListPreguntas();
		int idImagen;
		for (Pregunta pregunta : preguntas) {
			if (pregunta.getRespuestaA().contains("imagen_")) {
				String ruta = Utilidades.convertirCadenaAimagen(pregunta.getRespuestaA());
				idImagen = Utilidades.getIdDrawable(contexto, ruta);
				if(idImagen<=0){
					System.out.println("No tenemos la respuestaA: " + ruta);
				}
			}
			if (pregunta.getRespuestaB().contains("imagen_")) {
				String ruta = Utilidades.convertirCadenaAimagen(pregunta.getRespuestaB());
				idImagen = Utilidades.getIdDrawable(contexto, ruta);
				if(idImagen<=0){
					System.out.println("No tenemos la respuestaB: "+ruta);
				}
			}
			if (pregunta.getRespuestaC()!=null && pregunta.getRespuestaC().contains("imagen_")) {
				String ruta = Utilidades.convertirCadenaAimagen(pregunta.getRespuestaC());
				idImagen = Utilidades.getIdDrawable(contexto, ruta);
				if(idImagen<=0){
					System.out.println("No tenemos la respuestaC: "+ruta);
				}
			}
			if (pregunta.getRespuestaD()!=null && pregunta.getRespuestaD().contains("imagen_")) {
				String ruta = Utilidades.convertirCadenaAimagen(pregunta.getRespuestaD());
				idImagen = Utilidades.getIdDrawable(contexto, ruta);
				if(idImagen<=0){
					System.out.println("No tenemos la respuestaD: "+ruta);
				}
			}
		}
	}

	/**
	 * Prints the distinct texts of the questions that the DAO query of the same name returns; the
	 * set drops repeated texts.
	 */
	public static void comprobarQueExistenTodasLasImagenesDePreguntaDeComprobarPalabra(Context contexto) {
		Set<String> resultado = new HashSet<String>();
		PreguntaDAO preguntaDAO = new PreguntaDAO(contexto);
		List<Pregunta> preguntas = preguntaDAO.comprobarQueExistenTodasLasImagenesDePreguntaDeComprobarPalabra();
		for (Pregunta pregunta : preguntas) {
			resultado.add(pregunta.getPregunta());
		}
		for (String preguntita : resultado) {
			System.out.println(preguntita);
		}
		System.out.println("Número de preguntas distintas");
	}

	/**
	 * Reports question images that do not resolve to a drawable, limited to the questions the DAO
	 * returns as having images. An empty image name is skipped.
	 */
	public static void detectarQueLasImagenesEstanTodas(Context contexto) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(contexto);
		List<Pregunta> preguntas = preguntaDAO.getListPreguntasConImagenes();
		int idImagen;

		for (Pregunta pregunta : preguntas) {
			if (!pregunta.getImagen().equals("")) {
				String ruta = Utilidades.convertirCadenaAimagen(pregunta.getImagen());
				idImagen = Utilidades.getIdDrawable(contexto, ruta);
				if(idImagen<=0){
					System.out.println("No tenemos la imagen: " + ruta);
				}
			}
		}
	}

	/**
	 * Prints random addition questions, numbered, with four options: the correct sum first, then
	 * two sums off by a small random amount and one off by a larger amount. The loop ends once the
	 * set holds 201 entries, because it runs while the size is at most 200.
	 */
	public static void generarSumas() {
		Set<String> sumas = new HashSet<String>();

		int i = 1;
		while (sumas.size() <= 200) {
			int sumando1 = Utilidades.getNumeroAzar(985, 110);
			int sumando2 = Utilidades.getNumeroAzar(985, 110);
			// Equal addends are nudged apart before the swap, so the question never adds a number
			// to itself.
			if (sumando1 == sumando2) {
				sumando2 = sumando2 - Utilidades.getNumeroAzar(4, 1);
			}
			// Swapping keeps the larger addend first, so each pair has one form and the duplicate
			// check compares like with like.
			if (sumando1 < sumando2) {
				int aux = sumando1;
				sumando1 = sumando2;
				sumando2 = aux;
			}
			int digitoUnidad1 = sumando1 % 10;
			int digitoUnidad2 = sumando2 % 10;
			String pregunta = sumando1 + " + " + sumando2;
			// A pair is kept only if the first addend's units digit is below the second's. For
			// example, 523 + 418 passes because 3 < 8, while 528 + 413 is rejected. A pair already
			// printed is also rejected.
			if (digitoUnidad1 < digitoUnidad2 && !sumas.contains(pregunta)) {
				int resultado = sumando1 + sumando2;
				int respuestaB = resultado + Utilidades.getNumeroAzar(4, 1);
				int respuestaC = resultado - Utilidades.getNumeroAzar(4, 1);
				int respuestaD = resultado + Utilidades.getNumeroAzar(10, 5);
				System.out.println(i + ". " + pregunta);
				System.out.println("a) " + resultado);
				System.out.println("b) " + respuestaB);
				System.out.println("c) " + respuestaC);
				System.out.println("d) " + respuestaD);
				sumas.add(pregunta);
				i++;
			}

		}

	}

	/**
	 * Prints the questions of theme 22 in random order. Each is numbered, its correct answer is
	 * shown as a), and its pregunta2 text follows. The answer that matches getRespuesta moves to
	 * a) and the others shift down. For example, if C is correct the order is C, A, B, D, and if D
	 * is correct it is D, A, B, C.
	 */
	public static void colocarLaRespuestaAprimera(Context context, ParametrosApp parametrosApp) {
		int i = 0;
		List<Pregunta> pendientes = new PreguntaDAO(context).getListPreguntasPorTema(new TemaDAO(context, parametrosApp).getTema(22));
		List<Pregunta> preguntas = new PreguntaDAO(context).getListPreguntasPorTema(new TemaDAO(context, parametrosApp).getTema(1));
		// Each call shuffles the same list in place; the returned reference is the list passed in.
		pendientes = desordenarLista(pendientes);
		pendientes = desordenarLista(pendientes);
		pendientes = desordenarLista(pendientes);
		pendientes = desordenarLista(pendientes);
		for (Pregunta pregunta : pendientes) {
			i++;
			System.out.println(i + ". " + pregunta.getPregunta());
			if (pregunta.getRespuestaA().equals(pregunta.getRespuesta())) {
				System.out.println("a) " + pregunta.getRespuestaA());
				System.out.println("b) " + pregunta.getRespuestaB());

				if (pregunta.getRespuestaC() != null) {
					System.out.println("c) " + pregunta.getRespuestaC());
				}
				if (pregunta.getRespuestaD() != null) {
					System.out.println("d) " + pregunta.getRespuestaD());
				}
			} else if (pregunta.getRespuestaB().equals(pregunta.getRespuesta())) {
				System.out.println("a) " + pregunta.getRespuestaB());
				System.out.println("b) " + pregunta.getRespuestaA());

				if (pregunta.getRespuestaC() != null) {
					if (pregunta.getRespuestaC() != null) {
						System.out.println("c) " + pregunta.getRespuestaC());
					}
				}
				if (pregunta.getRespuestaD() != null) {
					System.out.println("d) " + pregunta.getRespuestaD());
				}
			} else if (pregunta.getRespuestaC().equals(pregunta.getRespuesta())) {
				System.out.println("a) " + pregunta.getRespuestaC());
				System.out.println("b) " + pregunta.getRespuestaA());

				if (pregunta.getRespuestaC() != null) {
					System.out.println("c) " + pregunta.getRespuestaB());
				}
				if (pregunta.getRespuestaD() != null) {
					System.out.println("d) " + pregunta.getRespuestaD());
				}
			} else if (pregunta.getRespuestaD().equals(pregunta.getRespuesta())) {
				System.out.println("a) " + pregunta.getRespuestaD());
				System.out.println("b) " + pregunta.getRespuestaA());

				if (pregunta.getRespuestaC() != null) {
					System.out.println("c) " + pregunta.getRespuestaB());
				}
				if (pregunta.getRespuestaD() != null) {
					System.out.println("d) " + pregunta.getRespuestaC());
				}
			}
			System.out.println("pregunta2) " + pregunta.getPregunta2());
			preguntas = desordenarLista(preguntas);

		}
	}

	/**
	 * Fisher–Yates shuffle in place. Going down from the last index, each slot i is swapped with a
	 * random j in 0..i; for i = 3, Math.random() * 4 floors to 0, 1, 2 or 3. An empty list is
	 * returned unchanged.
	 */
	public static List<Pregunta> desordenarLista(List<Pregunta> pendientes) {
		for (int i = pendientes.size() - 1; i >= 0; i--) {
			int j = (int) Math.floor(Math.random() * (i + 1));
			Pregunta temp = pendientes.get(i);
			pendientes.set(i, pendientes.get(j));
			pendientes.set(j, temp);
		}
		return pendientes;
	}

    /**
     * For eight arithmetic test types, builds an OperacionMatematica from each question text and
     * then prints the text. Building the object is the check, since a text is printed only after
     * its construction returns. The HashSet gives the test types no fixed order.
     */
    public static void comprobarSiTodasLasOperacionesMatematicasSePuedenConvertirADouble(Context contexto) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(contexto);
		Set<Integer> tipoTest = new HashSet<Integer>();

		tipoTest.add(PsicoConstantesTestDatos.Sumas_sencillas);
		tipoTest.add(PsicoConstantesTestDatos.Sumas_de_tres_numeros);
		tipoTest.add(PsicoConstantesTestDatos.Sumas_con_decimales);
		tipoTest.add(PsicoConstantesTestDatos.Restas_sencillas);
		tipoTest.add(PsicoConstantesTestDatos.Restas_con_decimales);
		tipoTest.add(PsicoConstantesTestDatos.Multiplicacion_con_multiplicador_de_una_cifra);
		tipoTest.add(PsicoConstantesTestDatos.Multiplicacion_con_decimales);
		tipoTest.add(PsicoConstantesTestDatos.Multiplicacion_con_multiplicador_de_dos_cifras);


		for (Integer idTipoTest : tipoTest) {
			List<Pregunta> preguntas = preguntaDAO.getListPreguntasPorTipoTest(idTipoTest);
			for(int i=0; i<preguntas.size(); i++){
				Pregunta pregunta = preguntas.get(i);
				OperacionMatematica operacionMatematica = new OperacionMatematica(pregunta.getPregunta(),0,0,0);
				System.out.println(pregunta.getPregunta());
		}
	}


}
}
