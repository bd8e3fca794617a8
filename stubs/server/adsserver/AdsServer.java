// Stand-in for the in-house ads server (not rebuilt here). It answers GET /ads/<package> with the
// ads JSON kept for that package in stubs/server/<package>.json, and 404 for a package it has none
// for. It listens on this machine only; the app's ads_base_url string points at it.
// Run alone from the project folder: java stubs/server/adsserver/AdsServer.java [port]
package adsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdsServer {
    public static final int PORT = 8089;

    private AdsServer() {
    }

    public static HttpServer start(int port) throws IOException {
        Path folder = Paths.get("stubs", "server");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ads/", exchange -> {
            String packageName = exchange.getRequestURI().getPath().substring("/ads/".length());
            Path file = folder.resolve(packageName + ".json");
            boolean known = !packageName.contains("/") && Files.isRegularFile(file);
            byte[] body = known ? Files.readAllBytes(file) : "no ads for this package".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", known ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("ads server stand-in listening on 127.0.0.1:" + port);
    }
}
