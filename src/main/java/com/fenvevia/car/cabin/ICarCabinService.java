/*
 * Defines a Binder IPC contract for querying values named device type, platform info, UI style and
 * name, and screen area widths, together with the usual stub, proxy and default pieces. A caller
 * obtains an ICarCabinService through Stub.asInterface. In the same process it gets the service
 * object itself; otherwise it gets a Proxy that writes each call into a Parcel, sends it with a
 * numeric transaction code and reads back the reply. On the service side, Stub.onTransact decodes
 * the code, checks the interface token, calls the matching abstract method and writes the result.
 * Both sides must agree on every code, argument order and reply layout, and Proxy falls back to a
 * process-wide default implementation when transact returns false.
 */
package com.fenvevia.car.cabin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;

/**
 * Every method may throw RemoteException because a Proxy call crosses processes. The plain methods
 * return primitives or a String, while each DiLink-named variant returns a Result that can arrive
 * as null.
 */
public interface ICarCabinService extends IInterface {
    int getDeviceType() throws RemoteException;

    Result getDiLinkDeviceType() throws RemoteException;

    Result getDiLinkPlatformInfo() throws RemoteException;

    /**
     * screen and area travel as two ints in that order, so swapping them on either side would
     * query a different pair without any error.
     */
    Result getDiLinkScreenAreaWidth(int screen, int area) throws RemoteException;

    Result getDiLinkUIName() throws RemoteException;

    Result getDiLinkUIStyle() throws RemoteException;

    long getPlatformInfo() throws RemoteException;

    int getScreenAreaWidth(int screen, int area) throws RemoteException;

    String getUIName() throws RemoteException;

    int getUIStyle() throws RemoteException;

    /**
     * Unlike isStyle, whose boolean is sent as an int, this returns a framed Result parcelable or
     * null.
     */
    Result isDiLinkStyle(int style) throws RemoteException;

    boolean isStyle(int style) throws RemoteException;

    /**
     * Base class a service extends. It is itself the Binder that receives transactions, and it
     * routes each one to the abstract method its subclass implements.
     */
    public static abstract class Stub extends Binder implements ICarCabinService {
        /**
         * The constructor, asInterface, onTransact and Proxy each spell out this same string, and
         * every copy must stay identical for the token check to pass.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.cabin.ICarCabinService";
        /**
         * The codes are not in declaration order. The onTransact switch and each Proxy method
         * spell these numbers out, so a change here must be matched on both sides.
         */
        public static final int TRANSACTION_getDeviceType = 2;
        public static final int TRANSACTION_getDiLinkDeviceType = 8;
        public static final int TRANSACTION_getDiLinkPlatformInfo = 7;
        public static final int TRANSACTION_getDiLinkScreenAreaWidth = 12;
        public static final int TRANSACTION_getDiLinkUIName = 11;
        public static final int TRANSACTION_getDiLinkUIStyle = 9;
        public static final int TRANSACTION_getPlatformInfo = 1;
        public static final int TRANSACTION_getScreenAreaWidth = 6;
        public static final int TRANSACTION_getUIName = 5;
        public static final int TRANSACTION_getUIStyle = 3;
        public static final int TRANSACTION_isDiLinkStyle = 10;
        public static final int TRANSACTION_isStyle = 4;

