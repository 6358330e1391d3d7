package com.talrabex.music.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.talrabex.music.car.settings.databinding.SettingsDialogReportBinding;
import com.talrabex.music.car.settings.report.SettingsReportViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The data-binding runtime under a real screen's binding: the report dialog's layout and view model. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.talrabex.stub.sandbox.databinding")
public class DataBindingTest extends ProgramTestBase {

    @Test
    public void reportDialogBindingInflatesFindsItsViewsAndFollowsItsLiveData() {
        agreed();
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            // The app's mapper finds the screen's generated binding for the layout.
            SettingsDialogReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    com.talrabex.music.car.settings.R.layout.settings_dialog_report, null, false);
            activity.setContentView(binding.getRoot());
            assertNotNull(binding.etSettingsReportDescInput);
            assertNotNull(binding.rvSettingsReportReasonList);

            SettingsReportViewModel vm = new SettingsReportViewModel();
            binding.setLifecycleOwner(activity);
            binding.setVm(vm);
            binding.executePendingBindings();
            assertEquals("0/200", binding.tvSettingsReportDescInputCount.getText().toString());
            assertEquals(0.4f, binding.btnSettingsReportConfirm.getAlpha(), 0.001f);

            // As the dialog does: typed text reaches the view model, whose state the layout shows.
            binding.etSettingsReportDescInput.addTextChangedListener(vm.getTextWatcher());
            binding.etSettingsReportDescInput.setText("hello");
            waitFor("the bound count to follow the text",
                    () -> "5/200".contentEquals(binding.tvSettingsReportDescInputCount.getText()));
        }
    }

    @Test
    public void svipTagFollowsItsBoundValue() {
        com.talrabex.music.car.common.ui.widget.SVIPTextView tag =
                new com.talrabex.music.car.common.ui.widget.SVIPTextView(context(), null);
        com.talrabex.music.car.common.ui.widget.SVIPTextViewKt.applySVIP(tag, false);
        assertEquals(android.view.View.GONE, tag.getVisibility());
        com.talrabex.music.car.common.ui.widget.SVIPTextViewKt.applySVIP(tag, true);
        assertEquals(android.view.View.VISIBLE, tag.getVisibility());
    }
}
