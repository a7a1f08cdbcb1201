/*
 * Pins the exact toString output of the batch conversion task and of the download statistics bean,
 * so any change to field order, labels or separators breaks these assertions.
 */
package org.selmenex.fimagestore.core.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.selmenex.fimagestore.core.beans.converttask.BatchImageConvertTaskDescription;

class BeansToStringTest {

    private static ImgTypeDescription type(int id, String name) {
        ImgTypeDescription t = new ImgTypeDescription();
        t.setImgTypeId(id);
        t.setImgTypeName(name);
        return t;
    }

    @Test
    void describesABatchConversionAndStats() {
        BatchImageConvertTaskDescription task = new BatchImageConvertTaskDescription();
        task.setFileId(17L);
        task.setStoreKey("ABCDEFGHIJKLMNOPQRSTUVWX");
        // The prefix reads ImageConvertTaskDescription rather than the batch class name. An unset
        // list still prints braces, with two spaces between them.
        assertEquals("ImageConvertTaskDescription [fileId=17, storeKey=ABCDEFGHIJKLMNOPQRSTUVWX, missingTypesList={  }]",
                task.toString());
        task.setMissingTypesList(List.of(type(3, "a"), type(5, "b")));
        // Each type prints as id-name, for example 3-a, and the entries are joined by a comma and
        // a space inside the braces.
        assertEquals("ImageConvertTaskDescription [fileId=17, storeKey=ABCDEFGHIJKLMNOPQRSTUVWX, missingTypesList={ 3-a, 5-b }]",
                task.toString());

        GetStatsInfo stats = new GetStatsInfo();
        stats.setKey("KEY");
        stats.setGetcount(4);
        stats.setLastdate("2024/05/17 14:03:21");
        stats.setLastuser("editor");
        stats.setLastIP("127.0.0.1");
        assertEquals("GetStatsInfo [Key=KEY, Getcount=4, Lastdate=2024/05/17 14:03:21, Lastuser=editor, LastIP=127.0.0.1]",
                stats.toString());
    }
}
