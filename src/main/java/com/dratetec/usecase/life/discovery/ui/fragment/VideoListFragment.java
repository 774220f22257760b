/*
 * Shows a full-screen list of short videos that snaps item by item and starts a visible player
 * when scrolling stops. A SmallVideo event sets the page, count and index; getDatas sends the page
 * and count, and setSelection later jumps to the index. onResume fetches only while the list is
 * empty. The scroll listener records the first visible item, its top offset and the direction,
 * then toChangePosition picks an item to snap to and posts it through mHandler to listToPosition.
 * When scrolling goes idle, autoPlayVideo starts a visible player, and both it and onPause release
 * players through JCVideoPlayer.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.adapter.VideoListAdapter;
import com.dratetec.usecase.life.discovery.model.bean.SamllVideoResponse;
import com.dratetec.usecase.life.discovery.model.bean.SmallVideo;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.video.JCVideoPlayer;
import com.dratetec.view.video.JCVideoPlayerStandard;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends Fragment{
    @InjectView(R.id.videoList)
    ListView videoList;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    @InjectView(R.id.iv_like)
    ImageView ivLike;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.back)
    ImageView ivBack;

    /**
     * Items of the loaded page. A successful response replaces them, and onDestroyView clears them
     * so the next onResume fetches again.
     */
    private List<SamllVideoResponse.DataBean> datas = new ArrayList<>();
    private int position;//当前视频position
    /**
     * Page size as a decimal string from the SmallVideo event. It is sent as the count parameter
     * and used as the divisor for position.
     */
    private String count;
    private int page;
    /**
     * Index of the first visible item as last reported by onScroll. The share button uses it as an
     * index into datas.
     */
    public int firstVisible = 0;
    /**
     * Number of visible rows, used as the loop bound in autoPlayVideo.
     */
    public int visibleCount = 1;
    public int totalCount = 0;
    /**
     * First visible item at the previous onScroll call. It is compared with the new one to get the
     * direction and is the base index for snapping.
     */
    private int lastVisibleItemPosition;
    private int mLastTopPixel;//最后一次滑动时第一个条目的顶部位置
    /**
     * Only the fact that these three values differ matters to the comparisons below.
     */
    private int SCROLL_STOP = -1;//停止
    private int SCROLL_UP = 6;//向上滑动
    private int SCROLL_DOWN = 9;//向下滑动
    private int scrollDirection;
    private boolean isStop;//滑动状态，是否停止
    /**
     * Bound to the looper of the thread that creates the fragment. Message 1 carries the target
     * item in arg1 and becomes a smooth scroll.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listToPosition(msg.arg1);
                    break;

                default:

                    break;
            }
        }
    };
    private boolean isChange = true;//滑动控制

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.inject(this, view);
        // Paired with the unregister in onDestroyView. Only SmallVideo events posted while
        // registered reach onEventMainThread.
        EventBus.getDefault().register(this);


        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SmallVideo sv) {
        position = sv.getPosition();
        count = sv.getCount();
        page = Integer.parseInt(sv.getPage());


        //取余
        position = position % Integer.parseInt(count);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLisener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A list kept from an earlier resume is not reloaded. onDestroyView empties datas, so a
        // new view loads again.
        if (datas.isEmpty()) {
            getDatas();
        }
    }

    /**
     * 位置改变
     */
    public void toChangePosition() {

        int height = 0;


        // The display height in pixels is the scale. Going down snaps back one item once the first
        // row's offset passes two thirds of it; going up advances one item past one quarter. Below
        // those thresholds it snaps to the current item only while isStop is set. Example with
        // height 1920: going up with top -600 passes 480, so it posts lastVisibleItemPosition + 1.
        // SCROLL_STOP sends nothing.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        height = wm.getDefaultDisplay().getHeight();
        if (scrollDirection == SCROLL_DOWN) {

            if (Math.abs(mLastTopPixel) > height * 2 / 3) {
                isChange = true;
                Message message = new Message();
                message.what = 1;
                message.arg1 = lastVisibleItemPosition - 1;
                mHandler.sendMessage(message);
            } else {
                // isStop is true after a fling or when scrolling goes idle, and false while a
                // finger drags. A short drag therefore does not snap under the finger.
                if (isStop) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = lastVisibleItemPosition;
                    mHandler.sendMessage(message);
                    isChange = false;
                }
            }
        } else if (scrollDirection == SCROLL_UP) {
            if (Math.abs(mLastTopPixel) > height * 1 / 4) {
                isChange = true;
                Message message = new Message();
                message.what = 1;
                message.arg1 = lastVisibleItemPosition + 1;
                mHandler.sendMessage(message);
            } else {
                if (isStop) {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = lastVisibleItemPosition;
                    mHandler.sendMessage(message);
                    isChange = false;
                }
            }
        }
    }

    /**
     * 平滑滚动到第pos个条目
     */
    public void listToPosition(final int pos) {

        // Posting defers the scroll until the current scroll callback has returned.
        // smoothScrollToPosition scrolls until that row is visible.
        videoList.post(new Runnable() {
            @Override
            public void run() {
                videoList.smoothScrollToPosition(pos);
            }
        });
    }

    /**
     * 滚动停止时自动播放可见的视频
     */
    public void autoPlayVideo(AbsListView view) {

        Log.e("videoTest", "firstVisiblePos  =  " + firstVisible + "visibleItemCount =  " + visibleCount);
        // Walks the visible child rows from the top and acts on the first one whose player is at
        // least partly on screen. getChildAt counts children of the list, not adapter positions.
        for (int i = 0; i < visibleCount; i++) {

            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.videoplayer) != null) {
                JCVideoPlayerStandard videoPlayerStandard1 = (JCVideoPlayerStandard) view.getChildAt(i).findViewById(R.id.videoplayer);
                Rect rect = new Rect();
                int videoheight3 = videoPlayerStandard1.getHeight();
                Log.e("videoTest", "i=" + i + "===" + "videoheight3:" + videoheight3 + "===" + "rect.top:" + rect.top + "===" + "rect.bottom:" + rect.bottom);
                // getLocalVisibleRect returns false when no part of the player is on screen, and
                // the loop then moves to the next row.
                if (videoPlayerStandard1.getLocalVisibleRect(rect)) {
                    // Only players in the normal or auto-complete state are started. Any other
                    // state returns and leaves that player as it is.
                    if (videoPlayerStandard1.currentState != JCVideoPlayer.CURRENT_STATE_NORMAL
                            && videoPlayerStandard1.currentState != JCVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                        return;
                    }
                    Log.e("videoTest", videoPlayerStandard1.currentState + "======================performClick======================");
                    // Playback starts through the start button's click path, and the started
                    // player is stored on the application as the current one.
                    videoPlayerStandard1.startButton.performClick();
                    FWApplication.getApp().VideoPlaying = videoPlayerStandard1;
                    return;
                }
            }
        }


        Log.e("videoTest", "======================releaseAllVideos=====================");
        // Reached only when no visible row holds an on-screen player. Every player is then
        // released and the application's current player is cleared.
        JCVideoPlayer.releaseAllVideos();
        FWApplication.getApp().VideoPlaying = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the fragment leaves the foreground, in the same way
        // autoPlayVideo releases players.
        JCVideoPlayer.releaseAllVideos();
        FWApplication.getApp().VideoPlaying = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        datas.clear();
    }

    public void getDatas() {
        String url = "http://www.appserver.example/rest/app/video/videoList";
        JsonRequest request = new JsonRequest(url, SamllVideoResponse.class
                , new Response.Listener<SamllVideoResponse>() {


            @Override
            public void onResponse(SamllVideoResponse response) {
                // The response can arrive after the view is gone. Returning here keeps videoList
                // and the context untouched.
                if (getView() == null) {
                    return;
                }
                // Only a result flagged successful with at least one item replaces the list.
                // Otherwise the server message is shown and the old items stay.
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    datas.clear();
                    datas.addAll(response.getData());


                    // A new adapter is set on each load. The list then jumps to position, the
                    // remainder computed from the event.
                    videoList.setAdapter(new VideoListAdapter(datas, getActivity()));
                    videoList.setSelection(position);
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // page and count come from the last SmallVideo event. Before one arrives, page is
                // 0 and count is null.
                params.put("page", String.valueOf(page));
                params.put("count", count);
                return params;
            }
        };
        FWApplication.queues.add(request);

    }

    public void setLisener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firstVisible indexes datas directly, so a value past the end makes the button do
                // nothing. This includes 0 before any data has loaded.
                if (firstVisible >= datas.size()) {
                    return;
                }
                String type = datas.get(firstVisible).getType();
                String title="";

                // The item's type code picks the share title, and any other code keeps an empty
                // title. A null type throws here.
                if(type.equals("1")){
                    title = "秒怕视频";
                }else if(type.equals("2")){
                    title = "抖音小视频";
                }else if(type.equals("3")){
                    title = "美拍视频";
                }else if(type.equals("4")){
                    title = "梨视频";
                }

                // Shares the item's website link with that title and reports the outcome through
                // umShareListener.
                UserUtils.beinOutShare("", getActivity(), "", datas.get(firstVisible).getWebsite(), "", title, "", "", umShareListener);
            }
        });
        videoList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // A fling counts as stopped, so toChangePosition, which onScroll calls during
                    // the fling, may snap to the current item.
                    case SCROLL_STATE_FLING:
                        Log.e("videoTest", "SCROLL_STATE_FLING");
                        isStop = true;

                        break;
                    case SCROLL_STATE_IDLE:
                        Log.e("videoTest", "SCROLL_STATE_IDLE");
                        isStop = true;
                        // On idle the list first decides on a snap and then starts a visible
                        // player.
                        toChangePosition();
                        autoPlayVideo(view);


                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        Log.e("videoTest", "SCROLL_STATE_TOUCH_SCROLL");
                        isStop = false;

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
                visibleCount = visibleItemCount;
                totalCount = totalItemCount;

                int topPixel = 0;
                View firstView = view.getChildAt(0);
                if (firstView != null) {
                    topPixel = firstView.getTop();
                }

                // Direction resets to stop on each call. A larger first index means the content
                // moved up, and with the same first index a smaller top also means up. Example:
                // item 4 at top -100 after item 4 at top -40 gives SCROLL_UP.
                scrollDirection = SCROLL_STOP;
                if (firstVisibleItem > lastVisibleItemPosition) {
                    scrollDirection = SCROLL_UP;
                } else if (firstVisibleItem < lastVisibleItemPosition) {
                    scrollDirection = SCROLL_DOWN;
                } else if (firstVisibleItem == lastVisibleItemPosition) {
                    if (topPixel < mLastTopPixel) {
                        scrollDirection = SCROLL_UP;
                    } else if (topPixel > mLastTopPixel) {
                        scrollDirection = SCROLL_DOWN;
                    }
                }
                // Saved only after the comparison, so the next call compares against this frame.
                // toChangePosition reads these saved values.
                lastVisibleItemPosition = firstVisibleItem;
                mLastTopPixel = topPixel;

                toChangePosition();
            }
        });
    }

    /**
     * Callbacks for a share started from the share button. Success shows a toast and calls
     * UserUtils.isToAddNectar, and failure logs the throwable's message when there is one.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            ToastUtils.show(getContext(), "分享成功啦");
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(getContext(), "分享失败啦");

            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(getContext(), "分享取消了");
        }
    };


}
