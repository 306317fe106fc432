// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Answer to WSRegisterGroupReq: 0 when the groups were added, and the groups that also take P2P.
 */
public class WSRegisterGroupRsp extends JceStruct {

    public int iResCode = 0;
    public ArrayList<String> vSupportP2PGroupId = new ArrayList<>();

    public int getIResCode() {
        return iResCode;
    }

    public ArrayList<String> getVSupportP2PGroupId() {
        return vSupportP2PGroupId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iResCode, 0);
        if (vSupportP2PGroupId != null) {
            os.write(vSupportP2PGroupId, 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        iResCode = is.read(iResCode, 0, false);
        ArrayList<String> sample = new ArrayList<>();
        sample.add("");
        vSupportP2PGroupId = (ArrayList<String>) is.read(sample, 1, false);
    }
}
