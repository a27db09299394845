package unnamed;

/**
 * Told each value that a Lexus drag reaches.
 */
public interface ScrollingListener {
    void onScroll(int degree);
}
