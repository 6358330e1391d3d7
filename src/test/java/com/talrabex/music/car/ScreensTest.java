package com.talrabex.music.car;


import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrabex.biz.playing.player.DefaultPlayerType;
import com.talrabex.biz.profile.IProfileService;
import com.talrabex.biz.playing.player.queue.dailymix.DailyMixPlaySource;
import com.talrabex.music.car.adaption.common.VoiceResult;
import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.search.result.subpage.SearchResultAllFragment;
import com.talrabex.player.api.LunaPlayer;
import com.talrabex.player.api.playercontroller.IPlayerController;
import com.talrabex.player.api.queue.souce.PlaySource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home, player and search screens, opened through MainActivity and its navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.screens")
public class ScreensTest extends ProgramTestBase {




    @Test
    public void titleBarOpensSearchAndSettings() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            activity.findViewById(com.talrabex.music.car.home_impl.R.id.home_entrance_search).performClick();
            waitForScreen(activity, "navigation_search_flow/searchMainFragment");
            activity.getOnBackPressedDispatcher().onBackPressed();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            activity.findViewById(com.talrabex.music.car.home_impl.R.id.home_btn_settings).performClick();
            waitForScreen(activity, "navigation_settings_flow/settingsMainFragment");
        }
    }


    static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }


    @Test
    public void meTabShowsTheSignedInUserHisEntrancesAndPlaylists() {
        agreed();
        IProfileService profile = signIn();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            androidx.recyclerview.widget.RecyclerView tabs =
                    activity.findViewById(com.talrabex.music.car.home_impl.R.id.rv_home_tab);
            waitFor("the home tabs", () -> tabs.getChildCount() >= 2);
            tabs.getChildAt(1).performClick();
            waitForText(activity, "Mira");
            waitForText(activity, activity.getString(com.talrabex.music.car.home_impl.R.string.home_me_stable_entrance_name_like));
            waitForText(activity, activity.getString(com.talrabex.music.car.home_impl.R.string.home_me_stable_entrance_name_history));
            waitForText(activity, "Mira's Mix");
        } finally {
            signOut(profile);
        }
    }

    @Test
    public void scenePageListsTheModesAndATapPlaysTheSceneOnTheMainPage() {
        IPlayerController player = playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            View entrance = activity.findViewById(com.talrabex.music.car.home_impl.R.id.home_music_mode_select_layout);
            waitFor("the scene entrance", entrance::isShown);
            entrance.performClick();
            waitForText(activity, "Night drive");
            tapText(activity, "Commute");
            waitFor("the Commute scene playing", () -> {
                PlaySource source = onPlayer(player, player::getPlaySource);
                return source instanceof DailyMixPlaySource
                        && Integer.valueOf(501).equals(((DailyMixPlaySource) source).getSceneModeId()) && playing(player);
            });
            // Back on the main page, its entrance names the scene.
            waitFor("the entrance naming the scene", () -> entrance.isShown() && "Commute".contentEquals(
                    ((TextView) activity.findViewById(com.talrabex.music.car.home_impl.R.id.home_tx_music_mode_select)).getText()));
        }
    }

    @Test
    public void meTabAsksAGuestToSignIn() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            androidx.recyclerview.widget.RecyclerView tabs =
                    activity.findViewById(com.talrabex.music.car.home_impl.R.id.rv_home_tab);
            waitFor("the home tabs", () -> tabs.getChildCount() >= 2);
            tabs.getChildAt(1).performClick(); // music first, then Me
            waitForScreen(activity, "navigation_account_flow/loginDialogFragment");
        }
    }

    @Test
    public void searchSuggestsAndATappedResultPlaysOnTheSubPlayerWhichTheAudioBarReopens() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://deeplink/search/main")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_search_flow/searchMainFragment");
            EditText input = activity.findViewById(com.talrabex.music.car.search.R.id.et_search_edit_input);
            input.setText("light");
            waitForText(activity, "City Lights");
            waitForText(activity, "Fern Light");

            input.setText("road");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Box<View> results = new Box<>();
            waitFor("Open Road among the results", () -> {
                Fragment all = find(activity.getSupportFragmentManager(), SearchResultAllFragment.class);
                results.set(all == null ? null : all.getView());
                return results.value != null && findText(results.value, "Open Road") != null;
            });
            tapText(results.value, "Open Road");
            IPlayerController sub = LunaPlayer.INSTANCE.getOrBuildPlayerController(DefaultPlayerType.INSTANCE.getSUB(), true);
            waitFor("Open Road on the sub player", () -> current(sub) != null
                    && "Open Road".contentEquals(current(sub).getTitle()));
            waitForScreen(activity, "navigation_sub_player_flow/subPlayerFragment");

            // Leaving the sub player keeps its track in the audio bar, whose tap brings the sub player back.
            activity.getOnBackPressedDispatcher().onBackPressed();
            waitFor("leaving the sub player", () -> !destination(activity).endsWith("/subPlayerFragment"));
            shownView(activity, com.talrabex.music.car.player.ui.R.id.cl_audio_bar_root, "the audio bar").performClick();
            waitForScreen(activity, "navigation_sub_player_flow/subPlayerFragment");
        }
    }

    static View shownView(MainActivity activity, int id, String what) {
        Box<View> view = new Box<>();
        waitFor(what, () -> {
            view.set(activity.findViewById(id));
            return view.value != null && view.value.isShown();
        });
        return view.value;
    }

    @Test
    public void queueButtonOfTheSongPageOpensTheQueueWithThePlayingTrack() {
        IPlayerController player = playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            shownView(activity, com.talrabex.music.car.player.ui.R.id.player_ui_img_playlist, "the queue button").performClick();
            waitForScreen(activity, "main_nav_graph/playListDialogFragment");
            waitFor("the playing track in the queue",
                    () -> dialogHolding(activity, current(player).getTitle().toString()) != null);
        }
    }

    @Test
    public void playButtonOfTheSongPageShowsPauseWhilePlayingAndPlayOnceTappedToPause() {
        IPlayerController player = playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            com.talrabex.music.car.player.widget.MusicFuncBtnView button = (com.talrabex.music.car.player.widget.MusicFuncBtnView)
                    shownView(activity, com.talrabex.music.car.player.ui.R.id.player_ui_img_play, "the play button");
            waitFor("the pause icon while playing", () -> shows(button.getInnerImageView(), com.talrabex.music.car.player.ui.R.drawable.player_ui_ic_pause));
            button.performClick();
            waitFor("the play icon once paused", () -> paused(player)
                    && shows(button.getInnerImageView(), com.talrabex.music.car.player.ui.R.drawable.player_ui_ic_play));
        }
    }

    /** Whether the image shows the drawable of the id (the placeholder art differs in colour). */
    static boolean shows(android.widget.ImageView image, int drawable) {
        android.graphics.drawable.Drawable shown = image.getDrawable();
        return shown instanceof android.graphics.drawable.GradientDrawable
                && ((android.graphics.drawable.GradientDrawable) shown).getColor().equals(
                ((android.graphics.drawable.GradientDrawable) image.getContext().getDrawable(drawable)).getColor());
    }

    /** Every view of the id inside the root, shown or not. */
    static java.util.List<View> allViews(View root, int id, java.util.List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                allViews(((android.view.ViewGroup) root).getChildAt(i), id, out);
            }
        }
        return out;
    }

    static boolean coverShown(MainActivity activity) {
        java.util.List<View> covers = allViews(activity.getWindow().getDecorView(),
                com.talrabex.music.car.player.ui.R.id.player_ui_audio_cover, new java.util.ArrayList<>());
        return !covers.isEmpty() && covers.stream().anyMatch(View::isShown);
    }

    @Test
    public void voiceKeysShowAndHideTheLyricAndTheQueueOnThePlayerPage() {
        playingRecommendations();
        java.util.Map<String, Integer> results = new java.util.concurrent.ConcurrentHashMap<>();
        com.talrabex.music.car.adaption.common.VoiceResultHandler host = recordVoiceResults(results);
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            waitFor("the song cover", () -> coverShown(activity));
            com.talrabex.music.car.adaption.framework.VoiceManager voice = com.talrabex.music.car.adaption.framework.VoiceManager.INSTANCE;

            voice.execute("OPEN_LYRIC", "");
            waitFor("the lyric in place of the cover", () -> Integer.valueOf(VoiceResult.SUCCESS).equals(results.get("OPEN_LYRIC"))
                    && !coverShown(activity));
            voice.execute("CLOSE_LYRIC", "");
            waitFor("the cover back", () -> Integer.valueOf(VoiceResult.SUCCESS).equals(results.get("CLOSE_LYRIC")) && coverShown(activity));

            voice.execute("OPEN_PLAYLIST", "");
            waitForScreen(activity, "main_nav_graph/playListDialogFragment");
            waitFor("the open result", () -> Integer.valueOf(VoiceResult.SUCCESS).equals(results.get("OPEN_PLAYLIST")));
            voice.execute("CLOSE_PLAYLIST", "");
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            waitFor("the close result", () -> Integer.valueOf(VoiceResult.SUCCESS).equals(results.get("CLOSE_PLAYLIST")));
        } finally {
            restoreVoiceResults(host);
        }
    }

    @Test
    public void soundSettingsDialogShowsTheQualityAndEffectTabsAndRefusesAMemberOnlyQualityUnpaid() {
        agreed();
        IProfileService profile = signIn();
        IPlayerController player = playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            shownView(activity, com.talrabex.music.car.player.ui.R.id.player_ui_sound_quality_tag, "the quality tag").performClick();
            waitForScreen(activity, "main_nav_graph/songSoundSettingDialogFragment");
            Box<View> dialog = new Box<>();
            waitFor("the quality choices", () -> {
                dialog.set(dialogHolding(activity, "Playing user selected quality good"));
                return dialog.value != null;
            });
            for (String choice : new String[]{"Player ui music sound quality name", "Player ui music sound effect name",
                    "Playing user selected quality auto", "Playing user selected quality lossless",
                    "Playing user selected quality excellent", "Playing user selected quality regular"}) {
                org.junit.Assert.assertNotNull(choice, findText(dialog.value, choice));
            }
            // A member-only choice, the billing unpaid: the player refuses it, the dialog stays and tells so.
            org.robolectric.shadows.ShadowToast.reset();
            tapText(dialog.value, "Playing user selected quality lossless");
            waitFor("the refusal", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
            org.junit.Assert.assertEquals("auto", selectedQuality(player));
            org.junit.Assert.assertEquals("main_nav_graph/songSoundSettingDialogFragment", destination(activity));
        } finally {
            signOut(profile);
        }
    }

    @Test
    public void heartOfTheSongPageAddsTheTrackToTheLikedListAndASecondTapTakesItOut() {
        agreed();
        IProfileService profile = signIn();
        IPlayerController player = playingRecommendations();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_home_flow/homeFragment");
            Box<View> heart = new Box<>();
            waitFor("the song page's heart", () -> {
                Fragment page = find(activity.getSupportFragmentManager(), com.talrabex.music.car.player.ui.vp.SongFragment.class);
                heart.set(page == null || page.getView() == null ? null
                        : page.getView().findViewById(com.talrabex.music.car.player.ui.R.id.fav_favorite_img));
                return heart.value != null && heart.value.isShown();
            });
            String name = current(player).getTitle().toString();
            boolean before = liked(name);
            heart.value.performClick();
            waitFor("the tap on the server", () -> liked(name) != before);
            passTime(1_000); // the click debounce
            heart.value.performClick();
            waitFor("the second tap on the server", () -> liked(name) == before);
        } finally {
            signOut(profile);
        }
    }

    @Test
    public void playlistRanksFollowTheirRowsWhenARowAboveIsTakenOutOrPutBack() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(controller.get());
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(controller.get()));
            list.setItemAnimator(null); // as the playlist screen has it
            com.talrabex.music.car.album_impl.playlist.PlayListAdapter adapter =
                    new com.talrabex.music.car.album_impl.playlist.PlayListAdapter((id, song) -> kotlin.Unit.INSTANCE, () -> "");
            list.setAdapter(adapter);
            org.junit.Assert.assertEquals("1 A, 2 B, 3 C", ranks(list, adapter, "A", "B", "C"));
            org.junit.Assert.assertEquals("1 B, 2 C", ranks(list, adapter, "B", "C"));
            org.junit.Assert.assertEquals("1 A, 2 B, 3 C", ranks(list, adapter, "A", "B", "C"));
        }
    }

    /** Submits tracks of the names to the playlist's adapter and reads each shown row as "rank title". */
    static String ranks(androidx.recyclerview.widget.RecyclerView list,
            com.talrabex.music.car.album_impl.playlist.PlayListAdapter adapter, String... names) {
        java.util.List<com.talrabex.music.common.idl.entity.media.NetMediaEntity> rows = new java.util.ArrayList<>();
        for (String name : names) {
            rows.add(new com.google.gson.Gson().fromJson("{\"media_id\":\"" + name + "\",\"track_entity\":{\"base_info\":{\"id\":\""
                    + name + "\",\"name\":\"" + name + "\"}}}", com.talrabex.music.common.idl.entity.media.NetMediaEntity.class));
        }
        Box<Boolean> committed = new Box<>();
        adapter.submitList(rows, () -> committed.set(true));
        waitFor("the list committed", () -> Boolean.TRUE.equals(committed.value));
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 1000);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(((TextView) row.findViewById(com.talrabex.music.car.album_impl.R.id.tvRank)).getText() + " "
                    + ((TextView) row.findViewById(com.talrabex.music.car.album_impl.R.id.tvTitle)).getText());
        }
        return String.join(", ", shown);
    }

    /** Whether the server's liked list of the signed-in user holds the track, read through the playlist service. */
    static boolean liked(String name) {
        com.talrabex.biz.playing.playlist.IPlaylistService lists = com.talrabex.music.open.sdk.api.main.ILunaClient.Companion
                .inst().get(com.talrabex.biz.playing.playlist.IPlaylistService.class);
        com.talrabex.music.common.idl.entity.playlist.NetPlaylist likedList =
                await(lists.getAllMyPlaylist(null, 20)).getData().getPlaylists().get(0);
        for (com.talrabex.music.common.idl.entity.media.NetMediaEntity m
                : await(lists.getPlaylistDetail(likedList, null, 50)).getData().getMediaEntities()) {
            if (m.getTrackEntity() != null && name.equals(m.getTrackEntity().getBaseInfo().getName())) {
                return true;
            }
        }
        return false;
    }

    static String selectedQuality(IPlayerController player) {
        return onPlayer(player, () -> com.talrabex.biz.playing.IPlayingServiceKt.getPlayingService()
                .getQualityManager().getUserSelectedQuality().getLabel());
    }
}
