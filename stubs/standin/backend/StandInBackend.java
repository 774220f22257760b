package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's backend servers (the *.example hosts, their ws:// sockets and the fixed
 * address that MenuOtherActivity names), which cannot be had here. It answers each request from a
 * data folder: the file named after the request's path plus ".json" (a text message on a socket is
 * answered with the socket path's file), 404 where there is none, and it records every request with
 * its form parameters. The app reaches it through JVM settings, not edited URLs: install() makes
 * this machine's SOCKS relay the JVM's proxy, so every host and port the app dials lands here, and
 * makes the JVM trust the stand-in's own certificate (standin.p12) for https.
 */
public class StandInBackend implements Closeable {

    /** One request that the app sent: a socket message has method "WS" and its text under "message". */
    public static class Request {
        public final String method, host, path;
        public final Map<String, String> params;

        Request(String method, String host, String path, Map<String, String> params) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + params;
        }
    }

    private static final char[] PASSWORD = "standin".toCharArray();

    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final HttpServer http;
    private final HttpsServer https;
    private final WebSocketServer ws;
    private final ServerSocket socks;
    private final SSLContext sslContext;

    public StandInBackend(File dataDir) throws Exception {
        this.dataDir = dataDir;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInBackend.class.getResourceAsStream("standin.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::answer);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/", this::answer);
        https.start();

        final CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(loopback, 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                String path = URI.create(conn.getResourceDescriptor()).getPath();
                Map<String, String> params = new LinkedHashMap<>();
                params.put("message", message);
                requests.add(new Request("WS", "", path, params));
                byte[] reply = data(path);
                if (reply != null) {
                    conn.send(new String(reply, StandardCharsets.UTF_8));
                }
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        started.await(10, TimeUnit.SECONDS);

        socks = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(this::acceptSocks, "standin-socks");
        accept.setDaemon(true);
        accept.start();
    }

    /** Sends the JVM's sockets (http, https, ws) through this stand-in and trusts its certificate. */
    public void install() {
        System.setProperty("socksProxyHost", "127.0.0.1");
        System.setProperty("socksProxyPort", String.valueOf(socks.getLocalPort()));
        SSLContext.setDefault(sslContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        // The default hostname verifier checks names against the certificate, but this one passes
        // any name ending in ".example" and fails every other name, even though the certificate is
        // trusted.
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> host.endsWith(".example"));
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The file that answers a path: the data folder's path + ".json", or null. */
    private byte[] data(String path) {
        // Leading and trailing slashes are stripped, so "/api/list/" is answered by dataDir's
        // "api/list.json".
        File file = new File(dataDir, path.replaceAll("^/+|/+$", "") + ".json");
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Only a body with no Content-Type or a form Content-Type is parsed, so a JSON body is
        // logged with its query parameters alone. For a duplicate key, the last value wins.
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        requests.add(new Request(exchange.getRequestMethod(), host == null ? "" : host, uri.getPath(), params));
        byte[] reply = data(uri.getPath());
        int status = reply == null ? 404 : 200;
        if (reply == null) {
            reply = "Not Found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
        } else {
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void acceptSocks() {
        while (!socks.isClosed()) {
            try {
                final Socket client = socks.accept();
                Thread t = new Thread(() -> relay(client), "standin-relay");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * A SOCKS5 CONNECT (no authentication), whatever the target: TLS goes to the https server, a
     * WebSocket upgrade to the socket server, anything else to the http server.
     */
    private void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            int methods = readHeader(in, 2)[1];
            in.readNBytes(methods);
            out.write(new byte[]{5, 0});
            byte[] req = readHeader(in, 4);
            int atyp = req[3];
            // Per SOCKS5, address type 1 is 4 IPv4 bytes and 4 is 16 IPv6 bytes; any other type
            // reads a one-byte length and then that many name bytes.
            in.readNBytes(atyp == 1 ? 4 : atyp == 4 ? 16 : in.read());
            in.readNBytes(2);
            // Success is reported at once, before any upstream connect, so every target connects,
            // and paths with no data get a 404 from the http server.
            out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();

            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int first = in.read();
            if (first < 0) {
                return;
            }
            head.write(first);
            int port;
            // A first byte of 0x16 is a TLS handshake record and goes to https unread. Any other
            // tunnel is buffered up to the blank line that ends the HTTP headers, then replayed
            // upstream.
            if (first == 0x16) {
                port = https.getAddress().getPort();
            } else {
                while (!head.toString(StandardCharsets.ISO_8859_1).contains("\r\n\r\n")) {
                    int b = in.read();
                    if (b < 0) {
                        return;
                    }
                    head.write(b);
                }
                boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
                port = upgrade ? ws.getPort() : http.getAddress().getPort();
            }
            try (Socket upstream = new Socket(Proxy.NO_PROXY)) {
                upstream.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                upstream.getOutputStream().write(head.toByteArray());
                Thread back = new Thread(() -> pipe(upstream, c), "standin-pipe");
                back.setDaemon(true);
                back.start();
                pipe(c, upstream);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the app closed its side
        }
    }

    private static byte[] readHeader(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n || b[0] != 5) {
            throw new IOException("not SOCKS5");
        }
        return b;
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    @Override
    public void close() throws IOException {
        socks.close();
        http.stop(0);
        https.stop(0);
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
