package com.zalnelor.fireflybookdiary.data.catalog

/** Why a cover submission failed, in the order the cover dialog's switch map expects. */
enum class CatalogCoverFailure {
    NO_LOCAL_COVER,
    NO_BOOK_REFERENCE,
    FILE_TOO_LARGE,
    UNSUPPORTED_FORMAT,
    LIMIT_REACHED,
    GENERIC,
}
