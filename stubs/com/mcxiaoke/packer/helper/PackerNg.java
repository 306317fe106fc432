// Stand-in for packer-ng's helper (not served): reads the channel written into the APK's zip comment as "channel=NAME".
package com.mcxiaoke.packer.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class PackerNg {

    /**
     * The channel of the installed APK, or "" when the APK carries none.
     */
    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            if (comment != null) {
                for (String line : comment.split("[\\r\\n;]")) {
                    if (line.trim().startsWith("channel=")) {
                        return line.trim().substring("channel=".length());
                    }
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }
}
