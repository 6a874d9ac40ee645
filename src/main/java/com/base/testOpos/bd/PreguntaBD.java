/*
 * Creates and fills a SQLite table of test questions whose layout depends on the app type. When
 * parametrosApp reports TIPO_APLICACION_PSICO, the table and the inserts use the extended column
 * set: second statement, explanation, block, test type, an image per answer and a memory case.
 * Otherwise they use a shorter set with test, topic, topic-test and real-exam columns. Every
 * constructor makes sure the table exists through iniciarTabla, and addPreguntas writes one INSERT
 * per question and then closes the connection it was given.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;

import java.util.Iterator;
import java.util.List;

public class PreguntaBD extends AccesoBD {
	
	public static final String TABLENAME = "Preguntas";
	public static final String IDPREGUNTA = "idPregunta";
	public static final String PREGUNTA = "pregunta";
	public static final String RESPUESTAA = "respuestaA";
	public static final String RESPUESTAB = "respuestaB";
	public static final String RESPUESTAC = "respuestaC";
	public static final String RESPUESTAD = "respuestaD";
	public static final String NUMFICHERO = "numFichero";
	public static final String PUNTO = "punto";
	public static final String RESPUESTA = "respuesta";
	public static final String IDTEST = "idTest";
	public static final String IDTEMA = "idTema";
	public static final String EXAMEN_REAL = "examenReal";
	public static final String TEST = "test";
	public static final String TEMA = "tema";
	public static final String TEMATEST = "temaTest";
	public static final String IMAGEN = "imagen";
	/**
	 * Alias for the same column name as NUMFICHERO, so both constants refer to one column.
	 */
	public static final String CAPITULO = "numFichero";
	public static final String PREGUNTA2 = "pregunta2";
	public static final String EXPLICACION = "explicacion";
	public static final String IDBLOQUE = "idBloque";
	public static final String IDSUPUESTOMEMORIA = "idSupuestoMemoria";
	public static final String IDTIPOTEST = "idTipoTest";
	public static final String IMAGENA = "imagenA";
	public static final String IMAGENB = "imagenB";
	public static final String IMAGENC = "imagenC";
	public static final String IMAGEND = "imagenD";
	public static final String IMAGEN2 = "imagen2";
	/**
	 * Guards iniciarTabla so that chained constructors open the database and check the table only
	 * once per instance.
	 */
	public boolean iniciadaConexion = false;
	
	/**
	 * Table name fixed at construction and used by every statement here, so one class can serve
	 * several question tables in the same database.
	 */
	private String nombreTabla;
	/**
	 * Stays null in the first three constructors; only the constructor that takes it can lead
	 * crearTabla and addPreguntas into the extended schema.
	 */
	private ParametrosApp parametrosApp;
	
	/**
	 * parametrosApp is still null here, so a table created from this path gets the short layout.
	 */
	public PreguntaBD(Context context,String nombreBD,String nombreTabla) {
		super(context, nombreTabla, nombreBD);
		this.nombreTabla=nombreTabla;
		iniciarTabla();
	}
	
	/**
	 * The chained constructor has already run iniciarTabla, and iniciadaConexion turns this second
	 * call into a no-op.
	 */
	public PreguntaBD(Context context,String nombreTabla) {
		this(context, ConstantesFijas.nombreBDpreguntas, nombreTabla);
		iniciarTabla();
	}
	
	public PreguntaBD(Context context) {
		this(context, ConstantesFijas.nombreBDpreguntas, TABLENAME);
		iniciarTabla();
	}
	
	/**
	 * parametrosApp is assigned before iniciarTabla so that a missing table is created with the
	 * layout for the app type; reversing the two steps would create the short layout.
	 */
	public PreguntaBD(Context context, ParametrosApp parametrosApp) {
		super(context, TABLENAME, ConstantesFijas.nombreBDpreguntas);
		this.nombreTabla=TABLENAME;
		this.parametrosApp=parametrosApp;
		iniciarTabla();
	}
	
	/**
	 * Both layouts make idPregunta an AUTOINCREMENT key, which is why the inserts leave it out of
	 * their column lists.
	 */
	private void crearTabla(SQLiteDatabase db) {
		String sql = null;
		
		// El tipo de aplicación 6 usa el esquema ampliado
		if(parametrosApp!=null && parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO) {
			sql = " CREATE TABLE "+nombreTabla+" (" +
					IDPREGUNTA + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					PREGUNTA + " TEXT, " +
					PREGUNTA2 + " TEXT, " +
					EXPLICACION + " TEXT, " +
					RESPUESTAA + " TEXT, " +
					RESPUESTAB + " TEXT, " +
					RESPUESTAC + " TEXT, " +
					RESPUESTAD + " TEXT, " +
					RESPUESTA + " TEXT, " +
					IDBLOQUE + " INTEGER, " +
					IDTEMA + " INTEGER, " +
					IDTEST + " INTEGER, " +
					IDTIPOTEST + " INTEGER, " +
					IMAGEN + " TEXT, " +
					IMAGEN2 + " TEXT, " +
					IMAGENA + " TEXT, " +
					IMAGENB + " TEXT, " +
					IMAGENC + " TEXT, " +
					IMAGEND + " TEXT, " +
					IDSUPUESTOMEMORIA + " INTEGER" +
					"); ";	
		} else {
			// Otros
			sql = " CREATE TABLE "+nombreTabla+" (" +
					IDPREGUNTA + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
					PREGUNTA + " TEXT, " +
					RESPUESTAA + " TEXT, " +
					RESPUESTAB + " TEXT, " +
					RESPUESTAC + " TEXT, " +
					RESPUESTAD + " TEXT, " +
					RESPUESTA + " TEXT, " +
					TEST + " INTEGER, " +
					TEMA + " INTEGER, " +
					TEMATEST + " INTEGER, " +
					EXAMEN_REAL + " INTEGER, " +
					IMAGEN + " TEXT" +
					"); ";
		}
		
		// CREATE TABLE fails on an existing table, so callers first check with existeTabla
		// (iniciarTabla) or drop it with borrarTabla (reiniciarTabla).
		db.execSQL(sql);
	}
	
	public void iniciarTabla() {
		if (!iniciadaConexion) {
			SQLiteDatabase db = getWritableDatabase();
			
			if (!existeTabla(db, nombreTabla)) {
				crearTabla(db);
			}
			
			db.close();
			
			iniciadaConexion = true;
		}
	}
	
	/**
	 * Drops and recreates the table, losing every stored question; the new layout follows whatever
	 * parametrosApp holds at that moment.
	 */
	public void reiniciarTabla() {
		SQLiteDatabase db = getWritableDatabase();

		borrarTabla(db);
		crearTabla(db);
		
		db.close();
	}
	
	/**
	 * The connection from getConexionBD is closed by the overload once the inserts finish.
	 */
	public void addPreguntas(List<Pregunta> listaPreguntas) {
		SQLiteDatabase db = this.getConexionBD();
		addPreguntas(db, listaPreguntas);
	}
	
	/**
	 * Runs one execSQL per question and closes db at the end, even for an empty list, so the
	 * caller must not use that connection afterwards.
	 */
	public void addPreguntas(SQLiteDatabase db, List<Pregunta> listaPreguntas) {
		String sql;
		Object[] valores;
		
		Iterator<Pregunta> it = listaPreguntas.iterator();
		while (it.hasNext()) {
			Pregunta pregunta = it.next();

			// El tipo de aplicación 6 usa el esquema ampliado
			if(parametrosApp!=null && parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO) {
				
				sql = "INSERT INTO " + nombreTabla +
						"(" +
						PREGUNTA + ", " +
						PREGUNTA2 + ", " +
						EXPLICACION + ", " +
						RESPUESTAA + ", " +
						RESPUESTAB + ", " +
						RESPUESTAC + ", " +
						RESPUESTAD + ", " +
						RESPUESTA + ", " +
						IDBLOQUE + ", " +
						IDTEMA + ", " +
						IDTEST + ", " +
						IDTIPOTEST + ", " +
						IMAGEN + ", " +
						IMAGEN2 + ", " +
						IMAGENA + ", " +
						IMAGENB + ", " +
						IMAGENC + ", " +
						IMAGEND + ", " +
						IDSUPUESTOMEMORIA +
						") VALUES" +
						"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				
				// Order must match the 19 columns above; in this branch the answer columns take
				// the ...original getters, not getRespuestaA..D.
				valores = new Object[] {
						String.valueOf(pregunta.getPregunta()),
						String.valueOf(pregunta.getPregunta2()),
						String.valueOf(pregunta.getExplicacion()),
						String.valueOf(pregunta.getRespuestaAoriginal()),
						String.valueOf(pregunta.getRespuestaBoriginal()),
						String.valueOf(pregunta.getRespuestaCoriginal()),
						String.valueOf(pregunta.getRespuestaDoriginal()),
						String.valueOf(pregunta.getRespuesta()),
						pregunta.getBloque(),
						pregunta.getTema(),
						pregunta.getTest(),
						pregunta.getIdTipoTest(),
						String.valueOf(pregunta.getImagen()),
						String.valueOf(pregunta.getImagen2()),
						String.valueOf(pregunta.getImagenA()),
						String.valueOf(pregunta.getImagenB()),
						String.valueOf(pregunta.getImagenC()),
						String.valueOf(pregunta.getImagenD()),
						pregunta.getIdSupuestoMemoria()
				};
				
			} else {
				
				sql = "INSERT INTO " + nombreTabla +
						"(" +
						PREGUNTA + ", " +
						RESPUESTAA + ", " +
						RESPUESTAB + ", " +
						RESPUESTAC + ", " +
						RESPUESTAD + ", " +
						RESPUESTA + ", " +
						TEST + ", " +
						TEMA + ", " +
						TEMATEST + ", " +
						EXAMEN_REAL + ", " +
						IMAGEN +
						") VALUES" +
						"(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
				
				// Eleven values for eleven placeholders; here the answers come from
				// getRespuestaA..D and the topic-test and real-exam columns are filled.
				valores = new Object[] {
						String.valueOf(pregunta.getPregunta()),
						String.valueOf(pregunta.getRespuestaA()),
						String.valueOf(pregunta.getRespuestaB()),
						String.valueOf(pregunta.getRespuestaC()),
						String.valueOf(pregunta.getRespuestaD()),
						String.valueOf(pregunta.getRespuesta()),
						pregunta.getTest(),
						pregunta.getTema(),
						pregunta.getTemaTest(),
						pregunta.getExamenReal(),
						String.valueOf(pregunta.getImagen())
				};
				
			}
		
			db.execSQL(sql, valores);
		}

		db.close();
	}
	
	public String getNombreTabla() {
		return nombreTabla;
	}

}
