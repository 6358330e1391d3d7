/*
 * Builds an unmodifiable set from exactly three objects by delegating to ImmutableSets.
 */
package app.vehicle;

import java.util.Set;

public final class ObjectSets {

    public static Set setOf(Object elem0, Object elem1, Object elem2) {
        return ImmutableSets.toUnmodifiableSet(new Object[]{elem0, elem1, elem2});
    }
}
