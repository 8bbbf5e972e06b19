/*
 * Wraps a native scene graph node: lookups of exposed fields, eventIns and eventOuts by name are
 * native calls, and the private constructor keeps other Java code from creating instances.
 */
package vrml.node;

import vrml.BaseNode;
import vrml.ConstField;
import vrml.Field;

/**
 * Superclass for scene graph nodes. Access to exposed fields,
 * eventIns and eventOuts is implemented in native code.
 */
public class Node extends BaseNode {
    public final native Field getExposedField(String exposedFieldName);
    private native void freeResources();

    public String toString() {
	    return vrml.cosmo.FieldString.toString(this);
    }

public final native  ConstField getEventOut(String eventOutName);
public final native Field getEventIn(String eventInName);
public void finalize() throws Throwable {
        // Native resources are released before the superclass finalizer runs.
        freeResources();
        super.finalize();
    }

    private Node() {
    }
}
