package unnamed;

import java.util.ArrayList;

/**
 * Factory that creates a new empty ArrayList.
 */
public class ListFactory implements ObjectFactory {

    /**
     * The registry is accepted but not used.
     */
    public ListFactory(Registry registry) {
    }

    @Override
    public Object create() {
        // Each call returns a fresh list, so callers never share one.
        return new ArrayList();
    }
}
