// Stand-in for the OAuth scope value of play-services (not served here).
package com.google.android.gms.common.api

data class Scope(val scopeUri: String)
