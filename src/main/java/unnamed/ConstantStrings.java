package unnamed;

/**
 * Output file names and the extras keys that Mazda writes and Hindy reads.
 */
public final class ConstantStrings {
    public static final String collageFileName = "collage.jpg";
    public static final String gifFileName = "animation.gif";
    public static final String layoutKind = "kind";
    public static final String pieceCount = "pieces";
    public static final String layoutOption = "option";
    public static final String imagePaths = "paths";
}
