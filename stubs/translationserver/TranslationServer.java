// Stand-in for the online translation service: a server on localhost:8765 translating phrase by phrase from WORDS
// (GET /translate?sl=&tl=&q=, answers a JSON string) and speaking through espeak-ng (GET /speech?lang=&text=, answers wav).
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class TranslationServer {
    static final List<String> LANGUAGES = Arrays.asList("en", "es", "fr", "de", "hi", "it", "pt");
    static final String[][] WORDS = {
            {"good morning", "buenos días", "bonjour", "guten morgen", "सुप्रभात", "buongiorno", "bom dia"},
            {"good night", "buenas noches", "bonne nuit", "gute nacht", "शुभ रात्रि", "buona notte", "boa noite"},
            {"thank you", "gracias", "merci", "danke", "धन्यवाद", "grazie", "obrigado"},
            {"hello", "hola", "salut", "hallo", "नमस्ते", "ciao", "olá"},
            {"friend", "amigo", "ami", "freund", "दोस्त", "amico", "amigo"},
            {"water", "agua", "eau", "wasser", "पानी", "acqua", "água"},
    };
    static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/translate", exchange -> {
            String text = translate(param(exchange, "q"), LANGUAGES.indexOf(param(exchange, "sl")), LANGUAGES.indexOf(param(exchange, "tl")));
            reply(exchange, ('"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"').getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/speech", exchange -> reply(exchange, new ProcessBuilder("espeak-ng", "-v", param(exchange, "lang"),
                "--stdout", param(exchange, "text")).start().getInputStream().readAllBytes()));
        server.start();
    }

    static String translate(String text, int from, int to) {
        if (to < 0) {
            return text;
        }
        String[] words = text.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.length; ) {
            int n = words.length - i;
            String found;
            while ((found = lookup(String.join(" ", Arrays.copyOfRange(words, i, i + n)), from, to)) == null && n > 1) {
                n--;
            }
            out.append(found == null ? words[i] : found).append(' ');
            i += n;
        }
        return out.toString().trim();
    }

    static String lookup(String phrase, int from, int to) {
        for (String[] row : WORDS) {
            for (int language = 0; language < row.length; language++) {
                if ((from < 0 || from == language) && row[language].equalsIgnoreCase(phrase)) {
                    return row[to];
                }
            }
        }
        return null;
    }

    static String param(HttpExchange exchange, String name) {
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
