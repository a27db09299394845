package unnamed;

/**
 * Kind-0 layout of 1 piece: the whole square.
 */
public class StraightLayout extends RoundedLayout {

    private static final String[] OPTIONS = {
            "00cc"
    };

    public StraightLayout(int option) {
        super(OPTIONS, option);
    }
}
