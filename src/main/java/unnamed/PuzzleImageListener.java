package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.telvavo.goocamera.puma.Hindy;

/**
 * Adds each bitmap Hindy loads as the next piece of its puzzle view.
 */
public class PuzzleImageListener extends BitmapRequestListener {

    public Hindy hindy;

    public PuzzleImageListener(Hindy hindy) {
        this.hindy = hindy;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        hindy.puzzle_view.addPiece(bitmap);
    }
}
