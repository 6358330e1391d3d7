/*
 * Defines a Binder callback through which vehicle events reach a listener in another process. A
 * caller passes an IBinder to Stub.asInterface and gets the in-process object when one is
 * attached, otherwise a Proxy. Proxy.onEvent writes the interface token, a presence flag and the
 * event into a Parcel and sends it one-way. On the receiving side, Stub.onTransact reads them back
 * in the same order and calls the subclass's onEvent. A process-wide fallback set once through
 * setDefaultImpl receives the event when transact returns false.
 */
package com.fenvevia.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVehicleEventListener extends IInterface {

    void onEvent(VehicleEvent event) throws RemoteException;

    /**
     * Default implementation for IVehicleEventListener.
     */
    class Default implements IVehicleEventListener {

        @Override
        public void onEvent(VehicleEvent event) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IVehicleEventListener {
        private static final String DESCRIPTOR = "com.fenvevia.car.IVehicleEventListener";
        /**
         * Both Proxy.onEvent and onTransact use this code, so the two sides must agree on its
         * value.
         */
        public static final int TRANSACTION_onEvent = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object in the same process, so calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVehicleEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Cast an IBinder object into an IVehicleEventListener interface,
         * generating a proxy if needed.
         */
        public static IVehicleEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor is returned as is; any other binder,
            // including one from another process, is wrapped in a new Proxy.
            if ((iin != null) && (iin instanceof IVehicleEventListener)) {
                return (IVehicleEventListener) iin;
            }

            return new Proxy(binder);
        }

        /**
         * Set the default implementation of IVehicleEventListener interface;
         * may only be called once.
         */
        public static boolean setDefaultImpl(IVehicleEventListener impl) {
            // Throws whenever a fallback is already set, even if impl is null; passing null while
            // none is set returns false and leaves it unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query so callers can check which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    // Checks the token written by writeInterfaceToken in Proxy.onEvent, so a
                    // parcel meant for another interface is rejected before anything is read.
                    data.enforceInterface(DESCRIPTOR);
                    VehicleEvent _arg0;
                    // Mirrors the Proxy's flag: 0 means a null event, any other value means
                    // VehicleEvent fields follow.
                    if (data.readInt() != 0) {
                        _arg0 = VehicleEvent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onEvent(_arg0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation for communicating with the service.
         */
        public static class Proxy implements IVehicleEventListener {
            /**
             * Static and shared by every Proxy of this interface; it is read through
             * Stub.getDefaultImpl.
             */
            public static IVehicleEventListener sDefaultImpl;
            private IBinder mRemote;

            /**
             * Construct the proxy with an IBinder.
             */
            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onEvent(VehicleEvent event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (event != null) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply parcel means the caller does not wait for the
                    // listener and gets no result or exception back from it.
                    boolean _status = mRemote.transact(TRANSACTION_onEvent, _data, null, FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onEvent(event);
                        return;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
