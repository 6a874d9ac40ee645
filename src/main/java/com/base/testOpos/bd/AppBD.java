/*
 * Defines and manages the table of apps, each with a name, a store path, a button colour, a
 * display order and an icon name. Unlike the other table classes, the constructor does not create
 * the table: iniciarTabla must be called first. Inserts use bound parameters, and every insert
 * overload closes the connection it used, including one passed in by the caller. AppDAO reads the
 * rows back by these column names.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.App;

import java.util.List;

public class AppBD extends AccesoBD {


	/**
	 * A per-instance flag, so each new AppBD checks for the table once more.
	 */
	public boolean iniciadaConexion = false;

	public static final String TABLENAME = "App_eluniversodeandroid";
	public static final String TABLENAME_ENLACESPANTALLAPRINCIPAL = "AppEnlacesPantallaPrincipal";
	/**
	 * Filled by AUTOINCREMENT, so the inserts leave it out.
	 */
	public static final String IDAPP = "idApp";              // id de la app
	public static final String NOMBRE = "nombre";              // nombre descriptivo de la app
	public static final String RUTA_VERSION_PAGO = "rutaVersionPago";
	public static final String BOTTON_COLOR = "bottonColor";         // Color del botón
	public static final String ORDEN = "orden";                // Orden a la hora de mostrarse en pantalla
	public static final String NOMBRE_ICONO = "nombreIcono";            // Nombre del icono con el que se mostrará en pantalla


	public AppBD(Context context) {
		super(context, TABLENAME);

	}

	public AppBD(Context context, String databaseName) {
		super(context, TABLENAME, databaseName);

	}

	private void crearTabla(SQLiteDatabase db) {
		String sql = " CREATE TABLE " + TABLENAME + " ("
				  + IDAPP + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				  + NOMBRE + " TEXT,"
				  + RUTA_VERSION_PAGO + " TEXT,"
				  + BOTTON_COLOR + " TEXT,"
				  + ORDEN + " INTEGER,"
				  + NOMBRE_ICONO + " TEXT); ";
		db.execSQL(sql);
	}

	public void iniciarTabla() {
		if (!iniciadaConexion) {
			SQLiteDatabase db = getWritableDatabase();
			if (!existeTabla(db, TABLENAME)) {
				crearTabla(db);
			}
			db.close();
			iniciadaConexion=true;
		}
	}


	public boolean existeTablaEnlacesPantallaPrincipal(){
		// Looks for a second table that this class never creates.
		return existeTabla(getWritableDatabase(), TABLENAME_ENLACESPANTALLAPRINCIPAL);
	}


	public void addApp(List<App> lista) {
		SQLiteDatabase db = getConexionBD();
		addApp(db, lista);
	}

	public void addApp(SQLiteDatabase db, List<App> lista) {
		for (App app : lista) {
			String sql = "INSERT INTO " + TABLENAME + "(" + NOMBRE + ", " + RUTA_VERSION_PAGO + ", " + BOTTON_COLOR + ", " + ORDEN + ", " + NOMBRE_ICONO + ") VALUES(?,?,?,?,?)";
			// String.valueOf turns a null field into the text "null", so these columns never get
			// SQL NULL from this path. The orden value is bound as it is.
			db.execSQL(sql, new Object[]{String.valueOf(app.getNombre()), String.valueOf(app.getRutaVersionPago()), String.valueOf(app.getBottonColor()), app.getOrden(), String.valueOf(app.getNombreIcono())});
		}
		// Closes the connection passed in, so the caller cannot keep using it afterwards.
		db.close();
	}

	public void addApp(SQLiteDatabase db, App app) {
		String sql = "INSERT INTO " + TABLENAME + "(" + NOMBRE + ", " + RUTA_VERSION_PAGO + ", " + BOTTON_COLOR + ", " + ORDEN + ", " + NOMBRE_ICONO + ") VALUES(?,?,?,?,?)";
		db.execSQL(sql, new Object[]{String.valueOf(app.getNombre()), String.valueOf(app.getRutaVersionPago()), String.valueOf(app.getBottonColor()), app.getOrden(), String.valueOf(app.getNombreIcono())});
		db.close();
	}

	public void addApp(App app) {
		SQLiteDatabase db = getConexionBD();
		addApp(db, app);
	}

	public void reiniciarTabla() {
		// Drops and recreates the table, losing all rows. The drop throws if the table is missing.
		SQLiteDatabase db = getWritableDatabase();
		borrarTabla(db);
		crearTabla(db);
		db.close();
	}

	public void addColumnaNombreIcono() {
		// Adds the icon column to a table that was created without it. It throws if the column
		// already exists, which existeColumnaNombreIcono in AppDAO can check first.
		String sql = " ALTER TABLE " + TABLENAME + " ADD COLUMN " + NOMBRE_ICONO + " VARCHAR(50) ; ";
		SQLiteDatabase db = getConexionBD();
		db.execSQL(sql);
	}
}
