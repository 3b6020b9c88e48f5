// Part of the stand-in for the app's server: one JSON endpoint, POST /json/reply/<Name>.
package stubserver;

import com.google.gson.JsonObject;

@FunctionalInterface
interface Endpoint {
    /**
     * request: the body's fields (JSON, form or multipart text fields; a file part holds the
     * relative path it was saved under); token: the "Token" header, or null.
     * Returns the whole answer, see Reply.ok / Reply.fail.
     */
    JsonObject handle(JsonObject request, String token);
}
