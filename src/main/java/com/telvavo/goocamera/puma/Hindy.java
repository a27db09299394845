/*
 * Builds an editable photo collage and saves it as a JPEG. onCreate reads the kind, piece count,
 * option and paths from the extras and picks a CollageLayout for the SquarePuzzleView. It then
 * starts a Glide load for each path and fills any remaining pieces with a placeholder from assets.
 * onClick drives editing: it rotates or flips through puzzle_view, opens a picker whose result
 * replaces an image, and shares the Lexus bar between line size and piece radian through seekMode.
 * saveResult renders the view into a bitmap, writes outputFile, registers it with the media store,
 * and then shares, reports or finishes; onBackPressed offers to save before leaving.
 */
package com.telvavo.goocamera.puma;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;
import com.telvavo.goocamera.core.Lexus;
import com.telvavo.goocamera.lift.R;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BarLayout;
import unnamed.BitmapRequestListener;
import unnamed.CollageLayout;
import unnamed.ConstantStrings;
import unnamed.DiagonalLayout;
import unnamed.HexLayout;
import unnamed.HeptaLayout;
import unnamed.ImagePickerLauncher;
import unnamed.ImageSettings;
import unnamed.OctaLayout;
import unnamed.NonaLayout;
import unnamed.PairLayout;
import unnamed.PentaLayout;
import unnamed.PuzzleImageListener;
import unnamed.QuadLayout;
import unnamed.ScrollingListener;
import unnamed.StraightLayout;
import unnamed.StringDecoder;
import unnamed.TallLayout;
import unnamed.WideLayout;

public class Hindy extends BaseActivity {

    /**
     * Read from the extras Mazda writes: the kind (0 or 1), the piece count, the layout option and
     * the path list.
     */
    public int layoutKind;

    public int pieceCount;

    public int layoutOption;

    public List<String> imagePaths;

    /**
     * Chosen once in onCreate from layoutKind and pieceCount; every constructor receives
     * layoutOption.
     */
    public CollageLayout puzzleLayout;

    @BindView(R.id.spv_0)
    public SquarePuzzleView puzzle_view;

    @BindView(R.id.lexus_0)
    public Lexus degree_seek_bar;

    /**
     * Every save reuses this single destination, so each save overwrites the previous collage at
     * this path.
     */
    public File outputFile;

    /**
     * Decoded from ass0.png the first time an empty piece is needed, then shared by all empty
     * pieces.
     */
    public Bitmap placeholderBitmap;

    /**
     * 0 sends Lexus scroll values to the line size and 1 sends them to the piece radian; any other
     * value makes onScroll do nothing.
     */
    public int seekMode;

