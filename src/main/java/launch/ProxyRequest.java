/*
 * Pairs LaunchParams with an IProxyCreator. Both are set on a nested Builder and copied into
 * public fields when build is called. The builder's static getters let the private constructor
 * read the builder's private fields. Nothing checks for null, so an unset value stays null in the
 * built request.
 */
package launch;

import com.fenvevia.spi.proxy.IProxyCreator;

public class ProxyRequest {
    public LaunchParams params;
    public IProxyCreator creator;

    private ProxyRequest(final Builder builder) {
        super();
        this.params = Builder.getParams(builder);
        this.creator = Builder.getCreator(builder);
    }
    
    public static class Builder
    {
        private LaunchParams params;
        private IProxyCreator creator;

        public static LaunchParams getParams(Builder builder) {
            return builder.params;
        }

        public static IProxyCreator getCreator(Builder builder) {
            return builder.creator;
        }

        public ProxyRequest build() {
            return new ProxyRequest(this);
        }
        
        public Builder setParams(LaunchParams launchParams) {
            this.params = launchParams;
            return this;
        }
        
        public Builder setCreator(IProxyCreator creator) {
            this.creator = creator;
            return this;
        }
    }
}
