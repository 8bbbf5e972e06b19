/*
 * Runs the example page through Page.main and checks the console from start to end: MoveLogger's
 * initialize line, then the applet's player line, then the observer callback, the script's event
 * and the applet's final read.
 */
package vrml.external;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import player.Page;

class ExampleTest {

    @Test
    void theExamplePageRuns() {
	String console = Console.of(() -> {
	    try {
		Page.main(new String[] {"target/example/index.html"});
	    } catch (Exception e) {
		throw new AssertionError(e);
	    }
	});
	assertTrue(console.startsWith("MoveLogger: ready, count 0\nVRML97 player stand-in 2.1.0 shows file:"));
	assertTrue(console.endsWith("box moved to [1.0, 2.0, 3.0]\nMoveLogger: moved 1 2 3\nthe Transform is at [1.0, 2.0, 3.0]\n"));
    }
}
