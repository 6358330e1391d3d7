package bdpapp;

/**
 * Base type of the app classes a ServiceProvider may contribute; created with a no-arg constructor.
 */
public interface BdpApp {
}
