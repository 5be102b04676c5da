package unnamed;

/**
 * Handed to factories when they are made; ListFactory needs nothing from it.
 */
public class Registry {
}
