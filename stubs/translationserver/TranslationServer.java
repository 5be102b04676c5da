// Stand-in for the online translation service (no registry serves it): an HTTP server on this
// machine (port 8765, R.string.translate_server_url) used by TranslateTask and SpeechManager.
//   GET /translate?sl=en&tl=es&q=good+morning -> "buenos días" (a JSON string): word by word,
//       longest phrase first, from the word list below; unknown words stay; sl=auto guesses.
//   GET /speech?lang=es&text=hola -> audio/wav spoken by Debian's espeak-ng
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TranslationServer {
    public static final int PORT = 8765;
    static final String[] LANGUAGES = {"en", "es", "fr", "de", "hi", "it", "pt"};

    // One row a meaning, one column a language in the order of LANGUAGES.
    static final String[][] WORDS = {
            {"good morning", "buenos días", "bonjour", "guten morgen", "सुप्रभात", "buongiorno", "bom dia"},
            {"good night", "buenas noches", "bonne nuit", "gute nacht", "शुभ रात्रि", "buona notte", "boa noite"},
            {"thank you", "gracias", "merci", "danke", "धन्यवाद", "grazie", "obrigado"},
            {"how are you", "cómo estás", "comment ça va", "wie geht es dir", "आप कैसे हैं", "come stai", "como vai você"},
            {"hello", "hola", "salut", "hallo", "नमस्ते", "ciao", "olá"},
            {"goodbye", "adiós", "au revoir", "auf wiedersehen", "अलविदा", "arrivederci", "adeus"},
            {"yes", "sí", "oui", "ja", "हाँ", "sì", "sim"},
            {"no", "no", "non", "nein", "नहीं", "no", "não"},
            {"please", "por favor", "s'il vous plaît", "bitte", "कृपया", "per favore", "por favor"},
            {"friend", "amigo", "ami", "freund", "दोस्त", "amico", "amigo"},
            {"water", "agua", "eau", "wasser", "पानी", "acqua", "água"},
            {"love", "amor", "amour", "liebe", "प्यार", "amore", "amor"},
            {"world", "mundo", "monde", "welt", "दुनिया", "mondo", "mundo"},
            {"day", "día", "jour", "tag", "दिन", "giorno", "dia"},
            {"night", "noche", "nuit", "nacht", "रात", "notte", "noite"},
            {"morning", "mañana", "matin", "morgen", "सुबह", "mattina", "manhã"},
            {"good", "bueno", "bon", "gut", "अच्छा", "buono", "bom"},
            {"i", "yo", "je", "ich", "मैं", "io", "eu"},
            {"you", "tú", "tu", "du", "तुम", "tu", "você"},
            {"is", "es", "est", "ist", "है", "è", "é"},
            {"and", "y", "et", "und", "और", "e", "e"},
            {"my", "mi", "mon", "mein", "मेरा", "mio", "meu"},
            {"name", "nombre", "nom", "name", "नाम", "nome", "nome"},
    };

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Translation server on http://localhost:" + PORT + "/");
    }

    // Once per JVM; a server already on the port (another JVM's) is reused.
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/translate", exchange -> {
            Map<String, String> query = query(exchange);
            String text = translate(query.getOrDefault("q", ""), query.getOrDefault("sl", "auto"),
                    query.getOrDefault("tl", "en"));
            reply(exchange, 200, "application/json; charset=utf-8", jsonString(text).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/speech", exchange -> {
            Map<String, String> query = query(exchange);
            Process process = new ProcessBuilder("espeak-ng", "-v", query.getOrDefault("lang", "en"), "--stdout",
                    query.getOrDefault("text", "")).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] audio = process.getInputStream().readAllBytes();
            if (audio.length == 0) {
                reply(exchange, 500, "text/plain", "speech failed".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, "audio/wav", audio);
            }
        });
        server.start();
    }

    static String translate(String text, String source, String target) {
        int to = column(target);
        int from = "auto".equals(source) ? guess(text) : column(source);
        if (to < 0 || from < 0 || from == to) {
            return text;
        }
        String[] words = text.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.length; ) {
            int taken = 0;
            for (int n = Math.min(4, words.length - i); n > 0 && taken == 0; n--) {
                String phrase = bare(String.join(" ", Arrays.copyOfRange(words, i, i + n)));
                for (String[] row : WORDS) {
                    if (row[from].equals(phrase)) {
                        String last = words[i + n - 1];
                        append(out, row[to] + last.substring(last.replaceAll("[.,!?;:]+$", "").length()));
                        taken = n;
                        break;
                    }
                }
            }
            if (taken == 0) {
                append(out, words[i]);
                taken = 1;
            }
            i += taken;
        }
        return out.toString();
    }

    static int column(String language) {
        return Arrays.asList(LANGUAGES).indexOf(language.split("[-_]")[0].toLowerCase(Locale.ROOT));
    }

    // The language most of the words belong to, English when none is known.
    static int guess(String text) {
        int best = 0;
        int bestCount = 0;
        for (int column = 0; column < LANGUAGES.length; column++) {
            int count = 0;
            for (String word : text.split("\\s+")) {
                for (String[] row : WORDS) {
                    if (row[column].equals(bare(word))) {
                        count++;
                        break;
                    }
                }
            }
            if (count > bestCount) {
                best = column;
                bestCount = count;
            }
        }
        return best;
    }

    static String bare(String words) {
        return words.toLowerCase(Locale.ROOT).replaceAll("[.,!?;:]+$", "");
    }

    static void append(StringBuilder out, String word) {
        if (out.length() > 0) {
            out.append(' ');
        }
        out.append(word);
    }

    static String jsonString(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            json.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return json.append('"').toString();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
