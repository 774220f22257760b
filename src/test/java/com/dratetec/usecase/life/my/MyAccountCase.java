package com.dratetec.usecase.life.my;

import com.dratetec.bein.MainActivity;

import java.io.File;

/** The account, hub and circle screens, whose screens also send on their own queues. */
public abstract class MyAccountCase extends MyTabCase {

    /** The 我的 tab, with plain answers for its counts and badges unless the test serves its own. */
    @Override
    protected MainActivity openMyTab() throws Exception {
        String[] paths = {"token/lifeapp/user/userInfo", "token/lifeapp/sub/haspoint", "token/lifeapp/feed/redpoint"};
        String[] answers = {"{\"result\":true,\"data\":{\"fans\":\"0\",\"credit\":\"0\"}}",
                "{\"result\":true,\"data\":{\"hasPointAll\":\"0\"}}", "{\"result\":true,\"data\":\"0\"}"};
        for (int i = 0; i < paths.length; i++) {
            if (!new File(data, paths[i] + ".json").exists()) {
                serve(paths[i], answers[i]);
            }
        }
        return super.openMyTab();
    }
}
