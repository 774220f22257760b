/*
 * Holds a response that extends CommonBean with a results list of ArrivalPay entries, each holding
 * a title, formula and usage as Strings.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

public class ArrivalPayResponse extends CommonBean {

    private List<ArrivalPay> results;

    public List<ArrivalPay> getResults() {
        return results;
    }

    public void setResults(List<ArrivalPay> results) {
        this.results = results;
    }

    /**
     * Implements Serializable with only String fields, so one entry can be serialized alone; no
     * serialVersionUID is declared, so the runtime derives it from the class shape and changing
     * the members changes it.
     */
    public static class ArrivalPay implements Serializable {
        private String title;
        private String formula;
        private String usage;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFormula() {
            return formula;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }
    }
}
