/*
 * Loads the class of a Script node for Script.mainloadClass: setUrl names the URL of the class
 * file, and loadClass reads the class bytes from it when the parent loader does not know the class,
 * then defines and, when asked, resolves it. Classes the script class refers to, vrml.node.Script
 * among them, come from the parent loader.
 */
package vrml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CosmoClassLoader extends ClassLoader {

    private String url;

    public void setUrl(String url) { this.url = url; }

    public synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
	Class c = findLoadedClass(name);
	if (c == null) {
	    try {
		c = getParent().loadClass(name);
	    } catch (ClassNotFoundException e) {
		byte[] bytes = read(url, name);
		c = defineClass(name, bytes, 0, bytes.length);
	    }
	}
	if (resolve)
	    resolveClass(c);
	return c;
    }

    /** Reads all the bytes at url; a URL that cannot be read means the class is not found. */
    static byte[] read(String url, String name) throws ClassNotFoundException {
	try (InputStream in = new URL(url).openStream()) {
	    return in.readAllBytes();
	} catch (IOException e) {
	    throw new ClassNotFoundException(name + " from " + url, e);
	}
    }
}
