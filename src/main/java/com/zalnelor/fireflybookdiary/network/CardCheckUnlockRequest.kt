/*
 * Request body for a card check, carrying the device and card IDs plus optional book details and
 * trigger metadata.
 */
package com.zalnelor.fireflybookdiary.network

import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

/**
 * Gson writes the camelCase names and also accepts the snake_case alternates when reading;
 * triggerMeta has no annotation, so it uses its field name.
 */
@Stable
data class CardCheckUnlockRequest(
    @SerializedName(value = "deviceId", alternate = ["device_id"]) val deviceId: String,
    @SerializedName(value = "cardId", alternate = ["card_id"]) val cardId: String,
    @SerializedName(value = "bookIsbn", alternate = ["book_isbn"]) val bookIsbn: String? = null,
    @SerializedName(value = "bookTitle", alternate = ["book_title"]) val bookTitle: String? = null,
    val triggerMeta: Map<String, Any?>? = null,
)
