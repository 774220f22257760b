// Stand-in for youth Banner's OnBannerListener (not served): a banner image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
