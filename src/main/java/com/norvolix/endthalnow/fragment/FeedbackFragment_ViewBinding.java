/*
 * Connects FeedbackFragment's input fields and their layouts to the views of its inflated layout,
 * and later detaches them. The constructor looks up each view by id inside the source view, checks
 * its class, and stores it straight into the fragment's fields. unbind drops the fragment
 * reference and then nulls every field, so the fragment stops holding views once its view is gone.
 * Construction must come first, and unbind may run only once.
 */
package com.norvolix.endthalnow.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvolix.endthalnow.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the quoted field name
    // appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneNo'", TextInputEditText.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", TextInputEditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'nameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'emailLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'phoneLayout'", TextInputLayout.class);
    target.feedBackLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_feedback, "field 'feedBackLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.phoneNo = null;
    target.feedback = null;
    target.ratingBar = null;
    target.nameLayout = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.feedBackLayout = null;
  }
}
