package unnamed;

import java.lang.reflect.Modifier;

/**
 * Makes instances of a class in a way its subclass chooses.
 */
public abstract class InstanceAllocator {

    public abstract <T> T allocate(Class<T> clazz) throws Exception;

    /**
     * Refuses interfaces and abstract classes, which no allocation can instantiate.
     */
    public static void assertInstantiable(Class<?> clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Cannot instantiate interface " + clazz.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Cannot instantiate abstract class " + clazz.getName());
        }
    }
}
