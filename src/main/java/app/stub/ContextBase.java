/*
 * Declares an abstract base that is built from an Android Context and takes PropertyListener
 * callbacks; its constructor and both methods throw RuntimeException.
 */
package app.stub;

import android.content.Context;

import app.listener.PropertyListener;

public abstract class ContextBase {
    public ContextBase(Context context) {
        throw new RuntimeException("Stub!");
    }

    public void grantPermission(PropertyListener listener) {
        throw new RuntimeException("Stub!");
    }

    public void applyPermissions(PropertyListener listener, int[] permissionList) {
        throw new RuntimeException("Stub!");
    }
}
