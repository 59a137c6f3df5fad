/*
 * Stand-in for the device's system log (velsato.system.Syslog natives): a circular buffer of 64
 * entries kept in device.dir/syslog, one entry a line (UTF-8), the oldest first; an entry's
 * backslashes and line breaks are written as \\, \n and \r. When the buffer is full, adding an entry
 * drops the oldest.
 */
package device.system;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import device.Device;

public final class Syslog {

    private static final String FILE = "syslog";
    private static final int ENTRIES = 64;

    private Syslog() {
    }

    public static synchronized String get(int index) throws IOException {
        List<String> entries = entries();
        if (index < 0 || index >= entries.size()) {
            throw new IOException("no syslog entry " + index + " of " + entries.size());
        }
        return entries.get(index);
    }

    public static synchronized void add(String text) throws IOException {
        List<String> entries = entries();
        entries.add(text);
        while (entries.size() > ENTRIES) {
            entries.remove(0);
        }
        List<String> lines = new ArrayList<>();
        for (String entry : entries) {
            lines.add(entry.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r"));
        }
        Files.write(Device.file(FILE).toPath(), lines, StandardCharsets.UTF_8);
    }

    public static synchronized void clear() throws IOException {
        Files.write(Device.file(FILE).toPath(), new byte[0]);
    }

    public static synchronized int size() throws IOException {
        return entries().size();
    }

    private static List<String> entries() throws IOException {
        List<String> entries = new ArrayList<>();
        if (Device.file(FILE).exists()) {
            for (String line : Files.readAllLines(Device.file(FILE).toPath(), StandardCharsets.UTF_8)) {
                StringBuilder entry = new StringBuilder();
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '\\' && i + 1 < line.length()) {
                        c = line.charAt(++i);
                        c = c == 'n' ? '\n' : c == 'r' ? '\r' : c;
                    }
                    entry.append(c);
                }
                entries.add(entry.toString());
            }
        }
        return entries;
    }
}
