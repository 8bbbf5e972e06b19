/*
 * One event delivered to a script: the name of the eventIn it arrived at, the time stamp of the
 * event in seconds, and its value. The player fills the three fields and passes the events to
 * Script.processEvents.
 */
package vrml;

public class Event {

    private String name;
    private double timeStamp;
    private ConstField value;

    /** The name of the eventIn that received this event. */
    public String getName() { return name; }

    /** The time of the event, in seconds since January 1, 1970. */
    public double getTimeStamp() { return timeStamp; }

    /** The value sent to the eventIn. */
    public ConstField getValue() { return value; }
}
