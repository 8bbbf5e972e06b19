/*
 * Thrown by the player when a eventIn that a caller names or hands over is not valid.
 */
package vrml.external.exception;

public class InvalidEventInException extends RuntimeException {

    public InvalidEventInException(String message) { super(message); }
}
