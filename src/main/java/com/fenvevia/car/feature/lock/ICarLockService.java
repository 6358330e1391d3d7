/*
 * Defines a binder IPC contract for a car lock service plus both of its ends. Callers turn an
 * IBinder into an ICarLockService with Stub.asInterface, getting the Stub itself in the same
 * process or a Proxy otherwise. Each Proxy method writes the interface token and its arguments
 * into a Parcel, sends them under a fixed integer code and unpacks a nullable Result or Status
 * from the reply. Stub.onTransact checks the token, reads the arguments back in the same order,
 * calls the abstract method and writes the answer. The shared Proxy.sDefaultImpl answers calls
 * that the remote side reports as unhandled.
 */
package com.fenvevia.car.feature.lock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.IResultIPCCallback;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.lock.listener.ICarLockIPCListener;

/**
 * Getters return a Result, and setters and actions return a Status. Through the Proxy either can
 * come back null when the service wrote a null answer, so callers must check before use. Every
 * method is declared to throw RemoteException because a Proxy call crosses processes and can fail
 * in transit.
 */
public interface ICarLockService extends IInterface {
   /**
    * Takes no arguments, so its Proxy sends only the interface token under code 43 and the Stub
    * reads nothing beyond that token.
    */
   Result getCarDoorConfig() throws RemoteException;

   /**
    * The door int is sent as is. Nothing on either side of the channel checks its range, so any
    * value reaches the implementation.
    */
   Result getChildLockState(int door) throws RemoteException;

   Result getCloseDoorOnBrakeMode() throws RemoteException;

   Result getDoorOpenAngle(int door) throws RemoteException;

   Result getElectricLockState(int door) throws RemoteException;

   Result getElectricSideSlidingDoor(int door, int type) throws RemoteException;

   /**
    * Takes door and type. setElectricSlidingDoor below takes door and value with no type, and
    * setElectricSideSlidingDoor takes all three. Keep these arities in step with the Parcel writes
    * and reads for codes 39 to 42.
    */
   Result getElectricSlidingDoor(int door, int type) throws RemoteException;

   /**
    * Takes a type but no door, unlike the per-door lock getters. Its setter at code 3 likewise has
    * no door argument.
    */
   Result getFourDoorLockState(int type) throws RemoteException;

   Result getFrontDoorConfig() throws RemoteException;

   Result getFrontHatchOpenAngle() throws RemoteException;

   Result getHandleAutoRetractMode() throws RemoteException;

   Result getLockConfig(int config) throws RemoteException;

   /**
    * This is the only method with an array argument. The Proxy sends it with writeByteArray and
    * the Stub rebuilds it with createByteArray, so a null array arrives as null and an empty one
    * as a zero-length array.
    */
   Result getLockConfigByBitSet(byte[] bitSet) throws RemoteException;

   Result getManualLockState(int door) throws RemoteException;

   Result getMouthCapState(int cap) throws RemoteException;

   Result getOpenedBackDoor() throws RemoteException;

   Result getRearDoorConfig() throws RemoteException;

   Result getRemoteUnlockArea() throws RemoteException;

   Result getTrunkOpenAngle() throws RemoteException;

   Result isCloseDoorWhileDrivingEnabled() throws RemoteException;

   Result isProximityOpenEnabled(int door) throws RemoteException;

   Result isSmartLockEnabled() throws RemoteException;

   Result isSmartUnlockEnabled() throws RemoteException;

   Result isTapToOpenEnabled() throws RemoteException;

   /**
    * Unlike the lock setters, this action has no timeout or callback; its outcome comes back only
    * as the returned Status.
    */
   Status openBackDoor(int door) throws RemoteException;

   /**
    * The listener travels as a strong binder. On the service side it is rebuilt with
    * ICarLockIPCListener.Stub.asInterface before the implementation sees it.
    */
   Status registerLockListener(ICarLockIPCListener listener) throws RemoteException;

   /**
    * This is one of four setters that take a timeout and an IResultIPCCallback. The long and the
    * callback binder are written after the ints, and the Stub reads them in that same order; the
    * callback is handed to the implementation as a binder-backed object.
    */
   Status setChildLockState(int door, int state, long timeout, IResultIPCCallback callback) throws RemoteException;

   Status setCloseDoorOnBrakeMode(int mode) throws RemoteException;

   /**
    * The boolean crosses the channel as an int, 1 for true and 0 for false. The Stub treats any
    * nonzero int as true.
    */
   Status setCloseDoorWhileDrivingEnabled(boolean enabled) throws RemoteException;

   Status setDoorOpenAngle(int door, int angle) throws RemoteException;

   Status setElectricLockState(int door, int state, long timeout, IResultIPCCallback callback) throws RemoteException;

   Status setElectricSideSlidingDoor(int door, int type, int value) throws RemoteException;

   Status setElectricSlidingDoor(int door, int value) throws RemoteException;

   /**
    * Uses the same timeout and callback pair as the per-door lock setters, but with a state and no
    * door. On the wire the layout is token, int state, long timeout, callback binder.
    */
   Status setFourDoorLockState(int state, long timeout, IResultIPCCallback callback) throws RemoteException;

   Status setFrontHatchOpenAngle(int angle) throws RemoteException;

   Status setHandleAutoRetractMode(int mode) throws RemoteException;

   Status setManualLockState(int door, int state, long timeout, IResultIPCCallback callback) throws RemoteException;

   /**
    * Takes an int and a boolean. The boolean is written as 1 or 0 after the cap int, and the Stub
    * decodes it with readInt() != 0.
    */
   Status setMouthCapState(int cap, boolean open) throws RemoteException;

