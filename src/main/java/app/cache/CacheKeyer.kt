package app.cache

import app.request.ImageRequestConfig

/**
 * Builds the cache key for a piece of data.
 * @param T Type of data to generate keys for
 */
fun interface CacheKeyer<T> {
    /**
     * Data arrives as Any, so each implementation casts it to its own T.
     */
    fun key(data: Any, options: ImageRequestConfig): String
}
