package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A raw Glide RequestListener for bitmap loads: hands each loaded bitmap to onBitmapReady and lets
 * Glide go on delivering to its target, also on failure.
 */
@SuppressWarnings("rawtypes")
public class BitmapRequestListener implements RequestListener {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
        return false;
    }

    public void onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    }
}