   Status setProximityOpenEnabled(int door, boolean enabled) throws RemoteException;

   Status setRemoteUnlockArea(int area) throws RemoteException;

   Status setSmartLockEnabled(boolean enabled) throws RemoteException;

   Status setSmartUnlockEnabled(boolean enabled) throws RemoteException;

   Status setTapToOpenEnabled(boolean enabled) throws RemoteException;

   Status setTrunkOpenAngle(int angle) throws RemoteException;

   /**
    * Code 11 mirrors registerLockListener at code 10; both send only the listener's binder after
    * the token.
    */
   Status unregisterLockListener(ICarLockIPCListener listener) throws RemoteException;

   /**
    * This is the service-side base. It is a Binder that an implementation extends to supply the 45
    * interface methods, and its onTransact turns incoming Parcels into calls on them. Constructing
    * one registers it as the local interface for its descriptor, which lets asInterface skip
    * Parcels within one process.
    */
   public abstract static class Stub extends Binder implements ICarLockService {
      /**
       * Holds the token string that every Proxy writes first and every Stub case enforces. The
       * same text also appears as a literal at each call site and case, so all copies must change
       * together; a mismatch makes enforceInterface reject the call.
       */
      private static final String DESCRIPTOR = "com.fenvevia.car.feature.lock.ICarLockService";
      /**
       * There is one transaction code per method, filling 1 to 45 with no gaps or repeats. The
       * switch in onTransact and each Proxy call use the numbers as literals. Moving a method to
       * another code therefore means changing its constant, its case label and its Proxy transact
       * call together, or calls reach the wrong method.
       */
      public static final int TRANSACTION_getCarDoorConfig = 43;
      public static final int TRANSACTION_getChildLockState = 4;
      public static final int TRANSACTION_getCloseDoorOnBrakeMode = 30;
      public static final int TRANSACTION_getDoorOpenAngle = 18;
      public static final int TRANSACTION_getElectricLockState = 6;
      public static final int TRANSACTION_getElectricSideSlidingDoor = 39;
      public static final int TRANSACTION_getElectricSlidingDoor = 41;
      public static final int TRANSACTION_getFourDoorLockState = 2;
      public static final int TRANSACTION_getFrontDoorConfig = 44;
      public static final int TRANSACTION_getFrontHatchOpenAngle = 34;
      public static final int TRANSACTION_getHandleAutoRetractMode = 33;
      /**
       * Code 1 is the lowest and equals IBinder.FIRST_CALL_TRANSACTION. User codes must stay
       * between that and LAST_CALL_TRANSACTION.
       */
      public static final int TRANSACTION_getLockConfig = 1;
      public static final int TRANSACTION_getLockConfigByBitSet = 36;
      public static final int TRANSACTION_getManualLockState = 8;
      public static final int TRANSACTION_getMouthCapState = 37;
      public static final int TRANSACTION_getOpenedBackDoor = 23;
      /**
       * Code 45 is the highest in use. A new method would take the next free number and need a
       * matching case label and Proxy literal.
       */
      public static final int TRANSACTION_getRearDoorConfig = 45;
      public static final int TRANSACTION_getRemoteUnlockArea = 17;
      public static final int TRANSACTION_getTrunkOpenAngle = 20;
      public static final int TRANSACTION_isCloseDoorWhileDrivingEnabled = 29;
      public static final int TRANSACTION_isProximityOpenEnabled = 25;
      public static final int TRANSACTION_isSmartLockEnabled = 15;
      public static final int TRANSACTION_isSmartUnlockEnabled = 13;
      public static final int TRANSACTION_isTapToOpenEnabled = 27;
      public static final int TRANSACTION_openBackDoor = 22;
      public static final int TRANSACTION_registerLockListener = 10;
      public static final int TRANSACTION_setChildLockState = 5;
      public static final int TRANSACTION_setCloseDoorOnBrakeMode = 31;
      public static final int TRANSACTION_setCloseDoorWhileDrivingEnabled = 28;
      public static final int TRANSACTION_setDoorOpenAngle = 19;
      public static final int TRANSACTION_setElectricLockState = 7;
      public static final int TRANSACTION_setElectricSideSlidingDoor = 40;
      public static final int TRANSACTION_setElectricSlidingDoor = 42;
      public static final int TRANSACTION_setFourDoorLockState = 3;
      public static final int TRANSACTION_setFrontHatchOpenAngle = 35;
      public static final int TRANSACTION_setHandleAutoRetractMode = 32;
      public static final int TRANSACTION_setManualLockState = 9;
      public static final int TRANSACTION_setMouthCapState = 38;
      public static final int TRANSACTION_setProximityOpenEnabled = 24;
      public static final int TRANSACTION_setRemoteUnlockArea = 16;
      public static final int TRANSACTION_setSmartLockEnabled = 14;
      public static final int TRANSACTION_setSmartUnlockEnabled = 12;
      public static final int TRANSACTION_setTapToOpenEnabled = 26;
      public static final int TRANSACTION_setTrunkOpenAngle = 21;
      public static final int TRANSACTION_unregisterLockListener = 11;

      /**
       * attachInterface stores this object with the descriptor, so a later queryLocalInterface
       * with the same descriptor on this binder returns the Stub itself. asInterface depends on
       * that to avoid building a Proxy within one process.
       */
      public Stub() {
         this.attachInterface(this, "com.fenvevia.car.feature.lock.ICarLockService");
      }

