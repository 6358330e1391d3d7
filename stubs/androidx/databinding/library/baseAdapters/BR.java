// Stand-in for androidx.databinding.library.baseAdapters.BR, which data binding regenerates in the
// app with the app's ids: the ids the shared holders use, equal to the app's com.talrabex.music.car.BR,
// so that setVariable(BR.item, ...) from shared holders reaches every module's binding.
package androidx.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int item = 5;

  public static final int position = 9;
}
