/*
 * An empty support Fragment with no view or behaviour of its own.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.support.v4.app.Fragment;

public class IndexFragment extends Fragment {
}
