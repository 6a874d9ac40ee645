/*
 * Loads the questions for one quiz screen from the launching Activity's intent. The constructor
 * copies every extra into fields. cargarDatos then chooses a question source from the application
 * type in ParametrosApp and the section number. It fills either the question list or the dictation
 * list and builds an Examen sized to whichever was filled. getTitulo builds a display title from
 * the same extras and does not depend on cargarDatos. The getters for the list, the dictation
 * list, the Examen and the memory case return null until cargarDatos has run.
 */
package com.base.testOpos.util;

import android.app.Activity;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.bd.RondaPreguntas;
import com.base.testOpos.bd.RondaPreguntasCompeticion;
import com.base.testOpos.bd.RondaPreguntasDictado;
import com.base.testOpos.bd.RondaPreguntasPsico;
import com.base.testOpos.bd.SupuestosMemoriasDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.DictadoOrtografia;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.PreguntaDictadoOrtografia;
import com.base.testOpos.persistence.Ranking;
import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;

import java.util.ArrayList;

public class CargarDatos {
	
	private Activity activity;
	private ParametrosApp parametrosApp;
	private ArrayList<Pregunta> listaPreguntas;
	private ArrayList<PreguntaDictadoOrtografia> listaPreguntasDictado;
	private Examen examen;
	private Test testSeleccionado;
	private ExamenReal examenReal;
	private Integer seccion;
	private Integer modoTest;
	private String listadoIdentificadoresTemas;
	private Estadistica estadistica;
	private CapituloBiblia capituloBibliaSeleccionado;
	private Tema temaSeleccionado;
	private Integer idSupuestoMemoria;
	private TipoTestPsico tipoTestSeleccionado;
	private SupuestoMemoriaPsico supuestoMemoria;
	private Ranking ranking;
	private String listaIdsPreguntas;
	private Integer posicionActual;
	private DictadoOrtografia dictadoSeleccionado;

	public CargarDatos(Activity activity, ParametrosApp parametrosApp) {
		this.activity = activity;
		this.parametrosApp = parametrosApp;
		
		// An extra that is absent from the intent leaves its field null. seccion is compared to
		// int literals further down, which unboxes it, so a null seccion throws
		// NullPointerException wherever such a comparison is reached.
		testSeleccionado = (Test) activity.getIntent().getSerializableExtra("testSeleccionado");
		examenReal = (ExamenReal) activity.getIntent().getSerializableExtra("examenReal");
		seccion = (Integer) activity.getIntent().getSerializableExtra("seccion");
		modoTest = (Integer) activity.getIntent().getSerializableExtra("modoTest");
		listadoIdentificadoresTemas = (String) activity.getIntent().getSerializableExtra("listadoIdentificadoresTemas");
		estadistica=(Estadistica) activity.getIntent().getSerializableExtra("estadistica");
		capituloBibliaSeleccionado=(CapituloBiblia) activity.getIntent().getSerializableExtra("capituloBibliaSeleccionado");
		temaSeleccionado=(Tema) activity.getIntent().getSerializableExtra("temaSeleccionado");
		idSupuestoMemoria=(Integer) activity.getIntent().getSerializableExtra("idSupuestoMemoria");
		tipoTestSeleccionado=(TipoTestPsico)activity.getIntent().getSerializableExtra("tipoTestSeleccionado");
		ranking=(Ranking) activity.getIntent().getSerializableExtra("ranking");
		listaIdsPreguntas=(String) activity.getIntent().getSerializableExtra("listaIdsPreguntas");
		posicionActual=(Integer) activity.getIntent().getSerializableExtra("posicionActual");
		dictadoSeleccionado=(DictadoOrtografia) activity.getIntent().getSerializableExtra("dictadoSeleccionado");
	}

