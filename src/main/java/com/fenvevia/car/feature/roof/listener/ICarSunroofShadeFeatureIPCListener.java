/*
 * Carries one int change notification over Binder. Stub.asInterface gives callers either the
 * in-process implementation or a Proxy. The Proxy writes the interface token and the int, then
 * sends transaction code 1. On the receiving side, Stub.onTransact checks the token, reads the int
 * and calls onSunroofShadeFeatureChanged. A single default implementation, registered once per
 * process, takes over when the remote binder does not handle the call.
 */
package com.fenvevia.car.feature.roof.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarSunroofShadeFeatureIPCListener extends IInterface {
    void onSunroofShadeFeatureChanged(int i) throws RemoteException;

    /**
     * Subclass this on the receiving side. The constructor registers the instance under
     * DESCRIPTOR, so asInterface in the same process can find it without marshalling.
     */
    public static abstract class Stub extends Binder implements ICarSunroofShadeFeatureIPCListener {
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.roof.listener.ICarSunroofShadeFeatureIPCListener";
        public static final int TRANSACTION_onSunroofShadeFeatureChanged = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarSunroofShadeFeatureIPCListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object under this descriptor is returned as is, so calls stay direct method
            // calls. Any other binder is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarSunroofShadeFeatureIPCListener)) {
                return new Proxy(iBinder);
            }
            return (ICarSunroofShadeFeatureIPCListener) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = DESCRIPTOR;
            // Code 1 is the only business transaction. INTERFACE_TRANSACTION answers with the
            // descriptor, and every other code goes to Binder's default handling.
            if (i != 1) {
                if (i != INTERFACE_TRANSACTION) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(str);
                return true;
            }
            // Checks the token the Proxy wrote first, which leaves the int next in line to be
            // read; a mismatched token makes this throw.
            parcel.enforceInterface(str);
            onSunroofShadeFeatureChanged(parcel.readInt());
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy implements ICarSunroofShadeFeatureIPCListener {
            /**
             * Shared by every Proxy in the process and set only through Stub.setDefaultImpl.
             */
            public static ICarSunroofShadeFeatureIPCListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onSunroofShadeFeatureChanged(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // Flags 0 makes this a two-way call that waits for the reply. A false return
                    // means the remote did not handle code 1, and then the registered default, if
                    // any, receives the value instead.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onSunroofShadeFeatureChanged(i);
                            return;
                        }
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * A second call throws even with the same object, and null is refused with false, so the
         * first non-null value stays for the life of the process.
         */
        public static boolean setDefaultImpl(ICarSunroofShadeFeatureIPCListener iCarSunroofShadeFeatureIPCListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarSunroofShadeFeatureIPCListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarSunroofShadeFeatureIPCListener;
                return true;
            }
        }

        public static ICarSunroofShadeFeatureIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public static class Default implements ICarSunroofShadeFeatureIPCListener {
        public IBinder asBinder() {
            return null;
        }

        public void onSunroofShadeFeatureChanged(int i) {
        }
    }
}
