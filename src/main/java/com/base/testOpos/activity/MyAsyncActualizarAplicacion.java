/*
 * Startup task that makes sure the local database exists, then, once per day unless forced,
 * fetches corrected questions, the app list and ad settings from the server and writes them to
 * local tables, and finally opens the destination activity. onPreExecute runs on the main thread,
 * decides from the stored date ultimaFechactualizada or the force flag whether the update is due,
 * and allocates the lists and AppBD only in that case. doInBackground runs each enabled
 * get/actualizar pair, where the get method fills a list that its actualizar method writes, and
 * stamps today's date. onPostExecute passes the number of updated questions to classDestino and
 * closes the launching activity.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.base.testOpos.bd.AppBD;
import com.base.testOpos.bd.AppDAO;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.persistence.App;
import com.base.testOpos.persistence.Configuracion;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.PreguntaActualizada;
import com.base.testOpos.util.CargarBD;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.Httppostaux;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String result is "ok" only when at least one corrected question was received and applied;
 * otherwise it is empty.
 */
public class MyAsyncActualizarAplicacion extends AsyncTask<String, String, String> {
	private Activity activity;
	private ProcesarDatosBDInterface procesarDatosBD;
	private Class<?> classDestino;
	/**
	 * Both dates come from Utilidades.getFechaActual and are compared as strings, so the daily
	 * check rests only on the text being equal.
	 */
	private String fechaGuardada;
	private String fechaActual;
	private List<PreguntaActualizada> listPreguntasActualizadas;
	private List<App> listApps;
	private List<Configuracion> listConfiguraciones;
	private Httppostaux post;
	private AppDAO appDAO;
	private ConfiguracionDAO configuracionDAO;
	/**
	 * These switches are copied once from ParametrosApp in the constructor and say which
	 * categories the daily update covers.
	 */
	private boolean actualizarPreguntas;
	private boolean actualizarApps;
	private boolean actualizarConfiguraciones;
	/**
	 * Set in onPreExecute and only ever turned off later, in doInBackground, when the database was
	 * just created.
	 */
	private boolean actualizacionDiaria;
	private ParametrosApp parametrosApp;

	
	public MyAsyncActualizarAplicacion(Activity activity,ProcesarDatosBDInterface procesarDatosBD, ParametrosApp parametrosApp, Class<?> classDestino){
		this.activity = activity;
		this.parametrosApp = parametrosApp;
		this.classDestino = classDestino;
		actualizarPreguntas = parametrosApp.isActualizarPreguntas();
		actualizarApps = parametrosApp.isActualizarApps();
		actualizarConfiguraciones = parametrosApp.isActualizarConfiguraciones();
		post = new Httppostaux();
		this.procesarDatosBD = procesarDatosBD;
	}
	
    @Override
    protected void onPreExecute() {
    	//Antes de empezar obtengo la fecha actual
    	fechaActual = Utilidades.getFechaActual();

		//ACtualización diaria
		configuracionDAO = new ConfiguracionDAO(activity);
		// When forced, the stored date is not read at all.
		if(parametrosApp.isForzarActualizacionDiaria()){
			actualizacionDiaria = true;
		}else{
			// The "" prefix turns a null stored value into the text "null" instead of failing the
			// equals call below.
			fechaGuardada = ""+ configuracionDAO.getConfiguracion("ultimaFechactualizada").getValor();
			// Example: if the stored text equals today's date the update is skipped; any other
			// text, including "null", makes it due.
			if(fechaGuardada.equals(fechaActual)){
				actualizacionDiaria = false;
			}else{
				actualizacionDiaria = true;
			}
		}

		if(actualizacionDiaria){
			// Lists and AppBD exist only on this path, and the get/actualizar methods are only
			// reached when the flag is still true, so they never see null lists.
			listPreguntasActualizadas = new ArrayList<PreguntaActualizada>();
			listApps = new ArrayList<App>();
			listConfiguraciones = new ArrayList<Configuracion>();

			
			appBD = new AppBD(activity);
		}
    }
	
