// Stand-in for yuyh's AcpListener (not served): the outcome of a permission request.
package com.yuyh.library.permission;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
