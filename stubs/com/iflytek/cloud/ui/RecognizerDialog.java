// Stand-in for iFlytek's RecognizerDialog (speech service, not served): says recognition is unavailable and reports an error, never a result.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    /**
     * initListener is dropped and never called, unlike iFlytek's SDK, which reports engine
     * start-up through onInit.
     */
    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("语音识别");
        TextView text = new TextView(getContext());
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("语音识别服务不可用");
        setContentView(text);
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onError(new SpeechError("speech recognition service is not available"));
        }
    }
}
