/*
 * Stand-in for the device's serial ports (velsato.comm.UART natives, and so velsato.comm.RS232's):
 * port N reads, in order, what device.dir/uartN.in holds (from its start, each time the port is
 * opened) and appends what it writes to device.dir/uartN.out. With UART.PARAMS_ECHO set, the bytes
 * read are written back. finalize frees the port in UART.m_openports, as the VM does.
 */
package device.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import device.Device;

public final class UART {

    /** The open ports, by the library object that opened them. */
    private static final Map<velsato.comm.UART, Port> PORTS = Collections.synchronizedMap(new IdentityHashMap<>());

    private UART() {
    }

    private static final class Port {
        final int number;
        long position;
        int baudrate = 9600;
        int params;

        Port(int number) {
            this.number = number;
        }

        File file(String suffix) {
            return Device.file("uart" + number + suffix);
        }
    }

    private static Port port(velsato.comm.UART self) {
        Port port = PORTS.get(self);
        if (port == null) {
            throw new IllegalStateException("UART is closed");
        }
        return port;
    }

    public static void initUart(velsato.comm.UART self) {
        PORTS.put(self, new Port((Integer) Device.get(self, "m_port")));
    }

    public static int available(velsato.comm.UART self) throws IOException {
        Port port = port(self);
        return (int) Math.max(0, Math.min(Integer.MAX_VALUE, port.file(".in").length() - port.position));
    }

    public static int read(velsato.comm.UART self, byte[] buffer, int offset, int length) throws IOException {
        Port port = port(self);
        File in = port.file(".in");
        if (!in.isFile()) {
            return 0;
        }
        int count;
        try (RandomAccessFile file = new RandomAccessFile(in, "r")) {
            file.seek(port.position);
            count = Math.max(0, file.read(buffer, offset, length));
        }
        port.position += count;
        if ((port.params & velsato.comm.UART.PARAMS_ECHO) != 0) {
            write(self, buffer, offset, count);
        }
        return count;
    }

    public static int read(velsato.comm.UART self) throws IOException {
        byte[] b = new byte[1];
        return read(self, b, 0, 1) == 0 ? -1 : b[0] & 0xFF;
    }

    public static void write(velsato.comm.UART self, byte[] buffer, int offset, int length) throws IOException {
        try (FileOutputStream out = new FileOutputStream(port(self).file(".out"), true)) {
            out.write(buffer, offset, length);
        }
    }

    public static void write(velsato.comm.UART self, int b) throws IOException {
        write(self, new byte[] {(byte) b}, 0, 1);
    }

    public static int skip(velsato.comm.UART self, int n) throws IOException {
        int count = Math.max(0, Math.min(n, available(self)));
        port(self).position += count;
        return count;
    }

    public static void flush(velsato.comm.UART self) {
        // every write is in uartN.out already
    }

    public static void setBaudrate(velsato.comm.UART self, int baudrate) {
        port(self).baudrate = baudrate;
    }

    public static int getBaudrate(velsato.comm.UART self) {
        return port(self).baudrate;
    }

    public static void setParams(velsato.comm.UART self, int params) {
        port(self).params = params;
    }

    public static int getParams(velsato.comm.UART self) {
        return port(self).params;
    }

    public static void setCharacterGuardTime(velsato.comm.UART self, int time) {
        // a file has no gap between characters
    }

    /** Frees the port only for the object that opened it (not for one whose constructor failed). */
    public static void finalize(velsato.comm.UART self) {
        Port port = PORTS.remove(self);
        if (port != null) {
            int open = (Integer) Device.get(self, "m_openports");
            Device.set(self, "m_openports", open & ~(1 << port.number));
        }
    }
}
