package app.callback;

/// Listener for an initialization result that reports two codes.
///
/// @see InitListener for a version with only the result code.
public interface InitStatusListener {

    /// Called when the initialization completes.
    ///
    /// @param statusCode The status code.
    /// @param resultCode The result code.
    void onInitResult(int statusCode, int resultCode);
}
