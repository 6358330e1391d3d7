/*
 * Checkbox that takes its button tint from the buttonTint attribute or, when
 * useMaterialThemeColors is on, from a lazily built list mixing surface, primary and on-surface
 * theme colors by enabled and checked state. The constructor wraps the context in a theme overlay
 * before reading attributes, onAttachedToWindow applies theme colors only if no tint exists by
 * then, and setUseMaterialThemeColors turns the theme tint on or off.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

import app.color.ThemeColors;
import app.resources.AttrIds;
import app.resources.Styles;
import app.resources.ThemeAttrs;
import app.theme.ThemeOverlays;

/**
 * CheckBox that can tint its button with colors taken from the theme.
 */
public class MaterialCheckBox extends AppCompatCheckBox {

  private static final int defStyleRes = Styles.defaultCheckBox;

  /**
   * Row order matters: ColorStateList uses the first row that matches, and the colors array is
   * indexed to these rows; a negative id matches when that state is absent.
   */
  private static final int[][] checkedStates = new int[][]{
          new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  /**
   * Cached after the first build and never cleared, so later calls reuse the colors read then.
   */
  @Nullable
  private ColorStateList themeTintList;
  private boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context) {
    this(context, null);
  }

  public MaterialCheckBox(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, ThemeAttrs.checkboxStyle);
  }

  public MaterialCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(ThemeOverlays.wrap(context, attrs, defStyleAttr, MaterialCheckBox.defStyleRes), attrs, defStyleAttr);
    // getContext returns the overlay-wrapped context passed to super, so attributes and colors
    // resolve against the overlay theme.
    Context context2 = getContext();

    TypedArray a =
            ThemeEnforcement.obtainStyledAttributes(
                    context2,
                    attrs,
                    AttrIds.MaterialCheckBox,
                    defStyleAttr,
                    MaterialCheckBox.defStyleRes);
    // An explicit buttonTint set here leaves a non-null tint, so onAttachedToWindow skips theme
    // colors.
    if (a.hasValue(AttrIds.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
              this, MaterialResources.getColorStateList(context2, a, AttrIds.MaterialCheckBox_buttonTint));
    }

    useMaterialThemeColors = a.getBoolean(AttrIds.MaterialCheckBox_useMaterialThemeColors, false);

    // Recycling returns the TypedArray for reuse, so it must not be read after this.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (themeTintList != null) {
      return themeTintList;
    }
    int[] colors = new int[checkedStates.length];
    int materialColorSurface = ThemeColors.getColor(this, ThemeAttrs.colorSurface);
    int materialColorPrimary = ThemeColors.getColor(this, ThemeAttrs.colorPrimary);
    int materialColorOnSurface = ThemeColors.getColor(this, ThemeAttrs.colorOnSurface);

    // Each entry passes surface, an overlay color and a fraction to ThemeColors.layer: row 0
    // (enabled, checked) uses primary at 1, row 1 (enabled, unchecked) on-surface at 0.54, and
    // rows 2 and 3 (disabled) on-surface at 0.38.
    colors[0] = ThemeColors.layer(materialColorSurface, materialColorPrimary, 1f);
    colors[1] = ThemeColors.layer(materialColorSurface, materialColorOnSurface, 0.54f);
    colors[2] = ThemeColors.layer(materialColorSurface, materialColorOnSurface, 0.38f);
    colors[3] = ThemeColors.layer(materialColorSurface, materialColorOnSurface, 0.38f);

    themeTintList = new ColorStateList(checkedStates, colors);
    return themeTintList;
  }

 

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors are applied here only when no button tint has been set.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Whether to apply theme colors to the checkbox button tint. Default value is false.
   *
   * @param useMaterialThemeColors Whether to apply theme colors to the checkbox button tint.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    // Passing false sets the tint to null, which also removes a tint that came from buttonTint.
    ColorStateList themeList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    CompoundButtonCompat.setButtonTintList(this, themeList);
  }
}
