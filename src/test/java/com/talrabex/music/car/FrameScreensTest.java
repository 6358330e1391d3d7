package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.car.common.utils.ToastUtils;
import com.talrabex.music.service.core.privacy.CubeUserPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The start chain's screens: agreement, album and artist pages, lyrics, settings, toasts. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.frame")
public class FrameScreensTest extends ProgramTestBase {


    @Test
    public void albumLinkOpensThePlaylistWithItsTracks() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://deeplink/album/p401?type=3&owner_id=710002")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_album_flow/albumFragment");
            waitForText(activity, "Road Trip");
            waitForText(activity, "Morning Drive");
            waitForText(activity, "Open Road");
        }
    }

    @Test
    public void artistLinkOpensTheArtistWithHisSongs() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://deeplink/artist/a203")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_artist_flow/artistFragment");
            waitForText(activity, "Fern Hollow");
            waitForText(activity, "Slow Rain");
        }
    }

    @Test
    public void settingsShowTheGuestEntriesAndOpenAbout() {
        agreed();
        try (ActivityController<MainActivity> controller = open("byted://link/settings/main")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_settings_flow/settingsMainFragment");
            String about = activity.getString(com.talrabex.music.car.settings.R.string.settings_str_function_title_about);
            waitForText(activity, about);
            List<String> texts = ScreenText.visibleTexts(activity);
            assertFalse("a guest sees account entries", texts.contains(
                    activity.getString(com.talrabex.music.car.settings.R.string.settings_str_function_title_unregister_account)));
            tapText(activity, about);
            waitForScreen(activity, "navigation_settings_flow/settingsAboutFragment");
        }
    }

    @Test
    public void settingsWebLinkShowsItsTitleAndLoadsTheDecodedAddress() {
        agreed();
        String url = System.getProperty("luna.api.host") + "/static/help.html";
        // Encoded as the settings page encodes its links.
        String encoded = com.talrabex.music.car.settings.page.web.WebExtKt.encode(url);
        try (ActivityController<MainActivity> controller = open("byted://link/settings/web?page_title=Driving%20help"
                + "&web_url_encoded=" + android.net.Uri.encode(encoded))) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_settings_flow/settingsWebFragment");
            waitForText(activity, "Driving help");
            waitFor("the page loaded", () -> {
                WebView web = findWebView(activity.getWindow().getDecorView());
                String loaded = web == null ? null : shadowOf(web).getLastLoadedUrl();
                return loaded != null && loaded.startsWith(url);
            });
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }




    /** A link the page follows. */
    private static android.webkit.WebResourceRequest request(String url) {
        return new android.webkit.WebResourceRequest() {
            @Override
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    @Test
    public void toastShowsTheTextThroughThePlatform() {
        agreed();
        try (ActivityController<MainActivity> controller = launch()) {
            MainActivity activity = controller.get();
            ToastUtils.INSTANCE.show("Added to liked songs", activity);
            waitFor("the toast", () -> "Added to liked songs".equals(ShadowToast.getTextOfLatestToast()));
            int shown = ShadowToast.shownToastCount();
            ToastUtils.INSTANCE.show("", activity);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("an empty message is no toast", shown, ShadowToast.shownToastCount());
        }
    }
}