      /**
       * Adapts a binder into the interface. A null binder gives null rather than a Proxy, so
       * callers must check the result.
       */
      public static ICarLockService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            // queryLocalInterface yields an object only when the binder is a local Binder that
            // attached this descriptor. For a binder from another process it yields null.
            IInterface localInterface = binder.queryLocalInterface("com.fenvevia.car.feature.lock.ICarLockService");
            // The instanceof check guards against a local object registered under this descriptor
            // that is not an ICarLockService. Anything else is wrapped in a new Proxy, and each
            // call creates a fresh one, so comparing Proxy objects does not tell whether two refer
            // to the same service.
            return (ICarLockService)(localInterface != null && localInterface instanceof ICarLockService ? (ICarLockService)localInterface : new Proxy(binder));
         }
      }

      /**
       * Returns the process-wide fallback shared by every Proxy, or null if none was stored.
       */
      public static ICarLockService getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      /**
       * Stores the fallback once per process. A non-null impl is stored and gives true, a null
       * impl stores nothing and gives false, and any call after a successful one throws.
       */
      public static boolean setDefaultImpl(ICarLockService impl) {
         if (Proxy.sDefaultImpl == null) {
            if (impl != null) {
               Proxy.sDefaultImpl = impl;
               return true;
            }
            // Passing null leaves the slot empty, so a later non-null call can still succeed.
            return false;
         } else {
            // Once a default is stored, this method cannot replace or clear it; even passing the
            // same object again throws IllegalStateException.
            StringBuilder message = new StringBuilder();
            message.append("setDefaultImpl() called twice");
            throw new IllegalStateException(message.toString());
         }
      }

      /**
       * The Stub is itself the Binder, so asBinder returns this. This object is what clients
       * receive and later pass to asInterface.
       */
      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Runs for each incoming call on a binder thread of the service process. Every handled case
       * follows one pattern: enforce the token, read arguments in Proxy write order, call the
       * method, and write the no-exception header. It then writes a 1 followed by the Parcelable,
       * or a lone 0 for null. Returning true tells the caller the code was handled.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // 1598968902 is the interface transaction, answered with the descriptor
         if (code != 1598968902) {
            // Case labels are the literal transaction codes; the TRANSACTION constants show which
            // method each number belongs to.
            switch(code) {
            case 1:
               // enforceInterface reads the token the Proxy wrote first and throws
               // SecurityException if it differs from this descriptor. As a result, a Parcel built
               // for another interface never reaches the method.
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // The config int is read straight into the call; nothing here checks its value.
               Result lockConfig = this.getLockConfig(data.readInt());
               // writeNoException must come before the payload, because the Proxy's readException
               // consumes this header first and only then reads the presence flag.
               reply.writeNoException();
               // A null answer is encoded as a single 0 with no body, and a non-null one as 1
               // followed by the object. The Proxy mirrors this by reading the flag before calling
               // Result.CREATOR.
               if (lockConfig != null) {
                  reply.writeInt(1);
                  // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which tells writeToParcel the object
                  // is being written as a return value.
                  lockConfig.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 2:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 2 reads one int, the type, which is getFourDoorLockState's only argument.
               Result fourDoorLockState = this.getFourDoorLockState(data.readInt());
               reply.writeNoException();
               if (fourDoorLockState != null) {
                  reply.writeInt(1);
                  fourDoorLockState.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 3:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Java evaluates arguments left to right, so the reads happen in the order int,
               // long, binder, matching the Proxy's writes. Reordering the reads here without
               // changing the Proxy would misread the Parcel. The callback binder is turned back
               // into an IResultIPCCallback by that type's Stub.asInterface.
               Status setFourDoorLockStatus = this.setFourDoorLockState(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               if (setFourDoorLockStatus != null) {
                  reply.writeInt(1);
                  setFourDoorLockStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 4:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 4 takes one door int and returns a Result, with the same null encoding as
               // code 1.
               Result childLockState = this.getChildLockState(data.readInt());
               reply.writeNoException();
               if (childLockState != null) {
                  reply.writeInt(1);
                  childLockState.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 5:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // For example, setChildLockState(2, 1, 3000L, cb) on the Proxy arrives as token, 2,
               // 1, 3000, binder. The two readInt calls yield door 2 then state 1, readLong yields
               // 3000, and readStrongBinder yields the callback.
               Status setChildLockStatus = this.setChildLockState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               if (setChildLockStatus != null) {
                  reply.writeInt(1);
                  setChildLockStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 6:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 6 pairs with code 7 below as the getter and setter for the electric lock of
               // one door.
               Result electricLockState = this.getElectricLockState(data.readInt());
               reply.writeNoException();
               if (electricLockState != null) {
                  reply.writeInt(1);
                  electricLockState.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 7:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Uses the same four-argument layout as code 5: door, state, timeout, callback.
               Status setElectricLockStatus = this.setElectricLockState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               if (setElectricLockStatus != null) {
                  reply.writeInt(1);
                  setElectricLockStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 8:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 8 reads a single door int, like codes 4 and 6.
               Result manualLockState = this.getManualLockState(data.readInt());
               reply.writeNoException();
               if (manualLockState != null) {
                  reply.writeInt(1);
                  manualLockState.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 9:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 9 is the third per-door setter with a timeout and callback; the read order
               // is again int, int, long, binder.
               Status setManualLockStatus = this.setManualLockState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               if (setManualLockStatus != null) {
                  reply.writeInt(1);
                  setManualLockStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 10:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // The listener is carried as a strong binder, which keeps a reference to the
               // caller's listener object on this side while it is held.
               Status registerStatus = this.registerLockListener(ICarLockIPCListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               if (registerStatus != null) {
                  reply.writeInt(1);
                  registerStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 11:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Unregistering receives the listener rebuilt from the binder again. Matching it
               // against the listener passed to code 10 is left to the implementation.
               Status unregisterStatus = this.unregisterLockListener(ICarLockIPCListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               if (unregisterStatus != null) {
                  reply.writeInt(1);
                  unregisterStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 12:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Status setSmartUnlockStatus;
               // The boolean arrives as an int, and any nonzero value, not only 1, selects true.
               if (data.readInt() != 0) {
                  setSmartUnlockStatus = this.setSmartUnlockEnabled(true);
               } else {
                  setSmartUnlockStatus = this.setSmartUnlockEnabled(false);
               }

               reply.writeNoException();
               if (setSmartUnlockStatus != null) {
                  reply.writeInt(1);
                  setSmartUnlockStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 13:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 13 takes no arguments; only the token is read before the call.
               Result smartUnlockEnabled = this.isSmartUnlockEnabled();
               reply.writeNoException();
               if (smartUnlockEnabled != null) {
                  reply.writeInt(1);
                  smartUnlockEnabled.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 14:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Status setSmartLockStatus;
               // Uses the same nonzero-is-true decoding as code 12, here for the smart lock
               // setting.
               if (data.readInt() != 0) {
                  setSmartLockStatus = this.setSmartLockEnabled(true);
               } else {
                  setSmartLockStatus = this.setSmartLockEnabled(false);
               }

               reply.writeNoException();
               if (setSmartLockStatus != null) {
                  reply.writeInt(1);
                  setSmartLockStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 15:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 15 is the getter paired with code 14.
               Result smartLockEnabled = this.isSmartLockEnabled();
               reply.writeNoException();
               if (smartLockEnabled != null) {
                  reply.writeInt(1);
                  smartLockEnabled.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 16:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 16 reads one area int; code 17 below returns the current value as a Result.
               Status setRemoteUnlockAreaStatus = this.setRemoteUnlockArea(data.readInt());
               reply.writeNoException();
               if (setRemoteUnlockAreaStatus != null) {
                  reply.writeInt(1);
                  setRemoteUnlockAreaStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 17:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Nothing is read beyond the token.
               Result remoteUnlockArea = this.getRemoteUnlockArea();
               reply.writeNoException();
               if (remoteUnlockArea != null) {
                  reply.writeInt(1);
                  remoteUnlockArea.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 18:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 18 reads one door int.
               Result doorOpenAngle = this.getDoorOpenAngle(data.readInt());
               reply.writeNoException();
               if (doorOpenAngle != null) {
                  reply.writeInt(1);
                  doorOpenAngle.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 19:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Reads two ints in order, door then angle. For example, setDoorOpenAngle(3, 70) on
               // the Proxy writes 3 then 70, and these calls return them in that order.
               Status setDoorOpenAngleStatus = this.setDoorOpenAngle(data.readInt(), data.readInt());
               reply.writeNoException();
               if (setDoorOpenAngleStatus != null) {
                  reply.writeInt(1);
                  setDoorOpenAngleStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 20:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 20 carries no arguments.
               Result trunkOpenAngle = this.getTrunkOpenAngle();
               reply.writeNoException();
               if (trunkOpenAngle != null) {
                  reply.writeInt(1);
                  trunkOpenAngle.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 21:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 21 reads one angle int and passes it on unchecked.
               Status setTrunkOpenAngleStatus = this.setTrunkOpenAngle(data.readInt());
               reply.writeNoException();
               if (setTrunkOpenAngleStatus != null) {
                  reply.writeInt(1);
                  setTrunkOpenAngleStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 22:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 22 is an action that reads one door int and answers with a Status.
               Status openBackDoorStatus = this.openBackDoor(data.readInt());
               reply.writeNoException();
               if (openBackDoorStatus != null) {
                  reply.writeInt(1);
                  openBackDoorStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 23:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 23 takes no arguments.
               Result openedBackDoor = this.getOpenedBackDoor();
               reply.writeNoException();
               if (openedBackDoor != null) {
                  reply.writeInt(1);
                  openedBackDoor.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 24:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Here the boolean is decoded inline as readInt() != 0 after the door int. The
               // effect matches the if/else form used for codes 12, 14, 26 and 28.
               Status setProximityOpenStatus = this.setProximityOpenEnabled(data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               if (setProximityOpenStatus != null) {
                  reply.writeInt(1);
                  setProximityOpenStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 25:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 25 reads one door int.
               Result proximityOpenEnabled = this.isProximityOpenEnabled(data.readInt());
               reply.writeNoException();
               if (proximityOpenEnabled != null) {
                  reply.writeInt(1);
                  proximityOpenEnabled.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 26:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Status setTapToOpenStatus;
               // Nonzero means true, as in code 12.
               if (data.readInt() != 0) {
                  setTapToOpenStatus = this.setTapToOpenEnabled(true);
               } else {
                  setTapToOpenStatus = this.setTapToOpenEnabled(false);
               }

               reply.writeNoException();
               if (setTapToOpenStatus != null) {
                  reply.writeInt(1);
                  setTapToOpenStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 27:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 27 takes no arguments.
               Result tapToOpenEnabled = this.isTapToOpenEnabled();
               reply.writeNoException();
               if (tapToOpenEnabled != null) {
                  reply.writeInt(1);
                  tapToOpenEnabled.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 28:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Status setCloseDoorWhileDrivingStatus;
               // Nonzero means true, as in code 12.
               if (data.readInt() != 0) {
                  setCloseDoorWhileDrivingStatus = this.setCloseDoorWhileDrivingEnabled(true);
               } else {
                  setCloseDoorWhileDrivingStatus = this.setCloseDoorWhileDrivingEnabled(false);
               }

               reply.writeNoException();
               if (setCloseDoorWhileDrivingStatus != null) {
                  reply.writeInt(1);
                  setCloseDoorWhileDrivingStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 29:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 29 takes no arguments.
               Result closeDoorWhileDrivingEnabled = this.isCloseDoorWhileDrivingEnabled();
               reply.writeNoException();
               if (closeDoorWhileDrivingEnabled != null) {
                  reply.writeInt(1);
                  closeDoorWhileDrivingEnabled.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 30:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 30 takes no arguments; its setter is code 31.
               Result closeDoorOnBrakeMode = this.getCloseDoorOnBrakeMode();
               reply.writeNoException();
               if (closeDoorOnBrakeMode != null) {
                  reply.writeInt(1);
                  closeDoorOnBrakeMode.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 31:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 31 reads one mode int.
               Status setCloseDoorOnBrakeStatus = this.setCloseDoorOnBrakeMode(data.readInt());
               reply.writeNoException();
               if (setCloseDoorOnBrakeStatus != null) {
                  reply.writeInt(1);
                  setCloseDoorOnBrakeStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 32:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 32 reads one mode int, and code 33 below returns the current value.
               Status setHandleAutoRetractStatus = this.setHandleAutoRetractMode(data.readInt());
               reply.writeNoException();
               if (setHandleAutoRetractStatus != null) {
                  reply.writeInt(1);
                  setHandleAutoRetractStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 33:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Result handleAutoRetractMode = this.getHandleAutoRetractMode();
               reply.writeNoException();
               if (handleAutoRetractMode != null) {
                  reply.writeInt(1);
                  handleAutoRetractMode.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 34:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Codes 34 and 35 are the getter and setter for the front hatch angle.
               Result frontHatchOpenAngle = this.getFrontHatchOpenAngle();
               reply.writeNoException();
               if (frontHatchOpenAngle != null) {
                  reply.writeInt(1);
                  frontHatchOpenAngle.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 35:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Status setFrontHatchOpenAngleStatus = this.setFrontHatchOpenAngle(data.readInt());
               reply.writeNoException();
               if (setFrontHatchOpenAngleStatus != null) {
                  reply.writeInt(1);
                  setFrontHatchOpenAngleStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 36:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // createByteArray reads the length written by writeByteArray and returns null when
               // the Proxy sent a null array, so the implementation must accept null here.
               Result lockConfigByBitSet = this.getLockConfigByBitSet(data.createByteArray());
               reply.writeNoException();
               if (lockConfigByBitSet != null) {
                  reply.writeInt(1);
                  lockConfigByBitSet.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 37:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 37 reads one cap int.
               Result mouthCapState = this.getMouthCapState(data.readInt());
               reply.writeNoException();
               if (mouthCapState != null) {
                  reply.writeInt(1);
                  mouthCapState.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 38:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Reads the cap int, then an int decoded as the open flag.
               Status setMouthCapStatus = this.setMouthCapState(data.readInt(), data.readInt() != 0);
               reply.writeNoException();
               if (setMouthCapStatus != null) {
                  reply.writeInt(1);
                  setMouthCapStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 39:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 39 reads door, then type.
               Result electricSideSlidingDoor = this.getElectricSideSlidingDoor(data.readInt(), data.readInt());
               reply.writeNoException();
               if (electricSideSlidingDoor != null) {
                  reply.writeInt(1);
                  electricSideSlidingDoor.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 40:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 40 reads three ints in the order door, type, value.
               Status setElectricSideSlidingDoorStatus = this.setElectricSideSlidingDoor(data.readInt(), data.readInt(), data.readInt());
               reply.writeNoException();
               if (setElectricSideSlidingDoorStatus != null) {
                  reply.writeInt(1);
                  setElectricSideSlidingDoorStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 41:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 41 reads door then type, like code 39.
               Result electricSlidingDoor = this.getElectricSlidingDoor(data.readInt(), data.readInt());
               reply.writeNoException();
               if (electricSlidingDoor != null) {
                  reply.writeInt(1);
                  electricSlidingDoor.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 42:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Code 42 reads door then value; this setter has no type argument.
               Status setElectricSlidingDoorStatus = this.setElectricSlidingDoor(data.readInt(), data.readInt());
               reply.writeNoException();
               if (setElectricSlidingDoorStatus != null) {
                  reply.writeInt(1);
                  setElectricSlidingDoorStatus.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 43:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               // Codes 43 to 45 take no arguments and each return a configuration Result.
               Result carDoorConfig = this.getCarDoorConfig();
               reply.writeNoException();
               if (carDoorConfig != null) {
                  reply.writeInt(1);
                  carDoorConfig.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 44:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Result frontDoorConfig = this.getFrontDoorConfig();
               reply.writeNoException();
               if (frontDoorConfig != null) {
                  reply.writeInt(1);
                  frontDoorConfig.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            case 45:
               data.enforceInterface("com.fenvevia.car.feature.lock.ICarLockService");
               Result rearDoorConfig = this.getRearDoorConfig();
               reply.writeNoException();
               if (rearDoorConfig != null) {
                  reply.writeInt(1);
                  rearDoorConfig.writeToParcel(reply, 1);
               } else {
                  reply.writeInt(0);
               }
               break;
            // Unhandled codes go to Binder.onTransact, which answers the platform's own codes and
            // returns false for the rest. That false is what makes a Proxy fall back to its
            // default impl.
            default:
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            // This path writes the descriptor without calling enforceInterface and without a
            // no-exception header.
            reply.writeString("com.fenvevia.car.feature.lock.ICarLockService");
         }

         // Reached after every handled case's break and after the descriptor reply.
         return true;
      }

      /**
       * The client side, used when the service lives in another process. It holds no state beyond
       * the remote binder and turns each call into one synchronous transact. Every method obtains
       * two Parcels, writes the token and arguments, and transacts. It then reads an exception
       * header and a presence flag before unpacking the answer.
       */
      public static class Proxy implements ICarLockService {
         /**
          * Shared by all Proxy instances in the process and normally stored through
          * Stub.setDefaultImpl. It is consulted only when a transact returns false.
          */
         public static ICarLockService sDefaultImpl;
         /**
          * The binder of the remote Stub. Every call goes through it, and asBinder returns it.
          */
         private IBinder mRemote;

         /**
          * Stores the binder as given; asInterface constructs a Proxy only with a non-null binder.
          */
         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Returns the remote binder, so passing it to Stub.asInterface again yields a new Proxy
          * over the same binder.
          */
         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Every Proxy method follows this pattern, shown here for code 43.
          */
         @Override
         public Result getCarDoorConfig() throws RemoteException {
            // Parcels come from a pool via obtain and go back via recycle. The finally block makes
            // that happen even when transact throws or the default impl answers.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               // The token must be written first, because the Stub's enforceInterface reads it
               // before anything else.
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               // Flag 0 makes this a blocking two-way call. transact returns false when the remote
               // side did not handle code 43. Only then, and only if a default impl is set, that
               // impl answers the call locally instead.
               if (!this.mRemote.transact(43, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getCarDoorConfig();
               }
               // readException rethrows, on this side, an exception the service wrote into the
               // reply. Otherwise it consumes the header written by writeNoException.
               reply.readException();
               // A 0 flag means the service returned null, so null is returned here. A nonzero
               // flag means a Result body follows, which Result.CREATOR rebuilds.
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               // Recycled Parcels return to the pool and must not be touched again by this method.
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes one door int after the token and sends it as code 4.
          */
         @Override
         public Result getChildLockState(int door) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               // Written after the token, so the Stub's case 4 reads it first.
               data.writeInt(door);
               if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  // The fallback receives the original argument, not the Parcel.
                  return Stub.getDefaultImpl().getChildLockState(door);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Takes no arguments, so only the token travels under code 30.
          */
         @Override
         public Result getCloseDoorOnBrakeMode() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(30, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getCloseDoorOnBrakeMode();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 18 with one door int.
          */
         @Override
         public Result getDoorOpenAngle(int door) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getDoorOpenAngle(door);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 6 with one door int; it pairs with setElectricLockState at code 7.
          */
         @Override
         public Result getElectricLockState(int door) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getElectricLockState(door);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes door then type and sends code 39; the Stub reads them in the same order.
          */
         @Override
         public Result getElectricSideSlidingDoor(int door, int type) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(type);
               if (!this.mRemote.transact(39, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getElectricSideSlidingDoor(door, type);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Uses the same two-int layout as getElectricSideSlidingDoor, but under code 41.
          */
         @Override
         public Result getElectricSlidingDoor(int door, int type) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(type);
               if (!this.mRemote.transact(41, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getElectricSlidingDoor(door, type);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes a single type int under code 2.
          */
         @Override
         public Result getFourDoorLockState(int type) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(type);
               if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getFourDoorLockState(type);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 44 with the token only.
          */
         @Override
         public Result getFrontDoorConfig() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(44, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getFrontDoorConfig();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 34 with the token only.
          */
         @Override
         public Result getFrontHatchOpenAngle() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(34, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getFrontHatchOpenAngle();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 33 with the token only.
          */
         @Override
         public Result getHandleAutoRetractMode() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(33, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getHandleAutoRetractMode();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Not part of the interface; it returns the same descriptor text that the token carries.
          */
         public String getInterfaceDescriptor() {
            return "com.fenvevia.car.feature.lock.ICarLockService";
         }

         /**
          * Writes the config int under code 1.
          */
         @Override
         public Result getLockConfig(int config) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(config);
               if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getLockConfig(config);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends the array under code 36. A null array reaches the Stub as null, and an empty
          * array arrives as empty.
          */
         @Override
         public Result getLockConfigByBitSet(byte[] bitSet) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeByteArray(bitSet);
               if (!this.mRemote.transact(36, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getLockConfigByBitSet(bitSet);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 8 with one door int.
          */
         @Override
         public Result getManualLockState(int door) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getManualLockState(door);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 37 with one cap int.
          */
         @Override
         public Result getMouthCapState(int cap) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(cap);
               if (!this.mRemote.transact(37, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getMouthCapState(cap);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 23 with the token only.
          */
         @Override
         public Result getOpenedBackDoor() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(23, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getOpenedBackDoor();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 45, the highest code in use, with the token only.
          */
         @Override
         public Result getRearDoorConfig() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(45, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getRearDoorConfig();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 17 with the token only.
          */
         @Override
         public Result getRemoteUnlockArea() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getRemoteUnlockArea();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 20 with the token only.
          */
         @Override
         public Result getTrunkOpenAngle() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().getTrunkOpenAngle();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 29 with the token only.
          */
         @Override
         public Result isCloseDoorWhileDrivingEnabled() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(29, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().isCloseDoorWhileDrivingEnabled();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 25 with one door int.
          */
         @Override
         public Result isProximityOpenEnabled(int door) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               if (!this.mRemote.transact(25, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().isProximityOpenEnabled(door);
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 15 with the token only.
          */
         @Override
         public Result isSmartLockEnabled() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().isSmartLockEnabled();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 13 with the token only.
          */
         @Override
         public Result isSmartUnlockEnabled() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().isSmartUnlockEnabled();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 27 with the token only.
          */
         @Override
         public Result isTapToOpenEnabled() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               if (!this.mRemote.transact(27, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().isTapToOpenEnabled();
               }
               reply.readException();
               return reply.readInt() != 0 ? Result.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 22 with one door int. The reply is unpacked with Status.CREATOR, unlike the
          * getters above.
          */
         @Override
         public Status openBackDoor(int door) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().openBackDoor(door);
               }
               reply.readException();
               // Status uses the same flag-then-body encoding as Result.
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends the listener's binder under code 10.
          */
         @Override
         public Status registerLockListener(ICarLockIPCListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               // A null listener is sent as a null binder instead of calling asBinder on it, so
               // passing null does not throw here.
               data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().registerLockListener(listener);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes door, state, timeout and the callback's binder, in that order, under code 5.
          */
         @Override
         public Status setChildLockState(int door, int state, long timeout, IResultIPCCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(state);
               // The timeout is a long and takes eight bytes in the Parcel, so the Stub must read
               // it with readLong at exactly this position.
               data.writeLong(timeout);
               // A null callback is sent as a null binder.
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setChildLockState(door, state, timeout, callback);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 31 with one mode int.
          */
         @Override
         public Status setCloseDoorOnBrakeMode(int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(mode);
               if (!this.mRemote.transact(31, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setCloseDoorOnBrakeMode(mode);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 28, with the boolean written as 1 or 0.
          */
         @Override
         public Status setCloseDoorWhileDrivingEnabled(boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               // For example, true becomes 1, so the Stub's case 28 sees a nonzero int and calls
               // the setter with true.
               data.writeInt(enabled ? 1 : 0);
               if (!this.mRemote.transact(28, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setCloseDoorWhileDrivingEnabled(enabled);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes door then angle under code 19.
          */
         @Override
         public Status setDoorOpenAngle(int door, int angle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(angle);
               if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setDoorOpenAngle(door, angle);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 7 with the same door, state, timeout, callback layout as setChildLockState.
          */
         @Override
         public Status setElectricLockState(int door, int state, long timeout, IResultIPCCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(state);
               data.writeLong(timeout);
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setElectricLockState(door, state, timeout, callback);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes door, type and value under code 40.
          */
         @Override
         public Status setElectricSideSlidingDoor(int door, int type, int value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(type);
               data.writeInt(value);
               if (!this.mRemote.transact(40, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setElectricSideSlidingDoor(door, type, value);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes door then value under code 42; no type is sent.
          */
         @Override
         public Status setElectricSlidingDoor(int door, int value) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(value);
               if (!this.mRemote.transact(42, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setElectricSlidingDoor(door, value);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes state, timeout and callback under code 3; no door int precedes them.
          */
         @Override
         public Status setFourDoorLockState(int state, long timeout, IResultIPCCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(state);
               data.writeLong(timeout);
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setFourDoorLockState(state, timeout, callback);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 35 with one angle int.
          */
         @Override
         public Status setFrontHatchOpenAngle(int angle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(angle);
               if (!this.mRemote.transact(35, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setFrontHatchOpenAngle(angle);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 32 with one mode int.
          */
         @Override
         public Status setHandleAutoRetractMode(int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(mode);
               if (!this.mRemote.transact(32, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setHandleAutoRetractMode(mode);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 9 with the same layout as codes 5 and 7.
          */
         @Override
         public Status setManualLockState(int door, int state, long timeout, IResultIPCCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(state);
               data.writeLong(timeout);
               data.writeStrongBinder(callback != null ? callback.asBinder() : null);
               if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setManualLockState(door, state, timeout, callback);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes cap, then the open flag as 1 or 0, under code 38.
          */
         @Override
         public Status setMouthCapState(int cap, boolean open) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(cap);
               data.writeInt(open ? 1 : 0);
               if (!this.mRemote.transact(38, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setMouthCapState(cap, open);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Writes door, then the enabled flag as 1 or 0, under code 24.
          */
         @Override
         public Status setProximityOpenEnabled(int door, boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(door);
               data.writeInt(enabled ? 1 : 0);
               if (!this.mRemote.transact(24, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setProximityOpenEnabled(door, enabled);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 16 with one area int.
          */
         @Override
         public Status setRemoteUnlockArea(int area) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(area);
               if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setRemoteUnlockArea(area);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 14, with enabled written as 1 or 0.
          */
         @Override
         public Status setSmartLockEnabled(boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(enabled ? 1 : 0);
               if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setSmartLockEnabled(enabled);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 12, with enabled written as 1 or 0.
          */
         @Override
         public Status setSmartUnlockEnabled(boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(enabled ? 1 : 0);
               if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setSmartUnlockEnabled(enabled);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 26, with enabled written as 1 or 0.
          */
         @Override
         public Status setTapToOpenEnabled(boolean enabled) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(enabled ? 1 : 0);
               if (!this.mRemote.transact(26, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setTapToOpenEnabled(enabled);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 21 with one angle int.
          */
         @Override
         public Status setTrunkOpenAngle(int angle) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeInt(angle);
               if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().setTrunkOpenAngle(angle);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         /**
          * Sends code 11. As in registerLockListener, a null listener is written as a null binder.
          */
         @Override
         public Status unregisterLockListener(ICarLockIPCListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.fenvevia.car.feature.lock.ICarLockService");
               data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                  return Stub.getDefaultImpl().unregisterLockListener(listener);
               }
               reply.readException();
               return reply.readInt() != 0 ? Status.CREATOR.createFromParcel(reply) : null;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }

   /**
    * Implements every method of the interface by returning null, with no IPC. Because it is nested
    * in an interface, it is implicitly public and static. If passed to Stub.setDefaultImpl, it
    * would make Proxy calls that the remote side reports as unhandled return null.
    */
   class Default implements ICarLockService {
      /**
       * asBinder gives null, so this object has no binder to hand to another process.
       */
      @Override
      public IBinder asBinder() {
         return null;
      }

      /**
       * Like every getter here, it returns null, which callers already have to handle because a
       * Proxy returns null for a 0 presence flag.
       */
      @Override
      public Result getCarDoorConfig() {
         return null;
      }

      @Override
      public Result getChildLockState(int door) {
         return null;
      }

      @Override
      public Result getCloseDoorOnBrakeMode() {
         return null;
      }

      @Override
      public Result getDoorOpenAngle(int door) {
         return null;
      }

      @Override
      public Result getElectricLockState(int door) {
         return null;
      }

      @Override
      public Result getElectricSideSlidingDoor(int door, int type) {
         return null;
      }

      @Override
      public Result getElectricSlidingDoor(int door, int type) {
         return null;
      }

      @Override
      public Result getFourDoorLockState(int type) {
         return null;
      }

      @Override
      public Result getFrontDoorConfig() {
         return null;
      }

      @Override
      public Result getFrontHatchOpenAngle() {
         return null;
      }

      @Override
      public Result getHandleAutoRetractMode() {
         return null;
      }

      @Override
      public Result getLockConfig(int config) {
         return null;
      }

      @Override
      public Result getLockConfigByBitSet(byte[] bitSet) {
         return null;
      }

      @Override
      public Result getManualLockState(int door) {
         return null;
      }

      @Override
      public Result getMouthCapState(int cap) {
         return null;
      }

      @Override
      public Result getOpenedBackDoor() {
         return null;
      }

      @Override
      public Result getRearDoorConfig() {
         return null;
      }

      @Override
      public Result getRemoteUnlockArea() {
         return null;
      }

      @Override
      public Result getTrunkOpenAngle() {
         return null;
      }

      @Override
      public Result isCloseDoorWhileDrivingEnabled() {
         return null;
      }

      @Override
      public Result isProximityOpenEnabled(int door) {
         return null;
      }

      @Override
      public Result isSmartLockEnabled() {
         return null;
      }

      @Override
      public Result isSmartUnlockEnabled() {
         return null;
      }

      @Override
      public Result isTapToOpenEnabled() {
         return null;
      }

      /**
       * Setters and actions here return a null Status rather than a failure value, so callers
       * cannot tell it apart from a service that wrote a null answer.
       */
      @Override
      public Status openBackDoor(int door) {
         return null;
      }

      /**
       * Registering a listener here records nothing, so no event will reach the listener through
       * this object.
       */
      @Override
      public Status registerLockListener(ICarLockIPCListener listener) {
         return null;
      }

      /**
       * The callback argument is ignored and never invoked; the same holds for the other setters
       * that take one.
       */
      @Override
      public Status setChildLockState(int door, int state, long timeout, IResultIPCCallback callback) {
         return null;
      }

      @Override
      public Status setCloseDoorOnBrakeMode(int mode) {
         return null;
      }

      @Override
      public Status setCloseDoorWhileDrivingEnabled(boolean enabled) {
         return null;
      }

      @Override
      public Status setDoorOpenAngle(int door, int angle) {
         return null;
      }

      @Override
      public Status setElectricLockState(int door, int state, long timeout, IResultIPCCallback callback) {
         return null;
      }

      @Override
      public Status setElectricSideSlidingDoor(int door, int type, int value) {
         return null;
      }

      @Override
      public Status setElectricSlidingDoor(int door, int value) {
         return null;
      }

      @Override
      public Status setFourDoorLockState(int state, long timeout, IResultIPCCallback callback) {
         return null;
      }

      @Override
      public Status setFrontHatchOpenAngle(int angle) {
         return null;
      }

      @Override
      public Status setHandleAutoRetractMode(int mode) {
         return null;
      }

      @Override
      public Status setManualLockState(int door, int state, long timeout, IResultIPCCallback callback) {
         return null;
      }

      @Override
      public Status setMouthCapState(int cap, boolean open) {
         return null;
      }

      @Override
      public Status setProximityOpenEnabled(int door, boolean enabled) {
         return null;
      }

      @Override
      public Status setRemoteUnlockArea(int area) {
         return null;
      }

      @Override
      public Status setSmartLockEnabled(boolean enabled) {
         return null;
      }

      @Override
      public Status setSmartUnlockEnabled(boolean enabled) {
         return null;
      }

      @Override
      public Status setTapToOpenEnabled(boolean enabled) {
         return null;
      }

      @Override
      public Status setTrunkOpenAngle(int angle) {
         return null;
      }

      /**
       * Unregistering is likewise a no-op that returns null.
       */
      @Override
      public Status unregisterLockListener(ICarLockIPCListener listener) {
         return null;
      }
   }
}
