package com.dratetec.supports.richtext;

/**
 * The rich-text editor that the publish screens open: the same screen as
 * com.dratetec.bein.artwork.RichTextActivity, under the name these screens use.
 */
public class RichTextActivity extends com.dratetec.bein.artwork.RichTextActivity {
}
