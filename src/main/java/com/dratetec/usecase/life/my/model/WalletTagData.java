package com.dratetec.usecase.life.my.model;

/**
 * A wallet entry (held by WalletActivity).
 */
public class WalletTagData {
}
