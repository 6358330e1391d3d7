package app.carproperty;

import java.util.function.Predicate;

import callback.ValueCallback;

public final class CallbackRemovalFilter implements Predicate<CarPropertyManager.CallbackEntry> {
    private final ValueCallback callback;

    public CallbackRemovalFilter(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(CarPropertyManager.CallbackEntry entry) {
        // matchesEntry is given the stored callback here, so test matches only that callback's entry.
        return CarPropertyManager.matchesEntry(callback, entry);
    }
}
