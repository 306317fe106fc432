// Stand-in for the face-verification SDK's beauty filter (not served): the context it holds.
package com.webank.facebeauty.utils;

import android.content.Context;

public class MagicParams {
    public static Context a;
}
