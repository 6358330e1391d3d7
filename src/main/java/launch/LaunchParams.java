/*
 * Carries a single Uri, which is set on a nested Builder and copied into the public field when
 * build is called.
 */
package launch;

import android.net.Uri;

public class LaunchParams {
    public Uri uri;

    private LaunchParams(final Builder builder) {
        super();
        this.uri = Builder.getUri(builder);
    }
    
    public static class Builder
    {
        private Uri uri;

        public static Uri getUri(Builder builder) {
            return builder.uri;
        }
        
        public LaunchParams build() {
            return new LaunchParams(this);
        }
        
        /**
         * Returns the builder so calls can chain; a later call overwrites the earlier Uri.
         */
        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }
    }
}
