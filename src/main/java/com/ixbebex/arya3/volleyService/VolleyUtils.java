/*
 * Sends JSON bodies to the server as Volley string requests on the shared MySingleton queue, and
 * hands the raw reply text or an error string to a VolleyResponseListener. parseGsonResponse turns
 * reply text into objects with Gson. The public request methods differ only in HTTP method and in
 * whether the session cookie from CommonUtil.cookieString is added. All of them go through
 * request, so MySingleton.init must have run first. Volley delivers both callbacks on the main
 * thread by default.
 */
package com.ixbebex.arya3.volleyService;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixbebex.arya3.utils.CommonUtil;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class VolleyUtils {

    public static String cookieValue;

    // null when the text is not JSON of that shape
    public static <T> T parseGsonResponse(String json, Class<T> cls) {
        try {
            // Gson also returns null for null or empty text, so callers get null both then and for
            // malformed JSON.
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void requestPostJSON(String url, JSONObject body, VolleyResponseListener listener) {
        request(Request.Method.POST, url, body, true, listener);
    }

    public static void requestPostJSONWithoutCookie(String url, JSONObject body, VolleyResponseListener listener) {
        request(Request.Method.POST, url, body, false, listener);
    }

    public static void requestGetJSON(String url, JSONObject body, VolleyResponseListener listener) {
        // With the HurlStack that Volley.newRequestQueue uses, a GET carries no body, so a body
        // passed here is built but not sent.
        request(Request.Method.GET, url, body, true, listener);
    }

    private static void request(int method, String url, JSONObject body, boolean withCookie, VolleyResponseListener listener) {
        StringRequest request = new StringRequest(method, url, listener::onResponse,
                error -> listener.onError(errorMessage(error))) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // A null body sends no content; any other body is sent as its JSON text in UTF-8,
                // the charset that getBodyContentType declares.
                return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The regex strips one leading "[" and one trailing "]", so "[SID=abc]" becomes
                // "SID=abc"; text without brackets passes through unchanged.
                if (withCookie) {
                    // the session cookie taken at init (and replaced at login), kept as the cookie list's "[NAME=value]"
                    headers.put("Cookie", CommonUtil.cookieString.replaceAll("^\\[|]$", ""));
                }
                return headers;
            }
        };
        // getInstance is null until MySingleton.init has run, and then this line throws.
        MySingleton.getInstance().addToRequestQueue(request);
    }

    private static String errorMessage(VolleyError error) {
        // Only a non-empty body is passed on. A server error with an empty body gets a generic
        // text, and every VolleyError other than a timeout, including server and parse errors,
        // reads as "Network not reachable".
        if (error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.length > 0) {
            return new String(error.networkResponse.data, StandardCharsets.UTF_8);
        }
        return error instanceof TimeoutError ? "Request Timed Out" : "Network not reachable";
    }
}
