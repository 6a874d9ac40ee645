package com.base.testOpos.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see Clase contenedora con los mapas de fotos y los valores para fotos aleatorias
 * 
 * */
public class ResourcesFotos{
	
	/**
	 * @see Nombre de la foto e id de su recurso
	 * */
	public Map<String,Integer> mapa1=new HashMap<String,Integer>();
	
	/**
	 * Maps a lowercase name to a resource id. This map is searched only by substring of the
	 * question text.
	 */
	public Map<String,Integer> mapa2 = new HashMap<String,Integer>();
	
	/**
	 * Ids for the random fallback. If the list is empty, no photo is found and 0 is returned.
	 */
	public List<Integer> valoresAleatorios= new ArrayList<Integer>();
	

	/**
	 * @see Getter y Setters
	 * */
	public Map<String, Integer> getMapa1() {
		// Returns the live map, not a copy, so callers' changes affect later lookups.
		return mapa1;
	}
	
	public void setMapa1(Map<String, Integer> mapa1) {
		this.mapa1 = mapa1;
	}
	
	public List<Integer> getValoresAleatorios() {
		return valoresAleatorios;
	}

	public void setValoresAleatorios(List<Integer> valoresAleatorios) {
		this.valoresAleatorios = valoresAleatorios;
	}

	public Map<String, Integer> getMapa2() {
		return mapa2;
	}

	public void setMapa2(Map<String, Integer> mapa2) {
		this.mapa2 = mapa2;
	}
}