    /**
     * Built on the first back press and reused afterwards.
     */
    public AlertDialog exitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.hindy;
    }

    @Override
    public void onBackPressed() {
        // The neutral button has no listener, so it only dismisses the dialog. The negative button
        // leaves without saving. The positive button saves without sharing and then finishes.
        if (exitDialog == null) {
            exitDialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.str_16)
                    .setNeutralButton(R.string.str_17, null)
                    .setNegativeButton(R.string.str_18, (dialog, which) -> finish())
                    .setPositiveButton(R.string.str_19, (dialog, which) -> saveResult(false, true))
                    .create();
        }
        exitDialog.show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the output file
        outputFile = StringDecoder.getOutputFile(context, ConstantStrings.collageFileName);

        // the params
        layoutKind = extras.getInt(ConstantStrings.layoutKind, 0);
        pieceCount = extras.getInt(ConstantStrings.pieceCount, 0);
        layoutOption = extras.getInt(ConstantStrings.layoutOption, 0);
        imagePaths = extras.getStringArrayList(ConstantStrings.imagePaths);

        // the puzzle layout
        if (layoutKind == 0) {
            switch (pieceCount) {
                case 0:
                case 1:
                    puzzleLayout = new StraightLayout(layoutOption);
                    break;
                case 2:
                    puzzleLayout = new PairLayout(layoutOption);
                    break;
                case 3:
                    puzzleLayout = new DiagonalLayout(layoutOption);
                    break;
                default:
                    puzzleLayout = new StraightLayout(layoutOption);
                    break;
            }
        } else {
            // Kind 1 maps 1–9 to its own layout class; 0, negatives and anything above 9 fall back
            // to BarLayout. For example, 4 gives QuadLayout.
            switch (pieceCount) {
                case 1:
                    puzzleLayout = new BarLayout(layoutOption);
                    break;
                case 2:
                    puzzleLayout = new WideLayout(layoutOption);
                    break;
                case 3:
                    puzzleLayout = new TallLayout(layoutOption);
                    break;
                case 4:
                    puzzleLayout = new QuadLayout(layoutOption);
                    break;
                case 5:
                    puzzleLayout = new PentaLayout(layoutOption);
                    break;
                case 6:
                    puzzleLayout = new HexLayout(layoutOption);
                    break;
                case 7:
                    puzzleLayout = new HeptaLayout(layoutOption);
                    break;
                case 8:
                    puzzleLayout = new OctaLayout(layoutOption);
                    break;
                case 9:
                    puzzleLayout = new NonaLayout(layoutOption);
                    break;
                default:
                    puzzleLayout = new BarLayout(layoutOption);
                    break;
            }
        }

        puzzle_view.setPuzzleLayout(puzzleLayout);

        puzzle_view.setTouchEnable(true);

        // Selecting a piece is the only thing that enables the four piece buttons, which onCreate,
        // tv_4 and tv_5 disable.
        puzzle_view.setOnPieceSelectedListener((view, position) -> setButtonsEnabled(true));

        // degree seek bar
        degree_seek_bar.setScrollingListener(new ScrollingListener() {

            @Override
            public void onScroll(int degree) {
                // Negative readings clamp to 0, so -7 sets a line size of 0. There is no upper
                // clamp here; the range comes from setDegreeRange in onClick.
                if (degree <= 0) {
                    degree = 0;
                }
                switch (seekMode) {
                    case 0:
                        puzzle_view.setLineSize(degree);
                        break;
                    case 1:
                        puzzle_view.setPieceRadian(degree);
                        break;
                }
            }
        });

        // the images
        try {
            // Each path starts an asynchronous Glide load bounded to a square of the screen width,
            // for example 1080×1080 on a 1080-pixel-wide screen. The result goes to a
            // PuzzleImageListener built with this activity.
            for (String path : imagePaths) {
                // load image
                Glide.with(context)
                        .asBitmap()
                        .load(new File(path))
                        .listener(new PuzzleImageListener(this))
                        .submit(metrics.widthPixels, metrics.widthPixels);
            }
            // empty puzzle pieces
            for (int i = imagePaths.size(); i < pieceCount; i++) {
                // Placeholders fill the gap between the path count and pieceCount. For example, 2
                // paths and 4 pieces add placeholders for pieces 3 and 4. When there are as many
                // paths as pieces or more, the loop does not run.
                if (placeholderBitmap == null) {
                    try (InputStream in = getAssets().open("ass0.png")) {
                        placeholderBitmap = BitmapFactory.decodeStream(in);
                    }
                }
                puzzle_view.addPiece(placeholderBitmap);
            }
        } catch (Exception ignored) {
        }
        // The piece buttons stay disabled until a piece is selected.
        setButtonsEnabled(false);
    }

    @OnClick({R.id.iv_0, R.id.iv_1, R.id.iv_2, R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onClick(View view) {
        // Every click hides the bar first; only tv_4 and tv_5 can show it again.
        degree_seek_bar.setVisibility(View.INVISIBLE);
        switch (view.getId()) {
            case R.id.iv_0 -> onBackPressed();
            // iv_1 saves and stays, and iv_2 saves and shares; neither one finishes the activity.
            case R.id.iv_1 -> saveResult(false, false);
            case R.id.iv_2 -> saveResult(true, false);
            case R.id.tv_0 -> {
                // pick a single image
                ImagePickerLauncher picker = new ImagePickerLauncher.Builder(activity);
                picker.config.setTheme(R.style.AppTheme);
                picker.config.setArrowColor(-1);
                picker.config.setShowCamera(false);
                picker.config.setMode(1);
                ImageSettings.getInstance().enabled = false;
                picker.start();
            }
            // tv_1 to tv_3, like tv_0, are enabled only after a piece is selected, so they act
            // while a selection exists.
            case R.id.tv_1 -> puzzle_view.rotate(90f);
            case R.id.tv_2 -> puzzle_view.flipHorizontally();
            case R.id.tv_3 -> puzzle_view.flipVertically();
            case R.id.tv_4 -> {
                // Toggles line drawing. The bar is shown, set to the current line size with a
                // range of 0–50, only when lines end up on, so a second tap turns the lines off
                // and leaves the bar hidden.
                setButtonsEnabled(false);
                seekMode = 0;
                puzzle_view.setNeedDrawLine(!puzzle_view.isNeedDrawLine());
                if (puzzle_view.isNeedDrawLine()) {
                    degree_seek_bar.setVisibility(View.VISIBLE);
                    degree_seek_bar.setCurrentDegrees(puzzle_view.getLineSize());
                    degree_seek_bar.setDegreeRange(0, 50);
                } else {
                    degree_seek_bar.setVisibility(View.INVISIBLE);
                }
            }
            case R.id.tv_5 -> {
                setButtonsEnabled(false);
                if (seekMode == 1 && degree_seek_bar.getVisibility() == View.VISIBLE) {
                    degree_seek_bar.setVisibility(View.INVISIBLE);
                    return;
                }
                // The radian is cast to int for the bar, so 12.7 shows as 12. The range here is
                // 0–100, against 0–50 for the line size.
                degree_seek_bar.setCurrentDegrees((int) puzzle_view.getPieceRadian());
                seekMode = 1;
                degree_seek_bar.setVisibility(View.VISIBLE);
                degree_seek_bar.setDegreeRange(0, 100);
            }
        }
    }

    /**
     * Image pick result.
     *
     * @param  requestCode   the request code
     * @param  resultCode    the result code
     * @param  data          the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the first picked image is used. A null or empty list, a result that is not a pick,
        // or an exception inside the try leaves the puzzle unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (ImagePickerLauncher.isPickResult(requestCode, resultCode, data)) {
                List<Image> pickList = ImagePickerLauncher.getSelectedImages(data);
                Image pickData = pickList != null && !pickList.isEmpty() ? pickList.get(0) : null;
                if (pickData != null) {
                    // load image
                    Glide.with(context)
                            .asBitmap()
                            .load(new File(pickData.getPath()))
                            .listener(new BitmapRequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    // The loaded bitmap goes to puzzle_view.replace. This load is
                                    // bounded to half the screen width, for example 540 on a
                                    // 1080-pixel screen, which is smaller than the loads in
                                    // onCreate. Returning false lets Glide go on to deliver the
                                    // resource to its target.
                                    puzzle_view.replace(bitmap);
                                    super.onBitmapReady(bitmap, model, target, dataSource, isFirstResource);
                                    return false;
                                }
                            }).submit(metrics.widthPixels / 2, metrics.widthPixels / 2);
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Covers only tv_0 to tv_3; tv_4 and tv_5 stay enabled throughout.
     */
    public final void setButtonsEnabled(boolean enabled) {
        findViewById(R.id.tv_0).setEnabled(enabled);
        findViewById(R.id.tv_1).setEnabled(enabled);
        findViewById(R.id.tv_2).setEnabled(enabled);
        findViewById(R.id.tv_3).setEnabled(enabled);
    }

    /**
     * isShare chooses sharing over the saved snackbar, and isFinish closes the activity after
     * either one. Any exception outside the write block ends the call silently.
     */
    public final void saveResult(boolean isShare, boolean isFinish) {
        try {
            View v = puzzle_view;
            Bitmap bitmap = null;
            if (v != null) {
                // Captures the view at its current on-screen size. A width or height of zero makes
                // createBitmap throw, and the outer catch swallows that, so nothing is saved.
                bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
            }
            File file = outputFile;
            if (bitmap != null && file != null) {
                // The parent directory must exist before the stream opens, because
                // FileOutputStream does not create missing directories. Opening the stream
                // truncates any earlier collage.
                StringDecoder.ensureDirectory(file.getParentFile());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A failed write stops here: nothing is shared, reported as saved or closed.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return;
                    }
                    out.flush();
                } catch (Exception ignored) {
                    return;
                }
            }
            // Registers the file three ways: a MediaStore insert, a media scanner broadcast and
            // StringDecoder.scanFile.
            if (file.exists()) {
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                StringDecoder.scanFile(context, file.getAbsolutePath());
            }
            // The back dialog calls saveResult(false, true), which shows the snackbar and then
            // finishes.
            if (isShare) {
                StringDecoder.shareFile(context, file);
            } else {
                Snackbar.make(puzzle_view, R.string.str_20, Snackbar.LENGTH_SHORT).show();
            }
            if (isFinish) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }
}
