/*
 * Shows a comment screen with a sample reply line, a comment list and a reply bar (rl_huifu_talk)
 * holding an input and a send button. The list's FriendItemAdapter receives the reply bar, the
 * input and the move callback; when it calls moveToPosition, a MOVETOPOSITION message makes
 * handler show the bar and toggle the soft keyboard. Pressing the send button, or touching any
 * non-EditText view under the root layout, hides the bar and the keyboard again. onCreate sets the
 * content view before the init steps, since each of them looks up views from it.
 */
package com.dratetec.bein.city;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.FriendItemAdapter;
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.utils.TextViewFixTouchConsume;

import java.util.ArrayList;

/**
 * 评论与回复的界面
 */
 public class CommentActivity extends BaseActivity implements View.OnClickListener{
    /** 移动至指定位置 */
    protected static final int MOVETOPOSITION = -1;
    private ListView lv_pinglun_listview;
    private int position;
    private Context context;
    private RelativeLayout rl_huifu_talk;
    private Button bt_wenti_huifu;
    private EditText et_wenti_woshuo;
    private LinearLayout ll_pinglun_root;
    SpannableString msp = null;
    private String content;
    private TextViewFixTouchConsume  tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_comment);

        // Kept so the anonymous Handler below can reach getSystemService for the input method
        // manager.
        context = this;
        // 给TextView设置内容
        initDemoTextView();
        // 初始化列表
        initListView();
        //设置键盘的弹出和隐藏
        setSoftAdjustScreen();
    }

    private void initDemoTextView() {
         tv_text = (TextViewFixTouchConsume) findViewById(R.id.tv_text);
    	
    	 final String s1_text = "布什";
         String s2_text = "回复";
         final String s3_text = "普京：";
         //最后将这些文字拼接成一段
         String s4_text = "我草，你盗用这名言挺牛逼啊，是不是看我不顺眼啊。我就嘚瑟，你能咋的。不服放马过来。" ;
         
         // The builder joins four pieces; spans already set on s1 and s3 are carried over when
         // appended and shift to their new offsets.
         SpannableStringBuilder ssb = new SpannableStringBuilder();
         
         SpannableString s1 = new SpannableString(s1_text);
         SpannableString s2 = new SpannableString(s2_text);
         SpannableString s3 = new SpannableString(s3_text);
         SpannableString s4 = new SpannableString(s4_text);
         
         // 设置前者的样式
         s1.setSpan(new ClickableSpan() {  
             @Override  
             public void onClick(View widget) {
                 System.out.println(s1_text);
             }
             
             @Override
             public void updateDrawState(TextPaint ds) {
            	 // The first name is drawn red with no underline.
            	 ds.setColor(Color.RED);
                 ds.setUnderlineText(false);
             } 
         }, 0, s1_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 

         // Each span covers its whole piece, 0 to length; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
         // inserted at either edge out of the span.
         s3.setSpan(new ClickableSpan() {  
             @Override  
             public void onClick(View arg0) {
                 System.out.println(s3_text);
             }
             
             @Override
             public void updateDrawState(TextPaint ds) {
                 // The second name takes the paint's link colour, so it looks like a normal link
                 // but without the underline.
                 ds.setColor(ds.linkColor);
                 ds.setUnderlineText(false);
             } 
         }, 0, s3_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
         // 先加第一部分
         ssb.append(s1);
         // 再加第二部分
         ssb.append(s2);
         // 再加第三部分
         ssb.append(s3);
         // 最后加第四部分
         ssb.append(s4);
  
         // 设置文字间的点击移动后的背景色
         tv_text.setHighlightColor(Color.TRANSPARENT);
         tv_text.setText(ssb);
         // 让可点击的文字响应点击
         tv_text.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
	}

	private void setSoftAdjustScreen() {
        ll_pinglun_root = (LinearLayout) findViewById(R.id.ll_pinglun_root);
        // setupUI walks the whole root tree once, at creation.
        setupUI(ll_pinglun_root);
    }

	private void initListView() {
        rl_huifu_talk = (RelativeLayout) findViewById(R.id.rl_huifu_talk);
        et_wenti_woshuo = (EditText)findViewById(R.id.et_wenti_woshuo);
        bt_wenti_huifu = (Button) findViewById(R.id.bt_wenti_huifu);
        bt_wenti_huifu.setOnClickListener(this);
        lv_pinglun_listview = (ListView) findViewById(R.id.lv_pinglun_listview);

        // The adapter starts with an empty list and gets the reply bar, the input and move so its
        // rows can open the reply bar for a position.
        FriendItemAdapter adapter = new FriendItemAdapter(context,
                new ArrayList<CommentList>(), rl_huifu_talk,et_wenti_woshuo, move);
        lv_pinglun_listview.setAdapter(adapter);
    }
	
    @Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bt_wenti_huifu:
			// The bar is hidden first, then the trimmed input is read and the keyboard closed.
			rl_huifu_talk.setVisibility(View.GONE);
			content = et_wenti_woshuo.getText().toString().trim();
			hideSoftKeyboard(this);
			System.out.println("click-huifu-button");
			break;
		}
	}

    private FriendItemAdapter.ScrollToPosition move = new FriendItemAdapter.ScrollToPosition() {

        @Override
        public void moveToPosition(int positon) {
            // getChildAt counts only rows currently attached to the ListView, so a position off
            // screen gives null and the top offset falls back to 0.
            View v = lv_pinglun_listview.getChildAt(positon);

            int i = v == null ? 0 : v.getTop();
            Message msg = new Message();
            // -1 equals MOVETOPOSITION, the value the handler switches on; arg1 carries the
            // position and arg2 the row's top in pixels.
            msg.what = -1;
            msg.arg1 = positon;
            msg.arg2 = i;
            // Posting to handler runs the show-bar and keyboard step on the thread that created
            // the activity.
            handler.sendMessage(msg);
        }
    };
    
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MOVETOPOSITION: { 
                    int myPosition1 = Integer.valueOf(msg.arg1);
                    int myPosition2 = Integer.valueOf(msg.arg2);
                    System.out.println("moveToPosition:" + myPosition1
                            + "----->myPosition2: " + myPosition2);
                    rl_huifu_talk.setVisibility(View.VISIBLE);
                    
                    InputMethodManager imm = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard state, so a call while the keyboard is
                    // already up closes it instead of keeping it shown.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    
                    break;
                }
                default:
                    break;
            }
        }
    };
    
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Hiding needs the focused view's window token; with no focused view there is no token and
        // the call is skipped.
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                	rl_huifu_talk.setVisibility(View.GONE);
                    hideSoftKeyboard(CommentActivity.this);
                    // Returning false leaves the touch unconsumed, so the touched view still
                    // scrolls or handles its clicks after the bar is hidden.
                    return false;

                }
            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                // The recursion reaches every descendant present at this moment; views added later
                // get no listener.
                setupUI(innerView);
            }
        }
    }
}
