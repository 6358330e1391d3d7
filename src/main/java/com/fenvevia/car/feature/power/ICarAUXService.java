/*
 * Defines a Binder interface for reading and changing per-ID AUX settings (enabled flag, control
 * mode, power supply scenario, power-off memory) across processes. A caller gets an instance
 * through Stub.asInterface; a remote one is a Proxy that writes the interface token and arguments
 * into a Parcel and calls transact with a code from 1 to 9. The service extends Stub, whose
 * onTransact checks the token, reads the arguments in the same order, calls the matching abstract
 * method and writes a null flag plus the parcelled Result or Status. Proxy falls back to a shared
 * default implementation when transact returns false and one is set.
 */
package com.fenvevia.car.feature.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Getters return Result and setters return Status; either may arrive as null, because both sides
 * encode null as a lone 0 flag in the reply.
 */
public interface ICarAUXService
  extends IInterface
{
  public Result getAUXConfig(int auxId)
    throws RemoteException;
  
  public Result isAUXEnabled(int auxId)
    throws RemoteException;
  
  public Status setAUXEnabled(int auxId, boolean enabled)
    throws RemoteException;
  
  public Result getAUXControlMode(int auxId)
    throws RemoteException;
  
  public Status setAUXControlMode(int auxId, int mode)
    throws RemoteException;
  
  public Result getAUXPowerSupplyScenario(int auxId)
    throws RemoteException;
  
  public Status setAUXPowerSupplyScenario(int auxId, int scenario)
    throws RemoteException;
  
  public Result isAUXPowerOffMemory(int auxId)
    throws RemoteException;
  
  public Status setAUXPowerOffMemory(int auxId, boolean memory)
    throws RemoteException;
  
  /**
   * Service-side base class: an implementation subclasses Stub, fills in the nine methods, and
   * hands the Stub out as its IBinder.
   */
  public static abstract class Stub
    extends Binder
    implements ICarAUXService
  {
    /**
     * Token that Proxy writes and onTransact checks; it and the string literals that repeat it
     * must match exactly on both sides, or enforceInterface rejects the call.
     */
    private static final String DESCRIPTOR = "com.fenvevia.car.feature.power.ICarAUXService";
    /**
     * Transaction codes; onTransact and Proxy use the same numbers as literals, so changing a
     * constant alone does not change what is sent, and both sides must agree on each code.
     */
    public static final int TRANSACTION_getAUXConfig = 1;
    public static final int TRANSACTION_isAUXEnabled = 2;
    public static final int TRANSACTION_setAUXEnabled = 3;
    public static final int TRANSACTION_getAUXControlMode = 4;
    public static final int TRANSACTION_setAUXControlMode = 5;
    public static final int TRANSACTION_getAUXPowerSupplyScenario = 6;
    public static final int TRANSACTION_setAUXPowerSupplyScenario = 7;
    public static final int TRANSACTION_isAUXPowerOffMemory = 8;
    public static final int TRANSACTION_setAUXPowerOffMemory = 9;
    
    /**
     * Registers this object as the local implementation for the descriptor, which lets asInterface
     * in the same process return it directly.
     */
    public Stub()
    {
      super.attachInterface(this, "com.fenvevia.car.feature.power.ICarAUXService");
    }
    
    /**
     * Returns null for a null binder, the object itself when the binder lives in this process and
     * implements the interface, and otherwise a new Proxy that marshals every call.
     */
    public static ICarAUXService asInterface(IBinder obj)
    {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.fenvevia.car.feature.power.ICarAUXService");
      if ((iin != null) && ((iin instanceof ICarAUXService))) {
        return (ICarAUXService)iin;
      }
      return new Proxy(obj);
    }
    
    /**
     * The shared fallback stored in Proxy.sDefaultImpl; it stays null until setDefaultImpl
     * succeeds.
     */
    public static ICarAUXService getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
    
    /**
     * Allows a single registration: a call after a successful one throws IllegalStateException,
     * while passing null leaves the slot empty and returns false, so a later call can still
     * register.
     */
    public static boolean setDefaultImpl(ICarAUXService impl)
    {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    
    @Override
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Dispatches on the transaction code; each handled case returns true, and other codes go to
     * Binder.onTransact.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902: 
      {
        // Answers a descriptor query with the interface name, with no token check and no
        // arguments.
        reply.writeString("com.fenvevia.car.feature.power.ICarAUXService");
        return true;
      }
      
      case 1: 
      {
        // Throws if the caller's token differs, before any argument is read.
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        // Calls the subclass implementation in this process; writeNoException runs only after it
        // returns normally.
        Result result = getAUXConfig(auxId);
        reply.writeNoException();
        // The reply holds a 1 flag followed by the parcelled result, or a lone 0 for null; the 1
        // passed to writeToParcel marks it as a return value. Proxy.getAUXConfig reads the same
        // layout.
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 2: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        Result result = isAUXEnabled(auxId);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 3: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        // Booleans travel as ints: Proxy writes 1 or 0, and any non-zero value counts as true
        // here, so a 2 would also enable.
        boolean enabled = data.readInt() != 0;
        
        Status result = setAUXEnabled(auxId, enabled);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 4: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        Result result = getAUXControlMode(auxId);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 5: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        // Arguments are read in the order Proxy wrote them, auxId then mode; swapping the reads
        // would put each value into the other parameter.
        int mode = data.readInt();
        
        Status result = setAUXControlMode(auxId, mode);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 6: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        Result result = getAUXPowerSupplyScenario(auxId);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 7: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        // scenario is passed through with no range check here; any limits are up to the
        // implementation.
        int scenario = data.readInt();
        
        Status result = setAUXPowerSupplyScenario(auxId, scenario);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 8: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        Result result = isAUXPowerOffMemory(auxId);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      
      case 9: 
      {
        data.enforceInterface("com.fenvevia.car.feature.power.ICarAUXService");
        
        int auxId = data.readInt();
        
        // Decoded like enabled in case 3: non-zero means true.
        boolean memory = data.readInt() != 0;
        
        Status result = setAUXPowerOffMemory(auxId, memory);
        reply.writeNoException();
        if (result != null) {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        } else {
          reply.writeInt(0);
        }
        return true;
      }
      }
      
      // Codes not listed above, such as 10, go to Binder's own handling, which returns false for
      // codes it does not know.
      return super.onTransact(code, data, reply, flags);
    }
    
    /**
     * Client-side wrapper around a remote binder; each method builds request and reply parcels,
     * runs a synchronous transact (flags 0) and decodes the reply.
     */
    public static class Proxy
      implements ICarAUXService
    {
      /**
       * The remote binder that every call is sent to; asBinder also returns it.
       */
      private IBinder mRemote;
      
      /**
       * Fallback implementation shared by all Proxy instances and all nine methods; read through
       * Stub.getDefaultImpl.
       */
      public static ICarAUXService sDefaultImpl;
      
      public Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      /**
       * Returns the same descriptor that the Stub checks; it is not one of the interface methods.
       */
      public String getInterfaceDescriptor() {
        return "com.fenvevia.car.feature.power.ICarAUXService";
      }
      
      @Override
      public Result getAUXConfig(int auxId)
        throws RemoteException
      {
        // Both parcels come from the pool and go back in the finally block on every path,
        // including a RemoteException from transact.
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          // The token goes first, then the arguments in the order that case 1 of the Stub reads
          // them.
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          // transact returns false when the remote side did not handle code 1; then, if a default
          // implementation exists, the call goes to it instead, and with no default the reply is
          // read anyway.
          if ((this.mRemote.transact(1, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            // Rethrows an exception that the service wrote into the reply, before the null flag is
            // read.
            _reply.readException();
            // A 0 flag means the service returned null, so this method can return null without any
            // error.
            if (_reply.readInt() != 0) {
              return Result.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          // Delegation to the default implementation still runs inside try, so both parcels are
          // recycled afterwards.
          return Stub.getDefaultImpl().getAUXConfig(auxId);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Result isAUXEnabled(int auxId)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          if ((this.mRemote.transact(2, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Result.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().isAUXEnabled(auxId);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Status setAUXEnabled(int auxId, boolean enabled)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          // enabled becomes 1 or 0 to match the int decoding in case 3 of the Stub.
          _data.writeInt(enabled ? 1 : 0);
          
          if ((this.mRemote.transact(3, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              // Setters decode through Status.CREATOR, so the reply must hold a Status, not a
              // Result, after the flag.
              return Status.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().setAUXEnabled(auxId, enabled);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Result getAUXControlMode(int auxId)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          if ((this.mRemote.transact(4, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Result.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().getAUXControlMode(auxId);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Status setAUXControlMode(int auxId, int mode)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          // mode follows auxId, matching the read order in case 5.
          _data.writeInt(mode);
          
          if ((this.mRemote.transact(5, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Status.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().setAUXControlMode(auxId, mode);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Result getAUXPowerSupplyScenario(int auxId)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          if ((this.mRemote.transact(6, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Result.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().getAUXPowerSupplyScenario(auxId);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Status setAUXPowerSupplyScenario(int auxId, int scenario)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          // scenario follows auxId, matching case 7.
          _data.writeInt(scenario);
          
          if ((this.mRemote.transact(7, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Status.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().setAUXPowerSupplyScenario(auxId, scenario);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Result isAUXPowerOffMemory(int auxId)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          if ((this.mRemote.transact(8, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Result.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          return Stub.getDefaultImpl().isAUXPowerOffMemory(auxId);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      
      @Override
      public Status setAUXPowerOffMemory(int auxId, boolean memory)
        throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarAUXService");
          
          _data.writeInt(auxId);
          
          // memory is sent as 1 or 0 and decoded as non-zero in case 9.
          _data.writeInt(memory ? 1 : 0);
          
          if ((this.mRemote.transact(9, _data, _reply, 0)) || (Stub.getDefaultImpl() == null))
          {
            _reply.readException();
            if (_reply.readInt() != 0) {
              return Status.CREATOR.createFromParcel(_reply);
            }
            return null;
          }
          // Delegates with the original arguments; the parcel written above is not passed to the
          // default implementation.
          return Stub.getDefaultImpl().setAUXPowerOffMemory(auxId, memory);
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }
  
  /**
   * Do-nothing implementation: every method returns null and asBinder returns null, so callers
   * must handle null results, the same value a Proxy returns for a 0 reply flag.
   */
  public static class Default
    implements ICarAUXService
  {
    @Override
    public IBinder asBinder()
    {
      // There is no binder behind this object to send to another process.
      return null;
    }
    
    @Override
    public Result getAUXConfig(int auxId)
    {
      return null;
    }
    
    @Override
    public Result isAUXEnabled(int auxId)
    {
      return null;
    }
    
    @Override
    public Status setAUXEnabled(int auxId, boolean enabled)
    {
      return null;
    }
    
    @Override
    public Result getAUXControlMode(int auxId)
    {
      return null;
    }
    
    @Override
    public Status setAUXControlMode(int auxId, int mode)
    {
      return null;
    }
    
    @Override
    public Result getAUXPowerSupplyScenario(int auxId)
    {
      return null;
    }
    
    @Override
    public Status setAUXPowerSupplyScenario(int auxId, int scenario)
    {
      return null;
    }
    
    @Override
    public Result isAUXPowerOffMemory(int auxId)
    {
      return null;
    }
    
    @Override
    public Status setAUXPowerOffMemory(int auxId, boolean memory)
    {
      return null;
    }
  }
}
