package com.renravan.ashish.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.renravan.ashish.test.Register.RegApp;
import com.renravan.ashish.test.Register.RegClash;
import com.renravan.ashish.test.Register.RegFifa;
import com.renravan.ashish.test.Register.RegKhet;
import com.renravan.ashish.test.Register.RegMini;
import com.renravan.ashish.test.Register.RegOmega;
import com.renravan.ashish.test.Register.RegPassion;
import com.renravan.ashish.test.Register.RegTechno;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterPageTest {

    @Test
    public void registrationsAndSponsorsAreTitledAndUpClosesThem() {
        for (Class<? extends AppCompatActivity> type : java.util.List.of(RegisterPage.class, Sponsor.class)) {
            AppCompatActivity page = Robolectric.setupActivity(type);
            assertEquals(type == Sponsor.class ? "Sponsors" : "Registrations", page.getSupportActionBar().getTitle());
            shadowOf(page).clickMenuItem(android.R.id.home);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void eachButtonOpensItsForm() {
        RegisterPage page = Robolectric.setupActivity(RegisterPage.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) page.findViewById(R.id.toolbar).getParent()).getChildAt(1);
        buttons = (ViewGroup) buttons.getChildAt(0);
        Class<?>[] forms = {RegApp.class, RegTechno.class, null, RegOmega.class, RegPassion.class, RegKhet.class,
                RegFifa.class, RegMini.class, RegClash.class};
        assertEquals(forms.length, buttons.getChildCount());
        for (int i = 0; i < forms.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent started = shadowOf(page).getNextStartedActivity();
            if (forms[i] == null) {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("https://access.codeblix.com/register", started.getDataString());
            } else {
                assertEquals(forms[i].getName(), started.getComponent().getClassName());
            }
        }
    }
}
