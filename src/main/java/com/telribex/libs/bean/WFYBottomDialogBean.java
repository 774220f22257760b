/*
 * Carries a label and an int value through a Parcel, so a list of rows can be put into a Bundle or
 * Intent and rebuilt by CREATOR.
 */
package com.telribex.libs.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of the bottom dialog: the text shown (key) and the value handed to the click listener. */
public class WFYBottomDialogBean implements Parcelable {
    private String key;
    private int value;

    public WFYBottomDialogBean(String key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, key then value; changing one
     * order without the other mixes them up.
     */
    protected WFYBottomDialogBean(Parcel in) {
        key = in.readString();
        value = in.readInt();
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(value);
    }

    public static final Creator<WFYBottomDialogBean> CREATOR = new Creator<WFYBottomDialogBean>() {
        @Override
        public WFYBottomDialogBean createFromParcel(Parcel in) {
            return new WFYBottomDialogBean(in);
        }

        @Override
        public WFYBottomDialogBean[] newArray(int size) {
            return new WFYBottomDialogBean[size];
        }
    };
}
