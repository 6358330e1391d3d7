package com.monitor.cloudmessage.config;

/**
 * Ids read each time they are needed (device id for uploads, user id), supplied by the host.
 */
public abstract class SDKIDynamicParams {
    public abstract String getDid();

    public abstract String getUserId();
}
