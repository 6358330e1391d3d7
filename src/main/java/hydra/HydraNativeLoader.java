/*
 * Loads the bmf_hydra_lite native library once, on first use of the class, and exposes whether
 * that worked along with an application context set later.
 */
package hydra;

import android.content.Context;

import app.logging.Logger;

public class HydraNativeLoader {
    private static final HydraNativeLoader INSTANCE;

    private static boolean loaded;
    private Context context;

    static {
        try {
            // Catching Throwable covers UnsatisfiedLinkError, so a missing library sets loaded to
            // false instead of failing class initialization.
            System.loadLibrary("bmf_hydra_lite");
            loaded = true;
            Logger.info("bmf_mods_lite", "[VideoSuperResolution] bmf_hydra_lite so libraries are initialized. version = 3.17.2");
        } catch (Throwable th) {
            Logger.error("bmf_mods_lite", "[VideoSuperResolution] bmf_hydra_lite so libraries are NOT initialized. version = 3.17.2 error msg = " + th.getMessage());
            loaded = false;
        }
        INSTANCE = new HydraNativeLoader();
    }

    public static HydraNativeLoader getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the given one; a null argument throws.
        // getContext returns null until this runs.
        this.context = context.getApplicationContext();
    }

    private HydraNativeLoader() {
    }
}
