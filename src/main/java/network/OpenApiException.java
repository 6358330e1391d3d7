/*
 * Checked exception thrown through the interceptor chain, carrying an int error code and a message
 * readable through getErrorMessage.
 */
package network;

public class OpenApiException extends Exception {
    private int errorCode;
    private String errorMessage;

    public OpenApiException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
