/*
 * Turns request data of type V into a T, using the request options.
 */
package app.image

import app.request.ImageRequestConfig

interface Mapper<T, in V : Any> {
  fun map(data: V, options: ImageRequestConfig): T
}
