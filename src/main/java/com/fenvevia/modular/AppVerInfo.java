/*
 * Parcelable record of an app's version name, version code, build number and build time, plus one
 * ModuleInfo per module. The Parcel constructor reads fields in the same order writeToParcel
 * writes them: name, code, build number, build time, then the module list. A change on one side
 * must be mirrored on the other, or values land in the wrong fields.
 */
package com.fenvevia.modular;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppVerInfo implements Parcelable {
    public List<ModuleInfo> moduleInfos = new ArrayList<>();
    public long versionCode;
    public String versionName;
    public String buildNo;
    public String buildTime;

    public AppVerInfo() {
    }

    public AppVerInfo(Parcel in) {
        versionName = in.readString();
        versionCode = in.readLong();
        buildNo = in.readString();
        buildTime = in.readString();
        // The class loader lets readArrayList recreate the ModuleInfo entries through their
        // CREATOR, and the returned list replaces the default empty one.
        moduleInfos = in.readArrayList(getClass().getClassLoader());
    }

    public static final Creator<AppVerInfo> CREATOR = new Creator<AppVerInfo>() {
        @Override
        public AppVerInfo createFromParcel(Parcel in) {
            return new AppVerInfo(in);
        }

        @Override
        public AppVerInfo[] newArray(int size) {
            return new AppVerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("App Version Info:\n");
        sb.append("Version Name: ").append(versionName).append("\n");
        sb.append("Version Code: ").append(versionCode).append("\n");
        sb.append("Build No: ").append(buildNo).append("\n");
        sb.append("Build Time: ").append(buildTime).append("\n");
        sb.append("Modules:\n");
        // Each module's toString output takes one line after the Modules header.
        for (ModuleInfo info : moduleInfos) {
            sb.append(info.toString()).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeLong(versionCode);
        dest.writeString(buildNo);
        dest.writeString(buildTime);
        // writeList stores each ModuleInfo with its class name, which is how the reading side
        // finds the matching CREATOR.
        dest.writeList(moduleInfos);
    }
}
