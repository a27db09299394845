package unnamed;

/**
 * Output file names and the extras keys that Mazda writes and Hindy reads.
 */
public final class ConstantStrings {
    public static final String name = "collage.jpg";
    public static final String subtitle = "animation.gif";
    public static final String header = "kind";
    public static final String tooltip = "pieces";
    public static final String description = "option";
    public static final String placeholder = "paths";
}
