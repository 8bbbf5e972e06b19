/*
 * Part of the player stand-in (a host program, not rebuilt): it answers every native method of the
 * vrml.* classes, which player.Agent forwards to call(). Each player instance (an embed of the
 * page) has a World read from VRML97 text; nodes, eventIns and eventOuts reach Java as the
 * project's own handle objects, made through their private constructors, whose private fields
 * carry the node identifier, field index, world number and EAI type code. Values set on eventIns
 * go to their exposedFields, then to observers and along routes; events for Script nodes go to the
 * loaded script class. It renders nothing: no viewer moves (speed 0) and no frames are drawn
 * (frame rate 0), and setDescription prints the description on its console. The setting
 * player.kind (embeds, the default, or local) says what getBrowserType answers: whether the applet
 * finds the plug-in object among the page's embeds or builds its Browser itself.
 */
package player;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import vrml.ConstField;
import vrml.Event;
import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;
import vrml.external.field.EventIn;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutMField;
import vrml.external.field.EventOutObserver;
import vrml.node.Script;

import player.Vrml.Decl;
import player.Vrml.Image;
import player.Vrml.PNode;
import player.Vrml.Parser;
import player.Vrml.Route;

public final class Host {

    /** One player instance: its world's URL, root nodes, routes and running scripts. */
    static final class World {
	final int number;
	String url = "";
	List<PNode> roots = new ArrayList<>();
	List<Route> routes = new ArrayList<>();
	final List<PNode> scripts = new ArrayList<>();

	World(int number) { this.number = number; }
    }

    private static final Map<String, World> worlds = new HashMap<>();
    private static final Map<Long, PNode> nodes = new HashMap<>();
    /** The node behind each script-side object: vrml.node.Script and vrml.node.Node. */
    private static final Map<Object, PNode> bound = new WeakHashMap<>();
    private static final Map<PNode, List<Event>> pending = new LinkedHashMap<>();
    private static int depth;
    private static long cascade;

    static synchronized long register(PNode node) {
	nodes.put((long) nodes.size() + 1, node);
	return nodes.size();
    }

    /**
     * Starts the player instance of embed index in the named frame ("" for the page itself),
     * loading url unless it is empty, and returns its plug-in object.
     */
    public static synchronized vrml.external.Browser open(String frameName, int index, String url)
	throws ReflectiveOperationException {
	World world = new World(worlds.size() + 1);
	worlds.put(frameName + "#" + index, world);
	if (!url.isEmpty())
	    replace(world, read(new String[] {url}, null));
	Constructor<vrml.external.Browser> browser =
	    vrml.external.Browser.class.getDeclaredConstructor(String.class, int.class);
	browser.setAccessible(true);
	return browser.newInstance(frameName, index);
    }

