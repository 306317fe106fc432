/*
 * Shows a zone's setting details as one list: the description, then a header and entries for the
 * identity list, then a header and entries for the other attachments. initView reads zoneInfo from
 * the arguments. The loader flattens zoneInfo into DataWrapper rows, and each row's type number
 * picks the delegate that creates and binds it: 0 is the description, 1 a section header, 2 an
 * identity entry and 3 another entry. The two views are filled in by
 * FragmentWorldSetting_ViewBinding. onReload rebuilds the list from the same zoneInfo, and a
 * page-show event is reported whenever the page becomes visible.
 */
package com.synolix.scaffold.worldview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.ZoneAttachInfo;
import com.duowan.oclive.ZoneInfo;
import com.synolix.ox.imageloader.LoaderFactory;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.OXBaseFragment;
import com.synolix.ox.ui.recyclerview.IDataLoader;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.recyclerview.MultiStyleDelegate;
import com.synolix.ox.ui.recyclerview.OXBaseViewHolder;
import com.synolix.ox.ui.recyclerview.RecyclerViewHelper;
import com.synolix.ox.ui.recyclerview.decoration.TopBottomDecorator;
import com.synolix.ox.ui.widget.SinkRefreshLayout;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.R;
import com.synolix.scaffold.ui.ShowMoreTextView;
import com.synolix.scaffold.util.ImagePreviewHelper;
import com.synolix.scaffold.util.OssImageUtil;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentWorldSetting extends OXBaseFragment {

    /**
     * Assigned by FragmentWorldSetting_ViewBinding from swipe_container and handed to the adapter
     * as its refresh layout.
     */
    @BindView(R.id.swipe_container)
    SinkRefreshLayout mSinkRefreshLayout;

    /**
     * Assigned by the binding class from recycler_view; it receives the layout manager, the
     * optional bottom decoration and the adapter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read once from the "zoneInfo" argument in initView and left null when there are no
     * arguments; the loader, the bottom-spacing check and the visibility report all read this
     * field.
     */
    private ZoneInfo zoneInfo;
    /**
     * Read from the "ocInfo" argument together with zoneInfo.
     */
    private OrganicCharacterInfo ocInfo;

    /**
     * The layout must contain swipe_container and recycler_view, because the binding class
     * requires both ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_world_setting;
    }

    /**
     * Created in initView, so onReload must not run before initView.
     */
    private MultiStyleAdapter adapter;

    @Override
    public void initView(View view) {
        // Without arguments, zoneInfo and ocInfo stay null and page 1 reports an empty list.
        Bundle data = getArguments();
        if (data != null) {
            zoneInfo = data.getParcelable("zoneInfo");
            ocInfo = data.getParcelable("ocInfo");
        }

        // Only page 1 produces rows; for any later page the method returns without calling the
        // listener. All rows come from zoneInfo in memory, so page 1 already holds the whole list.
        adapter = new MultiStyleAdapter(getContext(), new IDataLoader() {
            @Override
            public void loadData(int page, RecyclerViewHelper.IDataLoadedListener listener) {
                if (page == 1) {
                    List<DataWrapper> newData = new ArrayList<>();
                    if (null != zoneInfo) {
                        String desc = zoneInfo.description;
                        // The description row is always added when zoneInfo is set, even if the
                        // description is empty; only the two section lists are checked.
                        newData.add(new DataWrapper(0, desc));
                        // A header is added only when Kits.NonEmpty.collection accepts the list,
                        // so a section without entries gets no header.
                        if (Kits.NonEmpty.collection(zoneInfo.identityList)) {
                            newData.add(new DataWrapper(1, "身份设定"));
                            for (ZoneAttachInfo i : zoneInfo.identityList) {
                                newData.add(new DataWrapper(2, i));
                            }
                        }

                        if (Kits.NonEmpty.collection(zoneInfo.attachList)) {
                            newData.add(new DataWrapper(1, "其他设定"));
                            for (ZoneAttachInfo i : zoneInfo.attachList) {
                                newData.add(new DataWrapper(3, i));
                            }
                        }
                    }
                    // For example, a zone with two identities and one other attachment yields the
                    // types 0, 1, 2, 2, 1, 3, which makes six rows.
                    listener.onDataLoaded(page, newData);
                }
            }
        });

        // Description row: the text gets a label prefix and folds at five lines, and the "more"
        // action opens the full description in a centered dialog.
        adapter.addDelegate(0, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                ShowMoreTextView textView = (ShowMoreTextView) viewHolder.itemView;
                textView.setFoldLine(5);
                String desc = (String) data.get(position).data;
                SpannableString str = new SpannableString("简介：" + desc);
                // The span covers indices 0 to 2, the first two characters of the three-character
                // label, so the trailing colon and the description keep regular weight.
                str.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(str);

                // The listener captures this row's desc and is set again on every bind, so a
                // recycled view opens the text it currently shows.
                textView.setOnMoreClick(new ACallback() {
                    @Override
                    public void call() {
                        new DialogSettingDesc(desc).showDialogCenter(FragmentWorldSetting.this.getActivity());
                    }
                });
            }

            // The view is built in code with no layout file; its 12dp top and bottom margins and
            // 16dp side margins come from these LayoutParams.
            @Override
            protected OXBaseViewHolder onCreateViewHolder(final ViewGroup parent) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = Kits.Dimens.dpToPx(12f);
                params.leftMargin = Kits.Dimens.dpToPx(16f);
                params.rightMargin = Kits.Dimens.dpToPx(16f);
                params.bottomMargin = Kits.Dimens.dpToPx(12f);

                ShowMoreTextView textView = new ShowMoreTextView(parent.getContext());
                textView.setTextColor(Kits.Res.getColor(R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                textView.setGravity(Gravity.START);
                textView.setLayoutParams(params);
                return new OXBaseViewHolder(textView);
            }
        });

        // Section header row: its data is the header string, shown in 16dp bold black text with
        // the same margins as the description row.
        adapter.addDelegate(1, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                TextView textView = (TextView) viewHolder.itemView;
                textView.setText((String) data.get(position).data);
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(final ViewGroup parent) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = Kits.Dimens.dpToPx(12f);
                params.leftMargin = Kits.Dimens.dpToPx(16f);
                params.rightMargin = Kits.Dimens.dpToPx(16f);
                params.bottomMargin = Kits.Dimens.dpToPx(12f);

                TextView textView = new TextView(parent.getContext());
                textView.setTextColor(Kits.Res.getColor(R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                textView.setGravity(Gravity.START);
                // Passing the current typeface keeps its family and only adds bold.
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setLayoutParams(params);
                return new OXBaseViewHolder(textView);
            }
        });

        // Identity entry row: it shows the name, the description and an optional image from a
        // ZoneAttachInfo on a rounded background tinted with the entry's own color.
        adapter.addDelegate(2, new MultiStyleDelegate<List<DataWrapper>>() {

            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> o) {
                ZoneAttachInfo attachInfo = (ZoneAttachInfo) data.get(position).data;
                viewHolder.setText(R.id.tv_nick, attachInfo.name);
                viewHolder.setText(R.id.tv_desc, attachInfo.description);
                // Tapping the description opens its full text in a dialog; like the other
                // listeners here, it is set again on every bind so a recycled view follows its
                // current entry.
                viewHolder.setOnClickListener(R.id.tv_desc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DialogSettingDesc(attachInfo.description)
                                .showDialogCenter(FragmentWorldSetting.this.getActivity());
                    }
                });
                // 0 serves as "no color": it stays 0 when color is empty or when Color.parseColor
                // throws on a malformed string, and the fallback resource color is then used.
                int bgColor = 0;
                String color = attachInfo.color;
                if (Kits.NonEmpty.text(color)) {
                    try {
                        bgColor = Color.parseColor(color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Because 0 is the marker, a string that parses to 0, such as "#00000000", also
                // falls back; any other value, for example "#FF8800" giving 0xFFFF8800, is used as
                // is.
                if (bgColor == 0) {
                    bgColor = Kits.Res.getColor(R.color.color_ffa1ce);
                }

                // Each of the four corners takes an x and a y radius, hence eight equal values;
                // the null inset arrays give a filled rounded rectangle with no hole.
                int radius = Kits.Dimens.dpToPx(8f);
                ShapeDrawable shapeDrawable = new ShapeDrawable(
                        new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                                null, null));
                // A new drawable is made on each bind because the color differs per entry.
                shapeDrawable.getPaint().setColor(bgColor);
                viewHolder.itemView.setBackground(shapeDrawable);

                MiniImageInfo imageInfo = attachInfo.imgInfo;
                // The image is shown only when the url is non-empty, and it loads at the resized
                // MODE_240 url built by OssImageUtil.
                if (imageInfo != null && !Kits.Empty.text(imageInfo.url)) {
                    viewHolder.setVisibility(R.id.image_iv, View.VISIBLE);

                    String url = OssImageUtil.buildResizeUrl(imageInfo.url, OssImageUtil.Mode.MODE_240);

                    LoaderFactory.getLoader().load((ImageView) viewHolder.getView(R.id.image_iv), url);

                    viewHolder.setOnClickListener(R.id.image_iv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getContext() is cast to Activity, so the fragment must be attached
                            // to an Activity when the click happens; the lambda passes each source
                            // url through the same MODE_240 resize.
                            ImagePreviewHelper.showImage((Activity) FragmentWorldSetting.this.getContext(),
                                    (ImageView) viewHolder.getView(R.id.image_iv),
                                    ImagePreviewHelper.toPreviewImage2(imageInfo,
                                            src -> OssImageUtil.buildResizeUrl(src, OssImageUtil.Mode.MODE_240)));
                        }
                    });

                } else {
                    // With no image url the view is set to GONE, so it takes no space in the row.
                    viewHolder.setVisibility(R.id.image_iv, View.GONE);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_world_user_setting, parent, false);
                return new OXBaseViewHolder(view);
            }

        });

        // Other-setting entry row: same fields and click behaviour as the identity row, but with
        // grey text and a fixed light background applied once when the view is created.
        adapter.addDelegate(3, new MultiStyleDelegate<List<DataWrapper>>() {
            @Override
            protected void onBindViewHolder(@NonNull List<DataWrapper> data, int position, @NonNull OXBaseViewHolder viewHolder, @NonNull List<Object> payloads) {
                ZoneAttachInfo attachInfo = (ZoneAttachInfo) data.get(position).data;
                viewHolder.setText(R.id.tv_nick, attachInfo.name);
                viewHolder.setText(R.id.tv_desc, attachInfo.description);
                viewHolder.setOnClickListener(R.id.tv_desc, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DialogSettingDesc(attachInfo.description)
                                .showDialogCenter(FragmentWorldSetting.this.getActivity());
                    }
                });
                MiniImageInfo imageInfo = attachInfo.imgInfo;
                if (imageInfo != null && Kits.NonEmpty.text(imageInfo.url)) {
                    viewHolder.setVisibility(R.id.image_iv, View.VISIBLE);
                    String url = OssImageUtil.buildResizeUrl(imageInfo.url, OssImageUtil.Mode.MODE_240);
                    LoaderFactory.getLoader().load((ImageView) viewHolder.getView(R.id.image_iv), url);
                    viewHolder.setOnClickListener(R.id.image_iv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreviewHelper.showImage((Activity) FragmentWorldSetting.this.getContext(),
                                    (ImageView) viewHolder.getView(R.id.image_iv),
                                    ImagePreviewHelper.toPreviewImage2(imageInfo,
                                            src -> OssImageUtil.buildResizeUrl(src, OssImageUtil.Mode.MODE_240)));
                        }
                    });

                } else {
                    // Besides hiding the view, the placeholder is set so a recycled holder does
                    // not keep the picture of an earlier entry.
                    viewHolder.setVisibility(R.id.image_iv, View.GONE);
                    viewHolder.setImageResource(R.id.image_iv, R.drawable.ic_default_image_holder);
                }
            }

            @Override
            protected OXBaseViewHolder onCreateViewHolder(ViewGroup parent) {
                // Unlike in the identity row, these colors are fixed for the whole row type, so
                // they are applied here once instead of on every bind.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_world_user_setting, parent, false);
                TextView textName = view.findViewById(R.id.tv_nick);
                textName.setTextColor(Kits.Res.getColor(R.color.color_878B99));

                TextView textDesc = view.findViewById(R.id.tv_desc);
                textDesc.setTextColor(Kits.Res.getColor(R.color.color_878B99));

                int radius = Kits.Dimens.dpToPx(8f);
                ShapeDrawable shapeDrawable = new ShapeDrawable(
                        new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                                null, null));
                shapeDrawable.getPaint().setColor(Kits.Res.getColor(R.color.color_f6f7fb));
                view.setBackground(shapeDrawable);
                return new OXBaseViewHolder(view);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // leave room at the bottom when the user has not joined this world
        if (null != zoneInfo && zoneInfo.hasJoined != 1) {
            int b = Kits.Dimens.dpToPx(90f);
            TopBottomDecorator topBottomItemDecorator =
                    new TopBottomDecorator(0, b);
            mRecyclerView.addItemDecoration(topBottomItemDecorator);
        }

        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load more is enabled, but the loader answers only page 1, so the whole list comes from
        // that first page.
        adapter.attachRecyclerView(mRecyclerView)
                .attachRefreshLayout(mSinkRefreshLayout)
                .setLoadMoreThreshold(2)
                .enableEmptyView(true)
                .enableLoadMore(true)
                .enableNoMoreFooter(true)
                .start();
    }

    /**
     * adapter.refresh works from the zoneInfo field set in initView; the arguments are not read
     * again here.
     */
    @Override
    protected void onReload() {
        super.onReload();
        adapter.refresh();
    }

    @Override
    protected void onVisibilityChanged(boolean isFragmentVisible) {
        super.onVisibilityChanged(isFragmentVisible);
        if (isFragmentVisible) {
            // The "people" value is one of two labels, chosen by whether hasJoined equals 1;
            // zoneInfo must be non-null when the page becomes visible.
            ReportUtil.reportEventWithParam("sys/pageshow/setting/worldview", "展现/世界观主页/设定tab", "people", zoneInfo.hasJoined == 1 ? "已加入世界观" : "未加入世界观");
        }
    }
}
