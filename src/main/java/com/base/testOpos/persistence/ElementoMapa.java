package com.base.testOpos.persistence;

import android.app.Activity;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * Imagen colocada en una capa en unas coordenadas y con unas dimensiones concretas.
 * También sirve sólo para transportar coordenadas (efectos especiales).
 */
public class ElementoMapa implements Serializable, InterfazElementoMapa {

	private static final long serialVersionUID = 1L;
	private int id;
	private String nombreImagen;
	protected int posicionX;
	protected int posicionY;
	protected int ancho;
	protected int altura;

	public ElementoMapa(int id, String nombreImagen, int posicionX, int posicionY, int ancho, int altura) {
		this.id = id;
		this.nombreImagen = nombreImagen;
		this.posicionX = posicionX;
		this.posicionY = posicionY;
		this.ancho = ancho;
		this.altura = altura;
	}

	public int getId() {
		return id;
	}

	@Override
	public String getNombreImagen() {
		return nombreImagen;
	}

	/**
	 * Clave única del elemento: id + "_" + nombreImagen
	 */
	@Override
	public String getClave() {
		return id + "_" + nombreImagen;
	}

	public int getPosicionX() {
		return posicionX;
	}

	@Override
	public void setPosicionX(int posicionX) {
		this.posicionX = posicionX;
	}

	public int getPosicionY() {
		return posicionY;
	}

	@Override
	public void setPosicionY(int posicionY) {
		this.posicionY = posicionY;
	}

	public int getAncho() {
		return ancho;
	}

	public int getAltura() {
		return altura;
	}

	/**
	 * Crea un botón con la imagen del elemento y lo añade a la capa en su posición y con su tamaño
	 * @param activity actividad donde se muestra
	 * @param capa capa donde se añade el botón
	 * @return el botón añadido
	 */
	public Button publicarElementoMapa(Activity activity, RelativeLayout capa) {
		Button boton = new Button(activity);
		int idImagen = 0;
		if (nombreImagen != null && !nombreImagen.trim().equals("")) {
			idImagen = activity.getResources().getIdentifier(nombreImagen, "drawable", activity.getPackageName());
		}
		if (idImagen > 0) {
			boton.setBackgroundResource(idImagen);
		}
		boton.setPadding(0, 0, 0, 0);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ancho, altura);
		layoutParams.leftMargin = posicionX;
		layoutParams.topMargin = posicionY;
		capa.addView(boton, layoutParams);

		return boton;
	}

}
