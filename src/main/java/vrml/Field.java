/*
 * A field, eventIn or eventOut of a node as the script side sees it; the player hands out the
 * concrete objects from Script.getField, getEventIn and getEventOut.
 */
package vrml;

public abstract class Field {
}
