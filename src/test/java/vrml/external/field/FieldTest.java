/*
 * Tests the vrml.external.field eventIn and eventOut classes on nodes made from VRML text by one
 * Browser opened once for the class. Most checks write through an eventIn and read back through
 * the matching eventOut, or read a value given in the text. The getType asserts pin the type
 * numbers the player reports. Other tests check that values of the wrong size throw
 * IllegalArgumentException, that advise fires for every set call and that it works under both
 * player kinds.
 */
package vrml.external.field;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import player.Page;
import vrml.external.Browser;
import vrml.external.Node;

class FieldTest {

    /**
     * Shared by every test and set once before them, so tests build their own nodes instead of
     * changing a DEF'd world.
     */
    static Browser browser;

    @BeforeAll
    static void openPage() throws Exception {
	browser = Browser.getBrowser(Page.open(FieldTest.class.getResource("/page.html")));
    }

    /**
     * Returns only the first node the text makes, so the text should hold one top-level node.
     */
    static Node node(String vrml) { return browser.createVrmlFromString(vrml)[0]; }

    @Test
    void everyEventInSetsItsField() {
	Node material = node("Material { }");
	((EventInSFFloat) material.getEventIn("shininess")).setValue(0.5f);
	// Reading shininess as an eventOut gives what the eventIn set, so an exposedField name works
	// in both directions.
	assertEquals(0.5f, ((EventOutSFFloat) material.getEventOut("shininess")).getValue());

	Node transform = node("Transform { }");
	EventInSFRotation rotation = (EventInSFRotation) transform.getEventIn("rotation");
	// Four floats give the axis 0 1 0 and the angle 2, and they read back unchanged.
	rotation.setValue(new float[] {0, 1, 0, 2});
	assertArrayEquals(new float[] {0, 1, 0, 2}, ((EventOutSFRotation) transform.getEventOut("rotation")).getValue());
	((EventInSFVec3f) transform.getEventIn("scale")).setValue(new float[] {2, 2, 2});
	assertArrayEquals(new float[] {2, 2, 2}, ((EventOutSFVec3f) transform.getEventOut("scale")).getValue());

	Node aSwitch = node("Switch { }");
	((EventInSFInt32) aSwitch.getEventIn("whichChoice")).setValue(3);
	assertEquals(3, ((EventOutSFInt32) aSwitch.getEventOut("whichChoice")).getValue());
	Node[] shapes = browser.createVrmlFromString("Shape { } Box { }");
	EventInMFNode choice = (EventInMFNode) aSwitch.getEventIn("choice");
	// setValue replaces the list with Shape and Box; set1Value(1, material) then replaces only the
	// second element, so index 0 stays Shape and index 1 reads Material.
	choice.setValue(shapes);
	choice.set1Value(1, material);
	EventOutMFNode choices = (EventOutMFNode) aSwitch.getEventOut("choice");
	assertEquals("Shape", choices.getValue()[0].getType());
	assertEquals("Material", choices.get1Value(1).getType());

	Node anchor = node("Anchor { }");
	((EventInSFString) anchor.getEventIn("description")).setValue("here");
	assertEquals("here", ((EventOutSFString) anchor.getEventOut("description")).getValue());

	Node texture = node("PixelTexture { }");
	((EventInSFImage) texture.getEventIn("image")).setValue(1, 2, 1, new byte[] {7, 8});
	EventOutSFImage image = (EventOutSFImage) texture.getEventOut("image");
	// Width 1, height 2 and one component need 1 * 2 * 1 = 2 bytes, which is exactly the array
	// given.
	assertEquals(1, image.getWidth());
	assertEquals(2, image.getHeight());
	assertEquals(1, image.getNumComponents());
	assertArrayEquals(new byte[] {7, 8}, image.getPixels());

	Node color = node("Color { }");
	EventInMFColor colors = (EventInMFColor) color.getEventIn("color");
	colors.setValue(new float[][] {{1, 0, 0}, {0, 1, 0}});
	// Only element 0 changes to 0 0 1; element 1 keeps the 0 1 0 set just before.
	colors.set1Value(0, new float[] {0, 0, 1});
	assertArrayEquals(new float[] {0, 0, 1}, ((EventOutMFColor) color.getEventOut("color")).getValue()[0]);
	assertArrayEquals(new float[] {0, 1, 0}, ((EventOutMFColor) color.getEventOut("color")).get1Value(1));

	Node coordinates = node("TextureCoordinate { }");
	EventInMFVec2f points = (EventInMFVec2f) coordinates.getEventIn("point");
	points.setValue(new float[][] {{1, 2}, {3, 4}});
	// Index 1 becomes 5 6, while index 0 keeps 1 2 from setValue.
	points.set1Value(1, new float[] {5, 6});
	EventOutMFVec2f point = (EventOutMFVec2f) coordinates.getEventOut("point");
	assertArrayEquals(new float[] {1, 2}, point.getValue()[0]);
	assertArrayEquals(new float[] {5, 6}, point.get1Value(1));

	// These are the type numbers the player reports for these events; they are compared as plain
	// ints.
	assertEquals(6, material.getEventIn("shininess").getType());
	assertEquals(2, texture.getEventIn("image").getType());
	assertEquals(11, choices.getType());
    }

