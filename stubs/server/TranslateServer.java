/*
 * A stand-in for the app's translation web service; it is not the real service.
 * Plain JDK 17, run from the repo root as `java stubs/server/TranslateServer.java PORT`.
 * Speech is recognised by pocketsphinx, pictures by tesseract, and text is translated
 * word by word with the list stubs/server/words.txt ("chinese<TAB>english" per line).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Answers POST /translate/text, /translate/speech and /translate/picture with JSON. */
public final class TranslateServer {
    private static final Map<String, String> ZH_EN = new HashMap<>();
    private static final Map<String, String> EN_ZH = new HashMap<>();
    private static int longestKey = 1;

    /** Binds 127.0.0.1:port (0 = any free port), starts and returns the server. */
    public static HttpServer start(int port) throws IOException {
        synchronized (ZH_EN) {
            if (ZH_EN.isEmpty()) {
                for (String line : Files.readAllLines(Path.of("stubs/server/words.txt"))) {
                    String[] pair = line.strip().split("\t");
                    if (pair.length == 2) {
                        ZH_EN.put(pair[0], pair[1]);
                        EN_ZH.putIfAbsent(pair[1].toLowerCase(), pair[0]);
                        longestKey = Math.max(longestKey, pair[0].length());
                    }
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TranslateServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "translate-stub");
            t.setDaemon(true); // so stop(0) lets an in-process test JVM exit
            return t;
        }));
        server.start();
        return server;
    }

    /** Starts the server on the port given as the first argument. */
    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0])).getAddress().getPort();
        System.out.println("Translate stand-in listening on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            boolean isText = path.equals("/translate/text");
            Map<String, String> p = parse(isText ? new String(body, UTF_8) : ex.getRequestURI().getRawQuery());
            String from = p.getOrDefault("from", "");
            String text = p.getOrDefault("q", "");
            if (!path.matches("/translate/(text|speech|picture)")) {
                send(ex, 404, "not found");
            } else if (isText ? text.isBlank() : body.length == 0) {
                send(ex, 400, "empty q or body");
            } else if (!isText && (text = recognise(path.endsWith("/speech"), from, body)) == null) {
                send(ex, 500, "recognition tool failed");
            } else {
                send(ex, 200, answer(from, p.getOrDefault("to", ""), text));
            }
        }
    }

    /** Parses "a=1&b=2" as URL-encoded UTF-8. */
    private static Map<String, String> parse(String s) {
        Map<String, String> map = new HashMap<>();
        for (String part : s == null ? new String[0] : s.split("&")) {
            String[] kv = part.split("=", 2);
            map.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
        }
        return map;
    }

    /** Runs pocketsphinx on a WAV or tesseract on an image; null when the tool fails. */
    private static String recognise(boolean speech, String from, byte[] body) throws IOException {
        if (speech) {
            return run(body, ".wav", "pocketsphinx_continuous", "-infile", null, "-logfn", "/dev/null");
        }
        String text = run(body, ".img", "tesseract", null, "stdout", "-l", "zh".equals(from) ? "chi_sim" : "eng");
        // tesseract puts spaces between Chinese characters; drop them so words can match.
        return text == null ? null : text.replaceAll("(?<=\\p{IsHan})[ \\t]+(?=\\p{IsHan})", "");
    }

    /** Writes data to a temp file, runs cmd (null = that file); its stdout, or null on failure. */
    private static String run(byte[] data, String suffix, String... cmd) throws IOException {
        Path in = Files.createTempFile("stub-in", suffix);
        Path out = Files.createTempFile("stub-out", ".txt");
        try {
            Files.write(in, data);
            for (int i = 0; i < cmd.length; i++) {
                cmd[i] = cmd[i] == null ? in.toString() : cmd[i];
            }
            Process proc = new ProcessBuilder(cmd).redirectOutput(out.toFile())
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            boolean done = proc.waitFor(120, TimeUnit.SECONDS);
            proc.destroyForcibly();
            return done && proc.exitValue() == 0 ? Files.readString(out) : null;
        } catch (IOException | InterruptedException e) {
            return null;
        } finally {
            Files.deleteIfExists(in);
            Files.deleteIfExists(out);
        }
    }

    /** Builds the JSON answer, one trans_result item per non-empty line of text. */
    static String answer(String from, String to, String text) {
        StringBuilder sb = new StringBuilder("{\"from\":" + json(from) + ",\"to\":" + json(to) + ",\"trans_result\":[");
        String sep = "";
        for (String line : text.strip().split("\\s*\\R\\s*")) {
            if (!line.isEmpty()) {
                sb.append(sep).append("{\"src\":").append(json(line))
                        .append(",\"dst\":").append(json(translate(from, to, line))).append('}');
                sep = ",";
            }
        }
        return sb.append("]}").toString();
    }

    /** Translates zh to en or en to zh word by word; any other pair gives the text unchanged. */
    static String translate(String from, String to, String text) {
        StringBuilder sb = new StringBuilder();
        if (from.equals("zh") && to.equals("en")) {
            // Greedy longest match; words and runs of unknown characters are joined by single spaces.
            for (int i = 0, len; i < text.length(); i += Math.max(len, 1)) {
                len = Math.min(longestKey, text.length() - i);
                while (len > 0 && !ZH_EN.containsKey(text.substring(i, i + len))) {
                    len--;
                }
                sb.append(len > 0 ? " " + ZH_EN.get(text.substring(i, i + len)) + " " : text.charAt(i));
            }
            return sb.toString().strip().replaceAll("\\s+", " ");
        }
        if (!from.equals("en") || !to.equals("zh")) {
            return text;
        }
        // Known words become Chinese; whitespace next to a translated word is dropped, all else kept.
        Matcher m = Pattern.compile("[A-Za-z']+").matcher(text);
        int last = 0;
        boolean prevTranslated = false;
        while (m.find()) {
            String zh = EN_ZH.get(m.group().toLowerCase());
            String gap = text.substring(last, m.start());
            sb.append((prevTranslated || zh != null) && gap.isBlank() ? "" : gap).append(zh != null ? zh : m.group());
            prevTranslated = zh != null;
            last = m.end();
        }
        return sb.append(text.substring(last)).toString();
    }

    /** Quotes a string as JSON, escaping quotes, backslashes and control characters. */
    static String json(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : c);
        }
        return sb.append('"').toString();
    }

    /** Sends JSON; a body that is not an object is wrapped as {"error":...}. */
    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = (json.startsWith("{") ? json : "{\"error\":" + json(json) + "}").getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