    /** The body of every native method: self is null for static ones. */
    public static synchronized Object call(Object self, Class<?> owner, String method, Object[] a) {
	Object last = a.length > 0 ? a[a.length - 1] : null;
	Object handle = self != null ? self : last;
	switch (method) {
	case "freeResources": return null;
	case "printConsole": System.out.println(a[0]); return null;
	case "getBrowserType": return !local();
	case "getName": world(last); return "VRML97 player stand-in";
	case "getVersion":
	    world(last);
	    return String.join(".", String.valueOf(get(vrml.cosmo.Browser.class, null, "version")).split(""));
	case "getWorldURL": return world(last).url;
	case "getCurrentSpeed": case "getCurrentFrameRate": world(last); return 0f;
	case "setDescription": world(last); System.out.println("description: " + a[0]); return null;
	case "replaceWorld": {
	    List<PNode> roots = new ArrayList<>();
	    for (Object node : (Object[]) a[0]) roots.add(node(node));
	    world(last).roots = roots;
	    return null;
	}
	case "loadURL": replace(world(last), read((String[]) a[0], base(last))); return null;
	case "createVrmlFromString": {
	    World world = world(last);
	    Parser parser = new Parser((String) a[0]).scene();
	    parser.url = world.url;
	    adopt(world, parser);
	    return external(parser.roots.toArray(new PNode[0]));
	}
	case "createVrmlFromURL": {
	    World world = world(last);
	    PNode node = node(a[1]);
	    int i = event(node, (String) a[2], true);
	    if (i < 0 || !node.fields.get(i).type.equals("MFNode"))
		throw new InvalidEventInException(a[2] + " is not an MFNode eventIn of " + node.type);
	    Parser parser = read((String[]) a[0], base(last));
	    adopt(world, parser);
	    sendIn(node, i, parser.roots.toArray(new PNode[0]));
	    return null;
	}
	case "addRoute": case "deleteRoute": {
	    Route route = route(node(a[0]), (String) a[1], node(a[2]), (String) a[3]);
	    List<Route> routes = world(last).routes;
	    routes.removeIf(r -> r.from == route.from && r.out == route.out && r.to == route.to && r.in == route.in);
	    if (method.equals("addRoute")) routes.add(route);
	    return null;
	}
	case "getNode": {
	    PNode node = find(world(self).roots, (String) a[0], new HashSet<>());
	    if (node == null) throw new InvalidNodeException("no node named " + a[0]);
	    return external(node);
	}
	case "getType": return node(self).type;
	case "getEventIn": case "getEventOut": {
	    boolean in = method.equals("getEventIn");
	    if (owner != vrml.external.Node.class) return field(self, a[0], in ? "eventIn" : "eventOut");
	    PNode node = node(self);
	    int i = event(node, (String) a[0], in);
	    if (i < 0 && in) throw new InvalidEventInException(node.type + " has no eventIn " + a[0]);
	    if (i < 0) throw new InvalidEventOutException(node.type + " has no eventOut " + a[0]);
	    Decl d = node.fields.get(i);
	    Class<?> type = in ? EventIn.class : d.type.startsWith("MF") ? EventOutMField.class : EventOut.class;
	    try {
		type = Class.forName(type.getPackageName() + (in ? ".EventIn" : ".EventOut") + d.type);
	    } catch (ClassNotFoundException e) {
		// no class of its own for this type: the base class serves
	    }
	    return make(type, "identifier", node.id, "fieldindex", (long) i,
			"scene", (long) node.world.number, "type", Vrml.TYPES.indexOf(d.type) + 1);
	}
	case "getField": return field(self, a[0], "field");
	case "getExposedField": return field(self, a[0], "exposedField");
	case "adviseNative": case "adviseNativeIE":
	    nodes.get(get(handle, "identifier")).watchers
		.add(new Object[] {index(handle), handle, a[0], a[1]});
	    return null;
	case "objectReady": {
	    PNode node = nodes.get((long) (int) a[0]);
	    node.script = (Script) self;
	    bound.put(self, node);
	    return null;
	}
	case "toString": return Vrml.write(bound.get(a[0]), new HashSet<>());
	case "setValue": case "set1Value": case "setIndexedValue": {
	    PNode node = nodes.get(get(handle, "identifier"));
	    Decl d = node.fields.get(index(handle));
	    Object value;
	    if (owner == vrml.cosmo.SFImage.class) {
		value = new Image((int) a[0], (int) a[1], (int) a[2], (byte[]) Vrml.copy(a[3]));
	    } else if (method.equals("setValue")) {
		value = internal(a[0]);
	    } else {
		value = Vrml.copy(d.value);
		int i = (int) a[0];
		if (i < 0 || i >= Array.getLength(value))
		    throw new IllegalArgumentException("no element " + i + " in " + d.name);
		Array.set(value, i, internal(a[1]));
	    }
	    sendIn(node, index(handle), checked(d.type, value));
	    return null;
	}
	case "getValue": case "get1Value": case "getIndexedValue": {
	    Object value = nodes.get(get(handle, "identifier")).fields.get(index(handle)).value;
	    if (!method.equals("getValue")) {
		int i = (int) a[0];
		if (i < 0 || i >= Array.getLength(value))
		    throw new IllegalArgumentException("no element " + i);
		value = Array.get(value, i);
	    }
	    return external(Vrml.copy(value));
	}
	case "getPixels": case "getWidth": case "getHeight": case "getComponents": {
	    Image image = (Image) nodes.get(get(handle, "identifier")).fields.get(index(handle)).value;
	    return method.equals("getPixels") ? image.pixels().clone() : method.equals("getWidth")
		? image.width() : method.equals("getHeight") ? image.height() : image.components();
	}
	default: throw new UnsatisfiedLinkError(owner.getName() + "." + method);
	}
    }

