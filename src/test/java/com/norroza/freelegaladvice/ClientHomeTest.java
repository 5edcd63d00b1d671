/*
 * Robolectric tests for the logged-in client home (Navigation) and the screens it leads to: drawer
 * and options menu items, logout, the double-back exit, the filtered legal-issue and lawyer lists,
 * and the two lawyer profile screens with their about, cases and court pages. Before each test,
 * the backend is started, the client login flag is set and a fresh home is built, which every test
 * uses as its starting point. The error tests switch the backend to error or unreachable replies
 * and expect each wait dialog to close with a toast. rows reads list texts through the adapter,
 * and waitForPicture advances the clock until an image loads.
 */
package com.norroza.freelegaladvice;

import static com.norroza.freelegaladvice.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Client home (Navigation), its drawer and menu, the issue and lawyer lists and the lawyer profiles. */
@RunWith(RobolectricTestRunner.class)
public class ClientHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is a 71 prefix plus eight nanoTime digits; for example, a remainder of 42 gives
     * "7100000042". The tests embed it in posted questions and intent extras so their rows can be
     * told apart.
     */
    private final String mobile = String.valueOf(7100000000L + System.nanoTime() % 100000000L);
    private Navigation home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // The client flag is set before the home is built, so every test starts from a logged-in
        // client.
        LogInPreferance.getInstance(app).setLogged(true);
        home = Robolectric.buildActivity(Navigation.class).setup().get();
    }

    @Test
    public void homeShowsTheListsAndEachDrawerItemOpensItsScreen() {
        ListView top5 = home.findViewById(R.id.listViewLawyer);
        // The top-five list shows five rows, with the first lawyer by name at row 0.
        assertEquals("Anita Deshmukh", rows(home, R.id.listViewLawyer, R.id.advocatetopName).get(0));
        assertEquals(5, top5.getCount());
        RecyclerView strip = home.findViewById(R.id.recycle);
        assertEquals("Family Law", text(strip.getChildAt(0), R.id.recycleName));

        // The two arrays are parallel: tapping items[i] must start screens[i], so reordering one
        // without the other breaks the test.
        int[] items = {R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_about, R.id.nav_term, R.id.nav_home};
        Class<?>[] screens = {MyQuestionAnswer.class, Booking.class, AboutUs.class, TermAndCondition.class,
                ClientProfile.class};
        for (int i = 0; i < items.length; i++) {
            drawer().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), nextStarted(home));
            // getNextStartedActivity takes the intent off the queue, so the next item's start is
            // the one checked. When i is 1, the same intent builds Booking.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (i == 1) {
                Booking booking = Robolectric.buildActivity(Booking.class, started).setup().get();
                click(booking, R.id.consultLawyer);
                assertEquals(TopLawyer.class.getName(), nextStarted(booking));
            }
        }
        drawer().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser that wraps an ACTION_SEND intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        drawer().performIdentifierAction(R.id.nav_send, 0);
        assertEquals("rate us", ShadowToast.getTextOfLatestToast());
    }

    /** Choosing an issue in the dialog is followed on in ClientQuestionsTest. */
    @Test
    public void optionsMenuOpensTopLawyersAndTheIssueDialogWantsAChoice() {
        shadowOf(home).clickMenuItem(R.id.setting);
        assertEquals(TopLawyer.class.getName(), nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.category);
        // Pressing next with no issue selected is refused with a toast, and no screen is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.next_issue).performClick();
        assertEquals("Please Select Issue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        drawer().performIdentifierAction(R.id.nav_tools, 0);
        // Logout clears the client flag, opens the login screen and finishes the home.
        assertFalse(LogInPreferance.getInstance(app).getLogged());
        assertEquals(MainActivity.class.getName(), nextStarted(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        // The first back press only shows a toast. After 2 s of looper time the window has run
        // out, so the second press re-arms it without finishing. The third press, inside the new
        // window, closes the home.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void legalIssuesFilterByNameAndLeadToTopLawyers() {
        AllLegalIssues issues = open(home, R.id.viewAll, AllLegalIssues.class);
        assertEquals(6, rows(issues, R.id.legalList, R.id.legalIssueName).size());
        // The upper-case "CRIM" still matches "Criminal Law", so the filter ignores case. Clearing
        // it brings back all 6 issues.
        type(issues, R.id.editlegal, "CRIM");
        assertEquals(List.of("Criminal Law"), rows(issues, R.id.legalList, R.id.legalIssueName));
        type(issues, R.id.editlegal, "");
        assertEquals(6, rows(issues, R.id.legalList, R.id.legalIssueName).size());
        tapRow(issues, issues.findViewById(R.id.legalList), 0);
        // Confirming the tapped issue opens the top lawyer list and finishes the issue screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.next_page).performClick();
        assertEquals(TopLawyer.class.getName(), nextStarted(issues));
        assertTrue(issues.isFinishing());
    }

    /** Each list closes its dialog with "No Data Found"; the issue filter then has nothing to filter. */
    @Test
    public void errorRepliesCloseTheListDialogsWithNoDataFound() {
        // Errors are switched on before a second home is built. The toast count then grows by one
        // for each screen: 1 for the home, 2 for the top lawyers, 3 for the issues.
        backendAnswersErrors();
        Navigation failed = Robolectric.buildActivity(Navigation.class).setup().get();
        assertNoData(1);
        open(failed, R.id.viewAllLawyer, TopLawyer.class);
        assertNoData(2);
        AllLegalIssues issues = open(failed, R.id.viewAll, AllLegalIssues.class);
        assertNoData(3);
        // There is no assertion here. Typing into and clearing the filter over an empty list must
        // simply not throw.
        type(issues, R.id.editlegal, "CRIM");
        type(issues, R.id.editlegal, "");
    }

    @Test
    public void topLawyersFilterByNameAndOpenTheChosenProfile() throws Exception {
        // The question embeds this run's mobile, so its row can be found again in the answers tab.
        // Spaces become "+" for the form-encoded body sent to the lawyer with number 9810000003.
        String answered = "Can I return a faulty phone " + mobile + "?";
        post("lawyer_answer.php", "sno=1&mobile=9810000003&query=" + answered.replace(' ', '+') + "&answer=Yes");
        TopLawyer top = open(home, R.id.viewAllLawyer, TopLawyer.class);
        List<String> all = rows(top, R.id.top_list, R.id.lawyer_textName);
        assertTrue(all.size() >= 5);
        // Filtering and then clearing must give back the full list in the same order.
        type(top, R.id.filter, "meera");
        type(top, R.id.filter, "");
        assertEquals(all, rows(top, R.id.top_list, R.id.lawyer_textName));
        type(top, R.id.filter, "meera");
        ListView list = top.findViewById(R.id.top_list);
        // The lower-case "meera" narrows the list to one row. populateItems creates that row's
        // views so its button can be clicked.
        assertEquals(1, list.getCount());
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.lawyer_button).performClick();
        ProfileClient2 profile = Robolectric.buildActivity(ProfileClient2.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> "Meera Sharma".equals(text(profile, R.id.profile_text_name_1)));
        waitForPicture(profile.findViewById(R.id.profile_image_1));
        ProfileAbout1 about = open(profile, R.id.profile_about_lawyer_1, ProfileAbout1.class);
        waitUntil(() -> "D/0456/2004".equals(text(about, R.id.lawyer_about_enroll_1)));
        assertEquals("English, Hindi", text(about, R.id.lawyer_about_lang_1));
        assertTrue(text(about, R.id.lawyer_about_text1).startsWith("Consumer"));
        assertEquals(List.of("Consumer Law", "Property Law", "Family Law"),
                rows(open(profile, R.id.profile_cases_category_1, ProfileCases1.class), R.id.casesList1, R.id.casesName1));
        assertEquals(List.of("Delhi High Court", "State Consumer Commission", "Saket District Court"),
                rows(open(profile, R.id.profile_associated_court_1, ProfileCourt1.class), R.id.courtList1, R.id.casesName1));
        shadowOf(profile).clickMenuItem(R.id.profile_review);
        // The review menu passes the lawyer's id as "ReviewId"; it is "3" here and "1" for the
        // top-five profile below.
        assertEquals("3", shadowOf(profile).getNextStartedActivity().getStringExtra("ReviewId"));
        click(profile, R.id.profile_layout_5);
        // profile_layout_5 is the answers tab of ProfileClient2. Its list must include the answer
        // posted at the start of the test.
        assertTrue(rows(profile, R.id.profile_2_answer_list, R.id.dashAnswer).contains(answered));
    }

    @Test
    public void topFiveProfileShowsTheLawyerAndItsPages() throws Exception {
        String answered = "Is a verbal will valid " + mobile + "?";
        post("lawyer_answer.php", "sno=1&mobile=9810000001&query=" + answered.replace(' ', '+') + "&answer=Rarely");
        // tapRow returns the intent started by tapping the first top-five row, and that intent
        // builds the profile.
        ProfileClient profile = Robolectric.buildActivity(ProfileClient.class,
                tapRow(home, home.findViewById(R.id.listViewLawyer), 0)).setup().get();
        waitUntil(() -> "Anita Deshmukh".equals(text(profile, R.id.profile_text_name)));
        waitForPicture(profile.findViewById(R.id.profile_image));
        ProfileAbout about = open(profile, R.id.profile_about_lawyer, ProfileAbout.class);
        waitUntil(() -> "MAH/1123/2010".equals(text(about, R.id.lawyer_about_enroll)));
        assertEquals("English, Marathi, Hindi", text(about, R.id.lawyer_about_lang));
        assertTrue(text(about, R.id.lawyer_about_text).startsWith("Family"));
        assertEquals(List.of("Family Law", "Property Law"),
                rows(open(profile, R.id.profile_cases_category, ProfileCases.class), R.id.casesList, R.id.casesName));
        assertEquals(List.of("Bombay High Court", "Family Court Bandra"),
                rows(open(profile, R.id.profile_associated_court, ProfileCourt.class), R.id.courtList, R.id.casesName));
        shadowOf(profile).clickMenuItem(R.id.profile_review);
        assertEquals("1", shadowOf(profile).getNextStartedActivity().getStringExtra("ReviewId"));
        click(profile, R.id.profile_layout_3);
        assertTrue(rows(profile, R.id.profile_answer_list, R.id.dashAnswer).contains(answered));
    }

    @Test
    public void answersTabShowsThePanelForALawyerWithoutAnswers() {
        // Lawyer "4" has no answers. ProfileClient reads "LawyerId" and "Mobile", while
        // ProfileClient2 below takes its values under its own keys.
        Intent none = new Intent(app, ProfileClient.class).putExtra("LawyerId", "4").putExtra("Mobile", mobile);
        ProfileClient profile = Robolectric.buildActivity(ProfileClient.class, none).setup().get();
        click(profile, R.id.profile_layout_3);
        View panel = profile.findViewById(R.id.linearImage);
        // The empty-answers panel is shown and the list is hidden.
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.linearList).getVisibility());

        none = new Intent(app, ProfileClient2.class).putExtra("LawyerNO", "4").putExtra("LawyerNo", mobile);
        ProfileClient2 profile2 = Robolectric.buildActivity(ProfileClient2.class, none).setup().get();
        click(profile2, R.id.profile_layout_5);
        View panel2 = profile2.findViewById(R.id.linearImage1);
        waitUntil(() -> panel2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile2.findViewById(R.id.linearList1).getVisibility());
    }

    @Test
    public void lawyerProfilePagesCloseTheirDialogWhenTheServerAnswersAnError() {
        backendAnswersErrors();
        ProfileClient profile = Robolectric.buildActivity(ProfileClient.class,
                new Intent(app, ProfileClient.class).putExtra("LawyerId", "1")).setup().get();
        // After an error reply, the profile's wait dialog must close, and its answers tab must
        // show the empty panel.
        waitForDialogsToClose();
        click(profile, R.id.profile_layout_3);
        waitForDialogsToClose();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.linearImage).getVisibility());
        ProfileClient2 profile2 = Robolectric.buildActivity(ProfileClient2.class,
                new Intent(app, ProfileClient2.class).putExtra("LawyerNO", "3")).setup().get();
        waitForDialogsToClose();
        click(profile2, R.id.profile_layout_5);
        waitForDialogsToClose();
        assertEquals(View.VISIBLE, profile2.findViewById(R.id.linearImage1).getVisibility());
        // keys[i] is the extra that pages[i] reads. Each page is opened for id "1" and must end
        // with "No Data Found".
        String[] keys = {"AboutId", "AboutId1", "CasesId", "CasesId1", "CourtId", "CourtId1"};
        List<Class<? extends Activity>> pages = List.of(ProfileAbout.class, ProfileAbout1.class, ProfileCases.class,
                ProfileCases1.class, ProfileCourt.class, ProfileCourt1.class);
        for (int i = 0; i < keys.length; i++) {
            Robolectric.buildActivity(pages.get(i), new Intent(app, pages.get(i)).putExtra(keys[i], "1")).setup();
            waitForDialogsToClose();
            assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aboutPagesCloseTheirDialogForAnUnknownLawyerAndWhenTheServerIsUnreachable() throws Exception {
        for (String failure : new String[] {"No Data Found", "Server Issues"}) {
            // The first pass uses the normal backend with the unknown id "99" and expects "No Data
            // Found". Only the second pass makes the backend unreachable and expects "Server
            // Issues".
            if (failure.equals("Server Issues")) backendUnreachable();
            Robolectric.buildActivity(ProfileAbout.class, new Intent(app, ProfileAbout.class).putExtra("AboutId", "99")).setup();
            waitForDialogsToClose();
            assertEquals(failure, ShadowToast.getTextOfLatestToast());
            Robolectric.buildActivity(ProfileAbout1.class, new Intent(app, ProfileAbout1.class).putExtra("AboutId1", "99")).setup();
            waitForDialogsToClose();
            assertEquals(failure, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The count is cumulative over the whole test, so callers pass the running total, not 1 each
     * time.
     */
    private static void assertNoData(int toasts) {
        waitForDialogsToClose();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }

    private Menu drawer() {
        return ((NavigationView) home.findViewById(R.id.nv)).getMenu();
    }

    /** The texts one view shows in each row of a list, once the list has come. */
    private static List<String> rows(Activity activity, int listId, int textId) {
        ListView list = activity.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null);
        List<String> texts = new ArrayList<>();
        // Each row view is built through getView with no recycled view, so every position is read,
        // not only the rows laid out on screen.
        for (int i = 0; i < list.getCount(); i++) texts.add(text(list.getAdapter().getView(i, null, list), textId));
        return texts;
    }

    /** Picasso delivers in batches after a short delay, so the clock has to move. */
    private static void waitForPicture(ImageView image) {
        // This allows at most 100 rounds of 100 ms looper time plus 20 ms of real sleep: 10 s of
        // clock time and at least 2 s of wall time. The sleep lets work off the main thread finish
        // between rounds.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }
}
