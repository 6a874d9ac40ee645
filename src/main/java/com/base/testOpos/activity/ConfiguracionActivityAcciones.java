package com.base.testOpos.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.preference.Preference;

import com.base.testOpos.R;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.DictadoOrtografiaBD;
import com.base.testOpos.bd.EjercicioBD;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.TemaBD;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestBD;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.bd.TestBD;
import com.base.testOpos.persistence.Configuracion;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

/**
 * Las acciones y configuraciones necesarias para que se
 * cargue correctamente la pantalla "ConfiguracionActivity"
 */
public class ConfiguracionActivityAcciones  extends ConfiguracionActivityBase{

	/**
	 * Default values used by the getters when no value is stored under their key.
	 */
	private ParametrosApp parametrosApp;
	private int numeroPreguntasPorDefecto = 50;
	private int tiempoPorDefecto = 30;
	private String tamanoLetraPorDefecto = "Peque\u00f1o";
	private String publicidadAdmobBannerPorDefecto = "";
	private String publicidadAdmobInterstitialPorDefecto = "";
	private String publicidadAdmobVideoRecompensadoPorDefecto = "";
	private int tipoPublicidadPorDefecto = 1;
	private String idiomaPorDefecto = "";
	private int milisegundosEsperaCargaFramePorDefecto = 6000;

	private Context context;

	public ConfiguracionActivityAcciones(Context context) {
		super(context);
		this.context = context;
	}

	public ParametrosApp getParametrosApp() {
		return parametrosApp;
	}

	public void setParametrosApp(ParametrosApp parametrosApp) {
		this.parametrosApp = parametrosApp;
	}

	/**
	 * Cambiar el Check de la opción "Reproducir sonido" (Activado/Desactivado)
	 */
	public boolean cambiarReproducirSonido(){
		// Reading first also seeds the default row, so the toggle always has a value to flip. The
		// return value is the new state.
		boolean reproducirSonido = getReproducirSonido();
		if(reproducirSonido){
			configuracionDAO.setConfiguracion("Configuracion_reproducirSonido", "no");
		}else{
			configuracionDAO.setConfiguracion("Configuracion_reproducirSonido", "yes");
		}
		return !reproducirSonido;
	}

	/**
	 * Obtener el Check de la opción "Reproducir sonido" (Activado/Desactivado)
	 */
	public boolean getReproducirSonido(){
		// A missing row or a null value is stored as "no" and read as false, so this getter may
		// write to the database. Only the exact, case-sensitive "yes" turns the option on.
		boolean salida = false;
		//Checkbox, en primer lugar comprobar si tenemos ya el valor
		Configuracion configuracion = configuracionDAO.getConfiguracion("Configuracion_reproducirSonido");
		if(configuracion == null){
			configuracionDAO.addConfiguracion("Configuracion_reproducirSonido","no");
			salida = false;
		}else{
			if(configuracion.getValor()==null){
				configuracionDAO.addConfiguracion("Configuracion_reproducirSonido","no");
				salida = false;
			}else{
				if(configuracion.getValor().equals("yes")){
					salida = true;
				}else{
					salida = false;
				}
			}
		}
		return salida;
	}

	/**
	 * Si se deben de ordenar las preguntas
	 */
	public void configurarOrdenarPreguntas(Preference button){
		boolean ordenarPreguntas = getOrdenarPreguntas();
		if(ordenarPreguntas){
			//Mostramos las preguntas en orden al crear los tests
			button.setTitle(context.getString(R.string.PreguntasOrdenadas));
			button.setSummary(context.getString(R.string.PulsaParaQueLasPreguntasSeMuestrenDesordenadas));
		}else{
			//Mostramos las preguntas desordenadas al crear los tests
			button.setTitle(context.getString(R.string.PreguntasDesordenadas));
			button.setSummary(context.getString(R.string.PulsaParaQueLasPreguntasSeMuestrenOrdenadas));
		}
	}

