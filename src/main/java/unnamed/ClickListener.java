package unnamed;

import android.view.View;

/**
 * Click listener of the bindings: hands each click to doClick.
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        doClick(v);
    }

    public abstract void doClick(View v);
}
