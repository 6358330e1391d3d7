/*
 * Process-wide registry that maps each aid to one SDKCloud: init creates the entry and getSDKCloud
 * looks it up.
 */
package com.taltalor.sdk.cloudmessage;

import android.text.TextUtils;

import com.monitor.cloudmessage.config.SDKCloudInitConfig;

import java.util.concurrent.ConcurrentHashMap;

public class SDKCloudManager {

    private final static SDKCloudManager sINSTANCE = new SDKCloudManager();
    private static ConcurrentHashMap<String,SDKCloud> sdkCloudMap = new ConcurrentHashMap();

    private SDKCloudManager(){
    }

    public static SDKCloudManager getInstance(){
        return sINSTANCE;
    }

    /**
     * Returns null for a null or empty aid and for any aid not yet passed to init.
     */
    public static SDKCloud getSDKCloud(String aid){
        if(!TextUtils.isEmpty(aid)){
            return sdkCloudMap.get(aid);
        }
        return null;
    }

    public void init(SDKCloudInitConfig config){
        if(null == config || TextUtils.isEmpty(config.getAid())){
            return;
        }

        // An aid that is already present keeps its first SDKCloud, and a later config for it is
        // ignored.
        SDKCloud sdkCloud = sdkCloudMap.get(config.getAid());
        if(null == sdkCloud){
            sdkCloudMap.put(config.getAid(),new SDKCloud(config));
        }
    }
}
