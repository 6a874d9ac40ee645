/*
 * Creates the TipoEjercicio table on demand and inserts exercise types into it, one row per list
 * element.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.TipoEjercicio;

import java.util.List;

public class TipoEjercicioBD extends AccesoBD {

    public static final String TABLENAME = "TipoEjercicio";

    public static final String IDTIPOEJERCICIO = "idTipoEjercicio";
    public static final String TIPO_EJERCICIO = "tipoEjercicio";

    /**
     * Set once iniciarTabla has checked the table, so later calls on the same instance skip
     * opening a connection.
     */
    public boolean iniciadaConexion=false;


    public TipoEjercicioBD(Context context) {

        super(context, TABLENAME);

    }

    private void crearTabla(SQLiteDatabase db) {

        String sql = " CREATE TABLE " + TABLENAME + " (" +

                IDTIPOEJERCICIO + " INTEGER, " +
                TIPO_EJERCICIO + " VARCHAR(50)" +
                "); ";
        db.execSQL(sql);
    }

    /**
     * The existence check and the CREATE run only the first time per instance; crearTabla has no
     * IF NOT EXISTS, so this check is what keeps it from running against an existing table.
     */
    public void iniciarTabla() {

        if(!iniciadaConexion) {

            SQLiteDatabase db = this.getWritableDatabase();

            /**
             * Si no existe se creará.
             */
            if (!existeTabla(db, TABLENAME)) {
                crearTabla(db);
            }
            db.close();
            iniciadaConexion = true;
        }
    }

    /**
     * Añadimos los datos facilitados.
     */
    public void addTipoEjercicio(List<TipoEjercicio> lista) {

        iniciarTabla();
        addTipoEjercicio(getConexionBD(), lista);
    }

    /**
     * Añadimos los datos facilitados.
     */
    public void addTipoEjercicio(SQLiteDatabase db, List<TipoEjercicio> lista) {


        for (TipoEjercicio tipoEjercicio : lista) {

            String sql = "INSERT INTO " + TABLENAME + "(" +

                    IDTIPOEJERCICIO + ", " +
                    TIPO_EJERCICIO +
                    ") VALUES" +
                    "(" + tipoEjercicio.getIdTipoEjercicio() + "," +
                    "?" +
                    ")";
            // The id is concatenated as a number, while the type text is bound as a parameter.
            db.execSQL(sql, new Object[]{tipoEjercicio.getTipoEjercicio()});
        }
        // The connection passed in is closed after the loop, so a caller must not reuse it.
        db.close();
    }
}
