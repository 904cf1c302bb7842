package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one store per process for "user_settings"; share it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_settings")