	/**
	 * Si al simular un examen las preguntas deben de presentarse en modo "Listado de examen"
	 * o en modo "pregunta-respuesta"
	 */
	public void configurarModoContestarSimularExamen(Preference button){
		boolean modoContestarSimularExamen = getContestarSimularExamenEnModoExamen();
		if(modoContestarSimularExamen){
			//Contestar simulando que es un examen
			button.setTitle(context.getString(R.string.simular_examen)+": "+context.getString(R.string.modoExamen));
			button.setSummary(context.getString(R.string.PulsaParaQueAlSimularUnExamenLasPreguntasSePresentenEnModoPreguntaRespuesta));
		}else{
			//Contestar preguntas tipo test
			button.setTitle(context.getString(R.string.simular_examen)+": "+context.getString(R.string.modoPreguntaRespuesta));
			button.setSummary(context.getString(R.string.PulsaParaQueAlSimularUnExamenLasPreguntasSePresentenEnModoListadoDeExamen));
		}
	}

	/**
	 * Obtener si se deben ordenar o no las preguntas
	 */
	public boolean getOrdenarPreguntas(){
		boolean salida = false;
		//Checkbox, en primer lugar comprobar si tenemos ya el valor
		Configuracion configuracion = configuracionDAO.getConfiguracion("ordenarPreguntas");
		if(configuracion == null){
			configuracionDAO.addConfiguracion("ordenarPreguntas","no");
			salida = false;
		}else{
			if(configuracion.getValor()==null){
				configuracionDAO.addConfiguracion("ordenarPreguntas","no");
				salida = false;
			}else{
				if(configuracion.getValor().equals("yes")){
					salida = true;
				}else{
					salida = false;
				}
			}
		}
		return salida;
	}

	/**
	 * Obtener si al "simular un examen" se deben contestar las preguntas en formato "listado de examen"
	 * o en formato pregunta-respuesta (tipo test)
	 */
	public boolean getContestarSimularExamenEnModoExamen(){
		boolean salida = false;
		//Checkbox, en primer lugar comprobar si tenemos ya el valor
		Configuracion configuracion = configuracionDAO.getConfiguracion("modoContestarSimularExamen");
		if(configuracion == null){
			configuracionDAO.addConfiguracion("modoContestarSimularExamen","examen");
			salida = true;
		}else{
			if(configuracion.getValor()==null){
				configuracionDAO.addConfiguracion("modoContestarSimularExamen","examen");
				salida = true;
			}else{
				if(configuracion.getValor().equals("pregunta")){
					salida = false;
				}else{
					salida = true;
				}
			}
		}
		return salida;
	}

	/**
	 * Si la aplicación tiene la versión completa
	 **/
	public static boolean isVersionCompleta(Context context){
		boolean salida = false;
		ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(context);
		Configuracion configuracion = configuracionDAO.getConfiguracion("version_completa");
		if(configuracion == null){
			configuracionDAO.addConfiguracion("version_completa","no");
			salida = false;
		}else{
			if(configuracion.getValor()==null){
				configuracionDAO.addConfiguracion("version_completa","no");
				salida = false;
			}else{
				if(configuracion.getValor().equals("yes")){
					salida = true;
				}else{
					salida = false;
				}
			}
		}
		return salida;
	}

	/**
	 * Para que la opción / versión "version_completa" sea la completa
	 **/
	public void setVersionCompleta(Context context){
		configuracionDAO.setConfiguracion("version_completa", "yes");
	}

	/**OnClick sobre el botón "ordenarPreguntas"
	*/
	public void onClickOrdenarDesordenarPreguntas(Preference button){
		boolean ordenarPreguntas = getOrdenarPreguntas();
		if(ordenarPreguntas){
			configuracionDAO.setConfiguracion("ordenarPreguntas", "no");
		}else{
			configuracionDAO.setConfiguracion("ordenarPreguntas", "yes");
		}
		configurarOrdenarPreguntas(button);
	}

