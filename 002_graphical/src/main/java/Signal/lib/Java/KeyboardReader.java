package Signal.lib.Java;

/**
 * Keyboard input of a simulation; the watch only creates one and reads nothing from it.
 */
public class KeyboardReader {
}
