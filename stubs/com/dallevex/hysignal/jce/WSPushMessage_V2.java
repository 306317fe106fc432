// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A batch of messages pushed to one group (cmd 22).
 */
public class WSPushMessage_V2 extends JceStruct {

    public String sGroupId = "";
    public ArrayList<WSMsgItem> vMsgItem = new ArrayList<>();

    public ArrayList<WSMsgItem> getVMsgItem() {
        return vMsgItem;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sGroupId != null) {
            os.write(sGroupId, 0);
        }
        if (vMsgItem != null) {
            os.write(vMsgItem, 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        sGroupId = is.read("", 0, false);
        ArrayList<WSMsgItem> sample = new ArrayList<>();
        sample.add(new WSMsgItem());
        vMsgItem = (ArrayList<WSMsgItem>) is.read(sample, 1, false);
    }
}
