/*
 * Checks the static lookups of FImagestoreProperties against the test properties file, which is
 * expected to be loaded before any test runs. Both tests share that static state, so the second
 * test swaps to another file and must restore the first in a finally block.
 */
package org.selmenex.fimagestore.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class FImagestorePropertiesTest {

    private static final String TEST_FILE = "fimagestore-test.properties";

    @Test
    void loadsTheTestFileAndLooksUpValues() {
        // Fails if anything other than the test file was loaded at startup.
        assertEquals(TEST_FILE, FImagestoreProperties.getCurrentPropsFileName());

        assertEquals("/data/masters", FImagestoreProperties.getProperty("masters.path"));
        assertEquals("/data/views", FImagestoreProperties.getProperty("views.path"));
        assertEquals("dflt", FImagestoreProperties.getProperty("missing", "dflt"));

        assertTrue(FImagestoreProperties.getBoolProperty("flag.one"));
        assertTrue(FImagestoreProperties.getBoolProperty("flag.true"));
        assertFalse(FImagestoreProperties.getBoolProperty("flag.zero"));
        // A missing key gives false rather than an exception.
        assertFalse(FImagestoreProperties.getBoolProperty("missing"));

        assertEquals(42, FImagestoreProperties.getIntProperty("count", 7));
        // The default 7 is returned for an absent key and also for count.bad, whose value the
        // lookup does not accept.
        assertEquals(7, FImagestoreProperties.getIntProperty("missing", 7));
        assertEquals(7, FImagestoreProperties.getIntProperty("count.bad", 7));

        assertEquals(new File("/data/masters"), FImagestoreProperties.getFileProperty("masters.path"));
    }

    @Test
    void loadFromFileSwitchesAndKeepsOldValuesOnFailure() throws IOException {
        try {
            FImagestoreProperties.loadFromFile("fimagestore-reload.properties");
            assertEquals("fimagestore-reload.properties", FImagestoreProperties.getCurrentPropsFileName());
            assertEquals("/other/masters", FImagestoreProperties.getProperty("masters.path"));

            // A failed load must leave the file name and values exactly as they were.
            assertThrows(IOException.class, () -> FImagestoreProperties.loadFromFile("no-such.properties"));
            assertEquals("fimagestore-reload.properties", FImagestoreProperties.getCurrentPropsFileName());
            assertEquals("/other/masters", FImagestoreProperties.getProperty("masters.path"));
        } finally {
            // Reloads the shared test file so the other test still sees its values whatever order
            // the tests run in.
            FImagestoreProperties.loadFromFile(TEST_FILE);
        }
    }
}
