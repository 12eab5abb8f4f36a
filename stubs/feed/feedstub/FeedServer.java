/*
 * Stand-in for the video feed endpoint (not the real service): a small HTTP server on this
 * machine's loopback that answers every GET with a channel's Atom feed, rendered from a data file
 * of videos read anew on each request. Data file: one video a line, tab-separated
 * video id, title, description, published (ISO 8601). Lines starting with # are skipped.
 *
 * Run: java stubs/feed/feedstub/FeedServer.java [port] [data file]
 */
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FeedServer implements HttpHandler {
    private final Path dataFile;
    private final HttpServer server;

    public FeedServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Every path and query gets the same feed, unlike the public feed, which picks a channel
        // by its channel_id query.
        server.createContext("/", this);
        server.start();
    }

    /** The feed's address on this machine. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/feeds/videos.xml";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = render().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/atom+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    String render() throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns:media=\"http://search.yahoo.com/mrss/\""
                + " xmlns=\"http://www.w3.org/2005/Atom\">\n <title>Channel</title>\n");
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 4) {
                continue;
            }
            // Entries lack the public feed's id, link, author and updated elements.
            xml.append(" <entry>\n  <yt:videoId>").append(escape(f[0])).append("</yt:videoId>\n")
                    .append("  <title>").append(escape(f[1])).append("</title>\n")
                    .append("  <published>").append(escape(f[3])).append("</published>\n")
                    .append("  <media:group>\n   <media:title>").append(escape(f[1])).append("</media:title>\n")
                    .append("   <media:thumbnail url=\"http://localhost/vi/").append(escape(f[0])).append("/hqdefault.jpg\" width=\"480\" height=\"360\"/>\n")
                    .append("   <media:description>").append(escape(f[2])).append("</media:description>\n  </media:group>\n </entry>\n");
        }
        return xml.append("</feed>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8421;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/feed/videos.tsv");
        FeedServer server = new FeedServer(port, data);
        System.out.println("Serving " + data + " at " + server.url());
    }
}
