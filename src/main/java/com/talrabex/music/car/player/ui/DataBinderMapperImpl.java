/*
 * Resolves Android data-binding classes for this module's layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 13, which picks a
 * switch case. Within that case, the root view's tag string decides which binding implementation
 * is built, so one resource can yield either a default or a port-qualified binding. getLayoutId
 * runs the reverse path, from tag string to resource id, and convertBrIdToString turns a binding
 * variable id into its name. All lookup tables are static, filled once in static initializers and
 * only read afterwards.
 */
package com.talrabex.music.car.player.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrabex.music.car.player.ui.databinding.LongTextAudioFullTitleLayoutBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiAudioBarBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiAudioBarContainerBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiPlayListFragmentBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiPlayListItemBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongArtistItemBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongArtistListFragmentBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentBindingPortImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentPortBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentWideBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongPlayControlFragmentBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongPlayControlFragmentBindingPortImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSoundEffectItemBindingImpl;
import com.talrabex.music.car.player.ui.databinding.PlayerUiSoundQualityItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's own layouts, plugged into the data binding library through the
 * DataBinderMapper overrides below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 13 and serve as switch case labels in
   * getDataBinder. They must stay above 0, because 0 is what SparseIntArray.get returns for an
   * unknown resource id, and that value is read as "not ours".
   */
  private static final int LAYOUT_LONGTEXTAUDIOFULLTITLELAYOUT = 1;

  private static final int LAYOUT_PLAYERUIAUDIOBAR = 2;

  private static final int LAYOUT_PLAYERUIAUDIOBARCONTAINER = 3;

  private static final int LAYOUT_PLAYERUIPLAYLISTFRAGMENT = 4;

  private static final int LAYOUT_PLAYERUIPLAYLISTITEM = 5;

  private static final int LAYOUT_PLAYERUISONGARTISTITEM = 6;

  private static final int LAYOUT_PLAYERUISONGARTISTLISTFRAGMENT = 7;

  private static final int LAYOUT_PLAYERUISONGITEMFRAGMENT = 8;

  private static final int LAYOUT_PLAYERUISONGITEMFRAGMENTPORT = 9;

  private static final int LAYOUT_PLAYERUISONGITEMFRAGMENTWIDE = 10;

  private static final int LAYOUT_PLAYERUISONGPLAYCONTROLFRAGMENT = 11;

  private static final int LAYOUT_PLAYERUISOUNDEFFECTITEM = 12;

  private static final int LAYOUT_PLAYERUISOUNDQUALITYITEM = 13;

  /**
   * Maps an R.layout id to its local number. The capacity of 13 equals the number of puts in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout resource is registered once, even when it has a port-qualified variant, because
    // the variant is told apart later by the view tag rather than by the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_text_audio_full_title_layout, LAYOUT_LONGTEXTAUDIOFULLTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_audio_bar, LAYOUT_PLAYERUIAUDIOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_audio_bar_container, LAYOUT_PLAYERUIAUDIOBARCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_play_list_fragment, LAYOUT_PLAYERUIPLAYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_play_list_item, LAYOUT_PLAYERUIPLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_song_artist_item, LAYOUT_PLAYERUISONGARTISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_song_artist_list_fragment, LAYOUT_PLAYERUISONGARTISTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_song_item_fragment, LAYOUT_PLAYERUISONGITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_song_item_fragment_port, LAYOUT_PLAYERUISONGITEMFRAGMENTPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_song_item_fragment_wide, LAYOUT_PLAYERUISONGITEMFRAGMENTWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_song_play_control_fragment, LAYOUT_PLAYERUISONGPLAYCONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_sound_effect_item, LAYOUT_PLAYERUISOUNDEFFECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_ui_sound_quality_item, LAYOUT_PLAYERUISOUNDQUALITYITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other modules' mappers are returned here so that layouts and binding ids not listed in this
    // class can be resolved by them. The capacity of 5 matches the number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.album_api.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.common.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.navigation.DataBinderMapperImpl());
    result.add(new com.talrabex.music.car.styles.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get yields null for any id outside 0 to 8, so callers get null rather than an
   * exception for a variable id this module does not declare.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Builds the binding for a single root view, or returns null when the layout id is not one of
   * this module's 13.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId comes back as 0 from the SparseIntArray, which fails the > 0 test and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other modules'
      // layouts never reach the null-tag exception here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws IllegalArgumentException, so a known
      // layout never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_LONGTEXTAUDIOFULLTITLELAYOUT: {
          // The tag must match exactly. A view inflated from a different layout but passed with
          // this layout's id is rejected with the received tag in the message.
          if ("layout/long_text_audio_full_title_layout_0".equals(tag)) {
            return new LongTextAudioFullTitleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for long_text_audio_full_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIAUDIOBAR: {
          if ("layout/player_ui_audio_bar_0".equals(tag)) {
            return new PlayerUiAudioBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_audio_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIAUDIOBARCONTAINER: {
          if ("layout/player_ui_audio_bar_container_0".equals(tag)) {
            return new PlayerUiAudioBarContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_audio_bar_container is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIPLAYLISTFRAGMENT: {
          if ("layout/player_ui_play_list_fragment_0".equals(tag)) {
            return new PlayerUiPlayListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_play_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUIPLAYLISTITEM: {
          if ("layout/player_ui_play_list_item_0".equals(tag)) {
            return new PlayerUiPlayListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_play_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUISONGARTISTITEM: {
          if ("layout/player_ui_song_artist_item_0".equals(tag)) {
            return new PlayerUiSongArtistItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_song_artist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUISONGARTISTLISTFRAGMENT: {
          if ("layout/player_ui_song_artist_list_fragment_0".equals(tag)) {
            return new PlayerUiSongArtistListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_song_artist_list_fragment is invalid. Received: " + tag);
        }
        // Layout 8 has two variants that share one resource id. For example, a tag of
        // "layout-port/player_ui_song_item_fragment_0" matches the first test and yields the Port
        // binding, while "layout/player_ui_song_item_fragment_0" yields the default one.
        case  LAYOUT_PLAYERUISONGITEMFRAGMENT: {
          if ("layout-port/player_ui_song_item_fragment_0".equals(tag)) {
            return new PlayerUiSongItemFragmentBindingPortImpl(bindingComponent, view);
          }
          if ("layout/player_ui_song_item_fragment_0".equals(tag)) {
            return new PlayerUiSongItemFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_song_item_fragment is invalid. Received: " + tag);
        }
        // This is a separate resource (local number 9) whose name ends in _port, not the
        // port-qualified variant of layout 8 handled above, so it has only one tag and one binding
        // class.
        case  LAYOUT_PLAYERUISONGITEMFRAGMENTPORT: {
          if ("layout/player_ui_song_item_fragment_port_0".equals(tag)) {
            return new PlayerUiSongItemFragmentPortBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_song_item_fragment_port is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUISONGITEMFRAGMENTWIDE: {
          if ("layout/player_ui_song_item_fragment_wide_0".equals(tag)) {
            return new PlayerUiSongItemFragmentWideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_song_item_fragment_wide is invalid. Received: " + tag);
        }
        // As with layout 8, the port-qualified tag and the default tag share one resource id and
        // are split here by the tag string alone.
        case  LAYOUT_PLAYERUISONGPLAYCONTROLFRAGMENT: {
          if ("layout-port/player_ui_song_play_control_fragment_0".equals(tag)) {
            return new PlayerUiSongPlayControlFragmentBindingPortImpl(bindingComponent, view);
          }
          if ("layout/player_ui_song_play_control_fragment_0".equals(tag)) {
            return new PlayerUiSongPlayControlFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_song_play_control_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUISOUNDEFFECTITEM: {
          if ("layout/player_ui_sound_effect_item_0".equals(tag)) {
            return new PlayerUiSoundEffectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_sound_effect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERUISOUNDQUALITYITEM: {
          if ("layout/player_ui_sound_quality_item_0".equals(tag)) {
            return new PlayerUiSoundQualityItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_ui_sound_quality_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Both null tags and unknown
   * tags give 0, which is below every valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Two different tags can yield the same id. For example,
    // "layout-port/player_ui_song_play_control_fragment_0" and
    // "layout/player_ui_song_play_control_fragment_0" both return
    // R.layout.player_ui_song_play_control_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. A null or empty array gives null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence. No layout in this class
      // builds a binding from several root views, so every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class, so the id-to-name table is built only when convertBrIdToString first touches it,
   * following Java's rule that a class is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the ids 0 to 8 put below. Each index is a binding variable id and each
     * value is its name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is paired with "_all", which is listed like any other variable name.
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

  /**
   * Holder class for the tag-to-layout table, built lazily on the first getLayoutId call by the
   * same class-initialization rule.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 15 tags for 13 layouts, because layouts 8 and 11 each contribute a port-qualified tag
     * and a default tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/long_text_audio_full_title_layout_0", R.layout.long_text_audio_full_title_layout);
      sKeys.put("layout/player_ui_audio_bar_0", R.layout.player_ui_audio_bar);
      sKeys.put("layout/player_ui_audio_bar_container_0", R.layout.player_ui_audio_bar_container);
      sKeys.put("layout/player_ui_play_list_fragment_0", R.layout.player_ui_play_list_fragment);
      sKeys.put("layout/player_ui_play_list_item_0", R.layout.player_ui_play_list_item);
      sKeys.put("layout/player_ui_song_artist_item_0", R.layout.player_ui_song_artist_item);
      sKeys.put("layout/player_ui_song_artist_list_fragment_0", R.layout.player_ui_song_artist_list_fragment);
      // Both the port and default tags of the song item fragment map to one resource id. The port
      // binding is then chosen in getDataBinder by comparing the tag again.
      sKeys.put("layout-port/player_ui_song_item_fragment_0", R.layout.player_ui_song_item_fragment);
      sKeys.put("layout/player_ui_song_item_fragment_0", R.layout.player_ui_song_item_fragment);
      sKeys.put("layout/player_ui_song_item_fragment_port_0", R.layout.player_ui_song_item_fragment_port);
      sKeys.put("layout/player_ui_song_item_fragment_wide_0", R.layout.player_ui_song_item_fragment_wide);
      // Same pairing for the play control fragment. Removing either tag here would make
      // getLayoutId return 0 for views inflated from that variant.
      sKeys.put("layout-port/player_ui_song_play_control_fragment_0", R.layout.player_ui_song_play_control_fragment);
      sKeys.put("layout/player_ui_song_play_control_fragment_0", R.layout.player_ui_song_play_control_fragment);
      sKeys.put("layout/player_ui_sound_effect_item_0", R.layout.player_ui_sound_effect_item);
      sKeys.put("layout/player_ui_sound_quality_item_0", R.layout.player_ui_sound_quality_item);
    }
  }
}
