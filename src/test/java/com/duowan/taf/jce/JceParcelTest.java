package com.duowan.taf.jce;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.duowan.oclive.GetArchivesRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JceParcelTest {

    @Test
    public void structIsCopiedThroughParcel() {
        GetArchivesRsp rsp = JceStreamTest.sample();
        Parcel parcel = Parcel.obtain();
        rsp.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        assertEquals(rsp, GetArchivesRsp.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
