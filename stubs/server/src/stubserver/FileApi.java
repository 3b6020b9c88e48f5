// Part of the stand-in for the app's server: UploadFile and the uploaded files it serves back.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Multipart file parts are saved (by StubServer, while reading the request) under a temporary
 * directory as upload/<yyyyMMdd>/<uuid>.<ext>; that relative path is what the app stores and later
 * asks for as GET /<path> on any of the ports.
 */
final class FileApi {
    private static Path dir;

    private FileApi() {
    }

    static void register(Map<String, Endpoint> r, Store s) {
        // Multipart: part "File" (the file) and field Sys_UserId, kept in table uploads with the
        // file's FilePath. Answers FilePath, as NetFileEntity reads it.
        r.put("UploadFile", (q, t) -> {
            String path = Reply.str(q, "File");
            if (path == null) {
                return Reply.fail("没有收到文件");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("FilePath", path);
            upload.add("Sys_UserId", q.get("Sys_UserId"));
            s.add("uploads", upload);
            JsonObject a = Reply.ok();
            a.addProperty("FilePath", path);
            return a;
        });
    }

    private static synchronized Path dir() throws IOException {
        if (dir == null) {
            dir = Files.createTempDirectory("stubserver-files");
        }
        return dir;
    }

    /** Saves an uploaded file, keeping its extension; returns its relative path. */
    static String save(String fileName, byte[] data) {
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot);
        if (!ext.matches("\\.[A-Za-z0-9]{1,8}")) {
            ext = "";
        }
        String rel = "upload/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                + UUID.randomUUID().toString().replace("-", "") + ext;
        try {
            Path p = dir().resolve(rel);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rel;
    }

    /** The stored file for a relative path, or null. */
    static Path find(String rel) throws IOException {
        Path p = dir().resolve(rel).normalize();
        return p.startsWith(dir()) && Files.isRegularFile(p) ? p : null;
    }

    /** A file shipped with the seed, data/files/<rel> (e.g. the update APK), or null. */
    static byte[] seeded(String rel) {
        if (rel.contains("..") || !rel.matches("[A-Za-z0-9_/.-]*\\.[A-Za-z0-9]{1,8}")) {
            return null;
        }
        try (InputStream in = Store.open("files/" + rel)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes every uploaded file. */
    static synchronized void clear() {
        if (dir == null) {
            return;
        }
        try (Stream<Path> all = Files.walk(dir)) {
            all.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(dir)).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
