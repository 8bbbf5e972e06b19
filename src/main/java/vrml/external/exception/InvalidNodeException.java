/*
 * Thrown by the player when a node that a caller names or hands over is not valid.
 */
package vrml.external.exception;

public class InvalidNodeException extends RuntimeException {

    public InvalidNodeException(String message) { super(message); }
}
