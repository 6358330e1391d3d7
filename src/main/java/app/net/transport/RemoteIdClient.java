/*
 * Binds to a remote Android service, passes the binder it gets from the connection callback
 * through a one-slot blocking queue, and reads one string from it with RemoteIdProxy before
 * unbinding. The callback is delivered on the main thread while queryService blocks on the queue,
 * so if queryService itself runs on the main thread the callback cannot arrive in time and the
 * poll times out.
 */
package app.net.transport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RemoteIdClient {
    private final Context context;
    /**
     * Capacity one: a second binder put while the first has not been taken would block the
     * callback thread.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                RemoteIdClient.this.binderQueue.put(iBinder);
            } catch (Exception ignored) {
            }
        }
    };

    public RemoteIdClient(Context context) {
        this.context = context;
    }

    // Binds the remote service, waits up to five seconds for its binder and hands the string it
    // returns (null when no binder came) to the callback.
    public final void queryService(IdQuery.Callback callback) {
        try {
            // The lookup result is discarded and any failure is ignored, so binding is attempted
            // whether or not the package is found.
            this.context.getPackageManager().getPackageInfo((String) com.bytedance.mobsec.matrix.awoa.a(16777217, 0, 0L, "", new byte[0]), 0);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent();
        intent.setAction((String) com.bytedance.mobsec.matrix.awoa.a(16777217, 0, 0L, "", new byte[0]));
        intent.setComponent(new ComponentName((String) com.bytedance.mobsec.matrix.awoa.a(16777217, 0, 0L, "", new byte[0]), (String) com.bytedance.mobsec.matrix.awoa.a(16777217, 0, 0L, "", new byte[0])));
        // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed; when bindService
        // returns false nothing is queried and the callback is not called.
        if (this.context.bindService(intent, this.connection, 1)) {
            try {
                // If the five-second poll yields null, RemoteIdProxy fails on the null binder
                // inside its own catch and returns null, so the callback still runs and gets null.
                String fetchString = new RemoteIdProxy(this.binderQueue.poll(5, TimeUnit.SECONDS)).fetchString();
                if (callback != null) {
                    callback.onResult(fetchString);
                }
            } catch (Exception ignored) {
            } catch (Throwable t) {
                // Throwables that are not Exceptions unbind here and are rethrown; ordinary
                // exceptions are swallowed and fall through to the unbind below.
                this.context.unbindService(this.connection);
                throw t;
            }
            this.context.unbindService(this.connection);
        }
    }
}
