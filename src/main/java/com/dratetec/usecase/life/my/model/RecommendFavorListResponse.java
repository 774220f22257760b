package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Favourite recommendations (old list).
 */
public class RecommendFavorListResponse extends CommonBean {
    private List<RecommendFavorList> results;

    public List<RecommendFavorList> getResults() {
        return results;
    }

    public void setResults(List<RecommendFavorList> results) {
        this.results = results;
    }

    /** One favourite recommendation: the same row as RecommendMyListResponse's. */
    public static class RecommendFavorList extends RecommendMyListResponse.RecommendMyList {
    }
}
