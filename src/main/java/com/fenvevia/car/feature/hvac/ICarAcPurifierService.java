/*
 * Carries calls for the cabin air purifier feature across a Binder boundary: queries return a
 * Result, while setters and listener registration return a Status. On the service side, Stub
 * decodes each incoming transaction by its numeric code, calls the matching abstract method and
 * writes the return value behind a presence flag. On the client side, Proxy does the reverse: it
 * writes the interface token and arguments, calls transact, and rebuilds the returned Parcelable.
 * Stub.asInterface chooses between the local object and a Proxy. When the remote side reports a
 * code as unhandled, a Proxy falls back to the single process-wide implementation stored in
 * Proxy.sDefaultImpl.
 */
package com.fenvevia.car.feature.hvac;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.hvac.listener.purifier.ICarAcAirQualityIPCListener;
import com.fenvevia.car.feature.hvac.listener.purifier.ICarAcPurificationStateIPCListener;
import com.fenvevia.car.feature.hvac.listener.purifier.ICarAcPurifierOnlineIPCListener;

/**
 * Any method can throw RemoteException when the call crosses processes. Any Result or Status may
 * come back null, because the wire format carries a presence flag before the object and a 0 flag
 * turns into null on the client.
 */
public interface ICarAcPurifierService extends IInterface {
    /**
     * The area int goes over the wire unchanged as a single int. Neither Stub nor Proxy checks its
     * range, so which values are accepted is up to the implementation.
     */
    Result getAQCLevel(int area) throws RemoteException;

    Result getAQSLevel(int area) throws RemoteException;

    Result getAcGreenCleanType() throws RemoteException;

    Result getAcHealthyCabinType() throws RemoteException;

    /**
     * The type selector is written as one int by the Proxy and read back as the first and only
     * argument by case 1 of onTransact.
     */
    Result getAcPurifierConfig(int type) throws RemoteException;

    Result getCO2Level(int area) throws RemoteException;

    /**
     * Takes no arguments, so its request parcel holds nothing but the interface token.
     */
    Result getCabinPurificationState() throws RemoteException;

    Result getPM25Level(int area) throws RemoteException;

    Result getPM25Value(int area) throws RemoteException;

    Result getQuickPurificationState() throws RemoteException;

    /**
     * Like the other argument-free queries, it sends only the token and receives a flagged Result.
     */
    Result isAcSterilizationOnline() throws RemoteException;

    Result isAnionEnabled() throws RemoteException;

    Result isAutoPurificationEnabled() throws RemoteException;

    Result isGreenCleanSystemOnline() throws RemoteException;

    /**
     * Works per area, while isPM25GlobalDetectionEnabled takes no area; they are separate
     * transactions with codes 8 and 6.
     */
    Result isPM25DetectionEnabled(int area) throws RemoteException;

    Result isPM25GlobalDetectionEnabled() throws RemoteException;

    /**
     * The listener is not copied. It crosses as a strong binder reference, and the service side
     * receives whatever the listener type's asInterface builds from that binder.
     */
    Status registerAcAirQualityListener(ICarAcAirQualityIPCListener listener) throws RemoteException;

    Status registerAcPurificationStateListener(ICarAcPurificationStateIPCListener listener) throws RemoteException;

