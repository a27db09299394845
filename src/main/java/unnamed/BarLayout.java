package unnamed;

/**
 * Kind-1 layout of 1 piece: the whole square.
 */
public class BarLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "00cc"
    };

    public BarLayout(int option) {
        super(OPTIONS, option);
    }
}
