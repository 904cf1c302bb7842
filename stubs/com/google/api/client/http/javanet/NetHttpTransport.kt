// Stand-in for the Google API client's HTTP transport (not served here).
package com.google.api.client.http.javanet

class NetHttpTransport private constructor() {
    class Builder {
        fun build() = NetHttpTransport()
    }
}
