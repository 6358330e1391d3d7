package app.vehicle;

import java.util.Set;

/**
 * This class contains static utility methods that return objects
 * of type {@code Set}.
 */
public final class SetUtils {

    /**
     * Returns a {@link Set} of the four given elements.
     */
    public static Set setOf(Object first, Object second, Object third, Object fourth) {
        // The return type is a raw Set, so callers must cast its elements.
        return ImmutableSets.toUnmodifiableSet(new Object[]{first, second, third, fourth});
    }
}
