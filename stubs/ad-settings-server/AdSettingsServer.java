// Stand-in for the app's ad-settings server (see README: stubs/). It serves the settings file kept
// beside it, ad-settings.json, at /adids on this machine's port 8099, where the app's
// ad_settings_url string points. Edit the file to change what the app gets; each request reads it
// anew. Run: java stubs/ad-settings-server/AdSettingsServer.java
package com.dranenor.mehndidesign;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdSettingsServer {

    public static final Path SETTINGS = Paths.get("stubs/ad-settings-server/ad-settings.json");

    public static HttpServer start(Path settings) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8099), 0);
        server.createContext("/adids", exchange -> {
            byte[] body = Files.readAllBytes(settings);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(SETTINGS);
        System.out.println("ad settings served at http://localhost:8099/adids from " + SETTINGS);
    }
}
