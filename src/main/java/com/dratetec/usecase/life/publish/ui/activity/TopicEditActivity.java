/*
 * Lets the user pick one of three post kinds and opens the matching editor, then relays that
 * editor's result to its own caller. The kind is kept in type as "1", "2" or "3": it is read from
 * the launching intent, preselects a radio button, and is changed by onCheckedChanged. btn_edit
 * starts RichTextActivity, TopicDiscussActivity or VoteActivity for result with codes 2049, 2050
 * or 2051, passing the content already held for that kind. onActivityResult copies a successful
 * result into this activity's result and finishes.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratetec.bein.R;
import com.dratetec.supports.richtext.RichTextActivity;

/**
 * 话题讨论编辑页面
 */
public class TopicEditActivity extends Activity implements RadioGroup.OnCheckedChangeListener{
	
	public int i = 0;
	
	private RadioGroup rg_topicEdit;
	
	private RadioButton rb_share, rb_topicDiscuss, rb_vote;
	
	private Button btn_edit;
	
	private String title;
	
	/**
	 * Only "1", "2" and "3" match any branch; any other value leaves every radio button unchecked
	 * and the edit button starting nothing.
	 */
	private String type;
	
	private String detail;
	
	private String discuss;
	
	private String tagId;
	
	private String imageUrl;
	
	private String richContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_topic_cate);

		rg_topicEdit = (RadioGroup) findViewById(R.id.rg_topicEdit);
		rb_share = (RadioButton) findViewById(R.id.rb_share);
		rb_topicDiscuss = (RadioButton) findViewById(R.id.rb_topicDiscuss);
		rb_vote = (RadioButton) findViewById(R.id.rb_vote);
		btn_edit = (Button) findViewById(R.id.btn_edit);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					finish();
			}
		});
		
		// Registered before the type is applied, so the setChecked calls below also run
		// onCheckedChanged, which writes back the same type.
		rg_topicEdit.setOnCheckedChangeListener(this);
		
		Bundle bundle = getIntent().getExtras();
		type = bundle.getString("type");
		detail = bundle.getString("detail");
		discuss = bundle.getString("discuss");
		richContent = bundle.getString("richContent");
		
		if (type.equals("1")) {
			rb_share.setChecked(true);
		}else if (type.equals("2")) {
			rb_topicDiscuss.setChecked(true);
		}else if (type.equals("3")) {
			rb_vote.setChecked(true);
		}
		
		btn_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			Intent intent = new Intent();
			  if(type.equals("1")){
				  intent.setClass(TopicEditActivity.this, RichTextActivity.class);
				  intent.putExtra("richContent", richContent);
				  if (TextUtils.isEmpty(richContent)) {
					 // An empty or null richContent opens the rich text editor in "add" mode;
					 // existing content opens it in "modify" mode.
					 intent.setClass(TopicEditActivity.this, RichTextActivity.class).putExtra("role", "add");
				  }else {
					 intent.setClass(TopicEditActivity.this, RichTextActivity.class).putExtra("role", "modify");
				}
				  
				   startActivityForResult(intent, 2049);
			  }
			 else if (type.equals("2")) {
				intent.setClass(TopicEditActivity.this, TopicDiscussActivity.class);
				intent.putExtra("detail", detail);
				startActivityForResult(intent, 2050);
			}
			 else if (type.equals("3")) {
				 intent.putExtra("discuss", discuss);
				 intent.setClass(TopicEditActivity.this, VoteActivity.class);
				 startActivityForResult(intent, 2051);
			}	
		}
	});
}

	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (rb_share.getId() == checkedId) {
			type = "1";
		}else if (rb_topicDiscuss.getId() == checkedId) {
			type = "2";
			}else if (rb_vote.getId() == checkedId) {
				type = "3";
			}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored and this activity stays open.
		if (resultCode == RESULT_OK) {//发表内容
			if (requestCode==2049) {//分享计划
				Bundle bundle = data.getExtras();
				richContent = bundle.getString("richContent");
				Intent intent = new Intent();
				// The editor's whole bundle is forwarded, so extras such as TopicDiscussActivity's
				// "type" also reach this activity's caller.
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}else if (requestCode==2050) {//话题讨论
				Bundle bundle = data.getExtras();
				detail = bundle.getString("detail");
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}else if (requestCode==2051) {//投票表单
				Bundle bundle = data.getExtras();
				discuss = bundle.getString("discuss");
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	
	} 
}
