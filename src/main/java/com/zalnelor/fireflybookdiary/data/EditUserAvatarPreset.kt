/*
 * Stores the already normalized avatar preset string in the edit.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun editUserAvatarPreset(normalized: String, editor: MutablePreferences) {
        editor[UserPreferences.USER_AVATAR_PRESET] = normalized
    }
