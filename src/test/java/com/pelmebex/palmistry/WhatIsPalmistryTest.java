/*
 * Checks that the fifth home page shows the WhatIsPalmistry string rendered through Html.fromHtml,
 * so its markup is parsed rather than shown as literal tags such as <b>.
 */
package com.pelmebex.palmistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Html;
import android.widget.TextView;

import com.pelmebex.Host;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatIsPalmistryTest {

    @Test
    public void palmistryTabRendersTheHtmlText() {
        PalmHomeScreen home = Host.openHome();
        TextView text = (TextView) Host.page(home, R.id.pager, 4).findViewById(R.id.whatIsPalm_text_id);

        String shown = text.getText().toString();
        assertEquals(Html.fromHtml(home.getString(R.string.WhatIsPalmistry)).toString(), shown);
        // The shown text is the failure message, so any tag that slipped through can be seen.
        assertFalse(shown, shown.contains("<b>"));
    }
}
