package com.fenvevia.car.exception.utils;

/**
 * Turns a throwable into a short text: the throwable itself and its top stack frames.
 */
public final class StackExtractor {
    private static final int MAX_FRAMES = 5;

    private StackExtractor() {
    }

    public static String extractRelevantStack(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(throwable.toString());
        StackTraceElement[] frames = throwable.getStackTrace();
        for (int i = 0; i < frames.length && i < MAX_FRAMES; i++) {
            builder.append("\n\tat ").append(frames[i]);
        }
        return builder.toString();
    }
}
