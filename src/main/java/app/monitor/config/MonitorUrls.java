/*
 * Holds header and parameter key names and builds lists of endpoint URLs for cloud control fetch,
 * file upload and log collection from one HTTPS base URL.
 */
package app.monitor.config;

import java.util.ArrayList;
import java.util.List;

public final class MonitorUrls {

    public static String authTokenHeader = "x-auth-token";

    public static String deviceIdKey = "device_id";
    public static String userIdKey = "uid";
    public static String platformKey = "device_platform";
    public static String extraKey = "";
    public static String osApiKey = "os_api";
    public static String channelKey = "channel";
    public static String updateVersionCodeKey = "update_version_code";

    public static String dataKey = "data";
    public static String deviceIdValue = "";

    public static String httpsScheme = "https://";

    /**
     * Being final and joined at class load, baseUrl keeps its value even if httpsScheme is
     * reassigned later.
     */
    public static final String baseUrl = httpsScheme + "taltalor.volces.com";
    public static String fileUploadPath = "/monitor/collect/c/cloudcontrol/file";
    public static String cloudControlGetPath = "/monitor/collect/c/cloudcontrol/get";

    /**
     * The list references are final but their contents can still change; each list starts with one
     * URL added by the static block.
     */
    public static final List<String> cloudControlGetUrls = new ArrayList<>();

    public static final List<String> fileUploadUrls = new ArrayList<>();

    public static final List<String> logCollectUrls = new ArrayList<>();
    //初始化
    static {
        // The static block runs after the field initializers above, so baseUrl and the paths are
        // already set; later changes to cloudControlGetPath or fileUploadPath do not update these
        // lists.
        cloudControlGetUrls.add(baseUrl + cloudControlGetPath);

        fileUploadUrls.add(baseUrl + fileUploadPath);

        logCollectUrls.add(baseUrl + "/monitor/collect/c/logcollect");
    }


}
