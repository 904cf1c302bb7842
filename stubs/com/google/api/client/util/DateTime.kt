// Stand-in for the Google API client's timestamp (not served here).
package com.google.api.client.util

data class DateTime(val value: Long)
