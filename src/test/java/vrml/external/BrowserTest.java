/*
 * Tests vrml.external.Browser against page.html opened with player.Page. The areas covered are
 * finding the player from an applet, what the player reports about itself, loading and replacing
 * worlds, making nodes from text and URLs, routes, DEF lookup, event access and console printing.
 * One applet and one Browser are opened once and shared by every test. Tests that load or replace
 * a world do so on a Browser got with an empty name and 1 rather than on the shared one.
 * Console.of captures standard output, where Browser.print and the lookup failure messages appear.
 */
package vrml.external;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.Applet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import player.Page;
import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;
import vrml.external.field.EventInSFFloat;
import vrml.external.field.EventInSFVec3f;
import vrml.external.field.EventOutMFNode;
import vrml.external.field.EventOutSFFloat;
import vrml.external.field.EventOutSFVec3f;

class BrowserTest {

    /**
     * Set once by openPage and read by every test, so no test may close or replace them.
     */
    static Applet applet;
    static Browser browser;

    /**
     * JUnit runs this once before any test of the class, which is why the fields are static.
     */
    @BeforeAll
    static void openPage() throws Exception {
	applet = Page.open(BrowserTest.class.getResource("/page.html"));
	browser = Browser.getBrowser(applet);
    }

    @Test
    void findsThePlayerAmongTheEmbedsOfItsPageOrOfANamedFrame() {
	// The plain lookup finds the page's main world, and baseUrl is the applet's code base; a
	// lookup by "side" reaches a second world.
	assertTrue(browser.getWorldURL().endsWith("/world.wrl"));
	assertEquals(applet.getCodeBase().toString(), browser.baseUrl);
	assertTrue(Browser.getBrowser(applet, "side", 0).getWorldURL().endsWith("/side.wrl"));
    }

    @Test
    void givesUpWithAMessageWhenTheLookupFails() {
	String[] found = new String[1];
	// The one-slot array carries the result out of the lambda, whose captured locals must be
	// effectively final; String.valueOf turns a null Browser into "null".
	String console = Console.of(() -> found[0] = String.valueOf(Browser.getBrowser(applet, "missing", 0)));
	assertEquals("null", found[0]);
	assertTrue(console.contains("Plugin pointer not available"));
    }

    @Test
    void givesUpAfterTwentyFiveEmptyTries() {
	// An empty name with 7 yields null, and the message on the console names the 25 tries.
	String console = Console.of(() -> assertNull(Browser.getBrowser(applet, "", 7)));
	assertTrue(console.contains("25 times"));
    }

    @Test
    void buildsItsOwnBrowserOnTheLocalPlayerKind() {
	// The player.kind property switches how getBrowser builds its Browser; the finally clears it
	// so later tests run on the default kind again.
	System.setProperty("player.kind", "local");
	try {
	    Browser local = Browser.getBrowser(applet, "side", 0);
	    assertTrue(local.getWorldURL().endsWith("/side.wrl"));
	    assertEquals(applet.getCodeBase().toString(), local.baseUrl);
	} finally {
	    System.clearProperty("player.kind");
	}
    }

    @Test
    void refusesANullApplet() {
	// A null applet gives null rather than an exception, with a message on the console.
	assertTrue(Console.of(() -> assertNull(Browser.getBrowser(null))).contains("Applet pointer is NULL"));
    }

    @Test
    void answersWhatThePlayerIs() {
	assertEquals("VRML97 player stand-in", browser.getName());
	assertEquals("2.1.0", browser.getVersion());
	assertEquals(0f, browser.getCurrentSpeed());
	assertEquals(0f, browser.getCurrentFrameRate());
	// setDescription answers by printing one "description: " line.
	assertEquals("description: a box\n", Console.of(() -> browser.setDescription("a box")));
    }

    @Test
    void loadsAWorldRelativeToTheCodeBase() {
	Browser second = Browser.getBrowser(applet, "", 1);
	// The first URL cannot be loaded, so the world comes from the second, world.wrl, resolved
	// against the code base.
	second.loadURL(new String[] {"missing.wrl", "world.wrl"}, new String[] {"target=_self"});
	assertTrue(second.getWorldURL().endsWith("/world.wrl"));
	assertEquals("Transform", second.getNode("T").getType());
    }

