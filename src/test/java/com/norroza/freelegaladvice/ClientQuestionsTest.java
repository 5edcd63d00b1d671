/*
 * Robolectric tests for client questions: the free query from the login screen, a question asked
 * from the home, a query sent on a chosen issue or to a chosen lawyer, and the client's own
 * questions with their answers. setUp stores this run's mobile and an email in LogInPreferance, so
 * forms prefill it and lookups by mobile find only this run's rows. Several tests check storage by
 * posting to the backend and searching the returned JSON text. The error tests switch on error or
 * unreachable replies and expect toasts, visible empty panels and forms that stay open. The
 * helpers pickIssue, send and assertContact walk the issue dialog, the query form and the
 * confirmation contact buttons.
 */
package com.norroza.freelegaladvice;

import static com.norroza.freelegaladvice.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

/** Questions: free, asked, sent to a lawyer on an issue or to a chosen lawyer, and their answers. */
@RunWith(RobolectricTestRunner.class)
public class ClientQuestionsTest {
    /**
     * The mobile is 73 followed by eight nanoTime digits; for example, a remainder of 5 gives
     * "7300000005".
     */
    private final String mobile = String.valueOf(7300000000L + System.nanoTime() % 100000000L);

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        LogInPreferance login = LogInPreferance.getInstance(RuntimeEnvironment.getApplication());
        login.setMobileNo(mobile);
        login.setEmailAdd("dev@example.com");
    }

    @Test
    public void freeQueryIsStoredForLawyersAndReturnsToLogin() throws Exception {
        AskQueryFree ask = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.main_ask_free,
                AskQueryFree.class);
        Spinner issue = ask.findViewById(R.id.querySpinner);
        // The test waits until the issue, city and state spinners hold 6, 4 and 3 entries before
        // clicking, or the list check would refuse the send.
        waitUntil(() -> issue.getCount() == 6 && ((Spinner) ask.findViewById(R.id.querySpinnerCity)).getCount() == 4
                && ((Spinner) ask.findViewById(R.id.querySpinnerState)).getCount() == 3);
        click(ask, R.id.query_button);
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast());

        String question = "Can my landlord keep the deposit " + mobile + "?";
        type(ask, R.id.query_name, "Ravi Kumar");
        type(ask, R.id.query_email, "ravi@example.com");
        type(ask, R.id.query_mobile, mobile);
        type(ask, R.id.query_sentence, question);
        // Position 2 is "Property Law", and the city stays at position 0, which is "Mumbai". These
        // are the values checked in the stored JSON below.
        issue.setSelection(2);
        click(ask, R.id.query_button);
        waitUntil(ask::isFinishing);
        FreeQueryCongrats congrats = Robolectric.buildActivity(FreeQueryCongrats.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();
        // Three seconds of looper time cover the confirmation's delay before it returns to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(congrats));
        // The contains check depends on the exact key order and escaping in the reply text.
        assertTrue(post("query_show_lawyer.php", "").contains(
                "\"issue\":\"Property Law\",\"city\":\"Mumbai\",\"question\":\"" + question + "\""));
    }

    @Test
    public void freeQueryRefusesEmptyListsAndSaysWhenTheServerAnswersAnError() {
        // The first form loads before errors are switched on and the second after, so only the
        // second has empty lists. The toast count is taken before any send, so all three toasts
        // come from loading.
        AskQueryFree loaded = Robolectric.buildActivity(AskQueryFree.class).setup().get();
        waitForDialogsToClose();
        backendAnswersErrors();
        AskQueryFree empty = Robolectric.buildActivity(AskQueryFree.class).setup().get();
        waitForDialogsToClose();
        assertEquals(3, ShadowToast.shownToastCount());
        askFree(empty);
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast());
        // The loaded form passes the local checks, so its send reaches the server, gets the error,
        // and stays open.
        askFree(loaded);
        waitUntil(() -> "Server Issues".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loaded.isFinishing());
    }

    @Test
    public void askedQuestionIsStoredUnderTheClientsMobile() throws Exception {
        NextQuery ask = open(home(), R.id.query, NextQuery.class);
        Spinner issue = ask.findViewById(R.id.select_issue_drop);
        Spinner city = ask.findViewById(R.id.select_city_drop);
        waitUntil(() -> issue.getCount() == 6 && city.getCount() == 4);
        // The checks run in order: subject first, then question. Each refusal starts nothing.
        click(ask, R.id.submit_query_button);
        assertEquals("please enter subject", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.subject, "Wages");
        click(ask, R.id.submit_query_button);
        assertEquals("please enter question", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(ask));

        type(ask, R.id.question, "My employer has not paid me.");
        // Issue 4 is "Labour Law" and city 3 is "Bengaluru", as the stored record below confirms.
        issue.setSelection(4);
        city.setSelection(3);
        CongratsQuery done = open(ask, R.id.submit_query_button, CongratsQuery.class);
        waitUntil(() -> "Query Submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("question_detail.php", "mobile=" + mobile).contains("\"issue\":\"Labour Law\",\"city\":"
                + "\"Bengaluru\",\"subject\":\"Wages\",\"question\":\"My employer has not paid me.\",\"mobile\":\"" + mobile));
        // The confirmation screen returns to the home after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Navigation.class.getName(), nextStarted(done));
    }

    @Test
    public void consultingOnAnIssueReachesALawyerOfThatIssue() throws Exception {
        Navigation home = home();
        shadowOf(home).clickMenuItem(R.id.category);
        Activity form = pickIssue(home, R.id.issue_cyber, NextLawyer.class);
        // The form prefills the email saved in setUp.
        assertEquals("dev@example.com", text(form, R.id.next_lawyer_email));
        Activity done = send(form, R.id.city_query_spinner, R.id.edit_dialog_query, R.id.query_dialog,
                ProfileCongratsSubmit.class);
        // City position 1 chosen in send gives "Pune" in the stored record.
        assertTrue(post("question_detail.php", "mobile=" + mobile).contains("\"issue\":\"Cyber Law\",\"city\":\"Pune\""));
        // The confirmation names the lawyer the query reached. The contact buttons must then use
        // that lawyer's email and number.
        waitUntil(() -> text(done, R.id.custom_dialog_text).contains("Rohan Kulkarni"));
        assertContact(done, R.id.custom_email, R.id.custom_mobile, "rohan.kulkarni@example.com", "9810000002");
    }

    @Test
    public void consultingAChosenLawyerReachesThatLawyer() throws Exception {
        Navigation home = home();
        ListView top5 = home.findViewById(R.id.listViewLawyer);
        // This opens the fifth top-five lawyer. Its submit button then shows the same issue
        // dialog, which refuses a missing choice.
        Intent chosen = tapRow(home, top5, 4);
        ProfileClient profile = Robolectric.buildActivity(ProfileClient.class, chosen).setup().get();
        click(profile, R.id.profile_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.next_issue).performClick();
        assertEquals("Please Select Issue", ShadowToast.getTextOfLatestToast());
        Activity form = pickIssue(profile, R.id.issue_family, NextLawyer2.class);
        Activity done = send(form, R.id.city_query_spinner1, R.id.edit_dialog_query1, R.id.query_dialog1,
                ProfileSubmitQuery2.class);
        assertTrue(post("question_detail.php", "mobile=" + mobile).contains("\"issue\":\"Family Law\",\"city\":\"Pune\""));
        waitUntil(() -> text(done, R.id.custom_dialog_text_1).contains("Farhan Qureshi"));
        assertContact(done, R.id.custom_email1, R.id.custom_mobile1, "farhan.qureshi@example.com", "9810000005");
    }

    @Test
    public void myQuestionsShowTheAnswersAndTheNoAnswerPanel() throws Exception {
        // Both questions are stored under this run's mobile, with URL-encoded text. The list is
        // expected to show them in this order.
        for (String question : new String[]{"Who keeps the car?", "May my tenant sublet?"}) {
            post("user_page.php", "issue=Family+Law&city=Pune&subject=Q&mobile=" + mobile
                    + "&question=" + URLEncoder.encode(question, "UTF-8"));
        }
        Navigation home = home();
        ((NavigationView) home.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        MyQuestionAnswer mine = Robolectric.buildActivity(MyQuestionAnswer.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView questions = mine.findViewById(R.id.questionAns);
        Intent first = tapRow(mine, questions, 0);
        assertEquals(2, questions.getCount());
        assertEquals("May my tenant sublet?", text(questions.getChildAt(1), R.id.queryofUser));

        // The answer is posted against the first question's number, taken from the
        // "ListViewClickedString" extra. It is posted before the answers screen is built, so that
        // screen's load includes it.
        post("lawyer_answer.php", "sno=" + first.getStringExtra("ListViewClickedString")
                + "&mobile=9810000002&query=car&answer=" + URLEncoder.encode("Whoever owns it.", "UTF-8"));
        NextMyQuestion answers = Robolectric.buildActivity(NextMyQuestion.class, first).setup().get();
        assertEquals("Who keeps the car?", text(answers, R.id.nextPageText));
        ListView list = answers.findViewById(R.id.listViewQuestion);
        Intent opened = tapRow(answers, list, 0);
        assertEquals("Rohan Kulkarni", text(list.getChildAt(0), R.id.advocateNameAnswer));
        ClientResponse response = Robolectric.buildActivity(ClientResponse.class, opened).setup().get();
        assertEquals("Who keeps the car?", text(response, R.id.client_response));
        assertEquals("Whoever owns it.", text(response, R.id.client_answer));

        // The second question has no answer, so the empty panel shows and the wait dialog is
        // closed.
        NextMyQuestion none = Robolectric.buildActivity(NextMyQuestion.class, tapRow(mine, questions, 1)).setup().get();
        View panel = none.findViewById(R.id.linearImageNext);
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorRepliesCloseTheWaitAndASendWithoutListsIsRefused() throws Exception {
        backendAnswersErrors();
        MyQuestionAnswer mine = Robolectric.buildActivity(MyQuestionAnswer.class).setup().get();
        NextMyQuestion answers = Robolectric.buildActivity(NextMyQuestion.class).setup().get();
        NextQuery ask = Robolectric.buildActivity(NextQuery.class).setup().get();
        waitForDialogsToClose();
        // With error replies, both question screens show their empty panels.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linearImageQues).getVisibility());
        assertEquals(View.VISIBLE, answers.findViewById(R.id.linearImageNext).getVisibility());
        type(ask, R.id.subject, "Wages");
        type(ask, R.id.question, "My employer has not paid me.");
        // Subject and question are filled, but the lists are empty, so the send starts nothing.
        click(ask, R.id.submit_query_button);
        assertNull(nextStarted(ask));
        for (Class<? extends Activity> screen : new Class[]{NextLawyer.class, NextLawyer2.class}) {
            // Toasts are reset before each screen, so the wait sees this screen's load toast. They
            // are reset again so the send's own refusal is what gets checked.
            ShadowToast.reset();
            Activity form = Robolectric.buildActivity(screen).setup().get();
            waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            type(form, screen == NextLawyer.class ? R.id.edit_dialog_query : R.id.edit_dialog_query1, "Deposit?");
            click(form, screen == NextLawyer.class ? R.id.query_dialog : R.id.query_dialog1);
            assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aSendThatGetsAnErrorReplyLeavesTheFormOpen() throws Exception {
        NextQuery ask = Robolectric.buildActivity(NextQuery.class).setup().get();
        NextLawyer form = Robolectric.buildActivity(NextLawyer.class).setup().get();
        NextLawyer2 form2 = Robolectric.buildActivity(NextLawyer2.class).setup().get();
        // All four spinners must be loaded before errors are switched on. Each send then passes
        // the local checks and actually gets an error reply.
        waitUntil(() -> ((Spinner) ask.findViewById(R.id.select_issue_drop)).getCount() == 6
                && ((Spinner) ask.findViewById(R.id.select_city_drop)).getCount() == 4
                && ((Spinner) form.findViewById(R.id.city_query_spinner)).getCount() == 4
                && ((Spinner) form2.findViewById(R.id.city_query_spinner1)).getCount() == 4);
        backendAnswersErrors();
        type(ask, R.id.subject, "Wages");
        type(ask, R.id.question, "My employer has not paid me.");
        click(ask, R.id.submit_query_button);
        type(form, R.id.edit_dialog_query, "Deposit?");
        click(form, R.id.query_dialog);
        type(form2, R.id.edit_dialog_query1, "Deposit?");
        click(form2, R.id.query_dialog1);
        letRepliesArrive();
        // After the replies arrive, both lawyer query forms are still open.
        assertFalse(form.isFinishing() || form2.isFinishing());
    }

    @Test
    public void confirmationsWithoutALawyerRefuseContactAndTellAFailedSend() throws Exception {
        backendAnswersErrors();
        Activity done = Robolectric.buildActivity(ProfileCongratsSubmit.class).setup().get();
        Activity done2 = Robolectric.buildActivity(ProfileSubmitQuery2.class).setup().get();
        letRepliesArrive();
        // The reset drops the toasts from loading, so the four clicks account for exactly four
        // toasts.
        ShadowToast.reset();
        click(done, R.id.custom_email);
        click(done, R.id.custom_mobile);
        click(done2, R.id.custom_email1);
        click(done2, R.id.custom_mobile1);
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // An unreachable backend gives a different toast from an error reply when the confirmation
        // loads.
        backendUnreachable();
        Robolectric.buildActivity(ProfileSubmitQuery2.class).setup();
        waitUntil(() -> "Server Issues".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Navigation home() {
        // The flag is set before each home build, since setUp stores only the mobile and email.
        LogInPreferance.getInstance(RuntimeEnvironment.getApplication()).setLogged(true);
        return Robolectric.buildActivity(Navigation.class).setup().get();
    }

    private void askFree(AskQueryFree ask) {
        type(ask, R.id.query_name, "Ravi Kumar");
        type(ask, R.id.query_email, "ravi@example.com");
        type(ask, R.id.query_sentence, "Can my landlord keep the deposit " + mobile + "?");
        click(ask, R.id.query_button);
    }

    /** Chooses an issue in the open issue dialog and follows it to the query form. */
    private static <T extends Activity> T pickIssue(Activity from, int issue, Class<T> form) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.radioGroupissue)).check(issue);
        dialog.findViewById(R.id.next_issue).performClick();
        // The form is built from the intent that the issue dialog started from the given screen.
        return Robolectric.buildActivity(form, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Refuses an empty query, then sends one for Pune and opens the confirmation it leads to. */
    private static <T extends Activity> T send(Activity form, int cityId, int queryId, int sendId, Class<T> next) {
        Spinner city = form.findViewById(cityId);
        waitUntil(() -> city.getCount() == 4);
        click(form, sendId);
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast());
        // Position 1 is Pune, and the tests look for it in the stored record.
        city.setSelection(1);
        type(form, queryId, "My landlord withholds my deposit.");
        click(form, sendId);
        waitUntil(form::isFinishing);
        assertEquals("Query Submitted", ShadowToast.getTextOfLatestToast());
        return Robolectric.buildActivity(next, shadowOf(form).getNextStartedActivity()).setup().get();
    }

    private static void assertContact(Activity done, int emailId, int callId, String email, String number) {
        click(done, emailId);
        // The email button starts a chooser. The mail intent inside it must list exactly the one
        // expected address.
        Intent mail = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{email}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        click(done, callId);
        Intent dial = shadowOf(done).getNextStartedActivity();
        // The call button opens the dialer with a "tel:" URI, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }
}
