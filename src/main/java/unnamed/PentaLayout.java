package unnamed;

/**
 * Kind-1 layout of 5 pieces: two over three, a big half and a 2 x 2 grid, or a big top over four.
 */
public class PentaLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "0066 60c6 064c 468c 86cc",
            "006c 6096 90c6 669c 96cc",
            "00c8 083c 386c 689c 98cc"
    };

    public PentaLayout(int option) {
        super(OPTIONS, option);
    }
}
