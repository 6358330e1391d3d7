/*
 * Five layout modes that a view can take; the enum carries no behaviour.
 */
package app.layout;

public enum ViewMode {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
