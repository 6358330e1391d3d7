/*
 * Reports whether the given context's active network uses Wi-Fi, cellular, Ethernet or USB
 * transport. A null context, an exception while reading the active network, no active network, or
 * missing capabilities all give false.
 */
package com.talrabex.music.car.adaption.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.talrabex.music.car.adaption.common.INetworkCheck

object DefaultNetworkCheck : INetworkCheck {

    /**
     * Callers must be on API 24 or later, as the annotation requires.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun isNetworkAvailable(context: Context?): Boolean {
        val appContext: Context = context?.applicationContext ?: return false
        val cm: ConnectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network?
        activeNetwork = try {
            cm.activeNetwork
        } catch(e: Exception) {
            e.printStackTrace()
            return false
        }
        if (activeNetwork != null) {
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            // A network with none of these four transports, such as one with only a Bluetooth
            // transport, gives false.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)
        }
        return false
    }
}
