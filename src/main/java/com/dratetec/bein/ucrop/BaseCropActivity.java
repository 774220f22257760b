package com.dratetec.bein.ucrop;

/**
 * The older screens' name for com.dratetec.usecase.life.common.ucrop.BaseCropActivity: pick a
 * picture, upload it, and hear request 9 with the address in uploadImage.
 */
public class BaseCropActivity extends com.dratetec.usecase.life.common.ucrop.BaseCropActivity {
}
