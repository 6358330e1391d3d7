/*
 * Parcelable record of one module's name, version, build time and commit ID, used as an entry in
 * AppVerInfo's module list.
 */
package com.fenvevia.modular;

import android.os.Parcel;
import android.os.Parcelable;

public class ModuleInfo implements Parcelable {
    public String moduleName;
    public String version;
    public String buildTime;
    public String commitID;

    public ModuleInfo() {}

    /**
     * Reads the four strings in the exact order writeToParcel writes them. Reordering one side
     * without the other would silently swap field values.
     */
    public ModuleInfo(Parcel in) {
        moduleName = in.readString();
        version = in.readString();
        buildTime = in.readString();
        commitID = in.readString();
    }

    public static final Creator<ModuleInfo> CREATOR = new Creator<ModuleInfo>() {
        @Override
        public ModuleInfo createFromParcel(Parcel in) {
            return new ModuleInfo(in);
        }

        @Override
        public ModuleInfo[] newArray(int size) {
            return new ModuleInfo[size];
        }
    };

    @Override
    public int describeContents() { return 0; }

    @Override
    public String toString() {
        // Null fields print as the text null because string concatenation converts them.
        return "ModuleName: " + moduleName + ", Version: " + version + ", BuildTime: " + buildTime + ", CommitID: " + commitID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleName);
        dest.writeString(version);
        dest.writeString(buildTime);
        dest.writeString(commitID);
    }
}
