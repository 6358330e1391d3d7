/*
 * Defines a Binder IPC contract for a diffuser accessory: thirteen calls that read or change its
 * configuration, switch status, repair and welcome flags, warnings, initialisation and current
 * position. Stub is the receiving side: onTransact checks the interface token, reads any int
 * argument, calls the matching abstract method and writes the Result or Status back. Proxy is the
 * calling side: it writes the token and argument, sends a synchronous transaction and rebuilds the
 * returned object from the reply. The two sides depend on the shared descriptor, the shared
 * transaction codes and an identical order of writes and reads. A static fallback implementation,
 * set once through Stub.setDefaultImpl, is used by Proxy when a transaction returns false.
 */
package com.fenvevia.car.feature.accessories;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Every call returns a Result or a Status parcelable, and either may be null when the other side
 * writes no object. Every call can throw RemoteException from the binder transport.
 */
public interface ICarDiffuserService extends android.os.IInterface {
   /**
    * carType crosses the binder as a plain int. Neither Stub nor Proxy checks its range, so any
    * validation belongs to the implementation.
    */
   Result getDiffuserConfig(int carType) throws RemoteException;

   Result getDiffuserSwitchStatus() throws RemoteException;

   /**
    * The int argument is passed through unchanged by both Stub and Proxy, and the outcome comes
    * back as a Status rather than a Result.
    */
   Status setDiffuserSwitchStatus(int consumptionMode) throws RemoteException;

   Result isDiffuserRepairEnable() throws RemoteException;

   /**
    * Boolean arguments such as this one travel as an int, 1 for true and 0 for false.
    */
   Status setDiffuserRepairEnable(boolean enable) throws RemoteException;

   Result isDiffuserWelcomeEnabled() throws RemoteException;

   Status setDiffuserWelcomeEnabled(boolean enable) throws RemoteException;

   Result getDiffuserWarning(int diffuserErrorType) throws RemoteException;

   Result getThermalProtectWarning() throws RemoteException;

   /**
    * Nothing in this file ties initDiffuser, initDiffuserFinish and isDiffuserInitialized together
    * or orders them. Each one is an independent transaction.
    */
   Status initDiffuser(int groupType) throws RemoteException;

   Status initDiffuserFinish() throws RemoteException;

   Result isDiffuserInitialized() throws RemoteException;

   Result getDiffuserCurrentPosition() throws RemoteException;

   /**
    * Base class for the service side. A concrete subclass supplies the thirteen methods, and
    * Binder hands incoming transactions to onTransact, which decodes them and dispatches to those
    * methods.
    */
   public abstract static class Stub extends Binder implements ICarDiffuserService {
      /**
       * This token is written first into every request by Proxy and is checked by enforceInterface
       * in each Stub case. Both sides must use exactly the same string, or every call is rejected.
       */
      private static final String DESCRIPTOR = "com.fenvevia.car.feature.accessories.ICarDiffuserService";

      /**
       * Codes 1 to 13 are shared by the onTransact switch and by Proxy. Renumbering a code on one
       * side only would route calls to the wrong method or to super.onTransact.
       */
      public static final int TRANSACTION_getDiffuserConfig = 1;
      public static final int TRANSACTION_getDiffuserSwitchStatus = 2;
      public static final int TRANSACTION_setDiffuserSwitchStatus = 3;
      public static final int TRANSACTION_isDiffuserRepairEnable = 4;
      public static final int TRANSACTION_setDiffuserRepairEnable = 5;
      public static final int TRANSACTION_isDiffuserWelcomeEnabled = 6;
      public static final int TRANSACTION_setDiffuserWelcomeEnabled = 7;
      public static final int TRANSACTION_getDiffuserWarning = 8;
      public static final int TRANSACTION_getThermalProtectWarning = 9;
      public static final int TRANSACTION_initDiffuser = 10;
      public static final int TRANSACTION_initDiffuserFinish = 11;
      public static final int TRANSACTION_isDiffuserInitialized = 12;
      public static final int TRANSACTION_getDiffuserCurrentPosition = 13;

      /**
       * Registers this object under DESCRIPTOR, so that queryLocalInterface in the same process
       * returns it directly.
       */
      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }

