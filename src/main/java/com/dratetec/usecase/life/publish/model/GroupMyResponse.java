/*
 * Holds the user's groups from the server together with CommonBean's result and message. Each
 * GroupMy carries the server fields (id, name, picture and fan count) plus two flags that the
 * screens set themselves.
 */
package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * My groups (GroupMy). checked and show are local: the row is ticked / its checkbox is shown.
 */
public class GroupMyResponse extends CommonBean {
    private List<GroupMy> results;

    public List<GroupMy> getResults() {
        return results;
    }

    public void setResults(List<GroupMy> results) {
        this.results = results;
    }

    public static class GroupMy implements Serializable {
        /**
         * The key that GroupPermissionAdapter stores in its list of chosen groups and compares
         * with String equality.
         */
        private String groupId;
        /**
         * GroupPermissionAdapter shows it only after passing it through UserUtils.base64Decode.
         */
        private String groupName;
        private String imageUrl;
        /**
         * A string, not a number, so any arithmetic on it needs parsing first.
         */
        private String fanCount;
        /**
         * False on every new object, so nothing is ticked until a screen sets it.
         */
        private boolean checked;
        private boolean show;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getFanCount() {
            return fanCount;
        }

        public void setFanCount(String fanCount) {
            this.fanCount = fanCount;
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
