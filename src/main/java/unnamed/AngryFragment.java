/*
 * Gives EmoticonFragment eight emoticons separated by single spaces, which the parent splits into
 * grid cells.
 */
package unnamed;

public class AngryFragment extends EmoticonFragment {
    public AngryFragment() {
        super("ಠ_ಠ (¬_¬) (`皿´) ヽ(`Д´)ﾉ (｀Д´) (>_<) (ò_ó) >:(");
    }
}
