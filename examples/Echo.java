import java.io.IOException;

import velsato.graphics.XDisplay;
import velsato.io.Console;

/**
 * An application for the device: prints a prompt, reads a line from the
 * console, prints it back and writes it on the display.
 */
public class Echo {

	public static void main(final String[] args) throws IOException {
		Console.out.print("Say something: ");
		final String line = Console.in.readLine();
		Console.out.println(line);
		// The text is drawn below and to the right of 0, 0, within one font height.
		new XDisplay().drawString(line, 0, 0);
	}

}
