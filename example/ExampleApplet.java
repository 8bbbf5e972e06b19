/*
 * The example applet: finds the player on its page, loads a world, moves the box in it, reads the
 * box's position back and prints what happens on the player's console.
 */
import java.applet.Applet;
import java.util.Arrays;

import vrml.external.Browser;
import vrml.external.Node;
import vrml.external.field.EventInSFVec3f;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;
import vrml.external.field.EventOutSFVec3f;

public class ExampleApplet extends Applet implements EventOutObserver {

    public void start() {
	Browser browser = Browser.getBrowser(this);
	if (browser == null)
	    return;
	browser.loadURL(new String[] {"world.wrl"}, new String[0]);
	Browser.print(browser.getName() + " " + browser.getVersion() + " shows " + browser.getWorldURL());

	Node box = browser.getNode("BOX");
	EventInSFVec3f setTranslation = (EventInSFVec3f) box.getEventIn("set_translation");
	EventOutSFVec3f translation = (EventOutSFVec3f) box.getEventOut("translation_changed");
	translation.advise(this, "box");
	setTranslation.setValue(new float[] {1, 2, 3});
	Browser.print("the " + box.getType() + " is at " + Arrays.toString(translation.getValue()));
    }

    public void callback(EventOut value, double timeStamp, Object userData) {
	Browser.print(userData + " moved to " + Arrays.toString(((EventOutSFVec3f) value).getValue()));
    }
}
