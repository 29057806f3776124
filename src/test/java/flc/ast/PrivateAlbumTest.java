/*
 * Drives the private album's password screen through first setup, unlock, forgotten password,
 * mismatches and refused answers. Each pass opens the screen from the album page, types digits one
 * at a time and answers the question dialog through its answer field and confirm button. Within
 * one test, later passes depend on the password and answer saved by earlier ones, so the order of
 * steps matters.
 */
package flc.ast;

import static flc.ast.AlbumTest.next;
import static flc.ast.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.activity.MyAlbumActivity;
import flc.ast.activity.PrivateAlbumActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivateAlbumTest {
    /**
     * The current test's application, used to read the expected strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the private album from the album page. */
    private static PrivateAlbumActivity open() {
        HomeActivity home = AlbumTest.albumPage();
        home.findViewById(R.id.llPrivate).performClick();
        return next(home, PrivateAlbumActivity.class);
    }

    /** Types the digits one by one, as the keyboard does. */
    private static void type(PrivateAlbumActivity ac, String digits) {
        // One append per digit, so each keystroke reaches the screen as its own text change; the
        // checks below expect the sixth digit to complete an entry.
        for (char c : digits.toCharArray()) {
            ac.mDataBinding.etPassword.append(String.valueOf(c));
        }
    }

    private static String prompt(PrivateAlbumActivity ac) {
        return ac.mDataBinding.tvPrompt.getText().toString();
    }

    private static void answer(String text) {
        // Always acts on the most recent dialog, so it must follow the step that shows the answer
        // dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialogAnswer)).setText(text);
        d.findViewById(R.id.dialogSure).performClick();
    }

    @Test
    public void setPasswordThenUnlockThenForgot() {
        PrivateAlbumActivity ac = open();
        assertEquals(app.getString(R.string.set_my_private), prompt(ac));
        // The first six digits are the new password and the same six again confirm it; a match
        // opens the answer dialog.
        type(ac, "123456");
        type(ac, "123456");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.set_answer_title), ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        // A non-empty answer saves the setup, shows the success toast and closes the screen.
        answer("blue");
        assertEquals(app.getString(R.string.set_password_success), toast());
        assertTrue(ac.isFinishing());

        ac = open();
        assertEquals(app.getString(R.string.input_password), prompt(ac));
        type(ac, "123456");
        assertTrue(ac.isFinishing());
        MyAlbumActivity album = next(ac, MyAlbumActivity.class);
        // Unlocking opens the album on the myPrivate folder under the app's files directory,
        // published through the static albumFile.
        assertEquals(new File(app.getFilesDir(), "myPrivate").getPath(), MyAlbumActivity.albumFile);
        assertEquals("myPrivate", album.mDataBinding.tvTitle.getText().toString());

        ac = open();
        // Forgot path: the right answer closes the dialog and switches the prompt to the reset
        // text. A new password is then set twice with a new answer, and the last open proves that
        // the new password unlocks.
        ac.mDataBinding.tvForget.performClick();
        answer("blue");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.password_forgot), prompt(ac));
        type(ac, "654321");
        type(ac, "654321");
        answer("red");
        assertTrue(ac.isFinishing());
        ac = open();
        type(ac, "654321");
        next(ac, MyAlbumActivity.class);
    }

    @Test
    public void mismatchAndWrongPasswordShowErrorAndAskAgain() {
        PrivateAlbumActivity ac = open();
        type(ac, "123456");
        // A mismatched confirmation shows the error prompt, empties the field and opens no dialog.
        // Typing 123456 once more then reaches the answer dialog, so the first entry is kept
        // across the mismatch.
        type(ac, "111111");
        assertEquals(app.getString(R.string.password_error), prompt(ac));
        assertEquals("", ac.mDataBinding.etPassword.getText().toString());
        // The null check covers a test run in which no dialog has been shown yet.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        type(ac, "123456");
        answer("blue");
        assertTrue(ac.isFinishing());

        ac = open();
        // A wrong password on unlock shows the error prompt, keeps the screen open and starts no
        // other screen.
        type(ac, "000000");
        assertEquals(app.getString(R.string.password_error), prompt(ac));
        assertFalse(ac.isFinishing());
        assertEquals(null, shadowOf(ac).getNextStartedActivity());
    }

    @Test
    public void emptyAndWrongAnswersAreRefused() {
        PrivateAlbumActivity ac = open();
        type(ac, "123456");
        type(ac, "123456");
        // An empty answer only toasts and keeps the dialog open. The next answer completes setup,
        // so the second part has a password to forget.
        answer("");
        assertEquals(app.getString(R.string.please_input_answer), toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ac.isFinishing());
        answer("blue");

        ac = open();
        ac.mDataBinding.tvForget.performClick();
        // A wrong answer to the forgot dialog toasts, keeps the dialog open and leaves the unlock
        // prompt as it was.
        answer("green");
        assertEquals(app.getString(R.string.answer_error), toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.input_password), prompt(ac));
    }
}
