/*
 * Single accessor contract for handing out a Provider instance.
 */
package provider;

public interface ProviderHolder {
    Provider getProvider();
}
