/*
 * Implemented by an applet to hear of changes of an eventOut it passed to EventOut.advise.
 */
package vrml.external.field;

public interface EventOutObserver {

    /**
    *  Called when the eventOut sends a value.
    *  @param value              The eventOut that changed.
    *  @param timeStamp          The time of the event, in seconds.
    *  @param userData           The object given to advise.
    */
    void callback(EventOut value, double timeStamp, Object userData);
}
