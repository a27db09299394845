package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.imageloader.ImageLoader;

import java.io.File;
import java.io.Serializable;

/**
 * The picker's default thumbnail loader: Glide, Serializable so it travels in the config.
 */
public class PickerImageLoader implements ImageLoader, Serializable {
    @Override
    public void load(String path, ImageView view) {
        Glide.with(view).load(new File(path)).into(view);
    }
}
