/*
 * Stand-in for the device's accessory applications (velsato.system.Accessory natives). Registering
 * does what the VM does: it fills the accessory's own fields accessory (the accessory itself) and
 * args (no arguments), then starts its thread; the library's run() names the thread and runs the
 * application. Unregistering interrupts the thread and forgets the accessory.
 */
package device.system;

import java.io.IOException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import device.Device;

public final class Accessory {

    private static final Set<velsato.system.Accessory> REGISTERED =
            Collections.newSetFromMap(new IdentityHashMap<>());

    private Accessory() {
    }

    public static synchronized void registerAccessory(velsato.system.Accessory accessory) throws IOException {
        if (REGISTERED.contains(accessory)) {
            throw new IOException("accessory " + accessory.accessoryName + " is registered already");
        }
        Device.set(accessory, "accessory", accessory);
        Device.set(accessory, "args", new String[0]);
        accessory.start();
        REGISTERED.add(accessory);
    }

    public static synchronized void unregisterAccessory(velsato.system.Accessory accessory) throws IOException {
        if (!REGISTERED.remove(accessory)) {
            throw new IOException("accessory " + accessory.accessoryName + " is not registered");
        }
        accessory.interrupt();
    }
}
