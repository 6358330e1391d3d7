package app.vehicle;

import java.util.Collection;

public class CollectionUtils {
    /**
     * collection 辅助类
     *
     */
    private CollectionUtils() {
        // Throwing here blocks even reflective instantiation.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 集合是否为空
     *
     * @param collection collection
     * @return {@code true}: 空<br> {@code false}: 不空
     */
    public static boolean isCollectionEmpty(final Collection collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.size() == 0;
    }
}
