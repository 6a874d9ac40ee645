package com.base.testOpos.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.base.testOpos.activity.ProcesarDatosBDInterface;
import com.base.testOpos.bd.CapitulosBibliaDAO;
import com.base.testOpos.bd.ConfiguracionBD;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.bd.TemaTestDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides the app database by copying prebuilt files from assets into the databases folder.
 * onCreate and onUpgrade do nothing and the helper version stays 1. Updates depend instead on the
 * "versionBD" configuration value compared with ParametrosApp.getVersionBD().
 */
public class CargarBD extends SQLiteOpenHelper{
	
	private final Context context;
	private ProcesarDatosBDInterface procesarDatosBD;
	private ConfiguracionDAO configuracionDAO;
	private ParametrosApp parametrosApp;
	private boolean baseDatosCreada;
	private ConfiguracionBD configuracionBD;
	
	public CargarBD(Context context, ProcesarDatosBDInterface procesarDatosBD, ParametrosApp parametrosApp) {
		// This name must match the asset copied in actualizaBD and the file checked by existeBD.
		super(context, "temp_kakjdfiu_1lkjsdaf.mp3", null, 1);
		this.context = context;
		this.procesarDatosBD = procesarDatosBD;
		this.parametrosApp = parametrosApp;
		this.baseDatosCreada = false;
	}

	/**
	 * Must run before the DAOs are used, since it may replace the database file.
	 */
	public void createDataBase() {

		actualizaBD();
		
	}
	
