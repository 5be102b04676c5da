package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticMethodFactory extends InstanceAllocator {

    public final Method factoryMethod;
    public final int option;

    public StaticMethodFactory(Method factoryMethod, int option) {
        this.factoryMethod = factoryMethod;
        this.option = option;
    }

    // Creates an instance through a static factory method taking the class and an int argument.
    @Override
    public <T> T allocate(Class<T> clazz) throws IllegalAccessException, InvocationTargetException {
        InstanceAllocator.assertInstantiable(clazz);
        return (T) factoryMethod.invoke(null, clazz, option);
    }
}
