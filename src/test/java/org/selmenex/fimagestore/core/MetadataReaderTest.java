/*
 * Writes metadata text into a temporary directory and checks how MetadataReader maps its Key=Value
 * lines onto beans. The Mimetype line decides the result type: image/tiff and image/png give
 * ImageMetadata, while application/pdf and text/plain give a plain FileMetadata. Absent or
 * malformed fields fall back to fixed defaults. A missing file raises IOException, and a stream
 * can be read with an explicit charset.
 */
package org.selmenex.fimagestore.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.selmenex.fimagestore.core.beans.FileMetadata;
import org.selmenex.fimagestore.core.beans.ImageMetadata;

class MetadataReaderTest {

    /**
     * Holds the fields shared by every case but no Mimetype, so each test appends one to pick the
     * type. TimeoutMinutes is left out so its default can be checked.
     */
    private static final String COMMON = "Key=ABCDEFGHIJKLMNOPQRSTUVWX\nOrigFilename=scan.tif\nIsPartOf=PARENT\n"
            + "UploadDate=2024/05/17 14:03:21\nIP=127.0.0.1\nUser=editor\nFiletype=orig\nSize=1234\nChecksum=abc\n";

    @TempDir
    Path dir;

    /**
     * Each call overwrites the same METADATA_FN file in the temporary directory and passes its
     * path to the reader as a string.
     */
    private FileMetadata read(String content) throws IOException {
        Path file = dir.resolve(FImagestoreConst.METADATA_FN);
        Files.writeString(file, content);
        return MetadataReader.readFileMetadataFromMdFile(file.toString());
    }

    @Test
    void readsAnImageMetadataFile() throws IOException {
        ImageMetadata md = assertInstanceOf(ImageMetadata.class, read(COMMON + "TimeoutMinutes=60\nMimetype=image/tiff\n"
                + "Width=2048\nHeight=1536\nXResolution=300\nYResolution=150.5\nBitdepth=8\nNComponents=3\n"
                + "Compression=LZW\nOrientation=Horizontal\n"));

        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWX", md.getKey());
        assertEquals("scan.tif", md.getOrigFilename());
        assertEquals("PARENT", md.getIsPartOf());
        // Formatting the parsed date back with the same DATE_FORMAT checks the round trip without
        // hard-coding an epoch value that would depend on the time zone.
        assertEquals("2024/05/17 14:03:21", FImagestoreConst.DATE_FORMAT.format(md.getUploadDate()));
        assertEquals("127.0.0.1", md.getIp());
        assertEquals("editor", md.getUser());
        assertEquals(60, md.getTimeoutMinutes());
        assertEquals("orig", md.getFiletype());
        assertEquals("image/tiff", md.getMimetype());
        assertEquals(1234L, md.getSize());
        assertEquals("abc", md.getChecksum());
        assertEquals(2048, md.getWidth());
        assertEquals(1536, md.getHeight());
        // The integer text 300 must still parse into the double 300.0.
        assertEquals(300d, md.getxResolution());
        assertEquals(150.5d, md.getyResolution());
        assertEquals(8, md.getBitdepth());
        assertEquals(3, md.getnComponents());
        assertEquals("LZW", md.getCompression());
        assertEquals("Horizontal", md.getOrientation());
    }

    @Test
    void appliesDefaultsAndTheMimetypeRule() throws IOException {
        ImageMetadata img = assertInstanceOf(ImageMetadata.class,
                read(COMMON + "Mimetype=image/png\nWidth=10\nHeight=20\n"));
        // Expected defaults when a line is absent: -1 for both resolutions, 0 for bitdepth,
        // component count and timeout, "undefined" for compression and null for orientation.
        assertEquals(-1d, img.getxResolution());
        assertEquals(-1d, img.getyResolution());
        assertEquals(0, img.getBitdepth());
        assertEquals(0, img.getnComponents());
        assertEquals("undefined", img.getCompression());
        assertNull(img.getOrientation());
        assertEquals(0, img.getTimeoutMinutes());

        // With a non-image mimetype, the common fields are still filled in, but no image subtype
        // is created.
        FileMetadata pdf = read(COMMON + "Mimetype=application/pdf\n");
        assertFalse(pdf instanceof ImageMetadata);
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWX", pdf.getKey());
        assertEquals("application/pdf", pdf.getMimetype());
        assertEquals(1234L, pdf.getSize());
    }

    @Test
    void errorPaths() throws IOException {
        FileMetadata badDate = read(COMMON.replace("2024/05/17 14:03:21", "17.05.2024") + "Mimetype=text/plain\n");
        // A date in another pattern does not throw and does not give null; it yields time 0, the
        // epoch.
        assertEquals(0L, badDate.getUploadDate().getTime());

        assertThrows(IOException.class,
                () -> MetadataReader.readFileMetadataFromMdFile(dir.resolve("missing.txt").toString()));
    }

    @Test
    void readsUtf8FromAStream() throws IOException {
        String content = COMMON.replace("scan.tif", "Grüße-Ærø.tif") + "Mimetype=text/plain\n";
        // The name keeps its non-ASCII letters only if the bytes are decoded with the charset that
        // is passed in.
        FileMetadata md = MetadataReader.readFileMetadata(
                new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        assertEquals("Grüße-Ærø.tif", md.getOrigFilename());
    }
}
