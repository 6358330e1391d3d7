/*
 * Builds a read-only set from an array, rejecting null elements with NullPointerException and
 * duplicates with IllegalArgumentException.
 */
package app.vehicle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSets {
    public static Set toUnmodifiableSet(Object[] elements) {
        HashSet set = new HashSet<>(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            // add returns false on a repeat, so {a, a} fails at the second a.
            if (!set.add(element)) {
                throw new IllegalArgumentException("duplicate element: " + element);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
