/*
 * Defines a Binder IPC contract for reading and changing seat-related state and for subscribing
 * seat listeners, with both ends of the wire in one type. A client calls asInterface on an IBinder
 * and gets either the in-process implementation or a Proxy. Each Proxy method writes the interface
 * token and its arguments into a Parcel, sends a synchronous transaction under a fixed code, and
 * reads back an exception header plus an optional Result or Status. On the service side, a Stub
 * subclass receives the same codes in onTransact, checks the token, reads the arguments in the
 * same order, calls the abstract method and writes the reply in the layout the Proxy expects. A
 * default implementation, shared by every Proxy in the process, can answer calls the remote side
 * does not handle, and Default returns null from every method.
 */
package com.fenvevia.car.feature.seat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.seat.listener.ICarSeatExtendedConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatExtendedIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatSafetyIPCListener;

/**
 * Contract shared by Proxy and Stub: every method may throw RemoteException, query methods answer
 * with a Result and the register, unregister and set methods with a Status, and either can arrive
 * as null when the reply carries a 0 marker instead of a value.
 */
public interface ICarSeatExtendedService extends IInterface {
    /**
     * Each single-int query sends that int unchanged as the only argument after the token; the
     * Stub reads it back with readInt and passes it straight on, so the full int range crosses the
     * wire with no check on either side.
     */
    Result getHeadrestState(int i) throws RemoteException;

    Result getPhysicalButtonMode(int i) throws RemoteException;

    Result getRailState(int i) throws RemoteException;

    /**
     * The two ints travel in declaration order, i first, then i2; the Stub relies on that order
     * when reading, so swapping the writes in the Proxy would silently exchange the values the
     * service sees.
     */
    Result getSeatExtendedConfig(int i, int i2) throws RemoteException;

    /**
     * The one query with no argument: its request holds only the interface token, under code 1.
     */
    Result getSeatLayout() throws RemoteException;

    Result getWorkingState(int i) throws RemoteException;

    Result isBackrestAutoResetEnabled(int i) throws RemoteException;

    Result isSafetyBeltFastened(int i) throws RemoteException;

    Result isSeatWelcomeEnabled(int i) throws RemoteException;

    Result isSeated(int i) throws RemoteException;

    /**
     * Listeners cross the wire as binder objects, not as copied data, so the service receives a
     * reference it can call back through; a null listener is sent as a null binder.
     */
    Status registerSeatExtendedConfigListener(ICarSeatExtendedConfigIPCListener iCarSeatExtendedConfigIPCListener) throws RemoteException;

    Status registerSeatExtendedListener(ICarSeatExtendedIPCListener iCarSeatExtendedIPCListener) throws RemoteException;

    Status registerSeatSafetyListener(ICarSeatSafetyIPCListener iCarSeatSafetyIPCListener) throws RemoteException;

    /**
     * Setters send the int first and the boolean second, the boolean encoded as 1 or 0; the Stub
     * reads any nonzero int as true.
     */
    Status setBackrestAutoResetEnabled(int i, boolean z) throws RemoteException;

    Status setSeatWelcomeEnabled(int i, boolean z) throws RemoteException;

    /**
     * Sends the listener's binder the same way as the matching register call, only under a
     * different transaction code.
     */
    Status unregisterSeatExtendedConfigListener(ICarSeatExtendedConfigIPCListener iCarSeatExtendedConfigIPCListener) throws RemoteException;

    Status unregisterSeatExtendedListener(ICarSeatExtendedIPCListener iCarSeatExtendedIPCListener) throws RemoteException;

    Status unregisterSeatSafetyListener(ICarSeatSafetyIPCListener iCarSeatSafetyIPCListener) throws RemoteException;

