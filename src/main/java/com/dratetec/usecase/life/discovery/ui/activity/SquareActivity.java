/*
 * Shows the square home list. onCreate inflates the layout, injects the views and calls initViews.
 * initViews sets the title, makes the back button finish the screen and queues a request carrying
 * the stored uid. A successful response becomes a SquareHomeAdapter set on the list, and a network
 * error shows a toast.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.SquareHomeAdapter;
import com.dratetec.usecase.life.discovery.model.bean.SquareHomeResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class SquareActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.activity_square_list)
    ListView mListView;

    /**
     * Created anew on every successful response and then set on the list.
     */
    private SquareHomeAdapter squareHomeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        // Injection must follow setContentView and precede initViews, which uses tvTitle, ivBack
        // and, in the callback, mListView.
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("IN广场");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSquareDatas();
    }

    private void getSquareDatas() {

        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/thread/squareHomepage_new", SquareHomeResponse.class,
                new Response.Listener<SquareHomeResponse>() {

                    @Override
                    public void onResponse(SquareHomeResponse response) {
                        // When result is false, no adapter is set and no message is shown, so the
                        // list stays empty.
                        if (response.isResult()) {
                            squareHomeAdapter = new SquareHomeAdapter(SquareActivity.this,response.getData());
                            mListView.setAdapter(squareHomeAdapter);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(SquareActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();

                    }
                }) {

            // Reports this request as equal to any other when requests are compared for ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The uid is read from BeinLocalUserDataModel when the request asks for its
                // parameters, not when the request is built.
                params.put("uid", BeinLocalUserDataModel.uid);
                return params;
            }
        };
        // Sent on the same application-wide queue as SignSuccessActivity's request; the list is
        // filled only when the callback runs.
        FWApplication.queues.add(request);
    }
}
