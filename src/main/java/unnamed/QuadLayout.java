package unnamed;

/**
 * Kind-1 layout of 4 pieces: a 2 x 2 grid, four columns, four rows, or one big and three small.
 */
public class QuadLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "0066 60c6 066c 66cc",
            "003c 306c 609c 90cc",
            "00c3 03c6 06c9 09cc",
            "008c 80c4 84c8 88cc"
    };

    public QuadLayout(int option) {
        super(OPTIONS, option);
    }
}
