package org.selmenex.fimagestore.core;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Server constants
 *
 */
@SuppressWarnings("unused")
public class FImagestoreConst {
    //to prevent instantiation
    private FImagestoreConst() {
    }

//  ===========================================
//  *** Constants and patterns for file keys ***
//  ===========================================
    /** Alphabet of the file key (used for generation and to check validity) */
    public static final String FILEKEY_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /** Size of the generated file keys. The probability of collision is NUMBER_OF_IMAGES² / |FILEKEY_ALPHABET|^FILEKEY_SIZE */
    public static final int FILEKEY_SIZE = 24;
    /** Pattern for the file key alphabet (i.e., valid characters) */
    public static final String FILEKEY_ALPHABET_PATTERN_STR = "[A-Z]";
    /** Pattern of a file key */
    public static final String FILEKEY_PATTERN_STR =  FILEKEY_ALPHABET_PATTERN_STR + "{"+ FILEKEY_SIZE +"}";

    /**
     * Pattern String for the {@link DateFormat} used for metadata.txt and json
     */
    public static final String DATE_FORMAT_STR = "yyyy/MM/dd HH:mm:ss";
    /**
     * {@link Format} date/time formatter
     */
    public static final Format DATE_FORMAT = FastDateFormat.getInstance(DATE_FORMAT_STR);

//  ==============================
//  *** Parameter name literals ***
//  ==============================
    /** file type */
    public static final String FILE_TYPE_PARAM = "fileType";
    /** scale percentage */
    public static final String SCALE_PERC_PARAM = "scalePerc";
    /** scale resolution {@link FImagestoreConst#SCALE_X_Y_PARAM}<i>width</i>{@link FImagestoreConst#MULT_LITERAL}<i>height</i> */
    public static final String SCALE_X_Y_PARAM = "scaleXY";
    /** Multiplication character */
    public static final String MULT_LITERAL = "x";
    /** Crop region in the format {@link FImagestoreConst#CROP_PARAM}<i>x1</i>{@link FImagestoreConst#MULT_LITERAL}<i>y1</i>{@link FImagestoreConst#MULT_LITERAL}<i>x2</i>{@link FImagestoreConst#MULT_LITERAL}<i>y2</i> */
    public static final String CROP_PARAM = "crop";
    /**
     * For clients issuing {@link ConverterServlet} commands: the desired options as File location string.
     * By default, the {@value Converter#DEFAULT_CONVERT_OPTS_FILE} file in {@link FImagestoreProperties#getProperty} is used
     */
    public static final String CONVERT_OPTS_PARAM = "convertOpts";
    /**
     * For clients issuing {@link ConverterServlet} commands: the desired file extension of the derivate, including the dot
     * By default, the {@link Converter#DEFAULT_OUT_EXT} is used
     */
    public static final String CONVERT_EXT_PARAM = "convertExt";
    /** Alternative value for {@link #FILE_TYPE_PARAM} for an upload action to create a metadata file only */
    public static final String MD_FILETYPE_VALUE = "metadata";
    /** For clients accessing the {@link GetFileServlet}: whether an id or a file path is passed. Default is a file path */
    public static final String ID_PARAM = "id";
    /**
     * Receives two REGEX strings, separated by a comma (,).
     * The first regex will be matched against the original file name of the file,
     * and if there's a match, the matched part will be substituted by the {@code String} in the second regex
     * <br>
     * For example, the parameter {@code ^(\w{2}\d{2}-(.+))\.\w{3,4},\1.JPEG} would match the following original file names:
     * <ul>
     * <li><b>SH01-01+.tif</b> -&gt; SH01-01+.JPEG</li>
     * <li><b>ZZ01-1.PNG</b> -&gt; ZZ01-1.JPEG</li>
     * <li><b>MM11-11A.tiff</b> -&gt; MM11-11A.JPEG</li>
     * </ul>
     * @see Util#getDerivateFilename(String, String)
     *
     */
    public static final String fnMaskPar = "fnMask";
    /** Parameter which inidicates that an uploaded file is not a masterfile and, therefore, cannot create derivates (view, thumb,...). */
    public static final String isPartOfMaskPar = "isPartOfMask";
    /** To get the binary file when using {@link GetFileServlet} */
    public static final String BIN_CONVERT_OPT = "bin";


