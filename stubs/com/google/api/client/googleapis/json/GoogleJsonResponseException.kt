// Stand-in for the Google API client's JSON error response (not served here).
package com.google.api.client.googleapis.json

import java.io.IOException

class GoogleJsonResponseException(
    val statusCode: Int,
    val statusMessage: String?,
    val details: Details? = null
) : IOException("$statusCode $statusMessage") {
    class ErrorInfo(val reason: String?, val message: String?, val domain: String?)
    class Details(val code: Int, val message: String?, val errors: List<ErrorInfo>?)
}