    @Test
    void replacesTheWorldWithGivenNodes() {
	Browser second = Browser.getBrowser(applet, "", 1);
	second.replaceWorld(second.createVrmlFromString("DEF NEW Group { }"));
	assertEquals("Group", second.getNode("NEW").getType());
	// After replacing the world with an empty array, the NEW node is gone and lookup throws.
	second.replaceWorld(new Node[0]);
	assertThrows(InvalidNodeException.class, () -> second.getNode("NEW"));
    }

    @Test
    void createsNodesFromText() {
	Node[] nodes = browser.createVrmlFromString("Transform { children Shape { } } Material { }");
	assertEquals("Transform", nodes[0].getType());
	assertEquals("Material", nodes[1].getType());
	// Transform has no size field, so the whole text is refused.
	assertThrows(InvalidVrmlException.class, () -> browser.createVrmlFromString("Transform { size 1 }"));
    }

    @Test
    void sendsNodesFromAURLToAnEventIn() {
	Node group = browser.createVrmlFromString("Group { }")[0];
	// The nodes read from added.wrl are sent to group's addChildren eventIn, so children then
	// holds exactly one Shape.
	browser.createVrmlFromURL(new String[] {"added.wrl"}, group, "addChildren");
	Node[] children = ((EventOutMFNode) group.getEventOut("children")).getValue();
	assertEquals(1, children.length);
	assertEquals("Shape", children[0].getType());
    }

    @Test
    void valuesFlowAlongARouteUntilItIsDeleted() {
	Node[] nodes = browser.createVrmlFromString("Material { } TextureTransform { }");
	EventInSFFloat transparency = (EventInSFFloat) nodes[0].getEventIn("set_transparency");
	EventOutSFFloat rotation = (EventOutSFFloat) nodes[1].getEventOut("rotation_changed");
	browser.addRoute(nodes[0], "transparency_changed", nodes[1], "set_rotation");
	transparency.setValue(0.5f);
	// The route carries 0.5 from transparency_changed into set_rotation, where rotation_changed
	// reads it back.
	assertEquals(0.5f, rotation.getValue());
	browser.deleteRoute(nodes[0], "transparency_changed", nodes[1], "set_rotation");
	transparency.setValue(0.7f);
	// After deleteRoute, 0.7 no longer reaches the TextureTransform, which keeps 0.5.
	assertEquals(0.5f, rotation.getValue());
	assertThrows(IllegalArgumentException.class,
		     () -> browser.addRoute(nodes[0], "nothing", nodes[1], "set_rotation"));
	// diffuseColor is a color and set_rotation takes a float, so a route between them is refused
	// like a route from a missing event.
	assertThrows(IllegalArgumentException.class,
		     () -> browser.addRoute(nodes[0], "diffuseColor", nodes[1], "set_rotation"));
    }

    @Test
    void findsNodesByTheirDefNames() {
	assertEquals("Material", browser.getNode("MAT").getType());
	assertThrows(InvalidNodeException.class, () -> browser.getNode("NOWHERE"));
    }

    @Test
    void givesTheEventsOfANode() {
	Node transform = browser.createVrmlFromString("Transform { translation 1 2 3 }")[0];
	EventInSFVec3f in = (EventInSFVec3f) transform.getEventIn("set_translation");
	EventOutSFVec3f out = (EventOutSFVec3f) transform.getEventOut("translation_changed");
	assertArrayEquals(new float[] {1, 2, 3}, out.getValue());
	in.setValue(new float[] {4, 5, 6});
	// Setting set_translation changes the field that the exposedField name translation reads;
	// translation_changed is output-only and addChildren is input-only, so each is refused on the
	// other side.
	assertArrayEquals(new float[] {4, 5, 6}, ((EventOutSFVec3f) transform.getEventOut("translation")).getValue());
	assertThrows(InvalidEventInException.class, () -> transform.getEventIn("translation_changed"));
	assertThrows(InvalidEventOutException.class, () -> transform.getEventOut("addChildren"));
    }

    @Test
    void printsOnThePlayerConsole() {
	// Each print overload writes its value and a newline; a null String prints "null".
	assertEquals("null\nhi\nc\n3\n4\n2.5\n0.5\ntrue\n", Console.of(() -> {
	    Browser.print((String) null);
	    Browser.print("hi");
	    Browser.print('c');
	    Browser.print(3);
	    Browser.print(4L);
	    Browser.print(2.5f);
	    Browser.print(0.5);
	    Browser.print(true);
	}));
    }
}
