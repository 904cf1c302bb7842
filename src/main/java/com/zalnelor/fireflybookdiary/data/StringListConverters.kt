package com.zalnelor.fireflybookdiary.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list of strings as one JSON-array text column; the schema's default is '[]'. */
class StringListConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(value: List<String>): String = gson.toJson(value)

    @TypeConverter
    fun toStringList(value: String): List<String> =
        gson.fromJson<List<String>>(value, listType) ?: emptyList()

    private companion object {
        val listType = object : TypeToken<List<String>>() {}.type
    }
}
