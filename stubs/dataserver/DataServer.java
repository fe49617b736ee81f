/*
 * Stand-in for the data server that MainActivity.fetchUrl reads (the string resource "url"
 * points here): serves pokemons.json from this folder, and this folder's placeholder.png for
 * every image URL under /img/. Run from the project's root.
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DataServer implements HttpHandler {
    public static final int PORT = 8765;
    static final Path DIR = Paths.get("stubs", "dataserver");

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", new DataServer());
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = path.equals("/pokemons.json") ? DIR.resolve("pokemons.json")
                : path.startsWith("/img/") ? DIR.resolve("placeholder.png") : null;
        byte[] body = file == null ? new byte[0] : Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", file == null ? "text/plain"
                : file.toString().endsWith(".png") ? "image/png" : "application/json");
        exchange.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("data server on http://localhost:" + PORT + "/pokemons.json");
    }
}
