package com.synolix.scaffold.imagebook;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.duowan.oclive.GoodsInfo;
import com.duowan.oclive.ItemInfo;
import com.duowan.oclive.MiniImageInfo;
import com.duowan.oclive.UserGoodsInfo;
import com.synolix.scaffold.App;
import com.synolix.scaffold.R;
import com.synolix.scaffold.oc.OcTestBase;
import com.synolix.scaffold.ui.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A template's price is checked before it is used: an unowned paid one asks for payment in
 * PayDialog, and the purchase, refused by the server (no currency), leaves it unowned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PriceCheckTest extends OcTestBase {

    /**
     * Fills the goods with id 7, a name, the given price, itemType 1 and empty item and cover
     * objects. It passes them as the Parcelable extra "EXTRA_OBJECT", with "from" set to "test",
     * and fully sets up the activity.
     */
    private OcTemplateDetailActivity open(double price) {
        UserGoodsInfo goods = new UserGoodsInfo();
        goods.goodsInfo = new GoodsInfo();
        goods.goodsInfo.id = 7;
        goods.goodsInfo.name = "Pink frame";
        goods.goodsInfo.discountPrice = price;
        goods.goodsInfo.itemType = 1;
        goods.goodsInfo.itemInfo = new ItemInfo();
        goods.goodsInfo.coverImgUrl = new MiniImageInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcTemplateDetailActivity.class)
                .putExtra("EXTRA_OBJECT", (android.os.Parcelable) goods).putExtra("from", "test");
        return Robolectric.buildActivity(OcTemplateDetailActivity.class, intent).setup().get();
    }

    /**
     * Scans the activity's fragments; null means no PayDialog is shown.
     */
    private static PayDialog payDialog(OcTemplateDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayDialog) {
                return (PayDialog) f;
            }
        }
        return null;
    }

    @Test
    public void aPaidTemplateIsRefusedAtPayDialog() throws Exception {
        OcTemplateDetailActivity activity = open(30);
        TextView use = activity.findViewById(R.id.use_tv);
        // A price of 30 is shown with no decimals, followed by the currency name.
        assertEquals("30 胡萝卜币", use.getText().toString());

        activity.findViewById(R.id.use_btn).performClick();
        // Idling the main looper lets the dialog's fragment transaction run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        PayDialog dialog = payDialog(activity);
        assertNotNull(dialog);
        assertEquals("30 胡萝卜币", ((TextView) dialog.getView().findViewById(R.id.carrot_num)).getText().toString());

        dialog.getView().findViewById(R.id.sure).performClick();
        // The purchase reply arrives over the network, so the test waits for the toast before
        // reading it.
        waitUntil(() -> lastToast() != null);
        assertEquals("balance is 0", lastToast());
        // still unowned: the price stays on the button
        assertEquals("30 胡萝卜币", use.getText().toString());
    }

    @Test
    public void aFreeTemplateNeedsNoPayment() {
        OcTemplateDetailActivity activity = open(0);
        activity.findViewById(R.id.use_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At price 0 the tap shows no PayDialog.
        assertNull(payDialog(activity));
    }
}
