/*
 * Defines the steering-wheel service contract and its Binder plumbing. A client obtains an
 * ICarSteerWheelService through asInterface, and each Proxy method writes the interface token and
 * its arguments into a Parcel, then calls transact with a fixed code. The service-side
 * Stub.onTransact decodes the same code, calls the matching abstract method and writes back a
 * reply. Each reply holds an exception header, then a presence int, then the Result or Status, so
 * a null return arrives as null. Listener calls pass the listener's binder, which the receiver
 * wraps again with ICarSteerWheelIPCListener.Stub.asInterface, and Proxy.sDefaultImpl handles
 * calls the remote side reports as unhandled.
 */
package com.fenvevia.car.feature.steerwheel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.steerwheel.listener.ICarSteerWheelIPCListener;

public interface ICarSteerWheelService extends IInterface {

    /**
     * Bits of the mask select features, and the SteerWheelFeature constants are single bits, so
     * HEAT | WELCOME is 0b101, or 5. The Proxy and the Stub pass the int through untouched.
     */
    public Result getSteerWheelConfig(int featureMask) throws RemoteException;

    public Result getSteerWheelHeatScheme() throws RemoteException;

    /**
     * Setters return a Status and getters a Result; either may arrive as null, since the reply
     * encodes null explicitly.
     */
    public Status setSteerWheelHeatEnable(boolean enable) throws RemoteException;

    public Result isSteerWheelHeatEnabled() throws RemoteException;

    public Status setSteerWheelHeatLevel(int level) throws RemoteException;

    public Result getSteerWheelHeatLevel() throws RemoteException;

    public Status setSteerWheelColumnState(int state) throws RemoteException;

    /**
     * Welcome, like heating, has an enable setter and a query that returns a Result, while the
     * column state can only be set.
     */
    public Status setSteerWheelWelcomeEnable(boolean enable) throws RemoteException;

    public Result isSteerWheelWelcomeEnabled() throws RemoteException;

    /**
     * The listener travels as its binder, so the service receives a different object than the
     * caller passed whenever the two are in different processes.
     */
    public Status registerSteerWheelListener(ICarSteerWheelIPCListener listener) throws RemoteException;

    public Status unregisterSteerWheelListener(ICarSteerWheelIPCListener listener) throws RemoteException;

    abstract class Stub extends Binder implements ICarSteerWheelService {

        /**
         * Written as the interface token ahead of every request and checked by enforceInterface
         * before any argument is read; both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.steerwheel.ICarSteerWheelService";

        /**
         * Codes are matched by number between Proxy and Stub, starting at
         * IBinder.FIRST_CALL_TRANSACTION, which is 1. Changing a code on one side only sends a
         * request to the wrong method, whose argument reads then no longer line up.
         */
        public static final int TRANSACTION_getSteerWheelConfig = 1;
        public static final int TRANSACTION_getSteerWheelHeatScheme = 2;
        public static final int TRANSACTION_setSteerWheelHeatEnable = 3;
        public static final int TRANSACTION_isSteerWheelHeatEnabled = 4;
        public static final int TRANSACTION_setSteerWheelHeatLevel = 5;
        public static final int TRANSACTION_getSteerWheelHeatLevel = 6;
        public static final int TRANSACTION_setSteerWheelColumnState = 7;
        public static final int TRANSACTION_setSteerWheelWelcomeEnable = 8;
        public static final int TRANSACTION_isSteerWheelWelcomeEnabled = 9;
        public static final int TRANSACTION_registerSteerWheelListener = 10;
        public static final int TRANSACTION_unregisterSteerWheelListener = 11;

