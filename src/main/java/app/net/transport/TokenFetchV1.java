/*
 * Ignores its arguments and returns TokenReaderV1.read for the application context from
 * ContextHolder.
 */
package app.net.transport;

final class TokenFetchV1 extends HandlerRegistry.Handler {
    @Override
    public final Object handleDefault(int i, long l, String str, Object obj) {
        return TokenReaderV1.read(ContextHolder.getInstance().getAppContext());
    }
}
