/*
 * Holds a list of bank cards, each a CardList with bank id, account, holder name, short and full
 * bank name, and type, all as strings. CardList is Serializable, so a card can travel in an Intent
 * or Bundle. It also carries two booleans, checked and show, which start false.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * My bank cards (收款账号).
 */
public class AccountCardListResponse extends CommonBean {
    /**
     * Null until setResults is called or the response is filled in, so callers check it before
     * iterating.
     */
    private List<CardList> results;

    public List<CardList> getResults() {
        return results;
    }

    public void setResults(List<CardList> results) {
        this.results = results;
    }

    /**
     * Serializable lets a chosen card be passed between screens as an Intent extra. Its fields are
     * Strings and booleans, which serialize without extra work.
     */
    public static class CardList implements Serializable {
        private String bankId;
        private String account;
        private String holderName;
        private String bank;
        private String bankFullName;
        private String type;
        /**
         * Both flags default to false and change only through setChecked and setShow. No other
         * field here depends on them.
         */
        private boolean checked;
        private boolean show;

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getHolderName() {
            return holderName;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankFullName() {
            return bankFullName;
        }

        public void setBankFullName(String bankFullName) {
            this.bankFullName = bankFullName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
