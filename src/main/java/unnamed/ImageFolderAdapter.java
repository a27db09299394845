/*
 * Builds one non-interactive puzzle preview per layout option and fills it from the adapter's list
 * on bind. Cell clicks go to the adapter itself as listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.puzzle.SquarePuzzleView;

/**
 * The layout chooser's grid: each cell previews its layout's pieces; a tap calls
 * onItemClickListener with the cell's position.
 */
public class ImageFolderAdapter extends BaseListAdapter<CollageLayout, RecyclerView.ViewHolder> {

    public ImageFolderAdapter(Context c) {
        super(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquarePuzzleView view = new SquarePuzzleView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touch on the pieces is turned off, so the cell only shows the layout.
        view.setTouchEnable(false);
        view.setOnClickListener(this);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SquarePuzzleView) holder.itemView).setPuzzleLayout(getItem(position));
    }
}
