package com.synolix.scaffold.trend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.UserMsgInfo;
import com.duowan.oclive.UserMsgInfoBase;
import com.duowan.oclive.UserMsgListRsp;
import com.duowan.oclive.UserMsgUnReadRsp;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.ui.widget.xtablayout.XTabLayout;
import com.synolix.scaffold.App;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.message.FragmentAllMessages;
import com.synolix.scaffold.message.FragmentMyMessages;
import com.synolix.scaffold.message.SystemMessageActivity;
import com.synolix.scaffold.worldview.WorldViewDetailActivity;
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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the unread counts of the user and of the OCs (from what another account did on
 * their trend and post) add up to the tab's count, and a system message opens its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessagesJobTest extends SocialTestBase {

    private final List<Object> counts = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
        if (event.getId() == EventConstant.MESSAGE_COUNT_CHANGED) {
            counts.add(event.getData());
        }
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
        // system messages: nothing here makes one, so the server's count is given
        answer("getUserMsgUnRead", rsp -> ((UserMsgUnReadRsp) rsp).sysUnreadCount = 2);
        BusFactory.getBus().register(this);
        try {
            FragmentAllMessages.loadUnreadCounts();
            waitUntil(() -> !counts.isEmpty());
        } finally {
            BusFactory.getBus().unregister(this);
        }
        assertEquals(4, counts.get(0));
        // the user's system messages have their own row
        assertEquals(2, FragmentMyMessages.sysUnreadCount);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherAccountsCommentIsCountedUntilTheTabListsIt() throws Exception {
        OrganicCharacterInfo mia = signInWithOc(803, "Mia");
        long trend = await(OcLiveApi.postUserTrendsWithImages(mia.id, "Tide", new ArrayList<>(), false, new ArrayList<>())).publishLogId;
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
        waitUntil(() -> rows.getChildCount() > 1);
        TextView comment = rows.getChildAt(1).findViewById(R.id.tv_content);
        assertEquals("Leo 评论了你 Nice", comment.getText().toString());
        assertEquals(1, comment.getLineCount());
        // listed, it is read: the tab opened again counts nothing
        tabs.getTabAt(0).select();
        tabs.getTabAt(3).select();
        waitUntil(() -> !count.isShown());
    }

    @Test
    public void aSystemMessageOpensItsLink() throws Exception {
        signInWithOc(801, "Mia");
        answer("getUserSysMsgList", rsp -> {
            UserMsgInfo info = new UserMsgInfo();
            info.msg = new UserMsgInfoBase();
            info.msg.content = "Your world was featured";
            info.msg.url = "oclive://open?objectType=108&objectId=55";
            ((UserMsgListRsp) rsp).msgList.add(info);
        });
        Activity host = host();
        SystemMessageActivity.launch(host, SystemMessageActivity.class, 0, 801);
        SystemMessageActivity activity = started(SystemMessageActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).hasOnClickListeners());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorldViewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(55L, next.getLongExtra("EXTRA_OBJECT", 0));
    }
}
