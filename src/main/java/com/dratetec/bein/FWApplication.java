package com.dratetec.bein;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dratetec.usecase.life.common.user.UserLoginObservable;
import com.dratetec.utils.UserUtils;

/**
 * The running application as the newer screens see it: BeinApplication restores the saved user,
 * this restores the newer screens' one (BeinLocalUserDataModel),
 * and adds the shared request queue and the login observable of com.dratetec.usecase.life.
 */
public class FWApplication extends BeinApplication {
    public static RequestQueue queues;
    public static UserLoginObservable userLoginObservable = new UserLoginObservable();
    private static FWApplication app;
    /** The list's video player that is playing now, or null. */
    public Object VideoPlaying;

    @Override
    public void onCreate() {
        app = this;
        queues = Volley.newRequestQueue(getApplicationContext());
        super.onCreate();
        // the newer screens' user, saved by UserUtils.UserLogin in "userInfo.json"
        UserUtils.loadLocalUser(this);
    }

    public static RequestQueue getHttpQueues() {
        return queues;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public static FWApplication getApp() {
        return app;
    }
}
