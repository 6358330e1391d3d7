package com.fenvevia.car.carinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.VehicleBodyType;

/**
 * Vehicle profile service of the car service, in the same binder form as ICarService.
 */
public interface ICarInfoService extends IInterface {

    public static class Default implements ICarInfoService {
        @Override
        public Result<String> getBrandCompat() {
            return null;
        }

        @Override
        public Result<CarBodyConfig> getCarBodyConfigCompat() {
            return null;
        }

        @Override
        public Result<String> getCarTypeCompat() {
            return null;
        }

        @Override
        public Result<String> getIoTCardNumberCompat() {
            return null;
        }

        @Override
        public Result<String> getManufactorCompat() {
            return null;
        }

        @Override
        public Result<String> getMcuVersionCompat() {
            return null;
        }

        @Override
        public Result<Integer> getPowerType() {
            return null;
        }

        @Override
        public Result<String> getSerialNumberCompat() {
            return null;
        }

        @Override
        public Result<String> getSocVersionCompat() {
            return null;
        }

        @Override
        public Result<String> getVehicleIccidCompat() {
            return null;
        }

        @Override
        public Result<Integer> getVehicleId() {
            return null;
        }

        @Override
        public Result<VehicleBodyType> getVehicleTypeCompat() {
            return null;
        }

        @Override
        public Result<String> getVehicleVinCompat() {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    public abstract static class Stub extends Binder implements ICarInfoService {
        private static final String DESCRIPTOR = "com.fenvevia.car.carinfo.ICarInfoService";

        static final int TRANSACTION_getBrandCompat = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getCarBodyConfigCompat = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getCarTypeCompat = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getIoTCardNumberCompat = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getManufactorCompat = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getMcuVersionCompat = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getPowerType = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getSerialNumberCompat = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_getSocVersionCompat = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getVehicleIccidCompat = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_getVehicleId = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getVehicleTypeCompat = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_getVehicleVinCompat = (IBinder.FIRST_CALL_TRANSACTION + 12);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICarInfoService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICarInfoService))) {
                return ((ICarInfoService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final Result<?> _result;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getBrandCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getBrandCompat();
                    break;
                }
                case TRANSACTION_getCarBodyConfigCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getCarBodyConfigCompat();
                    break;
                }
                case TRANSACTION_getCarTypeCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getCarTypeCompat();
                    break;
                }
                case TRANSACTION_getIoTCardNumberCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getIoTCardNumberCompat();
                    break;
                }
                case TRANSACTION_getManufactorCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getManufactorCompat();
                    break;
                }
                case TRANSACTION_getMcuVersionCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getMcuVersionCompat();
                    break;
                }
                case TRANSACTION_getPowerType: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getPowerType();
                    break;
                }
                case TRANSACTION_getSerialNumberCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getSerialNumberCompat();
                    break;
                }
                case TRANSACTION_getSocVersionCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getSocVersionCompat();
                    break;
                }
                case TRANSACTION_getVehicleIccidCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getVehicleIccidCompat();
                    break;
                }
                case TRANSACTION_getVehicleId: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getVehicleId();
                    break;
                }
                case TRANSACTION_getVehicleTypeCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getVehicleTypeCompat();
                    break;
                }
                case TRANSACTION_getVehicleVinCompat: {
                    data.enforceInterface(DESCRIPTOR);
                    _result = this.getVehicleVinCompat();
                    break;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Reply layout as in ICarService: no-exception header, then 1 and the Result, or 0.
            reply.writeNoException();
            if ((_result != null)) {
                reply.writeInt(1);
                _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
            return true;
        }

        private static class Proxy implements ICarInfoService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @SuppressWarnings("unchecked")
            private <T> Result<T> call(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return (0 != _reply.readInt()) ? (Result<T>) Result.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Result<String> getBrandCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getBrandCompat);
            }

            @Override
            public Result<CarBodyConfig> getCarBodyConfigCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getCarBodyConfigCompat);
            }

            @Override
            public Result<String> getCarTypeCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getCarTypeCompat);
            }

            @Override
            public Result<String> getIoTCardNumberCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getIoTCardNumberCompat);
            }

            @Override
            public Result<String> getManufactorCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getManufactorCompat);
            }

            @Override
            public Result<String> getMcuVersionCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getMcuVersionCompat);
            }

            @Override
            public Result<Integer> getPowerType() throws RemoteException {
                return call(Stub.TRANSACTION_getPowerType);
            }

            @Override
            public Result<String> getSerialNumberCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getSerialNumberCompat);
            }

            @Override
            public Result<String> getSocVersionCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getSocVersionCompat);
            }

            @Override
            public Result<String> getVehicleIccidCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getVehicleIccidCompat);
            }

            @Override
            public Result<Integer> getVehicleId() throws RemoteException {
                return call(Stub.TRANSACTION_getVehicleId);
            }

            @Override
            public Result<VehicleBodyType> getVehicleTypeCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getVehicleTypeCompat);
            }

            @Override
            public Result<String> getVehicleVinCompat() throws RemoteException {
                return call(Stub.TRANSACTION_getVehicleVinCompat);
            }

        }
    }

    Result<String> getBrandCompat() throws RemoteException;

    Result<CarBodyConfig> getCarBodyConfigCompat() throws RemoteException;

    Result<String> getCarTypeCompat() throws RemoteException;

    Result<String> getIoTCardNumberCompat() throws RemoteException;

    Result<String> getManufactorCompat() throws RemoteException;

    Result<String> getMcuVersionCompat() throws RemoteException;

    Result<Integer> getPowerType() throws RemoteException;

    Result<String> getSerialNumberCompat() throws RemoteException;

    Result<String> getSocVersionCompat() throws RemoteException;

    Result<String> getVehicleIccidCompat() throws RemoteException;

    Result<Integer> getVehicleId() throws RemoteException;

    Result<VehicleBodyType> getVehicleTypeCompat() throws RemoteException;

    Result<String> getVehicleVinCompat() throws RemoteException;

}
