/*
 * Reads app rows from the tables defined in AppBD and maps each row to an App object through
 * rellenaApp. Each query opens its own connection and closes both the cursor and the connection
 * before returning. The table is never created here, so the queries depend on the table already
 * existing. The lookups filter on the rutaVersionPago column, by exclusion, substring or exact
 * match, or read the whole of the main-screen links table.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.App;

import java.util.ArrayList;
import java.util.List;

public class AppDAO {

	private AppBD appBD;
	private Context context;

	public AppDAO(Context context) {
		appBD = new AppBD(context);
		this.context = context;
	}

	/** La fila de esta misma app */
	public App getMyApp() {
		// Builds this app's own store path from its package name and looks it up by exact match.
		return getAppConRuta("market://details?id=" + context.getPackageName());
	}

	public List<App> getListApp(String paqueteVersionPago) {
		List<App> salida = new ArrayList<>();
		SQLiteDatabase sqliteDatabase = appBD.getConexionBD();
		// Rows whose path equals the argument are left out. Rows with a NULL path are also left
		// out, because a comparison with NULL is never true in SQL. Results are sorted by orden.
		Cursor allrows = sqliteDatabase.rawQuery(
				" SELECT * FROM " + AppBD.TABLENAME
						+ " WHERE " + AppBD.RUTA_VERSION_PAGO + "!=?"
						+ " ORDER BY " + AppBD.TABLENAME + "." + AppBD.ORDEN + " ASC"
				, new String[]{String.valueOf(paqueteVersionPago)});

		if (allrows.moveToFirst()) {
			App resultado;
			do {
				resultado = rellenaApp(allrows);
				salida.add(resultado);
			} while (allrows.moveToNext());
		}
		allrows.close();
		sqliteDatabase.close();

		return salida;
	}

	// Apps cuya ruta contiene el patrón
	public List<App> getListAppPorPatron(String patron) {
		List<App> salida = new ArrayList<>();
		SQLiteDatabase sqliteDatabase = appBD.getConexionBD();
		Cursor allrows = sqliteDatabase.rawQuery(
				" SELECT * FROM " + AppBD.TABLENAME
						+ " WHERE " + AppBD.RUTA_VERSION_PAGO + " like ?"
						+ " ORDER BY " + AppBD.TABLENAME + "." + AppBD.IDAPP + " ASC"
				, new String[]{"%" + patron + "%"});

		if (allrows.moveToFirst()) {
			App resultado;
			do {
				resultado = rellenaApp(allrows);
				salida.add(resultado);
			} while (allrows.moveToNext());
		}
		allrows.close();
		sqliteDatabase.close();

		return salida;
	}

	public int getNumeroApp() {
		int salida;
		SQLiteDatabase sqliteDatabase = appBD.getConexionBD();
		Cursor allrows = sqliteDatabase.rawQuery(
				" SELECT * FROM " + AppBD.TABLENAME
				, null);
		// Counts the rows by fetching them all and reading the size of the cursor.
		salida = allrows.getCount();
		allrows.close();
		sqliteDatabase.close();
		return salida;
	}

	/**
	 * Columns are looked up by name, so column order does not matter, but the cursor must have all
	 * six column names.
	 */
	private App rellenaApp(Cursor cursor) {
		App app = new App();
		app.setIdApp(cursor.getInt(cursor.getColumnIndex(AppBD.IDAPP)));
		app.setNombre(cursor.getString(cursor.getColumnIndex(AppBD.NOMBRE)));
		app.setRutaVersionPago(cursor.getString(cursor.getColumnIndex(AppBD.RUTA_VERSION_PAGO)));
		app.setBottonColor(cursor.getString(cursor.getColumnIndex(AppBD.BOTTON_COLOR)));
		app.setOrden(cursor.getInt(cursor.getColumnIndex(AppBD.ORDEN)));
		app.setNombreIcono(cursor.getString(cursor.getColumnIndex(AppBD.NOMBRE_ICONO)));
		return app;
	}


	public List<App> getAppsEnlacePantallaPrincipal() {
		List<App> salida = new ArrayList<>();
		SQLiteDatabase sqliteDatabase = appBD.getConexionBD();
		// Reads the links table through the same mapper, so it must use the same column names as
		// the main table.
		Cursor allrows = sqliteDatabase.rawQuery(
				" SELECT * FROM " + AppBD.TABLENAME_ENLACESPANTALLAPRINCIPAL +
						" ORDER BY " + AppBD.TABLENAME_ENLACESPANTALLAPRINCIPAL + "." + AppBD.ORDEN + " ASC"
				, null);

		if (allrows.moveToFirst()) {
			App resultado;
			do {
				resultado = rellenaApp(allrows);
				salida.add(resultado);
			} while (allrows.moveToNext());
		}
		allrows.close();
		sqliteDatabase.close();

		return salida;
	}


	public App getAppConRuta(String ruta) {
		App salida = null;
		SQLiteDatabase sqliteDatabase = appBD.getConexionBD();
		Cursor allrows = sqliteDatabase.rawQuery(
				" SELECT * FROM " + AppBD.TABLENAME
						+ " WHERE " + AppBD.RUTA_VERSION_PAGO + "=?"
						+ " ORDER BY " + AppBD.TABLENAME + "." + AppBD.ORDEN + " ASC"
				, new String[]{String.valueOf(ruta)});

		if (allrows.moveToFirst()) {
			App resultado;
			// Each row overwrites the previous one, so the result is the last row in orden order.
			// For example, with matches at orden 1 and 3, the row at orden 3 is returned. It
			// returns null when nothing matches.
			do {
				resultado = rellenaApp(allrows);
				salida = resultado;
			} while (allrows.moveToNext());
		}
		allrows.close();
		sqliteDatabase.close();

		return salida;
	}


	public boolean existeTablaEnlacesPantallaPrincipal(){
		return appBD.existeTablaEnlacesPantallaPrincipal();
	}

	public boolean existeColumnaNombreIcono() {
		return appBD.existeColumna(AppBD.NOMBRE_ICONO);
	}
}
