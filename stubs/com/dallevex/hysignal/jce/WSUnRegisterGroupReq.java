// Stand-in for the hysignal long-link SDK (not served): a JCE struct of its protocol, as the stand-in link and peer read and write it.
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Asks the push long link to drop the groups (cmd 18).
 */
public class WSUnRegisterGroupReq extends JceStruct {

    public ArrayList<String> vGroupId = new ArrayList<>();

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vGroupId != null) {
            os.write(vGroupId, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        ArrayList<String> sample = new ArrayList<>();
        sample.add("");
        vGroupId = (ArrayList<String>) is.read(sample, 0, false);
    }
}
