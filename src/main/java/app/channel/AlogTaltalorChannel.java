package app.channel;

/**
 * apmplus日志上传指令
 */
public class AlogTaltalorChannel extends ChannelBase {

    @Override
    public String getType() {
        // Type key for this channel; kept apart from the plain "alog" and "taltalor" keys.
        return "alog_taltalor";
    }
}
