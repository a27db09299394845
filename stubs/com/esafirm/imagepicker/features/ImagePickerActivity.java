/*
 * Reads the config extra and applies its theme before super.onCreate, then gathers image files
 * from every subfolder. The screen is a vertical layout with a Done button first in multi mode,
 * then a three-column grid whose cells load through config.loader and dim to 0.4 alpha while
 * selected. Log lines appear only when ImageSettings is enabled.
 */
package com.esafirm.imagepicker.features;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageSettings;

/**
 * Stand-in for the picker library, written from this app's calls: a grid of the image files
 * under the public Pictures and DCIM folders, newest first. In single mode (getMode() == 1) a tap
 * returns that image; otherwise taps toggle up to the limit and Done returns them, as the
 * "selectedImages" extra. Back finishes with RESULT_CANCELED, the default result.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private final List<Image> images = new ArrayList<>();
    private final ArrayList<Image> selected = new ArrayList<>();
    private ImagePickerConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = (ImagePickerConfig) getIntent().getSerializableExtra(ImagePickerConfig.class.getSimpleName());
        setTheme(config.theme);
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        images.sort((x, y) -> Long.compare(new File(y.getPath()).lastModified(), new File(x.getPath()).lastModified()));
        log("found " + images.size() + " images");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (config.getMode() != 1) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(v -> done());
            root.addView(done);
        }
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Image image = images.get(position);
                ImageView view = (ImageView) holder.itemView;
                config.loader.load(image.getPath(), view);
                view.setAlpha(selected.contains(image) ? 0.4f : 1f);
                view.setOnClickListener(v -> pick(image, position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }

            void pick(Image image, int position) {
                if (config.getMode() == 1) {
                    selected.add(image);
                    done();
                } else {
                    if (!selected.remove(image) && selected.size() < config.limit) selected.add(image);
                    log("selected " + selected.size());
                    notifyItemChanged(position);
                }
            }
        });
        root.addView(grid);
        setContentView(root);
    }

    private void collect(File dir) {
        File[] list = dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.isDirectory()) collect(f);
            else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)")) images.add(new Image(f.getPath()));
        }
    }

    private void done() {
        log("returning " + selected.size() + " images");
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", selected));
        finish();
    }

    private void log(String step) {
        if (ImageSettings.getInstance().enabled) Log.d("ImagePicker", step);
    }
}
