/*
 * Turns an Android layout resource id plus an inflated root view, or an array of root views, into
 * the generated binding class for one of eighteen home layouts. A layout id is first translated to
 * a local number from 1 to 18 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * match the expected "layout/..._0" string, which picks the binding class or raises an error.
 * getLayoutId goes the other way, from tag to resource id, while layouts outside this table return
 * null and collectDependencies lists eight other modules' mappers.
 */
package com.talrabex.music.car.home_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.home_impl.databinding.HomeAgreementContentFragmentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeAgreementFragmentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeDialogTestBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMainFragmentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeItemCustomPlaylistBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeItemGroupEmptyBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeItemGroupTitleBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeItemStableEntranceBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeItemUserBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeItemUserBindingPortImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMeTabFragmentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeMusicTabFragmentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeSceneFragmentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeSceneItemModeBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeSceneItemModeParentBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeSceneItemPreferenceBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeTabItemViewBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeWidgetBtnPlayCtrlBindingImpl;
import com.talrabex.music.car.home_impl.databinding.HomeWidgetSvipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state. InnerBrLookup and InnerLayoutIdLookup are nested classes, so
 * their tables are filled the first time each is used rather than when this class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * getDataBinder methods treat 0 as "not one of this module's layouts".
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
   * The initial capacity of 18 equals the number of put calls in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Maps each R.layout id to its local number; an id not put here, such as one from another
    // module, reads back as 0.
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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of new mapper instances is built on every call; its capacity of 8 matches the
    // adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.album_api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.common.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.debug.api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.home_api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.navigation.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.player.ui.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 11 have names; any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.home_scene_fragment maps to 12, enters the branch and reaches the
    // LAYOUT_HOMESCENEFRAGMENT case. A layout id this table lacks yields 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, and a null tag throws RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the exact tag string for its layout and otherwise throws
      // IllegalArgumentException carrying the received tag, so a view inflated from a different
      // layout is never bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEAGREEMENTCONTENTFRAGMENT: {
          // equals is called on the constant string, so any non-null tag object can be passed; a
          // tag of another type simply fails the match and reaches the throw.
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
        // Two layout variants share this resource id, and the tag tells them apart.
        // "layout/home_me_item_user_0" gives HomeMeItemUserBindingImpl, and the portrait
        // "layout-port/home_me_item_user_0" gives HomeMeItemUserBindingPortImpl.
        case  LAYOUT_HOMEMEITEMUSER: {
          if ("layout/home_me_item_user_0".equals(tag)) {
            return new HomeMeItemUserBindingImpl(bindingComponent, view);
          }
          if ("layout-port/home_me_item_user_0".equals(tag)) {
            return new HomeMeItemUserBindingPortImpl(bindingComponent, view);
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
        // Example: a root view tagged "layout/home_scene_fragment_0" with layout id
        // R.layout.home_scene_fragment gives a HomeSceneFragmentBindingImpl. The same id with the
        // tag "layout/home_tab_item_view_0" throws.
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
        // This binding class and the one for home_widget_svip take a View array, so the single
        // view is wrapped in a one-element array. These two are also the only layouts the View[]
        // overload below handles.
        case  LAYOUT_HOMEWIDGETBTNPLAYCTRL: {
          if ("layout/home_widget_btn_play_ctrl_0".equals(tag)) {
            return new HomeWidgetBtnPlayCtrlBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for home_widget_btn_play_ctrl is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWIDGETSVIP: {
          if ("layout/home_widget_svip_0".equals(tag)) {
            return new HomeWidgetSvipBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for home_widget_svip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every local number from 1 to 18
    // has a case that returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup, and a tag not in the map also returns 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-port/home_me_item_user_0" returns R.layout.home_me_item_user, the same id
    // as "layout/home_me_item_user_0".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // views[0] supplies the tag below, so a null or empty array returns null first.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array is then passed to the binding
      // constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two widget layouts have cases here; any other of this module's layout ids misses
      // the switch and ends at return null, even with a valid tag.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEWIDGETBTNPLAYCTRL: {
          // Here the caller's array goes to the constructor as is, while the single-view overload
          // wraps its one view.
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
    // Reached for ids outside this module and for the sixteen layouts that have no case in this
    // overload.
    return null;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 12 matches ids 0 to 11 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Index 0 names _all, and the remaining names follow in alphabetical order.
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
      sKeys.put(10, "uiState");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are nineteen entries for eighteen layouts because home_me_item_user is reachable from
     * two tags, both mapped to the same resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Keys are the same tag strings the getDataBinder cases compare against, and values are
      // R.layout ids, the keys of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/home_agreement_content_fragment_0", com.talrabex.music.car.home_impl.R.layout.home_agreement_content_fragment);
      sKeys.put("layout/home_agreement_fragment_0", com.talrabex.music.car.home_impl.R.layout.home_agreement_fragment);
      sKeys.put("layout/home_dialog_test_0", com.talrabex.music.car.home_impl.R.layout.home_dialog_test);
      sKeys.put("layout/home_main_fragment_0", com.talrabex.music.car.home_impl.R.layout.home_main_fragment);
      sKeys.put("layout/home_me_item_custom_playlist_0", com.talrabex.music.car.home_impl.R.layout.home_me_item_custom_playlist);
      sKeys.put("layout/home_me_item_group_empty_0", com.talrabex.music.car.home_impl.R.layout.home_me_item_group_empty);
      sKeys.put("layout/home_me_item_group_title_0", com.talrabex.music.car.home_impl.R.layout.home_me_item_group_title);
      sKeys.put("layout/home_me_item_stable_entrance_0", com.talrabex.music.car.home_impl.R.layout.home_me_item_stable_entrance);
      sKeys.put("layout/home_me_item_user_0", com.talrabex.music.car.home_impl.R.layout.home_me_item_user);
      // This holds the same value as the line above, so getLayoutId cannot tell the two variants
      // apart; getDataBinder uses the tag itself for that.
      sKeys.put("layout-port/home_me_item_user_0", com.talrabex.music.car.home_impl.R.layout.home_me_item_user);
      sKeys.put("layout/home_me_tab_fragment_0", com.talrabex.music.car.home_impl.R.layout.home_me_tab_fragment);
      sKeys.put("layout/home_music_tab_fragment_0", com.talrabex.music.car.home_impl.R.layout.home_music_tab_fragment);
      sKeys.put("layout/home_scene_fragment_0", com.talrabex.music.car.home_impl.R.layout.home_scene_fragment);
      sKeys.put("layout/home_scene_item_mode_0", com.talrabex.music.car.home_impl.R.layout.home_scene_item_mode);
      sKeys.put("layout/home_scene_item_mode_parent_0", com.talrabex.music.car.home_impl.R.layout.home_scene_item_mode_parent);
      sKeys.put("layout/home_scene_item_preference_0", com.talrabex.music.car.home_impl.R.layout.home_scene_item_preference);
      sKeys.put("layout/home_tab_item_view_0", com.talrabex.music.car.home_impl.R.layout.home_tab_item_view);
      sKeys.put("layout/home_widget_btn_play_ctrl_0", com.talrabex.music.car.home_impl.R.layout.home_widget_btn_play_ctrl);
      sKeys.put("layout/home_widget_svip_0", com.talrabex.music.car.home_impl.R.layout.home_widget_svip);
    }
  }
}