	/**
	 * Comprueba la base de datos y actualiza las apps y las configuraciones
	 */
	@Override
    protected String doInBackground(String... params) {

		//Compruebo que se tenga cargado la base de datos
		CargarBD cargarBD = new CargarBD(activity,procesarDatosBD,parametrosApp);
		cargarBD.createDataBase();
		String resultado = "";
		// A freshly created database gets today as both its last update date and its install date,
		// so the later install-day checks treat today as that day.
		if(cargarBD.isBaseDatosCreada()){
			//Si he tenido que crear la base de datos me pongo que ya se haya actualizado hoy
			if(!parametrosApp.isForzarActualizacionDiaria()){
				actualizacionDiaria = false;
			}
			configuracionDAO = new ConfiguracionDAO(activity);
			configuracionDAO.setConfiguracion("ultimaFechactualizada", fechaActual);
			configuracionDAO.setConfiguracion("fechaInstalacionAplicacion", fechaActual);
		}
		
		if(actualizacionDiaria){
			if(actualizarPreguntas){
				getPreguntasActualizadas();
				// resultado becomes "ok" only here, which is why onPostExecute may read the
				// question list only in that case.
				if(listPreguntasActualizadas.size()!= 0){
					actualizarPreguntas();
					resultado = "ok";
				}
			}

			if(actualizarApps){
				getApps();
				if(listApps.size()!= 0){
					// The app table is replaced only when the server sent at least one app, so an
					// empty or failed response keeps the old rows.
					actualizarApps();
				}
			}

			if(actualizarConfiguraciones){
				getConfiguraciones();

				//guardo el valor de la publicidad
				//ya que la siguiente sentencia cambia el valor de mostrar mensaje publicidad
				ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(activity);
				boolean mostrarMensajePublicidad = configuracionActivityAcciones.isMostrarMensajePublicidad();

				if(listConfiguraciones.size()!= 0){
					actualizarConfiguraciones();
				}

				// This only forces the flag back to "1"; if it was off before, whatever the server
				// sent stays.
				if(mostrarMensajePublicidad){
					configuracionDAO.setConfiguracion("mostrar_mensaje_publicidad", "1");
				}

			}

			// The date is stamped whenever any category is enabled, even if every request returned
			// nothing, so a failed fetch is not retried until the next day.
			if(actualizarPreguntas || actualizarApps || actualizarConfiguraciones){
				configuracionDAO = new ConfiguracionDAO(activity);
				configuracionDAO.setConfiguracion("ultimaFechactualizada", fechaActual);
			}
		}

		//MOstrar Apps de enlaces (La guarda en BD con los links)
		Utilidades.mostrarAppEnlaces(activity);

		return resultado;
    }

	@Override
    protected void onPostExecute(String result) {
        
		String numPreguntasActualizadas = "0";
		// Example: result "ok" with 3 corrected questions sends the extra "3"; any other result
		// sends "0". The count travels as a String.
		if(result.equals("ok")){
			numPreguntasActualizadas = ""+ listPreguntasActualizadas.size();
		}
		
		Intent intent = new Intent(activity,classDestino);
		Bundle bundle = new Bundle();
		bundle.putSerializable("numPreguntasActualizadas",numPreguntasActualizadas);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		// Finishing removes the loading screen from the back stack once the destination has been
		// started.
		activity.finish();
		
    }
	
	/**
	 * OBtener las apps
	 */
	private AppBD appBD;
	/**
	 * Sends the local app count, the store value and the app abbreviation, and maps each returned
	 * JSON object to an App.
	 */
	protected void getApps() {
		String pathUrl = ConstantesFijas.getUrlServidor(ConstantesFijas.urlConnectListApps);
		
		ArrayList<NameValuePair> postparameters2send= new ArrayList<NameValuePair>();

		appDAO = new AppDAO(activity);
		postparameters2send.add(new BasicNameValuePair("numApps",""+ appDAO.getNumeroApp() ));
		postparameters2send.add(new BasicNameValuePair("play_store",""+ parametrosApp.getPlayStoreSubido() ));
		postparameters2send.add(new BasicNameValuePair("siglas_app",""+ parametrosApp.getSiglasAPPPro() ));

		JSONArray jdata=post.getserverdata(postparameters2send,pathUrl);

        if(jdata!=null && jdata.length() > 0){
        	JSONObject json_data;
			try {
				for(int i=0;i<jdata.length();i++){
					json_data= jdata.getJSONObject(i);
					App app = new App();
					app.setIdApp(json_data.getInt("idApp"));
					app.setNombre(json_data.getString("nombre"));
					app.setRutaVersionPago(json_data.getString("rutaVersionPago"));
					app.setBottonColor(json_data.getString("bottonColor"));
					app.setOrden(json_data.getInt("orden"));
					app.setNombreIcono(""+json_data.getString("icono"));

					listApps.add(app);

				}
			} catch (JSONException e) {
				e.printStackTrace();
				// Any parse error discards every app read so far, so a partial list never replaces
				// the table.
				listApps.clear();
			}
        }else{
        	Log.e("JSON ","ERROR");
        }
	}//Apps
	
