/*
 * Lets the user edit eight option texts and hands them back to the caller as a JSON object string.
 * An incoming "advise" extra is parsed as a JSON object whose option1 to option8 values fill the
 * inputs in advance. OK reads all eight inputs into map1, serializes it, and returns it under
 * "advise" with RESULT_OK. The back button finishes without setting a result.
 */
package com.dratetec.bein.city;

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

public class SpecialAdviceActivity extends Activity {
    private EditText et_option1, et_option2, et_option3, et_option4,
            et_option5, et_option6, et_option7, et_option8, et_high, et_low;
    private Button btn_ok;
    private ListView listView;
    /**
     * Reused on every OK click. Each click overwrites the same eight keys, so no stale entries
     * build up.
     */
    private HashMap<String, String> map1 = new HashMap<String, String>();
    private List<String> list = new ArrayList<>();
    private String option1, option2, option3, option4, option5, option6,
            option7, option8, lowAge, highAge, advise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spical_advice);
        et_low = (EditText) findViewById(R.id.et_lowage);
        et_high = (EditText) findViewById(R.id.et_limitage);
        et_option1 = (EditText) findViewById(R.id.et_option1);
        et_option2 = (EditText) findViewById(R.id.et_option2);
        et_option3 = (EditText) findViewById(R.id.et_option3);
        et_option4 = (EditText) findViewById(R.id.et_option4);
        et_option5 = (EditText) findViewById(R.id.et_option5);
        et_option6 = (EditText) findViewById(R.id.et_option6);
        et_option7 = (EditText) findViewById(R.id.et_option7);
        et_option8 = (EditText) findViewById(R.id.et_option8);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            advise = b.getString("advise");
            if (!TextUtils.isEmpty(advise)) {
                // getString throws for any missing key, and all setText calls come after the eight
                // reads, so one absent option leaves every input empty. The exception is only
                // printed.
                try {
                    JSONObject mJsonObject = new JSONObject(advise);
                    option1 = mJsonObject.getString("option1");
                    option2 = mJsonObject.getString("option2");
                    option3 = mJsonObject.getString("option3");
                    option4 = mJsonObject.getString("option4");
                    option5 = mJsonObject.getString("option5");
                    option6 = mJsonObject.getString("option6");
                    option7 = mJsonObject.getString("option7");
                    option8 = mJsonObject.getString("option8");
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
                // Reads trimmed text, so an input of only spaces is returned as an empty string.
                option1 = et_option1.getText().toString().trim();
                option2 = et_option2.getText().toString().trim();
                option3 = et_option3.getText().toString().trim();
                option4 = et_option4.getText().toString().trim();
                option5 = et_option5.getText().toString().trim();
                option6 = et_option6.getText().toString().trim();
                option7 = et_option7.getText().toString().trim();
                option8 = et_option8.getText().toString().trim();
                map1.put("option1", option1);
                map1.put("option2", option2);
                map1.put("option3", option3);
                map1.put("option4", option4);
                map1.put("option5", option5);
                map1.put("option6", option6);
                map1.put("option7", option7);
                map1.put("option8", option8);
                Bundle mBundle = new Bundle();
                lowAge = et_low.getText().toString().trim();
                highAge = et_high.getText().toString().trim();
                // fastjson writes the map as an object, e.g. {"option1":"a","option2":"",...}.
                // HashMap gives no key order, which the key lookups in onCreate do not depend on
                // when the string comes back.
                advise = JSONArray.toJSONString(map1);
                mBundle.putString("advise", advise);
                Intent intentSpic = new Intent();
                intentSpic.putExtras(mBundle);
                // The caller gets only the advise string. The result is set before finish so that
                // it is delivered.
                SpecialAdviceActivity.this.setResult(RESULT_OK, intentSpic);
                SpecialAdviceActivity.this.finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialAdviceActivity.this.finish();
            }
        });
    }
}
