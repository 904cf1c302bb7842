// Stand-ins for the Google API client's HTTP pieces (not served here); the Drive stand-in
// makes no network call, so a request only keeps its timeouts.
package com.google.api.client.http

class HttpRequest {
    private var connectMillis = 0
    private var readMillis = 0

    fun setConnectTimeout(millis: Int): HttpRequest = apply { connectMillis = millis }

    fun setReadTimeout(millis: Int): HttpRequest = apply { readMillis = millis }
}

fun interface HttpRequestInitializer {
    fun initialize(request: HttpRequest)
}

class ByteArrayContent(val type: String?, val bytes: ByteArray)
