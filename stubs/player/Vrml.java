/*
 * Part of the player stand-in (a host program, not rebuilt): its small in-memory world. Reads
 * VRML97 text (DEF and USE names, node types, field values, nested nodes, ROUTE, Script nodes with
 * their interface) into nodes, and writes nodes and values back as VRML text. The node types it
 * knows are in NODE_TYPES, written as VRML interface declarations.
 */
package player;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vrml.external.exception.InvalidVrmlException;

final class Vrml {

    /** Field types in the order of their EAI type codes, which start at 1. */
    static final List<String> TYPES = List.of("SFBool", "SFImage", "SFTime", "SFColor", "MFColor",
	"SFFloat", "MFFloat", "SFInt32", "MFInt32", "SFNode", "MFNode", "SFRotation", "MFRotation",
	"SFString", "MFString", "SFVec2f", "MFVec2f", "SFVec3f", "MFVec3f");

    /**
     * This table covers only part of VRML97: many standard node types are absent, and some listed
     * types lack standard fields. Group, Transform and Anchor have no bboxCenter or bboxSize here.
     * IndexedFaceSet keeps only color, coord, texCoord and coordIndex, while VRML97 also defines
     * normal, ccw, solid, colorIndex and more. Using any type or field that is not in this table
     * makes the parser throw InvalidVrmlException.
     */
    private static final String NODE_TYPES = """
	Group [ eventIn MFNode addChildren eventIn MFNode removeChildren exposedField MFNode children [] ]
	Transform [ eventIn MFNode addChildren eventIn MFNode removeChildren exposedField MFNode children []
	  exposedField SFVec3f center 0 0 0 exposedField SFRotation rotation 0 0 1 0 exposedField SFVec3f scale 1 1 1
	  exposedField SFRotation scaleOrientation 0 0 1 0 exposedField SFVec3f translation 0 0 0 ]
	Switch [ exposedField MFNode choice [] exposedField SFInt32 whichChoice -1 ]
	Anchor [ eventIn MFNode addChildren eventIn MFNode removeChildren exposedField MFNode children []
	  exposedField SFString description "" exposedField MFString parameter [] exposedField MFString url [] ]
	Shape [ exposedField SFNode appearance NULL exposedField SFNode geometry NULL ]
	Appearance [ exposedField SFNode material NULL exposedField SFNode texture NULL exposedField SFNode textureTransform NULL ]
	Material [ exposedField SFFloat ambientIntensity 0.2 exposedField SFColor diffuseColor 0.8 0.8 0.8
	  exposedField SFColor emissiveColor 0 0 0 exposedField SFFloat shininess 0.2
	  exposedField SFColor specularColor 0 0 0 exposedField SFFloat transparency 0 ]
	PixelTexture [ exposedField SFImage image 0 0 0 field SFBool repeatS TRUE field SFBool repeatT TRUE ]
	TextureTransform [ exposedField SFVec2f center 0 0 exposedField SFFloat rotation 0
	  exposedField SFVec2f scale 1 1 exposedField SFVec2f translation 0 0 ]
	Box [ field SFVec3f size 2 2 2 ]
	Sphere [ field SFFloat radius 1 ]
	Text [ exposedField MFString string [] exposedField SFNode fontStyle NULL exposedField MFFloat length []
	  exposedField SFFloat maxExtent 0 ]
	IndexedFaceSet [ exposedField SFNode color NULL exposedField SFNode coord NULL exposedField SFNode texCoord NULL
	  field MFInt32 coordIndex [] ]
	Color [ exposedField MFColor color [] ]
	Coordinate [ exposedField MFVec3f point [] ]
	TextureCoordinate [ exposedField MFVec2f point [] ]
	TimeSensor [ exposedField SFTime cycleInterval 1 exposedField SFBool enabled TRUE exposedField SFBool loop FALSE
	  exposedField SFTime startTime 0 exposedField SFTime stopTime 0 eventOut SFTime cycleTime
	  eventOut SFFloat fraction_changed eventOut SFBool isActive eventOut SFTime time ]
	Viewpoint [ eventIn SFBool set_bind exposedField SFFloat fieldOfView 0.785398 exposedField SFBool jump TRUE
	  exposedField SFRotation orientation 0 0 1 0 exposedField SFVec3f position 0 0 10
	  field SFString description "" eventOut SFTime bindTime eventOut SFBool isBound ]
	WorldInfo [ field MFString info [] field SFString title "" ]
	Script [ exposedField MFString url [] field SFBool directOutput FALSE field SFBool mustEvaluate FALSE ]
	""";

