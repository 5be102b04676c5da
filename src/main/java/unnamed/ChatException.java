/*
 * Exception type with no behaviour of its own; it passes the message and optional cause to
 * BaseException.
 */
package unnamed;

public class ChatException extends BaseException {
    public ChatException(String message) {
        super(message);
    }

    public ChatException(String message, Throwable cause) {
        super(message, cause);
    }
}
