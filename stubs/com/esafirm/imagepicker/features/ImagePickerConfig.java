package com.esafirm.imagepicker.features;

import com.esafirm.imagepicker.features.imageloader.ImageLoader;
import com.esafirm.imagepicker.model.Image;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ReturnMode;

/**
 * Stand-in for the picker library, written from this app's calls: the picker's settings, sent
 * to ImagePickerActivity as an intent extra. Arrow colour, camera, folder mode, preselection and
 * save path are kept but unused by the stand-in.
 */
public class ImagePickerConfig implements Serializable {
    int arrowColor, theme, mode, limit;
    boolean showCamera, folderMode;
    ArrayList<Image> images;
    ImagePickerSavePath savePath;
    ReturnMode returnMode;
    ImageLoader loader;

    public void a(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void d(int theme) {
        this.theme = theme;
    }

    /** 1 single, 2 multiple. */
    public void c(int mode) {
        this.mode = mode;
    }

    public int k() {
        return mode;
    }

    public void b(int limit) {
        this.limit = limit;
    }

    public void c(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void a(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void a(ArrayList<Image> images) {
        this.images = images;
    }

    public void a(ImagePickerSavePath savePath) {
        this.savePath = savePath;
    }

    public void a(ReturnMode returnMode) {
        this.returnMode = returnMode;
    }

    public ReturnMode b() {
        return returnMode;
    }

    public void a(ImageLoader loader) {
        this.loader = loader;
    }

    public ImageLoader g() {
        return loader;
    }

    /** The picker's language: none is ever set. */
    public String i() {
        return null;
    }
}
