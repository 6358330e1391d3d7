/*
 * Holds one cloud message setup for a config. It creates a CloudMessageManager, schedules a first
 * fetch five seconds later, and forwards log upload requests for the config's aid to AlogUploader.
 */
package com.taltalor.sdk.cloudmessage;

import android.os.Handler;

import com.taltalor.sdk.cloudmessage.upload.AlogUploader;
import com.taltalor.sdk.cloudmessage.upload.UploadListener;
import com.monitor.cloudmessage.CloudMessageManager;
import com.monitor.cloudmessage.config.SDKCloudInitConfig;

public class SDKCloud {

    private SDKCloudInitConfig config;
    private CloudMessageManager cloudMessageManager;

    public SDKCloud(SDKCloudInitConfig config){
        this.config = config;
        cloudMessageManager = new CloudMessageManager(config);
        // Handler() binds to the current thread's Looper, so the constructor must run on a thread
        // that has one, and fetchCloud runs on that thread after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchCloud();
            }
        }, 5000);
    }

    public void fetchCloud(){
        cloudMessageManager.executor.execute(new CloudMessageManager.FetchTask(cloudMessageManager));
    }

    public CloudMessageManager getCloudMessageManager() {
        return cloudMessageManager;
    }

    public void uploadVlog(long startTime, long endTime){
        AlogUploader.uploadLogs(startTime, endTime, null,config.getAid());
    }

    public void uploadVlog(long startTime, long endTime, UploadListener uploadListener){
        AlogUploader.uploadLogs(startTime, endTime, uploadListener,config.getAid());
    }
}
