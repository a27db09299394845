/*
 * Lets the user pick images into a three-column grid, reorder them by dragging and drop them by
 * swiping, then encodes them in grid order into one output file at a frame delay set by the seek
 * bar, and shows the result in a Zebie sheet. Encoding runs on AppExecutors.service. Its Future is
 * kept in pendingTasks under the output path, so the cancel button and onDestroy can cancel it and
 * the completion callback can recognise a cancelled run. videoReady means outputFile still matches
 * the current list and rate: every pick, move, swipe and seek-bar change clears it, and only a
 * finished encode that produced a file sets it.
 */
package com.telvavo.goocamera.puma;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.snackbar.Snackbar;
import com.telvavo.goocamera.lift.R;
import com.telvavo.goocamera.sheets.Zebie;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import unnamed.AppExecutors;
import unnamed.BaseActivity;
import unnamed.ConstantStrings;
import unnamed.ImagePickerLauncher;
import unnamed.SeekBarChangeListener;
import unnamed.StringDecoder;
import unnamed.UriGridAdapter;

public class Toyta extends BaseActivity {
    /**
     * Running encode futures, keyed by the absolute path of the file each one writes; an entry is
     * removed when its completion callback runs on the handler.
     */
    public ArrayMap<String, Future> pendingTasks = new ArrayMap<>();

    @BindView(R.id.sb0)
    public SeekBar frame_rate_seekbar;

    @BindView(R.id.tv1)
    public TextView frame_rate_value;

    @BindView(R.id.rv0)
    public RecyclerView recyclerView;

    public UriGridAdapter adapter;

    public File outputFile;

    public boolean videoReady;

