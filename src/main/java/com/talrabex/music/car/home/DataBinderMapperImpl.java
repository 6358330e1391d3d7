/*
 * Maps this module's Android layout resource ids to the data-binding classes that bind them,
 * acting as a DataBinderMapper for the data-binding runtime. A layout id is first turned by
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 18. The switch in getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding, returning null for layouts it does not know. getLayoutId goes the other way, from tag
 * string to layout id. convertBrIdToString turns binding variable ids into names, and
 * collectDependencies lists the other modules' mappers. All tables are static and are filled once
 * when their classes load.
 */
package com.talrabex.music.car.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home.databinding.HomeAgreementContentFragmentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeAgreementFragmentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeDialogTestBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMainFragmentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMeItemCustomPlaylistBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMeItemGroupEmptyBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMeItemGroupTitleBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMeItemStableEntranceBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMeItemUserBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMeTabFragmentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeMusicTabFragmentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeSceneFragmentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeSceneItemModeBindingImpl;
import com.talrabex.music.car.home.databinding.HomeSceneItemModeParentBindingImpl;
import com.talrabex.music.car.home.databinding.HomeSceneItemPreferenceBindingImpl;
import com.talrabex.music.car.home.databinding.HomeTabItemViewBindingImpl;
import com.talrabex.music.car.home.databinding.HomeWidgetBtnPlayCtrlBindingImpl;
import com.talrabex.music.car.home.databinding.HomeWidgetSvipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads that 0 through its "> 0" check as "not a layout of this module". Each
   * constant must be distinct and must have a matching case in the switch, or its layout silently
   * falls through to null.
   */
  private static final int LAYOUT_HOMEAGREEMENTCONTENTFRAGMENT = 1;

  private static final int LAYOUT_HOMEAGREEMENTFRAGMENT = 2;

  private static final int LAYOUT_HOMEDIALOGTEST = 3;

  private static final int LAYOUT_HOMEMAINFRAGMENT = 4;

  private static final int LAYOUT_HOMEMEITEMCUSTOMPLAYLIST = 5;

  private static final int LAYOUT_HOMEMEITEMGROUPEMPTY = 6;

  private static final int LAYOUT_HOMEMEITEMGROUPTITLE = 7;

  private static final int LAYOUT_HOMEMEITEMSTABLEENTRANCE = 8;

  private static final int LAYOUT_HOMEMEITEMUSER = 9;

  private static final int LAYOUT_HOMEMETABFRAGMENT = 10;

  private static final int LAYOUT_HOMEMUSICTABFRAGMENT = 11;

  private static final int LAYOUT_HOMESCENEFRAGMENT = 12;

  private static final int LAYOUT_HOMESCENEITEMMODE = 13;

  private static final int LAYOUT_HOMESCENEITEMMODEPARENT = 14;

  private static final int LAYOUT_HOMESCENEITEMPREFERENCE = 15;

  private static final int LAYOUT_HOMETABITEMVIEW = 16;

  private static final int LAYOUT_HOMEWIDGETBTNPLAYCTRL = 17;

  private static final int LAYOUT_HOMEWIDGETSVIP = 18;

  /**
   * Keys are R.layout ids and values are the local constants above; for example,
   * R.layout.home_dialog_test maps to 3. The capacity of 18 equals the number of entries put in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout takes four matching edits: a constant, an entry here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. If the entry here is left out, the
    // layout returns null; if the tag strings disagree, it throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_agreement_content_fragment, LAYOUT_HOMEAGREEMENTCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_agreement_fragment, LAYOUT_HOMEAGREEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dialog_test, LAYOUT_HOMEDIALOGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_main_fragment, LAYOUT_HOMEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_me_item_custom_playlist, LAYOUT_HOMEMEITEMCUSTOMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_me_item_group_empty, LAYOUT_HOMEMEITEMGROUPEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_me_item_group_title, LAYOUT_HOMEMEITEMGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_me_item_stable_entrance, LAYOUT_HOMEMEITEMSTABLEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_me_item_user, LAYOUT_HOMEMEITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_me_tab_fragment, LAYOUT_HOMEMETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_music_tab_fragment, LAYOUT_HOMEMUSICTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_scene_fragment, LAYOUT_HOMESCENEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_scene_item_mode, LAYOUT_HOMESCENEITEMMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_scene_item_mode_parent, LAYOUT_HOMESCENEITEMMODEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_scene_item_preference, LAYOUT_HOMESCENEITEMPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_item_view, LAYOUT_HOMETABITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_widget_btn_play_ctrl, LAYOUT_HOMEWIDGETBTNPLAYCTRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_widget_svip, LAYOUT_HOMEWIDGETSVIP);
  }

  /**
   * Builds a new list on every call holding ten mappers, one per dependency package plus the base
   * adapters mapper. The initial capacity of 10 equals the number of adds, so the list never
   * grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.account.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.adaption.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.album_api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.common.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.navigation.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.player.ui.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.service.api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.service.core.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.styles.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup, which holds ids 0 to 12; for example, 12 gives "vm". Any id
   * outside that range returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves a binding for a single root view in three steps: map the layout id to a local id,
   * require a non-null tag, then compare the tag with the one string that layout expects. A layout
   * id that is not in the table gives 0 and returns null without reading the tag. A known layout
   * whose tag is null, or whose tag is wrong, throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so views from
      // other modules are never tag-checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEAGREEMENTCONTENTFRAGMENT: {
          // The constant is on the left of equals, so a tag that is not a String simply fails the
          // match instead of throwing ClassCastException. Any mismatch, for example
          // "layout/home_agreement_content_fragment_1", reaches the throw below.
          if ("layout/home_agreement_content_fragment_0".equals(tag)) {
            return new HomeAgreementContentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_agreement_content_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEAGREEMENTFRAGMENT: {
          if ("layout/home_agreement_fragment_0".equals(tag)) {
            return new HomeAgreementFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_agreement_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEDIALOGTEST: {
          if ("layout/home_dialog_test_0".equals(tag)) {
            return new HomeDialogTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_dialog_test is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMAINFRAGMENT: {
          if ("layout/home_main_fragment_0".equals(tag)) {
            return new HomeMainFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEITEMCUSTOMPLAYLIST: {
          if ("layout/home_me_item_custom_playlist_0".equals(tag)) {
            return new HomeMeItemCustomPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_me_item_custom_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEITEMGROUPEMPTY: {
          if ("layout/home_me_item_group_empty_0".equals(tag)) {
            return new HomeMeItemGroupEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_me_item_group_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEITEMGROUPTITLE: {
          if ("layout/home_me_item_group_title_0".equals(tag)) {
            return new HomeMeItemGroupTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_me_item_group_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEITEMSTABLEENTRANCE: {
          if ("layout/home_me_item_stable_entrance_0".equals(tag)) {
            return new HomeMeItemStableEntranceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_me_item_stable_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEITEMUSER: {
          if ("layout/home_me_item_user_0".equals(tag)) {
            return new HomeMeItemUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_me_item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMETABFRAGMENT: {
          if ("layout/home_me_tab_fragment_0".equals(tag)) {
            return new HomeMeTabFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_me_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMUSICTABFRAGMENT: {
          if ("layout/home_music_tab_fragment_0".equals(tag)) {
            return new HomeMusicTabFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_music_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCENEFRAGMENT: {
          if ("layout/home_scene_fragment_0".equals(tag)) {
            return new HomeSceneFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_scene_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCENEITEMMODE: {
          if ("layout/home_scene_item_mode_0".equals(tag)) {
            return new HomeSceneItemModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_scene_item_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCENEITEMMODEPARENT: {
          if ("layout/home_scene_item_mode_parent_0".equals(tag)) {
            return new HomeSceneItemModeParentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_scene_item_mode_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESCENEITEMPREFERENCE: {
          if ("layout/home_scene_item_preference_0".equals(tag)) {
            return new HomeSceneItemPreferenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_scene_item_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABITEMVIEW: {
          if ("layout/home_tab_item_view_0".equals(tag)) {
            return new HomeTabItemViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWIDGETBTNPLAYCTRL: {
          if ("layout/home_widget_btn_play_ctrl_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // one-element array, the same form the array overload passes through.
            return new HomeWidgetBtnPlayCtrlBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for home_widget_btn_play_ctrl is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWIDGETSVIP: {
          if ("layout/home_widget_svip_0".equals(tag)) {
            // The same array wrapping as the play control widget above; these two layouts are the
            // only ones that the array overload also handles.
            return new HomeWidgetSvipBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for home_widget_svip is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Converts a root tag back into a layout id; for example, "layout/home_widget_svip_0" gives
   * R.layout.home_widget_svip. A null tag returns 0 before the map is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag makes HashMap.get return null. The ternary returns 0 in that case instead of
    // unboxing null into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array overload for layouts whose binding spans several root views. A null or empty array
   * returns null before any lookup, and only the tag of the first view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] exists here, because the length check above has already returned on an empty
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only the two widget layouts have cases here. Every other layout in the table, even one
        // with a valid tag, leaves the switch and returns null at the end.
        case  LAYOUT_HOMEWIDGETBTNPLAYCTRL: {
          if ("layout/home_widget_btn_play_ctrl_0".equals(tag)) {
            return new HomeWidgetBtnPlayCtrlBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for home_widget_btn_play_ctrl is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWIDGETSVIP: {
          if ("layout/home_widget_svip_0".equals(tag)) {
            return new HomeWidgetSvipBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for home_widget_svip is invalid. Received: " + tag);
        }
      }
    }
    // Returned for unknown layout ids, and for known layouts that have no case in the switch
    // above.
    return null;
  }

  /**
   * Kept in a nested class so that, under Java class initialisation rules, the table is built on
   * the first call to convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 12, so the capacity of 13 is exactly the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "isPlaySourcePlaying");
      sKeys.put(3, "item");
      sKeys.put(4, "playModeIconRes");
      sKeys.put(5, "playModeName");
      sKeys.put(6, "position");
      sKeys.put(7, "retry");
      sKeys.put(8, "state");
      sKeys.put(9, "title");
      sKeys.put(10, "uiCommercialEntranceState");
      sKeys.put(11, "uiState");
      sKeys.put(12, "vm");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder. Each key must match, character for character,
   * the string that the corresponding case compares with, or getLayoutId and getDataBinder
   * disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 18 up to 32 buckets, giving a resize threshold of
     * 24 at the default load factor of 0.75, so the 18 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // The fully qualified R here is the same class as the plain R used in the outer lookup,
      // because both sit in this package. The two tables therefore hold the same layout ids.
      sKeys.put("layout/home_agreement_content_fragment_0", com.talrabex.music.car.home.R.layout.home_agreement_content_fragment);
      sKeys.put("layout/home_agreement_fragment_0", com.talrabex.music.car.home.R.layout.home_agreement_fragment);
      sKeys.put("layout/home_dialog_test_0", com.talrabex.music.car.home.R.layout.home_dialog_test);
      sKeys.put("layout/home_main_fragment_0", com.talrabex.music.car.home.R.layout.home_main_fragment);
      sKeys.put("layout/home_me_item_custom_playlist_0", com.talrabex.music.car.home.R.layout.home_me_item_custom_playlist);
      sKeys.put("layout/home_me_item_group_empty_0", com.talrabex.music.car.home.R.layout.home_me_item_group_empty);
      sKeys.put("layout/home_me_item_group_title_0", com.talrabex.music.car.home.R.layout.home_me_item_group_title);
      sKeys.put("layout/home_me_item_stable_entrance_0", com.talrabex.music.car.home.R.layout.home_me_item_stable_entrance);
      sKeys.put("layout/home_me_item_user_0", com.talrabex.music.car.home.R.layout.home_me_item_user);
      sKeys.put("layout/home_me_tab_fragment_0", com.talrabex.music.car.home.R.layout.home_me_tab_fragment);
      sKeys.put("layout/home_music_tab_fragment_0", com.talrabex.music.car.home.R.layout.home_music_tab_fragment);
      sKeys.put("layout/home_scene_fragment_0", com.talrabex.music.car.home.R.layout.home_scene_fragment);
      sKeys.put("layout/home_scene_item_mode_0", com.talrabex.music.car.home.R.layout.home_scene_item_mode);
      sKeys.put("layout/home_scene_item_mode_parent_0", com.talrabex.music.car.home.R.layout.home_scene_item_mode_parent);
      sKeys.put("layout/home_scene_item_preference_0", com.talrabex.music.car.home.R.layout.home_scene_item_preference);
      sKeys.put("layout/home_tab_item_view_0", com.talrabex.music.car.home.R.layout.home_tab_item_view);
      sKeys.put("layout/home_widget_btn_play_ctrl_0", com.talrabex.music.car.home.R.layout.home_widget_btn_play_ctrl);
      sKeys.put("layout/home_widget_svip_0", com.talrabex.music.car.home.R.layout.home_widget_svip);
    }
  }
}
