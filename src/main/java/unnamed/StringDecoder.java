package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's file helper: its output folder, saving, listing and sharing of the images it makes.
 */
public final class StringDecoder {

    /**
     * The picker's language, as the last started picker config gave it.
     */
    public static String pickerLanguage;

    /**
     * The folder that holds the collages and GIFs the app writes.
     */
    public static File getOutputDirectory(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * A file in the output folder whose name starts with the time it was asked for.
     */
    public static File getOutputFile(Context context, String name) {
        return new File(getOutputDirectory(context), System.currentTimeMillis() + "_" + name);
    }

    public static File createOutputFile(Context context, String name) {
        File file = getOutputFile(context, name);
        ensureDirectory(file.getParentFile());
        return file;
    }

    public static boolean ensureDirectory(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * Images in the output folder, newest first.
     */
    public static List<String> listImagePaths(Context context) {
        List<String> paths = new ArrayList<>();
        File[] files = getOutputDirectory(context).listFiles((dir, fileName) -> fileName.endsWith(".jpg") || fileName.endsWith(".gif"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void registerFile(Context context, String path) {
        scanFile(context, path);
    }

    public static void shareFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(type != null ? type : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }

    /**
     * Writes the frames as one looping animated GIF of the first frame's size, each shown delayMs.
     */
    public static void encodeFrames(File file, int delayMs, List<Bitmap> frames) throws IOException {
        int width = frames.get(0).getWidth();
        int height = frames.get(0).getHeight();
        try (OutputStream out = new FileOutputStream(file)) {
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            ImageOptions options = new ImageOptions().setDelay(delayMs, TimeUnit.MILLISECONDS);
            int[] pixels = new int[width * height];
            for (Bitmap frame : frames) {
                Bitmap.createScaledBitmap(frame, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
                encoder.addImage(pixels, width, options);
            }
            encoder.finishEncoding();
        }
    }

    /**
     * Every option of the kind-0 layout with n pieces.
     */
    public static List<CollageLayout> listSingleLayouts(int n) {
        return CollageLayout.all(n == 2 ? PairLayout::new : n == 3 ? DiagonalLayout::new : StraightLayout::new);
    }

    /**
     * Every option of the kind-1 layout with n pieces.
     */
    public static List<CollageLayout> listLayouts(int n) {
        return CollageLayout.all(switch (n) {
            case 2 -> WideLayout::new;
            case 3 -> TallLayout::new;
            case 4 -> QuadLayout::new;
            case 5 -> PentaLayout::new;
            case 6 -> HexLayout::new;
            case 7 -> HeptaLayout::new;
            case 8 -> OctaLayout::new;
            case 9 -> NonaLayout::new;
            default -> BarLayout::new;
        });
    }
}
