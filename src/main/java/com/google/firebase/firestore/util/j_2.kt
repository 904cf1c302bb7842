/*
 * Declares an empty internal interface, j_2, visible only inside this module.
 */
package com.google.firebase.firestore.util

internal interface j_2
