// Stand-in for the vendor native-library loader (not served): loads through System.loadLibrary.
package com.bytedance.librarian;

public class Librarian {
    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