    Status registerAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener listener) throws RemoteException;

    /**
     * The boolean is sent as int 1 or 0. On the receiving side, any nonzero int reads as true.
     */
    Status setAcPurificationEnable(boolean enable) throws RemoteException;

    Status setAnionEnable(boolean enable) throws RemoteException;

    Status setAutoPurificationEnable(boolean enable) throws RemoteException;

    /**
     * The state int is passed through without any mapping or validation at this layer.
     */
    Status setCabinPurificationState(int state) throws RemoteException;

    /**
     * The two arguments are written and read in this order, area first and enable second. Both
     * sides must keep that order.
     */
    Status setPM25DetectionEnable(int area, boolean enable) throws RemoteException;

    Status setPM25GlobalDetectionEnable(boolean enable) throws RemoteException;

    Status setQuickPurificationState(int state) throws RemoteException;

    /**
     * Uses its own transaction code, 25, one above the matching register call, which is 24.
     */
    Status unregisterAcAirQualityListener(ICarAcAirQualityIPCListener listener) throws RemoteException;

    Status unregisterAcPurificationStateListener(ICarAcPurificationStateIPCListener listener) throws RemoteException;

    Status unregisterAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener listener) throws RemoteException;

    /**
     * A service implements the interface methods by extending this class. Incoming binder calls
     * then reach those methods through onTransact on a binder thread.
     */
    public static abstract class Stub extends Binder implements ICarAcPurifierService {
        /**
         * Every request starts with this token, which enforceInterface checks before any argument
         * is read. The interface transaction also returns it, so both processes must use the
         * identical string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.hvac.ICarAcPurifierService";
        /**
         * Codes 1 through 29 are each used exactly once, but not in declaration order. Proxy
         * passes the same numbers as literals to transact, so changing a constant means also
         * changing the matching Proxy literal and onTransact case, and both processes must agree
         * on every code.
         */
        public static final int TRANSACTION_getAQCLevel = 13;
        public static final int TRANSACTION_getAQSLevel = 12;
        public static final int TRANSACTION_getAcGreenCleanType = 2;
        public static final int TRANSACTION_getAcHealthyCabinType = 3;
        public static final int TRANSACTION_getAcPurifierConfig = 1;
        public static final int TRANSACTION_getCO2Level = 11;
        public static final int TRANSACTION_getCabinPurificationState = 18;
        public static final int TRANSACTION_getPM25Level = 10;
        public static final int TRANSACTION_getPM25Value = 5;
        public static final int TRANSACTION_getQuickPurificationState = 16;
        public static final int TRANSACTION_isAcSterilizationOnline = 23;
        public static final int TRANSACTION_isAnionEnabled = 14;
        public static final int TRANSACTION_isAutoPurificationEnabled = 20;
        public static final int TRANSACTION_isGreenCleanSystemOnline = 4;
        public static final int TRANSACTION_isPM25DetectionEnabled = 8;
        public static final int TRANSACTION_isPM25GlobalDetectionEnabled = 6;
        /**
         * Each listener type gets an adjacent pair of codes, register then unregister: 24/25,
         * 26/27 and 28/29.
         */
        public static final int TRANSACTION_registerAcAirQualityListener = 24;
        public static final int TRANSACTION_registerAcPurificationStateListener = 26;
        public static final int TRANSACTION_registerAcPurifierOnlineListener = 28;
        public static final int TRANSACTION_setAcPurificationEnable = 22;
        public static final int TRANSACTION_setAnionEnable = 15;
        public static final int TRANSACTION_setAutoPurificationEnable = 21;
        public static final int TRANSACTION_setCabinPurificationState = 19;
        public static final int TRANSACTION_setPM25DetectionEnable = 9;
        public static final int TRANSACTION_setPM25GlobalDetectionEnable = 7;
        public static final int TRANSACTION_setQuickPurificationState = 17;
        public static final int TRANSACTION_unregisterAcAirQualityListener = 25;
        public static final int TRANSACTION_unregisterAcPurificationStateListener = 27;
        public static final int TRANSACTION_unregisterAcPurifierOnlineListener = 29;

        /**
         * Attaching this object under DESCRIPTOR lets queryLocalInterface in the same process find
         * it, so asInterface can skip parceling for local callers.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * With a null binder this returns null. If the binder holds a local object of this
         * interface, that object is returned and calls become plain Java calls. Otherwise every
         * call is wrapped in a new Proxy and goes through transact.
         */
        public static ICarAcPurifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also covers the case where a local interface is registered under
            // this descriptor but is not this type; that case then falls back to a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarAcPurifierService)) {
                return new Proxy(binder);
            }
            return (ICarAcPurifierService) queryLocalInterface;
        }

        /**
         * Stub is itself the Binder, so it returns itself. Proxy instead returns the remote binder
         * it wraps.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every handled case follows the same steps: check the token, read the arguments in the
         * order the Proxy wrote them, call the implementation, write the no-exception header, then
         * write 1 with the object or 0 for null. It returns true to mark the code as handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 1598968902 is the interface transaction, answered with the descriptor
            if (code != 1598968902) {
                switch (code) {
                    // Code 1 reads one int and passes it as the type. A reply for a non-null
                    // result is laid out as the no-exception header, int 1, then the Result
                    // fields.
                    case 1:
                        data.enforceInterface(descriptor);
                        Result acPurifierConfig = getAcPurifierConfig(data.readInt());
                        reply.writeNoException();
                        // The presence flag lets null cross the boundary. The Proxy reads this int
                        // first and builds a Result only when it is nonzero.
                        if (acPurifierConfig != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // object as a return value rather than an argument.
                            acPurifierConfig.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        // Codes 2, 3, 4, 6, 14, 16, 18, 20 and 23 read no arguments after the
                        // token check.
                        Result acGreenCleanType = getAcGreenCleanType();
                        reply.writeNoException();
                        if (acGreenCleanType != null) {
                            reply.writeInt(1);
                            acGreenCleanType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        Result acHealthyCabinType = getAcHealthyCabinType();
                        reply.writeNoException();
                        if (acHealthyCabinType != null) {
                            reply.writeInt(1);
                            acHealthyCabinType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        Result isGreenCleanSystemOnline = isGreenCleanSystemOnline();
                        reply.writeNoException();
                        if (isGreenCleanSystemOnline != null) {
                            reply.writeInt(1);
                            isGreenCleanSystemOnline.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        // Like codes 8, 10, 11, 12 and 13, this reads one int as the area before
                        // calling the getter.
                        Result pM25Value = getPM25Value(data.readInt());
                        reply.writeNoException();
                        if (pM25Value != null) {
                            reply.writeInt(1);
                            pM25Value.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        Result isPM25GlobalDetectionEnabled = isPM25GlobalDetectionEnabled();
                        reply.writeNoException();
                        if (isPM25GlobalDetectionEnabled != null) {
                            reply.writeInt(1);
                            isPM25GlobalDetectionEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 7:
                        data.enforceInterface(descriptor);
                        // The boolean is decoded as "not zero", so the Proxy's 1 becomes true, its
                        // 0 becomes false, and any other nonzero value would also read as true.
                        Status pM25GlobalDetectionEnable = setPM25GlobalDetectionEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (pM25GlobalDetectionEnable != null) {
                            reply.writeInt(1);
                            pM25GlobalDetectionEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(descriptor);
                        Result isPM25DetectionEnabled = isPM25DetectionEnabled(data.readInt());
                        reply.writeNoException();
                        if (isPM25DetectionEnabled != null) {
                            reply.writeInt(1);
                            isPM25DetectionEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so the first readInt is the area
                        // and the second is the flag. For example, a Proxy call with area 2 and
                        // enable true writes ints 2 then 1, which arrive here as
                        // setPM25DetectionEnable(2, true). Reversing the reads would swap them.
                        Status pM25DetectionEnable = setPM25DetectionEnable(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        if (pM25DetectionEnable != null) {
                            reply.writeInt(1);
                            pM25DetectionEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 10:
                        data.enforceInterface(descriptor);
                        Result pM25Level = getPM25Level(data.readInt());
                        reply.writeNoException();
                        if (pM25Level != null) {
                            reply.writeInt(1);
                            pM25Level.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 11:
                        data.enforceInterface(descriptor);
                        Result cO2Level = getCO2Level(data.readInt());
                        reply.writeNoException();
                        if (cO2Level != null) {
                            reply.writeInt(1);
                            cO2Level.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 12:
                        data.enforceInterface(descriptor);
                        Result aQSLevel = getAQSLevel(data.readInt());
                        reply.writeNoException();
                        if (aQSLevel != null) {
                            reply.writeInt(1);
                            aQSLevel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 13:
                        data.enforceInterface(descriptor);
                        Result aQCLevel = getAQCLevel(data.readInt());
                        reply.writeNoException();
                        if (aQCLevel != null) {
                            reply.writeInt(1);
                            aQCLevel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 14:
                        data.enforceInterface(descriptor);
                        Result isAnionEnabled = isAnionEnabled();
                        reply.writeNoException();
                        if (isAnionEnabled != null) {
                            reply.writeInt(1);
                            isAnionEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 15:
                        data.enforceInterface(descriptor);
                        Status anionEnable = setAnionEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (anionEnable != null) {
                            reply.writeInt(1);
                            anionEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 16:
                        data.enforceInterface(descriptor);
                        Result quickPurificationState = getQuickPurificationState();
                        reply.writeNoException();
                        if (quickPurificationState != null) {
                            reply.writeInt(1);
                            quickPurificationState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface(descriptor);
                        // Codes 17 and 19 pass their int state straight through. Each of the two
                        // has a paired getter (16 and 18) with no arguments.
                        Status quickPurificationState2 = setQuickPurificationState(data.readInt());
                        reply.writeNoException();
                        if (quickPurificationState2 != null) {
                            reply.writeInt(1);
                            quickPurificationState2.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 18:
                        data.enforceInterface(descriptor);
                        Result cabinPurificationState = getCabinPurificationState();
                        reply.writeNoException();
                        if (cabinPurificationState != null) {
                            reply.writeInt(1);
                            cabinPurificationState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 19:
                        data.enforceInterface(descriptor);
                        Status cabinPurificationState2 = setCabinPurificationState(data.readInt());
                        reply.writeNoException();
                        if (cabinPurificationState2 != null) {
                            reply.writeInt(1);
                            cabinPurificationState2.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 20:
                        data.enforceInterface(descriptor);
                        Result isAutoPurificationEnabled = isAutoPurificationEnabled();
                        reply.writeNoException();
                        if (isAutoPurificationEnabled != null) {
                            reply.writeInt(1);
                            isAutoPurificationEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 21:
                        data.enforceInterface(descriptor);
                        Status autoPurificationEnable = setAutoPurificationEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (autoPurificationEnable != null) {
                            reply.writeInt(1);
                            autoPurificationEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 22:
                        data.enforceInterface(descriptor);
                        Status acPurificationEnable = setAcPurificationEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (acPurificationEnable != null) {
                            reply.writeInt(1);
                            acPurificationEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 23:
                        data.enforceInterface(descriptor);
                        Result isAcSterilizationOnline = isAcSterilizationOnline();
                        reply.writeNoException();
                        if (isAcSterilizationOnline != null) {
                            reply.writeInt(1);
                            isAcSterilizationOnline.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 24:
                        data.enforceInterface(descriptor);
                        // readStrongBinder returns the binder the client wrote, which may be null
                        // when the client passed a null listener. The listener type's own
                        // asInterface then turns it into the object handed to the implementation.
                        Status registerAcAirQualityListener = registerAcAirQualityListener(ICarAcAirQualityIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerAcAirQualityListener != null) {
                            reply.writeInt(1);
                            registerAcAirQualityListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 25:
                        data.enforceInterface(descriptor);
                        // Unregistering decodes the listener the same way as registering, so the
                        // implementation receives an object built from the same binder the client
                        // sent.
                        Status unregisterAcAirQualityListener = unregisterAcAirQualityListener(ICarAcAirQualityIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterAcAirQualityListener != null) {
                            reply.writeInt(1);
                            unregisterAcAirQualityListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 26:
                        data.enforceInterface(descriptor);
                        Status registerAcPurificationStateListener = registerAcPurificationStateListener(ICarAcPurificationStateIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerAcPurificationStateListener != null) {
                            reply.writeInt(1);
                            registerAcPurificationStateListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 27:
                        data.enforceInterface(descriptor);
                        Status unregisterAcPurificationStateListener = unregisterAcPurificationStateListener(ICarAcPurificationStateIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterAcPurificationStateListener != null) {
                            reply.writeInt(1);
                            unregisterAcPurificationStateListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 28:
                        data.enforceInterface(descriptor);
                        Status registerAcPurifierOnlineListener = registerAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerAcPurifierOnlineListener != null) {
                            reply.writeInt(1);
                            registerAcPurifierOnlineListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 29:
                        data.enforceInterface(descriptor);
                        Status unregisterAcPurifierOnlineListener = unregisterAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterAcPurifierOnlineListener != null) {
                            reply.writeInt(1);
                            unregisterAcPurifierOnlineListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not handle. A false result is what makes a Proxy try its default
                    // implementation.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Only the interface transaction reaches this line. It answers with the descriptor and
            // performs no token check.
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Holds only the remote binder. Each call obtains two pooled Parcels, performs one
         * synchronous transact, and recycles both parcels in finally, even when an exception is
         * thrown.
         */
        public static class Proxy implements ICarAcPurifierService {
            /**
             * Static, so one value is shared by every Proxy in the process. It is written only
             * through Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static ICarAcPurifierService sDefaultImpl;
            /**
             * Set once in the constructor. Every method sends its transaction through this binder.
             */
            private IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token that each request writes first. Stub.onTransact also sends it
             * in answer to the interface transaction.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status registerAcAirQualityListener(ICarAcAirQualityIPCListener listener) throws RemoteException {
                Status status;
                // Both parcels come from the platform pool. The finally block returns them, and
                // neither is used after that.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come before any argument. The Stub's enforceInterface reads
                    // it first and rejects requests whose token does not match.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder asBinder = null;
                    // A null listener is sent as a null binder instead of throwing here; how a
                    // null listener is handled is left to the service.
                    if (listener != null) {
                        asBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // Flags 0 make the call synchronous, blocking until the reply arrives. The
                    // default implementation is used only when transact returns false and a
                    // default is set; otherwise the reply is parsed below.
                    if (!this.mRemote.transact(24, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().registerAcAirQualityListener(listener);
                        return status;
                    }
                    // If the Stub side wrote an exception header instead of writeNoException, this
                    // rethrows it in the calling thread before any result is read.
                    reply.readException();
                    // Reads the presence flag the Stub wrote. Zero means the implementation
                    // returned null, and so does this method.
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    // Runs on every path, including the early return of the default-implementation
                    // result and any thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status unregisterAcAirQualityListener(ICarAcAirQualityIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder asBinder = null;
                    if (listener != null) {
                        asBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // Code 25 must equal TRANSACTION_unregisterAcAirQualityListener. If it did
                    // not, the Stub would route this request to a different method.
                    if (!this.mRemote.transact(25, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().unregisterAcAirQualityListener(listener);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status registerAcPurificationStateListener(ICarAcPurificationStateIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder asBinder = null;
                    if (listener != null) {
                        asBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // Code 26 with the listener's binder. The fallback call receives the caller's
                    // original listener object, not its binder.
                    if (!this.mRemote.transact(26, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().registerAcPurificationStateListener(listener);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status unregisterAcPurificationStateListener(ICarAcPurificationStateIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder asBinder = null;
                    if (listener != null) {
                        asBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // Code 27 mirrors code 26, carrying the listener's binder built the same way.
                    if (!this.mRemote.transact(27, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().unregisterAcPurificationStateListener(listener);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status registerAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder asBinder = null;
                    if (listener != null) {
                        asBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // Code 28 registers an online-state listener. As with the other registrations,
                    // a null listener travels as a null binder.
                    if (!this.mRemote.transact(28, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().registerAcPurifierOnlineListener(listener);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status unregisterAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder asBinder = null;
                    if (listener != null) {
                        asBinder = listener.asBinder();
                    }
                    data.writeStrongBinder(asBinder);
                    // Code 29 is the last transaction code; no case above 29 exists in onTransact.
                    if (!this.mRemote.transact(29, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().unregisterAcPurifierOnlineListener(listener);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getAcPurifierConfig(int type) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // One int is the whole payload, and case 1 of onTransact reads exactly one int
                    // back, so the write and the read must stay matched.
                    data.writeInt(type);
                    // If the remote returns false for code 1, the default implementation is asked
                    // with the same type value.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAcPurifierConfig(type);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result isGreenCleanSystemOnline() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The payload is only the token. Code 4 carries no arguments, so the Stub
                    // reads nothing after enforceInterface.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isGreenCleanSystemOnline();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getAcGreenCleanType() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 2 sends no arguments. The answer arrives as a flagged Result like every
                    // other query.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAcGreenCleanType();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getAcHealthyCabinType() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 3 sends no arguments. A 0 flag in the reply gives null rather than an
                    // exception.
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAcHealthyCabinType();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getPM25Value(int area) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The area is written as one int. For example, area 1 produces a request of
                    // the token followed by int 1 under code 5.
                    data.writeInt(area);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getPM25Value(area);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result isPM25GlobalDetectionEnabled() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 6 takes no area, unlike isPM25DetectionEnabled, which uses code 8 and
                    // writes one.
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isPM25GlobalDetectionEnabled();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setPM25GlobalDetectionEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // true is written as 1 and false as 0. The Stub turns any nonzero value back
                    // into true.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setPM25GlobalDetectionEnable(enable);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result isPM25DetectionEnabled(int area) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The single area int is read back by case 8 before the implementation is
                    // called.
                    data.writeInt(area);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isPM25DetectionEnabled(area);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setPM25DetectionEnable(int area, boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The area is written before the flag, matching the left-to-right reads in
                    // case 9. For example, area 3 with false sends ints 3 then 0.
                    data.writeInt(area);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setPM25DetectionEnable(area, enable);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getPM25Level(int area) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 10 writes one area int. The Stub's case 10 decodes it the same way as
                    // codes 5, 8, 11, 12 and 13.
                    data.writeInt(area);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getPM25Level(area);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getCO2Level(int area) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 11 uses the same layout as the other per-area queries: the token, then
                    // one int.
                    data.writeInt(area);
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getCO2Level(area);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getAQSLevel(int area) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 12 writes the area. A null reply yields null here, so callers must
                    // handle a missing Result.
                    data.writeInt(area);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAQSLevel(area);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getAQCLevel(int area) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 13 is the highest of the per-area query codes. Its payload is still the
                    // token plus one int.
                    data.writeInt(area);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getAQCLevel(area);
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result isAnionEnabled() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 14 sends only the token. The reply is parsed with Result.CREATOR when
                    // its flag is nonzero.
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isAnionEnabled();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setAnionEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The flag becomes 1 or 0 for code 15. The Status is rebuilt from the reply
                    // only when the presence int is nonzero.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setAnionEnable(enable);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getQuickPurificationState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 16 takes no arguments, and its setter counterpart is code 17.
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getQuickPurificationState();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setQuickPurificationState(int state) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The state int is sent unchanged under code 17. Its meaning is defined only
                    // by the implementation.
                    data.writeInt(state);
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setQuickPurificationState(state);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result getCabinPurificationState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 18 queries the state that code 19 sets. This pair is separate from the
                    // quick-purification pair, codes 16 and 17.
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().getCabinPurificationState();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setCabinPurificationState(int state) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The state int is written once and read once by case 19. No mapping happens
                    // on either side.
                    data.writeInt(state);
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setCabinPurificationState(state);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result isAutoPurificationEnabled() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 20 sends only the token; the setter for the same setting uses code 21.
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isAutoPurificationEnabled();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setAutoPurificationEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The boolean is sent as 1 or 0 under code 21.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setAutoPurificationEnable(enable);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Status setAcPurificationEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 22 has no getter in this interface. The request is the token plus one
                    // 0-or-1 int.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        status = Stub.getDefaultImpl().setAcPurificationEnable(enable);
                        return status;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
            public Result isAcSterilizationOnline() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 23 sends only the token. The Proxy's fallback to the default applies
                    // here just as it does for every other method.
                    if (!this.mRemote.transact(23, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().isAcSterilizationOnline();
                        return result;
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * May be set only once per process. A second call throws IllegalStateException once a
         * default is stored, even with null. Passing null before any default is set returns false
         * and changes nothing.
         */
        public static boolean setDefaultImpl(ICarAcPurifierService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // The null check comes after the "called twice" check, so once a default is set, a
            // later null argument throws instead of returning false.
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Lives on Stub but reads Proxy's static field. Every Proxy uses it when transact reports
         * a code as unhandled.
         */
        public static ICarAcPurifierService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * A do-nothing implementation that can be given to setDefaultImpl or used as a base class.
     * Every query and command returns null, and no method throws.
     */
    public static class Default implements ICarAcPurifierService {
        /**
         * Returns null because this object is not backed by any binder. Passing it to anything
         * that needs a binder would give that code null.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        /**
         * Returns null, which a Proxy would also produce from a reply whose presence flag is 0.
         */
        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getAQCLevel(int area) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getAQSLevel(int area) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getAcGreenCleanType() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getAcHealthyCabinType() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getAcPurifierConfig(int type) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getCO2Level(int area) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getCabinPurificationState() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getPM25Level(int area) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getPM25Value(int area) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result getQuickPurificationState() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result isAcSterilizationOnline() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result isAnionEnabled() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result isAutoPurificationEnabled() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result isGreenCleanSystemOnline() {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result isPM25DetectionEnabled(int area) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Result isPM25GlobalDetectionEnabled() {
            return null;
        }

        /**
         * Ignores the listener and keeps no reference to it. The matching unregister method is
         * equally a no-op.
         */
        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status registerAcAirQualityListener(ICarAcAirQualityIPCListener listener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status registerAcPurificationStateListener(ICarAcPurificationStateIPCListener listener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status registerAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener listener) {
            return null;
        }

        /**
         * Returns null without acting, so a caller that tests for a null Status cannot tell this
         * from a service that returned null.
         */
        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setAcPurificationEnable(boolean enable) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setAnionEnable(boolean enable) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setAutoPurificationEnable(boolean enable) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setCabinPurificationState(int state) {
            return null;
        }

        /**
         * Both arguments are ignored. Unlike the Proxy version, no ordering matters here because
         * nothing is written.
         */
        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setPM25DetectionEnable(int area, boolean enable) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setPM25GlobalDetectionEnable(boolean enable) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status setQuickPurificationState(int state) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status unregisterAcAirQualityListener(ICarAcAirQualityIPCListener listener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status unregisterAcPurificationStateListener(ICarAcPurificationStateIPCListener listener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.hvac.ICarAcPurifierService
        public Status unregisterAcPurifierOnlineListener(ICarAcPurifierOnlineIPCListener listener) {
            // The last of the no-op overrides. Like every other method in this class, it returns
            // null.
            return null;
        }
    }
}
