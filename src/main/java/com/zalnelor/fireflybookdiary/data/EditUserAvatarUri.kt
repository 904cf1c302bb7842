/*
 * Stores the avatar URI, or removes the key when the URI is null, empty or only whitespace.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editUserAvatarUri(uri: String?, editor: MutablePreferences) {
        if (uri.isNullOrBlank()) {
            editor.remove(UserPreferences.USER_AVATAR_URI)
        } else {
            editor[UserPreferences.USER_AVATAR_URI] = uri
        }
    }
