package com.dratetec.bein.dialogs;

/** The older screens' name for the shared loading dialog; show(Context) and dismiss() are inherited. */
public class CustomProcessDialog extends com.dratetec.usecase.life.common.dialogs.CustomProcessDialog {
}
