/*
 * Holds the playlist screen's three navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "play_list_id", "type" and "owner_id". Both readers require
 * all three keys to be present. playListId and type must be non-null, while ownerId may be null as
 * long as its key exists. For example, writing ("42", 1, null) stores owner_id with a null value,
 * which reads back as null rather than failing.
 */
package com.talrabex.music.car.album_impl.playlist

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlayListFragmentArgs(
    val playListId: String,
    val type: Int,
    val ownerId: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("play_list_id", this.playListId)
        result.putInt("type", this.type)
        // A null ownerId still creates the key, which keeps fromBundle's containsKey check
        // passing.
        result.putString("owner_id", this.ownerId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("play_list_id", this.playListId)
        result.set("type", this.type)
        result.set("owner_id", this.ownerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayListFragmentArgs {
            // Set before any value is read, so parcelled contents are resolved with this class's
            // loader.
            bundle.classLoader = PlayListFragmentArgs::class.java.classLoader
            val playListId: String
            if (bundle.containsKey("play_list_id")) {
                // The key must be present and must hold a non-null string, or an
                // IllegalArgumentException is thrown.
                playListId = bundle.getString("play_list_id") ?:
                        throw IllegalArgumentException("Argument \"play_list_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"play_list_id\" is missing and does not have an android:defaultValue")
            }
            val type: Int
            if (bundle.containsKey("type")) {
                // Only reached when the key exists, so getInt's default of 0 never stands in for a
                // missing argument.
                type = bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val ownerId: String?
            if (bundle.containsKey("owner_id")) {
                // A present key holding null is accepted here, unlike play_list_id.
                ownerId = bundle.getString("owner_id")
            } else {
                throw IllegalArgumentException("Required argument \"owner_id\" is missing and does not have an android:defaultValue")
            }
            return PlayListFragmentArgs(playListId, type, ownerId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayListFragmentArgs {
            val playListId : String?
            if (savedStateHandle.contains("play_list_id")) {
                // The value is read untyped and inferred as String?, so a stored null is caught by
                // the check below.
                playListId = savedStateHandle["play_list_id"]
                if (playListId == null) {
                    throw IllegalArgumentException("Argument \"play_list_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"play_list_id\" is missing and does not have an android:defaultValue")
            }
            val type : Int?
            if (savedStateHandle.contains("type")) {
                type = savedStateHandle["type"]
                // An Int argument cannot be null, so a stored null is rejected.
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val ownerId : String?
            if (savedStateHandle.contains("owner_id")) {
                ownerId = savedStateHandle["owner_id"]
            } else {
                throw IllegalArgumentException("Required argument \"owner_id\" is missing and does not have an android:defaultValue")
            }
            // After the null checks above, playListId and type are smart-cast to non-null types.
            return PlayListFragmentArgs(playListId, type, ownerId)
        }
    }
}
