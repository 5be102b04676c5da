/*
 * Exception subtype of AppException, built either from a message or around a wrapped cause.
 */
package unnamed;

public final class ConfigException extends AppException {
    private static final long serialVersionUID = 1L;

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable e) {
        super(e);
    }
}
