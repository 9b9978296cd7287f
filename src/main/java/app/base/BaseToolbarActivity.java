package app.base;

import android.os.Bundle;

/**
 * 隐藏默认ActionBar的基类
 */
public class BaseToolbarActivity extends OooO0OO.OooO0O0.OooOOOo.OooO0o_2 {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OooO0OO.OooO0O0.OooOOOo.OooO00o supportActionBar = getSupportActionBar();
    if (supportActionBar != null) supportActionBar.OooOO0o();
  }

}
