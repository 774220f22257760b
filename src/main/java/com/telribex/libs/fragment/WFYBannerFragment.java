/*
 * Shows one banner image: the fragment inflates a single-image layout and loads into it the URL
 * passed under the "url" argument, with a gray placeholder while the image loads.
 */
package com.telribex.libs.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telribex.libs.R;
import com.telribex.libs.utils.ImageLoaderUtils;

public class WFYBannerFragment extends Fragment {

	private View mView;
	
	private Bundle bundle;
	private ImageView iv;
	private ImageLoaderUtils ilu;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader is built here because onCreate runs before onCreateView, so initViews can
		// always use it.
		ilu = new ImageLoaderUtils(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.wfy_banner_item, container, false);
		bundle = getArguments();
		initViews();
		return mView;
	}
	
	private void initViews() {
		iv = (ImageView)mView.findViewById(R.id.wfy_banner_image_view);
		ilu.displayImage(bundle.getString("url"), iv, android.R.color.darker_gray);
	}
	
}
