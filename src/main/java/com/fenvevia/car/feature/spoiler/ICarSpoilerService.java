/*
 * Carries rear-spoiler control calls across a Binder boundary. A client turns an IBinder into an
 * ICarSpoilerService through Stub.asInterface, and gets the service object itself when it lives in
 * the same process or a Proxy otherwise. The Proxy writes the interface token and arguments into a
 * Parcel and sends them under a numbered transaction code. It then reads back an exception header,
 * a presence flag and an optional Result or Status. On the service side, Stub.onTransact reverses
 * those steps: it checks the token, reads the arguments in the same order, calls the abstract
 * method a concrete subclass supplies, and writes the reply in the same layout. A process-wide
 * default implementation, set through setDefaultImpl, answers proxy calls whose code the remote
 * side does not handle, and Default is an implementation whose methods all return null.
 */
package com.fenvevia.car.feature.spoiler;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.spoiler.listener.ICarSpoilerFunctionIPCListener;
import com.fenvevia.car.feature.spoiler.listener.ICarSpoilerStatusIPCListener;
import com.fenvevia.car.feature.spoiler.listener.ICarSpoilerWarningIPCListener;

/**
 * 后扰流板控制
 */
public interface ICarSpoilerService extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements ICarSpoilerService {
        /**
         * The descriptor names the interface on both sides. Every Proxy method writes it as the
         * first item of the request, and every Stub case checks it with enforceInterface. Client
         * and service must therefore agree on this exact string, or each call is rejected before
         * any argument is read.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.spoiler.ICarSpoilerService";
        /**
         * Transaction codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, so this
         * code is 1 and getSpoilWarning below is 1 + 16 = 17. Proxy and Stub match methods only by
         * these numbers. Inserting or reordering an entry shifts every later code, and a peer
         * built against the old list would then run the wrong method.
         */
        public static final int TRANSACTION_getSpoilerConfig = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getSpoilerType = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_setSpoilerSwitchStatus = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_getSpoilSwitchStatus = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_setSpoilerGearLevel = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_getSpoilGearLevel = (IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_setSpoilerRepairEnable = (IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_isSpoilerRepairEnable = (IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_setSpoilerWelcomeEnable = (IBinder.FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_isSpoilWelcomeEnable = (IBinder.FIRST_CALL_TRANSACTION + 9);
        /**
         * initSpoil is code 11, initSpoilFinish 12 and isSpoilInitialized 13; nothing in this
         * dispatch layer enforces an order among them.
         */
        public static final int TRANSACTION_initSpoil = (IBinder.FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_initSpoilFinish = (IBinder.FIRST_CALL_TRANSACTION + 11);
        public static final int TRANSACTION_isSpoilInitialized = (IBinder.FIRST_CALL_TRANSACTION + 12);
        public static final int TRANSACTION_getSpoilCurrentPosition = (IBinder.FIRST_CALL_TRANSACTION + 13);
        public static final int TRANSACTION_getAntiPinchWarning = (IBinder.FIRST_CALL_TRANSACTION + 14);
        public static final int TRANSACTION_getAntiPinchWarningSecondConfirmation = (IBinder.FIRST_CALL_TRANSACTION + 15);
        public static final int TRANSACTION_getSpoilWarning = (IBinder.FIRST_CALL_TRANSACTION + 16);
        /**
         * The six listener codes, 18 through 23, come in register/unregister pairs for each
         * listener kind, with register on the even number, for example 18 and 19 for status
         * listeners.
         */
        public static final int TRANSACTION_registerSpoilerStatusListener = (IBinder.FIRST_CALL_TRANSACTION + 17);
        public static final int TRANSACTION_unregisterSpoilerStatusListener = (IBinder.FIRST_CALL_TRANSACTION + 18);
        public static final int TRANSACTION_registerSpoilerFunctionListener = (IBinder.FIRST_CALL_TRANSACTION + 19);
        public static final int TRANSACTION_unregisterSpoilerFunctionListener = (IBinder.FIRST_CALL_TRANSACTION + 20);
        public static final int TRANSACTION_registerSpoilerWarningListener = (IBinder.FIRST_CALL_TRANSACTION + 21);
        public static final int TRANSACTION_unregisterSpoilerWarningListener = (IBinder.FIRST_CALL_TRANSACTION + 22);

        /**
         * Attaching this object under the descriptor is what lets queryLocalInterface return it.
         * Because of that, asInterface hands a same-process caller this object directly instead of
         * a Proxy, and the call skips parceling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.fenvevia.car.feature.spoiler.ICarSpoilerService interface,
         * generating a proxy if needed.
         */
        public static ICarSpoilerService asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the returned
            // interface before using it.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns a non-null value only for a binder attached in this
            // process under this same descriptor. The instanceof test then confirms that the
            // attached object really implements ICarSpoilerService before casting.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICarSpoilerService) {
                return ((ICarSpoilerService) iin);
            }
            // Any other binder is wrapped in a new Proxy on each call. The Proxy does not check
            // what the remote side implements, so a mismatch shows up only when the service
            // rejects the interface token.
            return new ICarSpoilerService.Stub.Proxy(obj);
        }

        /**
         * On the service side the Stub is itself the binder, so it returns this; a Proxy instead
         * returns the remote handle it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming call, typically on a binder thread, so the
         * abstract methods may be entered concurrently by several callers. It returns true for the
         * codes it knows, and leaves the rest to the superclass.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One Result variable is shared by the Result-returning cases, since each case assigns
            // it before reading it; Status-returning cases declare their own _result local
            // instead.
            Result result;
            switch (code) {
                // The framework's descriptor query carries no interface token, so it is answered
                // before any enforceInterface check, and the reply holds just the descriptor
                // string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Each case keeps the order the Proxy relies on: check the token, read arguments
                // in the order written, call the implementation, write the no-exception header,
                // then a 1 or 0 presence flag, and the parcelable only after a 1. For a non-null
                // Result the reply is header, 1, Result fields; for null it is header, 0. Changing
                // a step on one side only misaligns every later read on the other.
                case TRANSACTION_getSpoilerConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    result = this.getSpoilerConfig(_arg0);
                    // The no-exception header is written only after the implementation has
                    // returned, so a method that throws never leaves behind a reply that looks
                    // successful.
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a
                        // method's return value; whether Result acts on that flag depends on its
                        // own writeToParcel.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // getSpoilerType (code 2) takes no arguments, so after the token check nothing
                // more is read from data.
                case TRANSACTION_getSpoilerType: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getSpoilerType();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // setSpoilerSwitchStatus (code 3) passes the int on unchecked, so any rule about
                // which values are valid lives in the implementation.
                case TRANSACTION_setSpoilerSwitchStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSpoilerSwitchStatus(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // The getter that pairs with code 3 answers with a Result while the setter answers
                // with a Status, so the two halves of a set/get pair use different reply types.
                case TRANSACTION_getSpoilSwitchStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getSpoilSwitchStatus();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // setSpoilerGearLevel (code 5) reads one int and forwards it unchanged; with a
                // request of token then 2, the implementation receives gearLevel 2.
                case TRANSACTION_setSpoilerGearLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSpoilerGearLevel(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // getSpoilGearLevel (code 6) reads nothing beyond the token.
                case TRANSACTION_getSpoilGearLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getSpoilGearLevel();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setSpoilerRepairEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Booleans travel as ints: the Proxy writes 1 or 0, and this side treats any
                    // nonzero value as true. A peer that writes 2 therefore still means enabled.
                    _arg0 = (0 != data.readInt());
                    Status _result = this.setSpoilerRepairEnable(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // isSpoilerRepairEnable (code 8) returns its answer wrapped in a Result, not as a
                // raw boolean, so a null reply is possible here too.
                case TRANSACTION_isSpoilerRepairEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.isSpoilerRepairEnable();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setSpoilerWelcomeEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Same int-to-boolean decoding as code 7, here for the welcome setting.
                    _arg0 = (0 != data.readInt());
                    Status _result = this.setSpoilerWelcomeEnable(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // isSpoilWelcomeEnable (code 10) reads nothing beyond the token.
                case TRANSACTION_isSpoilWelcomeEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.isSpoilWelcomeEnable();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // initSpoil (code 11) reads one int, named days on the Proxy side, and hands it on
                // unchanged.
                case TRANSACTION_initSpoil: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.initSpoil(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // initSpoilFinish (code 12) takes no arguments and, like the other setters,
                // answers with a Status.
                case TRANSACTION_initSpoilFinish: {
                    data.enforceInterface(DESCRIPTOR);
                    Status _result = this.initSpoilFinish();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // isSpoilInitialized (code 13) reads nothing beyond the token. How its answer
                // relates to codes 11 and 12 is decided by the implementation.
                case TRANSACTION_isSpoilInitialized: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.isSpoilInitialized();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Codes 14, 15 and 16 are plain Result getters that read nothing beyond the token.
                case TRANSACTION_getSpoilCurrentPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getSpoilCurrentPosition();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getAntiPinchWarning: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getAntiPinchWarning();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getAntiPinchWarningSecondConfirmation: {
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getAntiPinchWarningSecondConfirmation();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // getSpoilWarning (code 17) and getSpoilerConfig (code 1) are the only Result
                // getters that read an argument. The int is passed to the implementation as
                // received.
                case TRANSACTION_getSpoilWarning: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    result = this.getSpoilWarning(_arg0);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerSpoilerStatusListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a binder and is turned back into an interface object
                    // by the listener's own Stub.asInterface. A null listener sent by the Proxy
                    // arrives as a null binder.
                    ICarSpoilerStatusIPCListener _arg0 = ICarSpoilerStatusIPCListener.Stub.asInterface(data.readStrongBinder());
                    Status _result = this.registerSpoilerStatusListener(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterSpoilerStatusListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The object received here need not be the same instance as the one received
                    // at registration. An implementation that matches listeners should therefore
                    // compare their binders from asBinder rather than the wrapper objects.
                    ICarSpoilerStatusIPCListener _arg0 = ICarSpoilerStatusIPCListener.Stub.asInterface(data.readStrongBinder());
                    Status _result = this.unregisterSpoilerStatusListener(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerSpoilerFunctionListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Function listeners use codes 20 and 21, with the same unwrap-then-delegate
                    // steps as the status listener cases.
                    ICarSpoilerFunctionIPCListener _arg0 = ICarSpoilerFunctionIPCListener.Stub.asInterface(data.readStrongBinder());
                    Status _result = this.registerSpoilerFunctionListener(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterSpoilerFunctionListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ICarSpoilerFunctionIPCListener _arg0 = ICarSpoilerFunctionIPCListener.Stub.asInterface(data.readStrongBinder());
                    Status _result = this.unregisterSpoilerFunctionListener(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerSpoilerWarningListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Warning listeners use codes 22 and 23.
                    ICarSpoilerWarningIPCListener _arg0 = ICarSpoilerWarningIPCListener.Stub.asInterface(data.readStrongBinder());
                    Status _result = this.registerSpoilerWarningListener(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterSpoilerWarningListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Last dispatched code; any code above 23 falls through to the superclass.
                    ICarSpoilerWarningIPCListener _arg0 = ICarSpoilerWarningIPCListener.Stub.asInterface(data.readStrongBinder());
                    Status _result = this.unregisterSpoilerWarningListener(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not matched above go to Binder.onTransact, which handles framework codes and
            // returns false for unknown ones. That false becomes the false return of the Proxy's
            // transact, which triggers the default-implementation fallback.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICarSpoilerService {
            /**
             * mRemote is the Proxy's only state: the binder given to asInterface, fixed for the
             * Proxy's lifetime. If the remote process has died, transact throws a RemoteException,
             * which reaches the caller after finally has recycled both parcels.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the same descriptor string the Stub checks; this method is not part of
             * ICarSpoilerService itself.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * _p0 carries the request and _p1 the reply, both taken from the Parcel pool. Flags 0
             * make the call two-way, so transact blocks until the service has written the reply.
             * For example, itemId 5 sends code 1 with a request holding the token then 5.
             */
            @Override
            public Result getSpoilerConfig(int itemId) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeInt(itemId);
                    // The fallback applies only when transact returns false and a default is set.
                    // The early return still passes through finally, so both parcels are recycled.
                    // With no default set, the code goes on to read _p1 anyway.
                    if (!mRemote.transact(Stub.TRANSACTION_getSpoilerConfig, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSpoilerConfig(itemId);
                    }
                    // readException must come before the flag because the Stub writes the header
                    // first. It rethrows an exception recorded by the service side, and otherwise
                    // consumes the header so the presence flag is next.
                    _p1.readException();
                    // Mirrors the Stub's 1 or 0 flag. A 0 gives null even though the call
                    // succeeded, so callers must handle a null Result.
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    // _r has already been built from the reply before this point, so recycling
                    // both parcels here loses nothing the method returns.
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * getSpoilerType sends only the token, under code 2.
             */
            @Override
            public Result getSpoilerType() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getSpoilerType, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSpoilerType();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * The parameter is called status here and switchStatus in the interface. Only its
             * position in the parcel matters, and it is written unchanged under code 3.
             */
            @Override
            public Status setSpoilerSwitchStatus(int status) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeInt(status);
                    if (!mRemote.transact(TRANSACTION_setSpoilerSwitchStatus, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().setSpoilerSwitchStatus(status);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Sends only the token under code 4 and decodes a Result, not a Status.
             */
            @Override
            public Result getSpoilSwitchStatus() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getSpoilSwitchStatus, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSpoilSwitchStatus();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * gearLevel is written as-is; gearLevel 2 becomes a request holding the token then 2,
             * under code 5.
             */
            @Override
            public Status setSpoilerGearLevel(int gearLevel) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeInt(gearLevel);
                    if (!mRemote.transact(TRANSACTION_setSpoilerGearLevel, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().setSpoilerGearLevel(gearLevel);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Sends only the token under code 6.
             */
            @Override
            public Result getSpoilGearLevel() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getSpoilGearLevel, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSpoilGearLevel();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            @Override
            public Status setSpoilerRepairEnable(boolean enabled) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    // true is written as 1 and false as 0, which the Stub decodes back exactly, so
                    // both values round-trip unchanged.
                    _p0.writeInt((enabled) ? 1 : 0);
                    if (!mRemote.transact(TRANSACTION_setSpoilerRepairEnable, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().setSpoilerRepairEnable(enabled);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Sends only the token under code 8 and returns the state inside a Result.
             */
            @Override
            public Result isSpoilerRepairEnable() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_isSpoilerRepairEnable, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().isSpoilerRepairEnable();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            @Override
            public Status setSpoilerWelcomeEnable(boolean enabled) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    // Same 1/0 encoding as setSpoilerRepairEnable, sent under code 9.
                    _p0.writeInt((enabled) ? 1 : 0);
                    if (!mRemote.transact(TRANSACTION_setSpoilerWelcomeEnable, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().setSpoilerWelcomeEnable(enabled);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Sends only the token under code 10.
             */
            @Override
            public Result isSpoilWelcomeEnable() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_isSpoilWelcomeEnable, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().isSpoilWelcomeEnable();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * days is written as a single int under code 11, with no range check on this side.
             */
            @Override
            public Status initSpoil(int days) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeInt(days);
                    if (!mRemote.transact(TRANSACTION_initSpoil, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().initSpoil(days);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Sends only the token under code 12 and decodes a Status.
             */
            @Override
            public Status initSpoilFinish() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_initSpoilFinish, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().initSpoilFinish();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Sends only the token under code 13.
             */
            @Override
            public Result isSpoilInitialized() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_isSpoilInitialized, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().isSpoilInitialized();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Codes 14 through 16 follow the same token-only request and Result reply.
             */
            @Override
            public Result getSpoilCurrentPosition() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getSpoilCurrentPosition, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSpoilCurrentPosition();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            @Override
            public Result getAntiPinchWarning() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getAntiPinchWarning, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getAntiPinchWarning();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            @Override
            public Result getAntiPinchWarningSecondConfirmation() throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getAntiPinchWarningSecondConfirmation, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getAntiPinchWarningSecondConfirmation();
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * type is written as one int under code 17 and decoded by the Stub in the same
             * position.
             */
            @Override
            public Result getSpoilWarning(int type) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Result _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeInt(type);
                    if (!mRemote.transact(TRANSACTION_getSpoilWarning, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getSpoilWarning(type);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Result.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * A null listener is sent as a null binder instead of calling asBinder on it.
             * Otherwise the listener's binder is sent, and that binder is what the service holds
             * for calling back.
             */
            @Override
            public Status registerSpoilerStatusListener(ICarSpoilerStatusIPCListener listener) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (!mRemote.transact(TRANSACTION_registerSpoilerStatusListener, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().registerSpoilerStatusListener(listener);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * The service sees only the binder returned by asBinder. Unregistering with an object
             * whose binder differs from the one registered sends a binder the service never
             * received for registration.
             */
            @Override
            public Status unregisterSpoilerStatusListener(ICarSpoilerStatusIPCListener listener) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (!mRemote.transact(TRANSACTION_unregisterSpoilerStatusListener, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().unregisterSpoilerStatusListener(listener);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Function listener registration, code 20, with the same null-safe binder writing.
             */
            @Override
            public Status registerSpoilerFunctionListener(ICarSpoilerFunctionIPCListener listener) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (!mRemote.transact(TRANSACTION_registerSpoilerFunctionListener, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().registerSpoilerFunctionListener(listener);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Function listener removal, code 21.
             */
            @Override
            public Status unregisterSpoilerFunctionListener(ICarSpoilerFunctionIPCListener listener) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (!mRemote.transact(TRANSACTION_unregisterSpoilerFunctionListener, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().unregisterSpoilerFunctionListener(listener);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Warning listener registration, code 22.
             */
            @Override
            public Status registerSpoilerWarningListener(ICarSpoilerWarningIPCListener listener) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (!mRemote.transact(TRANSACTION_registerSpoilerWarningListener, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().registerSpoilerWarningListener(listener);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Warning listener removal, code 23, the last transaction code.
             */
            @Override
            public Status unregisterSpoilerWarningListener(ICarSpoilerWarningIPCListener listener) throws RemoteException {
                Parcel _p0 = Parcel.obtain();
                Parcel _p1 = Parcel.obtain();
                Status _r;
                try {
                    _p0.writeInterfaceToken(DESCRIPTOR);
                    _p0.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (!mRemote.transact(TRANSACTION_unregisterSpoilerWarningListener, _p0, _p1, 0) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().unregisterSpoilerWarningListener(listener);
                    }
                    _p1.readException();
                    if ((_p1.readInt() != 0)) {
                        _r = Status.CREATOR.createFromParcel(_p1);
                    } else {
                        _r = null;
                    }
                } finally {
                    _p1.recycle();
                    _p0.recycle();
                }
                return _r;
            }

            /**
             * Static, so a single fallback is shared by every Proxy in the process. It stays null
             * until setDefaultImpl succeeds.
             */
            public static ICarSpoilerService sDefaultImpl;
        }

        /**
         * The first non-null impl is stored and true is returned. A null impl returns false and
         * leaves the slot empty, so a later call can still succeed. Once an impl is stored, any
         * further call throws IllegalStateException, even when passed null.
         */
        public static boolean setDefaultImpl(ICarSpoilerService impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the stored fallback or null. The Proxy methods call this both in the fallback
         * test and again to make the call.
         */
        public static ICarSpoilerService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * 获取指定配置值
     *
     * @param itemId 配置id
     */
    Result getSpoilerConfig(int itemId) throws RemoteException;

    /**
     * 获取后扰流型号
     */
    Result getSpoilerType() throws RemoteException;

    /**
     * 设置后扰流开关状态
     *
     * @param switchStatus 后扰流开关
     */
    Status setSpoilerSwitchStatus(int switchStatus) throws RemoteException;

    /**
     * 获取后扰流开关状态
     */
    Result getSpoilSwitchStatus() throws RemoteException;

    /**
     * 设置后扰流档位状态
     *
     * @param gearLevel 后扰流档位
     */
    Status setSpoilerGearLevel(int gearLevel) throws RemoteException;

    /**
     * 获取后扰流档位状态
     */
    Result getSpoilGearLevel() throws RemoteException;

    /**
     * 设置后扰流自维修使能
     *
     * @param enable true:使能开启 false:使能关闭
     */
    Status setSpoilerRepairEnable(boolean enable) throws RemoteException;

    /**
     * 获取后扰流自维修使能开闭状态
     */
    Result isSpoilerRepairEnable() throws RemoteException;

    /**
     * 设置后扰流欢迎功能使能
     *
     * @param enabled true:使能开启 false:使能关闭
     */
    Status setSpoilerWelcomeEnable(boolean enabled) throws RemoteException;

    /**
     * 获取后扰流欢迎界面是否可用
     */
    Result isSpoilWelcomeEnable() throws RemoteException;

    /**
     * 初始化
     */
    Status initSpoil(int days) throws RemoteException;

    /**
     * 初始化流程结束
     */
    Status initSpoilFinish() throws RemoteException;

    /**
     * 获取后扰流是否已初始化
     */
    Result isSpoilInitialized() throws RemoteException;

    /**
     * 直接获取后扰流当前状态
     */
    Result getSpoilCurrentPosition() throws RemoteException;

    /**
     * 获取防夹警告
     */
    Result getAntiPinchWarning() throws RemoteException;

    /**
     * 获取防夹警告二次提醒
     */
    Result getAntiPinchWarningSecondConfirmation() throws RemoteException;

    /**
     * 获取尾翼不可用告警
     */
    Result getSpoilWarning(int type) throws RemoteException;

    /**
     * 注册后扰流状态监听
     *
     * @param listener 状态变化监听
     */
    Status registerSpoilerStatusListener(ICarSpoilerStatusIPCListener listener) throws RemoteException;

    /**
     * 取消注册后扰流状态监听
     *
     * @param listener 状态变化监听
     */
    Status unregisterSpoilerStatusListener(ICarSpoilerStatusIPCListener listener) throws RemoteException;

    /**
     * 注册后扰流功能状态监听
     */
    Status registerSpoilerFunctionListener(ICarSpoilerFunctionIPCListener listener) throws RemoteException;

    /**
     * 取消注册后扰流功能状态监听
     */
    Status unregisterSpoilerFunctionListener(ICarSpoilerFunctionIPCListener listener) throws RemoteException;

    /**
     * 注册后扰流告警变化监听
     */
    Status registerSpoilerWarningListener(ICarSpoilerWarningIPCListener listener) throws RemoteException;

    /**
     * 取消后扰流告警变化监听
     */
    Status unregisterSpoilerWarningListener(ICarSpoilerWarningIPCListener listener) throws RemoteException;

    /**
     * Default implementation that returns null for every call.
     */
    class Default implements ICarSpoilerService {
        /**
         * asBinder returns null, so Default has no binder to send to another process. It suits
         * local use such as the argument to setDefaultImpl, where unhandled proxy calls would then
         * yield null, as a reply with presence flag 0 does.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * The int argument is ignored and no Result is produced.
         */
        @Override
        public Result getSpoilerConfig(int itemId) {
            return null;
        }

        @Override
        public Result getSpoilerType() {
            return null;
        }

        /**
         * Setters here change nothing and report no Status.
         */
        @Override
        public Status setSpoilerSwitchStatus(int switchStatus) {
            return null;
        }

        @Override
        public Result getSpoilSwitchStatus() {
            return null;
        }

        @Override
        public Status setSpoilerGearLevel(int gearLevel) {
            return null;
        }

        @Override
        public Result getSpoilGearLevel() {
            return null;
        }

        @Override
        public Status setSpoilerRepairEnable(boolean enable) {
            return null;
        }

        @Override
        public Result isSpoilerRepairEnable() {
            return null;
        }

        @Override
        public Status setSpoilerWelcomeEnable(boolean enabled) {
            return null;
        }

        @Override
        public Result isSpoilWelcomeEnable() {
            return null;
        }

        /**
         * days is ignored.
         */
        @Override
        public Status initSpoil(int days) {
            return null;
        }

        @Override
        public Status initSpoilFinish() {
            return null;
        }

        @Override
        public Result isSpoilInitialized() {
            return null;
        }

        @Override
        public Result getSpoilCurrentPosition() {
            return null;
        }

        @Override
        public Result getAntiPinchWarning() {
            return null;
        }

        @Override
        public Result getAntiPinchWarningSecondConfirmation() {
            return null;
        }

        @Override
        public Result getSpoilWarning(int type) {
            return null;
        }

        /**
         * No reference to the listener is kept, so no callbacks are ever delivered to listeners
         * registered here.
         */
        @Override
        public Status registerSpoilerStatusListener(ICarSpoilerStatusIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterSpoilerStatusListener(ICarSpoilerStatusIPCListener listener) {
            return null;
        }

        @Override
        public Status registerSpoilerFunctionListener(ICarSpoilerFunctionIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterSpoilerFunctionListener(ICarSpoilerFunctionIPCListener listener) {
            return null;
        }

        @Override
        public Status registerSpoilerWarningListener(ICarSpoilerWarningIPCListener listener) {
            return null;
        }

        /**
         * Removal is likewise a no-op returning null.
         */
        @Override
        public Status unregisterSpoilerWarningListener(ICarSpoilerWarningIPCListener listener) {
            return null;
        }
    }
}
