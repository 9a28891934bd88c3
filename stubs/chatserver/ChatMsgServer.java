package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the chat server at HQCHApplication.IP_CYRENIA, which can't be had here. On
 * 127.0.0.1 it keeps the messages in memory in the order received: GET /v2.0/chatmsg answers them
 * all as one JSON array, POST /v2.0/chatmsg appends the body.
 */
public class ChatMsgServer {
    public final List<String> messages = new ArrayList<>();
    private final HttpServer server;

    /** Starts on the given port, 0 for a free one. */
    public ChatMsgServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2.0/chatmsg", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = new byte[0];
        synchronized (messages) {
            if ("POST".equals(exchange.getRequestMethod()))
                messages.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            else
                body = ("[" + String.join(",", messages) + "]").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        new ChatMsgServer(Integer.parseInt(args[0]));
    }
}