	/**OnClick sobre el botón "modoContestarSimularExamen"
	*/
	public void onClickModoContestarSimularExamen(Preference button){
		boolean modoContestarSimularExamen = getContestarSimularExamenEnModoExamen();
		if(modoContestarSimularExamen){
			configuracionDAO.setConfiguracion("modoContestarSimularExamen", "pregunta");
		}else{
			configuracionDAO.setConfiguracion("modoContestarSimularExamen", "examen");
		}
		configurarModoContestarSimularExamen(button);
	}

	/**
	 *  Configurar el botón para reiniciar los estados de las preguntas de todos los test de la aplicación
	 */
	public void configurarReiniciarEstados(Preference button) {
		button.setTitle(context.getString(R.string.ReiniciarEstados));
		button.setSummary(context.getString(R.string.PulsaEsteBotonYtodosLosTest));
	}

	/**
	 * Reiniciar los estados
	 */
	public boolean onClickReiniciarEstados(){
		//Tablas estados test
		TemaBD temaBD 				= new TemaBD(context, parametrosApp);
		TestBD testBD 				= new TestBD(context, parametrosApp);
		TemaTestBD temaTestBD 		= new TemaTestBD(context);
		EjercicioBD ejercicioBD 	= new EjercicioBD(context);
		DictadoOrtografiaBD dictadoBD 			= new DictadoOrtografiaBD(context);
		EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(context);
		EstadisticasTemaTestDAO estadisticasTemaTestDAO 	= new EstadisticasTemaTestDAO(context, parametrosApp);
		EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(context);

		// Every table is checked with existeTabla() before it is touched, so a table that does not
		// exist is skipped instead of being reset or cleared. Question states are reset first and
		// statistics are deleted after.
		if(temaBD.existeTabla()) 			temaBD.reiniciarEstados();
		if(testBD.existeTabla()) 			testBD.reiniciarEstados();
		if(temaTestBD.existeTabla()) 		temaTestBD.reiniciarEstados();
		if(ejercicioBD.existeTabla()) 		ejercicioBD.reiniciarEstados();
		if(dictadoBD.existeTabla())			dictadoBD.reiniciarEstados();
		if(estadisticasTestDAO.existeTabla()) 			estadisticasTestDAO.eliminarEstadisticas();
		if(estadisticasTemaTestDAO.existeTabla()) 		estadisticasTemaTestDAO.eliminarEstadisticas();
		if(estadisticasExamenRealDAO.existeTabla())		estadisticasExamenRealDAO.eliminarEstadisticas();

		//Si la aplicación es "Inglés" las demás secciones vamos a reiniciar los datos
		if(parametrosApp != null && parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_INGLES){
			reiniciarEstadosIngles(2);
			reiniciarEstadosIngles(3);
			reiniciarEstadosIngles(4);
			reiniciarEstadosIngles(5);
		}

		// The confirmation dialog is only built after all resets have run, and the method returns
		// true whatever the tables contained.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		// Setting Dialog Title
		alertDialog.setTitle(context.getString(R.string.ReiniciarEstados));
		// Setting Dialog Message
		alertDialog.setMessage(context.getString(R.string.TodosLosTestSeHanReiniciados));
		// Setting Positive "Cerrar" Button
		alertDialog.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		// Showing Alert Message
		alertDialog.show();

		return true;
	}

