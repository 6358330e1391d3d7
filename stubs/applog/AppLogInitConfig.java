// Stand-in for the analytics SDK's init config (app id, channel and collection switches).
package applog;

public class AppLogInitConfig {
    private final String aid;
    private final String channel;
    private boolean autoTrackEnabled = true;
    private boolean encryptEnabled = false;
    private boolean imeiEnabled = true;
    private boolean macEnabled = true;

    public AppLogInitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        autoTrackEnabled = enabled;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public void setImeiEnabled(boolean enabled) {
        imeiEnabled = enabled;
    }

    public void setMacEnabled(boolean enabled) {
        macEnabled = enabled;
    }
}
