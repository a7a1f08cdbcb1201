package org.selmenex.fimagestore.core;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.selmenex.fimagestore.core.util.Util;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static holder for the server configuration. The properties are loaded once when the class is
 * initialised, and loadFromFile can replace them later.
 */
public class FImagestoreProperties {
    private static final Logger logger = LoggerFactory.getLogger(FImagestoreProperties.class);

    /**
     * Private so that the class is only used through its static methods.
     */
    private FImagestoreProperties() {
    }

    private static final String FIMAGESTORE_PROPERTIES_BASE_NAME = "fimagestore";
    private static final String PROPERTIES_EXTENSION = "properties";
    /**
     * Evaluates to "fimagestore-test.properties". GENERIC_PROPS_FILE_NAME evaluates to
     * "fimagestore.properties".
     */
    private static final String TEST_PROPS_NAME = FIMAGESTORE_PROPERTIES_BASE_NAME + "-test" + "." + PROPERTIES_EXTENSION;

    /**
    The name of the Properties file that is tried first
     */
    private static String defaultPropsFileName =
                TEST_PROPS_NAME
            ;
    /** The string prefix prepended to all fimagestore properties */
    private static final String FIMAGESTORE_PROPERTY_PREFIX = FIMAGESTORE_PROPERTIES_BASE_NAME+".";
    /** The name of the generic properties file including everything */
    private static final String GENERIC_PROPS_FILE_NAME = FIMAGESTORE_PROPERTIES_BASE_NAME+"."+PROPERTIES_EXTENSION;

    private static String currentPropFileName;
    /**
     * Runs during class initialisation. Any field that loadProperties reads or writes must be
     * declared above this line. A field below it that has its own initializer would be set after
     * this call and overwrite the value loadProperties gave it.
     */
    private static Properties props = loadProperties();

    /**
     * Tries to load the {@link Properties} from the following resources: <br/>
     * <ol>
     *     <li>{@link #defaultPropsFileName}</li>
     *     <li>{@link #GENERIC_PROPS_FILE_NAME}</li>
     *     <li>Empty {@link Properties}</li>
     * </ol>
     * @return the loaded {@link Properties}
     */
    private static Properties loadProperties(){
        // Starts empty so that if no candidate loads, lookups still work and simply fall back to
        // their default values.
        Properties props = new Properties();
        String[] propFileNameCandidates = new String[]{defaultPropsFileName, GENERIC_PROPS_FILE_NAME};
        for (int i = 0; i < propFileNameCandidates.length; i++) {
            String name = propFileNameCandidates[i];
            try {
                logger.debug("Loading {}", name);
                // The first candidate that loads wins, because of the break. Later candidates are
                // never merged in.
                props = Util.loadPropertiesFromClasspath(name);
                currentPropFileName = name;
                logger.info("Successfully loaded properties file: {}", name);
                break;
            }catch (IOException e){
                // Only the failure of the last candidate counts as "nothing loaded". Earlier
                // failures just move on to the next name.
                if(i == propFileNameCandidates.length - 1 ) {
                    logger.warn("Loading {} failed! No properties will be set", name);
                    currentPropFileName = null;
                } else logger.debug("Loading {} failed! Trying next candidate", name);
            }

        }
        return props;
    }

    /**
     * Loads the {@link Properties} from a Properties file found in the classpath
     * @param propsFileName the Properties filename
     * @throws IOException if the file does not exist or cannot be read
     */
    public static void loadFromFile(String propsFileName) throws IOException{
        // A reload of the same file only changes the log message. The file is read again either
        // way.
        if(StringUtils.equals(propsFileName, currentPropFileName))
            logger.debug("Reloading properties from {}", propsFileName);
        // If this throws, the assignments below are skipped, so the previous properties and file
        // name stay in effect.
        props = Util.loadPropertiesFromClasspath(propsFileName);
        currentPropFileName = propsFileName;
        logger.info("Loaded properties from {}", propsFileName);
    }

    public static String getProperty(String key){
        return getProperty(key, null);
    }

    /**
     * Returns the property value of the specified key.
     * If no value is found with the specified key,
     * the same key is searched with the added {@link FImagestoreProperties#FIMAGESTORE_PROPERTY_PREFIX} (i.e. "fimagestore.") inside the key
     * @param key the property key
     * @param defaultValue the default value to return, useful to supply such as configuration variables.
     *                     E.g.: getProperty("${fimagestore.masters.path}")
     * @return the property found or the specified default value if none found.
     */
    public static String getProperty(String key, String defaultValue){
        // The exact key is tried first with no default. Only the prefixed lookup gets
        // defaultValue, so the default applies when both lookups miss. Example: "masters.path" is
        // looked up first as "masters.path", then as "fimagestore.masters.path".
        String value = props.getProperty(key, null);
        if(value == null){
            String keyWithPrefix = FIMAGESTORE_PROPERTY_PREFIX+key;
            logger.debug("Original key '{}' not found. Adding prefix: {}", key, keyWithPrefix);
            value = props.getProperty(keyWithPrefix, defaultValue);
            // The key is reassigned only so the debug log shows which key actually matched.
            if(value != null) key = keyWithPrefix;
        }
        logger.debug("Returning property: {} = {}", key, value);
        return value;
    }

    /**
     * Gets a property as boolean. If the value is numeric, 1 = true and 0 = false
     * @param key the property key.
     *           See {@link #getProperty(String, String)}.
     * @return the retrieved property as boolean or false if not found.
     * If the value is numeric, 1 is interpreted as true and 0 as false
     */
    public static Boolean getBoolProperty(String key){
        // Never returns null. "1" is true, "true" is true in any case, and everything else is
        // false, including "0", "yes" and a missing key.
        String propStr = getProperty(key);
        if("1".equals(propStr)) return true;
        return Boolean.parseBoolean(propStr);
    }

    /**
     * Gets a property as {@link Integer}
     * @param key the property key.
     * See {@link #getProperty(String, String)}
     * @return the property as {@link Integer} or null if not found or {@link Integer#parseInt(String)} failed
     */
    public static Integer getIntProperty(String key){
        return getIntProperty(key, null);
    }

    /**
     * Gets a property as {@link Integer}
     * @param key the property key.
     *            See {@link #getProperty(String, String)}
     * @return the property as {@link Integer} or the defaultValue if not found or {@link Integer#parseInt(String)} failed
     */
    public static Integer getIntProperty(String key, Integer defaultValue){
        // The default is applied here, not passed to getProperty, so that a missing key and an
        // unparsable value both end in defaultValue.
        String propStr = getProperty(key);
        if(propStr == null) return defaultValue;
        Integer retVal = defaultValue;
        try{
            // Properties.load keeps trailing whitespace in a value, so "42 " fails to parse and
            // the default is returned.
            retVal = Integer.parseInt(propStr);
        }catch (NumberFormatException ignore){}
        return retVal;
    }

    /**
     * @return The current Properties file name.
     * Will be null if no Properties file could be loaded
     */
    public static String getCurrentPropsFileName() {
        // Null only while neither candidate has loaded. A successful loadFromFile sets it to that
        // file's name.
        return currentPropFileName;
    }

    /**
     * Tries to create a {@link File} object from the retrieved {@link Properties} value
     * @param key the key of the property with a {@link File} value
     * @return the {@link File} object of the propery value. Note that it may not exist
     */
    public static File getFileProperty(String key){
        // When the key is found in neither form, getProperty returns null and the File constructor
        // throws NullPointerException.
        return new File(getProperty(key));
    }
}
