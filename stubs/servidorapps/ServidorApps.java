/*
 * Sustituto del servidor de apps del editor (no se puede tener aquí): sirve los dos servicios que pide la
 * actualización diaria de la app, con los datos de un fichero de texto (datos.tsv), según lo que se le envía.
 *   POST /Apps/getListAppsYenlaces.php   (play_store, siglas_app): las apps de esa tienda menos la que pregunta
 *   POST /Apps/getConfiguracionesPubli.php (siglasAPPPro): la configuración de publicidad guardada para esa app
 * Y hace de servidor de iconos del editor: GET /iconosApps/png/<nombre> da el PNG de ese nombre de la carpeta
 * iconos/ junto al fichero de datos (404 si no está).
 * Arranque: java -cp target/classes servidorapps.ServidorApps [puerto] [fichero de datos]
 */
package servidorapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ServidorApps {

	private final HttpServer servidor;
	private final List<String> lineas;
	/** Peticiones atendidas */
	public final AtomicInteger peticiones = new AtomicInteger();

	public ServidorApps(int puerto, String fichero) throws IOException {
		lineas = Files.readAllLines(Paths.get(fichero), StandardCharsets.UTF_8);
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/Apps/getListAppsYenlaces.php", intercambio -> responder(intercambio, apps(formulario(intercambio))));
		servidor.createContext("/Apps/getConfiguracionesPubli.php", intercambio -> responder(intercambio, publicidad(formulario(intercambio))));
		Path iconos = Paths.get(fichero).resolveSibling("iconos");
		servidor.createContext("/iconosApps/png/", intercambio -> icono(intercambio, iconos.resolve(intercambio.getRequestURI().getPath().substring("/iconosApps/png/".length()))));
		servidor.start();
	}

	public int getPuerto() {
		return servidor.getAddress().getPort();
	}

	public void parar() {
		servidor.stop(0);
	}

	/** Líneas "app	play_store	siglas	idApp	nombre	rutaVersionPago	bottonColor	orden	icono" de esa tienda, menos la app que pregunta */
	private String apps(Map<String, String> formulario) {
		StringBuilder json = new StringBuilder();
		for (String linea : lineas) {
			String[] c = linea.split("\t");
			if (c[0].equals("app") && c[1].equals(formulario.get("play_store")) && !c[2].equals(formulario.get("siglas_app"))) {
				json.append(json.length() == 0 ? "" : ",").append("{\"idApp\":").append(c[3]).append(",\"nombre\":").append(texto(c[4]))
						.append(",\"rutaVersionPago\":").append(texto(c[5])).append(",\"bottonColor\":").append(texto(c[6]))
						.append(",\"orden\":").append(c[7]).append(",\"icono\":").append(texto(c[8])).append('}');
			}
		}
		return "[" + json + "]";
	}

	/** Líneas "publi	siglasAPPPro	clave	valor" de esa app, en un solo objeto */
	private String publicidad(Map<String, String> formulario) {
		StringBuilder json = new StringBuilder();
		for (String linea : lineas) {
			String[] c = linea.split("\t", 4);
			if (c[0].equals("publi") && c[1].equals(formulario.get("siglasAPPPro"))) {
				json.append(json.length() == 0 ? "" : ",").append(texto(c[2])).append(':').append(texto(c[3]));
			}
		}
		return json.length() == 0 ? "[]" : "[{" + json + "}]";
	}

	private static String texto(String valor) {
		return "\"" + valor.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private Map<String, String> formulario(HttpExchange intercambio) throws IOException {
		peticiones.incrementAndGet();
		Map<String, String> campos = new HashMap<>();
		for (String par : new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = par.split("=", 2);
			if (kv.length == 2) campos.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		return campos;
	}

	private static void icono(HttpExchange intercambio, Path png) throws IOException {
		if (!Files.isRegularFile(png)) {
			intercambio.sendResponseHeaders(404, -1);
			intercambio.close();
			return;
		}
		intercambio.getResponseHeaders().set("Content-Type", "image/png");
		intercambio.sendResponseHeaders(200, Files.size(png));
		try (OutputStream salida = intercambio.getResponseBody()) {
			Files.copy(png, salida);
		}
	}

	private static void responder(HttpExchange intercambio, String cuerpo) throws IOException {
		byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
		intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		intercambio.sendResponseHeaders(200, bytes.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		ServidorApps servidor = new ServidorApps(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "stubs/servidorapps/datos.tsv");
		System.out.println("Servidor de apps en http://127.0.0.1:" + servidor.getPuerto());
	}
}
