/*
 * Three pools of Unicode combining marks, grouped as marks above, through and below a letter.
 * Appending one after a base character stacks it on that character.
 */
package unnamed;

public class GlitchChars {
    public static final char[] upChars = "\u0300\u0301\u0302\u0303\u0304\u0306\u0307\u0308".toCharArray();
    public static final char[] midChars = "\u0334\u0335\u0336\u0337\u0338".toCharArray();
    public static final char[] downChars = "\u0316\u0317\u0318\u0319\u0323\u0324\u0325\u0326".toCharArray();
}
