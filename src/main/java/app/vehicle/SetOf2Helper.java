package app.vehicle;

import java.util.Set;

/**
 * Helper class for building sets.
 */
public final class SetOf2Helper {
    /**
     * Two-element form of SetOf3Helper.of, built the same way.
     */
    public static Set of(Object element1, Object element2) {
        return ImmutableSets.toUnmodifiableSet(new Object[]{element1, element2});
    }
}