    /** A ROUTE between two nodes; unknown names or fields of two types are refused. */
    static Route route(PNode from, String out, PNode to, String in) {
	int o = from == null ? -1 : event(from, out, false), i = to == null ? -1 : event(to, in, true);
	if (o < 0 || i < 0)
	    throw new IllegalArgumentException("no route from " + out + " to " + in);
	if (!from.fields.get(o).type.equals(to.fields.get(i).type))
	    throw new IllegalArgumentException("a route joins " + out + " and " + in + " of different types");
	return new Route(from, o, to, i);
    }

    /**
     * The index of the named eventIn (in) or eventOut of a node, an exposedField answering to its
     * own name and to set_name or name_changed; -1 when it has none.
     */
    private static int event(PNode node, String name, boolean in) {
	for (int i = 0; i < node.fields.size(); i++) {
	    Decl d = node.fields.get(i);
	    boolean exposed = d.kind.equals("exposedField");
	    if (d.name.equals(name) && (exposed || d.kind.equals(in ? "eventIn" : "eventOut"))
		|| exposed && name.equals(in ? "set_" + d.name : d.name + "_changed"))
		return i;
	}
	return -1;
    }

    /** Sends a value to an eventIn: its exposedField, observers, routes and script take it. */
    private static void sendIn(PNode node, int index, Object value) {
	if (depth++ == 0) cascade++;
	try {
	    Decl d = node.fields.get(index);
	    double time = System.currentTimeMillis() / 1000.0;
	    if (!node.type.equals("Script") && d.name.endsWith("Children")) {
		int c = node.index("children");
		List<PNode> children = new ArrayList<>(Arrays.asList((PNode[]) node.fields.get(c).value));
		for (PNode child : (PNode[]) value)
		    if (d.name.equals("removeChildren")) children.remove(child);
		    else if (!children.contains(child)) children.add(child);
		node.fields.get(c).value = children.toArray(new PNode[0]);
		index = c;
	    } else {
		d.value = value;
		if (node.script != null && d.kind.equals("eventIn"))
		    pending.computeIfAbsent(node, n -> new ArrayList<>()).add(make(Event.class,
			"name", d.name, "timeStamp", time, "value", new Value(new Decl(d.kind, d.type, d.name, Vrml.copy(value)))));
		if (!d.kind.equals("exposedField")) return;
	    }
	    for (Object[] w : new ArrayList<>(node.watchers)) {
		if ((int) w[0] != index) continue;
		if (w[2] instanceof EventOutObserver)
		    ((EventOutObserver) w[2]).callback((EventOut) w[1], time, w[3]);
		else
		    FIRE_OBSERVER.invoke(null, w[2], time);
	    }
	    for (Route r : new ArrayList<>(node.world.routes))
		if (r.from == node && r.out == index && r.cascade != cascade) {
		    r.cascade = cascade;
		    sendIn(r.to, r.in, Vrml.copy(node.fields.get(index).value));
		}
	} catch (ReflectiveOperationException e) {
	    throw new IllegalStateException(e);
	} finally {
	    if (--depth == 0) {
		while (!pending.isEmpty()) {
		    PNode script = pending.keySet().iterator().next();
		    List<Event> events = pending.remove(script);
		    script.script.processEvents(events.size(), events.toArray(new Event[0]));
		    script.script.eventsProcessed();
		}
	    }
	}
    }

