/*
 * Tests the lawyer's answering flow: picking a client's question from the home list, answering it
 * by typing or dictation, the asker's details shown afterwards, and the list of queries the lawyer
 * has already answered. The backend is started before each test. Data the screens need is seeded
 * first with post calls to the backend's PHP endpoints. The screens are then driven through the
 * intents each tap starts. tapLastRow serves the tests that open the newest row, where they expect
 * the entry they just seeded.
 */
package com.norroza.freelegaladvice;

import static com.norroza.freelegaladvice.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Answering a client's question, the dictated answer, and the lawyer's answered queries. */
@RunWith(RobolectricTestRunner.class)
public class LawyerAnswerTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /** Taps the last row of a list once the reply has filled it; returns the intent the tap started. */
    private static Intent tapLastRow(Activity activity, ListView list) {
        // The adapter stays null until a list reply is applied, so the wait keeps the tap off an
        // empty list; getCount() - 1 selects the last row.
        waitUntil(() -> list.getAdapter() != null);
        return tapRow(activity, list, list.getCount() - 1);
    }

    @Test
    public void answerIsSentShowsTheAskerAndReachesTheClient() throws Exception {
        // Registers a client, then posts a question from that mobile, so the asker's name, email
        // and city can be checked after the answer. The bodies are URL-encoded: %40 is @ and %3F
        // is ?.
        post("user_register.php", "name=Ravi+Iyer&mobile=9830000301&email=ravi%40example.com&password=ravi%402024&city=Pune&state=Maharashtra");
        post("user_page.php", "issue=Property+Law&city=Pune&subject=Deposit&question=Can+my+landlord+keep+the+deposit%3F&mobile=9830000301");

        LawyerNavigation home = lawyerHome("9810000001", "anita@101");
        Intent asked = tapLastRow(home, (ListView) home.findViewById(R.id.show_list));
        // The tapped row's serial number is read from the home's list model and reused below to
        // open the same question on the client side.
        String sno = home.modelDash.get(home.modelDash.size() - 1).getSno();
        DashBoardAnswer answer = Robolectric.buildActivity(DashBoardAnswer.class, asked).setup().get();
        assertEquals("Can my landlord keep the deposit?", text(answer, R.id.nextPageTextDash));
        // An empty answer is refused on the form with "Empty Field" and starts nothing.
        click(answer, R.id.submitDash);
        assertEquals("Empty Field", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(answer));

        type(answer, R.id.answerDash, "Only for unpaid rent or damage.");
        click(answer, R.id.submitDash);
        waitUntil(() -> nextStarted(answer) != null);
        LawyerCongratsInfo info = Robolectric.buildActivity(LawyerCongratsInfo.class,
                shadowOf(answer).getNextStartedActivity()).setup().get();
        // The congrats screen fills the asker's details from a reply, so the test waits for the
        // name before checking all four fields.
        waitUntil(() -> text(info, R.id.congrats_name).length() > 0);
        assertEquals("Ravi Iyer", text(info, R.id.congrats_name));
        assertEquals("9830000301", text(info, R.id.congrats_mobile));
        assertEquals("ravi@example.com", text(info, R.id.congrats_email));
        assertEquals("Pune", text(info, R.id.congrats_city));
        click(info, R.id.homeButton);
        assertEquals(LawyerNavigation.class.getName(), nextStarted(info));

        // The client opens that question under My questions.
        Intent mine = new Intent().putExtra("ListViewClickedValue", "Can my landlord keep the deposit?")
                .putExtra("ListViewClickedString", sno);
        // Built directly with the question text and the serial number read above, so the client's
        // view of the answer is checked without a client login.
        NextMyQuestion question = Robolectric.buildActivity(NextMyQuestion.class, mine).setup().get();
        ListView answers = question.findViewById(R.id.listViewQuestion);
        waitUntil(() -> answers.getAdapter() != null);
        // getView renders the last answer row straight from the adapter, so it can be read whether
        // or not the list has laid it out.
        View row = answers.getAdapter().getView(answers.getCount() - 1, null, answers);
        assertEquals("Anita Deshmukh", text(row, R.id.advocateNameAnswer));
        assertEquals("Only for unpaid rent or damage.", text(row, R.id.advocateAnswer));
    }

    @Test
    public void errorRepliesLeaveTheAnswerScreensAsTheyAre() {
        // Set before any screen is built, so every request from the three screens below gets an
        // error reply.
        backendAnswersErrors();
        // The extras are given by hand, because no list reply exists to tap.
        Intent asked = new Intent().putExtra("ClickedSNo", "1").putExtra("ClickedValue", "Is a verbal lease valid?")
                .putExtra("ClickedMobile", "9830000301");
        DashBoardAnswer answer = Robolectric.buildActivity(DashBoardAnswer.class, asked).setup().get();
        type(answer, R.id.answerDash, "Yes, for under a year.");
        click(answer, R.id.submitDash);
        LawyerCongratsInfo info = Robolectric.buildActivity(LawyerCongratsInfo.class,
                new Intent().putExtra("MobileInfo", "9830000301")).setup().get();
        LawyerProxy proxy = Robolectric.buildActivity(LawyerProxy.class).setup().get();
        letRepliesArrive();
        // After the replies arrive, none of the three screens has changed: the answer started
        // nothing, the name stayed empty and the answered list got no adapter.
        assertNull(nextStarted(answer));
        assertEquals("", text(info, R.id.congrats_name));
        assertNull(((ListView) proxy.findViewById(R.id.deshList)).getAdapter());
    }

    @Test
    public void dictatedTextGoesInAtTheCursor() {
        // Built without extras, since only the speech button and the handling of its result are
        // under test.
        DashBoardAnswer answer = Robolectric.buildActivity(DashBoardAnswer.class).setup().get();
        EditText field = answer.findViewById(R.id.answerDash);
        field.setText("File an appeal.");
        // The cursor at 7 sits just after "File an". The expected text is "File an" + " urgent" +
        // " appeal.", so the first result goes in at the cursor with a leading space, and "agent"
        // is not used.
        field.setSelection(7);
        click(answer, R.id.speakLaud);
        Intent speech = shadowOf(answer).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("urgent", "agent")));
        // Delivers the recognizer's two candidates in EXTRA_RESULTS as the result of the intent
        // the speech button started.
        shadowOf(answer).receiveResult(speech, Activity.RESULT_OK, spoken);
        assertEquals("File an urgent appeal.", field.getText().toString());
    }

    @Test
    public void answeredQueriesListTheLawyersAnswersAndOpenOne() throws Exception {
        // Seeds an answer from lawyer 9810000005 to question 1, so that lawyer's answered list has
        // a known last row.
        post("lawyer_answer.php", "sno=1&mobile=9810000005&query=Is+a+verbal+lease+valid%3F&answer=Yes%2C+for+under+a+year.");

        LawyerNavigation home = lawyerHome("9810000005", "farhan@105");
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_law)).setSelectedItemId(R.id.myProxy);
        // Selecting myProxy on the bottom bar started LawyerProxy, which is built here from that
        // intent.
        LawyerProxy proxy = Robolectric.buildActivity(LawyerProxy.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = proxy.findViewById(R.id.deshList);
        Intent opened = tapLastRow(proxy, list);
        // Reads the list's last child view, the row tapped above, to check that the seeded answer
        // text is shown.
        View row = list.getChildAt(list.getCount() - 1);
        assertEquals("Yes, for under a year.", text(row, R.id.deshAnswer));
        // Opened from the tapped row's intent, the screen shows both the question and the answer.
        ShowAnswerDash shown = Robolectric.buildActivity(ShowAnswerDash.class, opened).setup().get();
        assertEquals("Is a verbal lease valid?", text(shown, R.id.dashboardQuestion));
        assertEquals("Yes, for under a year.", text(shown, R.id.dashboardTextAnswer));
    }
}
