/*
 * Binds Mazda's RecyclerView by id and routes clicks on iv0 to Mazda.onClick through a debouncing
 * listener. unbind drops the activity reference and the recyclerView field, throws if called
 * twice, and leaves the click listener attached.
 */
package com.telvavo.goocamera.puma;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavo.goocamera.lift.R;

public class Mazda_ViewBinding implements Unbinder {
    private Mazda mazda;

    @UiThread
    public Mazda_ViewBinding(Mazda target, View source) {
        this.mazda = target;
        // A missing rv0, or a view at that id that is not a RecyclerView, throws during binding
        // and names the recyclerView field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv0, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Mazda target = mazda;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mazda = null;
        target.recyclerView = null;
    }
}
