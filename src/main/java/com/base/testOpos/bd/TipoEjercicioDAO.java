/*
 * Loads all exercise types ordered by id and attaches to each one the exercises that EjercicioDAO
 * returns for that type.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.TipoEjercicio;

import java.util.ArrayList;
import java.util.List;

public class TipoEjercicioDAO {

    private TipoEjercicioBD tipoEjercicioBD;

    /**
     * Used once per type row to fill that type's exercise list.
     */
    private EjercicioDAO ejercicioDAO;

    public TipoEjercicioDAO(Context context) {

        tipoEjercicioBD = new TipoEjercicioBD(context);
        ejercicioDAO= new EjercicioDAO(context);
    }

    /**
     * devuelve los datos de la tabla.
     */
    public List<TipoEjercicio> getListTipoEjercicio() {

        List<TipoEjercicio> tipoEjercicios = new ArrayList<TipoEjercicio>();
        SQLiteDatabase sqliteDatabase = tipoEjercicioBD.getConexionBD();

        Cursor allrows = sqliteDatabase.rawQuery("SELECT * FROM " + TipoEjercicioBD.TABLENAME+
                "  ORDER BY "+TipoEjercicioBD.TABLENAME+"."+TipoEjercicioBD.IDTIPOEJERCICIO + " ASC", null);

        // An empty table gives an empty list, since moveToFirst fails and no row is read.
        if (allrows.moveToFirst() ){
            do {

                tipoEjercicios.add(rellenaTipoEjercicio(allrows));
            }
            while(allrows.moveToNext());
        }

        allrows.close();
        sqliteDatabase.close();
        return tipoEjercicios;
    }



    private TipoEjercicio rellenaTipoEjercicio(Cursor cursor) {

        TipoEjercicio tipoEjercicio = new TipoEjercicio();

        tipoEjercicio.setIdTipoEjercicio(cursor.getInt(cursor.getColumnIndex(TipoEjercicioBD.IDTIPOEJERCICIO)));
        tipoEjercicio.setTipoEjercicio(cursor.getString(cursor.getColumnIndex(TipoEjercicioBD.TIPO_EJERCICIO)));
        // The id and text are set before this call because getListEjercicioPorTipo receives the
        // partly filled object; the call is made for each row while the outer cursor is still
        // open.
        tipoEjercicio.setEjercicios(ejercicioDAO.getListEjercicioPorTipo(tipoEjercicio));

        return tipoEjercicio;
    }
}
