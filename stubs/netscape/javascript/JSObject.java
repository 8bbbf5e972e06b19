/*
 * Stand-in for the web browser's JavaScript objects (a host program, not rebuilt): a small page
 * model of named members and numbered slots, enough for window, document, embeds, parent and
 * frames. The web-page stand-in (player.Page) builds it and ties each applet to its window.
 * A member the object lacks raises JSException; a slot past the end reads as undefined (null).
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSObject {

    private static final Map<Applet, JSObject> windows = new HashMap<>();

    private final Map<String, Object> members = new HashMap<>();
    private final List<Object> slots = new ArrayList<>();

    /** The window of the page that holds the applet. */
    public static JSObject getWindow(Applet applet) throws JSException {
	JSObject window = windows.get(applet);
	if (window == null)
	    throw new JSException("applet is not on a page");
	return window;
    }

    /** Ties an applet to the window of its page; called by the page when it makes the applet. */
    public static void setWindow(Applet applet, JSObject window) { windows.put(applet, window); }

    public Object getMember(String name) throws JSException {
	if (!members.containsKey(name))
	    throw new JSException(name + " is not defined");
	return members.get(name);
    }

    public void setMember(String name, Object value) { members.put(name, value); }

    public Object getSlot(int index) throws JSException {
	return index >= 0 && index < slots.size() ? slots.get(index) : null;
    }

    public void setSlot(int index, Object value) {
	while (slots.size() <= index)
	    slots.add(null);
	slots.set(index, value);
    }
}
