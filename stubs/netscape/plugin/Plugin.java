/*
 * Stand-in for the web browser's plug-in base class (a host program, not rebuilt): the class the
 * plug-in object on the page extends. vrml.external.Browser extends it; nothing is called on it.
 */
package netscape.plugin;

public class Plugin {
}
