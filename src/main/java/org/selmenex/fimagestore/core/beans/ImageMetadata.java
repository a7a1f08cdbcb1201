package org.selmenex.fimagestore.core.beans;

/**
 * Metadata of a stored image: the {@link FileMetadata} plus the image properties
 */
public class ImageMetadata extends FileMetadata {
    protected int width;

    protected int height;

    /**
     * Fractional values are kept, e.g. 150.5; the reader sets -1, not 0, when the entry is
     * missing, so -1 marks an unknown resolution.
     */
    protected double xResolution;

    protected double yResolution;

    /**
     * 0 when the Bitdepth entry is missing; nComponents behaves the same way.
     */
    protected int bitdepth;

    protected int nComponents;

    /**
     * Set to "undefined" when the entry is missing, unlike orientation.
     */
    protected String compression;

    /**
     * Stays null when the Orientation entry is missing.
     */
    protected String orientation;

    /**
     * default constructor
     */
    public ImageMetadata() {
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param width
     *            the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * @param height
     *            the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return the xResolution
     */
    public double getxResolution() {
        // The lowercase x keeps the bean property name xResolution; a getter named getXResolution
        // would make bean introspection see XResolution instead.
        return xResolution;
    }

    /**
     * @param xResolution
     *            the xResolution to set
     */
    public void setxResolution(double xResolution) {
        this.xResolution = xResolution;
    }

    /**
     * @return the yResolution
     */
    public double getyResolution() {
        return yResolution;
    }

    /**
     * @param yResolution
     *            the yResolution to set
     */
    public void setyResolution(double yResolution) {
        this.yResolution = yResolution;
    }

    /**
     * @return the bitdepth
     */
    public int getBitdepth() {
        return bitdepth;
    }

    /**
     * @param bitdepth
     *            the bitdepth to set
     */
    public void setBitdepth(int bitdepth) {
        this.bitdepth = bitdepth;
    }

    /**
     * @return the nComponents
     */
    public int getnComponents() {
        return nComponents;
    }

    /**
     * @param nComponents
     *            the nComponents to set
     */
    public void setnComponents(int nComponents) {
        this.nComponents = nComponents;
    }

    /**
     * @return the compression
     */
    public String getCompression() {
        return compression;
    }

    /**
     * @param compression
     *            the compression to set
     */
    public void setCompression(String compression) {
        this.compression = compression;
    }

    /**
     * @return the orientation
     */
    public String getOrientation() {
        return orientation;
    }

    /**
     * @param orientation
     *            the orientation to set
     */
    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
