/*
 * Thrown by the player when a eventOut that a caller names or hands over is not valid.
 */
package vrml.external.exception;

public class InvalidEventOutException extends RuntimeException {

    public InvalidEventOutException(String message) { super(message); }
}