    /**
     * Base for the service side: a subclass implements the interface methods, and this class turns
     * each incoming transaction into a call on them; its static helpers also hand callers a Proxy
     * or the local object.
     */
    abstract class Stub extends Binder implements ICarSeatExtendedService {
        /**
         * Written by every Proxy call as the interface token and compared by enforceInterface on
         * every incoming call, so both sides must hold the identical string; it is also the key
         * the constructor attaches the local object under.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.seat.ICarSeatExtendedService";
        /**
         * One code per interface method, together covering 1 through 18 with no gaps; the Proxy
         * passes the same numbers as literals and onTransact switches on literals, so changing a
         * code here means changing it in both places or the two sides stop agreeing.
         */
        public static final int TRANSACTION_getHeadrestState = 6;
        public static final int TRANSACTION_getPhysicalButtonMode = 3;
        public static final int TRANSACTION_getRailState = 7;
        public static final int TRANSACTION_getSeatExtendedConfig = 2;
        public static final int TRANSACTION_getSeatLayout = 1;
        public static final int TRANSACTION_getWorkingState = 8;
        public static final int TRANSACTION_isBackrestAutoResetEnabled = 17;
        public static final int TRANSACTION_isSafetyBeltFastened = 5;
        public static final int TRANSACTION_isSeatWelcomeEnabled = 15;
        public static final int TRANSACTION_isSeated = 4;
        public static final int TRANSACTION_registerSeatExtendedConfigListener = 9;
        public static final int TRANSACTION_registerSeatExtendedListener = 11;
        public static final int TRANSACTION_registerSeatSafetyListener = 13;
        public static final int TRANSACTION_setBackrestAutoResetEnabled = 18;
        public static final int TRANSACTION_setSeatWelcomeEnabled = 16;
        public static final int TRANSACTION_unregisterSeatExtendedConfigListener = 10;
        public static final int TRANSACTION_unregisterSeatExtendedListener = 12;
        public static final int TRANSACTION_unregisterSeatSafetyListener = 14;

