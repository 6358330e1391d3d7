/*
 * Maps the layout resource ids and root-view tags of this module's search layouts to their
 * generated binding classes, and maps tag strings back to layout ids and local BR ids to names. A
 * layout id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local code, and the switch
 * in getDataBinder uses that code to pick the binding class after checking the view's tag string.
 * Ids this mapper does not know give null or 0, which leaves them to the mappers listed by
 * collectDependencies. All tables are static and filled once in static initializers, and the two
 * nested lookup classes load only when a method first touches them.
 */
package com.talrabex.music.car.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.search.databinding.SearchFragmentBodyBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentHistoryBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentInputBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentMainBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentResultAllBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentResultBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentResultTabBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentResultVerticalBindingImpl;
import com.talrabex.music.car.search.databinding.SearchFragmentSuggestionBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemHistoryBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemHistoryBindingPortImpl;
import com.talrabex.music.car.search.databinding.SearchItemResultGroupBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemResultVerticalArtistBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemResultVerticalMusicBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemResultVerticalPlaylistBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemSuggestionBindingImpl;
import com.talrabex.music.car.search.databinding.SearchItemSuggestionBindingPortImpl;
import com.talrabex.music.car.search.databinding.SearchItemTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes are positive and distinct, and zero stays unused because SparseIntArray.get
   * returns 0 for an absent key, which getDataBinder reads as a layout outside this module. Only
   * these properties of the values matter, not whether they are consecutive.
   */
  private static final int LAYOUT_SEARCHFRAGMENTBODY = 1;

  private static final int LAYOUT_SEARCHFRAGMENTHISTORY = 2;

  private static final int LAYOUT_SEARCHFRAGMENTINPUT = 3;

  private static final int LAYOUT_SEARCHFRAGMENTMAIN = 4;

  private static final int LAYOUT_SEARCHFRAGMENTRESULT = 5;

  private static final int LAYOUT_SEARCHFRAGMENTRESULTALL = 6;

  private static final int LAYOUT_SEARCHFRAGMENTRESULTTAB = 10;

  private static final int LAYOUT_SEARCHFRAGMENTRESULTVERTICAL = 11;

  private static final int LAYOUT_SEARCHFRAGMENTSUGGESTION = 12;

  private static final int LAYOUT_SEARCHITEMHISTORY = 13;

  private static final int LAYOUT_SEARCHITEMRESULTGROUP = 14;

  private static final int LAYOUT_SEARCHITEMRESULTVERTICALARTIST = 15;

  private static final int LAYOUT_SEARCHITEMRESULTVERTICALMUSIC = 16;

  private static final int LAYOUT_SEARCHITEMRESULTVERTICALPLAYLIST = 17;

  private static final int LAYOUT_SEARCHITEMSUGGESTION = 18;

  private static final int LAYOUT_SEARCHITEMTAB = 19;

  /**
   * The capacity of 16 equals the number of layouts registered below, so the array never grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call; each R.layout id maps to exactly one local code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_body, LAYOUT_SEARCHFRAGMENTBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_history, LAYOUT_SEARCHFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_input, LAYOUT_SEARCHFRAGMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_main, LAYOUT_SEARCHFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_result, LAYOUT_SEARCHFRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_result_all, LAYOUT_SEARCHFRAGMENTRESULTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_result_tab, LAYOUT_SEARCHFRAGMENTRESULTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_result_vertical, LAYOUT_SEARCHFRAGMENTRESULTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment_suggestion, LAYOUT_SEARCHFRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_history, LAYOUT_SEARCHITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_result_group, LAYOUT_SEARCHITEMRESULTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_result_vertical_artist, LAYOUT_SEARCHITEMRESULTVERTICALARTIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_result_vertical_music, LAYOUT_SEARCHITEMRESULTVERTICALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_result_vertical_playlist, LAYOUT_SEARCHITEMRESULTVERTICALPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_suggestion, LAYOUT_SEARCHITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_tab, LAYOUT_SEARCHITEMTAB);
  }

  /**
   * Returns mappers of the modules this one depends on. A layout id that is absent here yields
   * null from getDataBinder and is left to those mappers. Capacity 5 equals the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.common.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.navigation.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.player.ui.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.styles.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Yields 0 when layoutId was never put in the table, for example for a layout that belongs to
    // a dependency module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this module; any other value skips the tag checks and falls
    // through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag names the layout folder and root of the inflated layout, and it alone decides
      // which binding class is built.
      final Object tag = view.getTag();
      // A null tag means the view carries no layout tag, so the method throws instead of guessing
      // a binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHFRAGMENTBODY: {
          // The tag must match exactly: a view tagged "layout/search_fragment_body_0" gets
          // SearchFragmentBodyBindingImpl, while any other tag under this layout id throws below
          // with the received tag in the message.
          if ("layout/search_fragment_body_0".equals(tag)) {
            return new SearchFragmentBodyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_body is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTHISTORY: {
          if ("layout/search_fragment_history_0".equals(tag)) {
            return new SearchFragmentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTINPUT: {
          if ("layout/search_fragment_input_0".equals(tag)) {
            return new SearchFragmentInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTMAIN: {
          if ("layout/search_fragment_main_0".equals(tag)) {
            return new SearchFragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTRESULT: {
          if ("layout/search_fragment_result_0".equals(tag)) {
            return new SearchFragmentResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTRESULTALL: {
          if ("layout/search_fragment_result_all_0".equals(tag)) {
            return new SearchFragmentResultAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_result_all is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTRESULTTAB: {
          if ("layout/search_fragment_result_tab_0".equals(tag)) {
            return new SearchFragmentResultTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_result_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTRESULTVERTICAL: {
          if ("layout/search_fragment_result_vertical_0".equals(tag)) {
            return new SearchFragmentResultVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_result_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENTSUGGESTION: {
          if ("layout/search_fragment_suggestion_0".equals(tag)) {
            return new SearchFragmentSuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMHISTORY: {
          // This layout has a portrait and a default variant under one layout id, so the tag picks
          // the class: "layout-port/search_item_history_0" gives the Port binding,
          // "layout/search_item_history_0" gives the default one, and any other tag throws.
          if ("layout-port/search_item_history_0".equals(tag)) {
            return new SearchItemHistoryBindingPortImpl(bindingComponent, view);
          }
          if ("layout/search_item_history_0".equals(tag)) {
            return new SearchItemHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMRESULTGROUP: {
          if ("layout/search_item_result_group_0".equals(tag)) {
            return new SearchItemResultGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_result_group is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMRESULTVERTICALARTIST: {
          if ("layout/search_item_result_vertical_artist_0".equals(tag)) {
            return new SearchItemResultVerticalArtistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_result_vertical_artist is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMRESULTVERTICALMUSIC: {
          if ("layout/search_item_result_vertical_music_0".equals(tag)) {
            return new SearchItemResultVerticalMusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_result_vertical_music is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMRESULTVERTICALPLAYLIST: {
          if ("layout/search_item_result_vertical_playlist_0".equals(tag)) {
            return new SearchItemResultVerticalPlaylistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_result_vertical_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMSUGGESTION: {
          // Makes the same two-variant choice as search_item_history: the portrait tag is tested
          // first, then the default tag, and anything else throws.
          if ("layout-port/search_item_suggestion_0".equals(tag)) {
            return new SearchItemSuggestionBindingPortImpl(bindingComponent, view);
          }
          if ("layout/search_item_suggestion_0".equals(tag)) {
            return new SearchItemSuggestionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMTAB: {
          if ("layout/search_item_tab_0".equals(tag)) {
            return new SearchItemTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this module; the null lets the caller try the dependency
    // mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // The portrait and default tags of search_item_history and search_item_suggestion map to the
    // same R.layout id, so the variant is lost in this direction; an absent key comes back as null
    // and is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so any id not listed in
    // InnerBrLookup comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null at once, before views[0] is read, so an empty array cannot
    // cause an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered layout id with a tagged first view ends at
      // the return null below; in this method only the null-tag check can throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Being nested, its table is built the first time convertBrIdToString reads it, not when the
   * outer class loads. The capacity of 11 equals the number of entries put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "isLiked");
      sKeys.put(3, "isPlaySourcePlaying");
      sKeys.put(4, "item");
      sKeys.put(5, "playModeIconRes");
      sKeys.put(6, "playModeName");
      sKeys.put(7, "position");
      sKeys.put(8, "title");
      sKeys.put(9, "uiState");
      sKeys.put(10, "vm");
    }
  }

  /**
   * Loads on the first getLayoutId call with a non-null tag, like InnerBrLookup on its first use.
   * It holds 18 tag keys for 16 layouts because two layouts each have a portrait tag and a default
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 23 gives a table of 32 with the default 0.75 load factor, so the threshold
     * is 24. The 18 entries below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/search_fragment_body_0", R.layout.search_fragment_body);
      sKeys.put("layout/search_fragment_history_0", R.layout.search_fragment_history);
      sKeys.put("layout/search_fragment_input_0", R.layout.search_fragment_input);
      sKeys.put("layout/search_fragment_main_0", R.layout.search_fragment_main);
      sKeys.put("layout/search_fragment_result_0", R.layout.search_fragment_result);
      sKeys.put("layout/search_fragment_result_all_0", R.layout.search_fragment_result_all);
      sKeys.put("layout/search_fragment_result_tab_0", R.layout.search_fragment_result_tab);
      sKeys.put("layout/search_fragment_result_vertical_0", R.layout.search_fragment_result_vertical);
      sKeys.put("layout/search_fragment_suggestion_0", R.layout.search_fragment_suggestion);
      sKeys.put("layout-port/search_item_history_0", R.layout.search_item_history);
      sKeys.put("layout/search_item_history_0", R.layout.search_item_history);
      sKeys.put("layout/search_item_result_group_0", R.layout.search_item_result_group);
      sKeys.put("layout/search_item_result_vertical_artist_0", R.layout.search_item_result_vertical_artist);
      sKeys.put("layout/search_item_result_vertical_music_0", R.layout.search_item_result_vertical_music);
      sKeys.put("layout/search_item_result_vertical_playlist_0", R.layout.search_item_result_vertical_playlist);
      sKeys.put("layout-port/search_item_suggestion_0", R.layout.search_item_suggestion);
      sKeys.put("layout/search_item_suggestion_0", R.layout.search_item_suggestion);
      sKeys.put("layout/search_item_tab_0", R.layout.search_item_tab);
    }
  }
}