    /** Maximum original filename size */
    public static final int maxFilenameSize = 50;
    /** Exiftool command name */
    public static final String EXIFTOOL_CMD = "exiftool";
    @Deprecated
    public static final String UPLOADED_FILES_LOG_FN = "uploaded_log.txt";
    @Deprecated
    public static final String DELETED_FILES_LOG_FN = "deleted_log.txt";
    /** Filename for the log of items that could not be deleted */
    public static final String UNABLE_DELETED_FILES_LOG_FN = "unable_to_delete_log.txt";
    /** {@link UploadService Upload jobs} that where not finished when the {@link UploadService} shutsdown */
    public static final String UPLOAD_CONVERT_JOBS_FN = "unfinished_jobs.txt";
    public static final String READ_IPS_FN = "readiplist.txt";
    public static final String WRITE_IPS_FN = "writeiplist.txt";
    /**
     * Servlet path names. Changing one changes the path clients have to request.
     */
    public static final String GET_FILE_SERVLET_URL = "Get";
    public static final String UPLOAD_FILE_SERVLET_URL = "Upload";
    public static final String CREATE_FILE_SERVLET_URL = "Create";
    public static final String DELETE_FILE_SERVLET_URL = "Delete";
    public static final String SEARCH_FILE_SERVLET_URL = "Search";
    public static final String GET_STATS_SERVLET_URL = "GetStats";
    /**
     * Form field names. They must match exactly what clients send.
     */
    public static final String FILE_FIELD_NAME = "file";
    public static final String IS_PART_OF_FIELD_NAME = "is_part_of";
    /** For clients accessing the {@link GetFileServlet}: for binary outputs, it tells after how many minutes the browser cache is valid */
    public static final String TIMEOUT_FIELD_NAME = "timeout";
    public static final String FILE_OPERATION_FIELD_NAME = "operation";
    public static final String FILE_PATH_FIELD_NAME = "path";
    public static final String REPLACE_ID_FIELD_NAME = "replaceId";
//  ^
//  |
//  ╠══ Parameter name literals ═══
//  |
//  ===============
//  *** file types ***
    /**
     * Original or master file: <br/>
     * GET /getFile?key=KEY&amp;{@value FImagestoreConst#FILE_TYPE_PARAM}= {@value #FILE_TYPE_ORIG} <br/>
     * UPLOAD: ?{@value #REPLACE_ID_FIELD_NAME}=KEY&amp;{@value #FILE_TYPE_PARAM}= {@value #FILE_TYPE_ORIG} <br/>
     */
    public static final String FILE_TYPE_ORIG = "orig";
    /**
     * File metadata (only upload): ?{@value #REPLACE_ID_FIELD_NAME}=KEY&amp;{@value #FILE_TYPE_PARAM}= {@value #FILE_TYPE_METADATA}
     * <br/>
     * Metadata does not support the GET request.<br/>
     * If a file has metadata, uploading or creating another file with this type will not merge the file data.
     * The older metadata will simply be replaced. */
    public static final String FILE_TYPE_METADATA = "metadata";
    /**
     * Browser: GET /getFile?key=KEY&amp;{@value FImagestoreConst#FILE_TYPE_PARAM}= {@value #FILE_TYPE_BROWSER} <br/>
     * UPLOAD: ?{@value #REPLACE_ID_FIELD_NAME}=KEY&amp;{@value #FILE_TYPE_PARAM}= {@value #FILE_TYPE_BROWSER} <br/>
     */
    public static final String FILE_TYPE_BROWSER = "browser";
    /**
     * View type: GET /getFile?key=KEY&amp;{@value FImagestoreConst#FILE_TYPE_PARAM}= {@value #FILE_TYPE_VIEW} <br/>
     * UPLOAD: ?{@value #REPLACE_ID_FIELD_NAME}=KEY&amp;{@value #FILE_TYPE_PARAM}= {@value #FILE_TYPE_VIEW} <br/>
     */
    public static final String FILE_TYPE_VIEW = "view";
    /** Thumbnail type:
     * GET /getFile?key=KEY&amp;{@value FImagestoreConst#FILE_TYPE_PARAM}= {@value #FILE_TYPE_THUMB} <br/>
     * UPLOAD: ?{@value #REPLACE_ID_FIELD_NAME}=KEY&amp;{@value #FILE_TYPE_PARAM}= {@value #FILE_TYPE_THUMB} <br/>
     */
    public static final String FILE_TYPE_THUMB = "thumb";
    /**
     * Dynamically scaled type. Dynamic scalings are not stored on disk, but scaled on every request (unless converter cache exists).
     * OPTIONAL PARAMETERS:<ul>
     * <li>{@value FImagestoreConst#SCALE_PERC_PARAM} Scaling in percent.</li>
     * <li>{@value FImagestoreConst#SCALE_X_Y_PARAM} Scaling in absolute pixel unit in the format <i>width</i>{@value FImagestoreConst#MULT_LITERAL}<i>height</i><ul>
     *          <li>Only width: {@value FImagestoreConst#SCALE_X_Y_PARAM}<i>width</i>{@value FImagestoreConst#MULT_LITERAL}</li>
     *          <li>Only height: {@value FImagestoreConst#SCALE_X_Y_PARAM}{@value FImagestoreConst#MULT_LITERAL}<i>height</i></li></ul></li>
     * <li>{@value FImagestoreConst#CROP_PARAM} Crop region in the format {@value FImagestoreConst#SCALE_X_Y_PARAM}<i>x1</i>{@value FImagestoreConst#MULT_LITERAL}<i>y1</i>{@value FImagestoreConst#MULT_LITERAL}<i>x2</i>{@value FImagestoreConst#MULT_LITERAL}<i>y2</i></li>
     * <li>{@value FImagestoreConst#CONVERT_OPTS_PARAM} The filename of a custom convert options file *during the current session*</li>
     * </ul><br>
     * GET /getFile?key=KEY&amp;{@value FImagestoreConst#FILE_TYPE_PARAM}= {@value #FILE_TYPE_SCALE_BASE} <br/>
     * UPLOAD: ?{@value #REPLACE_ID_FIELD_NAME}=KEY&amp;{@value #FILE_TYPE_PARAM}= {@value #FILE_TYPE_SCALE_BASE} <br/>
     * <br>
     * This can also be used to request a  persistent scaling value that has been set at upload time
     * (see {@value FImagestoreConst#SCALE_PERC_PARAM}, {@value FImagestoreConst#SCALE_X_Y_PARAM} and {@value FImagestoreConst#CROP_PARAM}).
     * If no  persistent scaling value is defined, the original file is retrieved
     */
    public static final String FILE_TYPE_SCALE_BASE = "scale";
    /**
     * This is the value used to *store* a {@value #FILE_TYPE_SCALE_BASE} which has been scaled at 25% when uploaded.
     * This is also useful to upload the 50% files without having to scale them
     */
    public static final String FILE_TYPE_SCALE_25 = FILE_TYPE_SCALE_BASE+"25";
    /**
     * @see #FILE_TYPE_SCALE_25
     */
    public static final String FILE_TYPE_SCALE_50 = FILE_TYPE_SCALE_BASE+"50";
    /**
     * Binary type. This is a unique type to access any binary file.
     * Use the {@link #CONVERT_OPTS_PARAM} and {@link #CONVERT_EXT_PARAM} in the GET request
     */
    public static final String FILE_TYPE_BIN = "bin";
//  ^
//  |
//  ╠══ file types ═══
//  |
//  ==================
//  ========================================
//  *** Fixed filenames for storage of data ***
//  ========================================
/** Filename for the metadata file (diff files) */
    public static final String METADATA_FN = "metadata.txt";
    /**
     * Arrays.asList returns a fixed-size list, so add and remove throw
     * UnsupportedOperationException. The plain "scale" type is not listed; only its stored 25% and
     * 50% variants are. FILE_TYPE_METADATA has the same value as MD_FILETYPE_VALUE.
     */
    public static final List<String> VALID_STATIC_FILE_TYPES = Arrays.asList(FILE_TYPE_ORIG,
            FILE_TYPE_METADATA,
            FILE_TYPE_BROWSER,
            FILE_TYPE_VIEW,
            FILE_TYPE_THUMB,
            FILE_TYPE_SCALE_25,
            FILE_TYPE_SCALE_50,
            FILE_TYPE_BIN);
    /**
     * Same types as VALID_STATIC_FILE_TYPES minus "orig" and "metadata". "bin" is kept.
     */
    public static final List<String> VALID_STATIC_IMAGE_DERIVATES = Arrays.asList(FILE_TYPE_BROWSER,
            FILE_TYPE_VIEW,
            FILE_TYPE_THUMB,
            FILE_TYPE_SCALE_25,
            FILE_TYPE_SCALE_50,
            FILE_TYPE_BIN);
    /**
     * These are compared as exact strings, so a differently spelled or differently cased MIME type
     * is not a member of this list.
     */
    public static final List<String> supportedMasterfileMimeTypes = Arrays.asList("image/jpeg",
            "image/jpeg2",
            "image/tiff",
            "image/png");
    /**
     * A new instance on each call because SimpleDateFormat is not thread-safe. DATE_FORMAT is
     * shared but is only a Format, so it offers no parse(String) that returns a Date.
     */
    public static DateFormat newDateFormat(){return new SimpleDateFormat(FImagestoreConst.DATE_FORMAT_STR);}
}
