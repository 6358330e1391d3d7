package app.channel;

/**
 * alog日志上传指令
 */
public class AlogChannel extends ChannelBase {
    @Override
    public String getType() {
        // Type key for this channel; must differ from "alog_taltalor", which shares the prefix.
        return "alog";
    }
}
