package com.esafirm.imagepicker.features.imageloader;

import android.widget.ImageView;

/**
 * Stand-in for the picker library, written from this app's calls: loads the thumbnail of the
 * image file at path into view.
 */
public interface ImageLoader {
    void load(String path, ImageView view);
}
