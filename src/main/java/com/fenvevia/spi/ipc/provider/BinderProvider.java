/*
 * Exposes locally registered services to other processes through a ContentProvider query. The
 * caller passes an interface's fully qualified class name as the first selection argument. query
 * resolves it through Spi's default instance, casts the result to IBinder and returns it in a
 * one-column BinderCursor named service. Insert, update, delete and getType do nothing.
 */
package com.fenvevia.spi.ipc.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vehicle.CarLog;

import com.fenvevia.spi.Spi;
import com.fenvevia.spi.ipc.cursor.BinderCursor;

public class BinderProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        try {
            CarLog.debug("SPI", "Service remote lookup: "+selectionArgs[0]);
            // These all throw, are logged, and make query return null: a missing selectionArgs, an
            // unknown class name, an uninitialized Spi, or a service that is not an IBinder.
            Class itf = Class.forName(selectionArgs[0]);
            IBinder ins = (IBinder) Spi.getService(getContext(), itf);
            // A null service is only logged, so the cursor is still returned, carrying a null
            // binder.
            if (ins == null){
                CarLog.error("SPI", "Service remote lookup failure: "+selectionArgs[0]);
            }
            return new BinderCursor(
                    new String[]{"service"},
                    ins
            );
        } catch (Throwable e) {
            CarLog.error("SPI", "Service remote lookup exception:", e);
        }
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {

        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
