package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Favourite topics (old list).
 */
public class ThreadFavorListResponse extends CommonBean {
    private List<ThreadFavorList> results;

    public List<ThreadFavorList> getResults() {
        return results;
    }

    public void setResults(List<ThreadFavorList> results) {
        this.results = results;
    }

    /** One favourite topic: the same row as TopicMyListResponse's. */
    public static class ThreadFavorList extends TopicMyListResponse.TopicMyList {
    }
}