        /**
         * Registering this object under the descriptor lets queryLocalInterface on the same Binder
         * return it, which is how asInterface detects an in-process caller.
         */
        public Stub() {
            attachInterface(this, "com.fenvevia.car.cabin.ICarCabinService");
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and implements the
         * interface, it returns the local object, so calls skip parceling entirely. Otherwise each
         * call returns a new Proxy wrapping the binder.
         */
        public static ICarCabinService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.fenvevia.car.cabin.ICarCabinService");
            // A local interface of some other type is treated like a remote binder and wrapped in
            // a Proxy rather than cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarCabinService)) {
                return new Proxy(iBinder);
            }
            return (ICarCabinService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Each case reads arguments in the order the matching Proxy method wrote them
                // after the token. It then writes the no-exception header before the payload, so
                // Proxy's readException consumes the header first.
                switch (code) {
                    case 1:
                        // enforceInterface checks and consumes the token that Proxy wrote with
                        // writeInterfaceToken, so the reads that follow start at the first real
                        // argument.
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        long platformInfo = getPlatformInfo();
                        reply.writeNoException();
                        reply.writeLong(platformInfo);
                        return true;
                    case 2:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        int deviceType = getDeviceType();
                        reply.writeNoException();
                        reply.writeInt(deviceType);
                        return true;
                    case 3:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        int uIStyle = getUIStyle();
                        reply.writeNoException();
                        reply.writeInt(uIStyle);
                        return true;
                    case 4:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        boolean isStyle = isStyle(data.readInt());
                        reply.writeNoException();
                        // The boolean goes out as 1 or 0, and Proxy treats any nonzero int as
                        // true.
                        reply.writeInt(isStyle ? 1 : 0);
                        return true;
                    case 5:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        String uIName = getUIName();
                        reply.writeNoException();
                        reply.writeString(uIName);
                        return true;
                    case 6:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        // Java evaluates arguments left to right, so the first readInt becomes
                        // screen and the second becomes area, matching Proxy writing screen then
                        // area. For example, screen 1 and area 2 are written as 1,2 and read back
                        // as 1,2.
                        int screenAreaWidth = getScreenAreaWidth(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(screenAreaWidth);
                        return true;
                    case 7:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        Result diLinkPlatformInfo = getDiLinkPlatformInfo();
                        reply.writeNoException();
                        // A nullable Result is framed by an int marker: 1 followed by the
                        // parcelled object, or 0 alone for null. Proxy checks this marker before
                        // calling Result.CREATOR.
                        if (diLinkPlatformInfo != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // object as being written as a method's return value.
                            diLinkPlatformInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        Result diLinkDeviceType = getDiLinkDeviceType();
                        reply.writeNoException();
                        if (diLinkDeviceType != null) {
                            reply.writeInt(1);
                            diLinkDeviceType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        Result diLinkUIStyle = getDiLinkUIStyle();
                        reply.writeNoException();
                        if (diLinkUIStyle != null) {
                            reply.writeInt(1);
                            diLinkUIStyle.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 10:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        Result isDiLinkStyle = isDiLinkStyle(data.readInt());
                        reply.writeNoException();
                        if (isDiLinkStyle != null) {
                            reply.writeInt(1);
                            isDiLinkStyle.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 11:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        Result diLinkUIName = getDiLinkUIName();
                        reply.writeNoException();
                        if (diLinkUIName != null) {
                            reply.writeInt(1);
                            diLinkUIName.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 12:
                        data.enforceInterface("com.fenvevia.car.cabin.ICarCabinService");
                        Result diLinkScreenAreaWidth = getDiLinkScreenAreaWidth(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (diLinkScreenAreaWidth != null) {
                            reply.writeInt(1);
                            diLinkScreenAreaWidth.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Codes outside 1 to 12 go to Binder's base handling instead of any method
                    // here.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface query with only the descriptor string, with no exception
            // header in front of it.
            reply.writeString("com.fenvevia.car.cabin.ICarCabinService");
            return true;
        }

        /**
         * Client-side implementation. Each method obtains a data and a reply Parcel, writes the
         * token and arguments, and performs a blocking transact with flags 0. It then reads back
         * the exception header and the result.
         */
        public static class Proxy implements ICarCabinService {
            /**
             * Binder of the remote service. Every call is sent through it, and asBinder returns
             * it.
             */
            private IBinder mRemote;
            /**
             * Shared by all Proxy instances in the process. It is set through Stub.setDefaultImpl
             * and consulted only when transact returns false.
             */
            public static ICarCabinService sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the remote binder rather than this proxy, so passing it to asInterface
             * yields a fresh Proxy.
             */
            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor string the Stub registers and checks.
             */
            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.cabin.ICarCabinService";
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public long getPlatformInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must precede any arguments because onTransact's enforceInterface
                    // reads it first.
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    // transact returns false when the remote side did not handle the code. In that
                    // case, if a default implementation is registered, the call is answered
                    // locally and the reply is never read. With no default set, execution
                    // continues to readException.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPlatformInfo();
                    }
                    // readException rethrows any exception the service reported. Only after it has
                    // run is the reply positioned at the long result.
                    reply.readException();
                    return reply.readLong();
                } finally {
                    // Recycling in finally returns both parcels to the pool on every path,
                    // including the early default return and thrown exceptions. Neither parcel may
                    // be used afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public int getDeviceType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDeviceType();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public int getUIStyle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUIStyle();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public boolean isStyle(int style) throws RemoteException {
                // Starts false, so a zero reply int leaves the answer false.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    data.writeInt(style);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isStyle(style);
                    }
                    reply.readException();
                    // Any nonzero value counts as true, not only 1.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public String getUIName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUIName();
                    }
                    reply.readException();
                    // A null name that the service wrote with writeString comes back as null here.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public int getScreenAreaWidth(int screen, int area) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    // Screen is written first and area second, the order in which onTransact reads
                    // them.
                    data.writeInt(screen);
                    data.writeInt(area);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScreenAreaWidth(screen, area);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public Result getDiLinkPlatformInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDiLinkPlatformInfo();
                    }
                    reply.readException();
                    // Reads the int marker first. A 0 means the service returned null; otherwise
                    // Result.CREATOR rebuilds the object from the bytes that follow.
                    return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public Result getDiLinkDeviceType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDiLinkDeviceType();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public Result getDiLinkUIStyle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDiLinkUIStyle();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public Result isDiLinkStyle(int style) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    // The style argument follows the token, the same layout isStyle uses, but the
                    // reply is a framed Result rather than an int.
                    data.writeInt(style);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isDiLinkStyle(style);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public Result getDiLinkUIName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDiLinkUIName();
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.cabin.ICarCabinService
            public Result getDiLinkScreenAreaWidth(int screen, int area) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.cabin.ICarCabinService");
                    data.writeInt(screen);
                    data.writeInt(area);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the original arguments rather than the parcel, so
                        // the default implementation sees the same screen and area.
                        return Stub.getDefaultImpl().getDiLinkScreenAreaWidth(screen, area);
                    }
                    reply.readException();
                    return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns the shared fallback held in Proxy.sDefaultImpl, or null if none has been set.
         */
        public static ICarCabinService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Can succeed at most once per process. A second call throws even if its argument is null.
         * A null argument on the first call returns false and leaves nothing set, so a later
         * non-null call can still succeed.
         */
        public static boolean setDefaultImpl(ICarCabinService iCarCabinService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarCabinService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarCabinService;
                return true;
            }
        }
    }

    /**
     * Implementation in which every method returns zero, false or null and asBinder returns null.
     * It can serve as the object handed to setDefaultImpl.
     */
    public static class Default implements ICarCabinService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // With no binder, this object has nothing to offer asInterface, which returns null
            // when given a null binder.
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public int getDeviceType() {
            // Callers going through a default built on this class get 0 here, indistinguishable
            // from a service that reports 0.
            return 0;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public Result getDiLinkDeviceType() {
            // Each Result-returning method gives null, the same value a service signals with the 0
            // marker.
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public Result getDiLinkPlatformInfo() {
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public Result getDiLinkScreenAreaWidth(int screen, int area) {
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public Result getDiLinkUIName() {
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public Result getDiLinkUIStyle() {
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public long getPlatformInfo() {
            return 0L;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public int getScreenAreaWidth(int screen, int area) {
            return 0;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public String getUIName() {
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public int getUIStyle() {
            return 0;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public Result isDiLinkStyle(int style) {
            return null;
        }

        @Override // com.fenvevia.car.cabin.ICarCabinService
        public boolean isStyle(int style) {
            // Mirrors a zero reply int in Proxy.isStyle, which also yields false.
            return false;
        }
    }
}
