package org.selmenex.fimagestore.core.beans.converttask;

/**
 * Base bean of the image conversion tasks: the stored file they convert
 */
public abstract class AImageConvertTaskDescription {
    /**
     * Subclasses print this field and storeKey first in their toString, as in fileId=17,
     * storeKey=....
     */
    protected long fileId;

    protected String storeKey;

    /**
     * @return the fileId
     */
    public long getFileId() {
        return fileId;
    }

    /**
     * @param fileId
     *            the fileId to set
     */
    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    /**
     * @return the storeKey
     */
    public String getStoreKey() {
        return storeKey;
    }

    /**
     * @param storeKey
     *            the storeKey to set
     */
    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }
}
