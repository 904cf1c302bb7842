/*
 * Declares a bare marker interface carrying the ApiMarker annotation.
 */
package app.autofill

import app.annotation.ApiMarker

@ApiMarker
interface AutofillApiLevel
