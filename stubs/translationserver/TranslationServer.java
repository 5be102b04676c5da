// Stand-in for the online translation service (no registry serves it): a small HTTP server on
// this machine that translates from a word list and speaks through espeak-ng. See below.
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the online translation service that the app's TranslateTask and SpeechManager
 * call (R.string.translate_server_url points here). It runs on this machine on port 8765 and
 * translates word by word, longest phrase first, from the small word list below; words it does
 * not know pass through unchanged. "auto" as the source language picks the language whose words
 * the text matches best.
 *
 *   GET /translate?sl=en&tl=es&q=good+morning  ->  "buenos días"   (a JSON string)
 *   GET /speech?lang=es&text=hola              ->  audio/wav spoken by Debian's espeak-ng
 *
 * Start it with TranslationServer.start() (tests) or its main method (README).
 */
public class TranslationServer {
    public static final int PORT = 8765;
    public static final String[] LANGUAGES = {"en", "es", "fr", "de", "hi", "it", "pt"};

    /** One row a meaning, one column a language in the order of LANGUAGES. */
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
            {"food", "comida", "nourriture", "essen", "खाना", "cibo", "comida"},
            {"house", "casa", "maison", "haus", "घर", "casa", "casa"},
            {"love", "amor", "amour", "liebe", "प्यार", "amore", "amor"},
            {"world", "mundo", "monde", "welt", "दुनिया", "mondo", "mundo"},
            {"day", "día", "jour", "tag", "दिन", "giorno", "dia"},
            {"night", "noche", "nuit", "nacht", "रात", "notte", "noite"},
            {"morning", "mañana", "matin", "morgen", "सुबह", "mattina", "manhã"},
            {"good", "bueno", "bon", "gut", "अच्छा", "buono", "bom"},
            {"bad", "malo", "mauvais", "schlecht", "बुरा", "cattivo", "mau"},
            {"i", "yo", "je", "ich", "मैं", "io", "eu"},
            {"you", "tú", "tu", "du", "तुम", "tu", "você"},
            {"we", "nosotros", "nous", "wir", "हम", "noi", "nós"},
            {"is", "es", "est", "ist", "है", "è", "é"},
            {"am", "soy", "suis", "bin", "हूँ", "sono", "sou"},
            {"the", "el", "le", "der", "", "il", "o"},
            {"a", "un", "un", "ein", "एक", "un", "um"},
            {"and", "y", "et", "und", "और", "e", "e"},
            {"my", "mi", "mon", "mein", "मेरा", "mio", "meu"},
            {"name", "nombre", "nom", "name", "नाम", "nome", "nome"},
            {"happy", "feliz", "heureux", "glücklich", "खुश", "felice", "feliz"},
            {"book", "libro", "livre", "buch", "किताब", "libro", "livro"},
            {"cat", "gato", "chat", "katze", "बिल्ली", "gatto", "gato"},
            {"dog", "perro", "chien", "hund", "कुत्ता", "cane", "cachorro"},
            {"today", "hoy", "aujourd'hui", "heute", "आज", "oggi", "hoje"},
            {"tomorrow", "mañana", "demain", "morgen", "कल", "domani", "amanhã"},
            {"where", "dónde", "où", "wo", "कहाँ", "dove", "onde"},
            {"what", "qué", "quoi", "was", "क्या", "cosa", "o que"},
            {"time", "tiempo", "temps", "zeit", "समय", "tempo", "tempo"},
            {"see you", "nos vemos", "à bientôt", "bis bald", "फिर मिलेंगे", "ci vediamo", "até logo"},
    };

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Translation server on http://localhost:" + PORT + "/");
    }

    /** Starts the server once per JVM; a server already on the port (another JVM's) is reused. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/translate", TranslationServer::handleTranslate);
        server.createContext("/speech", TranslationServer::handleSpeech);
        server.start();
    }

    static void handleTranslate(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String translation = translate(query.getOrDefault("q", ""), query.getOrDefault("sl", "auto"),
                query.getOrDefault("tl", "en"));
        reply(exchange, 200, "application/json; charset=utf-8", jsonString(translation).getBytes(StandardCharsets.UTF_8));
    }

    static void handleSpeech(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Process process = new ProcessBuilder("espeak-ng", "-v", query.getOrDefault("lang", "en"), "--stdout",
                query.getOrDefault("text", "")).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] audio = readAll(process.getInputStream());
        try {
            if (process.waitFor() != 0 || audio.length == 0) {
                reply(exchange, 500, "text/plain", "speech failed".getBytes(StandardCharsets.UTF_8));
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        reply(exchange, 200, "audio/wav", audio);
    }

    /** Word-by-word translation, longest known phrase first; unknown words stay as they are. */
    public static String translate(String text, String source, String target) {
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
                String phrase = bare(String.join(" ", java.util.Arrays.copyOfRange(words, i, i + n)));
                for (String[] row : WORDS) {
                    if (!row[from].isEmpty() && row[from].equals(phrase)) {
                        append(out, row[to] + trailingPunctuation(words[i + n - 1]));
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
        String code = language.split("[-_]")[0].toLowerCase(Locale.ROOT);
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /** The language most of the words belong to, English when none is known. */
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

    static String trailingPunctuation(String word) {
        return word.substring(word.replaceAll("[.,!?;:]+$", "").length());
    }

    static void append(StringBuilder out, String word) {
        if (word.isEmpty()) {
            return;
        }
        if (out.length() > 0) {
            out.append(' ');
        }
        out.append(word);
    }

    static String jsonString(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
