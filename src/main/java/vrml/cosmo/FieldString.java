/*
 * Static native entry point that gives the VRML text of a script-side node. vrml.node.Node and
 * vrml.node.Script pass themselves to toString from their own toString methods.
 */
package vrml.cosmo;

/**
 * Final and stateless: the text comes from the player.
 */
public final class FieldString {

    // Definitions of functions.
    public FieldString () {};

    /**
    *  This function is used to get the VRML text of a node or script.
    *  @param node               The vrml.node.Node or vrml.node.Script object.
    *  @return                   The node as VRML text.
    */
    public static native String toString (Object node);
}
