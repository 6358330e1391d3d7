package com.talrabex.music.car;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrabex.music.car.app.framework.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens on a phone of 360 x 740 dp held upright, drawn with native graphics: from the first start each
 * way in, up to three taps deep, is followed by a finger's tap, and every control the walk meets must have a
 * size, lie on the screen and take the tap (a covered one does not).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xxhdpi", instrumentedPackages = "com.talrabex.stub.sandbox.phone")
public class PhoneWalkTest extends ProgramTestBase {

    private static final String HOME = "navigation_home_flow/homeFragment";

    @Test
    public void eachWayInFromTheStartIsShownAndReachedByTouch() {
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_agreement_flow/agreementFragment");
            onScreen(view(activity, com.talrabex.music.car.home_impl.R.id.btn_agreement_unused));
            tap(view(activity, com.talrabex.music.car.home_impl.R.id.btn_agreement_agree));
            waitForScreen(activity, HOME);
            agreed();
            waitFor("the song page", () -> onScreen(activity, com.talrabex.music.car.player.ui.R.id.player_ui_img_play) != null);
            for (int id : new int[] {com.talrabex.music.car.player.ui.R.id.player_ui_audio_cover,
                    com.talrabex.music.car.player.ui.R.id.player_ui_song_name,
                    com.talrabex.music.car.player.ui.R.id.player_ui_song_artist,
                    com.talrabex.music.car.player.ui.R.id.fav_favorite_img,
                    com.talrabex.music.car.player.ui.R.id.player_ui_seek_bar,
                    com.talrabex.music.car.player.ui.R.id.player_ui_img_loop_mode,
                    com.talrabex.music.car.player.ui.R.id.player_ui_img_pre,
                    com.talrabex.music.car.player.ui.R.id.player_ui_img_next}) {
                onScreen(shownOnScreen(activity, id));
            }

            tap(view(activity, com.talrabex.music.car.home_impl.R.id.home_btn_settings));
            waitForScreen(activity, "navigation_settings_flow/settingsMainFragment");
            RecyclerView settings = view(activity, com.talrabex.music.car.settings.R.id.rv_settings);
            waitFor("the settings entries", () -> settings.getChildCount() > 0);
            tapSettingsEntry(activity, activity.getString(com.talrabex.music.car.settings.R.string.settings_str_function_title_about), "settingsAboutFragment");
            tap(view(activity, com.talrabex.music.car.settings.R.id.btn_settings_back));
            tap(view(activity, com.talrabex.music.car.settings.R.id.btn_settings_back));
            waitForScreen(activity, HOME);

            tap(view(activity, com.talrabex.music.car.home_impl.R.id.home_entrance_search));
            waitForScreen(activity, "navigation_search_flow/searchMainFragment");
            onScreen(view(activity, com.talrabex.music.car.search.R.id.et_search_edit_input));
            tap(view(activity, com.talrabex.music.car.search.R.id.btn_search_back2));
            waitForScreen(activity, HOME);

            tap(view(activity, com.talrabex.music.car.home_impl.R.id.home_music_mode_select_layout));
            waitFor("the scene page", () -> drawn(activity) && onScreen(activity, com.talrabex.music.car.home_impl.R.id.btn_home_scene_back) != null);
            tap(onScreen(activity, com.talrabex.music.car.home_impl.R.id.btn_home_scene_back));
            waitFor("the song page again", () -> drawn(activity) && onScreen(activity, com.talrabex.music.car.player.ui.R.id.player_ui_img_playlist) != null);

            tap(shownOnScreen(activity, com.talrabex.music.car.player.ui.R.id.player_ui_img_playlist));
            waitForScreen(activity, "main_nav_graph/playListDialogFragment");
            onScreen(shownOnScreen(activity, com.talrabex.music.car.player.ui.R.id.tv_playlist_title));
            onScreen(shownOnScreen(activity, com.talrabex.music.car.player.ui.R.id.btn_playlist_change_mode));
            back(activity);
            waitForScreen(activity, HOME);
            tap(shownOnScreen(activity, com.talrabex.music.car.player.ui.R.id.player_ui_sound_quality_tag));
            waitForScreen(activity, "main_nav_graph/songSoundSettingDialogFragment");
            onScreen(shownOnScreen(activity, com.talrabex.music.car.player.ui.R.id.player_ui_song_sound_tl));
            back(activity);
            waitForScreen(activity, HOME);

            RecyclerView tabs = view(activity, com.talrabex.music.car.home_impl.R.id.rv_home_tab);
            waitFor("the home tabs", () -> tabs.getChildCount() >= 2);
            tap(tabs.getChildAt(1));
            waitForScreen(activity, "navigation_account_flow/loginDialogFragment");
            waitFor("the sign-in code", () -> onScreen(activity, com.talrabex.biz.profile.impl.R.id.profile_authorization_qr_code_iv) != null);
            tap(onScreen(activity, com.talrabex.biz.profile.impl.R.id.btn_profile_authorization_close));
            waitForScreen(activity, HOME);
        }
    }

    private static <T extends View> T view(MainActivity activity, int id) {
        T view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /** Of the views with the id in the activity's windows (a pager keeps pages beside the screen), the one wholly on it. */
    private static View shownOnScreen(MainActivity activity, int id) {
        View view = onScreen(activity, id);
        if (view == null) {
            fail(activity.getResources().getResourceEntryName(id) + " is not shown on the screen");
        }
        return view;
    }

    private static View onScreen(MainActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (android.view.Window window : windows(activity)) {
            View found = onScreen(window.getDecorView(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View onScreen(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && whollyOnScreen(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = onScreen(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Fails unless the view is shown with a size and lies wholly on the screen; returns it. */
    private static View onScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies off the screen at " + at[0] + "," + at[1], whollyOnScreen(view));
        return view;
    }

    private static boolean whollyOnScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= screen.widthPixels
                && at[1] + view.getHeight() <= screen.heightPixels;
    }

    /** Taps the settings entry showing the text, then waits for the page it opens. */
    private static void tapSettingsEntry(MainActivity activity, String text, String page) {
        View shown = findText(activity.getWindow().getDecorView(), text);
        if (shown == null) {
            fail("no \"" + text + "\" on the screen");
        }
        tap(shown);
        waitForScreen(activity, "navigation_settings_flow/" + page);
    }

    /** Draws the activity's window as the screen does each frame: a pager slides on as it is drawn. */
    private static boolean drawn(MainActivity activity) {
        View window = activity.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The back key, pressed while the top window (the dialog's, when one shows) has the focus. */
    private static void back(MainActivity activity) {
        java.util.List<android.view.Window> shown = windows(activity);
        View top = shown.get(shown.size() - 1).getDecorView();
        top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the centre of the view, through its window: a view covered by another does not get it. */
    private static void tap(View view) {
        onScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
