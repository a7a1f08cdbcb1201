package org.selmenex.fimagestore.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.Date;
import java.util.Properties;

import org.selmenex.fimagestore.core.beans.FileMetadata;
import org.selmenex.fimagestore.core.beans.ImageMetadata;
import org.selmenex.fimagestore.core.util.Util;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A class for reading a metadata file. Metadata files are stored in the {@link FImagestoreConst#METADATA_FN}.
 * This class can read some of the fields that are used in the server but does not offer implementation of the server
 * functions such as the {@link UploadService}
 *
 */
public class MetadataReader {
	
	private static final Logger logger = LoggerFactory.getLogger(MetadataReader.class);
			
	/**
	 * Only static methods, so there is no need for instances.
	 */
	private MetadataReader(){}

	/**
	 * Read metadata from a {@link Properties} file file
	 * @param metadataFilePath absolute path of the metadata file
	 * @return an {@link FileMetadata} with the parsed data
	 * @throws IOException if the file does not exist or cannot be read
	 */
	public static FileMetadata readFileMetadataFromMdFile(String metadataFilePath) throws IOException{		
		Properties properties = Util.readProperties(metadataFilePath);
		return readFileMetadata(properties);
	}

	/**
	 * Read metadata from an {@link InputStream} file
	 * @param inputStream metadata file input
	 * @return an {@link FileMetadata} with the parsed data
	 * @throws IOException if the file does not exist or cannot be read
	 */
	public static FileMetadata readFileMetadata(InputStream inputStream, Charset charset) throws IOException{
		// Closing the reader at the end of the try also closes the caller's stream.
		try(InputStreamReader reader = new InputStreamReader(inputStream, charset)) {
			Properties properties = new Properties();
			// Properties.load(Reader) decodes with the given charset, unlike load(InputStream),
			// which always uses ISO-8859-1.
			properties.load(reader);
			return readFileMetadata(properties);
		}
	}

	/**
	 * Creates a suitable {@link FileMetadata} object from a {@link Properties} object
	 * @param props {@link Properties} object with all necessary metadata properties
	 * @return the {@link FileMetadata} object
	 */
	public static FileMetadata readFileMetadata(Properties props){
		FileMetadata metadata;
		// Mimetype must be present, because isImage throws NullPointerException on null. For
		// images, Width and Height are required too, since parseInt(null) throws
		// NumberFormatException. The optional fields fall back to -1, 0 or "undefined".
		if(isImage(props.getProperty(MIMETYPE))){
			metadata = new ImageMetadata();
			((ImageMetadata)metadata).setWidth(Integer.parseInt(props.getProperty(WIDTH)));
			((ImageMetadata)metadata).setHeight(Integer.parseInt(props.getProperty(HEIGHT)));
			((ImageMetadata)metadata).setxResolution(props.getProperty(XRES) == null ? -1d : Double.parseDouble(props.getProperty(XRES)));
			((ImageMetadata)metadata).setyResolution(props.getProperty(YRES) == null ? -1d : Double.parseDouble(props.getProperty(YRES)));
			((ImageMetadata)metadata).setBitdepth(props.getProperty(BITS) 			 == null ? 0 : Integer.parseInt(props.getProperty(BITS)));
			((ImageMetadata)metadata).setnComponents(props.getProperty(NCOMPONENTS) == null ? 0 : Integer.parseInt(props.getProperty(NCOMPONENTS)));
			((ImageMetadata)metadata).setCompression(props.getProperty(COMPR)  	  == null ? "undefined" : props.getProperty(COMPR));
			((ImageMetadata)metadata).setOrientation(props.getProperty(ORIENTATION));
		}else
			metadata = new FileMetadata();
			// This line and the ones below it run for both images and non-images. Only the
			// assignment directly above belongs to the else.
			metadata.setKey(props.getProperty(KEY));
			metadata.setOrigFilename(props.getProperty(FILENAME));
			metadata.setIsPartOf(props.getProperty(PART_OF));
			// UploadDate must use the "yyyy/MM/dd HH:mm:ss" format. A missing date is not a
			// ParseException and is not caught here.
			try{metadata.setUploadDate(FImagestoreConst.newDateFormat().parse(props.getProperty(UL_DATE)));}
			catch (ParseException e) {
				// The key is set before the date is parsed, so it can appear in this log line.
				logger.error(metadata.getKey() + ": Upload date could not be parsed: "+props.getProperty(UL_DATE), e);
				// The epoch (1970) marks a date that could not be parsed.
				metadata.setUploadDate(new Date(0));
			}
			metadata.setIp(props.getProperty(IP));
			metadata.setUser(props.getProperty(USER));
			// A missing timeout becomes 0.
			metadata.setTimeoutMinutes(props.getProperty(TIMEOUT) == null ? 0 : Integer.valueOf(props.getProperty(TIMEOUT)));
			metadata.setFiletype(props.getProperty(FTYPE));
			metadata.setMimetype(props.getProperty(MIMETYPE));
			// Size is required. A missing value throws NumberFormatException.
			metadata.setSize(Long.parseLong(props.getProperty(SIZE)));
			metadata.setChecksum(props.getProperty(CHECKSUM));

			return metadata;
		}

	/**
	 * Case-sensitive, so "IMAGE/PNG" is not treated as an image. A null argument throws
	 * NullPointerException.
	 */
	public static boolean isImage(String mimetype){	return mimetype.startsWith("image/");}

	/**
	 * These are the exact, case-sensitive key names stored in metadata files. Renaming one stops
	 * existing files from being read correctly.
	 */
	private static final String KEY = "Key";
	private static final String FILENAME = "OrigFilename";
	private static final String PART_OF = "IsPartOf";
	private static final String UL_DATE = "UploadDate";
	private static final String IP = "IP";
	private static final String USER = "User";
	private static final String FTYPE = "Filetype";
	private static final String MIMETYPE = "Mimetype";
	private static final String SIZE = "Size";
	private static final String CHECKSUM = "Checksum";
	private static final String WIDTH = "Width";
	private static final String HEIGHT = "Height";
	private static final String XRES = "XResolution";
	private static final String YRES = "YResolution";
	private static final String BITS = "Bitdepth";
	private static final String NCOMPONENTS = "NComponents";
	private static final String COMPR = "Compression";
	private static final String ORIENTATION = "Orientation";
	private static final String TIMEOUT = "TimeoutMinutes";

}
