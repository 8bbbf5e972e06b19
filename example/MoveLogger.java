/*
 * The example world's script class: the player loads it from the world's Script node and sends
 * it each new position of the box.
 */
import vrml.Event;
import vrml.node.Script;

public class MoveLogger extends Script {

    public void initialize() {
	System.out.println("MoveLogger: ready, count " + getField("count"));
    }

    public void processEvent(Event event) {
	System.out.println("MoveLogger: " + event.getName() + " " + event.getValue());
    }
}
