/*
 * Holds three fixed int tables, each filled once in the static initializer at class load. Callers
 * read the arrays directly.
 */
package unnamed;

public final class AttrIds {
    public static final int[] attrsPrimary;
    public static final int[] attrsSecondary;
    public static final int[] attrsExtra;

    static {
        attrsPrimary = new int[]{2130968790, 2130969022, 2130969275, 2130969277, 2130969344, 2130969405, 2130969548};
        attrsSecondary = new int[]{2130968791, 2130969023, 2130969276, 2130969278, 2130969345, 2130969406, 2130969549};
        attrsExtra = new int[]{2130968667, 2130968668, 2130968687, 2130969366, 2130969369};
    }
}
