/*
 * Manages a topics table, named Temas by default or given by the caller, whose layout depends on
 * the app type: the psico variant adds an idBloque column. Unlike SupuestosMemoriasBD, the
 * constructor does not create the table. iniciarTabla must therefore run before the insert and
 * update methods touch it. The other methods add topics, change a topic's name and test count,
 * mark a topic active, and set or clear the estado column.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;

import java.util.Iterator;
import java.util.List;

public class TemaBD extends AccesoBD {

    public boolean iniciadaConexion=false;
    public static final String TABLENAME = "Temas";
    /**
     * idSeccion, carpeta and tipoJuego are never created by crearTabla. Readers such as
     * TemaDAO.rellenaTema check whether each of these columns is present before using it.
     */
    public static final String IDSECCION = "idSeccion";
    public static final String IDBLOQUE = "idBloque";
    public static final String IDTEMA = "idTema";
    public static final String TEMA = "tema";
    public static final String DESCRIPCION = "descripcion";
    public static final String NUMEROTEST = "numeroTest";
    public static final String ESTADO = "estado";
    public static final String CARPETA = "carpeta";
    public static final String ACTIVO = "activo";
    public static final String ICONO_TEMA = "iconoTema";
    public static final String TIPO_JUEGO = "tipoJuego";

    /**
     * Every statement uses this name, so one class serves several topic tables with the same
     * layout.
     */
    private String nombreTabla;
    private ParametrosApp parametrosApp;

    public TemaBD(Context ctx,ParametrosApp parametrosApp) {
        this(ctx,TABLENAME,parametrosApp);
    }

    public TemaBD(Context ctx,String nombreTabla,ParametrosApp parametrosApp) {
        super(ctx,nombreTabla);
        this.nombreTabla=nombreTabla;
        this.parametrosApp=parametrosApp;
    }

    public void iniciarTabla() {
        if (!iniciadaConexion) {
            SQLiteDatabase db = this.getWritableDatabase();

            if (!this.existeTabla(db, nombreTabla)) {
                crearTabla(db);
            }

            db.close();
            iniciadaConexion = true;
        }
    }

    private void crearTabla(SQLiteDatabase db) {
        String sql;
        // A null parametrosApp falls through to the non-psico layout, which has no idBloque
        // column.
        if(parametrosApp!=null&&parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO) {
            sql = " CREATE TABLE " + nombreTabla
                    + " (" + IDTEMA + " INTEGER, "
                    + TEMA + " TEXT, "
                    + IDBLOQUE + " INTEGER, "
                    + NUMEROTEST + " INTEGER DEFAULT 0, " + ESTADO + " INTEGER DEFAULT 0, " + ACTIVO + " INTEGER DEFAULT 1, "
                    + ICONO_TEMA + " TEXT); ";
        }else{
            sql = " CREATE TABLE " + nombreTabla
                    + " (" + IDTEMA + " INTEGER, "
                    + TEMA + " TEXT, "
                    + NUMEROTEST + " INTEGER DEFAULT 0, " + ESTADO + " INTEGER DEFAULT 0, " + ACTIVO + " INTEGER DEFAULT 1, "
                    + ICONO_TEMA + " TEXT); ";
        }

        db.execSQL(sql);
    }

    public void reiniciarTabla() {
        SQLiteDatabase db = this.getWritableDatabase();
        this.borrarTabla(db);
        this.crearTabla(db);
        db.close();
    }

    public void addTema(List<Tema> temas) {
        SQLiteDatabase db = this.getConexionBD();

        this.addTema(db,temas);
    }


    /**
     * Closes the connection it is given once all rows are inserted, so the caller cannot keep
     * using that db afterwards. An empty list executes nothing but still closes it.
     */
    public void addTema(SQLiteDatabase db,List<Tema> temas) {

        Iterator<Tema> iterator = temas.iterator();
        while(iterator.hasNext()){
            Tema t = iterator.next();
            String sql;
            // This branch must match the one taken in crearTabla. Inserting idBloque into a table
            // built with the other layout makes execSQL throw.
            if(parametrosApp!=null&&parametrosApp.getTipoAplicacion()==ConstantesFijas.TIPO_APLICACION_PSICO) {
                sql = "INSERT INTO " + nombreTabla + "(" + IDTEMA + ", " + TEMA +  ", " + IDBLOQUE +", " + ICONO_TEMA + ") " +
                        "VALUES(" + t.getIdTema()+ "," + literal(t.getTema()) + ","+t.getIdBloque()+","+literal(t.getIconoTema())+")";
            }else {
                sql = "INSERT INTO " + nombreTabla + "(" + IDTEMA + ", " + TEMA +  ", " + ICONO_TEMA + ") " +
                        "VALUES(" + t.getIdTema()+ "," + literal(t.getTema()) + ","+literal(t.getIconoTema())+")";
            }
            db.execSQL(sql);
            inserts.add(sql);
        }
        db.close();
    }

    /**
     * Rewrites only the name and test count of every row with that idTema, leaving estado and
     * activo untouched. It also closes the given connection.
     */
    public void updateTema(SQLiteDatabase db, Tema tema) {
        String sql = "UPDATE  " + nombreTabla + " SET "+
                TEMA + "=" + literal(tema.getTema())+ ","+
                NUMEROTEST +"=" + tema.getNumeroTest() +
                " WHERE "+IDTEMA+"="+tema.getIdTema();
        db.execSQL(sql);
        db.close();
    }

    public void activarTema(Tema tema) {
        SQLiteDatabase db = this.getConexionBD();

        String sql = "UPDATE "+nombreTabla+" set "+ACTIVO+"=1"+" WHERE "+IDTEMA+"="+tema.getIdTema();
        db.execSQL(sql);
        db.close();
    }

    /**
     * Runs one UPDATE per topic, all on a single connection that is closed at the end. Ids with no
     * matching row are left unchanged without error.
     */
    public void actualizarValores(List<Tema> temaValores) {
        SQLiteDatabase db = this.getConexionBD();
        Iterator<Tema> iterator = temaValores.iterator();
        while(iterator.hasNext()){
            Tema t = iterator.next();
            String sql = "UPDATE "+nombreTabla+" set "+ESTADO+"="+t.getEstado()+" WHERE "+IDTEMA+"="+t.getIdTema();
            db.execSQL(sql);
        }
        db.close();
    }

    public void reiniciarEstados() {
        SQLiteDatabase db = this.getConexionBD();
        String sql = "UPDATE "+nombreTabla+" set "+ESTADO+"=0 ";
        db.execSQL(sql);
        db.close();
    }

    public String getNombreTabla() {
        return nombreTabla;
    }
}
