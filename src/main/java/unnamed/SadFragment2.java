/*
 * Emoticon page built directly on EmoticonFragment with the same sad entries as SadFragment, but
 * without SymbolFragment's click handling.
 */
package unnamed;

public class SadFragment2 extends EmoticonFragment {
    public SadFragment2() {
        super("(╥﹏╥) (ಥ﹏ಥ) (T_T) (;_;) (ಥ_ಥ) (︶︹︺) (-_-;) :'(");
    }
}
