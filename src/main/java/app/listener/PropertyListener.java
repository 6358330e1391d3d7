package app.listener;

/**
 * Callback a property registrar is handed when permissions for car properties are granted or
 * applied.
 */
public interface PropertyListener {
}
