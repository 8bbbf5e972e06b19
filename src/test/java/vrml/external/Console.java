package vrml.external;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What a piece of code prints on standard output, where the player's console goes. */
public class Console {

    public static String of(Runnable code) {
	PrintStream out = System.out;
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	System.setOut(new PrintStream(bytes, true));
	try {
	    code.run();
	} finally {
	    System.setOut(out);
	}
	return bytes.toString().replace(System.lineSeparator(), "\n");
    }
}
