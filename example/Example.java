/*
 * Prints which properties file was loaded and its masters.path value, then reads the metadata file
 * named by the first command-line argument. It prints the fields every metadata file has, and adds
 * width and height only when the reader returned an ImageMetadata.
 */
import org.selmenex.fimagestore.core.FImagestoreConst;
import org.selmenex.fimagestore.core.FImagestoreProperties;
import org.selmenex.fimagestore.core.MetadataReader;
import org.selmenex.fimagestore.core.beans.FileMetadata;
import org.selmenex.fimagestore.core.beans.ImageMetadata;

/** Reads the caller's configuration and the metadata file named on the command line. */
public class Example {
    public static void main(String[] args) throws Exception {
        System.out.println("Loaded properties file: " + FImagestoreProperties.getCurrentPropsFileName());
        System.out.println("masters.path = " + FImagestoreProperties.getProperty("masters.path"));

        // The first argument is required; without one, args[0] throws
        // ArrayIndexOutOfBoundsException before anything is read.
        FileMetadata md = MetadataReader.readFileMetadataFromMdFile(args[0]);
        System.out.println("Type: " + md.getClass().getSimpleName());
        System.out.println("Key: " + md.getKey());
        System.out.println("Original filename: " + md.getOrigFilename());
        System.out.println("Upload date: " + FImagestoreConst.DATE_FORMAT.format(md.getUploadDate()));
        System.out.println("Size: " + md.getSize());
        // Only the ImageMetadata subtype carries dimensions, so the cast is done only after this
        // type check.
        if (md instanceof ImageMetadata) {
            ImageMetadata img = (ImageMetadata) md;
            System.out.println("Width x height: " + img.getWidth() + " x " + img.getHeight());
        }
    }
}
