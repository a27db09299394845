package unnamed;

/**
 * Kind-0 layout of 2 pieces: split by a slanted upright, a slanted level or a diagonal line.
 */
public class PairLayout extends RoundedLayout {

    private static final String[] OPTIONS = {
            "00705c0c 70c0cc5c",
            "00c0c705 05c7cc0c",
            "00c00c c0cc0c"
    };

    public PairLayout(int option) {
        super(OPTIONS, option);
    }
}