	/**
	 * Wipes the table and inserts all fetched apps, so afterwards the table mirrors the last
	 * response.
	 */
	protected void actualizarApps() {
		//Elimina todas las apps y mete las nuevas
		appBD.borrarDatosTabla();
		appBD.addApp(listApps);
	}
	
	/**
	 * OBtener las ConfiguracioneS
	 */
	protected void getConfiguraciones() {
		// Each returned object is read for eleven fixed keys; if several objects arrive their
		// entries are all queued in order, so a later value for the same key is written after an
		// earlier one and wins.
		String pathUrl = ConstantesFijas.getUrlServidor(ConstantesFijas.urlConnectListConfiguracionesPubli);
		
		ArrayList<NameValuePair> postparameters2send= new ArrayList<NameValuePair>();
		
		postparameters2send.add(new BasicNameValuePair("siglasAPPPro", parametrosApp.getSiglasAPPPro() ));
		
		JSONArray jdata=post.getserverdata(postparameters2send,pathUrl);

		if(jdata!=null && jdata.length() > 0){
			JSONObject json_data;
			try {
				for(int i=0;i<jdata.length();i++){
					json_data= jdata.getJSONObject(i);

					getConfiguracionDeRed(json_data,"tipo_publicidad");
					getConfiguracionDeRed(json_data,"milisegundos_espera_carga_frame");
					getConfiguracionDeRed(json_data,"admob_banner");
					getConfiguracionDeRed(json_data,"admob_banner_principal");
					getConfiguracionDeRed(json_data,"admob_inter");
					getConfiguracionDeRed(json_data,"admob_inter_pregunta");
					getConfiguracionDeRed(json_data,"admob_inter_simularExamenListado");
					getConfiguracionDeRed(json_data,"admob_video_recompensado");

					getConfiguracionDeRed(json_data, "mostrar_mensaje_publicidad");
					getConfiguracionDeRed(json_data, "publicidad_filtrar_por_location");
					getConfiguracionDeRed(json_data, "designed_for_families");

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Log.e("JSON ","ERROR");
		}
	}//Configuraciones

	/**
	 * A key missing from the object throws here and is skipped on its own, so the other keys are
	 * still read; values that are blank after trim are skipped too, leaving that stored setting
	 * unchanged.
	 */
	protected void getConfiguracionDeRed(JSONObject json_data, String clave){
		try {
			if(!json_data.getString(clave).trim().equals("")){
				listConfiguraciones.add(new Configuracion(clave,json_data.getString(clave).trim()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	protected void actualizarConfiguraciones() {
        configuracionDAO = new ConfiguracionDAO(activity);

	    for(int i =0; i< listConfiguraciones.size();i++){
	    	// Writes each queued setting in list order through a fresh DAO.
	    	configuracionDAO.setConfiguracion(listConfiguraciones.get(i).getClave(), listConfiguraciones.get(i).getValor());
	    }
	}
	
	
	/**
	 * OBtener PreguntasActualizadas
	 */
	protected void getPreguntasActualizadas() {
		String pathUrl = ConstantesFijas.getUrlServidor(ConstantesFijas.urlConnectListPreguntasActualizadas);
		
		ArrayList<NameValuePair> postparameters2send= new ArrayList<NameValuePair>();
		
		postparameters2send.add(new BasicNameValuePair("siglasAPPPro", parametrosApp.getSiglasAPPPro() ));
		// ultimoIDactualizado tells the server which question changes were already seen; a null
		// value means the first run, so the key is created as "0" and 0 is sent.
		Configuracion configuracionUltimoId =  configuracionDAO.getConfiguracion("ultimoIDactualizado");
		
		//si es la primera vez que se actualiza lo inicializamos a cero					
		if(configuracionUltimoId.getValor() == null){
			configuracionUltimoId = new Configuracion();
			configuracionUltimoId.setClave("ultimoIDactualizado");
			configuracionUltimoId.setValor("0");
			configuracionDAO = new ConfiguracionDAO(activity);
			configuracionDAO.addConfiguracion("ultimoIDactualizado", "0");
			postparameters2send.add(new BasicNameValuePair("ultimoIdRevisado",""+ 0));
		}else{
			postparameters2send.add(new BasicNameValuePair("ultimoIdRevisado",""+ configuracionUltimoId.getValor()));					
		}
		
		JSONArray jdata=post.getserverdata(postparameters2send,pathUrl);


        if(jdata!=null && jdata.length() > 0){
        	JSONObject json_data;
			try {
				for(int i=0;i<jdata.length();i++){
					json_data= jdata.getJSONObject(i);
					// Each object becomes a PreguntaActualizada holding the original and modified
					// texts; a parse error stops the loop but keeps the entries already added,
					// unlike getApps.
					PreguntaActualizada preguntaActualizada = new PreguntaActualizada(activity.getApplicationContext());		         
					preguntaActualizada.setIdPreguntaActualizada(json_data.getInt("idPreguntaActualizada"));
					preguntaActualizada.setPreguntaOriginal(json_data.getString("preguntaOriginal"));
					preguntaActualizada.setRespuestaAOriginal(json_data.getString("respuestaAOriginal"));
					preguntaActualizada.setRespuestaBOriginal(json_data.getString("respuestaBOriginal"));
					preguntaActualizada.setRespuestaCOriginal(json_data.getString("respuestaCOriginal"));
					preguntaActualizada.setRespuestaDOriginal(json_data.getString("respuestaDOriginal"));
					preguntaActualizada.setPreguntaModificada(json_data.getString("preguntaModificada"));
					preguntaActualizada.setRespuestaAModificada(json_data.getString("respuestaAModificada"));
					preguntaActualizada.setRespuestaBModificada(json_data.getString("respuestaBModificada"));
					preguntaActualizada.setRespuestaCModificada(json_data.getString("respuestaCModificada"));
					preguntaActualizada.setRespuestaDModificada(json_data.getString("respuestaDModificada"));
					preguntaActualizada.setRespuestaCorrecta(json_data.getString("respuestaCorrecta"));
					listPreguntasActualizadas.add(preguntaActualizada);
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }else{
        	Log.e("JSON ","ERROR");
        }

	}
	
	/**
	 * Actualizar Preguntas
	 */
	protected void actualizarPreguntas() {
		// For each change the DAO returns the local questions it matches; each match gets the
		// modified question, four answers and correct answer, then is saved. No match changes
		// nothing, and several matches all receive the same text.
		PreguntaDAO preguntaDAO = new PreguntaDAO(activity.getApplicationContext());
		for(int i = 0; i< listPreguntasActualizadas.size(); i++){
			//si encuentras la pregunta actualizarla
			List<Pregunta> preguntas = preguntaDAO.getListPreguntaAactualizar(listPreguntasActualizadas.get(i));
			
			for(int j = 0; j< preguntas.size();j++){
				//actualizar pregunta modificada
				preguntas.get(j).setPregunta(listPreguntasActualizadas.get(i).getPreguntaModificada());
				preguntas.get(j).setRespuestaA(listPreguntasActualizadas.get(i).getRespuestaAModificada());
				preguntas.get(j).setRespuestaB(listPreguntasActualizadas.get(i).getRespuestaBModificada());
				preguntas.get(j).setRespuestaC(listPreguntasActualizadas.get(i).getRespuestaCModificada());
				preguntas.get(j).setRespuestaD(listPreguntasActualizadas.get(i).getRespuestaDModificada());
				preguntas.get(j).setRespuesta(listPreguntasActualizadas.get(i).getRespuestaCorrecta());
				//actualizar
				preguntaDAO.actualizarPregunta(preguntas.get(j));
			}		
		}
	}//actualizarPreguntas
	

}
