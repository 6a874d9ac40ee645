package com.base.testOpos.persistence;

import android.graphics.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A movable piece with one or more target rectangles. It counts as correctly placed when the
 * centre of its rectangle lies inside any target.
 */
public class BotonTyping extends ElementoMapa implements Serializable,InterfazElementoMapa {

	private static final long serialVersionUID = 1L;

	//dimensiones de la imagen cuando se colocó por primera vez en la parte inferior
    private Rect recuadroOriginal;

    // posiciones en las que debería de estar la pieza para puntuar bien

    private List<Rect> recuadrosSoluciones=new ArrayList<Rect>();

	public BotonTyping(int id,String nombreImagen,int posicionX,int posicionY,int ancho,int altura){
		super(id,nombreImagen,posicionX,posicionY,ancho,altura);

	}
	
	/**
	 * Indica las coordenadas iniciales donde se posicionó por primera vez la pieza antes de que se moviera.
	 * Si la pieza es obligatoria sirve para colocarla en caso de que se pulse el botón solución 
	 * @param posicionX coordenada x donde se colocó por primera vez
	 * @param posicionY coordenada y donde se colocó por primera vez
	 * @param ancho dimensiones originales de la imagen al ser colocada por primera vez
	 * @param alto dimensiones originales de la imagen al ser colocada por primera vez
	 */
	public void setPosicionOriginal(int posicionX, int posicionY,
                                    int ancho, int alto) {

		// Rect takes left, top, right and bottom, so (10,20,30,40) gives Rect(10,20,40,60). The
		// current position and size are reset to the same values.
		recuadroOriginal=new Rect(posicionX, posicionY,
				posicionX+ ancho, posicionY+ alto);

		this.posicionX=posicionX;
		this.posicionY=posicionY;
		this.ancho=ancho;
		this.altura=alto;
	}
	
	public Rect getRecuadroOriginal(){
		return recuadroOriginal;
	}
	
	/**
	 * Rellena las coordenadas y dimensiones de la posición correcta donde debe estar o donde está una pieza si la posición es correcta 
	 * @param recuadroSolucion coordenadas y dimensiones de la posición correcta
	 */
	public void addPosicionSolucion(Rect recuadroSolucion){
		// Each call also moves the piece onto the new target. After several calls the position and
		// size are those of the last one; Rect(0,0,50,30) gives width 50 and height 30.
		recuadrosSoluciones.add(recuadroSolucion);		
		//inicialmente las dimensiones son las indicadas en la solución
		this.posicionX=recuadroSolucion.left;
		this.posicionY=recuadroSolucion.top;
		this.ancho=recuadroSolucion.right- recuadroSolucion.left;
		this.altura=recuadroSolucion.bottom- recuadroSolucion.top;
	}

    /**
     * Indica otras posiciones en las que puede estar colocado el botónNo necesita ser redimensionado ya que se consideran iguales
     * sólo sirve para calcular cuándo está en una solución
     * @param recuadroSolucion coordenadas de la posición acertada
     */
    public void addOtrasPosicionesSolucion(Rect recuadroSolucion){
        // Adds an accepted target without touching the current position or size.
        recuadrosSoluciones.add(recuadroSolucion);
    }

    /**
     * Returns the live list, so changes made by the caller affect esSolucion.
     */
    public List<Rect> getRecuadrosSoluciones(){
        return recuadrosSoluciones;
    }

    /**
     * Indica si la posición en la que se encuentra es una solución
     * @param recuadro rectángulo donde se ha colocado la pieza por segunda vez si era una pieza colocada incorrectamente
     * @return true si el centro del recuadro está en alguna solución, false en caso contrario
     */
    public boolean esSolucion(Rect recuadro){
        return getRecuadroSolucion(recuadro)!=null;
    }


    /**
     * Indica si la posición en la que se encuentra un punto es una solución
     * @param xCentroOriginal posición x del punto
     * @param yCentroOriginal posición y del punto
     * @return la nueva posición donde estaría el punto si es que hay alguna en acierto, en caso contrario es null
     */
    private Rect esSolucion(int xCentroOriginal, int yCentroOriginal){
        // The first target in insertion order that contains the point wins. With no targets the
        // result is null.
        int i=0;
        Rect salida=null;
        while (i<recuadrosSoluciones.size() && salida==null){
            if (recuadrosSoluciones.get(i).contains(xCentroOriginal,yCentroOriginal)){
                salida=recuadrosSoluciones.get(i);
            }
            i++;
        }
        return salida;
    }


    public Rect getRecuadroSolucion(Rect recuadro) {
        //se pilla el centro de la imagen para esa posición original
        int xCentroOriginal=(recuadro.left+recuadro.right)/2;
        int yCentroOriginal=(recuadro.bottom+recuadro.top)/2;

        //indica si el punto de control corresponde a alguna solución
        //por si hubiera más de una pasa por todas            
        //mientras no sea una posición solución sigue recorriendo las demás

        return this.esSolucion(xCentroOriginal, yCentroOriginal);
    }


}
