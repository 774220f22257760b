/*
 * Holds a response that extends CommonBean and carries a list of Activity items in results, null
 * until setResults runs.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class ActivityResponse extends CommonBean {

    private List<Activity> results;

    public List<Activity> getResults() {
        return results;
    }

    public void setResults(List<Activity> results) {
        this.results = results;
    }
}
