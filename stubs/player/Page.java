/*
 * Stand-in for the web browser that shows a page (a host program, not rebuilt). It reads an HTML
 * page: each <embed> becomes a player instance (player.Host) loading its src, each named <frame>
 * or <iframe> a window of its own with its embeds, and the <applet> is loaded from its code base,
 * given that code base and tied to the page's window (netscape.javascript.JSObject), then started.
 * Usage: java --limit-modules java.se -Djava.awt.headless=false -javaagent:<agent jar> player.Page page.html
 */
package player;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import netscape.javascript.JSObject;

public final class Page {

    private static final Pattern TAG = Pattern.compile("<(\\w+)([^>]*)>");
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws Exception {
	Applet applet = open(new File(args[0]).toURI().toURL());
	applet.init();
	applet.start();
	applet.stop();
	applet.destroy();
    }

    /** Reads the page, starts its embeds and frames, and makes its applet; null if it has none. */
    public static Applet open(URL page) throws Exception {
	JSObject window = new JSObject(), frames = new JSObject();
	window.setMember("parent", window);
	window.setMember("frames", frames);
	Applet applet = null;
	String html = read(page);
	Matcher tag = TAG.matcher(html);
	while (tag.find()) {
	    Map<String, String> attributes = attributes(tag.group(2));
	    String name = tag.group(1).toLowerCase();
	    if ((name.equals("frame") || name.equals("iframe")) && attributes.containsKey("name")) {
		JSObject frame = new JSObject();
		URL src = new URL(page, attributes.get("src"));
		frame.setMember("parent", window);
		frame.setMember("document", document(src, read(src), attributes.get("name")));
		frames.setMember(attributes.get("name"), frame);
	    } else if (name.equals("applet")) {
		URL codeBase = new URL(page, attributes.getOrDefault("codebase", "."));
		ClassLoader loader = new URLClassLoader(new URL[] {codeBase});
		String code = attributes.get("code").replaceFirst("\\.class$", "");
		applet = (Applet) loader.loadClass(code).getDeclaredConstructor().newInstance();
		applet.setStub(stub(page, codeBase));
		JSObject.setWindow(applet, window);
	    }
	}
	window.setMember("document", document(page, html, ""));
	return applet;
    }

    /** A document whose embeds are the player instances of the page's <embed> tags. */
    private static JSObject document(URL page, String html, String frameName) throws Exception {
	JSObject document = new JSObject(), embeds = new JSObject();
	document.setMember("embeds", embeds);
	Matcher tag = TAG.matcher(html);
	for (int index = 0; tag.find(); ) {
	    if (!tag.group(1).equalsIgnoreCase("embed")) continue;
	    String src = attributes(tag.group(2)).get("src");
	    embeds.setSlot(index, Host.open(frameName, index, src == null ? "" : new URL(page, src).toString()));
	    index++;
	}
	return document;
    }

    private static Map<String, String> attributes(String text) {
	Map<String, String> attributes = new HashMap<>();
	Matcher attribute = ATTRIBUTE.matcher(text);
	while (attribute.find())
	    attributes.put(attribute.group(1).toLowerCase(), attribute.group(2));
	return attributes;
    }

    private static String read(URL url) throws Exception {
	try (InputStream in = url.openStream()) {
	    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}
    }

    private static AppletStub stub(URL page, URL codeBase) {
	return new AppletStub() {
	    public boolean isActive() { return true; }
	    public URL getDocumentBase() { return page; }
	    public URL getCodeBase() { return codeBase; }
	    public String getParameter(String name) { return null; }
	    public AppletContext getAppletContext() { return null; }
	    public void appletResize(int width, int height) {}
	};
    }
}
