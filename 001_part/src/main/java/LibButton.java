import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button of a library process: its name and its icon, which the canvas draws.
 */
public class LibButton extends JButton {
	static final long serialVersionUID = 42L;

	public LibButton(String name, ImageIcon icon) {
		super(icon);
		setName(name);
	}

	/**
	 * The constructor sets an ImageIcon; an icon of another kind set later makes this cast throw.
	 */
	public ImageIcon getIconLibButton() {
		return (ImageIcon) getIcon();
	}
}
