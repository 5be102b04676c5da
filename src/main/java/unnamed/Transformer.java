/*
 * Generic one-method function that maps a value of type T to U.
 */
package unnamed;

public interface Transformer<T, U> {

    U apply(T t);
}
