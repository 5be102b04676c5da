/*
 * Contract for producing an object on demand, with no arguments, through a single create call.
 */
package unnamed;

public interface ObjectFactory {

	Object create();
}
