// Stand-in for the Google API client's JSON factory (not served here).
package com.google.api.client.json.gson

class GsonFactory private constructor() {
    companion object {
        private val instance = GsonFactory()

        fun getDefaultInstance() = instance
    }
}
