package com.fenvevia.spi.ipc.cursor;

import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An empty cursor that carries a service binder in its extras under "binder".
 */
public class BinderCursor extends MatrixCursor {

    public BinderCursor(String[] columnNames, IBinder binder) {
        super(columnNames);
        Bundle extras = new Bundle();
        extras.putParcelable("binder", new BinderParcelable(binder));
        setExtras(extras);
    }

    public static class BinderParcelable implements Parcelable {
        private final IBinder binder;

        public BinderParcelable(IBinder binder) {
            this.binder = binder;
        }

        protected BinderParcelable(Parcel in) {
            this.binder = in.readStrongBinder();
        }

        public IBinder getBinder() {
            return binder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStrongBinder(binder);
        }

        public static final Creator<BinderParcelable> CREATOR = new Creator<BinderParcelable>() {
            @Override
            public BinderParcelable createFromParcel(Parcel in) {
                return new BinderParcelable(in);
            }

            @Override
            public BinderParcelable[] newArray(int size) {
                return new BinderParcelable[size];
            }
        };
    }
}
