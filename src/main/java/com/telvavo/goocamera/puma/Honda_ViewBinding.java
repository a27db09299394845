/*
 * Binds Honda's pager and title by id and routes clicks on iv0 to Honda.onClick through a
 * debouncing listener. unbind clears the activity reference and both view fields, and it throws on
 * a second call.
 */
package com.telvavo.goocamera.puma;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavo.goocamera.lift.R;

public class Honda_ViewBinding implements Unbinder {
    private Honda honda;

    @UiThread
    public Honda_ViewBinding(Honda target, View source) {
        this.honda = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp2_0, "field 'viewPager'", ViewPager2.class);
        // The title id comes from ButterKnife's R class rather than the app's, so the layout must
        // use that id.
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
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
        Honda target = honda;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        honda = null;
        target.viewPager = null;
        target.title = null;
    }
}