	/**
	 * If there is no file or no configuration table, the database is copied fresh with nothing
	 * kept. If versionBD is missing or different, the user's states, statistics and basic
	 * configuration are saved first and restored after the copy.
	 */
	@SuppressLint("UseSparseArrays")
	private void actualizaBD() {
		
		boolean copiarBD=false, copiarDatos=false;

		if (existeBD("temp_kakjdfiu_1lkjsdaf.mp3")) {
			configuracionDAO = new ConfiguracionDAO(this.context);
			configuracionBD = new ConfiguracionBD(this.context);
			if (configuracionBD.existeTabla()) {
				if (configuracionDAO.getConfiguracion("versionBD").getValor()==null) {
					copiarBD=true;
					copiarDatos=true;
				} else {
					if (Integer.valueOf(configuracionDAO.getConfiguracion("versionBD").getValor())!=parametrosApp.getVersionBD()) {
						copiarBD=true;
						copiarDatos=true;
					}
				}
			} else {
				copiarBD=true;
				// Marks a fresh copy. The version-change path leaves this false.
				this.baseDatosCreada = true;
			}
		} else {
			copiarBD=true;
			this.baseDatosCreada = true;
		}
		
		if (copiarBD) {
			
			List<Tema> temaValores = new ArrayList<Tema>();
			List<Test> temaTestValores = new ArrayList<Test>();
			List<Test> testValores = new ArrayList<Test>();
			List<ExamenReal> examenesValores = new ArrayList<ExamenReal>();
			List<CapituloBiblia> capituloBibliaValores = new ArrayList<CapituloBiblia>();
			Map<String, String> valoresConfiguracion = new HashMap<String, String>();
			List<Estadistica> estadisticasTest = new ArrayList<Estadistica>();
			List<Estadistica> estadisticasTemaTest = new ArrayList<Estadistica>();
			List<Estadistica> estadisticasExamenReal = new ArrayList<Estadistica>();
			
			// Opening through the helper creates the databases folder and file if they are absent,
			// so copyDataBase has a directory to write into.
			this.getReadableDatabase();
			
			if (copiarDatos) {
				// All reads must finish before copyDataBase overwrites the file they read from. A
				// table or column missing in the old file leaves its list empty, and the restore
				// below then has nothing to apply.
				TestDAO testDAO = new TestDAO(this.context, parametrosApp);
				TemaDAO temaDAO = new TemaDAO(this.context, parametrosApp);
				TemaTestDAO temaTestDAO = new TemaTestDAO(this.context, parametrosApp);
				ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(this.context);
				
				//Se obtienen primero los datos que se van a mantener
				//Se leen los temas
				if (temaDAO.existeColumnaEstado()) {
					temaValores = temaDAO.getListTemaEstados();
				}
				//Se leen los datos de temaTest, estados
				if (temaTestDAO.isExisteTablaTemaTest()) {
					temaTestValores = temaTestDAO.getListTemaTestValores();
				}
				//Se leen los datos de test, estados
				if (testDAO.isExisteTablaTest() && testDAO.existeColumnaEstado()) {
					testValores = testDAO.getListTestValores();
				}
				//Se leen los datos de ExamenReal, estados
				ExamenRealDAO examenRealDAO = new ExamenRealDAO(this.context);
				if (examenRealDAO.existeTabla() && examenRealDAO.existeColumnaEstado()) {
					examenesValores = examenRealDAO.getListExamenesRealesValores();
				}
				//Se leen los datos de CapituloBiblia, estados
				CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this.context);
				if (capitulosBibliaDAO.existeTabla()) {
					capituloBibliaValores = capitulosBibliaDAO.getListCapitulosBibliaValores();
				}
				//Se leen los datos de EstadisticasTest
				EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(context);
				if (estadisticasTestDAO.existeTabla()) {
					estadisticasTest = estadisticasTestDAO.getEstadisticas();
				}
				//Se leen los datos de EstadisticasTemaTest
				EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(context, parametrosApp);
				if (estadisticasTemaTestDAO.existeTabla()) {
					estadisticasTemaTest = estadisticasTemaTestDAO.getEstadisticas();
				}
				//Se leen los datos de EstadisticasExamenReal
				EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(context);
				if (estadisticasExamenRealDAO.existeTabla()) {
					estadisticasExamenReal = estadisticasExamenRealDAO.getEstadisticas();
				}
				//Se leen los datos de Configuración
				if (configuracionDAO.isExisteTablaConfiguracion()) {
					//Se guarda la configuración con valor
					valoresConfiguracion = configuracionDAO.getListValoresConfiguracionBasicos();
				}

				// The caller is notified before the copy. Close and reopen then reset the helper's
				// connection.
				this.procesarDatosBD.obtenerDatos();
				this.close();
				this.getReadableDatabase();
			}
			try {

				// Both assets are written into the databases folder. Only the first is this
				// helper's own database.
				copyDataBase("temp_kakjdfiu_1lkjsdaf.mp3");
				copyDataBase("temp_kakjdfiu_2lkjsdaf.mp3");
				// Closing drops the connection held on the overwritten file, so the next open
				// reads the copied one.
				this.close();
	 
		        this.getWritableDatabase();
		
		        //Actualizo datos de la BD
		        //Configuracion
		        this.configuracionDAO = new ConfiguracionDAO(this.context);
		        
		        //Se restauran los datos guardados
		        //Se restauran los temas
		        TemaDAO temaDAO = new TemaDAO(this.context, parametrosApp);
				temaDAO.actualizarValores(temaValores);
		        //Se restauran los datos de temaTest, estados
		        TemaTestDAO temaTestDAO = new TemaTestDAO(this.context, parametrosApp);
				temaTestDAO.actualizarValores(temaTestValores);
		        //Se restauran los datos de test, estados
		        TestDAO testDAO = new TestDAO(this.context, parametrosApp);
				testDAO.actualizarValores(testValores);
				//Se restauran los datos de ExamenReal, estados
				ExamenRealDAO examenRealDAO = new ExamenRealDAO(this.context);
				examenRealDAO.actualizarValores(examenesValores);
				//Se restauran los datos de CapituloBiblia, estados
				CapitulosBibliaDAO capitulosBibliaDAO = new CapitulosBibliaDAO(this.context);
				capitulosBibliaDAO.actualizarValores(capituloBibliaValores);
				//Se restauran los datos de EstadisticasTest
				EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(context);
				estadisticasTestDAO.addEstadisticas(estadisticasTest);
				//Se restauran los datos de EstadisticasTemaTest
				EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(context, parametrosApp);
				estadisticasTemaTestDAO.addEstadisticas(estadisticasTemaTest);
				//Se restauran los datos de EstadisticasExamenReal
				EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(context);
				estadisticasExamenRealDAO.addEstadisticas(estadisticasExamenReal);
		        //Se actualiza el estado de los temas
		        if (temaDAO.existeColumnaEstado() && temaTestDAO.existeTabla()) {
		        	this.actualizarEstadosTemas();
		        }				
		        
		        //Se restauran los datos de Configuración
				if (this.configuracionDAO.isExisteTablaConfiguracion()) {
					//Se carga los datos guardados
					ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(context);
					// versionBD is written only after every restore, and only when the copied file
					// has a configuration table. Otherwise the next start copies again.
					configuracionDAO.actualizarConfiguracion(valoresConfiguracion);
					//Se guarda la versión de la base de datos
					configuracionDAO.setConfiguracion("versionBD", parametrosApp.getVersionBD()+"");
		        }
				
				this.procesarDatosBD.procesarDatos();
				
				this.close();
				
			} catch (IOException e) {
				// Thrown as an Error rather than an exception, so callers catching Exception don't
				// intercept it.
				Toast.makeText(this.context, "Error al generar la base de datos 1" , Toast.LENGTH_SHORT).show();
				throw new Error("Error copiando database 1");
			}
			
			
			
		}
		
		
	}
	
	private boolean existeBD(String baseDeDatos) {
		File primeraBD = new File(getPathDatabase() + baseDeDatos);
		boolean existe = primeraBD.exists();
		
		if (existe) {
			return true;
		} else {
			return false;
		}
	}
		
	/**
	 * Copies your database from your local assets-folder to the database folder,
	 * from where it can be accessed and handled.
	 * This is done by transferring byte stream.
	 * */
	private void copyDataBase(String baseDeDatos) throws IOException{

    	//Open your local db as the input stream
    	InputStream myInput = context.getAssets().open(baseDeDatos);

    	// Path to the destination db
    	String outFileName = getPathDatabase() + baseDeDatos;
 
    	//Open the destination db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);

    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at end of stream. Only the bytes actually read are written.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}

    	//Close the streams
    	myInput.close();
    	myOutput.flush();
    	myOutput.close();
    }
	
	//Cierra la base de datos
	@Override
	public synchronized void close() {
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * Derives the databases folder from the files folder: "/data/data/app/files/" becomes
	 * "/data/data/app/databases/".
	 */
	private String getPathDatabase() {
		return (context.getFilesDir().getAbsolutePath () + File.separator).replace("files", "databases");
	}

	/**
	 * True only when the database was copied with nothing to restore.
	 */
	public boolean isBaseDatosCreada() {
		return baseDatosCreada;
	}
	
	/**
	 * Recomputes tema states from their tests, but only when no tema is started or completed, so
	 * restored states aren't overwritten.
	 */
	private void actualizarEstadosTemas() {

		TemaTestDAO temaTestDAO = new TemaTestDAO(this.context, parametrosApp);
		TemaDAO temaDAO = new TemaDAO(context, this.parametrosApp);
		
		/*
		 * Solo se actualiza el estado si no hay ningún tema iniciado o completado.
		 * Estados: 2 completado, 1 iniciado, 0 sin empezar.
		 */
		if (!temaDAO.hayAlgunTemaIniciadoOCompletado()) {
			List<Tema> datos = temaDAO.getTemas();
	
			for (int i=0; i<datos.size(); i++) {
				Tema tema = datos.get(i);
				// Checked in this order so that a tema with every test completed gets 2 rather
				// than 1.
				if (temaTestDAO.isTodosLosTestCompletados(tema)) {
					temaDAO.actualizarEstado(tema, 2);
				} else if (temaTestDAO.isHayAlgunTestIniciadoOCompletado(tema)) { 
					temaDAO.actualizarEstado(tema, 1);
				} else {
					temaDAO.actualizarEstado(tema, 0);
				}
			}
		}
	}
	
}
