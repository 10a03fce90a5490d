package client;

import app.http.call.ClientCall;

import okhttp3.Request;

/** The app's GET request: its URL and headers, and the call that runs it. */
public final class HttpClient {
    public String url;
    public final Request.Builder builder = new Request.Builder();

    /** The arguments are the shape every caller uses; they choose nothing. */
    public HttpClient(int kind, boolean unused) {
    }

    public HttpClient addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public ClientCall build() {
        ClientCall call = new ClientCall();
        call.client = this;
        return call;
    }
}
