/*
 * Base of the multiple-valued eventOut wrappers; the player also hands out plain instances for
 * multiple-valued eventOuts that have no class of their own.
 */
package vrml.external.field;

public class EventOutMField extends EventOut {
}
