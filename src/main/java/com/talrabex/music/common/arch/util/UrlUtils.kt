/*
 * Extracts the path of a URL, using java.net.URI when the URL parses and a string-cutting fallback
 * when it throws URISyntaxException.
 */
package com.talrabex.music.common.arch.util

import java.net.URI
import java.net.URISyntaxException

object UrlUtils {
    private fun getPathFromMalformedUrl(url: String): String {
        var result = ""
        var path: String
        try {
            path = url
            path = if (path.contains("://")) {
                path.substring(path.indexOf("://") + 3)
            } else path

            path = if (path.contains("@")) {
                path.substring(path.indexOf("@") + 1)
            } else path

            if (path.contains("/")) {
                path = path.substring(path.indexOf("/"))
                if (path.contains("?")) {
                    path = path.substring(0, path.indexOf("?"))
                }
                if (path.contains("#")) {
                    path = path.substring(0, path.indexOf("#"))
                }
            } else {
                path = "/"
            }
            result = path
        } catch (ignored: Exception) {
        }
        return result
    }

    fun getUrlPath(url: String): String {
        var result = ""
        try {
            var path = URI(url).path
            // Opaque URIs such as "mailto:x" have a null path, which becomes an empty string.
            if (path == null) path = ""
            result = if (path.isNotEmpty()) path else ""
        } catch (e: URISyntaxException) {
            result = getPathFromMalformedUrl(url)
        } catch (ignored: Exception) {
        }
        return result
    }
}
