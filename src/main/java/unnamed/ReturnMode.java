package unnamed;

/**
 * What the picker returns; GALLERY_ONLY and ALL are allowed only in single mode.
 */
public enum ReturnMode {
    NONE, GALLERY_ONLY, ALL
}
