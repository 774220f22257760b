package com.dratetec.bein.ucrop;

import android.app.Activity;

/** The older screens' name for com.dratetec.usecase.life.common.ucrop.CropPopWindowBottomShow (gallery / camera popup). */
public class CropPopWindowBottomShow extends com.dratetec.usecase.life.common.ucrop.CropPopWindowBottomShow {

    public CropPopWindowBottomShow(Activity activity, PopWindowListener listener) {
        super(activity, listener);
    }
}
