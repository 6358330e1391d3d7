package app.callback;

/// Listener for an initialization result.
///
/// @see InitStatusListener for a variant that reports two codes.
public interface InitListener {

    /// Called when the initialization completes.
    ///
    /// @param resultCode The result of the initialization.
    void onInitResult(int resultCode);
}