    private static final Map<String, List<Decl>> nodeTypes = new HashMap<>();
    static {
	Parser table = new Parser(NODE_TYPES);
	while (table.more()) {
	    String type = table.next();
	    List<Decl> decls = new ArrayList<>();
	    table.expect("[");
	    while (!table.peek("]"))
		decls.add(table.decl(table.next()));
	    table.next();
	    nodeTypes.put(type, decls);
	}
    }

    /** A field, exposedField, eventIn or eventOut of a node, with its current value. */
    static final class Decl {
	final String kind, type, name;
	Object value;

	Decl(String kind, String type, String name, Object value) {
	    this.kind = kind; this.type = type; this.name = name; this.value = value;
	}
    }

    /** A node of a world; id is the identifier the vrml.* handles carry. */
    static final class PNode {
	final long id = Host.register(this);
	final String type;
	final String def;
	final List<Decl> fields = new ArrayList<>();
	final int builtIn;
	Host.World world;
	final List<Object[]> watchers = new ArrayList<>();
	vrml.node.Script script;

	PNode(String type, String def) {
	    this.type = type;
	    this.def = def;
	    for (Decl d : nodeTypes.get(type))
		fields.add(new Decl(d.kind, d.type, d.name, copy(d.value)));
	    builtIn = fields.size();
	}

	int index(String name) {
	    for (int i = 0; i < fields.size(); i++)
		if (fields.get(i).name.equals(name)) return i;
	    return -1;
	}
    }

    /** A ROUTE from an eventOut to an eventIn; cascade keeps a route from firing twice in one. */
    static final class Route {
	final PNode from, to;
	final int out, in;
	long cascade;

	Route(PNode from, int out, PNode to, int in) {
	    this.from = from; this.out = out; this.to = to; this.in = in;
	}
    }

    /** An SFImage value: width, height, components per pixel, and the pixel bytes. */
    record Image(int width, int height, int components, byte[] pixels) {}

    /** Reads VRML text: root nodes, routes, and every node made, in order. */
    static final class Parser {
	private static final Pattern TOKEN =
	    Pattern.compile("#[^\\n]*|\"(?:[^\"\\\\]|\\\\.)*\"|[\\[\\]{}]|[^\\s,\\[\\]{}#]+");
	private final List<String> tokens = new ArrayList<>();
	private int at;
	private final Map<String, PNode> defs = new HashMap<>();
	final List<PNode> roots = new ArrayList<>(), nodes = new ArrayList<>();
	final List<Route> routes = new ArrayList<>();
	String url = "";

	Parser(String text) {
	    Matcher m = TOKEN.matcher(text);
	    while (m.find())
		if (!m.group().startsWith("#")) tokens.add(m.group());
	}

	/** Reads a whole scene: nodes and ROUTE statements. */
	Parser scene() {
	    while (more()) {
		if (peek("ROUTE")) route(); else roots.add(node());
	    }
	    return this;
	}

	boolean more() { return at < tokens.size(); }

	boolean peek(String token) { return more() && tokens.get(at).equals(token); }

	String next() {
	    if (!more()) throw error("unexpected end of text");
	    return tokens.get(at++);
	}

	void expect(String token) {
	    if (!next().equals(token)) throw error("expected " + token);
	}

	InvalidVrmlException error(String message) {
	    return new InvalidVrmlException(message + " at token " + at);
	}

