// Stand-in for cube-sdk's TabPageIndicator: the served one (1.0.44) throws as soon as the pager has pages,
// because it asks a view-holder creator that the app never sets. This one is the viewpagerindicator stand-in's.
package in.srain.cube.views.pager;

import android.content.Context;
import android.util.AttributeSet;

public class TabPageIndicator extends com.viewpagerindicator.TabPageIndicator {
    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
