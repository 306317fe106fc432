/*
 * Builds image-processing URLs by replacing any query string with ?x-oss-process=image and
 * appending resize and crop steps, always ending with /format,webp. buildResizeUrl takes fixed
 * widths from Mode, buildCropResizeUrl takes explicit sizes, and the other public methods forward
 * to one of them.
 */
package com.synolix.scaffold.util;

import android.util.Log;

import com.synolix.ox.utils.Kits;

public class OssImageUtil {
    /**
     * MODE_SCREEN_WIDTH uses the screen width at call time; MODE_72_72 also crops a 72 by 72
     * square from the top-left.
     */
    public enum Mode {
        MODE_72_72,
        MODE_SCREEN_WIDTH,
        MODE_720,
        MODE_480,
        MODE_360,
        MODE_240,
    }

    public static String buildResizeUrl(String imageUrl, Mode mode) {

        // A null url becomes the text null here, so the result then starts with null.
        StringBuilder sbImageUrl = new StringBuilder(String.valueOf(imageUrl));
        // 支持oss处理
        String processSuffix = "?x-oss-process=image";
        if (Kits.NonEmpty.isNotEmptyString(sbImageUrl.toString()) && sbImageUrl.toString().contains("?")) {
            sbImageUrl.replace(sbImageUrl.indexOf("?"), sbImageUrl.length(), processSuffix);
        } else {
            sbImageUrl.append(processSuffix);
        }
        String options = "";
        int screenWidth = Kits.Dimens.getScreenWidth();

        // MODE_480 yields .../resize,w_480/interlace,1/format,webp; the 360, 240 and 72_72 modes
        // add no interlace step.
        switch (mode) {
            case MODE_720:
                options = "/resize,w_720/interlace,1";
                break;
            case MODE_480:
                options = "/resize,w_480/interlace,1";
                break;
            case MODE_360:
                options = "/resize,w_360";
                break;
            case MODE_240:
                options = "/resize,w_240";
                break;
            case MODE_SCREEN_WIDTH:
                options = "/resize,w_" + screenWidth + "/interlace,1";
                break;
            case MODE_72_72:
                options = "/resize,w_72/crop,x_0,y_0,w_72,h_72";
                break;
        }
        options += "/format,webp";
        sbImageUrl.append(options);
        Log.d("OssImageUtil", sbImageUrl.toString());
        return sbImageUrl.toString();
    }

    public static String buildCropResizeUrl(String imageUrl, int compressW, int compressH, int cropW, int cropH) {
        StringBuilder sbImageUrl = new StringBuilder(String.valueOf(imageUrl));
        // 支持oss处理
        String processSuffix = "?x-oss-process=image";
        if (Kits.NonEmpty.isNotEmptyString(sbImageUrl.toString()) && sbImageUrl.toString().contains("?")) {
            sbImageUrl.replace(sbImageUrl.indexOf("?"), sbImageUrl.length(), processSuffix);
        } else {
            sbImageUrl.append(processSuffix);
        }

        // Zero means unset. Resize appears only with a compress size and ends in limit_0; crop
        // appears only with a crop size and starts at x_0,y_0. Example: 720, 0, 720, 720 gives
        // /resize,w_720,limit_0/crop,x_0,y_0,w_720,h_720/format,webp; all zeros give only
        // /format,webp.
        String resize = "";
        String optionW = cropW != 0 ? "w_" + cropW : "";
        if (compressW != 0 || compressH != 0) {
            resize = resize + "/resize,";
            if (compressW != 0) {
                resize = resize + "w_" + compressW + ",";
            }
            if (compressH != 0) {
                resize = resize + "h_" + compressH + ",";
            }
            resize = resize + "limit_0";
        }
        String optionH = cropH != 0 ? "h_" + cropH : "";
        String crop;
        if (Kits.Str.isEmpty(optionW) && Kits.Str.isEmpty(optionH)) {
            crop = "";
        } else {
            crop = "/crop,x_0,y_0" + (optionW.isEmpty() ? "" : "," + optionW) + (optionH.isEmpty() ? "" : "," + optionH);
        }
        crop = resize + crop + "/format,webp";
        sbImageUrl.append(crop);
        Log.d("OssImageUtil", sbImageUrl.toString());
        return sbImageUrl.toString();
    }

    public static String getModeUrl(String imageUrl, Mode mode) {
        return buildResizeUrl(imageUrl, mode);
    }

    public static String resizeUrl(String imageUrl, Mode mode) {
        return buildResizeUrl(imageUrl, mode);
    }

    public static String getResizedUrl(String imageUrl, Mode mode) {
        return buildResizeUrl(imageUrl, mode);
    }

    public static String getResizeUrl(String imageUrl, int compressW, int compressH, int cropW, int cropH) {
        return buildCropResizeUrl(imageUrl, compressW, compressH, cropW, cropH);
    }

}