	private PNode node() {
	    String type = next();
	    if (type.equals("USE")) {
		PNode used = defs.get(next());
		if (used == null) throw error("USE of an unknown name");
		return used;
	    }
	    String def = null;
	    if (type.equals("DEF")) { def = next(); type = next(); }
	    // PROTO and EXTERNPROTO are not handled in this stub. Their keyword is read as a node type
	    // and rejected as unknown. VRML97 instead lets a file declare its own node types with
	    // them.
	    if (!nodeTypes.containsKey(type)) throw error("unknown node type " + type);
	    PNode node = new PNode(type, def);
	    if (def != null) defs.put(def, node);
	    nodes.add(node);
	    expect("{");
	    while (!peek("}")) {
		String name = next();
		int i = node.index(name);
		if (name.equals("ROUTE")) {
		    at--;
		    route();
		} else if (type.equals("Script") && List.of("eventIn", "eventOut", "field").contains(name)) {
		    node.fields.add(decl(name));
		} else if (i < 0 || node.fields.get(i).kind.startsWith("event")) {
		    throw error(type + " has no field " + name);
		} else {
		    node.fields.get(i).value = value(node.fields.get(i).type);
		}
	    }
	    next();
	    return node;
	}

	/** An interface declaration: kind, type, name and, for fields, the value. */
	Decl decl(String kind) {
	    String type = next();
	    if (!TYPES.contains(type)) throw error("unknown field type " + type);
	    String name = next();
	    return new Decl(kind, type, name, kind.startsWith("event") ? initial(type) : value(type));
	}

	private void route() {
	    expect("ROUTE");
	    String[] from = next().split("\\.");
	    expect("TO");
	    String[] to = next().split("\\.");
	    if (from.length != 2 || to.length != 2) throw error("ROUTE needs node.field names");
	    try {
		routes.add(Host.route(defs.get(from[0]), from[1], defs.get(to[0]), to[1]));
	    } catch (IllegalArgumentException e) {
		throw error(e.getMessage());
	    }
	}

	private Object value(String type) {
	    if (type.startsWith("MF")) {
		String single = "SF" + type.substring(2);
		List<Object> values = new ArrayList<>();
		if (peek("[")) {
		    next();
		    while (!peek("]")) values.add(value(single));
		    next();
		} else {
		    values.add(value(single));
		}
		Object array = Array.newInstance(element(single), values.size());
		for (int i = 0; i < values.size(); i++)
		    Array.set(array, i, values.get(i));
		return array;
	    }
	    try {
		switch (type) {
		case "SFBool":
		    String b = next();
		    if (!b.equals("TRUE") && !b.equals("FALSE")) throw error("expected TRUE or FALSE");
		    return b.equals("TRUE");
		case "SFInt32": return integer(next());
		case "SFFloat": return Float.parseFloat(next());
		case "SFTime": return Double.parseDouble(next());
		case "SFString":
		    String s = next();
		    if (!s.startsWith("\"") || s.length() < 2 || !s.endsWith("\"")) throw error("expected a string");
		    return s.substring(1, s.length() - 1).replaceAll("\\\\(.)", "$1");
		case "SFNode":
		    if (peek("NULL")) { next(); return null; }
		    return node();
		case "SFImage":
		    int width = integer(next()), height = integer(next()), components = integer(next());
		    byte[] pixels = new byte[width * height * components];
		    for (int p = 0; p < width * height; p++) {
			int pixel = integer(next());
			for (int c = 0; c < components; c++)
			    pixels[p * components + c] = (byte) (pixel >> (8 * (components - 1 - c)));
		    }
		    return new Image(width, height, components, pixels);
		default:
		    float[] v = (float[]) initial(type);
		    for (int i = 0; i < v.length; i++) v[i] = Float.parseFloat(next());
		    return v;
		}
	    } catch (NumberFormatException e) {
		throw error("expected a number");
	    }
	}

	private static int integer(String text) {
	    String t = text.toLowerCase();
	    if (t.startsWith("0x")) return (int) Long.parseLong(t.substring(2), 16);
	    if (t.startsWith("-0x")) return (int) -Long.parseLong(t.substring(3), 16);
	    return Integer.parseInt(t);
	}
    }

