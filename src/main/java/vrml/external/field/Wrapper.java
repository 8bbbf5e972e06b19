/*
 * One entry of EventOut's lookup table: the observer, the eventOut it watches and the user data
 * that EventOut.fireObserver hands back to the observer.
 */
package vrml.external.field;

class Wrapper {

    EventOutObserver eventOutObserver;
    EventOut eventOut;
    Object obj;

    Wrapper(EventOutObserver eventOutObserver, EventOut eventOut, Object obj) {
	this.eventOutObserver = eventOutObserver;
	this.eventOut = eventOut;
	this.obj = obj;
    }
}
