/*
 * Drives the RS232 port through the files uart2.in and uart2.out of the simulated device: text in
 * the input file comes back from readLine, printed text lands in the output file, and a bad UART
 * number or a second open fails.
 */
package velsato.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import device.Device;

class RS232Test {

    private final Path in = Device.file("uart2.in").toPath();
    private final Path out = Device.file("uart2.out").toPath();
    private RS232 port;

    @BeforeEach
    void open() throws Exception {
        // Deleting the output file first leaves only this test's text in it.
        Files.deleteIfExists(out);
        port = new RS232();
    }

    @AfterEach
    void close() {
        port.close();
    }

    @Test
    void readLineSkipsLeadingTerminatorsAndCutsLongLines() throws Exception {
        String line = "x".repeat(85);
        Files.writeString(in, "\r\n\r\nabc\r" + line + "\n");
        assertEquals("abc", port.readLine());
        // The 85-character line is cut after 80 characters, and the other 5 come as the next line.
        assertEquals(line.substring(0, 80), port.readLine());
        assertEquals("xxxxx", port.readLine());
        // With the input used up, readLine gives an empty string here.
        assertEquals("", port.readLine());
    }

    @Test
    void printlnSendsTheTextAndCrLf() throws Exception {
        port.println("hi");
        assertEquals("hi\r\n", Files.readString(out));
    }

    @Test
    void badPortAndPortInUse() throws Exception {
        assertEquals("overgiven port 5 not valid!", assertThrows(IOException.class, () -> new UART(5)).getMessage());
        assertEquals("port in use!", assertThrows(IOException.class, RS232::new).getMessage());
        // Closing frees the port, so a new RS232 opens; it is kept in port so the AfterEach close
        // still has one to close.
        port.close();
        port = new RS232();
    }
}
