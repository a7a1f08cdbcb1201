package org.selmenex.fimagestore.core.beans;

/**
 * An image type: its id and its name
 */
public class ImgTypeDescription {
    /**
     * A batch task's toString lists each type as id-name, e.g. 3-a, so the id and the name both
     * show up there.
     */
    protected int imgTypeId;

    protected String imgTypeName;

    /**
     * default constructor
     */
    public ImgTypeDescription() {
    }

    /**
     * @return the imgTypeId
     */
    public int getImgTypeId() {
        return imgTypeId;
    }

    /**
     * @param imgTypeId
     *            the imgTypeId to set
     */
    public void setImgTypeId(int imgTypeId) {
        this.imgTypeId = imgTypeId;
    }

    /**
     * @return the imgTypeName
     */
    public String getImgTypeName() {
        return imgTypeName;
    }

    /**
     * @param imgTypeName
     *            the imgTypeName to set
     */
    public void setImgTypeName(String imgTypeName) {
        this.imgTypeName = imgTypeName;
    }
}
