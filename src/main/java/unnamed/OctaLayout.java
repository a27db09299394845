package unnamed;

/**
 * Kind-1 layout of 8 pieces: 2 x 4, 4 x 2, or rows of three, two and three.
 */
public class OctaLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "0063 60c3 0366 63c6 0669 66c9 096c 69cc",
            "0036 3066 6096 90c6 063c 366c 669c 96cc",
            "0044 4084 80c4 0468 64c8 084c 488c 88cc"
    };

    public OctaLayout(int option) {
        super(OPTIONS, option);
    }
}
