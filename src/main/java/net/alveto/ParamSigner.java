/*
 * Produces a signature string for a URL and its key-value parameter list.
 */
package net.alveto;

import android.util.Pair;

import java.util.List;

public interface ParamSigner {
    String sign(String url, List<Pair<String, String>> params);
}
