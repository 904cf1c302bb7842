/*
 * Exception that carries a CatalogCoverFailure category and can wrap an underlying cause.
 */
package com.zalnelor.fireflybookdiary.data.catalog

class CatalogCoverException(
    val failure: CatalogCoverFailure,
    cause: Throwable? = null
) : Exception(cause)
