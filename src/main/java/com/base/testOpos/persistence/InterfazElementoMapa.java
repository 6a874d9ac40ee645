package com.base.testOpos.persistence;

/**
 * Elemento colocado en pantalla por coordenadas (piezas de los juegos).
 */
public interface InterfazElementoMapa {

	/**
	 * Nombre del drawable que se muestra
	 */
	String getNombreImagen();

	/**
	 * Clave única del elemento
	 */
	String getClave();

	void setPosicionX(int posicionX);

	void setPosicionY(int posicionY);

}
