package Signal.lib.Java.graphical;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ObnoVex.Java.graphical.SimuButton;
import ObnoVex.Java.graphical.SimuCanvas;

/**
 * Window library of the simulations. Each widget is known by the int handle that its create
 * method returns, counted from 1 in order of creation; a parent is the handle of a frame or panel
 * made before. Frames stack their children top to bottom.
 */
public class Simu {

	/**
	 * Colour codes, numbered as in the editor's GraphCanvas.
	 */
	private static final Color[] COLORS = { Color.white, Color.black, Color.blue, Color.red,
			Color.green, Color.magenta, Color.yellow, Color.gray };

	/**
	 * The widget with handle h sits at index h - 1; nothing is removed, so handles stay valid.
	 */
	private final List<Component> widgets = new ArrayList<Component>();

	private Component widget(int handle) {
		// A handle of 0 or beyond the last created throws IndexOutOfBoundsException.
		return widgets.get(handle - 1);
	}

	private int register(Component c) {
		widgets.add(c);
		return widgets.size();
	}

	/**
	 * Runs r on the Swing thread and waits for it.
	 */
	private static void onSwingThread(Runnable r) {
		// invokeAndWait throws when called on the Swing thread itself, so such calls run directly.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds c to the frame or panel parent and lays the window out again, so it shows at once.
	 */
	private int add(int parent, JComponent c) {
		Component p = widget(parent);
		// A frame's children go into its content pane, which carries the frame's vertical layout.
		Container target = p instanceof JFrame ? ((JFrame) p).getContentPane() : (Container) p;
		onSwingThread(() -> {
			target.add(c);
			// The window may already be showing, so it is laid out and repainted again.
			target.revalidate();
			target.repaint();
		});
		return register(c);
	}

	/**
	 * A leaf widget keeps its preferred size in the layout.
	 */
	private int addFixed(int parent, JComponent c) {
		// BoxLayout stretches a child up to its maximum size, so capping it at the preferred size
		// keeps it fixed; this must happen before add.
		c.setMaximumSize(c.getPreferredSize());
		return add(parent, c);
	}

	private int addTextField(int parent, int w, int h, boolean editable) {
		JTextField t = new JTextField();
		t.setEditable(editable);
		t.setPreferredSize(new Dimension(w, h));
		return addFixed(parent, t);
	}

	public int createFrame(int w, int h) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container content = frame.getContentPane();
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		frame.setSize(w, h);
		// The frame is sized before it is shown; only showing it runs on the Swing thread.
		onSwingThread(() -> frame.setVisible(true));
		return register(frame);
	}

	/**
	 * A nonzero horizontal lays the children side by side, 0 top to bottom.
	 */
	public int createPanelWithCustomLayout(int parent, int horizontal) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, horizontal != 0 ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		return add(parent, panel);
	}

	public int createLabel(int parent) {
		return addFixed(parent, new JLabel());
	}

	public int createTextArea(int parent, int w, int h) {
		return addTextField(parent, w, h, false);
	}

	public int createTextAreaEditable(int parent, int w, int h) {
		return addTextField(parent, w, h, true);
	}

	public int createCheckBox(int parent, boolean selected) {
		return addFixed(parent, new JCheckBox("", selected));
	}

	/**
	 * Callers give no caption, so the button shows its own handle.
	 */
	public int createButton(int parent) {
		// widgets.size() + 1 is the handle register gives next: with ten widgets made, the button
		// is captioned and handled 11.
		return addFixed(parent, new SimuButton(String.valueOf(widgets.size() + 1)));
	}

	/**
	 * The canvas may be stretched by the layout beyond w by h.
	 */
	public int createCanvas(int parent, int w, int h) {
		SimuCanvas canvas = new SimuCanvas(w, h);
		// Only the preferred size is set, with no maximum, so BoxLayout may stretch the canvas.
		canvas.setPreferredSize(new Dimension(w, h));
		return add(parent, canvas);
	}

	/**
	 * True once for the presses made since the last read.
	 */
	public boolean readButton(int b) {
		// A handle that is not a button throws ClassCastException.
		SimuButton button = (SimuButton) widget(b);
		// Clearing after a true read makes the same presses read false next time.
		if (!button.state) {
			return false;
		}
		button.state = false;
		return true;
	}

	public boolean readCheckBox(int b) {
		return ((JCheckBox) widget(b)).isSelected();
	}

	public void setTextArea(int t, int value) {
		setString(t, String.valueOf(value));
	}

	public void setTextAreaFloat(int t, float value) {
		// String.valueOf shows a whole float with a fraction: 2 shows as "2.0".
		setString(t, String.valueOf(value));
	}

	public void setString(int t, String s) {
		((JTextField) widget(t)).setText(s);
	}

	public String getString(int t) {
		return ((JTextField) widget(t)).getText();
	}

	/**
	 * Erases the column, as wide as a bar, from (x, y) down h pixels.
	 */
	public void clearCanvas(int c, int x, int y, int h) {
		((SimuCanvas) widget(c)).clearRect(x, y, 44, h);
	}

	/**
	 * color is an index into COLORS from 0 to 7; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void fillRect(int c, int x, int y, int w, int h, int color) {
		((SimuCanvas) widget(c)).fillRect(x, y, w, h, COLORS[color]);
	}

	public void drawInteger(int c, int value, int x, int y) {
		((SimuCanvas) widget(c)).drawInteger(value, x, y, Color.black);
	}

	/**
	 * Ends the whole JVM at once, windows included.
	 */
	public void quitAppli() {
		System.exit(0);
	}
}
