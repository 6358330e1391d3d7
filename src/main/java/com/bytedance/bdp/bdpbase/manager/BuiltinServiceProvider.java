/*
 * Supplies the host application's service catalogue to the manager: bindings from interface name
 * to implementation class with a priority, plus a description for each service interface. It gives
 * no apps and no runtime configs, so the manager never loads plugin providers on the strength of
 * this source alone. The manager merges these bindings first, by plain overwrite, so the
 * priorities here matter only when plugin providers are later merged by priority.
 */
package com.bytedance.bdp.bdpbase.manager;

import bdpapp.BdpApp;
import bdpservice.ServiceDesc;
import bdpservice.ServiceImpl;

import com.bytedance.bdp.bdpbase.core.BdpPluginService;
import com.talrabex.music.car.adaption.platform.CubeAdaptionServiceImpl;
import com.talrabex.music.car.album_api.CubeAlbumService;
import com.talrabex.music.car.album_impl.CubeAlbumServiceImpl;
import com.talrabex.music.car.app.framework.service.CubeActivityMonitorServiceImpl;
import com.talrabex.music.car.app.framework.service.CubeUserPrivacyServiceImpl;
import com.talrabex.music.car.common.ui.recycler.column.GridColumnCalculator;
import com.talrabex.music.car.debug.IDebugService;
import com.talrabex.music.car.home.HomeService;
import com.talrabex.music.car.home.me.service.PlaylistServiceImpl;
import com.talrabex.music.car.home_api.IHomeService;
import com.talrabex.music.car.lyrics_api.CubeLyricsService;
import com.talrabex.music.car.lyrics_impl.CubeLyricServiceImpl;
import com.talrabex.music.car.player.service.UserPlayerService;
import com.talrabex.music.car.search.service.SearchServiceImpl;
import com.talrabex.music.car.service.CubeHostBuildConfigServiceImpl;
import com.talrabex.music.car.service.CubeHostInfoServiceImpl;
import com.talrabex.music.car.service.api.ICubeAdaptionService;
import com.talrabex.music.car.service.api.apm.CubeApmCrashService;
import com.talrabex.music.car.service.api.applog.CubeAppLogService;
import com.talrabex.music.car.service.api.common.CubeActivityMonitorService;
import com.talrabex.music.car.service.api.common.IGridColumnCalculationService;
import com.talrabex.music.car.service.api.config.CubeHostBuildConfigService;
import com.talrabex.music.car.service.api.config.CubePlatformConfigService;
import com.talrabex.music.car.service.api.context.CubeHostInfoService;
import com.talrabex.music.car.service.api.log.CubeLogService;
import com.talrabex.music.car.service.api.playlist.PlaylistService;
import com.talrabex.music.car.service.api.privacy.CubeUserPrivacyService;
import com.talrabex.music.car.service.api.search.SearchService;
import com.talrabex.music.car.service.api.storage.CubeStorageService;
import com.talrabex.music.car.service.api.thread.CubeThreadService;
import com.talrabex.music.car.service.api.user.IUserPlayerService;
import com.talrabex.music.car.service.impls.alog.CubeApmCloudTobServiceImpl;
import com.talrabex.music.car.service.impls.apm.CubeApmCrashTobServiceImpl;
import com.talrabex.music.car.service.impls.keva.CubeStorageServiceImpl;
import com.talrabex.music.car.service.impls.thread.CubeThreadServiceImpl;
import com.talrabex.music.service.core.applog.CubeAppLogServiceImpl;
import com.talrabex.music.service.core.config.DefaultCubePlatformConfigServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuiltinServiceProvider implements ServiceProvider {
    @Override
    public List<Class<? extends BdpApp>> getBdpApps() {
        // Returns null instead of an empty list; mergeBdpApps checks for null and skips.
        return null;
    }

    @Override
    public Map<String, ServiceImpl> getServiceImpls() {
        // Keys are full interface names written as strings; a key that differs from the
        // interface's Class.getName() leaves that service unresolvable through getService.
        Map<String, ServiceImpl> map = new HashMap<>();

        // Priority 10000 keeps this binding against plugin entries up to 10000, but
        // registerService at 99999 still overrides it.
        map.put("com.talrabex.music.car.album_api.CubeAlbumService",
            new ServiceImpl(CubeAlbumServiceImpl.class, 10000));
        // Priority -10 is the lowest used here, so any plugin binding at -9 or above replaces it.
        map.put("com.talrabex.music.car.home_api.IHomeService",
            new ServiceImpl(HomeService.class, -10));
        map.put("com.talrabex.music.car.lyrics_api.CubeLyricsService",
            new ServiceImpl(CubeLyricServiceImpl.class, 10000));
        map.put("com.talrabex.music.car.service.api.ICubeAdaptionService",
            new ServiceImpl(CubeAdaptionServiceImpl.class, -10));
        // At priority -9 a plugin entry needs -8 or more to replace this binding, since an equal
        // priority keeps the existing one.
        map.put("com.talrabex.music.car.service.api.apm.CubeApmCrashService",
            new ServiceImpl(CubeApmCrashTobServiceImpl.class, -9));
        map.put("com.talrabex.music.car.service.api.applog.CubeAppLogService",
            new ServiceImpl(CubeAppLogServiceImpl.class, -9));
        map.put("com.talrabex.music.car.service.api.common.CubeActivityMonitorService",
            new ServiceImpl(CubeActivityMonitorServiceImpl.class, -10));
        // Each implementation class is built reflectively with no arguments, so it needs an
        // accessible no-argument constructor or its lookup yields null.
        map.put("com.talrabex.music.car.service.api.common.IGridColumnCalculationService",
            new ServiceImpl(GridColumnCalculator.class, -10));
        map.put("com.talrabex.music.car.service.api.config.CubeHostBuildConfigService",
            new ServiceImpl(CubeHostBuildConfigServiceImpl.class, 10000));
        map.put("com.talrabex.music.car.service.api.config.CubePlatformConfigService",
            new ServiceImpl(DefaultCubePlatformConfigServiceImpl.class, -10));
        map.put("com.talrabex.music.car.service.api.context.CubeHostInfoService",
            new ServiceImpl(CubeHostInfoServiceImpl.class, 10000));
        map.put("com.talrabex.music.car.service.api.log.CubeLogService",
            new ServiceImpl(CubeApmCloudTobServiceImpl.class, -9));
        map.put("com.talrabex.music.car.service.api.playlist.PlaylistService",
            new ServiceImpl(PlaylistServiceImpl.class, -10));
        map.put("com.talrabex.music.car.service.api.privacy.CubeUserPrivacyService",
            new ServiceImpl(CubeUserPrivacyServiceImpl.class, -10));
        map.put("com.talrabex.music.car.service.api.search.SearchService",
            new ServiceImpl(SearchServiceImpl.class, -10));
        map.put("com.talrabex.music.car.service.api.storage.CubeStorageService",
            new ServiceImpl(CubeStorageServiceImpl.class, -9));
        map.put("com.talrabex.music.car.service.api.thread.CubeThreadService",
            new ServiceImpl(CubeThreadServiceImpl.class, -9));
        map.put("com.talrabex.music.car.service.api.user.IUserPlayerService",
            new ServiceImpl(UserPlayerService.class, -10));
        // A new map is built on every call, and the manager copies its entries with putAll.
        return map;
    }

    @Override
    public List<ServiceDesc> getServiceDescs() {
        // A description can be listed with no matching binding, as for the plugin service and the
        // debug service; for those, getService returns null unless registerService or a plugin
        // provider supplies a binding.
        List<ServiceDesc> list = new ArrayList<>();

        // No binding for BdpPluginService appears in getServiceImpls, so
        // mergePluginRuntimeProviders finds one only after registerService binds an instance.
        list.add(new ServiceDesc(BdpPluginService.class)
            .desc("对MIRA插件的常用操作进行封装"));
        list.add(new ServiceDesc(CubeAlbumService.class)
            .desc("提供album的基本信息"));
        list.add(new ServiceDesc(IDebugService.class)
            .desc("no desc info"));
        list.add(new ServiceDesc(IHomeService.class)
            .desc("全景声服务"));
        list.add(new ServiceDesc(CubeLyricsService.class)
            .desc("提供歌词的基本信息"));
        list.add(new ServiceDesc(ICubeAdaptionService.class)
            .desc("获取适配层相关API能力"));
        list.add(new ServiceDesc(CubeApmCrashService.class)
            .desc("crash上报服务"));
        list.add(new ServiceDesc(CubeAppLogService.class)
            .desc("埋点上报服务"));
        list.add(new ServiceDesc(CubeActivityMonitorService.class)
            .desc("当前Activity"));
        list.add(new ServiceDesc(IGridColumnCalculationService.class)
            .desc("表格列数计算"));
        list.add(new ServiceDesc(CubeHostBuildConfigService.class)
            .desc("宿主编译配置，通过打包参数下发形式"));
        list.add(new ServiceDesc(CubePlatformConfigService.class)
            .desc("各个渠道&车型的配置选项"));
        list.add(new ServiceDesc(CubeHostInfoService.class)
            .desc("提供apk的基本信息"));
        list.add(new ServiceDesc(CubeLogService.class)
            .desc("本地日志"));
        list.add(new ServiceDesc(PlaylistService.class)
            .desc("获取喜欢歌单和抖音喜欢歌单"));
        list.add(new ServiceDesc(CubeUserPrivacyService.class)
            .desc("用户协议"));
        list.add(new ServiceDesc(SearchService.class)
            .desc("通过关键字"));
        list.add(new ServiceDesc(CubeStorageService.class)
            .desc("宿主KV存储能力，字节内部一般接KEVA"));
        list.add(new ServiceDesc(CubeThreadService.class)
            .desc("这是由宿主实现的执行任务的线程池，线程池执行的Runnable任务不可以被拒绝。"));
        list.add(new ServiceDesc(IUserPlayerService.class)
            .desc("播放用户账号相关的"));

        // Descriptions are stored by service name, and for a repeated name the first one merged is
        // kept.
        return list;
    }

    /**
     * A null result leaves the manager's runtimeConfigs empty after the host merge, so getService
     * skips plugin merging on a miss.
     */
    public Map<String, String> getRuntimeConfigs() {
        return null;
    }
}
