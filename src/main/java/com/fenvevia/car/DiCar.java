package com.fenvevia.car;

import android.content.Context;

import androidx.annotation.NonNull;

import app.vehicle.DiCarInternal;

import com.fenvevia.spi.Spi;

/**
 *
 * 车辇Android库入口。
 * 初始化请使用{@link DiCar#init(DiCarConfig config)}方法，在{@link android.app.Application#attachBaseContext Application#attachBaseContext()}调用初始化方法
 * <p>
 * 具体配置请参考 {@link DiCarConfig}
 * </p>
 */
public class DiCar {

    /**
     * 初始化方法，一般在{@link android.app.Application#attachBaseContext Application#attachBaseContext()}调用
     *
     * @param config 车辇Android库配置
     */
    public static void init(DiCarConfig config) {
        // A null config is rejected here, before the internal instance is touched.
        if (config == null) {
            throw new IllegalArgumentException("DiCar config can not be null!");
        }
        DiCarInternal.getInstance().init(config);
    }

    /**
     *  获取不同车种的汽车对象
     * @param context 上下文
     * @param iCarType 需要获取的车种类型
     * @return 不同车种的汽车对象
     */
    public static <T> T getCarManager(@NonNull Context context, @NonNull Class<T> iCarType) {
        // The car type interface is passed straight to Spi as the lookup key, with no checks here.
        return Spi.getService(context, iCarType);
    }

}
