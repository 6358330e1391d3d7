/*
 * Carries a car locale contract over Android Binder: reading the country code and country domain,
 * in plain and Result-wrapped forms, setting the country code, and passing four strings for a
 * third-party voice assistant. A caller wraps an IBinder with Stub.asInterface. When the binder
 * lives in another process, each call goes through Proxy, which writes the interface token and
 * arguments, sends a fixed transaction code, and reads the reply in the order Stub.onTransact
 * writes it. If the remote side does not handle a code, Proxy falls back to an implementation
 * registered through setDefaultImpl.
 */
package com.fenvevia.car.locale;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

public interface ICarLocaleService extends IInterface {
    int getCountryCode() throws RemoteException;

    Result getCountryCodeCompat() throws RemoteException;

    String getCountryDomain() throws RemoteException;

    Result getCountryDomainCompat() throws RemoteException;

    Status setCountryCode(int i) throws RemoteException;

    Status setThirdVoiceAssistant(String first, String second, String third, String fourth) throws RemoteException;

    /**
     * Service-side base: a service subclasses this, implements the six methods and hands the
     * instance out as its binder, and onTransact turns each incoming transaction back into a
     * method call.
     */
    abstract class Stub extends Binder implements ICarLocaleService {
        private static final String DESCRIPTOR = "com.fenvevia.car.locale.ICarLocaleService";
        /**
         * Transaction codes shared by Stub and Proxy do not follow declaration order
         * (getCountryDomain is 1, getCountryCode is 2), so any change here must be matched on both
         * sides of the connection or calls reach the wrong method.
         */
        public static final int TRANSACTION_getCountryCode = 2;
        public static final int TRANSACTION_getCountryCodeCompat = 3;
        public static final int TRANSACTION_getCountryDomain = 1;
        public static final int TRANSACTION_getCountryDomainCompat = 4;
        public static final int TRANSACTION_setCountryCode = 5;
        public static final int TRANSACTION_setThirdVoiceAssistant = 6;

        /**
         * Stores a process-wide fallback that every Proxy consults. It can be set only once, and a
         * second call throws IllegalStateException. A null argument returns false and leaves the
         * slot empty, so a later call can still succeed.
         */
        public static boolean setDefaultImpl(ICarLocaleService iCarLocaleService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarLocaleService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarLocaleService;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static ICarLocaleService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface return it directly, so
         * same-process callers of asInterface skip marshalling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the local object itself when the binder belongs to
         * this process and implements the interface. Otherwise it returns a new Proxy that
         * marshals every call.
         */
        public static ICarLocaleService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarLocaleService)) {
                return new Proxy(iBinder);
            }
            return (ICarLocaleService) queryLocalInterface;
        }

        /**
         * Each case checks the token, calls the implementation, and writes writeNoException before
         * any result, so the Proxy's readException finds the status header first. Codes not listed
         * are passed to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // This constant is Binder's interface-descriptor query. It is answered with DESCRIPTOR
            // alone, without reading a token.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // Throws SecurityException if the incoming parcel does not start with this
                        // interface's token, so a transaction meant for another interface is
                        // rejected before any method runs.
                        parcel.enforceInterface(descriptor);
                        String countryDomain = getCountryDomain();
                        reply.writeNoException();
                        reply.writeString(countryDomain);
                        return true;
                    case 2:
                        parcel.enforceInterface(descriptor);
                        int countryCode = getCountryCode();
                        reply.writeNoException();
                        reply.writeInt(countryCode);
                        return true;
                    case 3:
                        parcel.enforceInterface(descriptor);
                        Result countryCodeCompat = getCountryCodeCompat();
                        reply.writeNoException();
                        // A nullable Parcelable is sent as a 1 marker followed by the object, or
                        // as a lone 0 for null, and Proxy reads that marker to decide whether to
                        // rebuild a Result. Flag value 1 marks the write as a return value.
                        if (countryCodeCompat != null) {
                            reply.writeInt(1);
                            countryCodeCompat.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        parcel.enforceInterface(descriptor);
                        Result countryDomainCompat = getCountryDomainCompat();
                        reply.writeNoException();
                        if (countryDomainCompat != null) {
                            reply.writeInt(1);
                            countryDomainCompat.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        parcel.enforceInterface(descriptor);
                        // The single int argument sits right after the token, where
                        // Proxy.setCountryCode wrote it.
                        Status status = setCountryCode(parcel.readInt());
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        parcel.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so the four strings are read
                        // first to fourth, matching the order Proxy writes them. Swapping a write
                        // or a read would shift every value into the wrong parameter.
                        Status thirdVoiceAssistant = setThirdVoiceAssistant(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                        reply.writeNoException();
                        if (thirdVoiceAssistant != null) {
                            reply.writeInt(1);
                            thirdVoiceAssistant.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    default:
                        return super.onTransact(code, parcel, reply, flags);
                }
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Client side for a binder in another process: it holds the remote IBinder and turns each
         * method into one synchronous transaction (flags 0) using the codes declared in Stub.
         */
        public static class Proxy implements ICarLocaleService {
            /**
             * Fallback set through Stub.setDefaultImpl and shared by every Proxy instance; it
             * stays null until registered.
             */
            public static ICarLocaleService sDefaultImpl;
            private IBinder mRemote;

            public int getCountryCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a fallback is registered, does the call go to that
                    // fallback; in every other case the reply parcel is read as is.
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the service side wrote into the reply, so the
                        // result value is read only after a clean status.
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().getCountryCode();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getCountryCodeCompat() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Mirrors Stub's marker: nonzero means a Result follows and is rebuilt
                        // through its CREATOR, and zero means the service returned null.
                        if (reply.readInt() != 0) {
                            result = (Result) Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getCountryCodeCompat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getCountryDomain() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getCountryDomain();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getCountryDomainCompat() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = (Result) Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().getCountryDomainCompat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public Status setCountryCode(int i) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = (Status) Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    return Stub.getDefaultImpl().setCountryCode(i);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Status setThirdVoiceAssistant(String first, String second, String third, String fourth) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = (Status) Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    return Stub.getDefaultImpl().setThirdVoiceAssistant(first, second, third, fourth);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: getCountryCode returns 0, every other method returns null, and
     * asBinder returns null, so it is backed by no binder. It can be passed to setDefaultImpl as
     * the fallback.
     */
    class Default implements ICarLocaleService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.fenvevia.car.locale.ICarLocaleService
        public int getCountryCode() {
            return 0;
        }

        @Override // com.fenvevia.car.locale.ICarLocaleService
        public Result getCountryCodeCompat() {
            return null;
        }

        @Override // com.fenvevia.car.locale.ICarLocaleService
        public String getCountryDomain() {
            return null;
        }

        @Override // com.fenvevia.car.locale.ICarLocaleService
        public Result getCountryDomainCompat() {
            return null;
        }

        @Override // com.fenvevia.car.locale.ICarLocaleService
        public Status setCountryCode(int i) {
            return null;
        }

        @Override // com.fenvevia.car.locale.ICarLocaleService
        public Status setThirdVoiceAssistant(String first, String second, String third, String fourth) {
            return null;
        }
    }
}
