// Stand-in for the data-binding adapters' Converters (androidx.databinding:databinding-adapters,
// not served): turns a bound color int into the ColorStateList a tint attribute takes.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
