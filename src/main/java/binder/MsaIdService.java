package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MsaIdService extends IInterface {
    public static abstract class Stub extends Binder implements MsaIdService {
        /**
         * A null binder gives null. A matching local object is returned directly, and anything
         * else is wrapped in Proxy.
         */
        public static MsaIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iInterface == null || !(iInterface instanceof MsaIdService)) {
                return new Proxy(binder);
            }
            return (MsaIdService) iInterface;
        }

        /**
         * Proxy only holds the remote binder.
         */
        public static class Proxy implements MsaIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
