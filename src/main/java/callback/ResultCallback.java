package callback;

/**
 * What a {@link app.http.call.ClientCall} hands its result to, always on the main thread: the
 * response body as a String, or the failure (an unparsable URL, a network error or a non-2xx
 * status).
 */
public abstract class ResultCallback {
    public abstract void onSuccess(Object body);

    public abstract void onFailure(Exception e);
}
