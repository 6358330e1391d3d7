/*
 * Room type converter that stores a list of strings as one JSON text column and reads it back as
 * an ArrayList, keeping null as null in both directions.
 */
package com.talrabex.music.common.arch.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.talrabex.music.common.arch.util.json.JSONUtil

class ListStringConverter {

  /**
   * Captures the generic ArrayList<String> type, which a plain class literal loses through
   * erasure, so the JSON parser knows the element type.
   */
  private val mTagType = object : TypeToken<ArrayList<String>>() {}.type

  @TypeConverter
  fun fromJson(value: String?): ArrayList<String>? {
    if (value == null) return null
    // When JSONUtil returns null for a non-null column, an empty list is returned instead of null.
    return JSONUtil.fromJson<ArrayList<String>>(value, mTagType) ?: ArrayList(0)
  }

  @TypeConverter
  fun toJson(tags: List<String>?): String? {
    if (tags == null) return null
    return JSONUtil.toJson(tags, "ListStringConverter")
  }

}
