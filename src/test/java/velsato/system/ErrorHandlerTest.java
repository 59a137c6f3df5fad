package velsato.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import device.Device;
import velsato.graphics.XDisplay;

class ErrorHandlerTest {

    /** The screen's height, and the x of the outer frame's left edge on a 240 wide screen (box 200 wide). */
    private static final int HEIGHT = 320;
    /**
     * (240 - 200) / 2 - 3 = 17: the box is centred and the frame lies 3 px left of its edge.
     */
    private static final int FRAME_X = (240 - 200) / 2 - 3;
    private static final int RED = 0xffff5555;

    /**
     * onError never returns, so the test runs it in a JVM of its own (this main): in a daemon
     * thread, until the buzzer is off; then prints the colour inside the box, the outer frame's
     * height and the count of rows with text inside the box.
     */
    public static void main(String[] args) throws Exception {
        Thread error = new Thread(() -> ErrorHandler.onError(0x0203, 0, new int[] { 0x120 }, "java.io.IOException"));
        // Daemon, so the JVM can exit while onError still holds the thread.
        error.setDaemon(true);
        error.start();
        Path log = Device.file("buzzer.log").toPath();
        // Waits up to 600 × 50 ms = 30 s for the buzzer log to end with off before reading the
        // screen.
        for (int i = 0; i < 600 && !(Files.exists(log) && Files.readString(log).endsWith("off\n")); i++) {
            Thread.sleep(50);
        }
        XDisplay display = new XDisplay();
        int frame = 0;
        int text = 0;
        for (int y = 0; y < HEIGHT; y++) {
            // Red pixels in the frame's left column, counted over all rows, give the frame's
            // height.
            frame += display.getPixel(FRAME_X, y) == RED ? 1 : 0;
            // Scans from 4 px inside the frame across the box width; one red pixel marks the row
            // as text.
            for (int x = FRAME_X + 4; x < FRAME_X + 200; x++) {
                if (display.getPixel(x, y) == RED) {
                    text++;
                    break;
                }
            }
        }
        // FRAME_X + 3 = 20, the box's own left edge, at mid-height: the box's fill colour.
        System.out.print(Integer.toHexString(display.getPixel(FRAME_X + 3, HEIGHT / 2)) + " " + frame + " " + text);
    }

    /** application.jcst: pc 0x100..0x1ff is in ErrorScreen.java, 0x120..0x12f on line 42. */
    private static byte[] jcst() {
        // Bytes not put stay zero and form the empty entries; the name ends at 88 + 2 + 11 = 101.
        ByteBuffer b = ByteBuffer.allocate(102);
        b.put("jcst".getBytes()).put(new byte[] { 0, 1, 0, 0 });
        b.putInt(0x100).putInt(0x1ff).putInt(40).putInt(88); // method entry, then an empty one
        b.position(40).putInt(0x100).putInt(0x1ff).putInt(64); // file range, then an empty one
        b.position(64).putInt(0x120).putInt(0x12f).putInt(42); // line entry, then an empty one
        b.position(88).putShort((short) 11).put("ErrorScreen".getBytes());
        return b.array();
    }

    /** Runs main on a device folder of its own, with or without the source lines file. */
    private static String[] run(boolean withJcst) throws Exception {
        // A fresh folder for each run, so one run's buzzer log and properties cannot reach the
        // other.
        Path dir = Files.createTempDirectory(Device.dir().toPath(), "errorhandler");
        Files.writeString(dir.resolve("properties"), "display.dimensions=240x" + HEIGHT + "x16\n");
        if (withJcst) {
            Files.createDirectories(dir.resolve("archives/0"));
            Files.write(dir.resolve("archives/0/application.jcst"), jcst());
        }
        // The same java, JVM arguments and class path as this test, so the child loads the same
        // agents.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of("-Ddevice.dir=" + dir, "-cp", System.getProperty("java.class.path"),
                ErrorHandlerTest.class.getName()));
        // Errors are inherited so the child's failures show; stdout holds only the three figures.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(process.getInputStream().readAllBytes());
        // main returns once its loop ends; the daemon thread does not keep the child alive.
        assertEquals(0, process.waitFor());
        List<String> buzzer = Files.readAllLines(dir.resolve("buzzer.log"));
        assertEquals("off", buzzer.get(buzzer.size() - 1));
        return out.split(" ");
    }

    @Test
    void boxIsFiveLinesTallerAndShowsTheSourceLineWithTheFile() throws Exception {
        String[] without = run(false);
        String[] with = run(true);
        assertEquals("ff331111", with[0]);
        // Knowing the source line makes the frame five font lines taller.
        assertEquals(5 * new XDisplay().getFontHeight(), Integer.parseInt(with[1]) - Integer.parseInt(without[1]));
        assertTrue(Integer.parseInt(with[2]) > Integer.parseInt(without[2]), "source line drawn");
    }
}
