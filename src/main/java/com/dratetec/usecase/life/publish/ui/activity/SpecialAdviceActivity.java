/*
 * Lets the user edit eight free-text option fields and hands them back to the caller as one JSON
 * object string. onCreate reads any earlier "advise" extra, parses it with org.json and pre-fills
 * the fields. The OK button reads the trimmed fields, stores them under the keys option1 to
 * option8 in map1 and serializes that map with fastjson. The result uses the same extra key and
 * the same eight keys that onCreate reads, so passing the returned "advise" back on the next
 * launch restores what was entered. The back button finishes without setting a result.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.dratetec.bein.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特惠选择
 *
 */
public class SpecialAdviceActivity extends Activity {

    private ListView listView;

    private Button btn_ok;

    private EditText et_low, et_high,et_option1,et_option2,et_option3,
            et_option4,et_option5,et_option6,et_option7,et_option8;

    /**
     * Reused across clicks. Each click overwrites the same eight keys, so the map never holds more
     * than eight entries.
     */
    private HashMap<String, String> map1 = new HashMap<>();

    private List<String> list = new ArrayList<>();
    /**
     * JSON object text with the keys option1 to option8, both read from and returned under the
     * extra key "advise".
     */
    private String advise;

    private String option1,option2,option3,option4,option5,
            option6,option7,option8;

    private String lowAge;
    private String highAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_spical_advice);

        et_low = (EditText) findViewById(R.id.et_lowage);
        et_high = (EditText) findViewById(R.id.et_limitage);
        et_option1=(EditText) findViewById(R.id.et_option1);
        et_option2=(EditText) findViewById(R.id.et_option2);
        et_option3=(EditText) findViewById(R.id.et_option3);
        et_option4=(EditText) findViewById(R.id.et_option4);
        et_option5=(EditText) findViewById(R.id.et_option5);
        et_option6=(EditText) findViewById(R.id.et_option6);
        et_option7=(EditText) findViewById(R.id.et_option7);
        et_option8=(EditText) findViewById(R.id.et_option8);


        Bundle bundle = getIntent().getExtras();

        // With no extras, or with an empty "advise" string, the fields start as the layout leaves
        // them.
        if (bundle != null) {
             advise = bundle.getString("advise");

            if (!TextUtils.isEmpty(advise)) {

                try {
                    // All eight getString calls run before any setText. If any key is missing, the
                    // JSONException skips every setText, so no field is filled, not just the
                    // missing one.
                    JSONObject json=new JSONObject(advise);
                    option1=json.getString("option1");
                    option2=json.getString("option2");
                    option3=json.getString("option3");
                    option4=json.getString("option4");
                    option5=json.getString("option5");
                    option6=json.getString("option6");
                    option7=json.getString("option7");
                    option8=json.getString("option8");
                    et_option1.setText(option1);
                    et_option2.setText(option2);
                    et_option3.setText(option3);
                    et_option4.setText(option4);
                    et_option5.setText(option5);
                    et_option6.setText(option6);
                    et_option7.setText(option7);
                    et_option8.setText(option8);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        et_low.setText(lowAge);
        et_high.setText(highAge);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a field holding only spaces is returned as an empty string.
                option1 = et_option1.getText().toString().trim();
                option2 = et_option2.getText().toString().trim();
                option3 = et_option3.getText().toString().trim();
                option4 = et_option4.getText().toString().trim();
                option5 = et_option5.getText().toString().trim();
                option6 = et_option6.getText().toString().trim();
                option7 = et_option7.getText().toString().trim();
                option8 = et_option8.getText().toString().trim();
                map1.put("option1",option1);
                map1.put("option2",option2);
                map1.put("option3",option3);
                map1.put("option4",option4);
                map1.put("option5",option5);
                map1.put("option6",option6);
                map1.put("option7",option7);
                map1.put("option8",option8);

                Bundle bundle = new Bundle();
                lowAge = et_low.getText().toString().trim();
                highAge = et_high.getText().toString().trim();

                // JSONArray inherits fastjson's static toJSONString, so a Map yields an object
                // such as {"option1":"a",...} rather than an array. That object is the shape
                // onCreate parses.
                advise = JSONArray.toJSONString(map1);

                bundle.putString("advise", advise);
                Intent intentSpic = new Intent();
                intentSpic.putExtras(bundle);
                // The caller receives RESULT_OK and the "advise" extra. The back button never
                // reaches this, so backing out leaves the caller with no data.
                setResult(RESULT_OK, intentSpic);
                finish();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }
}
