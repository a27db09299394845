package unnamed;

/**
 * Picker settings: enabled switches the picker's logging.
 */
public final class ImageSettings {
    private static final ImageSettings instance = new ImageSettings();

    public boolean enabled;

    public static ImageSettings getInstance() {
        return instance;
    }
}
