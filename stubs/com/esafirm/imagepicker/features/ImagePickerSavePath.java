package com.esafirm.imagepicker.features;

import java.io.Serializable;

/**
 * Stand-in for the picker library, written from this app's calls: where camera shots would be
 * saved.
 */
public class ImagePickerSavePath implements Serializable {
    public static final ImagePickerSavePath DEFAULT = new ImagePickerSavePath();
}
