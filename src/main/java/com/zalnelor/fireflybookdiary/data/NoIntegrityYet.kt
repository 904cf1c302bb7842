/*
 * Token provider whose getTokenOrNull always returns null, never supplying a token.
 */
package com.zalnelor.fireflybookdiary.data

object NoIntegrityYet : IntegrityTokenProvider {

    override suspend fun getTokenOrNull(): String? = null
}
