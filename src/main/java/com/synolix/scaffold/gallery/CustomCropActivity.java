package com.synolix.scaffold.gallery;

import com.yalantis.ucrop.UCropActivity;

/**
 * The app's crop screen, started by PhotoUtil through UCrop; the result comes back as
 * UCrop.REQUEST_CROP with UCrop.getOutput.
 */
public class CustomCropActivity extends UCropActivity {
}
