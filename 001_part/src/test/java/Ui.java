import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers: find the program's windows and widgets, press the mouse, answer modal dialogs.
 */
class Ui {

	/**
	 * Depth first, the root before its children, so the first match in that order wins.
	 */
	static <T> T find(Class<T> type, Component root, Predicate<T> test) {
		if (type.isInstance(root) && test.test(type.cast(root)))
			return type.cast(root);
		// A JMenu keeps its items in its popup, not among its components, so they are asked for
		// separately.
		Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
				: root instanceof Container ? ((Container) root).getComponents() : new Component[0];
		for (Component c : children) {
			T found = find(type, c, test);
			if (found != null)
				return found;
		}
		return null;
	}

	static <T> T find(Class<T> type, Component root) {
		return find(type, root, t -> true);
	}

	/** The first widget of that type in a showing window. */
	static <T> T find(Class<T> type) {
		for (Window w : Window.getWindows()) {
			// Only showing windows are searched, so windows disposed by earlier tests are skipped.
			T found = w.isShowing() ? find(type, w) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static AbstractButton button(Component root, String caption) {
		return find(AbstractButton.class, root, b -> caption.equals(b.getText()));
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static void click(Component root, String caption) throws Exception {
		AbstractButton b = button(root, caption);
		// doClick(0) skips the pressed delay.
		onEdt(() -> b.doClick(0));
	}

	static void press(Component c, int x, int y) throws Exception {
		// dispatchEvent runs the listeners at once, so the press is handled when onEdt returns.
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1)));
	}

	static void move(Component c, int x, int y) throws Exception {
		onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED,
				System.currentTimeMillis(), 0, x, y, 0, false)));
	}

	/** Paints the canvas into an image, on the Swing thread so no screen paint interleaves. */
	static BufferedImage render(GraphCanvas canvas, int w, int h) {
		// TYPE_INT_RGB has no alpha, yet getRGB sets the top byte, which is why dark masks it off.
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		try {
			onEdt(() -> {
				// Sizing makes the canvas paint at w by h even when it is not shown.
				canvas.setSize(w, h);
				canvas.paintComponent(img.createGraphics());
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return img;
	}

	static boolean dark(BufferedImage img, int x, int y) {
		return (img.getRGB(x, y) & 0xffffff) == 0;
	}

	/**
	 * The end coordinates are exclusive: (101, 81, 199, 129) checks 98 by 48 pixels.
	 */
	static int darkPixels(BufferedImage img, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				n += dark(img, x, y) ? 1 : 0;
		return n;
	}

	/**
	 * Runs call, which shows modal dialogs, on the Swing thread and answers them in turn: an
	 * answer is the caption of the button to press, or "=text" to type text and press OK, or a
	 * Consumer of the dialog. Returns the message of each dialog that showed; a dialog that does
	 * not come within two seconds ends the answers.
	 */
	static List<String> answer(Runnable call, Object... answers) throws Exception {
		List<String> messages = new ArrayList<String>();
		Thread driver = new Thread(() -> {
			JDialog last = null;
			for (Object a : answers) {
				JDialog d = null;
				// 100 polls of 20 ms give two seconds; the dialog just answered may still show
				// while its click waits, so it is passed over.
				for (int i = 0; i < 100 && d == null; i++) {
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing() && w != last)
							d = (JDialog) w;
					sleep(20);
				}
				if (d == null)
					return;
				last = d;
				JDialog dialog = d;
				// Every dialog answered must hold a JOptionPane, or this lookup returns null and
				// the driver fails.
				JOptionPane pane = find(JOptionPane.class, dialog);
				messages.add(String.valueOf(pane.getMessage()));
				// The click is queued rather than awaited so the driver never blocks on a modal
				// dialog.
				SwingUtilities.invokeLater(() -> {
					if (a instanceof Consumer) {
						@SuppressWarnings("unchecked")
						Consumer<JDialog> act = (Consumer<JDialog>) a;
						act.accept(dialog);
						button(dialog, "OK").doClick(0);
					} else if (((String) a).startsWith("=")) {
						find(JTextField.class, dialog).setText(((String) a).substring(1));
						button(dialog, "OK").doClick(0);
					} else {
						button(dialog, (String) a).doClick(0);
					}
				});
			}
		});
		driver.start();
		// The call blocks inside its modal dialogs, so it is queued and this thread goes on to
		// wait for the driver.
		SwingUtilities.invokeLater(call);
		driver.join();
		// Runs after the clicks the driver queued, so their effects are done before the messages
		// are returned.
		onEdt(() -> {});
		return messages;
	}

	/** Whether c holds within three seconds. */
	static boolean eventually(BooleanSupplier c) {
		// 150 polls of 20 ms give three seconds; the last check decides.
		for (int i = 0; i < 150 && !c.getAsBoolean(); i++)
			sleep(20);
		return c.getAsBoolean();
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Hidden windows are disposed too, so the next test finds only its own.
	 */
	static void closeAll() {
		for (Window w : Window.getWindows())
			w.dispose();
	}
}
