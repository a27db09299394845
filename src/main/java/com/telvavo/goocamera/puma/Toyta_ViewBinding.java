/*
 * Wires a Toyta instance to its layout: three required views are looked up by id, cast and stored
 * in its fields, and six clickable views forward taps to its single onClick, which branches on the
 * view id. unbind releases those fields and works only once; a second call throws.
 */
package com.telvavo.goocamera.puma;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavo.goocamera.lift.R;

public class Toyta_ViewBinding implements Unbinder {
  private Toyta toyta;

  @UiThread
  public Toyta_ViewBinding(Toyta target, View source) {
    this.toyta = target;
    // findRequiredViewAsType fails instead of returning null when the id is missing or the view
    // has another type, naming the quoted field in its message.
    target.frame_rate_seekbar = Utils.findRequiredViewAsType(source, R.id.sb0, "field 'frame_rate_seekbar'", SeekBar.class);
    target.frame_rate_value = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'frame_rate_value'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv0, "field 'recyclerView'", RecyclerView.class);
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a quick double tap does not start the picker or an encode twice.
    Utils.findRequiredView(source, R.id.iv0, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.iv1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.tv0, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.cv0, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.cv1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.fl0, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Toyta target = toyta;
    // The null check makes a second unbind fail; only the field bindings are cleared, and the
    // click listeners stay on the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    toyta = null;
    target.frame_rate_seekbar = null;
    target.frame_rate_value = null;
    target.recyclerView = null;
  }
}