        /**
         * Attaching this object under the descriptor lets queryLocalInterface find it, so callers
         * in the same process get the object itself from asInterface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICarSteerWheelService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local interface means the service lives in this process and its methods are called
            // directly, with no parceling; any other binder is wrapped in a new Proxy on each
            // call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ICarSteerWheelService)) {
                return new Proxy(obj);
            }
            return (ICarSteerWheelService) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every case follows one pattern: check the token, read arguments in the order the Proxy
         * wrote them, call the abstract method, write the no-exception header, then write a
         * presence int and the payload. Returning true marks the code as handled, which keeps the
         * caller's transact from returning false.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Descriptor queries are answered without a token check and without calling the
                // implementation.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getSteerWheelConfig:
                    data.enforceInterface(DESCRIPTOR);
                    Result result = getSteerWheelConfig(data.readInt());
                    reply.writeNoException();
                    // The leading 1 or 0 tells the Proxy whether a Result follows, and the flag 1
                    // passed to writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE. For
                    // example, a null result yields a reply of the header followed by a single 0.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getSteerWheelHeatScheme:
                    data.enforceInterface(DESCRIPTOR);
                    result = getSteerWheelHeatScheme();
                    // writeNoException must come before the payload, because the Proxy's
                    // readException consumes this header before it reads the presence int.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setSteerWheelHeatEnable:
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean arrived as an int, so any non-zero value counts as true, not
                    // only 1.
                    Status status = setSteerWheelHeatEnable(data.readInt() != 0);
                    reply.writeNoException();
                    // Status uses the same 1/0 presence marker as Result, so a null Status from
                    // the implementation reaches the caller as null.
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isSteerWheelHeatEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    result = isSteerWheelHeatEnabled();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setSteerWheelHeatLevel:
                    data.enforceInterface(DESCRIPTOR);
                    // The level reaches the implementation unchecked; nothing here limits its
                    // range.
                    status = setSteerWheelHeatLevel(data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getSteerWheelHeatLevel:
                    data.enforceInterface(DESCRIPTOR);
                    result = getSteerWheelHeatLevel();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setSteerWheelColumnState:
                    data.enforceInterface(DESCRIPTOR);
                    // The column state is passed through the same way, without validation.
                    status = setSteerWheelColumnState(data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setSteerWheelWelcomeEnable:
                    data.enforceInterface(DESCRIPTOR);
                    status = setSteerWheelWelcomeEnable(data.readInt() != 0);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isSteerWheelWelcomeEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    result = isSteerWheelWelcomeEnabled();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_registerSteerWheelListener:
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder returns the listener's binder, and asInterface turns it
                    // into the local listener, a listener Proxy, or null when the caller sent no
                    // listener.
                    status = registerSteerWheelListener(
                            ICarSteerWheelIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_unregisterSteerWheelListener:
                    data.enforceInterface(DESCRIPTOR);
                    // For a remote caller, asInterface builds a fresh Proxy here, so this object
                    // is not the one seen at registration; only its asBinder() value can tie the
                    // two calls together.
                    status = unregisterSteerWheelListener(
                            ICarSteerWheelIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not know; the Proxy then falls back to the default implementation if one is
                // set.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Only one default is allowed per process. A second call always throws, even with null,
         * because the stored value is checked first, and null on the first call returns false and
         * stores nothing.
         */
        public static boolean setDefaultImpl(ICarSteerWheelService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static ICarSteerWheelService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client-side implementation for a binder in another process; each method sends one
         * synchronous transaction and decodes the reply.
         */
        public static class Proxy implements ICarSteerWheelService {

            /**
             * Static and shared by every Proxy in the process; only Stub.setDefaultImpl writes it.
             */
            public static ICarSteerWheelService sDefaultImpl;
            /**
             * The service binder that every transaction goes to; asBinder returns it, not the
             * Proxy.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor the Stub checks, so the token a Proxy writes always
             * matches what its remote Stub expects.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Result getSteerWheelConfig(int featureMask) throws RemoteException {
                // Both parcels come from the pool and go back in finally, on the normal path, on
                // the fallback path, and when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(featureMask);
                    // Flags 0 makes the call wait for the reply. transact returns false when the
                    // service did not handle the code; only then, and only with a default set, is
                    // the call redirected there, and otherwise the reply is read as usual.
                    if (this.mRemote.transact(Stub.TRANSACTION_getSteerWheelConfig, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the service side wrote to the reply, before the
                        // payload is touched.
                        _reply.readException();
                        // A 0 here means the service returned null, and no Result follows.
                        if (_reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    // The default gets the caller's original argument, not a value decoded from
                    // the reply.
                    result = Stub.getDefaultImpl().getSteerWheelConfig(featureMask);
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Result getSteerWheelHeatScheme() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result;
                try {
                    // There are no arguments, so the request holds only the interface token.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getSteerWheelHeatScheme, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    result = Stub.getDefaultImpl().getSteerWheelHeatScheme();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status setSteerWheelHeatEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status status;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0, and the Stub reads any non-zero int back as true.
                    _data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSteerWheelHeatEnable, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    // On this fallback path no exception header is read, so exceptions from the
                    // default reach the caller directly.
                    status = Stub.getDefaultImpl().setSteerWheelHeatEnable(enable);
                    return status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The on/off answer comes back wrapped in a Result rather than as a boolean, and it
             * can be null.
             */
            @Override
            public Result isSteerWheelHeatEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isSteerWheelHeatEnabled, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    result = Stub.getDefaultImpl().isSteerWheelHeatEnabled();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status setSteerWheelHeatLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status status;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as is; neither side of the call checks its range.
                    _data.writeInt(level);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSteerWheelHeatLevel, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    status = Stub.getDefaultImpl().setSteerWheelHeatLevel(level);
                    return status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Result getSteerWheelHeatLevel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getSteerWheelHeatLevel, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        // The reply is read in the same order as every other call: exception
                        // header, presence int, then the Result.
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    result = Stub.getDefaultImpl().getSteerWheelHeatLevel();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status setSteerWheelColumnState(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status status;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The state int is written unchanged and read back unchanged by the Stub.
                    _data.writeInt(state);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSteerWheelColumnState, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    status = Stub.getDefaultImpl().setSteerWheelColumnState(state);
                    return status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status setSteerWheelWelcomeEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status status;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Converted to 1 or 0, the only values this side ever writes for a boolean.
                    _data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_setSteerWheelWelcomeEnable, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    status = Stub.getDefaultImpl().setSteerWheelWelcomeEnable(enable);
                    return status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Result isSteerWheelWelcomeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Fallback and reply handling match the other getters; only the transaction
                    // code differs.
                    if (this.mRemote.transact(Stub.TRANSACTION_isSteerWheelWelcomeEnabled, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    result = Stub.getDefaultImpl().isSteerWheelWelcomeEnabled();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status registerSteerWheelListener(ICarSteerWheelIPCListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status status;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder instead of failing here, and the
                    // service then receives null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_registerSteerWheelListener, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    // The fallback receives the listener object itself rather than its binder.
                    status = Stub.getDefaultImpl().registerSteerWheelListener(listener);
                    return status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status unregisterSteerWheelListener(ICarSteerWheelIPCListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status status;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder crosses, so passing the same listener object that
                    // was registered gives the service the same binder on both calls.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_unregisterSteerWheelListener, _data, _reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    status = Stub.getDefaultImpl().unregisterSteerWheelListener(listener);
                    return status;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Does nothing: every method returns null and asBinder returns null, so it holds no binder. An
     * instance can be given to Stub.setDefaultImpl to receive calls that a remote service leaves
     * unhandled.
     */
    class Default implements ICarSteerWheelService {

        public IBinder asBinder() {
            return null;
        }

        @Override
        public Result getSteerWheelConfig(int featureMask) {
            return null;
        }

        @Override
        public Result getSteerWheelHeatScheme() {
            return null;
        }

        @Override
        public Status setSteerWheelHeatEnable(boolean enable) {
            return null;
        }

        @Override
        public Result isSteerWheelHeatEnabled() {
            return null;
        }

        @Override
        public Status setSteerWheelHeatLevel(int level) {
            return null;
        }

        @Override
        public Result getSteerWheelHeatLevel() {
            return null;
        }

        @Override
        public Status setSteerWheelColumnState(int state) {
            return null;
        }

        @Override
        public Status setSteerWheelWelcomeEnable(boolean enable) {
            return null;
        }

        @Override
        public Result isSteerWheelWelcomeEnabled() {
            return null;
        }

        @Override
        public Status registerSteerWheelListener(ICarSteerWheelIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterSteerWheelListener(ICarSteerWheelIPCListener listener) {
            return null;
        }
    }
}
