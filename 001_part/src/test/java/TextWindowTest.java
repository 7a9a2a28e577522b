/*
 * Tests the text window alone, without the editor or the engine, which is why both are passed as
 * null; its dialogs are answered with Ui.answer.
 */
import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The text window's editing, search and replace.
 */
public class TextWindowTest {
	private TextWindow tw;
	private JTextArea text;

	@Before
	public void open() throws Exception {
		Ui.onEdt(() -> {
			tw = new TextWindow(null, null, 0, 0, 400, 300, "text");
			tw.setVisible(true);
		});
		text = Ui.find(JTextArea.class, tw);
	}

	@After
	public void close() {
		Ui.closeAll();
	}

	@Test
	public void copyCutAndPasteShareOneClipboard() throws Exception {
		text.setText("hello world");
		text.select(0, 5);
		Ui.click(tw, "Copy");
		text.setCaretPosition(11);
		Ui.click(tw, "Paste");
		assertEquals("hello worldhello", text.getText());
		text.select(5, 11);
		Ui.click(tw, "Cut");
		text.setCaretPosition(0);
		Ui.click(tw, "Paste");
		// Cutting " world" leaves "hellohello", and pasting at the start gives " worldhellohello",
		// so the cut filled the same clipboard that copy used.
		assertEquals(" worldhellohello", text.getText());
	}

	@Test
	public void searchShowsEachMatchThenSaysNoMore() throws Exception {
		text.setText("ab xab");
		List<String> shown = Ui.answer(tw::searchText, "=ab", "Continue", "Continue", "OK");
		assertEquals(List.of("What do you search ?", "\"ab\" found", "\"ab\" found",
				"No more \"ab\" found"), shown);
		// An empty search shows only the question and then stops.
		assertEquals(1, Ui.answer(tw::searchText, "=", "OK").size());
	}

	@Test
	public void replaceReplacesOrSkipsEachMatchUntilCancelled() throws Exception {
		text.setText("a b a");
		List<String> shown = Ui.answer(tw::replaceText, "=a", "=xy", "Replace", "Skip", "OK");
		// The messages are the two questions, one found for each match and the closing one, so
		// index 4 is the last.
		assertEquals("No more \"a\" found", shown.get(4));
		assertEquals("xy b a", text.getText());
		// Cancel at the first match stops with no closing message and leaves the text as it was,
		// so the OK answer finds no dialog.
		assertEquals(3, Ui.answer(tw::replaceText, "=b", "=c", "Cancel", "OK").size());
		assertEquals("xy b a", text.getText());
	}
}
