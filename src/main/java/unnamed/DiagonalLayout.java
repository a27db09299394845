package unnamed;

/**
 * Kind-0 layout of 3 pieces: a slanted column and two slanted rows, three slanted columns, three slanted rows, or a top wedge over two halves.
 */
public class DiagonalLayout extends RoundedLayout {

    private static final String[] OPTIONS = {
            "00705c0c 70c0c466 66c4cc5c",
            "00503c0c 50907c3c 90c0cc7c",
            "00c0c305 05c3c709 09c7cc0c",
            "00c066 00666c0c c0cc6c66"
    };

    public DiagonalLayout(int option) {
        super(OPTIONS, option);
    }
}
