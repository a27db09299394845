/*
 * Holds a list of image file paths and shows each one as a full-size page, loaded from its file by
 * Glide when the page is bound.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the gallery, each showing one image file full size.
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> pages = new ArrayList<>();

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    public void setPages(List<String> list) {
        // This appends to the pages already held rather than replacing them. Calling it twice with
        // the same list shows every page twice.
        pages.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide loads the file and sets it into this page's view.
        Glide.with(context).load(new File(pages.get(position))).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
