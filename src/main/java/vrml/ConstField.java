/*
 * A field whose value is only read: eventOuts of vrml.node.Node and the value an Event carries.
 */
package vrml;

public abstract class ConstField extends Field {
}