    private static final Method FIRE_OBSERVER;
    static {
	try {
	    FIRE_OBSERVER = EventOut.class.getDeclaredMethod("fireObserver", int.class, double.class);
	    FIRE_OBSERVER.setAccessible(true);
	} catch (NoSuchMethodException e) {
	    throw new ExceptionInInitializerError(e);
	}
    }

    /** Refuses a value that does not fit its type: wrong vector sizes, null entries, bad images. */
    private static Object checked(String type, Object value) {
	int size = type.endsWith("Vec2f") ? 2 : type.endsWith("Rotation") ? 4
	    : type.endsWith("Vec3f") || type.endsWith("Color") ? 3 : 0;
	boolean ok = value != null || type.equals("SFNode");
	if (ok && type.startsWith("MF")) {
	    for (int i = 0; i < Array.getLength(value); i++) {
		Object item = Array.get(value, i);
		ok &= item != null && (size == 0 || Array.getLength(item) == size);
	    }
	} else if (ok && size > 0) {
	    ok = Array.getLength(value) == size;
	} else if (value instanceof Image) {
	    Image m = (Image) value;
	    ok = m.pixels() != null && m.width() >= 0 && m.height() >= 0 && m.components() >= 0
		&& m.components() <= 4 && m.pixels().length == m.width() * m.height() * m.components();
	}
	if (!ok) throw new IllegalArgumentException("not a " + type + " value");
	return value;
    }

    /** Reads the first of the URLs, relative to base, that can be read. */
    private static Parser read(String[] urls, String base) {
	String failure = "no URL";
	for (String u : urls) {
	    try {
		URL url = base == null ? new URL(u) : new URL(new URL(base), u);
		try (InputStream in = url.openStream()) {
		    Parser parser = new Parser(new String(in.readAllBytes(), StandardCharsets.UTF_8)).scene();
		    parser.url = url.toString();
		    return parser;
		}
	    } catch (IOException e) {
		failure = e.toString();
	    }
	}
	throw new InvalidVrmlException("cannot read " + Arrays.toString(urls) + ": " + failure);
    }

    /** Replaces a world with the parsed one, shutting down the old scripts and their loader. */
    private static void replace(World world, Parser parser) {
	for (PNode script : world.scripts)
	    script.script.shutdown();
	world.scripts.clear();
	Script.mainloadClass(null, null, 0, -1);
	world.roots = parser.roots;
	world.routes = new ArrayList<>();
	world.url = parser.url;
	adopt(world, parser);
    }

    /** Makes the parsed nodes and routes part of a world and starts its Script nodes. */
    private static void adopt(World world, Parser parser) {
	world.routes.addAll(parser.routes);
	for (PNode node : parser.nodes)
	    node.world = world;
	for (PNode node : parser.nodes) {
	    if (!node.type.equals("Script")) continue;
	    String[] urls = (String[]) node.fields.get(node.index("url")).value;
	    if (urls.length == 0) continue;
	    String url;
	    try {
		url = parser.url.isEmpty() ? urls[0] : new URL(new URL(parser.url), urls[0]).toString();
	    } catch (IOException e) {
		continue;
	    }
	    String name = url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\.class$", "");
	    Script.mainloadClass(url, name, (int) node.id, local() ? 1 : 0);
	    if (node.script != null) {
		world.scripts.add(node);
		node.script.initialize();
	    }
	}
    }

    /** The first node named def among the roots and the nodes in their fields. */
    private static PNode find(List<PNode> roots, String def, Set<PNode> seen) {
	for (PNode node : roots) {
	    if (node == null || !seen.add(node)) continue;
	    if (def.equals(node.def)) return node;
	    for (Decl d : node.fields) {
		if (!d.type.endsWith("FNode") || d.kind.startsWith("event")) continue;
		PNode found = find(d.value instanceof PNode[] ? Arrays.asList((PNode[]) d.value)
				   : Collections.singletonList((PNode) d.value), def, seen);
		if (found != null) return found;
	    }
	}
	return null;
    }

