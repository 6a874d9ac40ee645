package com.base.testOpos.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Dirección web de un capítulo de la Biblia (www.biblegateway.com).
 * El número de libro es el idTema de los temas del Antiguo/Nuevo Testamento
 * (1 Génesis ... 66 Apocalipsis). En español, versión Reina-Valera 1960; en otro idioma, King James.
 */
public class UrlCapitulosBiblia {

	private static final String URL_BASE = "https://www.biblegateway.com/";

	private static final String[] LIBROS_ES = {
		"G\u00e9nesis", "\u00c9xodo", "Lev\u00edtico", "N\u00fameros", "Deuteronomio", "Josu\u00e9", "Jueces", "Rut",
		"1 Samuel", "2 Samuel", "1 Reyes", "2 Reyes", "1 Cr\u00f3nicas", "2 Cr\u00f3nicas", "Esdras", "Nehem\u00edas",
		"Ester", "Job", "Salmos", "Proverbios", "Eclesiast\u00e9s", "Cantares", "Isa\u00edas", "Jerem\u00edas",
		"Lamentaciones", "Ezequiel", "Daniel", "Oseas", "Joel", "Am\u00f3s", "Abd\u00edas", "Jon\u00e1s",
		"Miqueas", "Nah\u00fam", "Habacuc", "Sofon\u00edas", "Hageo", "Zacar\u00edas", "Malaqu\u00edas", "Mateo",
		"Marcos", "Lucas", "Juan", "Hechos", "Romanos", "1 Corintios", "2 Corintios", "G\u00e1latas",
		"Efesios", "Filipenses", "Colosenses", "1 Tesalonicenses", "2 Tesalonicenses", "1 Timoteo", "2 Timoteo", "Tito",
		"Filem\u00f3n", "Hebreos", "Santiago", "1 Pedro", "2 Pedro", "1 Juan", "2 Juan", "3 Juan",
		"Judas", "Apocalipsis"
	};

	private static final String[] LIBROS_EN = {
		"Genesis", "Exodus", "Leviticus", "Numbers", "Deuteronomy", "Joshua", "Judges", "Ruth",
		"1 Samuel", "2 Samuel", "1 Kings", "2 Kings", "1 Chronicles", "2 Chronicles", "Ezra", "Nehemiah",
		"Esther", "Job", "Psalms", "Proverbs", "Ecclesiastes", "Song of Songs", "Isaiah", "Jeremiah",
		"Lamentations", "Ezekiel", "Daniel", "Hosea", "Joel", "Amos", "Obadiah", "Jonah",
		"Micah", "Nahum", "Habakkuk", "Zephaniah", "Haggai", "Zechariah", "Malachi", "Matthew",
		"Mark", "Luke", "John", "Acts", "Romans", "1 Corinthians", "2 Corinthians", "Galatians",
		"Ephesians", "Philippians", "Colossians", "1 Thessalonians", "2 Thessalonians", "1 Timothy", "2 Timothy", "Titus",
		"Philemon", "Hebrews", "James", "1 Peter", "2 Peter", "1 John", "2 John", "3 John",
		"Jude", "Revelation"
	};

	private Integer idTema;
	private boolean espanol;

	/**
	 * @param idTema tema del test (se usa si la pregunta no indica un libro válido)
	 */
	public UrlCapitulosBiblia(Context context, Integer idTema, ParametrosApp parametrosApp) {
		this.idTema = idTema;
		String idioma = parametrosApp.getIdioma();
		this.espanol = idioma != null && idioma.toLowerCase().startsWith("es");
	}

	/**
	 * URL del capítulo numFichero del libro tema; sin capítulo válido, el libro entero.
	 * Si ni tema ni el idTema del test son un libro (1-66), la portada de la web.
	 */
	public String getURLCapitulo(Integer tema, Integer numFichero) {
		Integer libro = esLibro(tema) ? tema : (esLibro(idTema) ? idTema : null);
		if (libro == null) {
			return URL_BASE;
		}

		String[] libros = espanol ? LIBROS_ES : LIBROS_EN;
		String version = espanol ? "RVR1960" : "KJV";

		String pasaje = libros[libro - 1];
		if (numFichero != null && numFichero > 0) {
			pasaje = pasaje + " " + numFichero;
		}

		return URL_BASE + "passage/?search=" + codificar(pasaje) + "&version=" + version;
	}

	private static boolean esLibro(Integer numero) {
		return numero != null && numero >= 1 && numero <= LIBROS_ES.length;
	}

	private static String codificar(String texto) {
		try {
			return URLEncoder.encode(texto, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return texto.replace(" ", "+");
		}
	}

}
