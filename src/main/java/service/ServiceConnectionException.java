package service;

/**
 * Thrown when a remote car service cannot be looked up or connected.
 */
public class ServiceConnectionException extends RuntimeException {
    public final int code;

    public ServiceConnectionException(int code, String message) {
        super(message);
        this.code = code;
    }
}
