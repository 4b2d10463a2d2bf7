/*
 * Stand-in for the company's web service, not the real one (see README). On 127.0.0.1 at a given
 * port it serves a data folder: GET /NAME/ answers the JSON array in NAME.json, GET of any other
 * path answers the file at that path (the placeholder images), and POST /contactus/ keeps the
 * contact form it gets in messages and answers 200. A missing file answers 404.
 *
 * On its own: java stubs/webservice/src/webservice/WebServiceStub.java [port] [data folder]
 * (defaults 8080 and stubs/webservice/data); it prints each contact message it gets.
 */
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebServiceStub {

    public static final File DEFAULT_DATA = new File("stubs/webservice/data");

    /** Every contact form received, in order: full_name, email, message, phone_number. */
    public final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();
    private final File data;
    private final HttpServer server;
    private boolean printMessages;

    public WebServiceStub(int port, File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && path.equals("/contactus/")) {
            Map<String, String> message = parseForm(exchange.getRequestBody());
            messages.add(message);
            if (printMessages) {
                System.out.println("contact message: " + message);
            }
            answer(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.endsWith("/") ? path.substring(1, path.length() - 1) + ".json" : path.substring(1);
        File file = new File(data, name);
        if (!exchange.getRequestMethod().equals("GET") || !file.isFile()) {
            answer(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".json")) {
            answer(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
        } else {
            answer(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        }
    }

    /** Reads a form-urlencoded body such as full_name=Ann&email=a%40b.example& into its fields. */
    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : new String(body.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = args.length > 1 ? new File(args[1]) : DEFAULT_DATA;
        WebServiceStub stub = new WebServiceStub(port, data);
        stub.printMessages = true;
        System.out.println("Web service stand-in on http://127.0.0.1:" + stub.port() + "/ serving " + data);
    }
}
