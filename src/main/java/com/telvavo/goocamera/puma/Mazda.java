/*
 * Lists collage layouts in a three-column grid and starts the editor with the chosen layout and
 * the picked photos. onCreate fills an ImageFolderAdapter with two single-layout groups and with
 * layout groups for 2 through 9 pieces. A tap stores the layout in selectedLayout and opens an
 * image picker limited to its piece count. onActivityResult turns the picked images into paths and
 * passes them to Hindy, along with the kind, option and piece count.
 */
package com.telvavo.goocamera.puma;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.esafirm.imagepicker.model.Image;
import com.telvavo.goocamera.lift.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CollageLayout;
import unnamed.ConstantStrings;
import unnamed.ImageFolderAdapter;
import unnamed.ImagePickerLauncher;
import unnamed.ImageSettings;
import unnamed.RoundedLayout;
import unnamed.SingleLayout;
import unnamed.SpacedLayout;
import unnamed.StringDecoder;

public class Mazda extends BaseActivity {

    @BindView(R.id.rv0)
    public RecyclerView recyclerView;

    public ImageFolderAdapter adapter;

    /**
     * Set by the grid click and read in onActivityResult. If a result arrives without a prior tap,
     * it stays null, and the extras below fall back to defaults.
     */
    public CollageLayout selectedLayout;

    /**
     * Layout id.
     *
     * @return  the layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.mazda;
    }

    /**
     * Create.
     *
     * @param  savedInstanceState   the saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setAdapter(adapter = new ImageFolderAdapter(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        try {
            // Cleared first so the grid holds only these ten groups. A failure in any call is
            // swallowed, which skips the remaining groups and notifyDataSetChanged.
            adapter.items.clear();
            adapter.addItems(StringDecoder.listSingleLayouts(2));
            adapter.addItems(StringDecoder.listSingleLayouts(3));
            adapter.addItems(StringDecoder.listLayouts(2));
            adapter.addItems(StringDecoder.listLayouts(3));
            adapter.addItems(StringDecoder.listLayouts(4));
            adapter.addItems(StringDecoder.listLayouts(5));
            adapter.addItems(StringDecoder.listLayouts(6));
            adapter.addItems(StringDecoder.listLayouts(7));
            adapter.addItems(StringDecoder.listLayouts(8));
            adapter.addItems(StringDecoder.listLayouts(9));
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }

        adapter.onItemClickListener = (clickedAdapter, position) -> {
            try {
                // position follows the order above: the two single-layout groups come first, then
                // the 2- to 9-piece groups.
                selectedLayout = adapter.getItem(position);

                // pick as many images as the layout has pieces
                ImagePickerLauncher picker = new ImagePickerLauncher.Builder(activity);
                picker.config.setFolderMode(true);
                picker.config.setTheme(R.style.AppTheme);
                picker.config.setArrowColor(-1);
                picker.config.setShowCamera(false);
                picker.config.setMode(2);
                int pieceCount = selectedLayout.getPieceCount();
                // The limit equals the layout's piece count. If fewer images are picked, Hindy
                // fills the remaining pieces with placeholders.
                picker.config.setLimit(pieceCount);
                ImageSettings.getInstance().enabled = false;
                picker.start();
            } catch (Exception ignored) {
            }
        };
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
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (ImagePickerLauncher.isPickResult(requestCode, resultCode, data)) {
                List<Image> pickList = ImagePickerLauncher.getSelectedImages(data);
                // A null list sends nothing, but an empty list still opens Hindy with no paths.
                if (pickList != null) {
                    ArrayList<String> paths = new ArrayList<>();
                    for (Image pickData : pickList) {
                        paths.add(pickData.getPath());
                    }
                    // layout activity
                    Intent i = new Intent(context, Hindy.class);
                    // Kind is 0 for a SingleLayout or when nothing is selected, and 1 otherwise;
                    // Hindy picks its layout class from the kind and pieceCount. For example, take
                    // a RoundedLayout that is neither a SingleLayout nor a SpacedLayout, with
                    // option 3 and 4 pieces, and 2 images picked. That gives kind 1, option 3 and
                    // pieceCount 4, so Hindy builds QuadLayout(3) and adds two placeholders.
                    i.putExtra(ConstantStrings.layoutKind, selectedLayout == null || selectedLayout instanceof SingleLayout ? 0 : 1);
                    i.putExtra(ConstantStrings.layoutOption, selectedLayout == null ? 0 :
                            selectedLayout instanceof SpacedLayout ? ((SpacedLayout) selectedLayout).option :
                                    selectedLayout instanceof RoundedLayout ? ((RoundedLayout) selectedLayout).option : 0);
                    // With no selection, the number of picked paths is used as the piece count.
                    i.putExtra(ConstantStrings.pieceCount, selectedLayout == null ? paths.size() : selectedLayout.getPieceCount());
                    i.putExtra(ConstantStrings.imagePaths, paths);
                    startActivity(i);
                    // Runs after startActivity, so this screen's back handling follows the launch
                    // of Hindy.
                    onBackPressed();
                }
            }
        } catch (Exception ignored) {
        }

    }

    @OnClick(R.id.iv0)
    public void onClick(View v) {
        if (v.getId() == R.id.iv0) {
            onBackPressed();
        }
    }
}
