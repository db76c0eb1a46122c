package com.cyveza.jiawawa.ui.fragment;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import com.cyveza.jiawawa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.ButterKnife;

@RunWith(RobolectricTestRunner.class)
public class ViewBinderTest {

    @Test
    public void bindsTheDialogViewsThroughItsViewBinder() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.cyveza_activity_dialog, null);
        CyvezaHomeActivityDialogFragment fragment = new CyvezaHomeActivityDialogFragment();
        ButterKnife.bind(fragment, view);
        assertNotNull(fragment.mActivityImg);
        assertNotNull(fragment.mCloseActivity);
    }
}
