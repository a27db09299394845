package unnamed;

/**
 * The kind-0 layout family, whose pieces are split by slanted lines.
 */
public abstract class SingleLayout extends CollageLayout {
}
