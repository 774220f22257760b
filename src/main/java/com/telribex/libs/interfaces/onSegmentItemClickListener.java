package com.telribex.libs.interfaces;

/** A segment of WFYSegmentBtn was tapped: its index and text. */
public interface onSegmentItemClickListener {
    void onClick(int index, String text);
}
