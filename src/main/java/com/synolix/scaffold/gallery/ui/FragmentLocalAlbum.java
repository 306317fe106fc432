/*
 * Shows the local gallery as a three-column grid built from the DataWrapper list that
 * LocalGalleryPresenter delivers. Each entry's view type selects a delegate: titles, recently
 * picked entities, the capture tile, rows of the media cursor, and an error view. The presenter
 * stores the media cursor here through setCursor. Because localType entries hold only row indices
 * into that cursor, it must match the list being shown. Clicks are forwarded to the hosting
 * activity when it implements GalleryHost.
 */
package com.synolix.scaffold.gallery.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.decoration.OffsetDecoration;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.gallery.GalleryHost;
import com.synolix.scaffold.gallery.PickManager;
import com.synolix.scaffold.gallery.entity.Item;
import com.synolix.scaffold.gallery.entity.PickEntity;
import com.synolix.scaffold.gallery.presenter.LocalGalleryPresenter;

import java.util.List;

public class FragmentLocalAlbum extends OXBaseFragment<LocalGalleryPresenter>  {

    /**
     * Static fields initialise in declaration order, so the counter gives titleType 1000,
     * recentType 1001, localType 1002, captureType 1003 and errorType 1004. It must stay declared
     * above them.
     */
    private static int typeCounter = 1000;
    public static final int titleType = typeCounter++; // 标题
    public static final int recentType = typeCounter++; // 最近使用
    public static final int localType = typeCounter++; // 本地项
    public static final int captureType = typeCounter++; // 拍摄
    public static final int errorType = typeCounter++; // 错误
    private RecyclerView recyclerView;
    private MultiStyleAdapter adapter;
    /**
     * Set by the presenter before it reports a list. localType binding reads rows from it by index
     * without a null check, so it must be set before any local entry is bound.
     */
    private Cursor cursor;
    /**
     * Stays null unless the attaching activity implements GalleryHost. Every click handler checks
     * it, so taps do nothing without a host.
     */
    private GalleryHost host;

    @Override
    public LocalGalleryPresenter getPresenter() {
        // Returns a new presenter bound to this fragment on each call.
        return new LocalGalleryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_sub_gallery;
    }

    public void setCursor(Cursor data) {
        cursor = data;
    }

