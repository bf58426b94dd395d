/*
 * Fills and clears the GameActivity view fields that ButterKnife.bind sets. Each field is looked
 * up by id under a root view, and the lookup fails if the view is absent or of the wrong type.
 * unbind drops the target and nulls every field.
 */
package com.renberen.game.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renberen.game.R;
import com.renberen.game.widget.MyTextView;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // The decor view covers the whole window content, so it finds the ids from the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(GameActivity target, android.view.View source) {
    this.target = target;

    target.tvColor1 = Utils.findRequiredViewAsType(source, R.id.tvColor1, "field 'tvColor1'", MyTextView.class);
    target.tvColor2 = Utils.findRequiredViewAsType(source, R.id.tvColor2, "field 'tvColor2'", MyTextView.class);
    target.tvColor3 = Utils.findRequiredViewAsType(source, R.id.tvColor3, "field 'tvColor3'", MyTextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", MyTextView.class);
    target.tvMaxCounter = Utils.findRequiredViewAsType(source, R.id.tvMaxCounter, "field 'tvMaxCounter'", MyTextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", MyTextView.class);
    target.ivTrue = Utils.findRequiredViewAsType(source, R.id.ivTrue, "field 'ivTrue'", ImageView.class);
    target.ivFalse = Utils.findRequiredViewAsType(source, R.id.ivFalse, "field 'ivFalse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColor1 = null;
    target.tvColor2 = null;
    target.tvColor3 = null;
    target.tvCounter = null;
    target.tvMaxCounter = null;
    target.tvTimer = null;
    target.ivTrue = null;
    target.ivFalse = null;
  }
}