    /** The value a field of this type has before anything sets it. */
    static Object initial(String type) {
	switch (type) {
	case "SFBool": return false;
	case "SFInt32": return 0;
	case "SFFloat": return 0f;
	case "SFTime": return 0d;
	case "SFString": return "";
	case "SFNode": return null;
	case "SFImage": return new Image(0, 0, 0, new byte[0]);
	case "SFVec2f": return new float[2];
	case "SFVec3f": case "SFColor": return new float[3];
	case "SFRotation": return new float[4];
	default: return Array.newInstance(element("SF" + type.substring(2)), 0);
	}
    }

    /** The class of one element of a multiple-valued field whose single type is given. */
    private static Class<?> element(String single) {
	switch (single) {
	case "SFFloat": return float.class;
	case "SFInt32": return int.class;
	case "SFString": return String.class;
	case "SFNode": return PNode.class;
	default: return float[].class;
	}
    }

    /** Copies arrays, so that a value handed out or taken in is not shared. */
    static Object copy(Object value) {
	if (value == null || !value.getClass().isArray()) return value;
	int length = Array.getLength(value);
	Object copy = Array.newInstance(value.getClass().getComponentType(), length);
	for (int i = 0; i < length; i++)
	    Array.set(copy, i, copy(Array.get(value, i)));
	return copy;
    }

    /** Writes a node as VRML text; a DEF node written before becomes USE. */
    static String write(PNode node, Set<PNode> written) {
	if (node.def != null && !written.add(node)) return "USE " + node.def;
	StringBuilder b = new StringBuilder(node.def == null ? "" : "DEF " + node.def + " ");
	b.append(node.type).append(" {");
	List<Decl> defaults = nodeTypes.get(node.type);
	for (int i = 0; i < node.fields.size(); i++) {
	    Decl d = node.fields.get(i);
	    Function<PNode, String> nested = n -> write(n, written);
	    if (i >= node.builtIn)
		b.append(' ').append(d.kind).append(' ').append(d.type).append(' ').append(d.name)
		    .append(d.kind.startsWith("event") ? "" : " " + format(d.type, d.value, nested));
	    else if (!d.kind.startsWith("event") && !Objects.deepEquals(d.value, defaults.get(i).value))
		b.append(' ').append(d.name).append(' ').append(format(d.type, d.value, nested));
	}
	return b.append(" }").toString();
    }

    /** Writes a value of the given type as VRML text, nodes through nodeText. */
    static String format(String type, Object value, Function<PNode, String> nodeText) {
	if (type.startsWith("MF")) {
	    List<String> items = new ArrayList<>();
	    for (int i = 0; i < Array.getLength(value); i++)
		items.add(format("SF" + type.substring(2), Array.get(value, i), nodeText));
	    return "[" + (items.isEmpty() ? "" : " " + String.join(", ", items) + " ") + "]";
	}
	if (value == null) return "NULL";
	if (value instanceof PNode) return nodeText.apply((PNode) value);
	if (value instanceof Boolean) return (Boolean) value ? "TRUE" : "FALSE";
	if (value instanceof String)
	    return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	if (value instanceof Image) {
	    Image image = (Image) value;
	    StringBuilder b = new StringBuilder(image.width() + " " + image.height() + " " + image.components());
	    for (int p = 0; p < image.width() * image.height(); p++) {
		b.append(" 0x");
		for (int c = 0; c < image.components(); c++)
		    b.append(String.format("%02X", image.pixels()[p * image.components() + c] & 0xFF));
	    }
	    return b.toString();
	}
	if (value instanceof float[]) {
	    List<String> items = new ArrayList<>();
	    for (float f : (float[]) value) items.add(number(f));
	    return String.join(" ", items);
	}
	return number((Number) value);
    }

    /** A number as VRML text: whole numbers without a fraction. */
    private static String number(Number n) {
	double d = n.doubleValue();
	return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : n.toString();
    }
}
