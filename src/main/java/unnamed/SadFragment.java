/*
 * Symbol page whose entry string holds crying and unhappy emoticons.
 */
package unnamed;

public class SadFragment extends SymbolFragment {
    public SadFragment() {
        super("(╥﹏╥) (ಥ﹏ಥ) (T_T) (;_;) (ಥ_ಥ) (︶︹︺) (-_-;) :'(");
    }
}