	/**
	 * Exactly one branch runs, chosen by application type. For the plain, English and psychometric
	 * types, the branch is then chosen by seccion or by whether estadistica is present. A branch
	 * that matches no section leaves listaPreguntas null.
	 */
	public void cargarDatos(){
		RondaPreguntas rondaPreguntas;	
				
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_INGLES) {
			// A non-null estadistica means the session replays that statistic's failed questions
			// instead of a selected test.
			if(estadistica!=null){
				PreguntaDAO preguntaDAO;
				
				// Sections 2–3 read from the "PreguntasTraducir" table and sections 4–5 from
				// "PreguntasPronunciacion". Any other section uses the DAO's default constructor.
				if(seccion==2 || seccion==3){
					preguntaDAO=new PreguntaDAO(activity, "PreguntasTraducir");
				}
				else if(seccion==4 || seccion==5){
					preguntaDAO=new PreguntaDAO(activity, "PreguntasPronunciacion");
				}
				else{
					preguntaDAO=new PreguntaDAO(activity);	
				}
				
				// The DAO result is copied into a new ArrayList. This failed-question path is
				// never shuffled.
				listaPreguntas=new ArrayList<Pregunta>(preguntaDAO.getListPreguntasFalladas(estadistica.getPreguntasFalladas()));
			}
			else{
				if(seccion==2 || seccion==3){
					PreguntaDAO preguntaDAO=new PreguntaDAO(activity, "PreguntasTraducir");
					listaPreguntas=new ArrayList<Pregunta>(preguntaDAO.getListPreguntasPorTemaTest(testSeleccionado));
				}
				else if(seccion==4 || seccion==5){
					PreguntaDAO preguntaDAO=new PreguntaDAO(activity, "PreguntasPronunciacion");
					listaPreguntas=new ArrayList<Pregunta>(preguntaDAO.getListPreguntasPorTemaTest(testSeleccionado));
				}
				else{
					PreguntaDAO preguntaDAO=new PreguntaDAO(activity);
					// Sections outside 2–5 load by the test's relation id, so testSeleccionado
					// must be non-null here.
					listaPreguntas=new ArrayList<Pregunta>(preguntaDAO.getListPreguntasPorIdTest(testSeleccionado.getIdRelacion()));
				}
				
				//Desordenar la lista (depende de la configuracion) en este caso no se lo paso por la clase RondaPreguntas
				ConfiguracionActivityAcciones configuracionActivityAcciones=new ConfiguracionActivityAcciones(activity);
				// The shuffle is done here instead of in a RondaPreguntas. It happens only when
				// the configuration says not to keep the order, so a false getOrdenarPreguntas
				// gives a random order.
				boolean ordenarPreguntas=configuracionActivityAcciones.getOrdenarPreguntas();

				if(ordenarPreguntas==false){
					listaPreguntas=desordenarLista(listaPreguntas);
				}				
			}
		}
		else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO) {
			RondaPreguntasPsico rondaPreguntasPsico=new RondaPreguntasPsico(activity);
			// Section 2 reads estadistica.getPreguntasFalladas(), so it needs a non-null
			// estadistica. Sections 1 and 3 need tipoTestSeleccionado, and section 1 also needs
			// testSeleccionado.
			if(seccion==2){
				//Lista de preguntas Falladas...
				listaPreguntas=new ArrayList<Pregunta>(rondaPreguntasPsico.getListaPreguntasFalladas(estadistica.getPreguntasFalladas()));
			}
			else if(seccion==1){
				listaPreguntas=new ArrayList<Pregunta>(rondaPreguntasPsico.getPreguntasPorTest(testSeleccionado, tipoTestSeleccionado));
			}
			else if(seccion==3){
				listaPreguntas=new ArrayList<Pregunta>(rondaPreguntasPsico.getPreguntasRepasar(tipoTestSeleccionado));
			}
			else if(seccion==4){ //modo MEMORIA
				SupuestosMemoriasDAO supuestosMemoriasDAO=new SupuestosMemoriasDAO(activity, parametrosApp);
				// The loaded case is kept in a field so getSupuestoMemoria can hand it to the
				// caller. Its questions become the round.
				supuestoMemoria=supuestosMemoriasDAO.getSupuestoMemoria(idSupuestoMemoria);
				listaPreguntas=new ArrayList<Pregunta>(supuestoMemoria.getPreguntas());
			}
			else if(seccion==5){ //Simular examen
				// This extra is read only here, not in the constructor, so no getter exposes it.
				String listadoIdentificadoresTipoTests=(String) activity.getIntent().getSerializableExtra("listadoIdentificadoresTipoTests");
				listaPreguntas=new ArrayList<Pregunta>(rondaPreguntasPsico.getPreguntasSimularExamen(listadoIdentificadoresTipoTests));
			}
		}
		else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_COMPETICION) {
			// listaIdsPreguntas must be non-null. An empty string marks the first load: random ids
			// are drawn and written back to the field, so getListaIdsPreguntas returns them for
			// later loads of the same round.
			if(listaIdsPreguntas.equals("")){ //Primera vez: se eligen las preguntas al azar
				listaIdsPreguntas=RondaPreguntasCompeticion.getListaPreguntasAlAzar(activity, parametrosApp);
			}
			RondaPreguntasCompeticion rondaPreguntasCompeticion=new RondaPreguntasCompeticion(activity, parametrosApp, listaIdsPreguntas, posicionActual);
			// Unlike the other branches, the returned list is used as is, without copying.
			listaPreguntas=rondaPreguntasCompeticion.getPreguntas();
		}
		else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_ORTOGRAFIA && seccion==3) {
			RondaPreguntasDictado rondaPreguntasDictado=new RondaPreguntasDictado();
			listaPreguntasDictado=new ArrayList<PreguntaDictadoOrtografia>(rondaPreguntasDictado.getPreguntasDictado(activity,dictadoSeleccionado));
		}
		else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA){
			PreguntaDAO preguntaDAO=new PreguntaDAO(activity);
			// Questions are filtered by both the theme and the chapter, so both extras are needed.
			listaPreguntas=new ArrayList<Pregunta>(preguntaDAO.getListPreguntasPorTemaYcapitulo(temaSeleccionado, capituloBibliaSeleccionado));
		}
		else {
			if(estadistica!=null){
				// As in the other branches, the failed-question statistic takes precedence over
				// the selected test, exam, section and themes.
				rondaPreguntas=new RondaPreguntas(activity, parametrosApp, estadistica.getPreguntasFalladas());
			}
			else{
				rondaPreguntas=new RondaPreguntas(activity, parametrosApp, testSeleccionado, examenReal, seccion, listadoIdentificadoresTemas);
			}
			listaPreguntas=rondaPreguntas.getPreguntas();
		}
		
		// listaPreguntas wins when it is set, and the dictation list is used only otherwise. If
		// both are null, setNumeroPreguntas is never called.
		examen=new Examen(activity.getString(R.string.APROBADO), activity.getString(R.string.SUSPENDIDO), parametrosApp);
		if (listaPreguntas!=null)
			examen.setNumeroPreguntas(listaPreguntas.size());
		else
			if (listaPreguntasDictado!=null)
				examen.setNumeroPreguntas(listaPreguntasDictado.size());
	}
	
	//Baraja la lista de preguntas al azar
	private ArrayList<Pregunta> desordenarLista(ArrayList<Pregunta> lista){
		// Fisher–Yates shuffle done in place; the returned list is the same object that was passed
		// in. Math.random() is in [0,1), so j falls in 0..i. For size 3: i=2 swaps with 0..2, i=1
		// with 0..1, and i=0 swaps with itself.
		int j;
		Pregunta temp;
				
		// An empty list skips the loop and comes back unchanged.
		for (int i= lista.size() - 1; i >= 0; i--){
			j = (int) Math.floor( Math.random() * (i+1) ) ;
	        // intercambiamos los elementos i y j
	        temp = lista.get(i);
	        lista.set(i, lista.get(j));
	        lista.set(j, temp);
	      }
		
		 return lista;
	}

	public ArrayList<Pregunta> getListaPreguntas() {
		return listaPreguntas;
	}
	
	public ArrayList<PreguntaDictadoOrtografia> getListaPreguntasDictado() {
		return listaPreguntasDictado;
	}

	public Examen getExamen() {
		return examen;
	}

	public SupuestoMemoriaPsico getSupuestoMemoria() {
		return supuestoMemoria;
	}

	public Test getTestSeleccionado() {
		return testSeleccionado;
	}

	public ExamenReal getExamenReal() {
		return examenReal;
	}

	public Integer getSeccion() {
		return seccion;
	}

	public Integer getModoTest() {
		return modoTest;
	}

	public String getListadoIdentificadoresTemas() {
		return listadoIdentificadoresTemas;
	}

	public Estadistica getEstadistica() {
		return estadistica;
	}

	public CapituloBiblia getCapituloBibliaSeleccionado() {
		return capituloBibliaSeleccionado;
	}

	public Tema getTemaSeleccionado() {
		return temaSeleccionado;
	}

	public Integer getIdSupuestoMemoria() {
		return idSupuestoMemoria;
	}

	public TipoTestPsico getTipoTestSeleccionado() {
		return tipoTestSeleccionado;
	}

	public Ranking getRanking() {
		return ranking;
	}

	public String getListaIdsPreguntas() {
		return listaIdsPreguntas;
	}

	public Integer getPosicionActual() {
		return posicionActual;
	}
	
	public DictadoOrtografia getDictadoSeleccionado() {
		return dictadoSeleccionado;
	}

	/**
	 * The result may contain "<br>" markup between the theme and the test name. A type or section
	 * not covered below leaves the empty string.
	 */
	public String getTitulo(){
		String nombreTest="";
		
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA){
			if(testSeleccionado!=null){
				if(temaSeleccionado!=null){
					// With a theme, this title shows the test id rather than its name.
					nombreTest=temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getIdTest() + " -";
				}
				else if(testSeleccionado!=null){
					nombreTest=testSeleccionado.getNombreTest();
				}
			}
			else{
				// With no selected test, estadistica must be non-null.
				nombreTest=estadistica.getNombreTest();
			}
		}
		else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_APRENDE_BIBLIA){
			nombreTest=temaSeleccionado.getTema() + " " +  capituloBibliaSeleccionado.getCapitulo();
		}
		else if(parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_PSICO){
			// Sections 3, 4 and 5 end in ". " with no test name. Any section outside 1–5 yields an
			// empty title.
			if(seccion==2){
				nombreTest=estadistica.getNombreTest();
			}
			else if(seccion==1){
				nombreTest=tipoTestSeleccionado.getTipoTest() + ". " + testSeleccionado.getNombreTest();
			}
			else if(seccion==3){
				nombreTest=tipoTestSeleccionado.getTipoTest() + ". ";
			}
			else if(seccion==4){
				nombreTest=activity.getString(R.string.RetencionDeMemoria) + ". ";
			}
			else if(seccion==5){
				nombreTest=activity.getString(R.string.simular_examen) + ". ";
			}
		}		
		else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_INGLES){
			// Section 1 uses just the test name. Sections 2–5 prefix the theme, so
			// temaSeleccionado must be set whenever a test is.
			if(seccion==1){
				if(testSeleccionado!=null){
					nombreTest=testSeleccionado.getNombreTest();
				}
				else{
					nombreTest=estadistica.getNombreTest();
				}				
			}
			else if(seccion==2 || seccion==3){
				if(testSeleccionado!=null){
					nombreTest=temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
				}
				else{
					nombreTest=estadistica.getNombreTest();
				}
			}
			else if(seccion==4 || seccion==5){
				if(testSeleccionado!=null){
					nombreTest=temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
				}
				else{
					nombreTest=estadistica.getNombreTest();
				}
			}			
		}	
		else {
			// A present estadistica overrides the section for every type not handled above.
			if(estadistica!=null){
				nombreTest=estadistica.getNombreTest();
			}
			else if(seccion==1){
				nombreTest=testSeleccionado.getNombreTest();
			}
			else if(seccion==2){
				nombreTest=temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
			}
			else if(seccion==3){
				nombreTest=examenReal.getExamenReal();
			}
			else if(seccion==4){
				nombreTest=activity.getString(R.string.simular_examen);
			}
			else if(seccion==5){
				nombreTest=activity.getString(R.string.examen_de_fallos);
			}
		}
		
		// For types other than the two Bible-quiz and psychometric ones, in section 2 with a
		// theme, only the theme part is cut, to 45 characters, and the test name is kept. For
		// example, a 60-character theme becomes its first 45 characters + "...<br>- name -". A
		// shorter theme leaves the title uncut at any length. Every other title is capped at 50
		// characters plus "...".
		if(parametrosApp.getTipoAplicacion()!=ConstantesFijas.TIPO_APLICACION_BIBLIA && 
		   parametrosApp.getTipoAplicacion()!=ConstantesFijas.TIPO_APLICACION_PSICO && seccion==2 && temaSeleccionado!=null){
			if(temaSeleccionado.getTema().length()>45){
				nombreTest=temaSeleccionado.getTema().subSequence(0, 45)+ "...<br>- " + testSeleccionado.getNombreTest() + " -";
			}
		}
		else{
			if(nombreTest.length()>50){
				nombreTest=nombreTest.subSequence(0, 50)+"...";
			}
		}

		return nombreTest;
	}

}
