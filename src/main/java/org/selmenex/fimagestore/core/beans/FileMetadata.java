package org.selmenex.fimagestore.core.beans;

import java.util.Date;

/**
 * Metadata of a stored file, as read from its metadata file
 */
public class FileMetadata {
    /**
     * Read from the Key entry of the metadata file; each field below comes from the entry of the
     * same name, with IP for ip.
     */
    protected String key;

    protected String origFilename;

    protected String isPartOf;

    /**
     * Parsed with FImagestoreConst.DATE_FORMAT; a value that does not parse yields a Date at time
     * 0 rather than null or an exception.
     */
    protected Date uploadDate;

    protected String ip;

    protected String user;

    /**
     * Stays 0 when the TimeoutMinutes entry is missing.
     */
    protected int timeoutMinutes;

    protected String filetype;

    /**
     * Decides the bean type: image mimetypes such as image/tiff or image/png give ImageMetadata,
     * others such as text/plain give FileMetadata.
     */
    protected String mimetype;

    /**
     * A long, so values beyond the int range still fit.
     */
    protected long size;

    protected String checksum;

    /**
     * default constructor
     */
    public FileMetadata() {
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
     * @return the origFilename
     */
    public String getOrigFilename() {
        return origFilename;
    }

    /**
     * @param origFilename
     *            the origFilename to set
     */
    public void setOrigFilename(String origFilename) {
        this.origFilename = origFilename;
    }

    /**
     * @return the isPartOf
     */
    public String getIsPartOf() {
        return isPartOf;
    }

    /**
     * @param isPartOf
     *            the isPartOf to set
     */
    public void setIsPartOf(String isPartOf) {
        this.isPartOf = isPartOf;
    }

    /**
     * @return the uploadDate
     */
    public Date getUploadDate() {
        return uploadDate;
    }

    /**
     * @param uploadDate
     *            the uploadDate to set
     */
    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    /**
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    /**
     * @param ip
     *            the ip to set
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * @return the user
     */
    public String getUser() {
        return user;
    }

    /**
     * @param user
     *            the user to set
     */
    public void setUser(String user) {
        this.user = user;
    }

    /**
     * @return the timeoutMinutes
     */
    public int getTimeoutMinutes() {
        return timeoutMinutes;
    }

    /**
     * @param timeoutMinutes
     *            the timeoutMinutes to set
     */
    public void setTimeoutMinutes(int timeoutMinutes) {
        this.timeoutMinutes = timeoutMinutes;
    }

    /**
     * @return the filetype
     */
    public String getFiletype() {
        return filetype;
    }

    /**
     * @param filetype
     *            the filetype to set
     */
    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    /**
     * @return the mimetype
     */
    public String getMimetype() {
        return mimetype;
    }

    /**
     * @param mimetype
     *            the mimetype to set
     */
    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    /**
     * @return the size
     */
    public long getSize() {
        return size;
    }

    /**
     * @param size
     *            the size to set
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * @return the checksum
     */
    public String getChecksum() {
        return checksum;
    }

    /**
     * @param checksum
     *            the checksum to set
     */
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
