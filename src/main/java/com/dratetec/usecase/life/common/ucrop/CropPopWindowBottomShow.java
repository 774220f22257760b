package com.dratetec.usecase.life.common.ucrop;
public class CropPopWindowBottomShow extends android.widget.PopupWindow {}
