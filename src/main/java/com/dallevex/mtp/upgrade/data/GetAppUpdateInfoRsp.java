package com.dallevex.mtp.upgrade.data;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The upgrade server's answer. iIsUpdate 0: nothing newer; otherwise sNewVersion is out, with
 * sContent telling what changed and sUrl the package. iIsSilenceDown 1 downloads the package
 * before the user is asked. sMd5 is the package's MD5, empty when unknown.
 */
public class GetAppUpdateInfoRsp extends JceStruct {
    public int iIsUpdate = 0;
    public String sNewVersion = "";
    public String sContent = "";
    public String sUrl = "";
    public String sMd5 = "";
    public int iIsSilenceDown = 0;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iIsUpdate, 0);
        os.write(sNewVersion == null ? "" : sNewVersion, 1);
        os.write(sContent == null ? "" : sContent, 2);
        os.write(sUrl == null ? "" : sUrl, 3);
        os.write(sMd5 == null ? "" : sMd5, 4);
        os.write(iIsSilenceDown, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iIsUpdate = is.read(iIsUpdate, 0, false);
        sNewVersion = is.read(sNewVersion, 1, false);
        sContent = is.read(sContent, 2, false);
        sUrl = is.read(sUrl, 3, false);
        sMd5 = is.read(sMd5, 4, false);
        iIsSilenceDown = is.read(iIsSilenceDown, 5, false);
    }
}
