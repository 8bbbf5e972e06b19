/*
 * The loader Script.mainloadClass uses when the player asks for the IE kind (ie 1). It loads like
 * CosmoClassLoader, from the URL given to setUrl, but is a class of its own, so a cached loader of
 * the other kind fails at mainloadClass's cast.
 */
package vrml;

public class IECosmoClassLoader extends ClassLoader {

    private String url;

    public void setUrl(String url) { this.url = url; }

    public synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
	Class c = findLoadedClass(name);
	if (c == null) {
	    try {
		c = getParent().loadClass(name);
	    } catch (ClassNotFoundException e) {
		byte[] bytes = CosmoClassLoader.read(url, name);
		c = defineClass(name, bytes, 0, bytes.length);
	    }
	}
	if (resolve)
	    resolveClass(c);
	return c;
    }
}