      /**
       * Turns a raw IBinder into the interface. A null binder gives null; a binder from this
       * process gives the Stub itself, so calls skip parcelling; any other binder is wrapped in a
       * new Proxy.
       */
      public static ICarDiffuserService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            // Returns a non-null object only when the binder is local and was attached with the
            // same descriptor. The instanceof test also guards against an unrelated local
            // interface.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICarDiffuserService
                    ? (ICarDiffuserService) iin
                    : new ICarDiffuserService.Stub.Proxy(obj);
         }
      }

      /**
       * Returns the fallback shared by every Proxy, which is null until setDefaultImpl stores a
       * non-null value.
       */
      public static ICarDiffuserService getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      /**
       * Can succeed only once. For example, setDefaultImpl(null) returns false and stores nothing,
       * a later setDefaultImpl(x) stores x and returns true, and any call after that throws
       * IllegalStateException, even a call with null.
       */
      public static boolean setDefaultImpl(ICarDiffuserService impl) {
         if (Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
         }
         if (impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         }
         return false;
      }

      /**
       * The Stub is its own binder, so asInterface(stub.asBinder()) hands back the same object.
       */
      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Decodes one incoming call. Each handled case checks the token, reads the argument if there
       * is one, calls the implementation, then writes a no-exception header, a presence marker and
       * the object, and returns true.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = DESCRIPTOR;
         // This single reserved code is answered outside the switch by writing only the descriptor
         // string, so a peer can ask which interface this binder serves without any token check.
         if (code != 1598968902) {
            switch (code) {
               case TRANSACTION_getDiffuserConfig:
                  // Reading the token must come before reading arguments. A request whose token
                  // differs from DESCRIPTOR throws here, and the implementation is not called.
                  data.enforceInterface(descriptor);
                  // The int is read in the same position where Proxy wrote it, right after the
                  // token.
                  Result _result = this.getDiffuserConfig(data.readInt());
                  // The no-exception header goes first so that Proxy's readException finds it
                  // before the marker.
                  reply.writeNoException();
                  // The marker is 1 followed by the parcelled object, or 0 alone for null. Proxy
                  // reads this same int to decide between createFromParcel and null.
                  if (_result != null) {
                     reply.writeInt(1);
                     // Passing flag 1 tells writeToParcel that the object is being written as a
                     // return value.
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getDiffuserSwitchStatus:
                  data.enforceInterface(descriptor);
                  // _result is reused from the first case, which is legal because all case labels
                  // share one switch scope.
                  _result = this.getDiffuserSwitchStatus();
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_setDiffuserSwitchStatus:
                  data.enforceInterface(descriptor);
                  // Setter calls return a Status, so they use a separate variable, which is
                  // likewise shared across the later cases.
                  Status _status = this.setDiffuserSwitchStatus(data.readInt());
                  reply.writeNoException();
                  if (_status != null) {
                     reply.writeInt(1);
                     _status.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_isDiffuserRepairEnable:
                  data.enforceInterface(descriptor);
                  _result = this.isDiffuserRepairEnable();
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_setDiffuserRepairEnable:
                  data.enforceInterface(descriptor);
                  // Any nonzero int reads as true. Proxy sends 1 for true and 0 for false, so true
                  // maps to 1, which maps back to true.
                  _status = this.setDiffuserRepairEnable(data.readInt() != 0);
                  reply.writeNoException();
                  if (_status != null) {
                     reply.writeInt(1);
                     _status.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_isDiffuserWelcomeEnabled:
                  data.enforceInterface(descriptor);
                  _result = this.isDiffuserWelcomeEnabled();
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_setDiffuserWelcomeEnabled:
                  data.enforceInterface(descriptor);
                  // The same int-to-boolean decoding applies as for the repair flag.
                  _status = this.setDiffuserWelcomeEnabled(data.readInt() != 0);
                  reply.writeNoException();
                  if (_status != null) {
                     reply.writeInt(1);
                     _status.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getDiffuserWarning:
                  data.enforceInterface(descriptor);
                  // The error type int is passed to the implementation as is, and what comes back
                  // is wrapped in the same marker-and-object layout.
                  _result = this.getDiffuserWarning(data.readInt());
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getThermalProtectWarning:
                  data.enforceInterface(descriptor);
                  _result = this.getThermalProtectWarning();
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_initDiffuser:
                  data.enforceInterface(descriptor);
                  // The group type int reaches initDiffuser unchanged, and its Status is written
                  // back with the same null marker rule.
                  _status = this.initDiffuser(data.readInt());
                  reply.writeNoException();
                  if (_status != null) {
                     reply.writeInt(1);
                     _status.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_initDiffuserFinish:
                  data.enforceInterface(descriptor);
                  _status = this.initDiffuserFinish();
                  reply.writeNoException();
                  if (_status != null) {
                     reply.writeInt(1);
                     _status.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_isDiffuserInitialized:
                  data.enforceInterface(descriptor);
                  _result = this.isDiffuserInitialized();
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case TRANSACTION_getDiffuserCurrentPosition:
                  data.enforceInterface(descriptor);
                  _result = this.getDiffuserCurrentPosition();
                  reply.writeNoException();
                  if (_result != null) {
                     reply.writeInt(1);
                     _result.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
            }

            // Codes outside 1 to 13 go to Binder's own handling, which returns false for codes it
            // does not know.
            return super.onTransact(code, data, reply, flags);
         } else {
            // The reply is only the descriptor string, with no no-exception header, unlike the
            // numbered cases.
            reply.writeString(descriptor);
            return true;
         }
      }

      public static class Proxy implements ICarDiffuserService {
         /**
          * Static and public, so it is shared by all Proxy instances. It is written through
          * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
          */
         public static ICarDiffuserService sDefaultImpl;
         /**
          * The remote binder that receives every transaction from this Proxy. asBinder returns it,
          * so asInterface on it yields a new Proxy again.
          */
         private IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Returns the same token that each request carries, so it matches what the remote Stub
          * enforces.
          */
         public String getInterfaceDescriptor() {
            return Stub.DESCRIPTOR;
         }

         @Override
         public Result getDiffuserConfig(int carType) throws RemoteException {
            // Both parcels come from Android's pool and must be recycled. The finally block below
            // does this on every path.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               // The token must be written before any argument, because Stub checks it before it
               // reads.
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               _data.writeInt(carType);
               // Flag 0 makes the call synchronous and waits for the reply. The default
               // implementation is used only when transact returns false and a fallback has been
               // set; its answer is returned without the reply being read.
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_getDiffuserConfig, _data, _reply, 0)
                       && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().getDiffuserConfig(carType);
                  return _result;
               }

               // Consumes the header that Stub writes with writeNoException. If the reply instead
               // carries an exception written by the remote side, this rethrows it in the caller.
               _reply.readException();
               // Mirrors the Stub marker: a nonzero value means a Result follows, and zero means
               // the remote implementation returned null.
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               // Runs on the fallback return and on exceptions too. The result has already been
               // fully read, so recycling both parcels cannot affect it.
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result getDiffuserSwitchStatus() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // This call takes no argument, so the request holds only the token.
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_getDiffuserSwitchStatus, _data, _reply,
                       0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().getDiffuserSwitchStatus();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Status setDiffuserSwitchStatus(int consumptionMode) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Status _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               _data.writeInt(consumptionMode);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_setDiffuserSwitchStatus, _data, _reply,
                       0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().setDiffuserSwitchStatus(consumptionMode);
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  // Setter replies are read with Status.CREATOR. Reading them with Result.CREATOR
                  // would misread the parcel.
                  _result = Status.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result isDiffuserRepairEnable() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_isDiffuserRepairEnable, _data, _reply,
                       0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().isDiffuserRepairEnable();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Status setDiffuserRepairEnable(boolean enable) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Status _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // Encodes the boolean for Stub's nonzero test. For example, enable = false writes
               // 0, which Stub reads as false.
               _data.writeInt(enable ? 1 : 0);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_setDiffuserRepairEnable, _data, _reply,
                       0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  // The fallback receives the original boolean, not the encoded int.
                  _result = ICarDiffuserService.Stub.getDefaultImpl().setDiffuserRepairEnable(enable);
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Status.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result isDiffuserWelcomeEnabled() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_isDiffuserWelcomeEnabled, _data, _reply,
                       0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().isDiffuserWelcomeEnabled();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Status setDiffuserWelcomeEnabled(boolean enable) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Status _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // The same 1 or 0 encoding is used as for the repair flag, and it is decoded by the
               // matching Stub case.
               _data.writeInt(enable ? 1 : 0);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_setDiffuserWelcomeEnabled, _data,
                       _reply, 0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().setDiffuserWelcomeEnabled(enable);
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Status.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result getDiffuserWarning(int diffuserErrorType) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // The error type becomes the only argument after the token, and it is passed
               // unchanged to the fallback if the transaction returns false.
               _data.writeInt(diffuserErrorType);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_getDiffuserWarning, _data, _reply, 0)
                       && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().getDiffuserWarning(diffuserErrorType);
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result getThermalProtectWarning() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // A query with no argument. Its reply is read with the same marker-then-Result
               // layout as the other getters.
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_getThermalProtectWarning, _data, _reply,
                       0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().getThermalProtectWarning();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Status initDiffuser(int groupType) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Status _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // The group type is written after the token. On fallback it is forwarded unchanged
               // to the default implementation's initDiffuser.
               _data.writeInt(groupType);
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_initDiffuser, _data, _reply, 0)
                       && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().initDiffuser(groupType);
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Status.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Status initDiffuserFinish() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Status _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // The finish call carries only the token and returns a Status, which is read with
               // Status.CREATOR.
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_initDiffuserFinish, _data, _reply, 0)
                       && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().initDiffuserFinish();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Status.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result isDiffuserInitialized() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // The initialised state comes back as a Result, not a boolean, so a null marker
               // gives null to the caller.
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_isDiffuserInitialized, _data, _reply, 0)
                       && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().isDiffuserInitialized();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         @Override
         public Result getDiffuserCurrentPosition() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            Result _result;
            try {
               _data.writeInterfaceToken(Stub.DESCRIPTOR);
               // Uses the last transaction code, 13. Adding a new call means choosing a code above
               // it on both sides.
               if (!this.mRemote.transact(ICarDiffuserService.Stub.TRANSACTION_getDiffuserCurrentPosition, _data,
                       _reply, 0) && ICarDiffuserService.Stub.getDefaultImpl() != null) {
                  _result = ICarDiffuserService.Stub.getDefaultImpl().getDiffuserCurrentPosition();
                  return _result;
               }

               _reply.readException();
               if (_reply.readInt() != 0) {
                  _result = Result.CREATOR.createFromParcel(_reply);
               } else {
                  _result = null;
               }
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }
      }
   }

   /**
    * Every method returns null, including asBinder. Passing it to Stub.setDefaultImpl makes a
    * Proxy whose transact returns false give null instead of reading the reply.
    */
   class Default implements ICarDiffuserService {
      @Override
      public IBinder asBinder() {
         // A null binder means this object cannot be handed to another process or unwrapped
         // through asInterface.
         return null;
      }

      @Override
      public Result getDiffuserConfig(int carType) {
         return null;
      }

      @Override
      public Result getDiffuserSwitchStatus() {
         return null;
      }

      @Override
      public Status setDiffuserSwitchStatus(int consumptionMode) {
         return null;
      }

      @Override
      public Result isDiffuserRepairEnable() {
         return null;
      }

      @Override
      public Status setDiffuserRepairEnable(boolean enable) {
         return null;
      }

      @Override
      public Result isDiffuserWelcomeEnabled() {
         return null;
      }

      @Override
      public Status setDiffuserWelcomeEnabled(boolean enable) {
         return null;
      }

      @Override
      public Result getDiffuserWarning(int diffuserErrorType) {
         return null;
      }

      @Override
      public Result getThermalProtectWarning() {
         return null;
      }

      @Override
      public Status initDiffuser(int groupType) {
         return null;
      }

      @Override
      public Status initDiffuserFinish() {
         return null;
      }

      @Override
      public Result isDiffuserInitialized() {
         return null;
      }

      @Override
      public Result getDiffuserCurrentPosition() {
         return null;
      }
   }
}
