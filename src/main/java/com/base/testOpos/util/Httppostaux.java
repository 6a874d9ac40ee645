/*
 * Sends form fields by HTTP POST and parses the whole reply body as a JSON array; any failure,
 * from connecting to parsing, is printed and turned into null.
 */
package com.base.testOpos.util;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Envía un formulario por POST al servidor y devuelve su respuesta como JSONArray
 */
public class Httppostaux {

	/**
	 * Devuelve null si no se puede conectar con el servidor o si la respuesta no es un JSONArray
	 */
	public JSONArray getserverdata(ArrayList<NameValuePair> parameters, String urlwebserver) {
		try {
			StringBuilder formulario = new StringBuilder();
			// Each name and value is encoded as UTF-8 and the pairs are joined with '&', so name
			// "q" with value "a b" gives q=a+b.
			for (NameValuePair parametro : parameters) {
				if (formulario.length() > 0) formulario.append('&');
				formulario.append(URLEncoder.encode(parametro.getName(), "UTF-8")).append('=').append(URLEncoder.encode(parametro.getValue(), "UTF-8"));
			}
			HttpURLConnection conexion = (HttpURLConnection) new URL(urlwebserver).openConnection();
			// Ten-second limits on connecting and on reading keep a stalled server from holding
			// the caller much longer.
			conexion.setConnectTimeout(10000);
			conexion.setReadTimeout(10000);
			conexion.setRequestMethod("POST");
			conexion.setDoOutput(true);
			conexion.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream salida = conexion.getOutputStream()) {
				salida.write(formulario.toString().getBytes("UTF-8"));
			}
			ByteArrayOutputStream respuesta = new ByteArrayOutputStream();
			try (InputStream entrada = conexion.getInputStream()) {
				byte[] buffer = new byte[4096];
				// Bytes are read in 4 KB chunks until end of stream and decoded only once at the
				// end, so a multibyte character split across chunks stays intact.
				for (int leidos; (leidos = entrada.read(buffer)) != -1; ) respuesta.write(buffer, 0, leidos);
			}
			return new JSONArray(respuesta.toString("UTF-8"));
		} catch (Exception e) {
			System.out.println("Httppostaux: " + e);
			return null;
		}
	}
}
