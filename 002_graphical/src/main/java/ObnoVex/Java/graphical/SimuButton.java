package ObnoVex.Java.graphical;

import javax.swing.JButton;

/**
 * A button whose presses are kept in state until the simulation reads them.
 */
public class SimuButton extends JButton {

	private static final long serialVersionUID = 1L;

	/**
	 * Set by the Swing thread and read by the simulation loop, hence volatile.
	 */
	public volatile boolean state = false;

	/**
	 * Several presses before one read count as one, since state is only a flag.
	 */
	public SimuButton(String caption) {
		super(caption);
		addActionListener(new defaultActionButton(this));
	}
}
