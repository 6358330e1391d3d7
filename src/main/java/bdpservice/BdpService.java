package bdpservice;

/**
 * Marker type of every service resolved through BdpServiceLocator.
 */
public interface BdpService {
}
