/*
 * Writes a one-line syslog file into the device folder, then adds an entry and expects Syslog to
 * hold both, the file's line first.
 */
package velsato.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class SyslogTest {

    @Test
    void addedEntryFollowsTheHeldOnes() throws Exception {
        Files.writeString(device.Device.file("syslog").toPath(), "boot\n");
        Syslog.add("two");
        assertEquals(2, Syslog.size());
        assertEquals("boot", Syslog.get(0));
        assertEquals("two", Syslog.get(1));
    }
}
