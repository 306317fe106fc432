package com.synolix.scaffold.trend;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.OCMsgInfo;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserMsgInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.model.DataWrapper;
import com.synolix.ox.ui.recyclerview.MultiStyleAdapter;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.message.FragmentAllMessages;
import com.synolix.scaffold.message.FragmentMyMessages;
import com.synolix.scaffold.message.SystemMessageActivity;
import com.synolix.scaffold.worldview.create.CreateWorldviewActivity;
import com.dallevex.EventConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the unread counts of the user and of the OCs (from what another account did on
 * their trend and post, and the data file's notices) add up to the tab's count, and a system
 * message opens its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessagesJobTest extends SocialTestBase {
    /** The contents of the data file's notices, first listed first. */
    private static final List<String> NOTICES = Arrays.asList("欢迎！来创建你的第一个世界观吧",
            "没有灵感？随机生成一个OC试试", "问答区上线了，去看看大家的问题");

    private final List<Object> counts = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.MESSAGE_COUNT_CHANGED) {
            counts.add(event.getData());
        }
    }

    /** The total that the tab's counts send out (MESSAGE_COUNT_CHANGED). */
    private Object unreadTotal() throws InterruptedException {
        BusFactory.getBus().register(this);
        try {
            FragmentAllMessages.loadUnreadCounts();
            waitUntil(() -> !counts.isEmpty());
        } finally {
            BusFactory.getBus().unregister(this);
        }
        return counts.get(0);
    }

    @Test
    public void unreadCountsOfUserAndOcsAddUp() throws Exception {
        // another account comments on Mia's trend (her OC's message) and on her post (hers)
        OrganicCharacterInfo mia = signInWithOc(801, "Mia");
        long trend = await(OcLiveApi.postUserTrendsWithImages(mia.id, "Tide", new ArrayList<>(), false, new ArrayList<>())).publishLogId;
        long post = await(OcLiveApi.postTie2("Hands", "", 0, new ArrayList<>(), "", new ArrayList<>())).tieId;
        OrganicCharacterInfo leo = signInWithOc(802, "Leo");
        await(OcLiveApi.postCmt2(leo.id, 10, trend, "Nice", null, ""));
        await(OcLiveApi.postTieCmt2(post, 0, 0, "Agreed", null, ""));
        signInWithOc(801, "Mia");
        // the two comments and the notices, hers and her OC's
        assertEquals(2 + 2 * NOTICES.size(), unreadTotal());
        // the user's system messages have their own row
        assertEquals(NOTICES.size(), FragmentMyMessages.sysUnreadCount);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherAccountsCommentIsCountedUntilTheTabListsIt() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(803, "Mia");
        long trend = await(OcLiveApi.postUserTrendsWithImages(mia.id, "Tide", new ArrayList<>(), false, new ArrayList<>())).publishLogId;
        // she has read the server's notices (listed, they are read)
        await(OcLiveApi.getUserSysMsgList2(1, 20));
        await(OcLiveApi.getOcSysMsgList(mia.id, 1, 20));
        OrganicCharacterInfo leo = signInWithOc(804, "Leo");
        await(OcLiveApi.postCmt2(leo.id, 10, trend, "Nice", null, ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XTabLayout tabs = (XTabLayout) ((ViewGroup) main.findViewById(R.id.view_pager).getParent()).getChildAt(1);
        TextView count = tabs.getTabAt(3).getCustomView().findViewById(R.id.msg_num_tv);
        // Mia signs back in with the app open: the message tab counts Leo's comment
        logIn(String.format("138%08d", 803));
        waitUntil(() -> count.isShown() && "1".contentEquals(count.getText()));
        // opened, the tab lists it in a row wide enough to read
        tabs.getTabAt(3).select();
        RecyclerView rows = find(main.getSupportFragmentManager(), FragmentMyMessages.class).getView().findViewById(R.id.recycler_view);
        // until the refreshed rows are laid out and row 1 is a message row
        waitUntil(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.tv_content) != null);
        TextView comment = rows.getChildAt(1).findViewById(R.id.tv_content);
        assertEquals("Leo 评论了你 Nice", comment.getText().toString());
        assertEquals(1, comment.getLineCount());
        // listed, it is read: the count clears while the tab stays open
        waitUntil(() -> !count.isShown());
    }

    @Test
    public void aSystemMessageOpensItsLink() throws Exception {
        // the data file's notices: both system message pages list them, hers and her OC's
        OrganicCharacterInfo mia = signInWithOc(801, "Mia");
        Activity host = host();
        SystemMessageActivity.launch(host, SystemMessageActivity.class, 1, mia.id);
        List<DataWrapper> ocRows = ((MultiStyleAdapter) ((RecyclerView) started(SystemMessageActivity.class)
                .findViewById(R.id.recycler_view)).getAdapter()).getData();
        SystemMessageActivity.launch(host, SystemMessageActivity.class, 0, 0);
        SystemMessageActivity activity = started(SystemMessageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<DataWrapper> rows = ((MultiStyleAdapter) list.getAdapter()).getData();
        waitUntil(() -> ocRows.size() == NOTICES.size() && rows.size() == NOTICES.size());
        for (int i = 0; i < NOTICES.size(); i++) {
            assertEquals(NOTICES.get(i), ((OCMsgInfo) ocRows.get(i).data).msg.content);
            assertEquals(NOTICES.get(i), ((UserMsgInfo) rows.get(i).data).msg.content);
        }
        // listed, they are read
        assertEquals(0, unreadTotal());
        // the first opens its link: the page that creates a world
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).hasOnClickListeners());
        list.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CreateWorldviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
