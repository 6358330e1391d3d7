/*
 * Holds a single public, mutable timestamp set by the constructor.
 */
package timing;

public class TimeHolder {
    public long timestamp;

    public TimeHolder(boolean z, boolean z2, boolean z3, long timestamp) {
        this.timestamp = timestamp;
    }
}
