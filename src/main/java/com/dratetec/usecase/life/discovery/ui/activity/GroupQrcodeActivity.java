/*
 * Shows a QR code for a group. The fid from the intent is wrapped in a JSON object, and
 * MatrixToImageWriter renders it as a bitmap into iv_qrcode.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 群二维码页面
 */
public class GroupQrcodeActivity extends BaseActivity {

    private ImageView iv_qrcode;
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_group_qrcode);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupQrcodeActivity.this.finish();
            }
        });

        //从意图中获取数据
        Bundle bundle = getIntent().getExtras();
        // With no fid extra, nothing is drawn and the image stays empty.
        if (bundle != null && bundle.containsKey("fid")) {
            fid = bundle.getString("fid");
            // For example, fid 42 gives the text {"fid":"42"}.
            String qrcode = "{\"fid\":\"" + fid + "\"}";
            try {
                //根据数据生成二维码
                iv_qrcode.setImageBitmap(MatrixToImageWriter.Create2DCode(qrcode));
            } catch (WriterException e) {
                // If encoding fails, the stack trace is printed and the screen shows no code.
                e.printStackTrace();
            }
        }

    }
}
