package unnamed;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * A collage layout: one of its class's options, each an arrangement of pieces on a 12 x 12 grid.
 * An option is a space-separated list of pieces, each written in base-36 digits: four digits are
 * a rectangle (x0 y0 x1 y1), more are a polygon's points (x y x y ...).
 */
public abstract class CollageLayout implements PuzzleLayout {

    float[][] pieces;
    int options;

    /**
     * Takes the given option of the table (an unknown one falls back to 0) and returns its index.
     */
    public int use(String[] table, int option) {
        options = table.length;
        option = option > 0 && option < options ? option : 0;
        String[] parts = table[option].split(" ");
        pieces = new float[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i].replaceAll("^(.)(.)(.)(.)$", "$1$2$3$2$3$4$1$4");
            pieces[i] = new float[p.length()];
            for (int j = 0; j < p.length(); j++) {
                pieces[i][j] = Character.digit(p.charAt(j), 36) / 12f;
            }
        }
        return option;
    }

    /**
     * Every option of one layout class, made by its constructor.
     */
    public static List<CollageLayout> all(IntFunction<CollageLayout> make) {
        List<CollageLayout> list = new ArrayList<>();
        do {
            list.add(make.apply(list.size()));
        } while (list.size() < list.get(0).options);
        return list;
    }

    @Override
    public int getPieceCount() {
        return pieces.length;
    }

    @Override
    public float[] getPiece(int index) {
        return pieces[index];
    }
}
