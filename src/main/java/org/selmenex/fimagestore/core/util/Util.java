package org.selmenex.fimagestore.core.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * Static helpers for reading {@link Properties} files as UTF-8 text
 */
public class Util {

    /**
     * Private constructor, instantiation is not needed (just uses the static functions)
     */
    private Util() {
    }

    /**
     * Loads a {@link Properties} resource from the classpath
     *
     * @param name
     *            the resource name, e.g. "fimagestore.properties"
     * @return the loaded {@link Properties}
     * @throws IOException
     *             if no such resource exists or it cannot be read
     */
    public static Properties loadPropertiesFromClasspath(String name) throws IOException {
        // getResourceAsStream returns null instead of throwing when the resource is missing, hence
        // the check; the name is resolved from the classpath root.
        InputStream in = Util.class.getClassLoader().getResourceAsStream(name);
        if (in == null)
            throw new FileNotFoundException("Resource not found in classpath: " + name);
        // Reading through a UTF-8 Reader avoids the ISO 8859-1 decoding of
        // Properties.load(InputStream); closing the reader also closes the stream.
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return load(reader);
        }
    }

    /**
     * Reads a {@link Properties} file
     *
     * @param path
     *            the path of the file
     * @return the loaded {@link Properties}
     * @throws IOException
     *             if the file does not exist or cannot be read
     */
    public static Properties readProperties(String path) throws IOException {
        // A missing file throws NoSuchFileException; bytes that are not valid UTF-8 throw
        // MalformedInputException instead of being garbled.
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return load(reader);
        }
    }

    /**
     * When a key appears twice, the later line wins.
     */
    private static Properties load(Reader reader) throws IOException {
        Properties properties = new Properties();
        properties.load(reader);
        return properties;
    }
}
