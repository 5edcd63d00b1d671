/*
 * Drives the lawyer account screens through Robolectric: sign-up from the start screen, login, and
 * the forgotten-password screen. The backend is started before each test. Sign-up tests share two
 * helpers. openSignUp reaches the form through the intent MainActivity started and waits until the
 * city and state spinners are filled. fill types every field, with fixed values except mobile,
 * email and password. Each test taps a button, waits for the reply, then checks the latest toast,
 * the next started activity or the stored LawyerPreference.
 */
package com.norroza.freelegaladvice;

import static com.norroza.freelegaladvice.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Lawyer sign-up, login and the forgotten-password screen, all reached from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LawyerAccountTest {
    @Before
    public void setUp() throws Exception {
        // Every test relies on this backend to answer the spinner, sign-up and login requests.
        // Tests that need failure replies call backendAnswersErrors after this point.
        TestSupport.startBackend();
    }

    /** MainActivity -> LawyerSignUp with the spinners filled from the server. */
    private LawyerSignUp openSignUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_lawyer_signup);
        // Builds the sign-up activity from the intent the start screen fired, so it gets the same
        // extras a real tap would pass.
        LawyerSignUp signUp = Robolectric.buildActivity(LawyerSignUp.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Spinner city = signUp.findViewById(R.id.lawyer_signUp_city);
        Spinner state = signUp.findViewById(R.id.lawyer_signUp_state);
        // The counts 4 and 3 are the sizes the two spinners reach once both list replies have been
        // applied. Waiting on them ensures setSelection below picks a loaded entry.
        waitUntil(() -> city.getCount() == 4 && state.getCount() == 3);
        // A real city must be selected, because an empty list makes the form refuse with "Please
        // Select City and State", as signUpWithoutCityAndStateListsIsRefused shows.
        city.setSelection(1);
        return signUp;
    }

    /**
     * Only mobile, email and password vary between calls. A test can therefore reuse one mobile to
     * check duplicates, or change just the field under test.
     */
    private void fill(LawyerSignUp signUp, String mobile, String email, String password) {
        type(signUp, R.id.lawyer_sign_up_name, "Nisha Verma");
        type(signUp, R.id.lawyer_sign_up_phone, mobile);
        type(signUp, R.id.lawyer_sign_up_email, email);
        type(signUp, R.id.lawyer_sign_up_pass, password);
        type(signUp, R.id.lawyer_prac_year, "6");
        type(signUp, R.id.lawyer_enrollment, "MAH/7788/2018");
        type(signUp, R.id.lawyer_sign_up_address, "9 Law College Road");
    }

    @Test
    public void signUpCreatesAPendingAccountOnlyOnce() {
        LawyerSignUp signUp = openSignUp();
        fill(signUp, "9820000101", "nisha@example.com", "nisha@2024");
        click(signUp, R.id.lawyer_signup);
        waitUntil(() -> nextStarted(signUp) != null);
        assertEquals("Account Successfully Created", ShadowToast.getTextOfLatestToast());
        LawyerNavigation home = Robolectric.buildActivity(LawyerNavigation.class,
                shadowOf(signUp).getNextStartedActivity()).setup().get();
        // A new account opens the home with the dash panel shown and listLinear hidden; an
        // approved lawyer sees the reverse in LawyerHomeTest.
        waitUntil(() -> home.findViewById(R.id.dash).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.listLinear).getVisibility());

        LawyerSignUp again = openSignUp();
        // The same mobile with a different email and password is still refused, so the mobile
        // alone is enough to count as an existing account.
        fill(again, "9820000101", "nisha2@example.com", "other@2024");
        click(again, R.id.lawyer_signup);
        // On refusal no activity starts, so the toast text is the only sign that the reply has
        // arrived.
        waitUntil(() -> "Account Already Exits".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(again));
    }

    @Test
    public void signUpRefusesABadEmailAndAShortPasswordWithoutSending() {
        LawyerSignUp signUp = openSignUp();
        fill(signUp, "9820000102", "nisha.example.com", "short");
        click(signUp, R.id.lawyer_signup);
        // Both bad fields get an error while the valid phone gets none, so the checks are made per
        // field and stop the request before it is sent.
        assertNotNull(((EditText) signUp.findViewById(R.id.lawyer_sign_up_email)).getError());
        assertNotNull(((EditText) signUp.findViewById(R.id.lawyer_sign_up_pass)).getError());
        assertNull(((EditText) signUp.findViewById(R.id.lawyer_sign_up_phone)).getError());

        // Nothing was sent: the same mobile can still sign up once the fields are right.
        fill(signUp, "9820000102", "nisha@example.com", "nisha@2024");
        click(signUp, R.id.lawyer_signup);
        waitUntil(() -> nextStarted(signUp) != null);
        assertEquals("Account Successfully Created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpWithoutCityAndStateListsIsRefused() {
        // Switched before the activity is built, so the city and state requests fail and both
        // spinners stay empty.
        backendAnswersErrors();
        LawyerSignUp signUp = Robolectric.buildActivity(LawyerSignUp.class).setup().get();
        waitForDialogsToClose();
        fill(signUp, "9820000103", "nisha@example.com", "nisha@2024");
        click(signUp, R.id.lawyer_signup);
        // Checked at once, with no wait, because this refusal comes from the form itself and no
        // request is sent.
        assertEquals("Please Select City and State", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(signUp));
    }

    @Test
    public void signUpAnsweredWithAnErrorStaysOnTheForm() {
        LawyerSignUp signUp = openSignUp();
        fill(signUp, "9820000104", "nisha@example.com", "nisha@2024");
        // Switched only after openSignUp, so the spinners still load and only the sign-up request
        // gets the error.
        backendAnswersErrors();
        click(signUp, R.id.lawyer_signup);
        // There is no toast or screen to wait for here, so letRepliesArrive lets the reply land
        // before the test checks that nothing started.
        letRepliesArrive();
        assertNull(nextStarted(signUp));
    }

    @Test
    public void loginStoresTheLawyerAndOpensTheHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This mobile and password log in a lawyer the backend knows; the stored values checked
        // below belong to that account.
        type(main, R.id.login_mobile, "9810000002");
        type(main, R.id.login_password, "rohan@102");
        click(main, R.id.lawyer_login);
        waitUntil(() -> nextStarted(main) != null);
        assertEquals(LawyerNavigation.class.getName(), nextStarted(main));
        // Read through the start screen's context, the preference holds what the login reply
        // wrote.
        LawyerPreference law = LawyerPreference.getInstance(main);
        assertTrue(law.getLogged());
        assertEquals("Rohan Kulkarni", law.getLawName());
        assertEquals("9810000002", law.getLawMobile());
        assertEquals("4 FC Road", law.getLawAddress());
        assertEquals("rohan.kulkarni@example.com", law.getLawEmail());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.login_mobile, "9810000002");
        // The right mobile with the password that logs in 9810000001 elsewhere, so the refusal
        // shows the password is matched to this mobile.
        type(main, R.id.login_password, "anita@101");
        click(main, R.id.lawyer_login);
        waitUntil(() -> "Invalid Mobile or Password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(main));
        // A refused login must leave the logged flag false.
        assertTrue(!LawyerPreference.getInstance(main).getLogged());
    }

    @Test
    public void forgetPasswordOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_lawyer_forget_password);
        LawyerForgetPassword screen = Robolectric.buildActivity(LawyerForgetPassword.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The title has no id in this check, so it is found by position: the first child of the
        // layout's root view.
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Forgot Password", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
