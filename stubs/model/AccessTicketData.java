// Stand-in for the sign-in SDK's access-ticket model: the ticket for one client key and open id,
// its expiry and the time it was stored (both in seconds).
package model;

public class AccessTicketData {
    private final String clientKey;
    private final String openId;
    private final String ticket;
    private final long expireTime;
    private final long updateTimeStamp;

    public AccessTicketData(String clientKey, String openId, String ticket, long expireTime, long updateTimeStamp) {
        this.clientKey = clientKey;
        this.openId = openId;
        this.ticket = ticket;
        this.expireTime = expireTime;
        this.updateTimeStamp = updateTimeStamp;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTicket() {
        return ticket;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    /** Valid while the ticket is non-empty and expireTime (epoch seconds) is still ahead. */
    public boolean isValid() {
        return ticket != null && !ticket.isEmpty() && System.currentTimeMillis() / 1000 < expireTime;
    }
}
