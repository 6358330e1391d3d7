/*
 * Maps this module's two bound layouts, fragment_artist and fragment_play_list, to their generated
 * binding classes. A layout resource id is first turned into a small local constant. The root
 * view's tag then chooses between the default and the portrait binding for that layout.
 * getLayoutId works the other way, from such a tag back to the resource id, and
 * convertBrIdToString turns a variable id into its name. collectDependencies lists the mappers of
 * the libraries and modules this one builds on.
 */
package com.talrabex.music.car.album_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.album_impl.databinding.FragmentArtistBindingImpl;
import com.talrabex.music.car.album_impl.databinding.FragmentArtistBindingPortImpl;
import com.talrabex.music.car.album_impl.databinding.FragmentPlayListBindingImpl;
import com.talrabex.music.car.album_impl.databinding.FragmentPlayListBindingPortImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_FRAGMENTARTIST = 1;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrabex.music.car.album_impl.R.layout.fragment_artist, LAYOUT_FRAGMENTARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrabex.music.car.album_impl.R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below, and the list is built afresh on each
    // call.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.fragment_play_list maps to 2, while a layout id from another module maps
    // to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the resource folder variant, so a missing tag is an error rather than
      // a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTARTIST: {
          // A tag of layout-port/fragment_artist_0 skips this check and gets the portrait binding
          // below; any other tag throws.
          if ("layout/fragment_artist_0".equals(tag)) {
            return new FragmentArtistBindingImpl(component, view);
          }
          if ("layout-port/fragment_artist_0".equals(tag)) {
            return new FragmentArtistBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_play_list_0".equals(tag)) {
            return new FragmentPlayListBindingImpl(component, view);
          }
          if ("layout-port/fragment_play_list_0".equals(tag)) {
            return new FragmentPlayListBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The default and portrait tags of a layout both map to the same resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Handles layouts whose root holds several views. The first view's tag is checked but no
    // binding is built, so a known layout still ends with null unless that view has no tag, which
    // throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 8 in alphabetical order of the names, and the capacity matches those nine
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "item");
      sKeys.put(3, "playModeIconRes");
      sKeys.put(4, "playModeName");
      sKeys.put(5, "position");
      sKeys.put(6, "title");
      sKeys.put(7, "uiState");
      sKeys.put(8, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_artist_0", com.talrabex.music.car.album_impl.R.layout.fragment_artist);
      sKeys.put("layout-port/fragment_artist_0", com.talrabex.music.car.album_impl.R.layout.fragment_artist);
      sKeys.put("layout/fragment_play_list_0", com.talrabex.music.car.album_impl.R.layout.fragment_play_list);
      sKeys.put("layout-port/fragment_play_list_0", com.talrabex.music.car.album_impl.R.layout.fragment_play_list);
    }
  }
}
