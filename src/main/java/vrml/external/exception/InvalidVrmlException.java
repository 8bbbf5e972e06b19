/*
 * Thrown by the player when a VRML text that a caller names or hands over is not valid.
 */
package vrml.external.exception;

public class InvalidVrmlException extends RuntimeException {

    public InvalidVrmlException(String message) { super(message); }
}
