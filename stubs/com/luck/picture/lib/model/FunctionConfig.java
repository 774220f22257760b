// Stand-in for PictureSelector 1.x's FunctionConfig (not served): the picker's settings.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * The system picker used here honours the media type and the maximum count. Camera, preview,
 * crop, compression and look settings are taken but not applied.
 */
public class FunctionConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    int type = TYPE_IMAGE;
    int maxSelectNum = 9;

    public void setType(int type) { this.type = type; }
    public void setMaxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; }
    /**
     * Single or multiple choice follows only maxSelectNum here, since PictureConfig asks the
     * system picker for several items whenever the maximum is above one.
     */
    public void setSelectMode(int selectMode) { }
    public void setRecordVideoDefinition(int definition) { }
    public void setRecordVideoSecond(int second) { }
    public void setCropW(int cropW) { }
    public void setCropH(int cropH) { }
    public void setCompressQuality(int quality) { }
    public void setImageSpanCount(int count) { }
    public void setCompressFlag(int flag) { }
    public void setCompressW(int width) { }
    public void setCompressH(int height) { }
    public void setCopyMode(int copyMode) { }
    public void setCompress(boolean compress) { }
    public void setEnablePixelCompress(boolean enable) { }
    public void setEnableQualityCompress(boolean enable) { }
    public void setShowCamera(boolean show) { }
    public void setEnablePreview(boolean enable) { }
    public void setEnableCrop(boolean enable) { }
    public void setPreviewVideo(boolean preview) { }
    public void setCheckNumMode(boolean checkNumMode) { }
    public void setThemeStyle(int color) { }
    public void setBottomBgColor(int color) { }
    public void setPreviewColor(int color) { }
    public void setCompleteColor(int color) { }
    public void setPreviewBottomBgColor(int color) { }
    public void setCheckedBoxDrawable(int drawable) { }
    public void setSelectMedia(List<LocalMedia> selectMedia) { }
}
