package app.autofill

import app.lang.TypeMarker

/**
 * Declares no members and is used only as an annotated type.
 */
@TypeMarker
interface AutofillOptIn
