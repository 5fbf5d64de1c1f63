// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): marks the view that
// SmartRefreshLayout shows above its content while it refreshes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
