/*
 * Checks the lawyer home, LawyerNavigation, and the screens it opens; the backend is started
 * before each test. The home shows either the client question list or the dash panel, depending on
 * the lawyer. Tests cover the drawer items, the bottom bar badge, pressing back twice to exit, the
 * stored profile, logout, and the contact form with its timed thank-you screen. The drawer helper
 * fires a menu item as a tap would and returns the intent that item started, so the test can build
 * the next activity from it.
 */
package com.norroza.freelegaladvice;

import static com.norroza.freelegaladvice.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The lawyer home: its list or pending panel, drawer, bottom bar, back, profile and contact form. */
@RunWith(RobolectricTestRunner.class)
public class LawyerHomeTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** Opens a drawer item as a tap on it does and returns the intent it started. */
    private Intent drawer(LawyerNavigation home, int item) {
        ((NavigationView) home.findViewById(R.id.law_nv)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns
        // only what that one item started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void approvedLawyerSeesTheClientsQuestions() throws Exception {
        // Posts a Labour Law question for Pune, so the approved lawyer's list has a known last
        // row.
        post("user_page.php", "issue=Labour+Law&city=Pune&subject=Wages&question=Unpaid+overtime%3F&mobile=9830000201");

        // 9810000001 is an approved lawyer, so listLinear shows and dash is hidden, the reverse of
        // a fresh sign-up.
        LawyerNavigation home = lawyerHome("9810000001", "anita@101");
        ListView list = home.findViewById(R.id.show_list);
        waitUntil(() -> home.findViewById(R.id.listLinear).getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(View.GONE, home.findViewById(R.id.dash).getVisibility());
        int row = list.getCount() - 1;
        View view = list.getAdapter().getView(row, null, list);
        assertEquals("Unpaid overtime?", text(view, R.id.queryofUserDash));
        assertEquals("Labour Law", text(view, R.id.caseOfUserDash));
        // The date field must hold a yyyy-MM-dd shaped date, a slash, then the serial number
        // modelDash holds for the same row, so list order and model order must match.
        assertTrue(text(view, R.id.dateOfUserDash)
                .matches("\\d{4}-\\d\\d-\\d\\d/" + home.modelDash.get(row).getSno()));
    }

    @Test
    public void errorRepliesLeaveTheHomeAndTheContactFormOpen() {
        backendAnswersErrors();
        LawyerNavigation home = Robolectric.buildActivity(LawyerNavigation.class).setup().get();
        // With error replies the home shows "Server Issues" and its list never gets an adapter.
        waitUntil(() -> "Server Issues".equals(ShadowToast.getTextOfLatestToast()));
        letRepliesArrive();
        assertNull(((ListView) home.findViewById(R.id.show_list)).getAdapter());

        // The contact form is reached through the drawer; under error replies its submit shows
        // "Issues" and starts nothing.
        LawyerContactUs contact = Robolectric.buildActivity(LawyerContactUs.class, drawer(home, R.id.law_nav_contact)).setup().get();
        type(contact, R.id.contactName, "Anita Deshmukh");
        type(contact, R.id.contactEmail, "anita.deshmukh@example.com");
        type(contact, R.id.contactQuery, "Please add a Tax Law category.");
        click(contact, R.id.contactSubmit);
        waitUntil(() -> "Issues".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(contact));
    }

    @Test
    public void aNewBadgeReplacesTheOldOne() {
        LawyerNavigation home = Robolectric.buildActivity(LawyerNavigation.class).setup().get();
        BottomNavigationView bar = home.findViewById(R.id.bottom_nav_law);
        // showBadge is called twice on the same item. The loop counts the badge views under it to
        // prove the second call replaced the first rather than adding another.
        LawyerNavigation.showBadge(home, bar, R.id.myProxy, "1");
        LawyerNavigation.showBadge(home, bar, R.id.myProxy, "2");
        ViewGroup item = bar.findViewById(R.id.myProxy);
        int badges = 0;
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i).getId() == R.id.notificationsBadgeTextView) badges++;
        }
        assertEquals(1, badges);
        // The one remaining badge carries the latest text, "2".
        assertEquals("2", text(item, R.id.notificationsBadgeTextView));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        LawyerNavigation home = Robolectric.buildActivity(LawyerNavigation.class).setup().get();
        // Each drawer call takes exactly one intent off the queue, so these checks can run in menu
        // order.
        assertEquals(LawyerContactUs.class.getName(), drawer(home, R.id.law_nav_contact).getComponent().getClassName());
        assertEquals(MyProfileLawyer.class.getName(), drawer(home, R.id.law_nav_profile).getComponent().getClassName());
        Intent share = drawer(home, R.id.law_nav_share);
        // Share wraps its send intent in a chooser; the message text sits in the inner intent
        // under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("You Please Install My Application",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        Activity about = Robolectric.buildActivity(LawyerAboutUs.class, drawer(home, R.id.law_nav_about)).setup().get();
        Activity terms = Robolectric.buildActivity(LawyerTermCondition.class, drawer(home, R.id.law_nav_term)).setup().get();
        for (Activity screen : new Activity[] {about, terms}) {
            ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            // About and terms are checked only for non-empty text in the second child of their
            // root layout, found by position.
            assertTrue(((TextView) content.getChildAt(1)).getText().length() > 0);
        }
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheStartScreen() {
        LawyerNavigation home = lawyerHome("9810000003", "meera@103");
        assertTrue(LawyerPreference.getInstance(home).getLogged());
        // Logout clears the logged flag, starts MainActivity and finishes the home.
        assertEquals(MainActivity.class.getName(), drawer(home, R.id.law_nav_logout).getComponent().getClassName());
        assertFalse(LawyerPreference.getInstance(home).getLogged());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        LawyerNavigation home = Robolectric.buildActivity(LawyerNavigation.class).setup().get();
        // The first back press only shows the toast and does not exit.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Idling 2100 ms passes the two-second window, so the next press counts as a new first
        // press and does not exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Only 1500 ms pass after the second press, so the third falls inside the window that
        // press opened and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void profileShowsTheStoredLawyer() {
        // This login stores Kiran Rao's details; the profile opened from the bottom bar must show
        // those same four values.
        LawyerNavigation home = lawyerHome("9810000004", "kiran@104");
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_law)).setSelectedItemId(R.id.profile);
        MyProfileLawyer profile = Robolectric.buildActivity(MyProfileLawyer.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Kiran Rao", text(profile, R.id.law_profile_name));
        assertEquals("9810000004", text(profile, R.id.law_profile_mobile));
        assertEquals("kiran.rao@example.com", text(profile, R.id.law_profile_email));
        assertEquals("22 MG Road", text(profile, R.id.law_profile_address));
    }

    @Test
    public void contactFormNeedsEveryFieldThenThanksAndReturnsHome() {
        LawyerNavigation home = Robolectric.buildActivity(LawyerNavigation.class).setup().get();
        LawyerContactUs contact = Robolectric.buildActivity(LawyerContactUs.class, drawer(home, R.id.law_nav_contact)).setup().get();
        type(contact, R.id.contactName, "Anita Deshmukh");
        type(contact, R.id.contactEmail, "anita.deshmukh@example.com");
        click(contact, R.id.contactSubmit);
        // Submitting with the query left empty is refused with "Fields are not empty" and starts
        // nothing.
        assertEquals("Fields are not empty", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(contact));

        type(contact, R.id.contactQuery, "Please add a Tax Law category.");
        click(contact, R.id.contactSubmit);
        waitUntil(() -> nextStarted(contact) != null);
        CongratsQueryLawyer thanks = Robolectric.buildActivity(CongratsQueryLawyer.class,
                shadowOf(contact).getNextStartedActivity()).setup().get();
        // The thank-you screen starts nothing at first. Only after the main looper idles three
        // seconds has it started LawyerNavigation and begun finishing, so it moves on after a
        // delay.
        assertNull(nextStarted(thanks));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LawyerNavigation.class.getName(), nextStarted(thanks));
        assertTrue(thanks.isFinishing());
    }
}
