/*
 * Builds a GET request from an HttpClient's builder, URL and headers and runs it through OkHttp,
 * either blocking or in the background. Both execute and enqueue call prepareCall first, so each
 * run gets a fresh request and Call. Calls come from the shared OkHttpClient, or from a copy of it
 * when any timeout is set. enqueue reports results, failed statuses and setup errors on the main
 * thread through mainHandler.
 */
package app.http.call

import android.os.Handler
import android.os.Looper
import callback.ResultCallback
import client.HttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ClientCall {
    /**
     * Must be set before prepareCall runs, or reading it throws.
     */
    lateinit var client: HttpClient
    lateinit var request: Request
    lateinit var asyncCall: Call
    /**
     * Milliseconds, like the other two timeouts; zero or less means unset.
     */
    var connectTimeout: Long = 0
    var readTimeout: Long = 0
    var writeTimeout: Long = 0

    fun prepareCall() {
        val builder = this.client.builder
        builder.url(this.client.url)
        for ((name, value) in this.client.headers) {
            builder.header(name, value)
        }
        builder.method("GET", null)
        this.request = builder.build()
        var connectTimeout = this.connectTimeout
        // With any custom timeout set, unset ones default to 10 s and a derived client is built
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            if (connectTimeout <= 0) {
                connectTimeout = 10*1000L
            }
            // Written back, so a later prepareCall sees the filled values; for example, connect
            // 5000 with read and write at 0 ends as 5000, 10000 and 10000.
            this.connectTimeout = connectTimeout
            var readTimeout = this.readTimeout
            if (readTimeout <= 0) {
                readTimeout = 10*1000L
            }
            this.readTimeout = readTimeout
            var writeTimeout = this.writeTimeout
            if (writeTimeout <= 0) {
                writeTimeout = 10*1000L
            }
            this.writeTimeout = writeTimeout
            // The derived client shares the shared one's pool and dispatcher.
            val options = sharedClient.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build()
            this.asyncCall = options.newCall(this.request)
        } else {
            this.asyncCall = sharedClient.newCall(this.request)
        }
    }

    /**
     * Blocks the calling thread, so the caller must close the returned Response.
     */
    fun execute(): Response {
        this.prepareCall()
        return this.asyncCall.execute()
    }

    /** Runs the call off the main thread; the callback hears the body or the failure on it. */
    fun enqueue(callback: ResultCallback) {
        try {
            this.prepareCall()
        } catch (e: Exception) {
            mainHandler.post { callback.onFailure(e) }
            return
        }
        this.asyncCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) {
                            // Non-2xx responses become failures carrying the code and message, for
                            // example "HTTP 404 Not Found".
                            throw IOException("HTTP " + it.code + " " + it.message)
                        }
                        // The whole body is read on OkHttp's background thread inside use, which
                        // closes the response, and only the string is posted.
                        val body = it.body!!.string()
                        mainHandler.post { callback.onSuccess(body) }
                    }
                } catch (e: IOException) {
                    mainHandler.post { callback.onFailure(e) }
                }
            }
        })
    }

    companion object {
        /** The one client every call starts from. */
        @JvmField
        val sharedClient = OkHttpClient()
        /**
         * Bound to the main looper, so every posted callback runs on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
