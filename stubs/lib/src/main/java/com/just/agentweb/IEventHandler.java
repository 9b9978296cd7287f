/* Stand-in for AgentWeb's IEventHandler (com.just.agentweb), not served by any registry: back
 * navigation inside the AgentWeb's WebView. */
package com.just.agentweb;

import android.view.KeyEvent;

public interface IEventHandler {
    /** Goes back in the WebView history if it can; returns whether it did. */
    boolean back();

    /** Handles KEYCODE_BACK like {@link #back()}; other keys are not handled. */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
