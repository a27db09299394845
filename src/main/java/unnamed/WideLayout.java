package unnamed;

/**
 * Kind-1 layout of 2 pieces: halves side by side or stacked, or a big part and a small one.
 */
public class WideLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "006c 60cc",
            "00c6 06cc",
            "008c 80cc",
            "00c8 08cc"
    };

    public WideLayout(int option) {
        super(OPTIONS, option);
    }
}
