/*
 * Connects PicTextAdvisoryActivity's fields to the views of its layout and sends taps on five
 * views to its onViewClicked. The constructor fills eight view fields, each found by id and
 * checked against the expected class. It also attaches a debounced listener to the ask, back,
 * notice, patient and health-record views and keeps a reference to each one. unbind may run once:
 * it nulls this.target first, then clears every field on the activity and detaches each listener,
 * so a repeat call throws IllegalStateException.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dratarex.app.belvavia.R;

public class PicTextAdvisoryActivity_ViewBinding implements Unbinder {
  private PicTextAdvisoryActivity target;

  private View viewAsk;

  private View viewBack;

  private View viewPatientInfo;

  private View viewHealthRecord;

  private View viewNotice;

  public PicTextAdvisoryActivity_ViewBinding(final PicTextAdvisoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvAnswerTimeData = Utils.findRequiredViewAsType(source, R.id.tv_answer_time_data, "field 'tvAnswerTimeData'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvPatientData = Utils.findRequiredViewAsType(source, R.id.tv_patient_data, "field 'tvPatientData'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", BGASortableNinePhotoLayout.class);
    // The ask button is both a field and a click target, so it is found once and then cast, and
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_ask, "field 'btnAsk' and method 'onViewClicked'");
    target.btnAsk = Utils.castView(view, R.id.btn_ask, "field 'btnAsk'", Button.class);
    viewAsk = view;
    // Debouncing lets a fast double tap on ask reach onViewClicked once, so one tap cannot submit
    // the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_symptom_description, "field 'etDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_advisory_notice, "method 'onViewClicked'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patient_info, "method 'onViewClicked'");
    viewPatientInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a listener as well, though onViewClicked takes no action for it.
    view = Utils.findRequiredView(source, R.id.ll_health_record, "method 'onViewClicked'");
    viewHealthRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local so the activity's fields can still be cleared after this.target is set to
    // null.
    PicTextAdvisoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views of its layout.
    target.tvCaption = null;
    target.tvAnswerTimeData = null;
    target.tvDoctorName = null;
    target.tvPatientData = null;
    target.ivArrow = null;
    target.photoLayout = null;
    target.btnAsk = null;
    target.etDescription = null;

    viewAsk.setOnClickListener(null);
    viewAsk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewPatientInfo.setOnClickListener(null);
    viewPatientInfo = null;
    viewHealthRecord.setOnClickListener(null);
    viewHealthRecord = null;
  }
}
