/*
 * Checks the script side of a VRML world. openPage opens the test page once, and keeps in opened
 * what the world's script class logged while it loaded. The tests reuse the same applet and
 * browser. The shared log is cleared before each check that reads it, so each check sees only the
 * calls its own steps cause.
 */
package vrml.node;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import player.Page;
import vrml.CosmoClassLoader;
import vrml.Event;
import vrml.IECosmoClassLoader;
import vrml.external.Browser;
import vrml.external.Console;
import vrml.external.field.EventInSFVec3f;

public class ScriptTest {

    /** What RecordingScript, the script class of the test world, was called for. */
    public static final List<String> log = Collections.synchronizedList(new ArrayList<>());

    static Applet applet;
    static Browser browser;
    static List<String> opened;

    @BeforeAll
    static void openPage() throws Exception {
	log.clear();
	applet = Page.open(ScriptTest.class.getResource("/page.html"));
	// Copied at this point because later tests clear and refill the shared log.
	opened = new ArrayList<>(log);
	browser = Browser.getBrowser(applet);
    }

    @Test
    void theWorldsScriptSeesItsFieldsAndItself() {
	assertEquals(List.of(
	    "initialize count 7, target DEF MAT Material { diffuseColor 1 0 0 }, moved 0 0 0, counted 0",
	    "DEF SCRIPT Script { url [ \"RecordingScript.class\" ] eventIn SFVec3f moved eventOut SFInt32 counted"
	    + " field SFInt32 count 7 field SFNode target DEF MAT Material { diffuseColor 1 0 0 } }"), opened);
    }

    @Test
    void loadsScriptClassesThroughTheLoaderOfThePlayersKind() {
	Browser second = Browser.getBrowser(applet, "", 1);
	// With player.kind set to local, the script class is expected to load through
	// IECosmoClassLoader; finally clears the setting so later tests keep the default.
	System.setProperty("player.kind", "local");
	try {
	    log.clear();
	    second.loadURL(new String[] {"world.wrl"}, new String[0]);
	    assertTrue(Script.loader instanceof IECosmoClassLoader);
	    assertTrue(log.get(0).startsWith("initialize"));
	    // Loading another world must end with shutdown in the log and leave Script.loader null.
	    second.loadURL(new String[] {"side.wrl"}, new String[0]);
	    assertEquals("shutdown", log.get(log.size() - 1));
	    assertNull(Script.loader);
	} finally {
	    System.clearProperty("player.kind");
	}
	// With the setting cleared, mainloadClass is expected to install a CosmoClassLoader.
	Script.mainloadClass("file:/nowhere/Missing.class", "Missing", 0, 0);
	assertTrue(Script.loader instanceof CosmoClassLoader);
    }

    @Test
    void theScriptGetsTheEventsRoutedToIt() {
	log.clear();
	((EventInSFVec3f) browser.getNode("T").getEventIn("set_translation")).setValue(new float[] {4, 5, 6});
	assertEquals(List.of("moved 4 5 6 timed", "eventsProcessed"), log);

	List<Event> seen = new ArrayList<>();
	Script script = new Script() {
	    public void processEvent(Event event) { seen.add(event); }
	};
	Event first = new Event();
	// The count is 1 although the array holds two events, so only the first should reach
	// processEvent.
	script.processEvents(1, new Event[] {first, new Event()});
	assertEquals(List.of(first), seen);
    }

    @Test
    void mainAsksForAnUpgrade() {
	assertTrue(Console.of(() -> Script.main(new String[0])).contains("Please upgrade"));
    }
}