	/**
	 * Reiniciar los estados de una sección concreta de la aplicación "Inglés"
	 */
	public void reiniciarEstadosIngles(int seccion){

		TemaDAO temaDAO = null;
		TemaTestDAO temaTestDAO = null;
		EstadisticasTemaTestDAO estadisticasTemaTestDAO = null;
		
		//Sección escoger traducción o traducir
		if(seccion == 2 || seccion == 3 ){
			temaDAO 				= new TemaDAO(context,  "TemasTraducir",parametrosApp);
			temaTestDAO 			= new TemaTestDAO(context, "TemasTraducir","TemaTestTraducir", parametrosApp);
			estadisticasTemaTestDAO	= new EstadisticasTemaTestDAO(context, "TemasTraducir","TemaTestTraducir", "TemaTest_EstadisticasTraducir", parametrosApp);
		}
		//Sección pronunciación u oral
		else if( seccion == 4 || seccion == 5){
			temaDAO 				= new TemaDAO(context,  "TemasPronunciacion",parametrosApp);
			temaTestDAO 			= new TemaTestDAO(context, "TemasPronunciacion","TemaTestPronunciacion", parametrosApp);
			estadisticasTemaTestDAO	= new EstadisticasTemaTestDAO(context, "TemasPronunciacion","TemaTestPronunciacion", "TemaTest_EstadisticasPronunciacion", parametrosApp);
		}

		//Subsección 1 de las tablas
		if(seccion == 2 || seccion == 5){
			temaDAO.reiniciarEstadosDeLaSeccion(1);
			// Only the tema-test table is checked for existence here. The topic and statistics
			// tables are reset directly.
			if(temaTestDAO.existeTabla())			temaTestDAO.reiniciarEstadosDeLaSeccion(1);
			estadisticasTemaTestDAO.eliminarEstadisticasDeLaSeccion(1);
		}else
		//Subsección 2 de las tablas
		if(seccion == 3 || seccion == 4){
			temaDAO.reiniciarEstadosDeLaSeccion(2);
			if(temaTestDAO.existeTabla())			temaTestDAO.reiniciarEstadosDeLaSeccion(2);
			estadisticasTemaTestDAO.eliminarEstadisticasDeLaSeccion(2);
		}

	}

