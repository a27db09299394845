/*
 * Binds a Zebie to its view tree: iv_6 becomes its image field, and taps on cv_6 and cv_7 are
 * debounced and routed to its onClick. unbind clears the image field once and throws if called
 * again.
 */
package com.telvavo.goocamera.sheets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavo.goocamera.lift.R;

public class Zebie_ViewBinding implements Unbinder {
  private Zebie zebie;

  @UiThread
  public Zebie_ViewBinding(Zebie target, View source) {
    this.zebie = target;
    // The lookup fails rather than returning null if iv_6 is absent or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'image'", ImageView.class);
    Utils.findRequiredView(source, R.id.cv_6, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.cv_7, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Zebie target = zebie;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    zebie = null;
    target.image = null;
  }
}
