/*
 * Stand-in for the translation server behind Constant.ServerUrl.BASE_URL (the Yandex translate
 * API v1.5), which can't be reached from here. It answers tr.json/translate?key=..&text=..&lang=xx-yy
 * on a local port with {"code":200,"lang":"xx-yy","text":["..."]}, handing the translation on to
 * Debian's apertium, and with {"code":N,"message":"..."} where it can't translate.
 * Start: java stubs/TranslationServer.java [port]   (port 8080 by default)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

public class TranslationServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        List<String> modes = Arrays.asList(run(null, "apertium", "-l").trim().split("\\s+"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1.5/tr.json/translate", exchange -> translate(exchange, modes));
        server.start();
        System.out.println("Translation server on http://localhost:" + port + " with apertium modes " + modes);
    }

    private static void translate(HttpExchange exchange, List<String> modes) throws IOException {
        Map<String, String> params = new HashMap<>();
        // Only query-string parameters are read, so a text sent in a POST body counts as missing,
        // whereas the public API also accepted POST.
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        // The key parameter is never checked, so any key or none is answered, unlike the public
        // API, which refuses an invalid key.
        String lang = params.getOrDefault("lang", "");
        String[] codes = lang.split("-");
        String mode = codes.length == 2 ? iso3(codes[0]) + "-" + iso3(codes[1]) : "";
        int code = 200;
        String body;
        if (params.get("text") == null) {
            code = 400;
            body = error(code, "The text parameter is missing");
        } else if (!modes.contains(mode)) {
            code = 501;
            body = error(code, "The specified translation direction is not supported");
        } else {
            try {
                String translation = run(params.get("text") + "\n", "apertium", "-u", mode).replaceAll("\\s+$", "");
                body = "{\"code\":200,\"lang\":\"" + json(lang) + "\",\"text\":[\"" + json(translation) + "\"]}";
            } catch (IOException e) {
                code = 422;
                body = error(code, "The text cannot be translated");
            }
        }
        System.out.println(lang + " " + code + " " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The ISO 639-3 code that apertium's modes use for a two-letter code, e.g. "en" to "eng". */
    private static String iso3(String code) {
        try {
            return new Locale(code).getISO3Language();
        } catch (MissingResourceException e) {
            return code;
        }
    }

    /** Runs a command with the given standard input and returns its output; a failure is an IOException. */
    private static String run(String input, String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            if (input != null)
                in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream out = process.getInputStream()) {
            out.transferTo(output);
        }
        try {
            if (process.waitFor() != 0)
                throw new IOException(String.join(" ", command) + " failed");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private static String error(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + json(message) + "\"}";
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\')
                out.append('\\').append(c);
            else if (c < 0x20)
                out.append(String.format("\\u%04x", (int) c));
            else
                out.append(c);
        }
        return out.toString();
    }
}
