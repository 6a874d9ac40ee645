/*
 * One cell of a character grid: it pairs an Android Button with an image path and the character it
 * stands for, and keeps a correct or incorrect flag that starts false. setAcertado and setFallado
 * switch that flag, and isAcertado reads it.
 */
package com.base.testOpos.persistence;

import android.widget.Button;

import java.io.Serializable;

public class CasillaCaracter implements Serializable{

	private static final long serialVersionUID = 1L;

	private Button image;
	
	private String rutaImagen;
	
	private String caracter;
	
	private boolean acertado = false;
	
	public CasillaCaracter(Button image, String rutaImagen, String caracter){
		this.image = image;
		this.rutaImagen = rutaImagen;
		this.caracter = caracter;
	}
	
	public void setImage(Button image) {
		this.image = image;
	}

	public Button getImage() {
		return image;
	}

	public void setRutaImagen(String rutaImagen) {
		this.rutaImagen = rutaImagen;
	}

	public String getRutaImagen() {
		return rutaImagen;
	}

	public void setCaracter(String caracter) {
		this.caracter = caracter;
	}

	public String getCaracter() {
		return caracter;
	}

	public void setAcertado(){
		this.acertado = true;
	}
	
	public void setFallado(){
		this.acertado = false;
	}
	
	public boolean isAcertado(){
		return this.acertado;
	}
}
