/*
 * Single-method predicate contract over two JSON objects and an int.
 */
package json;

import org.json.JSONObject;

public interface JsonMatcher {
    boolean matches(JSONObject jSONObject, int i, JSONObject jSONObject2);
}
