/*
 * Fetches the remote config synchronously with a new OkHttp client and parses the whole body as
 * one JSON object.
 */
package dorteno.demo;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JsonFetcher {

    /**
     * Loads the remote config from AppConfig.decodedConfig. Runs on a background thread; returns
     * null when the fetch or the parse fails.
     */
    public static JSONObject fetchJson() {
        Request request = new Request.Builder().url(AppConfig.decodedConfig).build();
        // try-with-resources closes the response, and with it the connection, on both the return
        // and the exception path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The status code is not checked, so an error response's body is parsed the same way;
            // an empty body fails the parse and the method returns null.
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
