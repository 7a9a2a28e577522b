/*
 * Carries out the Style menu of the Comments window. The choice given at construction selects one
 * of two jobs: a font dialog whose result replaces the text area's font, or opening both colour
 * choosers. chooseFont is also called by the tree for the canvas fonts.
 */
import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

/**
 * The Style menu of the Comments window: 1 chooses the font, 2 the colours of the text area.
 */
class InfoWindowListener implements ActionListener {
	private InfoWindow infoWin;
	private JTextArea textArea;
	private int choice;

	InfoWindowListener(InfoWindow infoWin, JTextArea textArea, int choice) {
		this.infoWin = infoWin;
		this.textArea = textArea;
		this.choice = choice;
	}

	public void actionPerformed(ActionEvent e) {
		if (choice == 1) {
			Font f = chooseFont(infoWin, textArea.getFont());
			if (f != null)
				textArea.setFont(f);
		} else {
			// Both choosers open on every click, one for the text colour and one for the
			// background.
			new FrameTextColorChooser(infoWin);
			new FrameBGColorChooser(infoWin);
		}
	}

	/**
	 * The font dialog of the editor, starting from font; null when it is cancelled.
	 */
	static Font chooseFont(Component parent, Font font) {
		JComboBox<String> family = new JComboBox<String>(
				GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		family.setSelectedItem(font.getFamily());
		// SpinnerNumberModel rejects a start value outside 4 to 72, so a font of size 80 makes
		// this throw.
		JSpinner size = new JSpinner(new SpinnerNumberModel(font.getSize(), 4, 72, 1));
		JPanel panel = new JPanel();
		panel.add(family);
		panel.add(size);
		if (JOptionPane.showConfirmDialog(parent, panel, "Choose Font",
				JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
			return null;
		// The style is always plain, whatever the starting font had.
		return new Font((String) family.getSelectedItem(), Font.PLAIN, (Integer) size.getValue());
	}
}
