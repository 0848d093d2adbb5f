/*
 * Base activity that hands its menu-inflater, creation, options-menu and title-change callbacks to
 * an ActionBarHelper built for it, calling the Activity superclass around each one.
 */
package biz.elbetra.TaskKiller;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import ads.ActionBarHelper;

public abstract class ActionBarActivity
  extends Activity
{
  /**
   * Built when the activity is constructed, so it already exists by the time onCreate or
   * getMenuInflater reaches it.
   */
  final ActionBarHelper activityDelegate = ActionBarHelper.create(this);
  
  @Override
  public MenuInflater getMenuInflater()
  {
    return this.activityDelegate.wrapMenuInflater(super.getMenuInflater());
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.activityDelegate.onCreate(savedInstanceState);
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // The non-short-circuit | runs both calls every time, and the menu is shown if either one
    // returns true.
    return this.activityDelegate.onCreateOptionsMenu(menu) | super.onCreateOptionsMenu(menu);
  }
  
  @Override
  protected void onPostCreate(Bundle savedInstanceState)
  {
    super.onPostCreate(savedInstanceState);
    this.activityDelegate.onPostCreate(savedInstanceState);
  }
  
  @Override
  protected void onTitleChanged(CharSequence title, int color)
  {
    this.activityDelegate.onTitleChanged(title, color);
    super.onTitleChanged(title, color);
  }
}
