package app.http.call

import builder.RequestBuilder
import callback.ResultCallback
import client.HttpClient
import execution.AsyncCall
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import options.CallOptions
import options.OptionsBuilder
import options.Response
import platform.TaskRunner
import provider.ClientBuilder
import request.Request
import time.TimeConverter
import util.Util

class ClientCall {
    lateinit var client: HttpClient
    lateinit var request: Request
    lateinit var asyncCall: AsyncCall
    var connectTimeout: Long = 0
    var readTimeout: Long = 0
    var writeTimeout: Long = 0

    /**
     * Rebuilds the request as a GET with no body on every call. Timeouts are in milliseconds, and
     * zero or negative means unset.
     */
    fun prepareCall() {
        val builder = this.client.builder as RequestBuilder
        builder.method("GET", null)
        this.request = Request(builder)
        var connectTimeout = this.connectTimeout
        // With any custom timeout set, unset ones default to 10 s and a derived client is built
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            if (connectTimeout <= 0) {
                connectTimeout = 10*1000L
            }
            // Defaults are written back to the fields, so a later call sees 10000 instead of 0.
            // Example: connect 5000 with the others 0 gives 5000/10000/10000.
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
            val clientOptions = ClientBuilder.create(null).client as CallOptions

            val optionsBuilder = OptionsBuilder()
            optionsBuilder.tag = clientOptions.tag
            optionsBuilder.host = clientOptions.hostConfig
            Util.addAll(optionsBuilder.port, clientOptions.host)
            Util.addAll(optionsBuilder.connectTimeoutMs, clientOptions.port)
            optionsBuilder.readTimeoutMs= clientOptions.connectTimeoutMs
            optionsBuilder.writeTimeoutMs = clientOptions.readTimeoutMs
            optionsBuilder.retryOnFailure = clientOptions.writeTimeoutMs
            optionsBuilder.followRedirects = clientOptions.followRedirects
            optionsBuilder.proxy = clientOptions.proxy
            optionsBuilder.proxySelector = clientOptions.proxySelector
            optionsBuilder.cache = clientOptions.cache
            optionsBuilder.interceptors= clientOptions.interceptors
            optionsBuilder.networkInterceptors= clientOptions.networkInterceptors
            optionsBuilder.eventListener = clientOptions.eventListener
            optionsBuilder.authenticator = clientOptions.authenticator
            optionsBuilder.protocols = clientOptions.protocols
            optionsBuilder.connectionSpecs = clientOptions.connectionSpecs
            optionsBuilder.sslSocketFactory = clientOptions.sslSocketFactory
            optionsBuilder.hostnameVerifier = clientOptions.hostnameVerifier
            optionsBuilder.certificatePinner = clientOptions.certificatePinner
            optionsBuilder.proxyAuthenticator = clientOptions.proxyAuthenticator
            optionsBuilder.connectionPool = clientOptions.connectionPool
            optionsBuilder.dns = clientOptions.dns
            optionsBuilder.callTimeout = clientOptions.callTimeout
            optionsBuilder.pingInterval = clientOptions.pingInterval
            optionsBuilder.maxRetries = clientOptions.maxRetries
            optionsBuilder.redirectLimit= clientOptions.redirectLimit
            optionsBuilder.userAgent = clientOptions.userAgent
            optionsBuilder.cookies = clientOptions.cookies

            // Must follow the copy block so these three settings take the converted values and not
            // the shared client's.
            optionsBuilder.callTimeout = TimeConverter.convert(connectTimeout, TimeUnit.MILLISECONDS)
            optionsBuilder.pingInterval = TimeConverter.convert(readTimeout, TimeUnit.MILLISECONDS)
            optionsBuilder.dns = TimeConverter.convert(writeTimeout, TimeUnit.MILLISECONDS)

            this.asyncCall = AsyncCall(CallOptions(optionsBuilder), this.request)
        } else {
            val clientOptions = ClientBuilder.create(null).client as CallOptions
            this.asyncCall = AsyncCall(clientOptions, this.request)
        }
    }

    fun execute(): Response {
        // Each call re-prepares, so timeout fields changed between calls take effect.
        this.prepareCall()
        val call = this.asyncCall
        // Only the first execute of this AsyncCall proceeds. A repeat throws before the call is
        // registered.
        if (!call.executed.compareAndSet(false, true)) {
            throw IllegalStateException("Already Executed")
        }
        // The timeout starts before dispatch, so waiting on the dispatcher lock counts against it.
        call.timeout.enter()
        call.callStackTrace = TaskRunner.instance.stackTrace()
        try {
            val dispatcher = call.client.dispatcher
            // syncCalls is shared across threads, so adding to it happens under the dispatcher's
            // lock.
            synchronized(dispatcher) {
                (dispatcher.syncCalls as ArrayDeque<AsyncCall>).add(call)
            }
            return call.fetchResponse()
        } finally {
            val dispatcher = call.client.dispatcher
            dispatcher.finished(dispatcher.syncCalls as ArrayDeque<AsyncCall>, call)
        }
    }

    fun enqueue(callback: ResultCallback) {
        this.prepareCall()
        val clientBuilder = ClientBuilder.create(null)
        this.asyncCall.submit(ClientBuilder(17, clientBuilder, callback))
    }
}