    /** The stand-in's field object for the script side: toString gives its value as VRML text. */
    static final class Value extends ConstField {
	private final Decl decl;

	Value(Decl decl) { this.decl = decl; }

	public String toString() {
	    synchronized (Host.class) {
		return Vrml.format(decl.type, decl.value, node -> {
		    vrml.node.Node handle = make(vrml.node.Node.class);
		    bound.put(handle, node);
		    return handle.toString();
		});
	    }
	}
    }

    /** A field of a script or script-side node, by name and kind; null when it has none. */
    private static Value field(Object self, Object name, String kind) {
	PNode node = bound.get(self);
	boolean event = kind.startsWith("event");
	int i = event ? event(node, (String) name, kind.equals("eventIn")) : node.index((String) name);
	if (i < 0 || !event && !node.fields.get(i).kind.equals(kind))
	    return null;
	return new Value(node.fields.get(i));
    }

    private static boolean local() { return "local".equals(System.getProperty("player.kind")); }

    /** The world of a plug-in object, known by its frame name and embed index. */
    private static World world(Object browser) {
	String key = get(browser, "frameName") + "#" + get(browser, "index");
	World world = worlds.get(key);
	if (world == null) throw new IllegalArgumentException("no player instance " + key);
	return world;
    }

    /** URLs from the applet are relative to its code base, else to the world. */
    private static String base(Object browser) {
	String base = (String) get(browser, "baseUrl");
	return base != null ? base : world(browser).url.isEmpty() ? null : world(browser).url;
    }

    private static PNode node(Object handle) {
	if (handle == null) throw new IllegalArgumentException("no node");
	return nodes.get(get(handle, "identifier"));
    }

    private static int index(Object handle) { return (int) (long) get(handle, "fieldindex"); }

    /** Values from the applet: its Node handles become the world's nodes. */
    private static Object internal(Object value) {
	if (value instanceof vrml.external.Node) return node(value);
	if (!(value instanceof vrml.external.Node[])) return Vrml.copy(value);
	PNode[] nodes = new PNode[((Object[]) value).length];
	for (int i = 0; i < nodes.length; i++) nodes[i] = node(((Object[]) value)[i]);
	return nodes;
    }

    /** Values for the applet: the world's nodes become Node handles. */
    private static Object external(Object value) {
	if (value instanceof PNode) {
	    PNode node = (PNode) value;
	    return make(vrml.external.Node.class, "identifier", node.id, "scene", (long) node.world.number);
	}
	if (!(value instanceof PNode[])) return value;
	vrml.external.Node[] handles = new vrml.external.Node[((PNode[]) value).length];
	for (int i = 0; i < handles.length; i++) handles[i] = (vrml.external.Node) external(((PNode[]) value)[i]);
	return handles;
    }

    private static java.lang.reflect.Field member(Class<?> type, String name) {
	for (Class<?> c = type; c != null; c = c.getSuperclass()) {
	    try {
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	    } catch (NoSuchFieldException e) {
		// look in the superclass
	    }
	}
	throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }

    private static Object get(Object object, String name) { return get(object.getClass(), object, name); }

    private static Object get(Class<?> type, Object object, String name) {
	try {
	    return member(type, name).get(object);
	} catch (IllegalAccessException e) {
	    throw new IllegalStateException(e);
	}
    }

    /** Makes an object through its no-argument constructor, private or not, and sets its fields. */
    private static <T> T make(Class<T> type, Object... fields) {
	try {
	    Constructor<T> constructor = type.getDeclaredConstructor();
	    constructor.setAccessible(true);
	    T object = constructor.newInstance();
	    for (int i = 0; i < fields.length; i += 2)
		member(type, (String) fields[i]).set(object, fields[i + 1]);
	    return object;
	} catch (ReflectiveOperationException e) {
	    throw new IllegalStateException(e);
	}
    }
}
