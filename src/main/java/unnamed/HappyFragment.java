/*
 * Gives EmoticonFragment eight happy emoticons separated by single spaces, shown as a four-column
 * grid.
 */
package unnamed;

public class HappyFragment extends EmoticonFragment {
    public HappyFragment() {
        super("(◕‿◕) (｡◕‿◕｡) ʘ‿ʘ (ᵔᴥᵔ) (^_^) (≧◡≦) (⌒‿⌒) :D");
    }
}
