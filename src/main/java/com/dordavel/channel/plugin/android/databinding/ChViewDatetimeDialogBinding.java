/*
 * Binds ch_view_datetime_dialog, a LinearLayout root holding a DatePicker and a TimePicker. The
 * inflate overloads build that layout and pass its root to bind, which looks up both pickers and
 * hands them, with the cast root, to the private constructor.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewDatetimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID anywhere under the root, so the picker need not be a direct child of the
   * LinearLayout.
   */
  @NonNull
  public final DatePicker chDatepickerDateTimeDialog;

  @NonNull
  public final TimePicker chTimepickerDateTimeDialog;

  private ChViewDatetimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker chDatepickerDateTimeDialog,
      @NonNull TimePicker chTimepickerDateTimeDialog) {
    this.rootView = rootView;
    this.chDatepickerDateTimeDialog = chDatepickerDateTimeDialog;
    this.chTimepickerDateTimeDialog = chTimepickerDateTimeDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewDatetimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout rather than parent;
    // attaching is done below with addView and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.ch_view_datetime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewDatetimeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ch_datepickerDateTimeDialog;
      DatePicker chDatepickerDateTimeDialog = rootView.findViewById(id);
      if (chDatepickerDateTimeDialog == null) {
        break missingId;
      }

      // Reached only once the DatePicker is found; if the TimePicker alone is missing, id keeps
      // this value and the message names ch_timepickerDateTimeDialog.
      id = R.id.ch_timepickerDateTimeDialog;
      TimePicker chTimepickerDateTimeDialog = rootView.findViewById(id);
      if (chTimepickerDateTimeDialog == null) {
        break missingId;
      }

      return new ChViewDatetimeDialogBinding((LinearLayout) rootView, chDatepickerDateTimeDialog,
          chTimepickerDateTimeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