    @Test
    void multipleStringsAndVectorsReachThePlayer() {
	Node text = node("Text { }"), coordinate = node("Coordinate { }");
	List<Object> seen = new ArrayList<>();
	// The observer records only the user data, so the list shows which eventOut fired and in what
	// order.
	EventOutObserver observer = (value, timeStamp, userData) -> seen.add(userData);
	text.getEventOut("string_changed").advise(observer, "string");
	coordinate.getEventOut("point_changed").advise(observer, "point");
	EventInMFString string = (EventInMFString) text.getEventIn("set_string");
	string.setValue(new String[] {"a", "b"});
	string.set1Value(1, "c");
	EventInMFVec3f point = (EventInMFVec3f) coordinate.getEventIn("set_point");
	point.setValue(new float[][] {{1, 2, 3}});
	point.set1Value(0, new float[] {4, 5, 6});
	// Each of the four set calls fires its eventOut exactly once, set1Value as well as setValue.
	assertEquals(List.of("string", "string", "point", "point"), seen);
	assertEquals(15, string.getType());
	assertEquals(19, point.getType());
    }

    @Test
    void everyEventOutReadsItsField() {
	Node text = node("Text { length [ 1, 2.5 ] }");
	EventOutMFFloat length = (EventOutMFFloat) text.getEventOut("length");
	// The two listed lengths read back in order, and get1Value(1) picks the second, 2.5.
	assertArrayEquals(new float[] {1, 2.5f}, length.getValue());
	assertEquals(2.5f, length.get1Value(1));
	assertEquals(7, length.getType());

	Node sensor = node("TimeSensor { cycleInterval 2.5 }");
	// A fresh TimeSensor is enabled but not active, and the cycleInterval from the text reads back
	// as a double.
	assertTrue(((EventOutSFBool) sensor.getEventOut("enabled")).getValue());
	assertEquals(2.5, ((EventOutSFTime) sensor.getEventOut("cycleInterval")).getValue());
	assertFalse(((EventOutSFBool) sensor.getEventOut("isActive")).getValue());

	Node material = node("Material { diffuseColor 1 0 0 }");
	assertArrayEquals(new float[] {1, 0, 0}, ((EventOutSFColor) material.getEventOut("diffuseColor")).getValue());
	assertEquals(4, material.getEventOut("diffuseColor").getType());

	Node transform = node("TextureTransform { translation 0.5 0.25 }");
	assertArrayEquals(new float[] {0.5f, 0.25f}, ((EventOutSFVec2f) transform.getEventOut("translation")).getValue());

	Node shape = node("Shape { appearance Appearance { } }");
	assertEquals("Appearance", ((EventOutSFNode) shape.getEventOut("appearance")).getValue().getType());
	// geometry is not given in the text, so its eventOut yields null instead of a node.
	assertNull(((EventOutSFNode) shape.getEventOut("geometry")).getValue());

	Node texture = node("PixelTexture { image 2 1 3 0xFF0000 0x00FF00 }");
	EventOutSFImage image = (EventOutSFImage) texture.getEventOut("image");
	// The header 2 1 3 means width 2, height 1 and three components, so there are 2 * 1 * 3 = 6
	// bytes. Each hex pixel splits into three bytes, high byte first, and 0xFF becomes -1 because
	// Java bytes are signed.
	assertArrayEquals(new byte[] {-1, 0, 0, 0, -1, 0}, image.getPixels());
	assertEquals(3, image.getNumComponents());
    }

    @Test
    void refusesValuesThatDoNotFit() {
	Node transform = node("Transform { }"), color = node("Color { color [ 1 0 0 ] }");
	// scale needs three floats, so two throw.
	assertThrows(IllegalArgumentException.class,
		     () -> ((EventInSFVec3f) transform.getEventIn("scale")).setValue(new float[] {1, 2}));
	// The list holds one color, so index 1 is past its end.
	assertThrows(IllegalArgumentException.class,
		     () -> ((EventInMFColor) color.getEventIn("color")).set1Value(1, new float[] {0, 0, 0}));
	// A 2 by 2 image with one component needs 4 bytes, so 3 are refused.
	assertThrows(IllegalArgumentException.class,
		     () -> ((EventInSFImage) node("PixelTexture { }").getEventIn("image")).setValue(2, 2, 1, new byte[3]));
    }

    @Test
    void adviseCallsTheObserverOnBothPlayerKinds() {
	for (String kind : new String[] {"embeds", "local"}) {
	    // Runs the same check under each player kind; the finally clears the property so later
	    // tests see the default kind.
	    System.setProperty("player.kind", kind);
	    try {
		Node material = node("Material { }");
		EventOut out = material.getEventOut("transparency_changed");
		List<Object> calls = new ArrayList<>();
		out.advise((value, timeStamp, userData) -> calls.add(List.of(value, timeStamp > 0, userData)), kind);
		((EventInSFFloat) material.getEventIn("set_transparency")).setValue(0.25f);
		// Exactly one call arrives, passing back the same EventOut object, a positive time stamp
		// and the kind given as user data.
		assertEquals(List.of(List.of(out, true, kind)), calls);
	    } finally {
		System.clearProperty("player.kind");
	    }
	}
    }
}
