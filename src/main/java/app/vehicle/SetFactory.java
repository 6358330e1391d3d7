/*
 * Packs exactly seven values into an array and returns ImmutableSets.toUnmodifiableSet of it.
 */
package app.vehicle;

import java.util.Set;

public final class SetFactory {
    public static Set newSetOf(Object k1, Object k2, Object k3, Object k4, Object k5, Object k6, Object k7) {
        return ImmutableSets.toUnmodifiableSet(new Object[]{k1, k2, k3, k4, k5, k6, k7});
    }
}
