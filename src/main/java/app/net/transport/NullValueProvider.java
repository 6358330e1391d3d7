/*
 * A ValueProvider whose computeValue yields null for any argument.
 */
package app.net.transport;

public final class NullValueProvider extends ValueProvider {

    @Override
    protected final Object computeValue(long arg1) {
        return null;
    }

}