    @Override
    public int getLayoutId() {
        return R.layout.toyta;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frame_rate_seekbar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows (progress + 1) * 2, so progress 0 gives 2 and progress 4 gives
                // 10; encoding later turns the same value into a per-frame delay in milliseconds.
                frame_rate_value.setText(getString(R.string.str_2, (progress + 1) * 2));
                videoReady = false;
            }
        });

        // Starts at progress 1, which the formulas turn into 4 in the label and a frame delay of
        // 1000 / 4 = 250 ms.
        frame_rate_seekbar.setProgress(1);

        recyclerView.setAdapter(adapter = new UriGridAdapter(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        new ItemTouchHelper(dragSwipeCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels every encode still running so its work stops with the activity; the worker also
        // checks destroyed before posting any UI work.
        cancelAll(pendingTasks.values());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ImagePickerLauncher.isPickResult(requestCode, resultCode, data)) {
            List<Image> list = ImagePickerLauncher.getSelectedImages(data);

            if (list != null && !list.isEmpty()) {
                // Picked images are appended, so the inserted range starts at the old count: with
                // 3 items and 2 picked, positions 3 and 4 are announced.
                int startPos = adapter.getItemCount();

                for (Image item : list) {
                    adapter.addItem(Uri.fromFile(new File(item.getPath())));
                }

                adapter.notifyItemRangeInserted(
                        startPos,
                        list.size()
                );

                videoReady = false;
                updateEmptyState();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateEmptyState() {
        try {
            // Shows the grid only when it has items and tv0 otherwise; any exception, such as a
            // null tv0, is swallowed after the grid's visibility is already set.
            recyclerView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            findViewById(R.id.tv0).setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception ignore) {
        }
    }

    /**
     * Drag is allowed in all four directions to reorder cells, and swipe only left or right to
     * delete one; both callbacks edit adapter.items directly and then notify the adapter
     * themselves.
     */
    public ItemTouchHelper.SimpleCallback dragSwipeCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
    ) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Swaps the two neighbouring entries so the list order, which is also the frame order,
            // follows the drag one step at a time.
            Collections.swap(adapter.items, from, to);
            adapter.notifyItemMoved(from, to);
            videoReady = false;
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Removes the swiped image from the frame list; updateEmptyState then brings tv0 back
            // when the last image goes.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            updateEmptyState();
            videoReady = false;
        }
    };

    @OnClick({R.id.iv0, R.id.iv1, R.id.tv0, R.id.cv0, R.id.cv1, R.id.fl0})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

            case R.id.iv0: {
                finish();
                break;
            }

            case R.id.iv1:
            case R.id.tv0: {
                // Opens the multi-image picker; its result comes back through onActivityResult,
                // which appends the selected files.
                ImagePickerLauncher picker = new ImagePickerLauncher.Builder(this);
                picker.config.setArrowColor(-1);
                picker.config.setTheme(R.style.AppTheme);
                picker.start();

                break;
            }

            case R.id.cv0: {
                // Fewer than two images are refused; the snackbar action reopens the picker by
                // calling onClick with the iv1 view.
                if (adapter.getItemCount() < 2) {
                    Snackbar.make(recyclerView, R.string.str_5, Snackbar.LENGTH_LONG)
                            .setAction(R.string.str_6, v1 -> onClick(findViewById(R.id.iv1)))
                            .show();

                    return;
                }

                // Nothing has changed since the last successful encode, so the existing outputFile
                // is shown again instead of being encoded anew.
                if (videoReady) {
                    new Zebie(context, outputFile).show();
                } else {
                    // fl0 is the progress overlay, hidden later by the completion callback or by
                    // cv1; a tap on fl0 itself reaches onClick and falls to default, doing
                    // nothing.
                    findViewById(R.id.fl0).setVisibility(View.VISIBLE);
                    // Each encode gets a fresh file. It is kept in outputFile for the videoReady
                    // shortcut and in the local file, so this worker and its callback stay on
                    // their own file even if another encode starts.
                    final File file = outputFile = StringDecoder.createOutputFile(context, ConstantStrings.gifFileName);

                    final Future future = AppExecutors.service.submit(() -> {
                        try {
                            List<Bitmap> frames = new ArrayList<>();
                            int count = adapter.getItemCount();

                            for (int i = 0; i < count; i++) {
                                // submit(...).get() blocks this worker thread until each image is
                                // decoded at 480 by 800, so the frames keep the adapter's order.
                                frames.add(Glide.with(context)
                                        .asBitmap()
                                        .load(adapter.getItem(i))
                                        .submit(480, 800).get()
                                );
                            }

                            // Frame delay in milliseconds is 1000 / ((progress + 1) * 2),
                            // truncated to int: progress 1 gives 250 ms and progress 4 gives 100
                            // ms.
                            StringDecoder.encodeFrames(file, (int) (1000f / ((frame_rate_seekbar.getProgress() + 1) * 2)), frames);
                        } catch (Exception ex) {
                            // A load or encode failure is only printed; the callback below shows a
                            // result only if the file exists.
                            ex.printStackTrace();
                        }

                        // No UI work is posted once the activity is destroyed; a stopped one
                        // shows the result when it returns.
                        if (!destroyed) {
                            handler.post(() -> {
                                // A cancelled encode (cv1) leaves its file unshown and the
                                // overlay, which a newer encode may own, as it is.
                                final Future foundFuture = pendingTasks.remove(file.getAbsolutePath());

                                if (foundFuture != null && foundFuture.isCancelled()) {
                                    return;
                                }

                                findViewById(R.id.fl0).setVisibility(View.GONE);

                                // A run that produced no file hides the overlay but leaves
                                // videoReady false, so the next tap encodes again.
                                if (file.exists()) {
                                    videoReady = true;
                                    StringDecoder.registerFile(context, file.getAbsolutePath());
                                    new Zebie(context, file).show();
                                }
                            });
                        }
                    });

                    // Stored under the same path the callback removes, so the callback can find
                    // this future and check whether it was cancelled.
                    pendingTasks.put(file.getAbsolutePath(), future);
                }

                break;
            }

            case R.id.cv1: {
                // Cancels every running encode; callbacks of cancelled runs leave the overlay
                // alone, so it is hidden here instead.
                cancelAll(pendingTasks.values());
                findViewById(R.id.fl0).setVisibility(View.GONE);
                break;
            }
        }
    }
}
