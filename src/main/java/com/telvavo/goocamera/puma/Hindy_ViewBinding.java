/*
 * Connects a Hindy instance to its inflated layout. The constructor looks up the SquarePuzzleView
 * and the Lexus by id and stores them in Hindy's fields. It then attaches a listener to each of
 * nine buttons that forwards the click to Hindy.onClick, which tells them apart by view id. unbind
 * releases the activity and nulls both view fields; a second call throws.
 */
package com.telvavo.goocamera.puma;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavo.goocamera.core.Lexus;
import com.telvavo.goocamera.lift.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class Hindy_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private Hindy hindy;

    @UiThread
    public Hindy_ViewBinding(Hindy target, View source) {
        this.hindy = target;
        // If the id is missing or the view has another type, findRequiredViewAsType fails with an
        // exception naming the quoted field, so layout changes surface here.
        target.puzzle_view = Utils.findRequiredViewAsType(source, R.id.spv_0, "field 'puzzle_view'", SquarePuzzleView.class);
        target.degree_seek_bar = Utils.findRequiredViewAsType(source, R.id.lexus_0, "field 'degree_seek_bar'", Lexus.class);
        View view = Utils.findRequiredView(source, R.id.iv_0, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on save runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_0, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Hindy target = hindy;
        // A second unbind throws. Only the field references are cleared; the click listeners stay
        // attached to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        hindy = null;
        target.puzzle_view = null;
        target.degree_seek_bar = null;
    }
}
