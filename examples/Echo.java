import java.io.IOException;

import velsato.io.Console;

/**
 * An application for the device: prints a prompt, reads a line from the
 * console and prints it back.
 */
public class Echo {

	public static void main(final String[] args) throws IOException {
		Console.out.print("Say something: ");
		final String line = Console.in.readLine();
		Console.out.println(line);
	}

}
