package com.base.testOpos.persistence;

/**
 * Posición vertical y dimensiones calculadas para colocar una vista en pantalla.
 */
public class ParametrosLayout {

	/**
	 * All three stay 0 until set. Nothing here checks their ranges.
	 */
	private int posicionY;
	private int ancho;
	private int alto;

	public ParametrosLayout() {

	}

	public int getPosicionY() {
		return posicionY;
	}

	public void setPosicionY(int posicionY) {
		this.posicionY = posicionY;
	}

	public int getAncho() {
		return ancho;
	}

	public void setAncho(int ancho) {
		this.ancho = ancho;
	}

	public int getAlto() {
		return alto;
	}

	public void setAlto(int alto) {
		this.alto = alto;
	}

}
