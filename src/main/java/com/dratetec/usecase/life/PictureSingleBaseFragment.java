package com.dratetec.usecase.life;

/**
 * Base of the fragments that may take a picture. MyFragment extends it and uses only what
 * BaseFragment gives.
 */
public class PictureSingleBaseFragment extends BaseFragment {
}
