package com.base.testOpos.activity;

/**
 * Para que la app guarde sus datos antes de sustituir las bases de datos (obtenerDatos) y los recupere después (procesarDatos)
 */
public interface ProcesarDatosBDInterface {

	void obtenerDatos();

	void procesarDatos();
}
