/*
 * Opens a separate "Text ColorChooser" window at (50, 50) holding a TextColorChooser built on the
 * given InfoWindow; closing that window disposes it.
 */
import javax.swing.JComponent;
import javax.swing.JFrame;

class FrameTextColorChooser extends JFrame {
	public FrameTextColorChooser(InfoWindow infoWin) {
		JFrame.setDefaultLookAndFeelDecorated(true);

		JFrame frame = new JFrame("Text ColorChooser");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JComponent newContentPane = new TextColorChooser(infoWin);
		newContentPane.setOpaque(true);
		frame.setLocation(50, 50);
		frame.getContentPane().add(newContentPane);

		frame.pack();
		frame.setVisible(true);
	}
}
