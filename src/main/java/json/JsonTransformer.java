/*
 * Single-method contract mapping one JSONObject to another JSONObject result.
 */
package json;

import org.json.JSONObject;

public interface JsonTransformer {
    JSONObject transform(JSONObject json);
}
