// Stand-in for Umeng's social SDK (not served): a mini program to share, with a web page for clients without it.
package com.umeng.socialize.media;

import android.content.Intent;

public class UMMin extends UMWeb {
    private String path = "";

    public UMMin(String webUrl) {
        super(webUrl);
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void fill(Intent intent) {
        super.fill(intent);
        intent.putExtra("mini_program_path", path);
    }
}
