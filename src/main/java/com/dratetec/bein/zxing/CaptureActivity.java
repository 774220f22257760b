package com.dratetec.bein.zxing;

/** The older screens' name for the QR scan screen of com.dratetec.supports.zxing. */
public class CaptureActivity extends com.dratetec.supports.zxing.CaptureActivity {
}
