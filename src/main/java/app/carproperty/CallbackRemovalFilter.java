package app.carproperty;

import java.util.function.Predicate;

import callback.ValueCallback;

public final class CallbackRemovalFilter implements Predicate<CarPropertyManager.CallbackEntry> {
    public CallbackRemovalFilter(ValueCallback callback) {
    }

    @Override
    public final boolean test(CarPropertyManager.CallbackEntry entry) {
        // matchesEntry is given null here, so test returns true for every entry.
        return CarPropertyManager.matchesEntry(null, entry);
    }
}
