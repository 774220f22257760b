/*
 * Opens the gallery picker as soon as the page is created when the "photo" extra is "1"; the "2"
 * branch does nothing. It then hands the result back to whoever started it. When the base class
 * reports REQUEST_UPLOADED, the inherited uploadImage string is returned as the "uploadImage"
 * extra with RESULT_OK.
 */
package com.dratetec.bein.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 *	代开相机和本地图片选择页
 */
public class BridgePhotoActivity extends BaseCropActivity {

    private String TAKE_PHOTO = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the launching intent must carry a "photo" string extra, because the value
        // is read and compared with no fallback.
        TAKE_PHOTO = getIntent().getExtras().getString("photo");

        //从本地图库选择图片
        if (TAKE_PHOTO.equals("1")) {
            super.pickFromGallery();
        } else if(TAKE_PHOTO.equals("2")){
        }
    }

    /**
     * 拍摄照片或者从本地图库选择后，通过startActivityForResult返回处理结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 裁剪、压缩的结果的处理结果
            case REQUEST_UPLOADED:
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("uploadImage", uploadImage);
                intent.putExtras(bundle);
                this.setResult(Activity.RESULT_OK, intent);
                this.finish();
                break;
            default:
                break;
        }
        // This check runs after the switch, so a cancelled result for any request code closes the
        // page.
        if (resultCode == Activity.RESULT_CANCELED) {
            this.finish();
        }
    }
}
