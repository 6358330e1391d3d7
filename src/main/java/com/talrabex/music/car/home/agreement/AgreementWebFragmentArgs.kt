package com.talrabex.music.car.home.agreement

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of agreementWebFragment: the page url under the key "url".
 */
data class AgreementWebFragmentArgs(
    val url: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreementWebFragmentArgs {
            bundle.classLoader = AgreementWebFragmentArgs::class.java.classLoader
            val url: String
            if (bundle.containsKey("url")) {
                url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return AgreementWebFragmentArgs(url)
        }
    }
}
