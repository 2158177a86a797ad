/*
 * Contract for a report form binding: @Bindable getters supply the texts and the button's state
 * and label, onReportClick handles the button, and setText with getText form a two-way text
 * property.
 */
package com.cyreria.cyreria.viewModel;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.view.View;

public interface ReportViewModel extends Observable {
    @Bindable
    String getSalutation();
    @Bindable
    String getHint();
    @Bindable
    String getOfflineMessage();
    @Bindable
    String getSignature();
    @Bindable
    boolean isButtonEnabled();
    @Bindable
    String getButtonText();
    void onReportClick(View view);
    @Bindable
    void setText(String text);

    @Bindable
    String getText();

}
