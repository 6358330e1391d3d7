/*
 * Ignores its arguments and returns TokenReader.read for the application context from
 * ContextHolder.
 */
package app.net.transport;

final class TokenFetch extends HandlerRegistry.Handler {
    @Override
    public final Object handleDefault(int i, long l, String str, Object obj) {
        return TokenReader.read(ContextHolder.getInstance().getAppContext());
    }
}
