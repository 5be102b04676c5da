package unnamed;

public final class ContextUtils {
	public static final Object lock = new Object();
}
