/*
 * Callback for a bottom-dialog item click, giving its name and position.
 */
package com.telribex.libs.interfaces;

public interface WFYBottomDialogClickListener {

	 void onClick(String name,int position);
}
