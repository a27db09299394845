package unnamed;

/**
 * Kind-1 layout of 6 pieces: 2 x 3, 3 x 2, or one big with five around it.
 */
public class HexLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "0064 60c4 0468 64c8 086c 68cc",
            "0046 4086 80c6 064c 468c 86cc",
            "0088 80c4 84c8 084c 488c 88cc"
    };

    public HexLayout(int option) {
        super(OPTIONS, option);
    }
}
