/*
 * Bottom popup menu shown over a preview screen for a non-video item, listing a save entry and an
 * entry with id 0. show fills a RecyclerView from a static item list and sizes a PopupWindow to
 * fit the rows. It then dims the window behind the popup and slides the menu up once it is laid
 * out. Tapping a row dismisses the popup and runs that entry's action on the item passed to show.
 * The save action asks for storage permissions and copies the media into a folder chosen by media
 * type. The copy comes from the disk cache or a Glide download, with a direct download as the
 * fallback, and a media scan runs on success.
 */
package com.synolix.scaffold.pick;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.DiskCacheHelper;
import com.synolix.ox.utils.FileDownloader;
import com.synolix.ox.utils.FileUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.MediaUtil;
import com.synolix.ox.utils.PathUtil;
import com.synolix.scaffold.R;
import com.synolix.scaffold.pick.loader.MediaItem;
import com.synolix.scaffold.pick.view.PreviewView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PreviewMenu implements RecyclerViewHelper.OnItemClickListener {
    /**
     * Base menu entry whose action does nothing, so an entry built from it only closes the menu,
     * since the popup is dismissed before any action runs.
     */
    static class PreviewMenuItem implements Serializable {
        int id;
        String title;

        PreviewMenuItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        void handleAction(PreviewMenu preview, MediaItem data) {

        }
    }

    static class SavePhotoMenuItem extends PreviewMenuItem {
        SavePhotoMenuItem() {
            super(1, "\u4fdd\u5b58\u56fe\u7247");
        }

        /**
         * Reached only after withPermissions reports a grant.
         */
        private void saveAfterPermission(PreviewMenu preview, MediaItem data) {

            handleActionImpl(preview, data);
        }

        /**
         * Runs from the handler post in resolveFile. A null or missing source file, or a copy that
         * returns false, falls through to a direct download into the same target. An exception
         * while copying instead shows the failure toast and stops without downloading.
         */
        private void copyAndNotify(File hit, PreviewMenu preview, MediaItem data, File file) {
            boolean success = file != null && file.exists();
            try {
                if (success) {
                    success = FileUtil.copyFile(file.getAbsolutePath(), hit.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Kits.ToastUtil.showToastResWithDuration(R.string.preview_media_save_failed, 0);
                return;
            }
            if (success) {
                MediaUtil.scanFile(preview.activity, hit.getAbsolutePath());
                Kits.ToastUtil.showToastResWithDuration(R.string.preview_media_saved, 0);
            } else {
                downloadTo(preview, data, hit);
            }
        }

        /**
         * Both steps run on an IO thread: first the disk cache lookup under the same name the
         * preview view uses, then a blocking Glide download-only request. The result is posted to
         * the application's lazy handler and can be null, or a file that does not exist, when both
         * fail.
         */
        private void resolveFile(PreviewMenu preview, MediaItem data, FileCallback callback) {
            Handler handler = OXBaseApplication.getInstance().getLazyHandler();
            Kits.Exe.runOnIoThread(() -> {
                File file = DiskCacheHelper.getCachedFile(PreviewView.cacheFileName(data.url));
                if (null == file || !file.exists()) {
                    try {
                        file = Glide.with(preview.activity).downloadOnly().load(data.url).submit().get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                File finalFile = file;
                handler.post(() -> callback.onResult(finalFile));
            });
        }

        /**
         * Shows a saving toast, then downloads the url straight into hit. The result toast and
         * media scan run in the listener, which uses the application context rather than the
         * preview screen.
         */
        private void downloadTo(PreviewMenu preview, MediaItem data, File hit) {
            Kits.ToastUtil.showToastResWithDuration(R.string.preview_media_saving, 0);
            FileDownloader.downloadWithMd5(data.url, null, hit, null, new FileDownloader.DownloadListener() {
                @Override
                public void onProgress(Object tag, int progress) {

                }

                @Override
                public void onResult(Object tag, boolean yes) {
                    Kits.ToastUtil.showToastResWithDuration(yes ? R.string.preview_media_saved : R.string.preview_media_save_failed, 0);
                    if (yes) {
                        MediaUtil.scanFile(OXBaseApplication.getInstance(), hit.getAbsolutePath());
                    }
                }
            });
        }

        @Override
        void handleAction(PreviewMenu preview, MediaItem data) {

            // Both read and write storage permissions are requested; a denial shows a toast and
            // nothing is saved.
            preview.withPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, () -> saveAfterPermission(preview, data));
        }

        /**
         * The target file takes the url's cache file name inside a folder picked by media type.
         * Saving the same url twice therefore finds the file at the exists check and only reports
         * success.
         */
        void handleActionImpl(PreviewMenu preview, MediaItem data) {
            String DIR = PathUtil.getPath(data.isVideo() ? "Video" : "Image", true);


            String fileName = PreviewView.cacheFileName(data.url);
            File hit = new File(DIR, fileName);

            if (hit.exists()) {
                Kits.ToastUtil.showToastResWithDuration(R.string.preview_media_saved, 0);
                return;
            }
            resolveFile(preview, data, file -> copyAndNotify(hit, preview, data, file));

        }

        interface FileCallback {
            void onResult(File file);
        }
    }

    /**
     * Row height and the gap above the last row, both in pixels; both feed the popup height
     * computed in show.
     */
    private static final int itemHeight;
    /**
     * Shared by every PreviewMenu; buildMenuItems hands out this same list, so it must not be
     * changed for a single menu.
     */
    private static final List<PreviewMenuItem> menuItems = new ArrayList<>();
    private static final int topMargin = Kits.Dimens.dpToPx(7.0F);

    static {
        // Resources are read through the application instance, so the application must exist
        // before this class is loaded.
        itemHeight = OXBaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_44);
        menuItems.add(new SavePhotoMenuItem());
        menuItems.add(new PreviewMenuItem(0, "\u53d6\u6d88"));
    }

    private List<PreviewMenuItem> currentMenuItems;
    private BasePreviewActivity activity;

    PreviewMenu(BasePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Slides between one popup height below and the resting place. Forward runs translationY from
     * height to 0, and backward from 0 to height. For example, a 286 px popup slides in from 286
     * to 0 over 200 ms. The end callback runs when the animation ends.
     */
    private void animateSlide(View menuView, boolean forward, Runnable end) {

        int height = popupWindow.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY", forward ? height : 0, forward ? 0 : height);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());

        animator.start();
        if (null != end) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    end.run();
                }
            });
        }
    }

    /**
     * The answer arrives through the activity's permission callback, and active runs only on a
     * grant.
     */
    private void withPermissions(String[] permissions, Runnable active) {
        activity.requestPermissions(new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean yes) {
                if (yes) {
                    if (null != active) active.run();
                } else {
                    Kits.ToastUtil.showToastResWithDuration(R.string.permission_failed, 0);
                }
            }
        }, permissions);
    }

    /**
     * Needs the popup to be showing so the parent chain reaches its window root, whose params are
     * cast to WindowManager.LayoutParams. It then adds FLAG_DIM_BEHIND with the given amount and
     * pushes the change through the window manager.
     */
    private void dimBackground(PopupWindow popupWindow, float v) {
        View container = null;
        try {
            container = popupWindow.getContentView();

            // walk up to the popup's top-level window view
            while (container.getParent() != null && container.getParent() instanceof View) {
                container = (View) container.getParent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != container) {

            WindowManager wm = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) container.getLayoutParams();

            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = v;

            wm.updateViewLayout(container, layoutParams);
        }

    }

    /**
     * Both are set by show and read when a row is tapped.
     */
    private PopupWindow popupWindow;
    private MediaItem currentItem;

    private List<PreviewMenuItem> buildMenuItems(MediaItem item) {
        // A null item or a video gets no menu, so show returns without showing anything.
        if (null != item && !item.isVideo()) return menuItems;
        return null;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int pos) {
        // Dismisses first, then runs the tapped entry's action on the item captured in show.
        popupWindow.dismiss();
        currentMenuItems.get(pos).handleAction(this, currentItem);
    }

    void show(MediaItem item) {
        currentItem = item;
        currentMenuItems = this.buildMenuItems(item);
        if (null == currentMenuItems || currentMenuItems.size() <= 0) return;
        View menuView = activity.getLayoutInflater().inflate(R.layout.view_pick_preview_menu, null);
        RecyclerView recyclerView = menuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Gives every row but the last a 1 px bottom gap and the last row a topMargin gap above
        // it, the same amounts counted into rHeight. With two rows, row 0 gets bottom 1 and row 1
        // gets top topMargin.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos < currentMenuItems.size() - 1) {
                    outRect.bottom = 1;
                } else if (pos == currentMenuItems.size() - 1) {
                    outRect.top = topMargin;
                }
            }
        });
        // fetchData hands back currentMenuItems whole for any page with load-more turned off. Each
        // holder reports taps to this menu through setListener.
        new RecyclerViewHelper<PreviewMenuItem>() {
            @Override
            public void bindItem(@NonNull OXBaseViewHolder holder, int pos, List<Object> list) {
                ((ItemViewHolder) holder).bind(pos, currentMenuItems.get(pos));
            }

            @NonNull
            @Override
            public OXBaseViewHolder createItem(@NonNull ViewGroup viewGroup, int i) {
                return new ItemViewHolder(recyclerView, activity.getLayoutInflater().inflate(R.layout.view_pick_preview_menu_item, viewGroup, false)).setListener(PreviewMenu.this);
            }

            @Override
            public void fetchData(int page, IDataLoadedListener<PreviewMenuItem> listener) {
                listener.onDataChanged(page, currentMenuItems);
            }
        }.setRecyclerView(recyclerView)
                .setDisableLoadMore(true)
                .setCheckPage(true)
                .init()
                .startRefresh();
        View root = activity.findViewById(R.id.root);
        int rootWidth = root.getWidth();
        // Height sums the rows, the gap above the last row, and a 1 px divider between each pair
        // of rows. Say itemHeight is 132 and topMargin is 21: two items give 132*2 + 21 + 1 = 286.
        int rHeight = itemHeight * currentMenuItems.size() + topMargin + (currentMenuItems.size() - 1) * 1;
        // The popup is built only while the activity is not finishing; otherwise nothing is shown.
        if (null != activity && !activity.isFinishing()) {
            popupWindow = new PopupWindow(menuView, rootWidth, rHeight);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
            // Dimming follows showAtLocation so the popup already has a window to dim behind.
            dimBackground(popupWindow, 0.5f);
            // Waits for the first pre-draw and removes itself so it runs once. Returning false
            // skips that frame, so the slide starts from below instead of the menu first appearing
            // at rest.
            menuView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    menuView.getViewTreeObserver().removeOnPreDrawListener(this);
                    animateSlide(menuView, true, null);
                    return false;
                }
            });

        }
    }

    /**
     * Row holder; position and menuItem are refreshed on each bind, and a click reports the stored
     * position.
     */
    static class ItemViewHolder extends OXBaseViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.title)
        TextView title;
        int position;
        PreviewMenuItem menuItem;
        RecyclerView recyclerView;

        ItemViewHolder(RecyclerView recyclerView, @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.recyclerView = recyclerView;
        }

        private void notifyClick(RecyclerViewHelper.OnItemClickListener listener, View view) {
            if (null != listener) {
                // Reports the bound position together with the whole item view, not the clicked
                // child.
                listener.onItemClick(recyclerView, itemView, position);
            }
        }

        void bind(int pos, PreviewMenuItem item) {
            this.position = pos;
            this.menuItem = item;
            // The id 0 entry gets its own text colour; every other entry shares one.
            final int textColor = item.id == 0 ? Color.parseColor("#f23b4c") : Color.parseColor("#333333");
            title.setTextColor(textColor);
            title.setText(item.title);
        }

        /**
         * Returns this so the call can be chained onto the constructor in createItem.
         */
        ItemViewHolder setListener(RecyclerViewHelper.OnItemClickListener listener) {
            container.setOnClickListener(view -> notifyClick(listener, view));
            return this;
        }
    }
}
