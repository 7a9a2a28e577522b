/*
 * Opens a separate "Background ColorChooser" window at (100, 100) holding a BGColorChooser built
 * on the given InfoWindow; closing that window disposes it.
 */
import javax.swing.JComponent;
import javax.swing.JFrame;

class FrameBGColorChooser extends JFrame {
	public FrameBGColorChooser(InfoWindow infoWin) {
		JFrame.setDefaultLookAndFeelDecorated(true);

		JFrame frame = new JFrame("Background ColorChooser");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JComponent newContentPane = new BGColorChooser(infoWin);
		newContentPane.setOpaque(true);
		frame.getContentPane().add(newContentPane);

		frame.setLocation(100, 100);
		frame.pack();
		frame.setVisible(true);
	}
}
