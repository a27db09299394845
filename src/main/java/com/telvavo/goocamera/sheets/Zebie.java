/*
 * Bottom sheet that previews one file with Glide and offers two actions: cv_6 closes the sheet,
 * and cv_7 passes the same file to StringDecoder.shareFile.
 */
package com.telvavo.goocamera.sheets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvavo.goocamera.lift.R;

import java.io.File;

import unnamed.StringDecoder;

public class Zebie extends BottomSheetDialog {
    @BindView(R.id.iv_6)
    public ImageView image;

    public File file;

    public Zebie(@NonNull Context context, File file) {
        super(context);

        this.file = file;

        setContentView(R.layout.zebie);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // content set there; otherwise image would be missing when Glide loads into it.
        ButterKnife.bind(this);

        Glide.with(getContext())
                .load(file)
                .into(image);
    }

    @OnClick({R.id.cv_6, R.id.cv_7})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_6: {
                cancel();
                break;
            }

            case R.id.cv_7: {
                StringDecoder.shareFile(getContext(), file);
                break;
            }
        }
    }
}
