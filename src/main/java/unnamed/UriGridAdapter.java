/*
 * Shows the picked image URIs as thumbnails. Each cell is created as a cropped ImageView and
 * filled by Glide on bind.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Grid of the picked images, each cell a square thumbnail.
 */
public class UriGridAdapter extends BaseListAdapter<Uri, RecyclerView.ViewHolder> {

    public UriGridAdapter(Context c) {
        super(c);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // CENTER_CROP fills the cell and cuts off whatever overflows.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height is a third of the parent's width, so a 1080 px wide parent gives 360 px tall
        // cells, which are square in three equal columns.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(getItem(position)).into((ImageView) holder.itemView);
    }
}
