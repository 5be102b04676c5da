package unnamed;

/** Lock object taken around starting the chat translation service. */
public final class ContextUtils {
    public static final Object lock = new Object();
}
