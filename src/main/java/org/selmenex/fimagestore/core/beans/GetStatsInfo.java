package org.selmenex.fimagestore.core.beans;

/**
 * get statistics information
 */
public class GetStatsInfo {
    protected String key;

    /**
     * Starts at 0 on a new instance; any int is accepted, including negative values.
     */
    protected int getcount;

    /**
     * Held as free text; nothing here parses or checks a date format.
     */
    protected String lastdate;

    protected String lastuser;

    protected String lastIP;

    /**
     * default constructor
     */
    public GetStatsInfo() {
    }

    /**
     * @return the key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key
     *            the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return the getcount
     */
    public int getGetcount() {
        return getcount;
    }

    /**
     * @param getcount
     *            the getcount to set
     */
    public void setGetcount(int getcount) {
        this.getcount = getcount;
    }

    /**
     * @return the lastdate
     */
    public String getLastdate() {
        return lastdate;
    }

    /**
     * @param lastdate
     *            the lastdate to set
     */
    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    /**
     * @return the lastuser
     */
    public String getLastuser() {
        return lastuser;
    }

    /**
     * @param lastuser
     *            the lastuser to set
     */
    public void setLastuser(String lastuser) {
        this.lastuser = lastuser;
    }

    /**
     * @return the lastIP
     */
    public String getLastIP() {
        return lastIP;
    }

    /**
     * @param lastIP
     *            the lastIP to set
     */
    public void setLastIP(String lastIP) {
        this.lastIP = lastIP;
    }

    @Override
    public String toString() {
        // Unset String fields print as "null" here, and getcount prints as 0.
        return "GetStatsInfo [Key=" + key + ", Getcount=" + getcount + ", Lastdate=" + lastdate + ", Lastuser="
                + lastuser + ", LastIP=" + lastIP + "]";
    }

}
