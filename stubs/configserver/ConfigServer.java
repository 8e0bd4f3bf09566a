// Stand-in for the app's config server (stubs/): answers GET /api.php?id=<app id> with the JSON
// stored in <folder>/<app id>.json, read anew on each request, and 404 for an id it holds no file for.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {

    /** The port of the app's server_url, and the folder of configs as seen from the project's root. */
    public static final int PORT = 8765;
    public static final String FOLDER = "stubs/config";

    /** Arguments: [port] [folder]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File folder = new File(args.length > 1 ? args[1] : FOLDER);
        start(port, folder);
        System.out.println("Config server on http://127.0.0.1:" + port + "/api.php?id=<app id>, serving " + folder);
    }

    /** Starts serving on loopback; stop it with stop(0). */
    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File config = new File(folder, appId(exchange.getRequestURI().getQuery()) + ".json");
                if (!config.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(config.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static String appId(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("id=")) {
                    return pair.substring(3);
                }
            }
        }
        return "";
    }
}
