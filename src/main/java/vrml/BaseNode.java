/*
 * Common superclass of the script-side nodes: vrml.node.Node for nodes of the scene and
 * vrml.node.Script for user script classes. The player knows each one by its object.
 */
package vrml;

public abstract class BaseNode {
}
