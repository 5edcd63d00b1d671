/*
 * Robolectric tests for the client account screens: splash routing by the stored login flags,
 * sign-up validation and duplicate refusal, login saving the profile in LogInPreferance, the city
 * list, and the profile picture from gallery and camera. TestSupport.startBackend runs before each
 * test. Each test builds its activities directly and checks toasts, field errors, started intents
 * and stored preferences. The helpers signUp, fill and logIn all type this instance's mobile
 * number, so a test that creates an account and then logs in refers to the same account.
 */
package com.norroza.freelegaladvice;

import static com.norroza.freelegaladvice.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Start, sign-up, login, the city search and the client's own profile. */
@RunWith(RobolectricTestRunner.class)
public class ClientAccountTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The value is ten digits, a 7 followed by the low nine digits of nanoTime; for example, a
     * remainder of 123456789 gives "7123456789". Every sign-up and login in one test uses this
     * number.
     */
    private final String mobile = String.valueOf(7000000000L + System.nanoTime() % 1000000000L);

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void splashOpensTheHomeOfWhoeverIsLoggedIn() {
        // The lawyer flag is set first and the client flag second, and both stay true. The second
        // assertion therefore shows that the client home wins when both flags are set.
        LawyerPreference.getInstance(app).setLogged(true);
        assertEquals(LawyerNavigation.class.getName(), splashTarget());
        LogInPreferance.getInstance(app).setLogged(true);
        assertEquals(Navigation.class.getName(), splashTarget());
    }

    @Test
    public void signUpCreatesTheAccountOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_client_signup);
        // This one captured intent is reused for the second sign-up, so both forms open the same
        // way the main screen opens them.
        Intent toSignUp = shadowOf(main).getNextStartedActivity();
        SignUp form = signUp(toSignUp);
        waitUntil(form::isFinishing);
        assertEquals("Account Successfully Created", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(form));

        // The second form sends the same mobile again. The duplicate is refused with a toast, and
        // the form stays open instead of finishing.
        SignUp again = signUp(toSignUp);
        waitUntil(() -> "Account Already Exits".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void signUpRefusesBadEmailAndShortPasswordWithoutSending() {
        SignUp form = Robolectric.buildActivity(SignUp.class).setup().get();
        // "priya@" has no domain and "short" is a short password. Both fields get an error right
        // after the click, with nothing waited for.
        fill(form, "priya@", "short");
        assertNotNull(((EditText) form.findViewById(R.id.sign_up_email)).getError());
        assertNotNull(((EditText) form.findViewById(R.id.sign_up_pass)).getError());
        // Nothing was stored: the same mobile signs up afterwards.
        fill(form, "priya@example.com", "secret123");
        waitUntil(() -> "Account Successfully Created".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginStoresTheClientAndOpensHome() {
        // The account has to exist first, because logIn only fills the form and does not create
        // anything.
        createAccount();
        MainActivity main = logIn("secret123");
        waitUntil(main::isFinishing);
        assertEquals(Navigation.class.getName(), nextStarted(main));
        LogInPreferance login = LogInPreferance.getInstance(app);
        assertTrue(login.getLogged());
        assertEquals("Priya Nair", login.getName());
        assertEquals(mobile, login.getMobileNo());
        assertEquals("priya@example.com", login.getEmailAdd());
        assertEquals("Mumbai", login.getCityName());
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() {
        createAccount();
        // The toast is checked right after the click without waiting, so the empty-field check
        // runs before any request is made.
        logIn("");
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast());
        MainActivity main = logIn("wrong1234");
        waitUntil(() -> "Invalid Mobile or Password".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password, no screen is started and the client login flag stays false.
        assertNull(nextStarted(main));
        assertFalse(LogInPreferance.getInstance(app).getLogged());
    }

    @Test
    public void pickingACityOpensTheQueryForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_search_city);
        SearchCity search = Robolectric.buildActivity(SearchCity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        ListView list = search.findViewById(R.id.city_list);
        waitUntil(() -> list.getAdapter() != null);
        // populateItems makes the shadow list lay out child views, so getChildAt(1) returns a real
        // row instead of null.
        shadowOf(list).populateItems();
        assertEquals(4, list.getCount());
        list.performItemClick(list.getChildAt(1), 1, 0);
        // The row click's start is read from the application's shadow, not from the main screen's
        // shadow.
        assertEquals(NextQuery.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorRepliesGiveAMessageInSignUpAndTheCitySearch() {
        SignUp loaded = Robolectric.buildActivity(SignUp.class).setup().get();
        // Error replies are switched on only after the first form has loaded its lists. Its send
        // then reaches the server and fails, while the second form loads with empty lists.
        backendAnswersErrors();
        fill(loaded, "priya@example.com", "secret123");
        waitUntil(() -> "Server Issues/No Internet".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loaded.isFinishing());

        SignUp empty = Robolectric.buildActivity(SignUp.class).setup().get();
        // Waiting for the third toast means the second form's loading has ended before the check
        // that its wait dialog is closed.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the lists empty, the send is refused locally even though no fields were typed
        // either.
        click(empty, R.id.sign_button);
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast());

        Robolectric.buildActivity(SearchCity.class).setup();
        waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileShowsTheLoginAndTakesPicturesFromGalleryAndCamera() throws Exception {
        LogInPreferance login = LogInPreferance.getInstance(app);
        login.setName("Asha Menon");
        login.setMobileNo(mobile);
        login.setEmailAdd("asha@example.com");
        login.setCityName("Pune");
        ClientProfile profile = Robolectric.buildActivity(ClientProfile.class).setup().get();
        int[] fields = {R.id.edit_name, R.id.edit_phone, R.id.edit_email, R.id.edit_city};
        String[] shown = {"Asha Menon", mobile, "asha@example.com", "Pune"};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(shown[i], ((EditText) profile.findViewById(fields[i])).getText().toString());
        }

        Uri picked = Uri.parse("content://media/external/images/media/7");
        IntentForResult gallery = choose(profile, R.id.imageViewGallery);
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertPicture(profile, "Bitmap for " + picked);

        IntentForResult camera = choose(profile, R.id.imageViewCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A real 30x20 PNG is written at the path the camera intent asked for. The result data is
        // null, so the profile must read that file, and the expected bitmap description is built
        // from its path.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", new File(output.getPath()));
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertPicture(profile, "Bitmap for file:" + output.getPath());
    }

    @Test
    public void cameraPictureDoesNotCrashWhenTheStorageRootCannotBeListed() {
        ClientProfile profile = Robolectric.buildActivity(ClientProfile.class).setup().get();
        IntentForResult camera = choose(profile, R.id.imageViewCamera);
        // The storage root is moved after the capture intent is built, to a cache subdirectory
        // that is never created. The test has no assertion and passes only if handling the result
        // does not throw.
        ShadowEnvironment.setExternalStorageDirectory(new File(app.getCacheDir(), "unlistable").toPath());
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    private String splashTarget() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 2500 ms of main-looper time must cover the splash's delay before it starts its next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return nextStarted(splash);
    }

    /** Opens the sign-up form, waits for its spinners, and sends a valid form for this test's mobile. */
    private SignUp signUp(Intent intent) {
        SignUp form = Robolectric.buildActivity(SignUp.class, intent).setup().get();
        fill(form, "priya@example.com", "secret123");
        return form;
    }

    private void createAccount() {
        SignUp form = signUp(new Intent(app, SignUp.class));
        waitUntil(form::isFinishing);
        // This takes the MainActivity intent that the finished form started off that form's queue.
        shadowOf(form).getNextStartedActivity();
    }

    private void fill(SignUp form, String email, String password) {
        Spinner state = form.findViewById(R.id.signUp_state);
        // The form is filled only after the city spinner holds 4 entries and the state spinner 3.
        // A click before that would hit the empty-list check.
        waitUntil(() -> ((Spinner) form.findViewById(R.id.signUp_city)).getCount() == 4 && state.getCount() == 3);
        type(form, R.id.sign_up_name, "Priya Nair");
        type(form, R.id.sign_up_phone, mobile);
        type(form, R.id.sign_up_email, email);
        type(form, R.id.sign_up_pass, password);
        click(form, R.id.sign_button);
    }

    /**
     * This returns at once after the click, so each caller waits for the outcome it expects.
     */
    private MainActivity logIn(String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.login_mobile, mobile);
        type(main, R.id.login_password, password);
        click(main, R.id.client_login);
        return main;
    }

    /** Opens the picture dialog and taps one of its choices; returns the request it started. */
    private static IntentForResult choose(ClientProfile profile, int choice) {
        click(profile, R.id.edit_profile_image);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    /** The round image shows the bitmap decoded from the given source (Robolectric names it so). */
    private static void assertPicture(ClientProfile profile, String source) {
        ImageView image = profile.findViewById(R.id.update_profile_image);
        assertEquals(source, shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription());
    }
}