        /**
         * Client-side implementation that turns each method call into a transaction on the remote
         * binder; its only instance state is that binder.
         */
        public static class Proxy implements ICarSeatExtendedService {
            /**
             * Fallback shared by every Proxy in the process; a Proxy method delegates to it only
             * when transact returns false and it is non-null.
             */
            public static ICarSeatExtendedService sDefaultImpl;
            /**
             * The binder passed to asInterface; every call is sent through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the Proxy, so writing this Proxy
                // into a Parcel sends the original reference.
                return this.mRemote;
            }

            /**
             * Returns the same descriptor the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Sends the listener under code 9 and returns the Status from the reply; the steps
             * here are the template for every Proxy method below, which differ only in code,
             * arguments and return type.
             */
            @Override
            public Status registerSeatExtendedConfigListener(ICarSeatExtendedConfigIPCListener iCarSeatExtendedConfigIPCListener) throws RemoteException {
                // obtain carries the request and obtain2 the reply; both come from Parcel's pool
                // and are returned to it in the finally block.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                // Stays null unless the reply's marker int says a Status follows.
                Status status = null;
                try {
                    // Has to come first: the Stub's enforceInterface reads this token before any
                    // argument and rejects the call with a SecurityException if it differs.
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is written as a null binder instead of causing a
                    // NullPointerException on asBinder.
                    obtain.writeStrongBinder(iCarSeatExtendedConfigIPCListener != null ? iCarSeatExtendedConfigIPCListener.asBinder() : null);
                    // Flag 0 makes the call synchronous, so this thread blocks until the service
                    // has written the reply or the call fails with a RemoteException.
                    boolean transact = this.mRemote.transact(9, obtain, obtain2, 0);
                    // False means the receiving side did not handle code 9; only then, and only
                    // when a default implementation is installed, is the call handed to it and the
                    // reply left unread.
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerSeatExtendedConfigListener(iCarSeatExtendedConfigIPCListener);
                    }
                    // Rethrows an exception the service side recorded in the reply; when the Stub
                    // wrote writeNoException this consumes that header and leaves the marker next.
                    obtain2.readException();
                    // Marker written by the Stub: 1 when a Status follows, 0 when the service
                    // returned null; for example a reply of header then 0 makes this method return
                    // null without reading further.
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    // Runs on a normal return, on the default-implementation return and when an
                    // exception is thrown, so both parcels go back to the pool in every case;
                    // neither may be used after this.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Same sequence as registerSeatExtendedConfigListener, sent under code 10.
             */
            @Override
            public Status unregisterSeatExtendedConfigListener(ICarSeatExtendedConfigIPCListener iCarSeatExtendedConfigIPCListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(iCarSeatExtendedConfigIPCListener != null ? iCarSeatExtendedConfigIPCListener.asBinder() : null);
                    boolean transact = this.mRemote.transact(10, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterSeatExtendedConfigListener(iCarSeatExtendedConfigIPCListener);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 11; only the listener type differs, the wire layout matches the config listener
             * calls.
             */
            @Override
            public Status registerSeatExtendedListener(ICarSeatExtendedIPCListener iCarSeatExtendedIPCListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(iCarSeatExtendedIPCListener != null ? iCarSeatExtendedIPCListener.asBinder() : null);
                    boolean transact = this.mRemote.transact(11, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerSeatExtendedListener(iCarSeatExtendedIPCListener);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 12, the counterpart of code 11.
             */
            @Override
            public Status unregisterSeatExtendedListener(ICarSeatExtendedIPCListener iCarSeatExtendedIPCListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(iCarSeatExtendedIPCListener != null ? iCarSeatExtendedIPCListener.asBinder() : null);
                    boolean transact = this.mRemote.transact(12, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterSeatExtendedListener(iCarSeatExtendedIPCListener);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 13 for the safety listener, same layout as the other register calls.
             */
            @Override
            public Status registerSeatSafetyListener(ICarSeatSafetyIPCListener iCarSeatSafetyIPCListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(iCarSeatSafetyIPCListener != null ? iCarSeatSafetyIPCListener.asBinder() : null);
                    boolean transact = this.mRemote.transact(13, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerSeatSafetyListener(iCarSeatSafetyIPCListener);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 14, the counterpart of code 13.
             */
            @Override
            public Status unregisterSeatSafetyListener(ICarSeatSafetyIPCListener iCarSeatSafetyIPCListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(iCarSeatSafetyIPCListener != null ? iCarSeatSafetyIPCListener.asBinder() : null);
                    boolean transact = this.mRemote.transact(14, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterSeatSafetyListener(iCarSeatSafetyIPCListener);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Sends the int after the token under code 3 and returns the Result rebuilt from the
             * reply, or null when the marker is 0.
             */
            @Override
            public Result getPhysicalButtonMode(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Written raw with no range check; the Stub passes whatever arrives straight
                    // to the service method.
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(3, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPhysicalButtonMode(i);
                    }
                    obtain2.readException();
                    // Example: a reply of header, 1, then Result bytes yields a Result built by
                    // its CREATOR; header then 0 yields null.
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 2, the only query with two int arguments.
             */
            @Override
            public Result getSeatExtendedConfig(int i, int i2) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Written before i2; the Stub's two readInt calls consume the values in this
                    // order.
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    boolean transact = this.mRemote.transact(2, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSeatExtendedConfig(i, i2);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public Result getSeatLayout() throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Request holds only the token, so the Stub reads nothing before calling
                    // getSeatLayout.
                    boolean transact = this.mRemote.transact(1, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSeatLayout();
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 4, same single-int layout as getPhysicalButtonMode.
             */
            @Override
            public Result isSeated(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(4, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSeated(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 5, same single-int layout.
             */
            @Override
            public Result isSafetyBeltFastened(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(5, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSafetyBeltFastened(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 6, same single-int layout.
             */
            @Override
            public Result getHeadrestState(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(6, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getHeadrestState(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 7, same single-int layout.
             */
            @Override
            public Result getRailState(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(7, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRailState(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 8, same single-int layout.
             */
            @Override
            public Result getWorkingState(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(8, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getWorkingState(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 15; the matching setter uses code 16.
             */
            @Override
            public Result isSeatWelcomeEnabled(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(15, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSeatWelcomeEnabled(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 16: the request is token, int, then the boolean as an int, and the reply is
             * read as a Status.
             */
            @Override
            public Status setSeatWelcomeEnabled(int i, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // Booleans travel as ints; for example setSeatWelcomeEnabled(2, true) writes 2
                    // then 1, and the Stub turns the 1 back into true with a != 0 test.
                    obtain.writeInt(z ? 1 : 0);
                    boolean transact = this.mRemote.transact(16, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSeatWelcomeEnabled(i, z);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 17; the matching setter uses code 18.
             */
            @Override
            public Result isBackrestAutoResetEnabled(int i) throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    boolean transact = this.mRemote.transact(17, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isBackrestAutoResetEnabled(i);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * Code 18, same request layout as setSeatWelcomeEnabled.
             */
            @Override
            public Status setBackrestAutoResetEnabled(int i, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(z ? 1 : 0);
                    boolean transact = this.mRemote.transact(18, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setBackrestAutoResetEnabled(i, z);
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Installs the process-wide fallback at most once: a call made while one is already set
         * throws, while a null argument returns false and leaves the field empty, so a later call
         * can still succeed.
         */
        public static boolean setDefaultImpl(ICarSeatExtendedService iCarSeatExtendedService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iCarSeatExtendedService == null) {
                return false;
            }
            // Stored on Proxy as a static field, so Proxy objects created before or after this
            // call all see it.
            Proxy.sDefaultImpl = iCarSeatExtendedService;
            return true;
        }

        /**
         * Returns null until setDefaultImpl has succeeded.
         */
        public static ICarSeatExtendedService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Hands callers the interface for a binder: null gives null, a binder whose implementing
         * object lives in this process gives that object so calls skip parceling, and any other
         * binder is wrapped in a new Proxy.
         */
        public static ICarSeatExtendedService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Finds the object the Stub constructor attached under DESCRIPTOR; for a binder from
            // another process this is null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test also sends a local object attached under this descriptor but of
            // another type down the Proxy path instead of failing the cast below.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarSeatExtendedService)) {
                return new Proxy(iBinder);
            }
            // Calls on this object are plain Java calls on the caller's thread, so arguments and
            // results are shared objects, not parceled copies.
            return (ICarSeatExtendedService) queryLocalInterface;
        }

        /**
         * Attaching under DESCRIPTOR makes queryLocalInterface on this binder return this, which
         * is what lets asInterface in the same process skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The Stub is itself the Binder, so this object is what gets sent when it is written into
         * a Parcel.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming call by code: each handled case checks the token, reads arguments
         * in the order the Proxy wrote them, calls the subclass method, then writes a no-exception
         * header followed by a 1 marker and the value, or 0 for null, and returns true.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION, answered with the descriptor
            if (i != 1598968902) {
                switch (i) {
                    case 1:
                        // Throws SecurityException before any argument is read if the caller's
                        // token is not DESCRIPTOR.
                        parcel.enforceInterface(DESCRIPTOR);
                        Result seatLayout = getSeatLayout();
                        // Written ahead of the value because the Proxy calls readException first;
                        // if the method above throws, this line is not reached.
                        parcel2.writeNoException();
                        // Null results are allowed: the 0 marker tells the Proxy to return null
                        // rather than read a Result.
                        if (seatLayout != null) {
                            parcel2.writeInt(1);
                            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                            // return value.
                            seatLayout.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 2:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readInt yields i
                        // and the second i2, matching the Proxy's write order.
                        Result seatExtendedConfig = getSeatExtendedConfig(parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        if (seatExtendedConfig != null) {
                            parcel2.writeInt(1);
                            seatExtendedConfig.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 3:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result physicalButtonMode = getPhysicalButtonMode(parcel.readInt());
                        parcel2.writeNoException();
                        if (physicalButtonMode != null) {
                            parcel2.writeInt(1);
                            physicalButtonMode.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 4:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result isSeated = isSeated(parcel.readInt());
                        parcel2.writeNoException();
                        if (isSeated != null) {
                            parcel2.writeInt(1);
                            isSeated.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 5:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result isSafetyBeltFastened = isSafetyBeltFastened(parcel.readInt());
                        parcel2.writeNoException();
                        if (isSafetyBeltFastened != null) {
                            parcel2.writeInt(1);
                            isSafetyBeltFastened.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 6:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result headrestState = getHeadrestState(parcel.readInt());
                        parcel2.writeNoException();
                        if (headrestState != null) {
                            parcel2.writeInt(1);
                            headrestState.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 7:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result railState = getRailState(parcel.readInt());
                        parcel2.writeNoException();
                        if (railState != null) {
                            parcel2.writeInt(1);
                            railState.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 8:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result workingState = getWorkingState(parcel.readInt());
                        parcel2.writeNoException();
                        if (workingState != null) {
                            parcel2.writeInt(1);
                            workingState.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 9:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The received binder is turned back into a listener through that listener
                        // type's Stub.asInterface before the service method sees it.
                        Status registerSeatExtendedConfigListener = registerSeatExtendedConfigListener(com.fenvevia.car.feature.seat.listener.ICarSeatExtendedConfigIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerSeatExtendedConfigListener != null) {
                            parcel2.writeInt(1);
                            registerSeatExtendedConfigListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 10:
                        parcel.enforceInterface(DESCRIPTOR);
                        Status unregisterSeatExtendedConfigListener = unregisterSeatExtendedConfigListener(com.fenvevia.car.feature.seat.listener.ICarSeatExtendedConfigIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (unregisterSeatExtendedConfigListener != null) {
                            parcel2.writeInt(1);
                            unregisterSeatExtendedConfigListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 11:
                        parcel.enforceInterface(DESCRIPTOR);
                        Status registerSeatExtendedListener = registerSeatExtendedListener(com.fenvevia.car.feature.seat.listener.ICarSeatExtendedIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerSeatExtendedListener != null) {
                            parcel2.writeInt(1);
                            registerSeatExtendedListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 12:
                        parcel.enforceInterface(DESCRIPTOR);
                        Status unregisterSeatExtendedListener = unregisterSeatExtendedListener(com.fenvevia.car.feature.seat.listener.ICarSeatExtendedIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (unregisterSeatExtendedListener != null) {
                            parcel2.writeInt(1);
                            unregisterSeatExtendedListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 13:
                        parcel.enforceInterface(DESCRIPTOR);
                        Status registerSeatSafetyListener = registerSeatSafetyListener(com.fenvevia.car.feature.seat.listener.ICarSeatSafetyIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerSeatSafetyListener != null) {
                            parcel2.writeInt(1);
                            registerSeatSafetyListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 14:
                        parcel.enforceInterface(DESCRIPTOR);
                        Status unregisterSeatSafetyListener = unregisterSeatSafetyListener(com.fenvevia.car.feature.seat.listener.ICarSeatSafetyIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (unregisterSeatSafetyListener != null) {
                            parcel2.writeInt(1);
                            unregisterSeatSafetyListener.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 15:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result isSeatWelcomeEnabled = isSeatWelcomeEnabled(parcel.readInt());
                        parcel2.writeNoException();
                        if (isSeatWelcomeEnabled != null) {
                            parcel2.writeInt(1);
                            isSeatWelcomeEnabled.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 16:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Reads the int, then the flag; any nonzero value, not only 1, becomes
                        // true.
                        Status seatWelcomeEnabled = setSeatWelcomeEnabled(parcel.readInt(), parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (seatWelcomeEnabled != null) {
                            parcel2.writeInt(1);
                            seatWelcomeEnabled.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 17:
                        parcel.enforceInterface(DESCRIPTOR);
                        Result isBackrestAutoResetEnabled = isBackrestAutoResetEnabled(parcel.readInt());
                        parcel2.writeNoException();
                        if (isBackrestAutoResetEnabled != null) {
                            parcel2.writeInt(1);
                            isBackrestAutoResetEnabled.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 18:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Same decoding as code 16: int first, then nonzero means true.
                        Status backrestAutoResetEnabled = setBackrestAutoResetEnabled(parcel.readInt(), parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (backrestAutoResetEnabled != null) {
                            parcel2.writeInt(1);
                            backrestAutoResetEnabled.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // Codes outside 1 to 18 go to Binder's own handling, which returns false for
                    // codes it does not know; that false surfaces as a false return from the
                    // caller's transact.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                // Replies with the descriptor string alone, with no exception header or marker.
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Implementation whose asBinder and every method return null, matching what a Proxy returns
     * for a 0 marker; it can be passed to setDefaultImpl as the fallback.
     */
    class Default implements ICarSeatExtendedService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Result getHeadrestState(int i) {
            return null;
        }

        @Override
        public Result getPhysicalButtonMode(int i) {
            return null;
        }

        @Override
        public Result getRailState(int i) {
            return null;
        }

        @Override
        public Result getSeatExtendedConfig(int i, int i2) {
            return null;
        }

        @Override
        public Result getSeatLayout() {
            return null;
        }

        @Override
        public Result getWorkingState(int i) {
            return null;
        }

        @Override
        public Result isBackrestAutoResetEnabled(int i) {
            return null;
        }

        @Override
        public Result isSafetyBeltFastened(int i) {
            return null;
        }

        @Override
        public Result isSeatWelcomeEnabled(int i) {
            return null;
        }

        @Override
        public Result isSeated(int i) {
            return null;
        }

        @Override
        public Status registerSeatExtendedConfigListener(ICarSeatExtendedConfigIPCListener iCarSeatExtendedConfigIPCListener) {
            return null;
        }

        @Override
        public Status registerSeatExtendedListener(ICarSeatExtendedIPCListener iCarSeatExtendedIPCListener) {
            return null;
        }

        @Override
        public Status registerSeatSafetyListener(ICarSeatSafetyIPCListener iCarSeatSafetyIPCListener) {
            return null;
        }

        @Override
        public Status setBackrestAutoResetEnabled(int i, boolean z) {
            return null;
        }

        @Override
        public Status setSeatWelcomeEnabled(int i, boolean z) {
            return null;
        }

        @Override
        public Status unregisterSeatExtendedConfigListener(ICarSeatExtendedConfigIPCListener iCarSeatExtendedConfigIPCListener) {
            return null;
        }

        @Override
        public Status unregisterSeatExtendedListener(ICarSeatExtendedIPCListener iCarSeatExtendedIPCListener) {
            return null;
        }

        @Override
        public Status unregisterSeatSafetyListener(ICarSeatSafetyIPCListener iCarSeatSafetyIPCListener) {
            return null;
        }
    }
}
