/*
 * Groups six empty static nested classes under one outer class; none of them declares a field or a
 * method beyond its constructor.
 */
package app.stub;

/**
 * Every constructor here, outer and nested, throws RuntimeException at once, so no instance of
 * these types can be created through this code, not even by a subclass that calls super.
 */
public class StubContainer {
    public StubContainer() {
        throw new RuntimeException("Stub!");
    }

    public static class ConfigStub {
        public ConfigStub() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class ResultStub {
        public ResultStub() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class ListenerStub {
        public ListenerStub() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class EventStub {
        public EventStub() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class StatusStub {
        public StatusStub() {
            throw new RuntimeException("Stub!");
        }
    }

    public static class CallbackStub {
        public CallbackStub() {
            throw new RuntimeException("Stub!");
        }
    }
}
