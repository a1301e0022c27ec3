/*
 * Stand-in for the servers that can't be had here, the music web API and the Bmob REST server.
 * GET <name>?<params> answers the data file's rows under name, filtered by the other parameters,
 * ordered by "order" ("-field" descending), sliced by page_no/page_size or offset/limit; under
 * "1/classes/" as {"results": rows}. A name the file lacks answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    private static final List<String> PAGING = Arrays.asList("order", "page_no", "page_size", "offset", "limit");

    public static HttpServer start(File dataFile, int port) throws IOException {
        final JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath())) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            JsonElement answer = answer(data, exchange.getRequestURI().getPath().substring(1),
                    exchange.getRequestURI().getRawQuery());
            byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static JsonElement answer(JsonObject data, String name, String query) throws IOException {
        if (!data.has(name)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject row = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Every parameter other than the paging ones must equal, as a string, the row's
                // field of that name. A Bmob where parameter would be taken as a field called
                // where, and every row would be dropped.
                if (!PAGING.contains(param.getKey())) {
                    keep &= row.has(param.getKey()) && row.get(param.getKey()).getAsString().equals(param.getValue());
                }
            }
            if (keep) {
                rows.add(row);
            }
        }
        String order = params.get("order");
        if (order != null) {
            final String field = order.startsWith("-") ? order.substring(1) : order;
            Comparator<JsonObject> comparator = (a, b) -> {
                JsonElement x = a.get(field), y = b.get(field);
                if (x == null || y == null) {
                    return (x == null ? 0 : 1) - (y == null ? 0 : 1);
                }
                if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                    return Double.compare(x.getAsDouble(), y.getAsDouble());
                }
                return x.getAsString().compareTo(y.getAsString());
            };
            rows.sort(order.startsWith("-") ? comparator.reversed() : comparator);
        }
        int from = 0, count = rows.size();
        if (params.containsKey("page_no")) {
            count = Integer.parseInt(params.get("page_size"));
            from = (Integer.parseInt(params.get("page_no")) - 1) * count;
        } else if (params.containsKey("offset")) {
            count = Integer.parseInt(params.get("limit"));
            from = Integer.parseInt(params.get("offset"));
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(rows.size(), from + count); i++) {
            page.add(rows.get(i));
        }
        if (!name.startsWith("1/classes/")) {
            return page;
        }
        JsonObject results = new JsonObject();
        results.add("results", page);
        return results;
    }
}
