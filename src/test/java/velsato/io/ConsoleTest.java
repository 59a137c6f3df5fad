/*
 * Points standard output at a byte buffer and standard input at a byte stream. This checks that
 * Console.out writes to the redirected output and that Console.in splits the input into lines.
 */
package velsato.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConsoleTest {

    private final InputStream stdin = System.in;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void redirect() {
        // The second argument turns on auto-flush for the redirected stream.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restore() {
        System.setIn(stdin);
        System.setOut(stdout);
    }

    @Test
    void printlnReachesStandardOutput() {
        Console.out.print("a");
        Console.out.println("b");
        assertEquals("ab" + System.lineSeparator(), out.toString());
    }

    @Test
    void readLineSkipsLeadingDelimitersAndStopsAtOne() throws Exception {
        // Delimiters before a line are skipped, so the \r\n after hello gives no empty line, and
        // \0 ends the line next.
        System.setIn(new ByteArrayInputStream("\r\n\r\nhello\r\nnext\0".getBytes()));
        assertEquals("hello", Console.in.readLine());
        assertEquals("next", Console.in.readLine());
    }
}
