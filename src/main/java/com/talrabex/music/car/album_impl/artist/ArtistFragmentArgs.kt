/*
 * Carries the artist id between screens and converts it to and from a Bundle or a
 * SavedStateHandle, always under the "artist_id" key. The companion's readers throw
 * IllegalArgumentException when the key is absent or maps to null, so any instance they build
 * holds a non-null id. The writers use the same key, so a round trip gives back an equal data
 * object.
 */
package com.talrabex.music.car.album_impl.artist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArtistFragmentArgs(
    val artistId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("artist_id", this.artistId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("artist_id", this.artistId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArtistFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels with this module's
            // loader.
            bundle.classLoader = ArtistFragmentArgs::class.java.classLoader
            val __artistId : String?
            if (bundle.containsKey("artist_id")) {
                // getString also returns null when the key holds a non-String value, which lands
                // in the same error.
                __artistId = bundle.getString("artist_id")
                if (__artistId == null) {
                    throw IllegalArgumentException("Argument \"artist_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"artist_id\" is missing and does not have an android:defaultValue")
            }
            return ArtistFragmentArgs(__artistId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArtistFragmentArgs {
            // Checking contains first separates a missing key from an explicit null, and each case
            // gets its own message.
            val __artistId : String?
            if (savedStateHandle.contains("artist_id")) {
                __artistId = savedStateHandle["artist_id"]
                if (__artistId == null) {
                    throw IllegalArgumentException("Argument \"artist_id\" is marked as non-null but was passed a null " +
                            "value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"artist_id\" is missing and does not have an android:defaultValue")
            }
            return ArtistFragmentArgs(__artistId)
        }
    }
}
