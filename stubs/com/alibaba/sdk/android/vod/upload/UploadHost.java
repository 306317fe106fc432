// Stand-in for the OSS host that serves what the Aliyun VOD upload SDK stored (not reachable here): a loopback HTTP
// server that serves each bucket's folder under the host the app's URLs name, http://<bucket>.<endpoint host>/<object>.
package com.alibaba.sdk.android.vod.upload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bucket hosts (bucket + "." + the endpoint's host, e.g. oc-upload.localhost) name no address this machine
 * resolves, so the process's proxy selector sends HTTP requests for them to the loopback server, which answers a GET
 * with the stored object of that bucket (404 when there is none). Other hosts go as before.
 */
public final class UploadHost {
    /** Bucket host, lower case, to the folder its objects are stored in. */
    private static final Map<String, File> BUCKETS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ProxySelector previous;

    private static final ProxySelector SELECTOR = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            if ("http".equalsIgnoreCase(uri.getScheme()) && host != null && BUCKETS.containsKey(host.toLowerCase(Locale.US))) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
            }
            return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (previous != null) {
                previous.connectFailed(uri, address, e);
            }
        }
    };

    private UploadHost() {
    }

    /** Serves folder as the bucket at the endpoint (http://host[:port]); the latest folder of a bucket host wins. */
    static synchronized void serve(String endpoint, String bucket, File folder) throws IOException {
        BUCKETS.put((bucket + "." + URI.create(endpoint).getHost()).toLowerCase(Locale.US), folder);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", UploadHost::answer);
            server.start();
        }
        if (ProxySelector.getDefault() != SELECTOR) {
            if (previous == null) {
                previous = ProxySelector.getDefault();
            }
            ProxySelector.setDefault(SELECTOR);
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        File folder = BUCKETS.get(host.toLowerCase(Locale.US));
        File file = folder == null || !"GET".equals(exchange.getRequestMethod()) ? null : new File(folder, uri.getPath());
        sendFile(exchange, file);
    }

    /** Answers with the file's bytes and a content type from its name, or 404 when there is no such file. */
    public static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
