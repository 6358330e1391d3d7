package com.talrabex.music.car;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.widget.ImageView;

import com.talrabex.music.car.app.framework.ui.MainActivity;
import com.talrabex.music.common.idl.entity.image.NetUrlInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Covers, loaded through the app's image addresses from the API server's shipped images. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.covers")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, also through Glide's transformations
public class CoversTest extends ProgramTestBase {

    @Test
    public void albumPageShowsItsCover() throws java.io.IOException {
        agreed();
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/com/talrabex/stub/server/static/cover_dawn.png"));
        Bitmap shipped = BitmapFactory.decodeByteArray(png, 0, png.length);
        int colour = shipped.getPixel(shipped.getWidth() / 2, shipped.getHeight() / 2);
        try (ActivityController<MainActivity> controller = open("byted://deeplink/album/p401?type=3&owner_id=710002")) {
            MainActivity activity = controller.get();
            waitForScreen(activity, "navigation_album_flow/albumFragment");
            waitFor("Road Trip's cover", () -> {
                ImageView cover = activity.findViewById(com.talrabex.music.car.album_impl.R.id.ivCover);
                Drawable d = cover == null ? null : cover.getDrawable();
                if (!(d instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour;
            });
        }
    }

    @Test
    public void completeCoverAddressStaysValidThroughAParcel() {
        NetUrlInfo info = new NetUrlInfo();
        info.setUrls(java.util.Collections.singletonList("http://127.0.0.1/static/cover_dawn.png"));
        info.setNeedCompleteUrl(true);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue("a complete address with no uri is still valid after a parcel",
                NetUrlInfo.CREATOR.createFromParcel(parcel).isValidUrl());
        parcel.recycle();
    }
}
