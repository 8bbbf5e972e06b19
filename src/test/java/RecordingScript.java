/*
 * A script class for the test worlds: it writes what the player calls on it to ScriptTest.log.
 */
import vrml.Event;
import vrml.node.Script;
import vrml.node.ScriptTest;

public class RecordingScript extends Script {

    public void initialize() {
	ScriptTest.log.add("initialize count " + getField("count") + ", target " + getField("target")
			   + ", moved " + getEventIn("moved") + ", counted " + getEventOut("counted"));
	ScriptTest.log.add(toString());
    }

    public void processEvent(Event event) {
	ScriptTest.log.add(event.getName() + " " + event.getValue() + (event.getTimeStamp() > 0 ? " timed" : ""));
    }

    public void eventsProcessed() { ScriptTest.log.add("eventsProcessed"); }

    public void shutdown() { ScriptTest.log.add("shutdown"); }
}
