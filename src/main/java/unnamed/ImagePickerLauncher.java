package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ImagePickerSavePath;
import com.esafirm.imagepicker.model.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts ImagePickerActivity with request code 553; isPickResult accepts only results that carry
 * the same code.
 */
public abstract class ImagePickerLauncher {

    public ImagePickerConfig config;

    /**
     * get selected images from activity result
     *
     * @param intent the activity result data
     * @return list of selected images
     */

    public static List<Image> getSelectedImages(Intent intent) {
        if (intent == null) {
            return null;
        }
        // Null if the result has no "selectedImages" extra.
        return intent.getParcelableArrayListExtra("selectedImages");
    }

    public static boolean isPickResult(int requestCode, int resultCode, Intent data) {
        // All three must hold, so a cancelled pick or another request's result is ignored.
        return resultCode == Activity.RESULT_OK && requestCode == 553 && data != null;
    }

    /**
     * create the image picker builder
     */
    public static class Builder extends ImagePickerLauncher {

        /**
         * the activity which started this
         */
        public Activity activity;

        /**
         * create image picker with activity for result
         *
         * @param activity for result
         */

        public Builder(Activity activity) {
            this.activity = activity;
            ImagePickerConfig config = new ImagePickerConfig();
            // Defaults only; callers such as Toyta change config further before calling start().
            config.setMode(2);
            config.setLimit(999);
            config.setShowCamera(true);
            config.setFolderMode(false);
            config.setSelectedImages(new ArrayList<Image>());
            config.setSavePath(ImagePickerSavePath.DEFAULT);
            config.setReturnMode(ReturnMode.NONE);
            config.setImageLoader(new PickerImageLoader());

            this.config = config;
        }

        /**
         * start image picker activity with request code
         */
        @SuppressWarnings("ConstantConditions")
        @Override
        public void start() {
            Activity context = activity;
            // Stored before the checks below, so it is kept even when one of them throws.
            StringDecoder.pickerLanguage = config.getLanguage();

            ImagePickerConfig config = this.config;
            // config is public and may have been replaced or nulled after construction.
            if (config == null) {
                throw new IllegalStateException("ImagePickerConfig cannot be null");
            }

            // GALLERY_ONLY and ALL are rejected unless the mode is 1, which the message calls
            // single mode.
            if (config.getMode() != 1) {
                if (config.getReturnMode() == ReturnMode.GALLERY_ONLY ||
                        config.getReturnMode() == ReturnMode.ALL) {
                    throw new IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!");
                }
            }

            if (config.getImageLoader() != null) {
                // The loader travels inside the config as an Intent extra, so it must be
                // Serializable.
                if (!(config.getImageLoader() instanceof Serializable)) {
                    throw new IllegalStateException("Custom image loader must be a class that implement ImageLoader. This limitation due to Serializeable");
                }
            }

            Intent intent = new Intent(context, ImagePickerActivity.class);

            // The extra key is the config class's simple name.
            intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
            context.startActivityForResult(intent, 553);
        }
    }

    /**
     * start image picker activity
     */
    public abstract void start();
}
