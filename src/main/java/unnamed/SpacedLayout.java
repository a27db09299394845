package unnamed;

/**
 * A kind-1 layout, split by straight lines, built from one option of its class's table.
 */
public abstract class SpacedLayout extends CollageLayout {

    public int option;

    public SpacedLayout(String[] table, int option) {
        this.option = use(table, option);
    }
}
