/*
 * Defines a Binder service contract for reading per-tire pressure, temperature and their colors,
 * the pressure and temperature units and a tire config, and for setting the pressure unit. A
 * client calls Stub.asInterface on the service binder; across processes this gives a Proxy. The
 * Proxy writes the interface token and any int argument, transacts, and rebuilds the answer from
 * the reply. On the service side, Stub.onTransact checks the token, calls the implementation and
 * writes the result. Every answer is a Result or Status parcelable sent behind a 1 or 0 presence
 * flag, so null survives the trip.
 */
package com.fenvevia.car.feature.tire;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Every method returns a parcelable that may be null: the service may return null, and both the
 * Proxy and Default can hand null back to the caller.
 */
public interface ICarTireService extends IInterface {
    Result getPressure(int tire) throws RemoteException;

    Result getPressureColor(int tire) throws RemoteException;

    Result getPressureUnit() throws RemoteException;

    Result getTemperature(int tire) throws RemoteException;

    Result getTemperatureColor(int tire) throws RemoteException;

    Result getTemperatureUnit() throws RemoteException;

    Result getTireConfig(int config) throws RemoteException;

    Status setPressureUnit(int unit) throws RemoteException;

    /**
     * Service side: subclass it and implement the eight methods. The constructor registers this
     * object under DESCRIPTOR, so asInterface in the same process returns it without parceling.
     */
    public static abstract class Stub extends Binder implements ICarTireService {
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.tire.ICarTireService";
        /**
         * These are the wire codes shared with the client. onTransact and Proxy use the literal
         * numbers, so all three must change together. They do not follow declaration order; for
         * example, getTireConfig is 1 and setPressureUnit is 4.
         */
        public static final int TRANSACTION_getPressure = 2;
        public static final int TRANSACTION_getPressureColor = 5;
        public static final int TRANSACTION_getPressureUnit = 3;
        public static final int TRANSACTION_getTemperature = 6;
        public static final int TRANSACTION_getTemperatureColor = 8;
        public static final int TRANSACTION_getTemperatureUnit = 7;
        public static final int TRANSACTION_getTireConfig = 1;
        public static final int TRANSACTION_setPressureUnit = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is in this process and implements
         * ICarTireService, it returns that object, and calls skip parceling. Otherwise it wraps
         * the binder in a new Proxy.
         */
        public static ICarTireService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ICarTireService)) {
                return new Proxy(iBinder);
            }
            return (ICarTireService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Holds one fallback for every Proxy in the process. Once a value is stored, any later
         * call throws, whatever the argument. A null on the first call is refused with false and
         * leaves the slot empty.
         */
        public static boolean setDefaultImpl(ICarTireService iCarTireService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarTireService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarTireService;
                return true;
            }
        }

        public static ICarTireService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * For every code from 1 to 8 the order is fixed. It enforces DESCRIPTOR, reads the int
         * argument if the method has one, and calls the implementation. It then writes the
         * no-exception header, the presence flag and, if present, the parcelable. The Proxy reads
         * in the same order, so a change to the layout must be made on both sides.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION ('_NTF')
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        Result tireConfig = getTireConfig(data.readInt());
                        reply.writeNoException();
                        // A present Result is written as 1 followed by its fields, and null as a
                        // lone 0. For example, a null config reply holds the header and then a
                        // single 0 int. The flag 1 passed to writeToParcel is
                        // PARCELABLE_WRITE_RETURN_VALUE.
                        if (tireConfig != null) {
                            reply.writeInt(1);
                            tireConfig.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        Result pressure = getPressure(data.readInt());
                        reply.writeNoException();
                        if (pressure != null) {
                            reply.writeInt(1);
                            pressure.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Codes 3 and 7 take no argument, so nothing follows the token in their data
                    // parcel.
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        Result pressureUnit = getPressureUnit();
                        reply.writeNoException();
                        if (pressureUnit != null) {
                            reply.writeInt(1);
                            pressureUnit.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        // This is the only code that answers with a Status rather than a Result,
                        // and the Proxy decodes it with Status.CREATOR to match.
                        Status status = setPressureUnit(data.readInt());
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        Result pressureColor = getPressureColor(data.readInt());
                        reply.writeNoException();
                        if (pressureColor != null) {
                            reply.writeInt(1);
                            pressureColor.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        Result temperature = getTemperature(data.readInt());
                        reply.writeNoException();
                        if (temperature != null) {
                            reply.writeInt(1);
                            temperature.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        Result temperatureUnit = getTemperatureUnit();
                        reply.writeNoException();
                        if (temperatureUnit != null) {
                            reply.writeInt(1);
                            temperatureUnit.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        Result temperatureColor = getTemperatureColor(data.readInt());
                        reply.writeNoException();
                        if (temperatureColor != null) {
                            reply.writeInt(1);
                            temperatureColor.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    default:
                        // Codes this switch does not know are passed to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query with the interface name so the client can check
                // which interface it holds.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements ICarTireService {
            /**
             * Static, so all proxies share it; it is set only through Stub.setDefaultImpl.
             */
            public static ICarTireService sDefaultImpl;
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

            /**
             * Every method below follows this shape. If transact returns true, or no default is
             * set, readException rethrows any exception the service reported. A nonzero flag then
             * means a Result follows, built with Result.CREATOR, and 0 yields null. If transact
             * returns false and a default exists, the call runs on the default locally and its
             * value is returned. The return inside try is evaluated before finally, so the reply
             * is fully read before both parcels are recycled.
             */
            public Result getTireConfig(int config) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(config);
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result tireConfig = Stub.getDefaultImpl().getTireConfig(config);
                    return tireConfig;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getPressure(int tire) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(tire);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result pressure = Stub.getDefaultImpl().getPressure(tire);
                    return pressure;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getPressureUnit() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // With no argument, the data parcel holds only the token, matching case 3 in
                    // onTransact.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result pressureUnit = Stub.getDefaultImpl().getPressureUnit();
                    return pressureUnit;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Status setPressureUnit(int unit) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(unit);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads a Status rather than a Result, matching case 4 on the service
                        // side, which writes a Status.
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    Status pressureUnit = Stub.getDefaultImpl().setPressureUnit(unit);
                    return pressureUnit;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getPressureColor(int tire) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(tire);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result pressureColor = Stub.getDefaultImpl().getPressureColor(tire);
                    return pressureColor;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getTemperature(int tire) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(tire);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result temperature = Stub.getDefaultImpl().getTemperature(tire);
                    return temperature;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getTemperatureUnit() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Like getPressureUnit, this sends only the token, matching case 7.
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result temperatureUnit = Stub.getDefaultImpl().getTemperatureUnit();
                    return temperatureUnit;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getTemperatureColor(int tire) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(tire);
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    Result temperatureColor = Stub.getDefaultImpl().getTemperatureColor(tire);
                    return temperatureColor;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Returns null from every method, so a client that falls back to it sees the same null as a
     * service reply with flag 0. asBinder is null because it has no Binder.
     */
    public static class Default implements ICarTireService {
        public IBinder asBinder() {
            return null;
        }

        public Result getPressure(int tire) {
            return null;
        }

        public Result getPressureColor(int tire) {
            return null;
        }

        public Result getPressureUnit() {
            return null;
        }

        public Result getTemperature(int tire) {
            return null;
        }

        public Result getTemperatureColor(int tire) {
            return null;
        }

        public Result getTemperatureUnit() {
            return null;
        }

        public Result getTireConfig(int config) {
            return null;
        }

        public Status setPressureUnit(int unit) {
            return null;
        }
    }
}
