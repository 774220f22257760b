/*
 * Lets the user edit up to eight free-text seat requirements and hands them back to the caller as
 * one JSON string under the "advise" extra. initViews reads any incoming "advise" JSON and fills
 * each text field whose key, "option1" to "option8", is present. The confirm button wired in
 * setListeners reads the fields back and keeps only the non-empty ones in map1. It then serializes
 * map1 and returns it with RESULT_OK. Both directions use the same key names, so a returned string
 * can be passed in again to restore the form, and initViews must run before setListeners because
 * the listeners read the EditText fields it looks up.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订座要求
 */
public class ReservateSeatRequireActivity extends BaseActivity {
    private EditText et_option1;
    private EditText et_option2;
    private EditText et_option3;
    private EditText et_option4;
    private EditText et_option5;
    private EditText et_option6;
    private EditText et_option7;
    private EditText et_option8;

    /**
     * Collects the non-empty trimmed options on confirm; its keys are the same names initViews
     * looks for when parsing the incoming JSON.
     */
    private HashMap<String, String> map1 = new HashMap<>();

    /**
     * Holds the JSON text received in the "advise" extra and, after confirm, the JSON text sent
     * back to the caller.
     */
    private String advise;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String option6;
    private String option7;
    private String option8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservate_seat_require);
        initViews();
        setListeners();
    }


    @Override
    public void initViews() {
        super.initViews();
        et_option1 = (EditText) findViewById(R.id.et_option1);
        et_option2 = (EditText) findViewById(R.id.et_option2);
        et_option3 = (EditText) findViewById(R.id.et_option3);
        et_option4 = (EditText) findViewById(R.id.et_option4);
        et_option5 = (EditText) findViewById(R.id.et_option5);
        et_option6 = (EditText) findViewById(R.id.et_option6);
        et_option7 = (EditText) findViewById(R.id.et_option7);
        et_option8 = (EditText) findViewById(R.id.et_option8);

        // A missing or empty "advise" extra leaves all eight fields blank.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("advise")) {
            advise = bundle.getString("advise");
            if (!TextUtils.isEmpty(advise)) {
                try {
                    // Keys are read in order from option1 to option8, so if one read throws, the
                    // fields filled before it keep their text and the rest stay blank; JSON that
                    // fails to parse at all fills none of them.
                    JSONObject json = new JSONObject(advise);
                    if (json.has("option1")) {
                        option1 = json.getString("option1");
                        et_option1.setText(option1);
                    }
                    if (json.has("option2")) {
                        option2 = json.getString("option2");
                        et_option2.setText(option2);
                    }
                    if (json.has("option3")) {
                        option3 = json.getString("option3");
                        et_option3.setText(option3);
                    }
                    if (json.has("option4")) {
                        option4 = json.getString("option4");
                        et_option4.setText(option4);
                    }
                    if (json.has("option5")) {
                        option5 = json.getString("option5");
                        et_option5.setText(option5);
                    }
                    if (json.has("option6")) {
                        option6 = json.getString("option6");
                        et_option6.setText(option6);
                    }
                    if (json.has("option7")) {
                        option7 = json.getString("option7");
                        et_option7.setText(option7);
                    }
                    if (json.has("option8")) {
                        option8 = json.getString("option8");
                        et_option8.setText(option8);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }

    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming makes a field that holds only spaces count as empty, so it is left out
                // of the result.
                option1 = et_option1.getText().toString().trim();
                option2 = et_option2.getText().toString().trim();
                option3 = et_option3.getText().toString().trim();
                option4 = et_option4.getText().toString().trim();
                option5 = et_option5.getText().toString().trim();
                option6 = et_option6.getText().toString().trim();
                option7 = et_option7.getText().toString().trim();
                option8 = et_option8.getText().toString().trim();
                // For example, "靠窗" in the first field with every other field blank gives map1 a
                // single entry, and advise becomes {"option1":"靠窗"}.
                if (!TextUtils.isEmpty(option1)) {
                    map1.put("option1", option1);
                }
                if (!TextUtils.isEmpty(option2)) {
                    map1.put("option2", option2);
                }
                if (!TextUtils.isEmpty(option3)) {
                    map1.put("option3", option3);
                }
                if (!TextUtils.isEmpty(option4)) {
                    map1.put("option4", option4);
                }
                if (!TextUtils.isEmpty(option5)) {
                    map1.put("option5", option5);
                }
                if (!TextUtils.isEmpty(option6)) {
                    map1.put("option6", option6);
                }
                if (!TextUtils.isEmpty(option7)) {
                    map1.put("option7", option7);
                }
                if (!TextUtils.isEmpty(option8)) {
                    map1.put("option8", option8);
                }
                Bundle bundle = new Bundle();
                // fastjson writes the map as a JSON object, which initViews can parse back with
                // org.json when the screen is opened again with this string.
                advise = JSONArray.toJSONString(map1);
                bundle.putString("advise", advise);
                Intent intentSpic = new Intent();
                intentSpic.putExtras(bundle);
                // The result is RESULT_OK even when every field is empty; advise is then the empty
                // object {}.
                ReservateSeatRequireActivity.this.setResult(RESULT_OK, intentSpic);
                ReservateSeatRequireActivity.this.finish();
            }
        });
    }


}
