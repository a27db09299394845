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

    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    /** 1 single, 2 multiple. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setSelectedImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setSavePath(ImagePickerSavePath savePath) {
        this.savePath = savePath;
    }

    public void setReturnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
    }

    public ReturnMode getReturnMode() {
        return returnMode;
    }

    public void setImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    /** The picker's language: none is ever set. */
    public String getLanguage() {
        return null;
    }
}
