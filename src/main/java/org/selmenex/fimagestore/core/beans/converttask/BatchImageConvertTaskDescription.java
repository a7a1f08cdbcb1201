package org.selmenex.fimagestore.core.beans.converttask;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.selmenex.fimagestore.core.beans.ImgTypeDescription;

/**
 * Bean for holding information necessary to generate a batch of images conversions.
 *
 * It takes the storeKey, fileId and the information about the image types needed for all of them as parameters and then all
 * the missing file images will be created.
 */
@Deprecated
public class BatchImageConvertTaskDescription extends AImageConvertTaskDescription {

    private List<ImgTypeDescription> missingTypesList;

    /**
     * Starts with an empty list so toString works before any setter call.
     */
    public BatchImageConvertTaskDescription() {
        setMissingTypesList(new ArrayList<>());
    }

    /**
     * Returns the list of missing image types
     *
     * @return the missingTypesList
     */
    public List<ImgTypeDescription> getMissingTypesList() {
        return missingTypesList;
    }

    /**
     * Sets the missingTypesList
     *
     * @param missingTypesList
     */
    public void setMissingTypesList(List<ImgTypeDescription> missingTypesList) {
        // Stores the given list itself, not a copy, so later changes to it show here; toString
        // needs it non-null.
        this.missingTypesList = missingTypesList;
    }

    @Override
    public String toString() {
        // Two types (3, "a") and (5, "b") give "{ 3-a, 5-b }"; an empty list gives "{  }".
        String types = missingTypesList.stream().map(t -> t.getImgTypeId() + "-" + t.getImgTypeName())
                .collect(Collectors.joining(", ", "{ ", " }"));
        return "ImageConvertTaskDescription [fileId=" + fileId + ", storeKey=" + storeKey + ", missingTypesList=" + types + "]";
    }

}