    /**
     * Requests storage read and write permissions. When they are granted the adapter is refreshed;
     * otherwise a toast tells the user to enable them by hand.
     */
    protected void requestStoragePermission() {
        requestPermissions(new ACallbackP<Boolean>() {
            @Override
            public void accept(Boolean isGrant) {
                if (isGrant) {
                    adapter.refresh();
                } else {
                    Kits.ToastUtil.show("权限被拒绝，您需要手动开启权限");
                }
            }
        }, true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void initView(View view) {
          recyclerView = view.findViewById(R.id.recyclerview);
        // The presenter doubles as the adapter's data loader, so adapter requests reach
        // LocalGalleryPresenter.loadData, which only rebuilds for action 1.
        adapter = new MultiStyleAdapter(getActivity(), (IDataLoader) getCurrentPresenter());

        adapter.addDelegate(titleType, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, final int position, @NonNull OXBaseViewHolder holder,
                             @NonNull List<Object> payloads) {
                // Title entries carry their header text as data, so toString yields the string to
                // show.
                holder.setText(R.id.tv_title, data.get(position).data.toString());
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gallery_title_item, parent, false));
            }
        });

        // 最近使用
        adapter.addDelegate(recentType, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull final List<DataWrapper> data, final int position, @NonNull OXBaseViewHolder holder,
                             @NonNull List<Object> payloads) {
                final DataWrapper entity = data.get(position);
                final PickEntity pickEntity = (PickEntity) entity.data;

                holder.setVisibility(R.id.gif, View.GONE);
                // Thumbnails are requested at a third of the screen width to fill one of the three
                // columns. A 1080 px wide screen gives 360 × 360.
                int itemWidth = Kits.Dimens.getScreenWidth() / 3;
                ImageView imageView = (ImageView) holder.getView(R.id.iv_src);
                Glide.with(FragmentLocalAlbum.this.getContext()).asBitmap().load(pickEntity.mPath)
                        .apply(new RequestOptions().override(itemWidth, itemWidth).placeholder(R.color.color_10_black).centerCrop()).into(imageView);
                holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting removes this entry from the adapter's list and from
                        // PickManager, then tells the host, passing the position this holder was
                        // bound with.
                        data.remove(entity);
                        adapter.notifyDataSetChanged();
                        PickManager.getInstance().removeEntity(pickEntity);
                        if (host != null) {
                            host.onPickDeselected(pickEntity, position);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (host != null) {
                            host.onPreviewPicked(pickEntity, position);
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gallery_recent_media, parent, false));
            }
        });

        adapter.addDelegate(localType, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, final int position, @NonNull OXBaseViewHolder holder,
                             @NonNull List<Object> payloads) {
                // The wrapper holds a cursor row index rather than an item. Moving the cursor to
                // that row must succeed, or binding fails with IllegalStateException.
                final Integer index = (Integer) data.get(position).data;

                if (!cursor.moveToPosition(index)) {
                    throw new IllegalStateException("Could not move cursor to position " + position
                            + " when trying to bind view holder");
                }

                // The item is read from the cursor at bind time. Its click handler passes the
                // cursor index, not the adapter position, to the host.
                final Item item = Item.valueOf(cursor);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (host != null) {
                            host.onItemSelected(item, index);
                        }
                    }
                });

                // The GIF marker is shown only for GIF items, and the thumbnail is loaded as a
                // center-cropped bitmap with a placeholder colour.
                holder.setVisibility(R.id.gif, item.isGif() ? View.VISIBLE : View.GONE);
                int itemWidth = Kits.Dimens.getScreenWidth() / 3;

                ImageView imageView = (ImageView) holder.getView(R.id.iv_src);
                if (item.isGif()) {
                    Glide.with(FragmentLocalAlbum.this.getContext()).asBitmap().load(item.getContentUri())
                            .apply(new RequestOptions().override(itemWidth, itemWidth).placeholder(R.color.color_10_black).centerCrop())
                            .into(imageView);
                } else {
                    Glide.with(FragmentLocalAlbum.this.getContext()).asBitmap().load(item.getContentUri())
                            .apply(new RequestOptions().override(itemWidth, itemWidth).placeholder(R.color.color_10_black).centerCrop())
                            .into(imageView);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gallery_local_media, parent, false));
            }
        });

        adapter.addDelegate(captureType, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder,
                             @NonNull List<Object> payloads) {
                // The presenter adds this tile only when multi-select is on. Tapping it asks the
                // host to open the camera.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (host != null) {
                            host.openCamera();
                        }
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gallery_capture, parent, false));
            }
        });

        adapter.addDelegate(errorType, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder holder,
                             @NonNull List<Object> loadData) {
                // The error view is forced to half the screen height. Its tip depends on whether a
                // network is available, and retry refreshes the adapter.
                holder.itemView.getLayoutParams().height = Kits.Dimens.getScreenHeight() / 2;
                if (!Kits.Network.isNetworkAvailable(FragmentLocalAlbum.this.getContext())) {
                    holder.setText(R.id.tv_tips, R.string.ox_error);
                } else {
                    holder.setText(R.id.tv_tips, "段子图库加载失败～");
                }
                holder.setOnClickListener(R.id.btn_retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.refresh();
                    }
                });
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                return new OXBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ox_layout_default_error, parent, false));
            }
        });

        // Recent, local and capture tiles each take one of the three columns. Titles, the error
        // view and any other type span the full row of 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                if (viewType == recentType
                        || viewType == localType
                        || viewType == captureType
                ) {
                    return 1;
                }
                return 3;
            }
        });

        // Tiles get insets from the dp_8 dimension and titles from dp_16, with further spacing
        // insets taken from the dp_16 and dp_12 dimensions.
        OffsetDecoration offsetDecoration = new OffsetDecoration()
                .setViewTypeInsets(captureType, Kits.Res.getDimensionPixelSize(R.dimen.dp_8), Kits.Res.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
                .setViewTypeInsets(localType, Kits.Res.getDimensionPixelSize(R.dimen.dp_8), Kits.Res.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
                .setViewTypeInsets(recentType, Kits.Res.getDimensionPixelSize(R.dimen.dp_8), Kits.Res.getDimensionPixelSize(R.dimen.dp_8), 0, 0)
                .setViewTypeInsets(titleType, 0, Kits.Res.getDimensionPixelSize(R.dimen.dp_16), 0, Kits.Res.getDimensionPixelSize(R.dimen.dp_16))
                .setSpacingInsets(Kits.Res.getDimensionPixelSize(R.dimen.dp_16), Kits.Res.getDimensionPixelSize(R.dimen.dp_16), 0, Kits.Res.getDimensionPixelSize(R.dimen.dp_12))
                .ignoreViewType(-1);

        recyclerView.addItemDecoration(offsetDecoration);
        recyclerView.setLayoutManager(layoutManager);

        // init is called only after the decoration and the layout manager are attached to the
        // RecyclerView, with refresh and load-more enabled.
        adapter.bindRecyclerView(recyclerView).setEnableRefresh(true).setEnableLoadMore(true).init();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // An activity that does not implement GalleryHost leaves host null.
        if (activity instanceof GalleryHost) {
            host = (GalleryHost) activity;
        }
    }
}
