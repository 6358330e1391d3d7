package app.channel;

/**
 * apmplus采集指令
 */
public class TaltalorChannel extends ChannelBase {

    @Override
    public String getType() {
        // Type key for this channel; must differ from "alog_taltalor", which shares the prefix.
        return "taltalor";
    }
}
