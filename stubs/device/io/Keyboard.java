/*
 * Stand-in for the device's keyboard (velsato.io.Keyboard natives): device.dir/keys holds the keys
 * to press, one character each, read when the keyboard opens. getRaw() is one sample a call:
 * 5 samples released, then 5 with the next key held, and so on; '\0' once all keys are done.
 */
package device.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import device.Device;

public final class Keyboard {

    private static final Map<velsato.io.Keyboard, Keys> KEYBOARDS = Collections.synchronizedMap(new IdentityHashMap<>());

    private Keyboard() {
    }

    private static final class Keys {
        final String keys;
        int sample;

        Keys(String keys) {
            this.keys = keys;
        }
    }

    public static void initKeyboard(velsato.io.Keyboard self) {
        Path keys = Device.file("keys").toPath();
        try {
            KEYBOARDS.put(self, new Keys(Files.exists(keys) ? Files.readString(keys) : ""));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static char getRaw(velsato.io.Keyboard self) {
        Keys k = KEYBOARDS.get(self);
        int key = k.sample / 10;
        if (key >= k.keys.length()) {
            return '\0';
        }
        return k.sample++ % 10 < 5 ? '\0' : k.keys.charAt(key);
    }

    public static void finalize(velsato.io.Keyboard self) {
        KEYBOARDS.remove(self);
    }
}
