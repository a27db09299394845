package unnamed;

/**
 * Kind-1 layout of 9 pieces: a 3 x 3 grid, rows of three, two and four, or one big with eight around it.
 */
public class NonaLayout extends SpacedLayout {

    private static final String[] OPTIONS = {
            "0044 4084 80c4 0448 4488 84c8 084c 488c 88cc",
            "0044 4084 80c4 0468 64c8 083c 386c 689c 98cc",
            "0066 6093 90c3 6396 93c6 063c 366c 669c 96cc"
    };

    public NonaLayout(int option) {
        super(OPTIONS, option);
    }
}
