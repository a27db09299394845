package unnamed;

/**
 * Kind-1 layout of 3 pieces: three columns, three rows, or a big half and two quarters.
 */
public class TallLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "004c 408c 80cc",
            "00c4 04c8 08cc",
            "006c 60c6 66cc",
            "00c6 066c 66cc"
    };

    public TallLayout(int option) {
        super(OPTIONS, option);
    }
}
