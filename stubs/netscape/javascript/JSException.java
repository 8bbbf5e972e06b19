/*
 * Stand-in for the web browser's JavaScript error (a host program, not rebuilt): thrown by
 * JSObject when a script looks up what the page does not have.
 */
package netscape.javascript;

public class JSException extends RuntimeException {

    public JSException(String message) { super(message); }
}
