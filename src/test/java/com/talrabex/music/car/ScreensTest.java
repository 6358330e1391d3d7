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


    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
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
}
