/*
 * Hides the support action bar right after creation, null-checked for themes that have none, so
 * subclasses can show their own Toolbar.
 */
package app.base;

import android.os.Bundle;

/**
 * 隐藏默认ActionBar的基类
 */
public class BaseToolbarActivity extends androidx.appcompat.app.AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) supportActionBar.hide();
  }

}
