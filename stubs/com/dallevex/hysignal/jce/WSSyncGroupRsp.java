// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Answer to WSSyncGroupReq: the result code and the groups the link is in now.
 */
public class WSSyncGroupRsp extends JceStruct {

    public int iResCode = 0;
    public ArrayList<String> vRegisterGroupId = new ArrayList<>();

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iResCode, 0);
        if (vRegisterGroupId != null) {
            os.write(vRegisterGroupId, 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        iResCode = is.read(iResCode, 0, false);
        ArrayList<String> sample = new ArrayList<>();
        sample.add("");
        vRegisterGroupId = (ArrayList<String>) is.read(sample, 1, false);
    }
}
