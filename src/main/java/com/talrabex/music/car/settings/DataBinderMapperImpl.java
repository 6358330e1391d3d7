/*
 * Maps the settings module's layouts and view tags to their data binding classes. getLayoutId
 * turns a root view's tag string into an R.layout id through InnerLayoutIdLookup. getDataBinder
 * takes such an id, translates it through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to
 * 15, checks that the view's tag names the same layout, and constructs the matching binding.
 * convertBrIdToString turns numeric binding variable ids into names, and collectDependencies hands
 * back the mappers of the other packages listed there. All lookup tables are static and filled
 * once, so instances share them.
 */
package com.talrabex.music.car.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.settings.databinding.SettingsDialogReportBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentAboutBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentCertificationBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentConfigBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentDevBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentMainBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentPersonalizeBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentPpeSelectorBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsFragmentWebBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsItemAppInfoBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsItemAppLogoBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsItemDividerBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsItemFunctionBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsItemLogoutBindingImpl;
import com.talrabex.music.car.settings.databinding.SettingsItemReportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances read the same static tables and behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 15. getDataBinder relies on 0 never
   * being used, because SparseIntArray.get answers 0 for a resource id it does not hold.
   */
  private static final int LAYOUT_SETTINGSDIALOGREPORT = 1;

  private static final int LAYOUT_SETTINGSFRAGMENTABOUT = 2;

  private static final int LAYOUT_SETTINGSFRAGMENTCERTIFICATION = 3;

  private static final int LAYOUT_SETTINGSFRAGMENTCONFIG = 4;

  private static final int LAYOUT_SETTINGSFRAGMENTDEV = 5;

  private static final int LAYOUT_SETTINGSFRAGMENTMAIN = 6;

  private static final int LAYOUT_SETTINGSFRAGMENTPERSONALIZE = 7;

  private static final int LAYOUT_SETTINGSFRAGMENTPPESELECTOR = 8;

  private static final int LAYOUT_SETTINGSFRAGMENTWEB = 9;

  private static final int LAYOUT_SETTINGSITEMAPPINFO = 10;

  private static final int LAYOUT_SETTINGSITEMAPPLOGO = 11;

  private static final int LAYOUT_SETTINGSITEMDIVIDER = 12;

  private static final int LAYOUT_SETTINGSITEMFUNCTION = 13;

  private static final int LAYOUT_SETTINGSITEMLOGOUT = 14;

  private static final int LAYOUT_SETTINGSITEMREPORT = 15;

  /**
   * Capacity 15 matches the fifteen entries put in the static block, one per layout constant
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Every layout must appear here, in InnerLayoutIdLookup and as a case in getDataBinder. A
    // layout listed here but missing its case makes getDataBinder return null after the tag check.
    // One missing from InnerLayoutIdLookup makes getLayoutId answer 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_dialog_report, LAYOUT_SETTINGSDIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_about, LAYOUT_SETTINGSFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_certification, LAYOUT_SETTINGSFRAGMENTCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_config, LAYOUT_SETTINGSFRAGMENTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_dev, LAYOUT_SETTINGSFRAGMENTDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_main, LAYOUT_SETTINGSFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_personalize, LAYOUT_SETTINGSFRAGMENTPERSONALIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_ppe_selector, LAYOUT_SETTINGSFRAGMENTPPESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment_web, LAYOUT_SETTINGSFRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_app_info, LAYOUT_SETTINGSITEMAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_app_logo, LAYOUT_SETTINGSITEMAPPLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_divider, LAYOUT_SETTINGSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_function, LAYOUT_SETTINGSITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_logout, LAYOUT_SETTINGSITEMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_report, LAYOUT_SETTINGSITEMREPORT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 10 equals the number of mappers added below: the shared base adapters plus
    // one per listed package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.account.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.adaption.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.common.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.debug.api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.navigation.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.player.ui.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.service.api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.service.core.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so any id outside 0 to 10 yields
    // null rather than an exception. For example, localId 4 gives "pageTitle".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. The layout id picks the case, and the view's tag
   * must then be the exact string for that layout. Otherwise the call throws instead of binding a
   * view that was inflated from a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that is not in the table comes back as 0. The check below then skips everything and
    // the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised. A view from an unrecognised layout gets
      // null even when it has no tag, while a recognised layout without a tag throws
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.settings_fragment_main maps to 6. The view must carry the tag
      // "layout/settings_fragment_main_0" to get a SettingsFragmentMainBindingImpl. Any other tag,
      // even another listed layout's, throws IllegalArgumentException that quotes the received
      // tag.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSDIALOGREPORT: {
          if ("layout/settings_dialog_report_0".equals(tag)) {
            return new SettingsDialogReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTABOUT: {
          if ("layout/settings_fragment_about_0".equals(tag)) {
            return new SettingsFragmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTCERTIFICATION: {
          if ("layout/settings_fragment_certification_0".equals(tag)) {
            return new SettingsFragmentCertificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTCONFIG: {
          if ("layout/settings_fragment_config_0".equals(tag)) {
            return new SettingsFragmentConfigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_config is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTDEV: {
          if ("layout/settings_fragment_dev_0".equals(tag)) {
            return new SettingsFragmentDevBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTMAIN: {
          if ("layout/settings_fragment_main_0".equals(tag)) {
            return new SettingsFragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTPERSONALIZE: {
          if ("layout/settings_fragment_personalize_0".equals(tag)) {
            return new SettingsFragmentPersonalizeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_personalize is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTPPESELECTOR: {
          if ("layout/settings_fragment_ppe_selector_0".equals(tag)) {
            return new SettingsFragmentPpeSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_ppe_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENTWEB: {
          if ("layout/settings_fragment_web_0".equals(tag)) {
            return new SettingsFragmentWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMAPPINFO: {
          if ("layout/settings_item_app_info_0".equals(tag)) {
            return new SettingsItemAppInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_app_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMAPPLOGO: {
          if ("layout/settings_item_app_logo_0".equals(tag)) {
            return new SettingsItemAppLogoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_app_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDIVIDER: {
          if ("layout/settings_item_divider_0".equals(tag)) {
            return new SettingsItemDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMFUNCTION: {
          if ("layout/settings_item_function_0".equals(tag)) {
            return new SettingsItemFunctionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_function is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMLOGOUT: {
          if ("layout/settings_item_logout_0".equals(tag)) {
            return new SettingsItemLogoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMREPORT: {
          if ("layout/settings_item_report_0".equals(tag)) {
            return new SettingsItemReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_report is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when it is there but has
    // no matching case.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder. It turns a root view tag string back into
   * its R.layout id through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 before the HashMap is consulted. 0 is also the answer for an
    // unrecognised tag, so a caller cannot tell the two cases apart from the result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing null would throw
    // NullPointerException. For example, "layout/settings_item_divider_0" gives
    // R.layout.settings_item_divider, and "layout/unknown_0" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a recognised layout only the first view's tag is read. A missing tag throws
      // RuntimeException, just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Table of binding variable names read by convertBrIdToString. Because it sits in a nested
   * class, the JVM fills it only when that method first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 10 with no gaps, eleven entries, matching the capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all". The remaining names follow in alphabetical order, so "click" is 1 and "vm"
      // is 10.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "context");
      sKeys.put(3, "item");
      sKeys.put(4, "pageTitle");
      sKeys.put(5, "playModeIconRes");
      sKeys.put(6, "playModeName");
      sKeys.put(7, "position");
      sKeys.put(8, "title");
      sKeys.put(9, "uiState");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId. Like InnerBrLookup, it is filled on first use rather
   * than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are R.layout ids, fifteen in all, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each tag is "layout/" followed by the layout name and "_0". These are the same strings
      // getDataBinder compares against, so renaming a tag here without changing its case there
      // makes that layout throw IllegalArgumentException.
      sKeys.put("layout/settings_dialog_report_0", R.layout.settings_dialog_report);
      sKeys.put("layout/settings_fragment_about_0", R.layout.settings_fragment_about);
      sKeys.put("layout/settings_fragment_certification_0", R.layout.settings_fragment_certification);
      sKeys.put("layout/settings_fragment_config_0", R.layout.settings_fragment_config);
      sKeys.put("layout/settings_fragment_dev_0", R.layout.settings_fragment_dev);
      sKeys.put("layout/settings_fragment_main_0", R.layout.settings_fragment_main);
      sKeys.put("layout/settings_fragment_personalize_0", R.layout.settings_fragment_personalize);
      sKeys.put("layout/settings_fragment_ppe_selector_0", R.layout.settings_fragment_ppe_selector);
      sKeys.put("layout/settings_fragment_web_0", R.layout.settings_fragment_web);
      sKeys.put("layout/settings_item_app_info_0", R.layout.settings_item_app_info);
      sKeys.put("layout/settings_item_app_logo_0", R.layout.settings_item_app_logo);
      sKeys.put("layout/settings_item_divider_0", R.layout.settings_item_divider);
      sKeys.put("layout/settings_item_function_0", R.layout.settings_item_function);
      sKeys.put("layout/settings_item_logout_0", R.layout.settings_item_logout);
      sKeys.put("layout/settings_item_report_0", R.layout.settings_item_report);
    }
  }
}
