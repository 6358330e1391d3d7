package app.logging;

import android.util.Log;

public class Logger2 {
    /**
     * All messages go to the debug log under one fixed tag.
     */
    public static void debug(String s){
        Log.d("bmf_mods",s);
    }
}
