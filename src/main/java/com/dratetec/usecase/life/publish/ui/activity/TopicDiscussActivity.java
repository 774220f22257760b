/*
 * Lets the user edit a topic discussion's detail text, capped at 200 characters, and hands it back
 * to the caller. onCreate prefills the field from the "detail" extra. A TextWatcher keeps the
 * "n/200" counter current and trims input past 200. The confirm button returns the text with type
 * "2" and finishes.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 话题讨论中编辑详细信息界面
 */
public class TopicDiscussActivity extends BaseActivity {

	private TextView tv_title;
	
	private TextView tv_count;
	
	private Button btn_ok;
	
	private EditText edt_detail;
	
	/**
	 * Holds the incoming text at first and is overwritten with the edited text on confirm.
	 */
	private String detail;
	
	// 输入的字数监听
	private CharSequence wordNum; // 记录输入的字数
	private int selectionStart;// 光标选择的开始位置
	private int selectionEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_topic_discuss);

		btn_ok = (Button) findViewById(R.id.btn_ok);
		edt_detail = (EditText) findViewById(R.id.edt_detail);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_count = (TextView) findViewById(R.id.tv_count);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("detail")) {
			detail = bundle.getString("detail");
		}
		if (!TextUtils.isEmpty(detail)) {
			edt_detail.setText(detail);
			// The counter is only set here when prefilled text exists; otherwise it shows the
			// layout's text until the first edit.
			tv_count.setText(String.format("%d/200", detail.length()));
		}
		
		//输入200字数的限制
		edt_detail.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Stores the whole current text, not a number; afterTextChanged reads its length.
				wordNum = s;// 实时记录输入的字数
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = edt_detail.getSelectionStart();
				selectionEnd = edt_detail.getSelectionEnd();
				tv_count.setText(String.format("%d/200", wordNum.length()));
				// 已经超过200字数后
				if (wordNum.length() > 200) {
					ToastUtils.show(TopicDiscussActivity.this, "输入的字数超过200了");
					// 删除多出的字数
					s.delete(selectionStart - 1, selectionEnd);
					// 删除后重新赋值
					edt_detail.setSelection(selectionEnd);
				}
			}
		});
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
		
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				detail = edt_detail.getText().toString();
				bundle.putString("detail", detail);
				// TopicEditActivity forwards this bundle unchanged, so type "2" travels with the
				// detail to its caller.
				bundle.putString("type", "2");
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();	
			}
		});
	}

}
