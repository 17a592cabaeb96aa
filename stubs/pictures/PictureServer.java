/*
 * Stand-in for the recipe picture server (images.example and recipeapp.example, not reachable
 * here): serves the placeholder JPEGs of a folder by path, /recipe_gujarati/<image>.jpg, on
 * 127.0.0.1 at a free port; anything else is 404. The app's URLs stay as written: useAsProxy()
 * points the JVM's plain-HTTP proxy at this server.
 */
package pictures;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PictureServer {

    /** The URLs asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    public PictureServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.add(exchange.getRequestURI().toString());
                File file = new File(folder, path);
                if (path.matches("/recipe_gujarati/[^/]+\\.jpg") && file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
