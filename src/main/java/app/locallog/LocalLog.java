/*
 * Holds one local log record as plain public fields: an id, module, type, subtype, payload data
 * and creation time.
 */
package app.locallog;

public class LocalLog {

    public long logId;
    public String module;
    public String type;
    public String subtype;
    public String data;
    public long createTime;

    public LocalLog() {
    }

    /**
     * logId keeps its default of zero here.
     */
    public LocalLog(String module, String type, String subtype, String data, long createTime) {
        this.module = module;
        this.type = type;
        this.subtype = subtype;
        this.data = data;
        this.createTime = createTime;
    }

    /**
     * Only the id and data are set, so module, type and subtype stay null and createTime stays
     * zero.
     */
    public LocalLog(long logId, String data) {
        this.logId = logId;
        this.data = data;
    }

    @Override
    public String toString() {
        return "LocalLog{" +
                "id=" + logId + "" +
                module +
                ", type='" + type + '\'' +
                ", type2='" + subtype + '\'' +
                ", data='" + data + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
