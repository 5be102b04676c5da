package unnamed;

/**
 * The target that a ComponentEntry pairs with its component.
 */
public class TargetInfo {
}
