// Part of the stand-in for the app's server: the in-memory tables, seeded from data/<table>.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of rows (JSON objects). Each seed table is a file data/<name>.json holding a JSON array;
 * a table that no file seeds (e.g. "tokens") starts empty. Fields are matched as text, so 2 and
 * "2" are the same value. Every request runs while holding this store's lock.
 */
public final class Store {
    /** The seed files; add the name of a new data/<name>.json here. */
    static final String[] TABLES = {"users", "departments", "roles", "areas", "messages", "app_version",
            "lake_water", "lake_water_contacts", "news_media", "news", "news_types",
            "rivers", "lakes", "reservoirs", "reaches", "wq_stations", "wq_readings", "complaints",
            "patrols", "events", "event_problems", "inspect_objects", "inspect_defects",
            "event_steps", "supervise_matters", "dictionary_items"};

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    Store() {
        reset();
    }

    /** Drops every change (and every token) and reloads the seed. */
    public synchronized void reset() {
        tables.clear();
        for (String name : TABLES) {
            List<JsonObject> rows = new ArrayList<>();
            try (Reader in = new InputStreamReader(open(name + ".json"), StandardCharsets.UTF_8)) {
                for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new UncheckedIOException("stub server: cannot read seed " + name, e);
            }
            tables.put(name, rows);
        }
    }

    /** A data file: from -Dstub.data=<dir> if set, else the class path (tests), else stubs/server/data. */
    static InputStream open(String file) throws IOException {
        String dir = System.getProperty("stub.data");
        if (dir == null) {
            InputStream in = Store.class.getResourceAsStream("/stubserver/" + file);
            if (in != null) {
                return in;
            }
            dir = "stubs/server/data";
        }
        return Files.newInputStream(Path.of(dir, file));
    }

    /** The live rows of a table (created empty if unknown). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> findAll(String table, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            String v = Reply.str(row, field);
            if (v != null && v.equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        List<JsonObject> found = findAll(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** One more than the largest idField in the table (1 for an empty table). */
    public synchronized int nextId(String table, String idField) {
        int max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, Reply.num(row, idField, 0));
        }
        return max + 1;
    }

    public synchronized JsonObject add(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /**
     * The user a request is about: its Sys_UserId field when present, else the one the token was
     * given to at Login; null if neither names a user.
     */
    public synchronized JsonObject user(JsonObject request, String token) {
        String id = Reply.str(request, "Sys_UserId");
        if (id == null && token != null) {
            JsonObject t = find("tokens", "Token", token);
            id = t == null ? null : Reply.str(t, "Sys_UserId");
        }
        return id == null ? null : find("users", "Sys_UserId", id);
    }
}
