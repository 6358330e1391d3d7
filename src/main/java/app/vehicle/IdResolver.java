/*
 * Declares one mapping from a legacy string ID to an integer ID.
 */
package app.vehicle;

public interface IdResolver {
    int resolveId(String legacyId);
}
