/*
 * Base RecyclerView adapter that keeps its items in a list, with null-tolerant lookup and
 * counting, and a click handler that reports the tapped child's adapter position to an
 * OnItemChangedListener. Subclasses supply the view holders and binding. The fields are public, so
 * callers such as Toyta edit items directly and must send their own notify calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends
        RecyclerView.Adapter<VH>
        implements
        View.OnClickListener {

    public Context context;
    public LayoutInflater inflater;
    public List<T> items;

    public OnItemChangedListener onItemClickListener;

    public BaseListAdapter(Context c) {
        super();

        this.context = c;
        this.inflater = LayoutInflater.from(c);
        this.items = new ArrayList<>();
    }

    public T getItem(int id) {
        // An index at or past the end returns null instead of throwing; a negative index still
        // reaches List.get and throws.
        return id < getItemCount() ? items.get(id) : null;
    }

    public boolean addItem(T object) {
        return items.add(object);
    }

    public boolean addItems(Collection<T> objects) {
        return objects != null && items.addAll(objects);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        setHasStableIds(true);
        return getItem(position).hashCode();
    }

    @Override
    public void onClick(View v) {
        onItemClickListener.onItemChanged(this, ((RecyclerView) v.getParent()).getChildAdapterPosition(v));
    }

    public interface OnItemChangedListener {
        void onItemChanged(RecyclerView.Adapter<?> pAdapter, int pPosition);
    }
}
