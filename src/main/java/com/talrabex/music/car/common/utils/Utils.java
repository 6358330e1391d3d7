/*
 * Static helpers for device info, screen size, request signing, dates, touch hit tests and
 * activity launching. Screen width, height and a width*height string are cached in static fields.
 * computeScreenSize writes the two sizes, the getters fill their caches on first use under a lock
 * on Utils.class, and resetScreenSize zeroes the sizes. safeStartActivityByLink builds a view
 * intent and hands it to startActivity, which can pick a target display through getDisplayId.
 */
package com.talrabex.music.car.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrabex.music.service.core.common.LifecycleMgr;
import com.talrabex.music.service.core.config.CubePlatformConfig;
import com.talrabex.music.service.core.context.CubeContext;
import com.talrabex.music.service.core.log.CubeLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public final class Utils {
    private Utils() {
    }

    private static final String TAG = "Utils";

    private static float glideSizeMultiplier;

    /**
     * 屏幕宽高
     */
    private static int screenWidth, screenHeight;

    /**
     * 「宽*高」的屏幕像素缓存
     */
    private static String displaySolution;

    /**
     * 计算屏幕宽高并缓存.
     *
     * @param context 环境对象
     * @return 屏幕的宽高像素组 (宽，高)
     */
    @Nullable
    public static int[] computeScreenSize(@NonNull Context context) {
        // When no WindowManager is available it returns null and leaves the cached sizes as they
        // were.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return null;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Both sizes are stored into the static caches as a side effect before the pair is
        // returned.
        int height = (screenHeight = displayMetrics.heightPixels);
        return new int[]{
                (screenWidth = displayMetrics.widthPixels),
                height
        };
    }

    private static final int COLOR_WITH_ALPHA_LENGTH = 8;

    /**
     * 去掉颜色中的透明部分.
     * @param originColor 原色值.
     * @return 处理后的色值.
     */
    public static String removeAlphaSegment(@Nullable String originColor) {
        if (!TextUtils.isEmpty(originColor) && originColor.startsWith("#")) {
            String[] splits = originColor.split("#");
            // Splitting "#80FF0000" on '#' yields an empty first element and "80FF0000". Any other
            // count, such as from a second '#', leaves the input unchanged.
            if (splits.length != 2) {
                return originColor;
            }

            String originHexColor = splits[1];
            // Eight hex digits are read as AARRGGBB and the first two are dropped, so "#80FF0000"
            // becomes "#FF0000". Six-digit colors pass through unchanged.
            if (originHexColor.length() == COLOR_WITH_ALPHA_LENGTH) {
                originColor = "#" + originHexColor.substring(2);
            }
        }

        return originColor;
    }

    /**
     * @return 获取设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @return 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return 获取外引设备的产品名称
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * @return 获取操作系统名称
     */
    public static String getDeviceOS() {
        return "android";
    }

    /**
     * @return 分辨率
     */
    @NonNull
    public static String getDeviceResolution(@NonNull Context context) {
        // Double-checked lazy init: once the string exists the lock is skipped, and the check is
        // repeated inside the lock so only one thread builds it. If the sizes are still 0, "0*0"
        // is cached.
        if (!TextUtils.isEmpty(displaySolution)) return displaySolution;
        synchronized (Utils.class) {
            if (TextUtils.isEmpty(displaySolution)) {
                computeScreenSize(context);
                displaySolution = screenWidth + "*" + screenHeight;
            }
        }
        return displaySolution;
    }

    public static String getDeviceType() {
        return "2";
    }

    /**
     * @return 获取外引产品的版本号
     */
    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long getNonce() {
        // "%6d0" pads the last six digits of the millisecond clock to width six and appends a 0,
        // and trim removes the padding. A remainder of 42 gives "    420", then 420, so the nonce
        // is that remainder times ten.
        return Long.parseLong(String.format(Locale.getDefault(), "%6d0", System.currentTimeMillis() % 1000000).trim());
    }

    /**
     * @return 获取Real高度
     */
    public static int getRealHeightPixels(@NonNull Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int mRealSizeHeight = 0;
        @SuppressLint("PrivateApi") Class displayClass;
        try {
            // Calls Display.getRealMetrics through reflection. Any reflective failure is printed
            // and the method returns 0.
            displayClass = Class.forName("android.view.Display");

            Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            mRealSizeHeight = dm.heightPixels;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                InvocationTargetException e) {
            e.printStackTrace();
        }
        return mRealSizeHeight;
    }

    /**
     * @return 获取屏幕高度
     */
    public static int getScreenHeight(@NonNull Context context) {
        // Zero means not yet computed, so the double-checked pattern measures again, including
        // after resetScreenSize. computeScreenSize fills both sizes, so this also readies
        // getScreenWidth.
        if (screenHeight != 0) return screenHeight;
        synchronized (Utils.class) {
            if (screenHeight == 0) {
                computeScreenSize(context);
            }
        }
        return screenHeight;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(@NonNull Context context) {
        if (screenWidth != 0) return screenWidth;
        synchronized (Utils.class) {
            if (screenWidth == 0) {
                computeScreenSize(context);
            }
        }
        return screenWidth;
    }

    /**
     * @return 根据参数计算的签名(sign)
     */
    public static String getSignature(String AK, long timestamp, long nonce) {
        // Uses an empty pass_back, which sorts first and adds no characters to the joined string.
        return getSignature(AK, timestamp, nonce, "");
    }

    /**
     * 将参数排序拼接后做 SHA1 得到签名.
     */
    public static String getSignature(String AK, long timestamp, long nonce, String pass_back) {
        List<String> list = new ArrayList<>(4);
        list.add(AK);
        list.add(String.valueOf(timestamp));
        list.add(String.valueOf(nonce));
        list.add(pass_back);
        // Sorting makes the result independent of argument order. AK "b", timestamp 100, nonce 20
        // and an empty pass_back sort as strings to "", "100", "20", "b", then join to "10020b"
        // before hashing.
        Collections.sort(list);
        String element = list.stream().collect(Collectors.joining());
        return sha1(element);
    }

    public static int getStatusBarHeight(@NonNull Context context) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name. An id of 0 means it was
        // not found, and the result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * @return 获取Timestamp
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * 判断两个时间戳时间是不是同一天
     *
     * @return 当为同一天返回true，否则返回false
     */
    public static boolean isSameData(Long dateOne, Long dateTwo) {
        try {
            Calendar calDateA = Calendar.getInstance();
            Calendar calDateB = Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

            // Formatting to yyyyMMdd and parsing back gives midnight of each day in the default
            // time zone, and isSameDay then compares the calendar fields. A parse failure is
            // printed and reported as false.
            String val1 = sdf1.format(dateOne);
            String val2 = sdf2.format(dateTwo);
            Date date1 = sdf1.parse(val1);
            Date date2 = sdf2.parse(val2);
            calDateA.setTime(date1);
            calDateB.setTime(date2);
            return isSameDay(calDateA, calDateB);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isSameDay(Calendar dayA, Calendar dayB) {
        // Two days match only when era, year and day of year all agree. A null calendar gives
        // false.
        return dayA != null && dayB != null
                && dayA.get(Calendar.ERA) == dayB.get(Calendar.ERA)
                && dayA.get(Calendar.YEAR) == dayB.get(Calendar.YEAR)
                && dayA.get(Calendar.DAY_OF_YEAR) == dayB.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isTouchOnView(@Nullable MotionEvent motionEvent, @Nullable View view) {
        if (motionEvent == null || view == null) return false;
        if (view.getVisibility() != View.VISIBLE) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Raw screen coordinates are compared with the view's on-screen box, edges included. A
        // 50x40 view at (100, 200) accepts x from 100 to 150 and y from 200 to 240.
        return (motionEvent.getRawX() >= location[0] && motionEvent.getRawX() <= location[0] + view.getWidth()
                && motionEvent.getRawY() >= location[1] && motionEvent.getRawY() <= location[1] + view.getHeight());
    }

    /**
     * 重置屏幕尺寸. {@link Utils#getScreenHeight(Context)}, {@link Utils#getScreenWidth(Context)}
     */
    public static void resetScreenSize() {
        // Only the two size caches are cleared; displaySolution keeps its current value.
        screenWidth = 0;
        screenHeight = 0;
    }

    /**
     * 跳转到应用内的必要和安全性校验. {@link Utils#safeStartActivityByLink(String, int)}
     *
     * @param link 链接地址
     */
    @SuppressWarnings("unused")
    public static void safeStartActivityByLink(String link) {
        safeStartActivityByLink(link, 0);
    }

    /**
     * 跳转到应用内的必要和安全性校验.
     *
     * @param link  链接地址
     * @param flags 标记信息
     */
    public static void safeStartActivityByLink(String link, int flags) {
        try {
            Context appCtx = CubeContext.getApplication();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // 限定由本应用处理
            intent.setPackage(appCtx.getPackageName());
            // 需要标记 New Task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
            // The application context is not an Activity, so NEW_TASK is set above. startActivity
            // then sets the package again from this same context.
            Utils.startActivity(appCtx, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            CubeLogger.e(TAG, "No Activity found to handle Intent link: " + link);
        }
    }

    public static String sha1(String val) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] bytes = md.digest(val.getBytes());
            for (byte aByte : bytes) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two. This
                // gives zero-padded lowercase hex: byte 0x0a becomes "10a", then "0a".
                sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            // If SHA1 is unavailable, the builder stays empty and that empty result is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void startActivity(Context context, Intent intent) {
        boolean supportMultiScreen = CubePlatformConfig.supportMultiScreen();

        Activity currentActivity = null;
        // The given context is used as the source Activity when it is one; otherwise LifecycleMgr
        // supplies the activity currently displayed.
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        if (currentActivity == null) {
            currentActivity = LifecycleMgr.currentDisplayActivity();
        }

        CubeLogger.d(TAG, "supportMultiScreen:" + supportMultiScreen);
        int sdk_int = Build.VERSION.SDK_INT;
        Log.d(TAG, "Build.VERSION.SDK_INT:" + sdk_int);
        Log.d(TAG, "currentActivity:" + currentActivity);

        ActivityOptions options = null;
        // A target display is set only when the platform config enables multi-screen, the SDK is
        // at least O (where setLaunchDisplayId exists), and an Activity was found. The id is also
        // passed in the "displayId" extra.
        if (supportMultiScreen && sdk_int >= Build.VERSION_CODES.O && currentActivity != null) {
            int displayId = getDisplayId(currentActivity);
            intent.putExtra("displayId", displayId);
            options = ActivityOptions.makeBasic();
            options.setLaunchDisplayId(displayId);
        }
        // Restricts resolution to this app's own package before launching, with or without the
        // options bundle.
        intent.setPackage(context.getPackageName());
        if (options != null) {
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    private static int getDisplayId(@Nullable Activity activity) {
        if (activity == null) return 0;

        // Before R the id comes from the window manager's default display; from R on,
        // Activity.getDisplay is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            //noinspection deprecation
            return activity.getWindowManager().getDefaultDisplay().getDisplayId();
        }

        return activity.getDisplay().getDisplayId();
    }
}
