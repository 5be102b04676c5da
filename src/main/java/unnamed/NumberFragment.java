/*
 * Symbol picker page whose entry string holds circled and Roman numeral characters.
 */
package unnamed;

public class NumberFragment extends SymbolFragment {
    public NumberFragment() {
        super("① ② ③ ④ ❶ ❷ Ⅰ Ⅱ");
    }
}
