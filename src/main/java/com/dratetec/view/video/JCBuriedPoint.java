package com.dratetec.view.video;

/** Marks the player events that JCBuriedPointStandard numbers for statistics. */
public interface JCBuriedPoint {
}
