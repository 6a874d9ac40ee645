/*
 * Holds one app entry (id, name, paid-version path, button colour and display order) and derives
 * an icon file name and icon location when none were set. getRutaIcono builds on getNombreIcono,
 * which falls back to a name made from nombre whenever nombreIcono is empty.
 */
package com.base.testOpos.persistence;

import android.annotation.SuppressLint;

import java.io.Serializable;

@SuppressLint("DefaultLocale")
public class App  implements Serializable {


	private static final long serialVersionUID = 1L;
	
	private Integer idApp;
	
	private String nombre;
	
	private String rutaVersionPago;
	
	private String bottonColor;
	
	private int orden;
	
	private String rutaIcono;
	
	private String nombreIcono;

	/**
	 * Both constructors start the icon fields as empty strings, which the getters treat as "not
	 * set"; a null here would make their equals("") checks throw.
	 */
	public App(){
		this.rutaIcono="";
		this.nombreIcono="";
	}
	
	public App(int idApp,String nombre,String rutaVersionPago,String bottonColor,int orden){
		
		this.idApp=idApp;
		
		this.nombre=nombre;
		
		this.rutaVersionPago=rutaVersionPago;
		
		this.bottonColor=bottonColor;
		
		this.orden=orden;

		this.rutaIcono="";
		
		this.nombreIcono="";
	}

	public Integer getIdApp() {
		return idApp;
	}

	public void setIdApp(Integer idApp) {
		this.idApp = idApp;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getRutaVersionPago() {
		return rutaVersionPago;
	}

	public void setRutaVersionPago(String rutaVersionPago) {
		this.rutaVersionPago = rutaVersionPago;
	}

	public String getBottonColor() {
		return bottonColor;
	}

	public void setBottonColor(String bottonColor) {
		this.bottonColor = bottonColor;
	}
	
	/**
	 * With no icon name set, spaces and slashes become underscores, several accented or
	 * multi-character sequences become plain vowels or n, and the result is lower-cased with
	 * ".png" added; for example "Mi App" gives "mi_app.png".
	 */
	public String getNombreIcono(){
		String salida;
		if (nombreIcono.equals("")){
			salida=nombre.replace(" ", "_").
					replace("\u00c3\u00a1", "a").
					replace("\u00c3\u00a9", "e").
					replace("\u00c3\u00ad", "i").
					replace("\u00c3\u00b3", "o").
					replace("\u00c3\u00ba", "u").
					replace("/", "_").
					replace("\u00c3\u00b1", "n").
					replace(" ", "_").
					replace("á", "a").
					replace("é", "e").
					replace("í", "i").
					replace("ó", "o").
					replace("ú", "u").
					replace("/", "_").
					replace("ñ", "n").toLowerCase()+".png";
		}else{
			salida=nombreIcono;
		}		
		// Any "gif" becomes "png", and ".png" is appended only when "png" appears nowhere, so
		// "logo.gif" becomes "logo.png" and "logo" becomes "logo.png".
		salida=salida.replace("gif", "png");
		
		if (!salida.contains("png")){
			salida+=".png";
		}
		return salida;
	}
	
	public void setNombreIcono(String nombreIcono){
		// Null is ignored, so the field keeps its earlier value and getNombreIcono's empty check
		// cannot throw.
		if (nombreIcono!=null){
			this.nombreIcono=nombreIcono;
		}		
	}
	
	public String getRutaIcono(){
		// An empty rutaIcono yields the servidorApps system property (or its built-in default)
		// plus "/iconosApps/png/" and the derived icon name.
		return rutaIcono.equals("")?System.getProperty("servidorApps", "http://www.iconos-apps.example")+"/iconosApps/png/"+getNombreIcono():rutaIcono;
	}

	public void setRutaIcono(String rutaIcono){
		this.rutaIcono=rutaIcono;
	}
	
	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

}
