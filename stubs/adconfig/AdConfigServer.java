// Stand-in for the ad config server (adconfig.example and its mirror), which can't be had here:
// serves the files of a folder by request path, with their length, on this machine at the port of
// the http.proxyPort setting, so that the JVM's proxy settings point Open's requests at it.
// The app's own config is in stubs/adconfig/files.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdConfigServer {

	public static HttpServer start(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, String.valueOf(exchange.getRequestURI().getPath()));
			if (file.isFile()) {
				byte[] data = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, data.length);
				exchange.getResponseBody().write(data);
			}
			else
				exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		return server;
	}
}
