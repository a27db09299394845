package unnamed;

/**
 * A kind-0 layout built from one option of its class's table.
 */
public abstract class RoundedLayout extends SingleLayout {

    public int option;

    public RoundedLayout(String[] table, int option) {
        this.option = use(table, option);
    }
}
