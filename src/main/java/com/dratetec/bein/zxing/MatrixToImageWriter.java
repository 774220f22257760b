package com.dratetec.bein.zxing;

/** The older screens' name for com.dratetec.supports.zxing.MatrixToImageWriter (Create2DCode). */
public class MatrixToImageWriter extends com.dratetec.supports.zxing.MatrixToImageWriter {
}
