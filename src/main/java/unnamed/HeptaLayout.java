package unnamed;

/**
 * Kind-1 layout of 7 pieces: three, one wide, three; a big half and a 2 x 3 grid; or three over four.
 */
public class HeptaLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "0044 4084 80c4 04c8 084c 488c 88cc",
            "006c 6094 90c4 6498 94c8 689c 98cc",
            "0046 4086 80c6 063c 366c 669c 96cc"
    };

    public HeptaLayout(int option) {
        super(OPTIONS, option);
    }
}
