/*
 * Stand-in for the packager's QC servlet (PACKAGER_QC_SERVLET_URL), which the RM asks to take a QC
 * package it has copied into the packager directory: the JDK HTTP server on 127.0.0.1.
 */
package com.dormebex.stubs.packager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Takes file=&lt;base&gt;.XML (form body or query) on any path and answers
 * &lt;res&gt;&lt;status&gt;1&lt;/status&gt;&lt;msg/&gt;&lt;/res&gt; when that ADI file and a content
 * file of the same base name are in the packager directory, status 0 with the reason when not.
 */
public class PackagerQcServlet {

    private static final Log LOG = LogFactory.getLog(PackagerQcServlet.class);

    private final int port;

    private final File directory;

    private HttpServer server;

    /**
     * @param port port on 127.0.0.1
     * @param directory the packager directory (the RM row's PACKAGER_URL)
     */
    public PackagerQcServlet(int port, File directory) {
        this.port = port;
        this.directory = directory;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (exchange.getRequestURI().getRawQuery() != null) {
            form = exchange.getRequestURI().getRawQuery() + "&" + form;
        }
        String file = null;
        for (String pair : form.split("&")) {
            if (pair.startsWith("file=")) {
                file = URLDecoder.decode(pair.substring(5), "UTF-8");
            }
        }
        String error = check(file);
        LOG.info("QC request for " + file + ": " + (error == null ? "taken" : error));
        byte[] answer = ("<res><status>" + (error == null ? 1 : 0) + "</status>"
                + (error == null ? "<msg/>" : "<msg>" + StringEscapeUtils.escapeXml(error) + "</msg>") + "</res>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** @return null when the package is complete, else why not */
    private String check(String file) {
        if (file == null || !file.endsWith(".XML") || file.contains("/") || file.contains(File.separator)) {
            return "Expected file=<name>.XML, got " + file;
        }
        if (!new File(directory, file).isFile()) {
            return file + " is not in the packager directory";
        }
        String prefix = file.substring(0, file.length() - 3);
        File[] contents = directory.listFiles((dir, name) -> name.startsWith(prefix) && !name.equals(file)
                && name.indexOf('.', prefix.length()) < 0 && new File(dir, name).length() > 0);
        return contents.length > 0 ? null : "No content " + prefix + "* beside " + file + " in the packager directory";
    }

    /**
     * Runs until killed. Args: port packagerDirectory.
     */
    public static void main(String[] args) throws Exception {
        new PackagerQcServlet(Integer.parseInt(args[0]), new File(args[1])).start();
        LOG.info("Packager QC servlet stand-in ready on 127.0.0.1:" + args[0]);
        Thread.currentThread().join();
    }
}
