/*
 * A Robolectric test of three helpers: the item rules of BaseListAdapter, the offsets
 * GridSpacingItemDecoration gives in a three-column grid, and IndicatorState.toString.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperPiecesTest {

    @Test
    public void gridOffsetsAndListRules() {
        Context c = RuntimeEnvironment.getApplication();
        BaseListAdapter<String, ViewHolder> a = new BaseListAdapter<String, ViewHolder>(c) {
            public ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                return new ViewHolder(new View(c)) {};
            }

            public void onBindViewHolder(ViewHolder h, int i) {}
        };
        a.addItems(Arrays.asList("a", "b", "c", "d"));
        // A null list is refused with false, and an index past the end gives null rather than
        // throwing.
        assertFalse(a.addItems(null));
        assertNull(a.getItem(4));
        RecyclerView rv = new RecyclerView(c);
        rv.setLayoutManager(new GridLayoutManager(c, 3));
        rv.setAdapter(a);
        rv.layout(0, 0, 300, 300);
        String s = "";
        for (int i = 0; i < 8; i++) {
            Rect r = new Rect();
            // Positions 0 to 3 are measured twice with spacing 30: first with the third argument
            // true, then false.
            new GridSpacingItemDecoration(3, 30, i < 4).getItemOffsets(r, rv.getChildAt(i % 4), rv, null);
            s += r.left + "/" + r.right + "/" + r.top + " ";
        }
        // With true, each column's left and right offsets sum to 40 (col 0: 30+10, col 1: 20+20),
        // and only the first row gets a top of 30. With false, the sums are 20, and only the
        // second row gets a top of 30.
        assertEquals("30/10/30 20/20/30 10/30/30 30/10/0 0/20/0 10/10/0 20/0/0 0/20/30 ", s);

        IndicatorState st = new IndicatorState();
        st.indicatorText = "5";
        st.value = 0.25f;
        st.isMax = true;
        // The text omits value and reports isMin as false.
        assertEquals("indicatorText: 5 ,isMin: false ,isMax: true", st.toString());
    }
}