	/**
	 *  Número de preguntas de cada test
	 */
	public void configurarNumeroPreguntas(final ListPreference listPreference) {
		listPreference.setTitle(context.getString(R.string.NumeroDePreguntas));
		listPreference.setDialogTitle(context.getString(R.string.EscogeElNumeroDePreguntas));
		//Configuración de las opciones
		CharSequence[] arrayNumeroPreguntas = { "25","50","100"};
		listPreference.setEntries(arrayNumeroPreguntas);
		listPreference.setEntryValues(arrayNumeroPreguntas);
		//Obtenemos el número preguntas especificadas por el usuario
		int numeroPreguntasSeleccionado = getNumeroPreguntas();
		//Marcamos el seleccionado actualmente
		for (int i=0; i < arrayNumeroPreguntas.length; i++) {
			if( arrayNumeroPreguntas[i].equals( ""+numeroPreguntasSeleccionado  )){
				listPreference.setValueIndex(i);
			}
		}
		listPreference.setSummary(context.getString(R.string.EscogeElNumeroDePreguntasAcontestarEnCadaExamen)+" ("+context.getString(R.string.Actualmente)+" "+numeroPreguntasSeleccionado+")");
		listPreference
		.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference,
											  Object newValue) {
				// Returning true lets the ListPreference keep the new value. The number is saved
				// as the chosen string under "numeroPreguntas" and read back through getValorInt.
				String nuevoValor = (String) newValue;
				listPreference.setValue(nuevoValor);
				listPreference.setSummary(context.getString(R.string.EscogeElNumeroDePreguntasAcontestarEnCadaExamen)+" ("+context.getString(R.string.Actualmente)+" "+nuevoValor+")");
				//Actualizar el valor en la BD
				configuracionDAO.setConfiguracion("numeroPreguntas",nuevoValor);
				return true;
			}
		});
	}

	/**
	 * Número preguntas especificadas por el usuario
	 */
	public int getNumeroPreguntas() {
		return getValorInt(numeroPreguntasPorDefecto, "numeroPreguntas");
	}

	/**
	 *  Minutos que durará cada test en modo examen
	 */
	public void configurarTiempo(final ListPreference listPreference) {
		listPreference.setTitle(context.getString(R.string.Tiempo));
		listPreference.setDialogTitle(context.getString(R.string.EligeElTiempo)+" :");
		//Configuración de las opciones
		CharSequence[] arrayIdTiempo = {"5","10","30","60","90"};
		CharSequence[] arrayValuesTiempo = {"5 "+context.getString(R.string.minutos),"10 "+context.getString(R.string.minutos),"30 "+context.getString(R.string.minutos),"60 "+context.getString(R.string.minutos),"90 "+context.getString(R.string.minutos)  };
		listPreference.setEntries(arrayValuesTiempo);
		listPreference.setEntryValues(arrayIdTiempo);
		//Obtenemos el tiempo limite en minutos
		int tiempoSeleccionado = getTiempo();
		//Marcamos el seleccionado actualmente
		for (int i=0; i < arrayIdTiempo.length; i++) {
			if( arrayIdTiempo[i].equals( ""+tiempoSeleccionado  )){
				listPreference.setValueIndex(i);
			}
		}
		listPreference.setSummary(context.getString(R.string.EscogeElTiempoLimiteParaContestarCadaTestEnModoExamen)+" ("+context.getString(R.string.Actualmente)+" "+tiempoSeleccionado+" "+context.getString(R.string.minutos)+")");
		listPreference
		.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference,
											  Object newValue) {
				String nuevoValor = (String) newValue;
				listPreference.setValue(nuevoValor);
				listPreference.setSummary(context.getString(R.string.EscogeElTiempoLimiteParaContestarCadaTestEnModoExamen)+" ("+context.getString(R.string.Actualmente)+" "+nuevoValor+" "+context.getString(R.string.minutos)+")");
				//Actualizar el valor en la BD
				configuracionDAO.setConfiguracion("Configuracion_tiempo",nuevoValor);
				return true;
			}
		});
	}

	/**
	 * Minutos que durará cada test en modo examen
	 */
	public int getTiempo() {
		return getValorInt(tiempoPorDefecto, "Configuracion_tiempo");
	}
	/**
	 * Tamaño de la letra de las preguntas y respuestas
	 */
	public void configurarTamanoLetra(final ListPreference listPreference) {

		listPreference.setTitle(context.getString(R.string.TamanoLetra));
		listPreference.setDialogTitle(context.getString(R.string.EligeElTamanoLetra)+" :");
		//Configuración de las opciones
		CharSequence[] arrayIdTamanoLetra 		= {"Peque\u00f1o","Medio","Grande"};
		CharSequence[] arrayValuesTamanoLetra 	= {"Peque\u00f1o","Medio","Grande" };
		listPreference.setEntries(	arrayValuesTamanoLetra	);
		listPreference.setEntryValues(arrayIdTamanoLetra	);
		//Obtenemos el tamaño de la letra seleccionado actualmente
		String tamanoLetraSeleccionado = getTamanoLetra();
		//Marcamos el seleccionado actualmente
		for (int i=0; i < arrayIdTamanoLetra.length; i++) {
			if( arrayIdTamanoLetra[i].equals( ""+tamanoLetraSeleccionado  )){
				listPreference.setValueIndex(i);
			}
		}
		listPreference.setSummary(context.getString(R.string.EscogeElTamanoDeLetraParaLasPreguntasYrespuestas)+" ("+context.getString(R.string.Actualmente)+" "+tamanoLetraSeleccionado+")");
		listPreference
		.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference,
											  Object newValue) {
				String nuevoValor = (String) newValue;
				listPreference.setValue(nuevoValor);
				listPreference.setSummary(context.getString(R.string.EscogeElTamanoDeLetraParaLasPreguntasYrespuestas)+" ("+context.getString(R.string.Actualmente)+" "+nuevoValor+")");
				//Actualizar el valor en la BD
				configuracionDAO.setConfiguracion("Configuracion_tamano_letra",nuevoValor);
				return true;
			}
		});
	}

	public String getTamanoLetra() {
		return getValorString(tamanoLetraPorDefecto, "Configuracion_tamano_letra");
	}
	/**
	 * Devuelve el tamaño del texto en puntos
	 */
	public int getTextSize(){
		// The sizes are 22, 25 and 28 for "Pequeño", "Medio" and "Grande". Any other stored text
		// returns 0.
		int salida = 0;
		String tamanoLetra = getTamanoLetra();
		if(tamanoLetra.equals("Peque\u00f1o")){
			salida = 22;
		}else
			if(tamanoLetra.equals("Medio")){
				salida = 25;
			}else
				if(tamanoLetra.equals("Grande")){
					salida = 28;
				}
		return salida;
	}
	/**
	 * Datos de cada clase que implemente InterstitialAd en una actividad
	 * (Publicidad Google AdMob Interstitial)
	 */
	public String getPublicidadGooglePlayInterstitial(String nameClass){
		// Only SimularExamenListadoActivity has its own interstitial key. Every other class name
		// shares "admob_inter", and an empty string is the default.
		String salida = "";
		if(nameClass.equals("SimularExamenListadoActivity")){
			salida = getValorString(publicidadAdmobInterstitialPorDefecto, "admob_inter_simularExamenListado");
		}else{
			salida = getValorString(publicidadAdmobInterstitialPorDefecto, "admob_inter");
		}
		return salida;
	}

	/**
	 * Datos de cada clase que implemente AdmobView en una actividad
	 * (Banner de Publicidad Google AdMob Banner)
	 */
	public String getPublicidadGooglePlayBanner(String nameClass){
		String salida = "";
		// Only PrincipalActivity reads its own banner key. Every other class shares
		// "admob_banner".
		if(nameClass.equals("PrincipalActivity")){
			salida = getValorString(publicidadAdmobBannerPorDefecto, "admob_banner_principal");
		}else{
			salida = getValorString(publicidadAdmobBannerPorDefecto, "admob_banner");
		}
		return salida;
	}

	/**
	 * Obtener la publicidad de Google Play recompensada
	 */
	public String getPublicidadGooglePlayVideoRecompensado(){
		return getValorString(publicidadAdmobVideoRecompensadoPorDefecto, "admob_video_recompensado");
	}

	/**
	 * Mostrar los enlaces a otras aplicaciones / anuncios de Google Play en la pantalla principal
	 */
	public boolean isMostrarAppEnlacesPantallaPrincipal(){
		// The flag is stored as "1" or "0", matching setMostrarAppEnlacesPantallaPrincipal, and
		// the default passed here is 0.
		return getValorBoolean(0, "mostrar_AppEnlacesPantallaPrincipal");
	}

	/**
	 * Establecer si mostrar los enlaces a otras aplicaciones / anuncios de Google Play en la pantalla principal
	 */
	public void setMostrarAppEnlacesPantallaPrincipal(boolean mostrar){
		if(mostrar){
			configuracionDAO.setConfiguracion("mostrar_AppEnlacesPantallaPrincipal", "1");
		}else{
			configuracionDAO.setConfiguracion("mostrar_AppEnlacesPantallaPrincipal", "0");
		}
	}

	/**
	 * Obtener el tipo de publicidad que se mostrará
	 */
	public int getTipoPublicidad(){
		return getValorInt(tipoPublicidadPorDefecto, "tipo_publicidad");
	}

	/**
	 * La cantidad de milisegundos que se debe esperar para cargar el Frame de publicidad
	 */
	public int getMilisegundosEsperaCargaFrame(){
		return getValorInt(milisegundosEsperaCargaFramePorDefecto, "milisegundos_espera_carga_frame");
	}

	/**
	 * ¿Se debe mostrar el mensaje sobre la publicidad?
	 */
	public boolean isMostrarMensajePublicidad(){
		return getValorBoolean(0, "mostrar_mensaje_publicidad");
	}

	/**
	 * Modo nocturno (colores oscuros), desactivado por defecto
	 */
	public boolean isModoNocturno(){
		return getValorBoolean(0, "modo_nocturno");
	}

	/**
	 * Filtrar la publicidad por la situación / location. Activado por defecto
	 */
	public boolean isPublicidadFiltrarPorLocation(){
		// This is the only boolean option here read with a default of 1 instead of 0, matching
		// "activado por defecto".
		return getValorBoolean(1, "publicidad_filtrar_por_location");
	}

	/**
	 * Filtrar la publicidad según el tag DesignedForFamilies 1/true, o no 0/false
	 */
	public boolean isPublicidadDesignedForFamilies(){
		return getValorBoolean(0, "designed_for_families");
	}

	/**
	 * Idioma
	 */
	public void configurarIdioma(final ListPreference listPreference) {
		listPreference.setTitle(context.getString(R.string.Idioma));
		listPreference.setDialogTitle(context.getString(R.string.EscogeElIdioma));
		//Configuración de las opciones
		CharSequence[] arrayIdioma = {context.getString(R.string.Ingles),context.getString(R.string.Espanol),context.getString(R.string.Portugues),context.getString(R.string.Aleman), context.getString(R.string.Indonesio), context.getString(R.string.Italiano), context.getString(R.string.Ruso), context.getString(R.string.Turco)  };
		CharSequence[] arrayIdiomaValores = {"en","es","pt","de","id","it","ru","tr"};
		listPreference.setEntries(arrayIdioma);
		listPreference.setEntryValues(arrayIdiomaValores);
		//Obtenemos el idioma seleccionado actualmente
		CharSequence idiomaSeleccionado = getIdioma();
		// The loop below repeats the lookup done by getTextoIdioma. The last matching code wins,
		// and with no match the text is empty.
		CharSequence idiomaSeleccionadoTexto = getTextoIdioma(arrayIdioma, arrayIdiomaValores, idiomaSeleccionado);
		for (int i=0; i < arrayIdiomaValores.length; i++) {
			if( arrayIdiomaValores[i].equals( idiomaSeleccionado )){
				idiomaSeleccionadoTexto = arrayIdioma[i];
			}
		}
		// The index is marked only when the stored code is one of the eight listed codes.
		for (int i=0; i < arrayIdioma.length; i++) {
			if( arrayIdiomaValores[i].equals( ""+idiomaSeleccionado  )){
				listPreference.setValueIndex(i);
			}
		}
		listPreference.setSummary(context.getString(R.string.EscogeElIdioma)+" ("+context.getString(R.string.Actualmente)+" "+idiomaSeleccionadoTexto+")");
		listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				String nuevoValor =  (String) newValue;
				listPreference.setValue(nuevoValor);
				CharSequence idiomaSeleccionadoTexto = getTextoIdioma(arrayIdioma, arrayIdiomaValores, nuevoValor);
				listPreference.setSummary(context.getString(R.string.EscogeElIdioma)+" ("+context.getString(R.string.Actualmente)+" "+idiomaSeleccionadoTexto+")");
				//Actualizar el valor en la BD
				configuracionDAO.setConfiguracion("idioma",nuevoValor);
				Utilidades.setEstablecerIdioma(context);
				//Establecer el texto: Idioma
				configurarIdioma(listPreference);
				return true;
			}
		});
	}
	/**
	 * Idioma especificado actualmente por el usuario
	 */
	public String getIdioma() {
		return getValorString(idiomaPorDefecto, "idioma");
	}
	/**
	 * Actualizar el idioma
	 */
	public void setIdioma(String idioma){
		configuracionDAO.setConfiguracion("idioma",idioma);
	}

	/**
	 * Obtener el texto del idioma a partir de su código
	 */
	public CharSequence getTextoIdioma(CharSequence [] arrayIdioma,CharSequence [] arrayIdiomaValores, CharSequence idiomaSeleccionado ){
		CharSequence salida = "";
		for (int i=0; i < arrayIdiomaValores.length; i++) {
			if( arrayIdiomaValores[i].equals( idiomaSeleccionado )){
				salida = arrayIdioma[i];
			}
		}
		return salida;
	}

}
