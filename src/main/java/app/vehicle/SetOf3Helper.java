package app.vehicle;

import java.util.Set;

/**
 * Helper class for building sets.
 */
public final class SetOf3Helper {
    /**
     * Returns a set of the given elements.
     *
     * @param element1 first element
     * @param element2 second element
     * @param element3 third element
     * @return {@link Set} of the elements
     */
    public static Set of(Object element1, Object element2, Object element3) {
        // Returns a raw Set. The three elements go to ImmutableSets as one array, and that helper
        // decides on duplicates and nulls.
        return ImmutableSets.toUnmodifiableSet(new Object[]{element1, element2, element3});
    }
}
