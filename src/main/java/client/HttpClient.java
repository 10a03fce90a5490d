package client;

import app.http.call.ClientCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** The app's GET request: its URL and headers, and the call that runs it. */
public final class HttpClient {
    public String url;
    public final Request.Builder builder = new Request.Builder();
    /** Checked when the call is prepared, so a bad header fails the call, not the caller. */
    public final Map<String, String> headers = new LinkedHashMap<>();

    /** The arguments are the shape every caller uses; they choose nothing. */
    public HttpClient(int kind, boolean unused) {
    }

    public HttpClient addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public ClientCall build() {
        ClientCall call = new ClientCall();
        call.client = this;
        return call;
    }
}
