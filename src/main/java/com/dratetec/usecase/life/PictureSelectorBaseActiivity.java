/*
 * Subclass screens call initConfig before the grid is shown. It stores the selector settings,
 * copies the starting selection into selectMedia and binds a PictureGridAdapter. selectMedia is
 * the single list that the adapter reads, the selector callback replaces and remove shrinks. Each
 * change is followed by notifyDataSetChanged and then post, so the grid and the EventBus
 * subscribers see the same list.
 */
package com.dratetec.usecase.life;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.usecase.life.my.model.PathBean;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens with a grid of chosen pictures (a mark's images, the photo wall).
 * initConfig fills the given RecyclerView with the chosen pictures and an add cell. The add cell
 * opens the picture selector; each change is posted on EventBus as a PathBean that holds the
 * whole selection, with position -1 after adding or the removed index after a removal.
 */
public class PictureSelectorBaseActiivity extends BaseActivity {
    /**
     * The selector and each PathBean receive copies of this list, so later edits here do not
     * change what they hold.
     */
    private final List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * This is the activity passed to initConfig, used to open the selector and as Glide's context.
     * It is null until initConfig runs.
     */
    private Activity pickActivity;
    private int maxSelectNum;
    private int selectMode;
    private int copyMode;
    private PictureGridAdapter gridAdapter;

    /**
     * @param type         what the pictures are for ("1" photo wall, "2" a mark); both pick images
     * @param spanCount    cells a row
     * @param maxSelectNum most pictures in the selection
     * @param selectMode   the selector's select mode (1 several, 2 one)
     * @param copyMode     the selector's copy mode
     */
    public void initConfig(Activity activity, String type, int spanCount, RecyclerView recycler,
                           int maxSelectNum, int selectMode, int copyMode) {
        initConfig(activity, type, spanCount, recycler, maxSelectNum, selectMode, copyMode,
                new ArrayList<LocalMedia>());
    }

    public void initConfig(Activity activity, String type, int spanCount, RecyclerView recycler,
                           int maxSelectNum, int selectMode, int copyMode, List<LocalMedia> selected) {
        this.pickActivity = activity;
        this.maxSelectNum = maxSelectNum;
        this.selectMode = selectMode;
        this.copyMode = copyMode;
        // Clearing before copying means a second initConfig replaces the earlier selection rather
        // than appending to it. A null selected leaves the grid empty.
        selectMedia.clear();
        if (selected != null) {
            selectMedia.addAll(selected);
        }
        gridAdapter = new PictureGridAdapter(spanCount);
        recycler.setLayoutManager(new GridLayoutManager(activity, spanCount));
        recycler.setAdapter(gridAdapter);
    }

    private void openSelector() {
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);//图片
        config.setCopyMode(copyMode);
        config.setMaxSelectNum(maxSelectNum);//最大选中数
        config.setSelectMode(selectMode);
        config.setShowCamera(true);
        config.setEnableCrop(false);
        config.setCheckNumMode(true);
        // The selector gets a copy of the current selection so that it starts from the current
        // choice without editing selectMedia itself.
        config.setSelectMedia(new ArrayList<>(selectMedia));//已选媒体
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(pickActivity, new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // A null result leaves the selection and the grid unchanged and posts nothing.
                if (resultList == null) {
                    return;
                }
                // The result replaces the whole selection, so pictures unticked in the selector
                // are dropped here too. Position -1 tells subscribers this was not a removal.
                selectMedia.clear();
                selectMedia.addAll(resultList);
                gridAdapter.notifyDataSetChanged();
                post(-1);
            }
        });
    }

    /**
     * Removes by index and posts that same index, so subscribers receive the shortened list
     * together with where the removed picture was.
     */
    private void remove(int position) {
        selectMedia.remove(position);
        gridAdapter.notifyDataSetChanged();
        post(position);
    }

    /**
     * Each event carries a fresh copy of the list, so a subscriber that keeps it is unaffected by
     * later changes.
     */
    private void post(int position) {
        PathBean pathBean = new PathBean();
        pathBean.setPosition(position);
        pathBean.setLists(new ArrayList<>(selectMedia));
        EventBus.getDefault().post(pathBean);
    }

    private class PictureGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int spanCount;

        PictureGridAdapter(int spanCount) {
            this.spanCount = spanCount;
        }

        /**
         * The add cell appears only while fewer than maxSelectNum pictures are chosen. With
         * maxSelectNum 3 and 3 chosen, getItemCount is 3 and no add cell is shown.
         */
        private boolean showAdd() {
            return selectMedia.size() < maxSelectNum;
        }

        @Override
        public int getItemCount() {
            return selectMedia.size() + (showAdd() ? 1 : 0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Cells are square: the parent width divided by spanCount, or 80dp when the
            // RecyclerView has not been measured yet. For example, a width of 1080 and a spanCount
            // of 3 give 360 px cells with 18 px padding (360 / 20).
            int size = parent.getWidth() > 0 ? parent.getWidth() / spanCount
                    : (int) (80 * parent.getResources().getDisplayMetrics().density);
            int pad = size / 20;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView label = new TextView(parent.getContext());
            label.setTextColor(Color.WHITE);
            label.setGravity(Gravity.CENTER);
            cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView label = (TextView) cell.getChildAt(1);
            // The add cell is always at position selectMedia.size(). Each branch resets both click
            // listeners and the label gravity, because a recycled cell may have been the other
            // kind.
            if (position == selectMedia.size()) {
                image.setImageDrawable(null);
                label.setText("+");
                label.setTextSize(32);
                label.setBackgroundColor(Color.TRANSPARENT);
                ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.CENTER;
                label.setOnClickListener(null);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSelector();
                    }
                });
            } else {
                Glide.with(pickActivity).load(selectMedia.get(position).getPath()).centerCrop().into(image);
                label.setText("×");
                label.setTextSize(16);
                label.setBackgroundColor(0x99000000);
                ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.TOP | Gravity.END;
                cell.setOnClickListener(null);
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bound
                        // position, because earlier removals shift items. The check ignores a
                        // click on a cell that is being removed or that now sits at the add
                        // position.
                        int at = holder.getAdapterPosition();
                        if (at != RecyclerView.NO_POSITION && at < selectMedia.size()) {
                            remove(at);
                        }
                    }
                });
            }
            // The label's gravity was changed through its existing LayoutParams, and that change
            // only takes effect after a new layout pass.
            label.requestLayout();
        }
    }
}
