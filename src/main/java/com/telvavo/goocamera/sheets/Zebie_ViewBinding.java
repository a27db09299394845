package com.telvavo.goocamera.sheets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvavo.goocamera.lift.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds iv_6 into Zebie.image and forwards clicks on cv_6 and cv_7 to Zebie.onClick.
 */
public class Zebie_ViewBinding implements Unbinder {
  private Zebie zebie;

  @UiThread
  public Zebie_ViewBinding(Zebie target, View source) {
    this.zebie = target;
    target.image = ViewFinder.findRequiredViewAsType(source, R.id.iv_6, "field 'image'", ImageView.class);
    ViewFinder.findRequiredView(source, R.id.cv_6, "method 'onClick'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    ViewFinder.findRequiredView(source, R.id.cv_7, "method 'onClick'").setOnClickListener(new ClickListener() {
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
