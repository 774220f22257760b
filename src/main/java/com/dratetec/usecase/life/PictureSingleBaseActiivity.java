package com.dratetec.usecase.life;

import android.app.Activity;

import com.dratetec.usecase.life.my.model.PathBean;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Base of the screens that take one picture (group icon, cover, badge, ID photo): initPicture
 * opens the picture selector for one image, and the choice is posted on EventBus as a PathBean.
 */
public class PictureSingleBaseActiivity extends BaseActivity {

    public void initPicture(Activity activity) {
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);//图片
        config.setMaxSelectNum(1);//最大选中数
        config.setSelectMode(2);//单选
        config.setShowCamera(true);//是否显示拍照
        config.setEnableCrop(false);
        config.setImageSpanCount(4);//每行个数
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(activity, new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    PathBean pathBean = new PathBean();
                    pathBean.setPosition(-1);
                    pathBean.setLists(resultList);
                    EventBus.getDefault().post(pathBean);
                }
            }
        });
    }
}
