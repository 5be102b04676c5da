/*
 * Base for objects that create instances of a class; assertInstantiable lets implementations
 * refuse types that cannot be constructed.
 */
package unnamed;

import java.lang.reflect.Modifier;

public abstract class InstanceAllocator {

	public abstract <T> T allocate(Class<T> clazz) throws Exception;

	public static void assertInstantiable(Class<?> clazz) {
		// Interfaces also carry the abstract modifier, so both abstract classes and interfaces are
		// rejected here.
		if (Modifier.isAbstract(clazz.getModifiers())) {
			throw new UnsupportedOperationException("Cannot instantiate " + clazz.getName());
		}
	}
}
