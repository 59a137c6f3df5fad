/*
 * Checks Management's property store: setProperty and getProperty, walking every key with nextKey
 * from null until it returns null, and saveProperties writing a file that java.util.Properties can
 * read back.
 */
package velsato.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ManagementTest {

    @Test
    void setGetWalkAndSave(@TempDir Path dir) throws Exception {
        assertTrue(Management.setProperty("sample.a", "1"));
        Management.setProperty("sample.b", "2");
        assertEquals("2", Management.getProperty("sample.b"));
        List<String> keys = new ArrayList<>();
        // Keys set one after the other must come out next to each other, in that order; other keys
        // may already be in the store.
        for (String key = Management.nextKey(null); key != null; key = Management.nextKey(key)) {
            keys.add(key);
        }
        assertEquals(keys.indexOf("sample.a") + 1, keys.indexOf("sample.b"));
        // saved into a folder of its own so that the shared device folder keeps its properties
        String device = System.getProperty("device.dir");
        // device.dir is put back in finally, so it is restored even when saving throws.
        System.setProperty("device.dir", dir.toString());
        try {
            Management.saveProperties();
        } finally {
            System.setProperty("device.dir", device);
        }
        Properties saved = new Properties();
        // The file is read with java.util.Properties, so the saved format must follow that class's
        // syntax.
        try (Reader in = new FileReader(dir.resolve("properties").toFile())) {
            saved.load(in);
        }
        assertEquals("1", saved.getProperty("sample.a"));
    }
}
