/*
 * Contract for an ApmMonitor event: its type, a validity check and its JSON form.
 */
package apm.core;

import org.json.JSONObject;

public interface MonitorEvent {
    String getType();

    boolean isValid();

    JSONObject toJson();
}
